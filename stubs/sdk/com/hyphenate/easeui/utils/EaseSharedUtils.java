// Stand-in for com.hyphenate.easeui.utils.EaseSharedUtils of the EaseUI chat kit (com.hyphenate.easeui, not
// served): the per-conversation message-ring setting, kept in shared preferences for each logged-in user.
package com.hyphenate.easeui.utils;

import android.content.Context;
import android.content.SharedPreferences;

public class EaseSharedUtils {

    private static final String PREFS = "ease_msg_ring";

    /** False until set for this user and conversation. */
    public static boolean isEnableMsgRing(Context context, String currentUser, String conversationId) {
        return prefs(context).getBoolean(key(currentUser, conversationId), false);
    }

    public static void setEnableMsgRing(Context context, String currentUser, String conversationId, boolean enable) {
        prefs(context).edit().putBoolean(key(currentUser, conversationId), enable).apply();
    }

    private static SharedPreferences prefs(Context context) {
        return context.getSharedPreferences(PREFS, Context.MODE_PRIVATE);
    }

    private static String key(String currentUser, String conversationId) {
        return currentUser + "/" + conversationId;
    }
}
