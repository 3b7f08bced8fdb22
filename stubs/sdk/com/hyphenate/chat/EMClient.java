// Stand-in for com.hyphenate.chat.EMClient of the Hyphenate chat SDK (io.hyphenate:hyphenate-chat), whose
// native libraries are built for Android devices only and cannot load under Robolectric. One client per
// JVM; login accepts the user name and password it is given (the chat service's sign-in is not rebuilt)
// and the managers work on the in-process ChatStore for the logged-in user.
package com.hyphenate.chat;

import com.hyphenate.EMCallBack;

import java.util.UUID;

public class EMClient {

    private static final EMClient instance = new EMClient();

    private final EMChatManager chatManager = new EMChatManager();
    private final EMGroupManager groupManager = new EMGroupManager();
    private final EMChatRoomManager chatroomManager = new EMChatRoomManager();
    private String currentUser;
    private String accessToken;

    private EMClient() {
    }

    public static EMClient getInstance() {
        return instance;
    }

    /** Starts the user's session (ending any other) and calls back on the caller's thread. */
    public void login(String username, String password, EMCallBack callback) {
        if (username == null || username.isEmpty()) {
            callback.onError(101, "invalid user name");
            return;
        }
        if (password == null || password.isEmpty()) {
            callback.onError(102, "invalid password");
            return;
        }
        synchronized (this) {
            currentUser = username;
            accessToken = UUID.randomUUID().toString();
        }
        callback.onSuccess();
    }

    /** Ends the current session and calls back onSuccess on the caller's thread. */
    public void logout(boolean unbindToken, EMCallBack callback) {
        synchronized (this) {
            currentUser = null;
            accessToken = null;
        }
        if (callback != null) {
            callback.onSuccess();
        }
    }

    /** The logged-in user's name, or null. */
    public synchronized String getCurrentUser() {
        return currentUser;
    }

    /** The token of the current session, or null. */
    public synchronized String getAccessToken() {
        return accessToken;
    }

    public EMChatManager chatManager() {
        return chatManager;
    }

    public EMGroupManager groupManager() {
        return groupManager;
    }

    public EMChatRoomManager chatroomManager() {
        return chatroomManager;
    }
}
