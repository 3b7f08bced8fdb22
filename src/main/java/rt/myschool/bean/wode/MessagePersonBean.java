package rt.myschool.bean.wode;

/**
 * 功能：班级圈消息的头像
 */

public class MessagePersonBean {
}
