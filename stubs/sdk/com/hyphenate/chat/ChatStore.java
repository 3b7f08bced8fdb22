// Part of the stand-in for the Hyphenate chat SDK (io.hyphenate:hyphenate-chat): it takes the place of
// the chat server and of each user's local message database. One in-process store for the whole JVM,
// shared by every EMClient login: conversations are kept per user, groups once.
package com.hyphenate.chat;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

final class ChatStore {

    /** Guards every conversation, message flag and group of the store. */
    static final Object LOCK = new Object();

    private static final Map<String, Map<String, EMConversation>> conversations = new HashMap<>();
    private static final Map<String, EMGroup> groups = new LinkedHashMap<>();
    private static long lastId = System.currentTimeMillis();

    private ChatStore() {
    }

    /** A new id for a message or a group; ids are digits, unique in this JVM. */
    static String newId() {
        synchronized (LOCK) {
            return String.valueOf(++lastId);
        }
    }

    /** The user's conversations by id (live map, read and written under LOCK). */
    static Map<String, EMConversation> conversationsOf(String user) {
        synchronized (LOCK) {
            Map<String, EMConversation> map = conversations.get(user);
            if (map == null) {
                map = new LinkedHashMap<>();
                conversations.put(user, map);
            }
            return map;
        }
    }

    /** The user's conversation with that id, made if it is not there yet. */
    static EMConversation conversation(String user, String id, EMConversation.EMConversationType type) {
        synchronized (LOCK) {
            Map<String, EMConversation> map = conversationsOf(user);
            EMConversation conversation = map.get(id);
            if (conversation == null) {
                conversation = new EMConversation(id, type);
                map.put(id, conversation);
            }
            return conversation;
        }
    }

    static void putGroup(EMGroup group) {
        synchronized (LOCK) {
            groups.put(group.getGroupId(), group);
        }
    }

    static EMGroup group(String groupId) {
        synchronized (LOCK) {
            return groups.get(groupId);
        }
    }

    /** Groups that the user owns or is a member of. */
    static List<EMGroup> groupsOf(String user) {
        synchronized (LOCK) {
            List<EMGroup> list = new ArrayList<>();
            for (EMGroup group : groups.values()) {
                if (group.isInGroup(user)) {
                    list.add(group);
                }
            }
            return list;
        }
    }
}
