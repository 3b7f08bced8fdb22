package rt.myschool.bean.user;

/**
 * 功能：作业Token
 */

public class ZuoYeImgBean {
}
