// Stand-in for com.hyphenate.chat.EMMessage of the Hyphenate chat SDK (io.hyphenate:hyphenate-chat):
// text messages with string attributes, as the app builds and reads them.
package com.hyphenate.chat;

import java.util.HashMap;
import java.util.Map;

public class EMMessage {

    public enum ChatType { Chat, GroupChat, ChatRoom }

    public enum Direct { SEND, RECEIVE }

    public enum Status { SUCCESS, FAIL, INPROGRESS, CREATE }

    private final String msgId;
    private final String from;
    private final String to;
    private final EMMessageBody body;
    private final long msgTime;
    private final Direct direct;
    private final Map<String, String> attributes;
    private ChatType chatType = ChatType.Chat;
    private Status status = Status.CREATE;
    /** Read and written under ChatStore.LOCK. */
    private boolean unread;

    private EMMessage(String msgId, String from, String to, EMMessageBody body, long msgTime, Direct direct,
                      Map<String, String> attributes) {
        this.msgId = msgId;
        this.from = from;
        this.to = to;
        this.body = body;
        this.msgTime = msgTime;
        this.direct = direct;
        this.attributes = attributes;
    }

    /** A text message from the logged-in user to a user name or a group id (set the chat type for groups). */
    public static EMMessage createTxtSendMessage(String content, String username) {
        return new EMMessage(ChatStore.newId(), EMClient.getInstance().getCurrentUser(), username,
                new EMTextMessageBody(content), System.currentTimeMillis(), Direct.SEND, new HashMap<String, String>());
    }

    /** The copy that lands, unread, in a recipient's conversation. */
    EMMessage receivedCopy() {
        EMMessage copy;
        synchronized (attributes) {
            copy = new EMMessage(msgId, from, to, body, msgTime, Direct.RECEIVE, new HashMap<>(attributes));
        }
        copy.chatType = chatType;
        copy.status = Status.SUCCESS;
        copy.unread = true;
        return copy;
    }

    public void setChatType(ChatType chatType) {
        this.chatType = chatType;
    }

    /**
     * Package-private in this stub, while the SDK's getChatType is public.
     */
    ChatType getChatType() {
        return chatType;
    }

    public void setAttribute(String attribute, String value) {
        synchronized (attributes) {
            attributes.put(attribute, value);
        }
    }

    public String getStringAttribute(String attribute, String defaultValue) {
        synchronized (attributes) {
            String value = attributes.get(attribute);
            return value != null ? value : defaultValue;
        }
    }

    public EMMessageBody getBody() {
        return body;
    }

    public String getFrom() {
        return from;
    }

    /**
     * Package-private here, while the SDK's getTo is public to apps.
     */
    String getTo() {
        return to;
    }

    public long getMsgTime() {
        return msgTime;
    }

    public boolean isUnread() {
        synchronized (ChatStore.LOCK) {
            return unread;
        }
    }

    /**
     * Package-private in this stub, unlike the SDK, where apps call setUnread themselves.
     */
    void setUnread(boolean unread) {
        synchronized (ChatStore.LOCK) {
            this.unread = unread;
        }
    }

    public Direct direct() {
        return direct;
    }

    public synchronized Status status() {
        return status;
    }

    synchronized void setStatus(Status status) {
        this.status = status;
    }
}
