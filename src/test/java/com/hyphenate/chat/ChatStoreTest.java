package com.hyphenate.chat;

import static org.junit.Assert.assertEquals;

import com.hyphenate.EMCallBack;

import java.util.UUID;

import org.junit.Test;

/** The in-process chat store: delivery between users who log in one after another. */
public class ChatStoreTest {

    private final String run = UUID.randomUUID().toString().substring(0, 8);

    @Test
    public void messageWaitsUnreadInReceiversConversation() {
        String alice = "alice" + run;
        String bob = "bob" + run;
        login(alice);
        EMMessage sent = EMMessage.createTxtSendMessage("hello", bob);
        EMClient.getInstance().chatManager().sendMessage(sent);
        assertEquals(EMMessage.Status.SUCCESS, sent.status());

        login(bob);
        EMConversation conversation = EMClient.getInstance().chatManager().getAllConversations().get(alice);
        assertEquals(1, conversation.getUnreadMsgCount());
        EMMessage received = conversation.getLastMessage();
        assertEquals(EMMessage.Direct.RECEIVE, received.direct());
        assertEquals("hello", ((EMTextMessageBody) received.getBody()).getMessage());
        conversation.markAllMessagesAsRead();
        assertEquals(0, conversation.getUnreadMsgCount());
    }

    @Test
    public void groupMessagesReachCurrentMembersOnly() throws Exception {
        String teacher = "teacher" + run;
        String kept = "kept" + run;
        String removed = "removed" + run;
        login(teacher);
        EMGroup group = EMClient.getInstance().groupManager()
                .createGroup("class", "", new String[]{kept, removed}, "", new EMGroupOptions());
        send(group.getGroupId(), "first");
        EMClient.getInstance().groupManager().removeUserFromGroup(group.getGroupId(), removed);
        send(group.getGroupId(), "second");

        login(kept);
        assertEquals(2, EMClient.getInstance().chatManager().getConversation(group.getGroupId()).getUnreadMsgCount());
        login(removed);
        assertEquals(1, EMClient.getInstance().chatManager().getConversation(group.getGroupId()).getAllMsgCount());
        assertEquals(0, EMClient.getInstance().groupManager().getJoinedGroupsFromServer().size());
        EMMessage refused = EMMessage.createTxtSendMessage("let me in", group.getGroupId());
        refused.setChatType(EMMessage.ChatType.GroupChat);
        EMClient.getInstance().chatManager().sendMessage(refused);
        assertEquals(EMMessage.Status.FAIL, refused.status());
    }

    private static void send(String groupId, String text) {
        EMMessage message = EMMessage.createTxtSendMessage(text, groupId);
        message.setChatType(EMMessage.ChatType.GroupChat);
        EMClient.getInstance().chatManager().sendMessage(message);
    }

    private static void login(String user) {
        EMClient.getInstance().login(user, "pw", new EMCallBack() {
            @Override
            public void onSuccess() {
            }

            @Override
            public void onError(int code, String error) {
                throw new AssertionError(error);
            }
        });
    }
}
