// Stand-in for com.hyphenate.chat.EMChatRoom of the Hyphenate chat SDK (io.hyphenate:hyphenate-chat).
package com.hyphenate.chat;

public class EMChatRoom {

    private final String id;
    private final String name;

    public EMChatRoom(String id, String name) {
        this.id = id;
        this.name = name;
    }

    public String getName() {
        return name;
    }
}
