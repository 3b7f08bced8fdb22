/*
 * Declares a class with no fields or methods, so instances carry no data.
 */
package rt.myschool.bean.banpai;

public class BindBpBean {
}
