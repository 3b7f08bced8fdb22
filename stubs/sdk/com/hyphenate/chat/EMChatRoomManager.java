// Stand-in for com.hyphenate.chat.EMChatRoomManager of the Hyphenate chat SDK (io.hyphenate:hyphenate-chat).
package com.hyphenate.chat;

public class EMChatRoomManager {

    EMChatRoomManager() {
    }

    /** The app neither creates nor joins chat rooms, so no room is known: always null. */
    public EMChatRoom getChatRoom(String roomId) {
        return null;
    }
}
