/*
 * Keeps an in-memory map from owner and room ids to a kick time, with nothing persisted, so
 * entries are lost when the process restarts. Every public method ignores a null or empty id, and
 * markKicked also ignores a non-positive time.
 */
package com.sk.weichat.xmpp.service;

import java.util.concurrent.ConcurrentHashMap;

/**
 * Process-local tombstones for kicked MUC rooms, preventing late group traffic from recreating local group state.
 */
public final class GroupKickTombstoneStore {

    private static final ConcurrentHashMap<String, Long> KICK_TIMES = new ConcurrentHashMap<>();

    private GroupKickTombstoneStore() {
    }

    private static String buildKey(String ownerJid, String roomJid) {
        // Example: owner "a" and room "b" give the key "a|b".
        return ownerJid + "|" + roomJid;
    }

    public static void clear(String ownerJid, String roomJid) {
        if (isEmpty(ownerJid) || isEmpty(roomJid)) {
            return;
        }
        KICK_TIMES.remove(buildKey(ownerJid, roomJid));
    }

    public static Long getKickTime(String ownerJid, String roomJid) {
        if (isEmpty(ownerJid) || isEmpty(roomJid)) {
            return null;
        }
        return KICK_TIMES.get(buildKey(ownerJid, roomJid));
    }

    private static boolean isEmpty(String value) {
        return value == null || value.isEmpty();
    }

    public static void markKicked(String ownerJid, String roomJid, long kickTime) {
        if (isEmpty(ownerJid) || isEmpty(roomJid) || kickTime <= 0) {
            return;
        }
        // A later mark for the same pair overwrites the earlier time.
        KICK_TIMES.put(buildKey(ownerJid, roomJid), kickTime);
    }
}
