/*
 * Declares an empty class with no fields or methods.
 */
package rt.myschool.bean.xiaoyuan;

public class CommentBean {

}
