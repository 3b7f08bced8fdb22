package rt.myschool.bean.huodong;

/**
 * 功能：学校和地址信息
 */
public class ClassAddressBean {
}
