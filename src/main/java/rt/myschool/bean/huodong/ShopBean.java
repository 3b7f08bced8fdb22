package rt.myschool.bean.huodong;

/**
 * 功能：商户实体
 */

public class ShopBean {
}
