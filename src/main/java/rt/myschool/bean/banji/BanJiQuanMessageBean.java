package rt.myschool.bean.banji;

/**
 * 功能：班级圈各种消息数量
 */

public class BanJiQuanMessageBean {
}
