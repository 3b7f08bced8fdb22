package rt.myschool.bean.chat;

/**
 * 聊天消息对象
 */

public class MessageBean {
}
