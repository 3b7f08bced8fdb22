// Stand-in for com.hyphenate.chat.EMConversation of the Hyphenate chat SDK (io.hyphenate:hyphenate-chat):
// one user's conversation with another user or a group, kept in the in-process ChatStore.
package com.hyphenate.chat;

import java.util.ArrayList;
import java.util.List;

public class EMConversation {

    /**
     * This stub has three types, while the SDK's enum also has DiscussionGroup and HelpDesk.
     */
    public enum EMConversationType { Chat, GroupChat, ChatRoom }

    private final String id;
    private final EMConversationType type;
    private final List<EMMessage> messages = new ArrayList<>();
    private String extField = "";

    EMConversation(String id, EMConversationType type) {
        this.id = id;
        this.type = type;
    }

    /** The peer's user name, or the group id. */
    public String conversationId() {
        return id;
    }

    public EMConversationType getType() {
        return type;
    }

    void append(EMMessage message) {
        synchronized (ChatStore.LOCK) {
            messages.add(message);
        }
    }

    /** The messages, oldest first (a copy). */
    public List<EMMessage> getAllMessages() {
        // This stub returns every stored message, while the SDK returns only the messages loaded
        // into memory.
        synchronized (ChatStore.LOCK) {
            return new ArrayList<>(messages);
        }
    }

    public int getAllMsgCount() {
        synchronized (ChatStore.LOCK) {
            return messages.size();
        }
    }

    public EMMessage getLastMessage() {
        synchronized (ChatStore.LOCK) {
            return messages.isEmpty() ? null : messages.get(messages.size() - 1);
        }
    }

    public int getUnreadMsgCount() {
        synchronized (ChatStore.LOCK) {
            int count = 0;
            for (EMMessage message : messages) {
                if (message.isUnread()) {
                    count++;
                }
            }
            return count;
        }
    }

    public void markAllMessagesAsRead() {
        synchronized (ChatStore.LOCK) {
            for (EMMessage message : messages) {
                message.setUnread(false);
            }
        }
    }

    public String getExtField() {
        synchronized (ChatStore.LOCK) {
            return extField;
        }
    }

    public void setExtField(String ext) {
        synchronized (ChatStore.LOCK) {
            extField = ext;
        }
    }
}
