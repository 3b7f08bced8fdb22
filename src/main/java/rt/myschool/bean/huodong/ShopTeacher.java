package rt.myschool.bean.huodong;

/**
 * 功能：学校老师集合
 */

public class ShopTeacher {
}
