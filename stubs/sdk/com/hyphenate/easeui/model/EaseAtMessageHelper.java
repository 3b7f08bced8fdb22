// Stand-in for com.hyphenate.easeui.model.EaseAtMessageHelper of the EaseUI chat kit (com.hyphenate.easeui,
// not served): tells whether a group conversation holds an unread message that mentions the logged-in user.
package com.hyphenate.easeui.model;

import com.hyphenate.chat.EMClient;
import com.hyphenate.chat.EMConversation;
import com.hyphenate.chat.EMMessage;

import org.json.JSONArray;
import org.json.JSONException;

public class EaseAtMessageHelper {

    /** The kit's message attribute: "ALL", or a JSON array of the mentioned user names. */
    private static final String AT_LIST = "em_at_list";
    private static final String AT_ALL = "ALL";

    private static final EaseAtMessageHelper instance = new EaseAtMessageHelper();

    public static EaseAtMessageHelper get() {
        return instance;
    }

    public boolean hasAtMeMsg(String groupId) {
        String me = EMClient.getInstance().getCurrentUser();
        EMConversation conversation = EMClient.getInstance().chatManager().getConversation(groupId);
        if (me == null || conversation == null) {
            return false;
        }
        for (EMMessage message : conversation.getAllMessages()) {
            if (message.isUnread() && mentions(message.getStringAttribute(AT_LIST, null), me)) {
                return true;
            }
        }
        return false;
    }

    private static boolean mentions(String atList, String user) {
        if (atList == null) {
            return false;
        }
        if (atList.equals(AT_ALL)) {
            return true;
        }
        try {
            JSONArray names = new JSONArray(atList);
            for (int i = 0; i < names.length(); i++) {
                if (user.equals(names.optString(i))) {
                    return true;
                }
            }
        } catch (JSONException e) {
            return false;
        }
        return false;
    }
}
