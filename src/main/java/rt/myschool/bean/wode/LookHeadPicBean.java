/*
 * Empty class declaring no fields or methods.
 */
package rt.myschool.bean.wode;

public class LookHeadPicBean {
}
