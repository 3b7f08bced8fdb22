/*
 * Declares no fields or methods, so an instance carries no data beyond its type.
 */
package rt.myschool.bean.wode;

public class QuanZiDongTai_QuanZiBean {
}
