// Stand-in for com.hyphenate.chat.EMGroupManager of the Hyphenate chat SDK (io.hyphenate:hyphenate-chat):
// groups live in the in-process ChatStore; the calls act for the user logged in to EMClient.
package com.hyphenate.chat;

import com.hyphenate.EMGroupChangeListener;
import com.hyphenate.exceptions.HyphenateException;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

public class EMGroupManager {

    public enum EMGroupStyle {
        EMGroupStylePrivateOnlyOwnerInvite,
        EMGroupStylePrivateMemberCanInvite,
        EMGroupStylePublicJoinNeedApproval,
        EMGroupStylePublicOpenJoin
    }

    private final List<EMGroupChangeListener> listeners = new CopyOnWriteArrayList<>();

    EMGroupManager() {
    }

    /** Groups are read from the store on every call, so there is nothing to load into memory. */
    public void loadAllGroups() {
    }

    /** The group with that id, or null if there is none. */
    public EMGroup getGroup(String groupId) {
        return ChatStore.group(groupId);
    }

    /** Groups that the logged-in user owns or belongs to. */
    public List<EMGroup> getJoinedGroupsFromServer() throws HyphenateException {
        return ChatStore.groupsOf(currentUser());
    }

    /** Makes a group owned by the logged-in user, with allMembers as its members. */
    public EMGroup createGroup(String groupName, String desc, String[] allMembers, String reason, EMGroupOptions option)
            throws HyphenateException {
        String owner = currentUser();
        EMGroup group = new EMGroup(ChatStore.newId(), groupName, owner, option.maxUsers);
        for (String member : allMembers) {
            if (!group.addMember(member)) {
                throw new HyphenateException("group is full: at most " + option.maxUsers + " users");
            }
        }
        ChatStore.putGroup(group);
        return group;
    }

    public void addUsersToGroup(String groupId, String[] newmembers) throws HyphenateException {
        EMGroup group = existingGroup(groupId);
        for (String member : newmembers) {
            boolean wasIn = group.isInGroup(member);
            if (!group.addMember(member)) {
                throw new HyphenateException("group is full");
            }
            if (!wasIn) {
                notifyMembers(group, member, true);
            }
        }
    }

    /** After this the user gets none of the group's new messages. */
    public void removeUserFromGroup(String groupId, String username) throws HyphenateException {
        EMGroup group = existingGroup(groupId);
        if (group.removeMember(username)) {
            notifyMembers(group, username, false);
        }
    }

    public void changeGroupName(String groupId, String changedGroupName) throws HyphenateException {
        existingGroup(groupId).setGroupName(changedGroupName);
    }

    /** Listeners hear of members joining or leaving the logged-in user's groups, on the caller's thread. */
    public void addGroupChangeListener(EMGroupChangeListener listener) {
        listeners.add(listener);
    }

    public void removeGroupChangeListener(EMGroupChangeListener listener) {
        listeners.remove(listener);
    }

    private void notifyMembers(EMGroup group, String member, boolean joined) {
        String me = EMClient.getInstance().getCurrentUser();
        for (EMGroupChangeListener listener : listeners) {
            if (!joined && member.equals(me)) {
                listener.onUserRemoved(group.getGroupId(), group.getGroupName());
            } else if (group.isInGroup(me) && !member.equals(me)) {
                if (joined) {
                    listener.onMemberJoined(group.getGroupId(), member);
                } else {
                    listener.onMemberExited(group.getGroupId(), member);
                }
            }
        }
    }

    private static EMGroup existingGroup(String groupId) throws HyphenateException {
        EMGroup group = ChatStore.group(groupId);
        if (group == null) {
            throw new HyphenateException("no group " + groupId);
        }
        return group;
    }

    private static String currentUser() throws HyphenateException {
        String user = EMClient.getInstance().getCurrentUser();
        if (user == null) {
            throw new HyphenateException("not logged in");
        }
        return user;
    }
}
