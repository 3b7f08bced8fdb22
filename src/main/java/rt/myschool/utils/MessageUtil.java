package rt.myschool.utils;

import android.app.Activity;
import android.content.Intent;

import rt.myschool.Constant;

/**
 * Opens a chat screen on a conversation.
 */
public class MessageUtil {

    /** Extra with Constant.CHATTYPE_SINGLE or Constant.CHATTYPE_GROUP. */
    public static final String EXTRA_CHAT_TYPE = "chatType";
    /** Extra with the conversation's title (the person's nick or the group's name). */
    public static final String EXTRA_TITLE_NAME = "titleName";

    /**
     * Starts chatActivity with the chat id (user name or group id) under Constant.toChatUsername,
     * the chat type under EXTRA_CHAT_TYPE and the title under EXTRA_TITLE_NAME.
     */
    public static void startChat(boolean isGroup, Activity activity, Class<?> chatActivity,
                                 String chatId, String name) {
        Intent intent = new Intent(activity, chatActivity);
        intent.putExtra(EXTRA_CHAT_TYPE, isGroup ? Constant.CHATTYPE_GROUP : Constant.CHATTYPE_SINGLE);
        intent.putExtra(Constant.toChatUsername, chatId);
        intent.putExtra(EXTRA_TITLE_NAME, name);
        activity.startActivity(intent);
    }
}
