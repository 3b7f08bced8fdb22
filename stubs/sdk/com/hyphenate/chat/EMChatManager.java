// Stand-in for com.hyphenate.chat.EMChatManager of the Hyphenate chat SDK (io.hyphenate:hyphenate-chat):
// sending puts the message in the sender's conversation and, unread, in each recipient's conversation
// of the in-process ChatStore.
package com.hyphenate.chat;

import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.Map;

public class EMChatManager {

    EMChatManager() {
    }

    /**
     * Sends at once. A one-to-one message reaches the user named as its receiver; a group message
     * reaches the group's owner and current members. The message ends SUCCESS, or FAIL when nobody is
     * logged in, or the group is unknown or does not hold the sender.
     */
    public void sendMessage(EMMessage message) {
        String from = message.getFrom();
        String to = message.getTo();
        EMMessage.ChatType chatType = message.getChatType();
        if (from == null || to == null || chatType == EMMessage.ChatType.ChatRoom) {
            message.setStatus(EMMessage.Status.FAIL);
            return;
        }
        message.setStatus(EMMessage.Status.INPROGRESS);
        synchronized (ChatStore.LOCK) {
            if (chatType == EMMessage.ChatType.GroupChat) {
                EMGroup group = ChatStore.group(to);
                if (group == null || !group.isInGroup(from)) {
                    message.setStatus(EMMessage.Status.FAIL);
                    return;
                }
                ChatStore.conversation(from, to, EMConversation.EMConversationType.GroupChat).append(message);
                for (String member : group.everyone()) {
                    if (!member.equals(from)) {
                        ChatStore.conversation(member, to, EMConversation.EMConversationType.GroupChat)
                                .append(message.receivedCopy());
                    }
                }
            } else {
                ChatStore.conversation(from, to, EMConversation.EMConversationType.Chat).append(message);
                if (!to.equals(from)) {
                    ChatStore.conversation(to, from, EMConversation.EMConversationType.Chat)
                            .append(message.receivedCopy());
                }
            }
        }
        message.setStatus(EMMessage.Status.SUCCESS);
    }

    /** The logged-in user's conversation with that user or group, or null if there is none. */
    public EMConversation getConversation(String username) {
        String me = EMClient.getInstance().getCurrentUser();
        if (me == null) {
            return null;
        }
        synchronized (ChatStore.LOCK) {
            return ChatStore.conversationsOf(me).get(username);
        }
    }

    /** The logged-in user's conversations by id (a copy; empty when nobody is logged in). */
    public Map<String, EMConversation> getAllConversations() {
        String me = EMClient.getInstance().getCurrentUser();
        if (me == null) {
            return Collections.emptyMap();
        }
        synchronized (ChatStore.LOCK) {
            return new LinkedHashMap<>(ChatStore.conversationsOf(me));
        }
    }

    /** Drops the logged-in user's conversation with that user or group; false if there was none. */
    public boolean deleteConversation(String username, boolean deleteMessages) {
        String me = EMClient.getInstance().getCurrentUser();
        if (me == null) {
            return false;
        }
        synchronized (ChatStore.LOCK) {
            return ChatStore.conversationsOf(me).remove(username) != null;
        }
    }

    /** Conversations are read from the store on every call, so there is nothing to load into memory. */
    public void loadAllConversations() {
    }

    public void markAllConversationsAsRead() {
        for (EMConversation conversation : getAllConversations().values()) {
            conversation.markAllMessagesAsRead();
        }
    }
}
