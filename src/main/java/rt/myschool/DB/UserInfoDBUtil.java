package rt.myschool.DB;

/**
 * 数据库工具类
 */
public  class UserInfoDBUtil {
}
