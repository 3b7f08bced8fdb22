// Stand-in for com.hyphenate.easeui.domain.EaseUser of the EaseUI chat kit (com.hyphenate.easeui, not
// served): a chat user's name, nick and avatar URL.
package com.hyphenate.easeui.domain;

public class EaseUser {

    private final String username;
    private String nick;
    private String avatar;

    public EaseUser(String username) {
        this.username = username;
    }

    public String getUsername() {
        return username;
    }

    /** The nick, or null if none is set. */
    public String getNick() {
        return nick;
    }

    public void setNick(String nick) {
        this.nick = nick;
    }

    /** The nick, or the user name if no nick is set. */
    public String getNickname() {
        return nick != null ? nick : username;
    }

    public String getAvatar() {
        return avatar;
    }

    public void setAvatar(String avatar) {
        this.avatar = avatar;
    }
}
