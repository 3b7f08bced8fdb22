// Stand-in for com.hyphenate.chat.EMGroup of the Hyphenate chat SDK (io.hyphenate:hyphenate-chat):
// a group of the in-process ChatStore, with its owner and members.
package com.hyphenate.chat;

import java.util.ArrayList;
import java.util.List;

public class EMGroup {

    private final String groupId;
    private final String owner;
    private final int maxUsers;
    private final List<String> members = new ArrayList<>();
    private String groupName;

    EMGroup(String groupId, String groupName, String owner, int maxUsers) {
        this.groupId = groupId;
        this.groupName = groupName;
        this.owner = owner;
        this.maxUsers = maxUsers;
    }

    public String getGroupId() {
        return groupId;
    }

    public String getGroupName() {
        synchronized (ChatStore.LOCK) {
            return groupName;
        }
    }

    void setGroupName(String name) {
        synchronized (ChatStore.LOCK) {
            groupName = name;
        }
    }

    public String getOwner() {
        return owner;
    }

    /** Owner and members: everyone whom the group's messages reach. */
    List<String> everyone() {
        synchronized (ChatStore.LOCK) {
            List<String> all = new ArrayList<>();
            all.add(owner);
            all.addAll(members);
            return all;
        }
    }

    boolean isInGroup(String user) {
        synchronized (ChatStore.LOCK) {
            return user != null && (user.equals(owner) || members.contains(user));
        }
    }

    /** Adds the user unless already in; false if the group is full. */
    boolean addMember(String user) {
        synchronized (ChatStore.LOCK) {
            if (isInGroup(user)) {
                return true;
            }
            if (members.size() + 1 >= maxUsers) {
                return false;
            }
            members.add(user);
            return true;
        }
    }

    boolean removeMember(String user) {
        synchronized (ChatStore.LOCK) {
            return members.remove(user);
        }
    }
}
