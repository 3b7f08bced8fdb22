/*
 * Declares an empty class with no fields or methods.
 */
package rt.myschool.bean.huodong;

public class AddressBean {
}
