package rt.myschool.bean.banji;

/**
 * 班级圈人员头像
 */
public class PersonImgBean {
}
