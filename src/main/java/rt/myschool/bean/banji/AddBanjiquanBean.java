/*
 * Declares a class with no fields or methods; instances hold no data.
 */
package rt.myschool.bean.banji;

public class AddBanjiquanBean {
}
