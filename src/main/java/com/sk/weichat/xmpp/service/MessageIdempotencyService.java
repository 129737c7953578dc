/*
 * Drops repeated messages in two ways. The static checks ask ChatMessageDao whether a message with
 * the same packetId is already stored. The instance check keeps a small in-memory window of recent
 * single-chat packet IDs. Callers must hold one shared instance for the window to take effect.
 */
package com.sk.weichat.xmpp.service;

import com.sk.weichat.bean.message.ChatMessage;
import com.sk.weichat.db.dao.ChatMessageDao;

import java.util.LinkedHashMap;
import java.util.Map;

/**
 * 消息幂等辅助服务。
 * 这里收口单聊重复消息和群控消息去重规则。
 */
public final class MessageIdempotencyService {

    private static final int MAX_RECENT_SINGLE_MESSAGE_IDS = 20;

    /**
     * 短窗口最近消息 ID 集合。
     */
    private final LinkedHashMap<String, Boolean> recentSingleMessageIds = new LinkedHashMap<String, Boolean>(
            MAX_RECENT_SINGLE_MESSAGE_IDS + 12,
            0.75f,
            true
    ) {
        // Runs after every put and drops the eldest entry once there are more than 20. For
        // example, the 21st distinct ID pushes out the first. Only new keys are ever put, so
        // entries leave in insertion order.
        @Override
        public boolean removeEldestEntry(Map.Entry<String, Boolean> eldest) {
            return size() > MAX_RECENT_SINGLE_MESSAGE_IDS;
        }
    };

    /**
     * Any null or empty input returns false, meaning the message is not treated as a duplicate.
     */
    public static boolean hasPersistedDuplicate(String userId, String peerUserId, ChatMessage chatMessage) {
        return !isEmpty(userId)
                && !isEmpty(peerUserId)
                && chatMessage != null
                && !isEmpty(chatMessage.packetId)
                && ChatMessageDao.getInstance().hasSameMessage(userId, peerUserId, chatMessage.packetId);
    }

    /**
     * Here missing data means ignore: a null message or an empty objectId returns true. Otherwise
     * the objectId is used as the peer for the stored-duplicate lookup.
     */
    public static boolean shouldIgnoreDuplicateGroupControl(String userId, ChatMessage chatMessage) {
        return chatMessage == null
                || isEmpty(chatMessage.getObjectId())
                || hasPersistedDuplicate(userId, chatMessage.getObjectId(), chatMessage);
    }

    /**
     * An empty packetId is neither recorded nor ignored. A new ID is recorded and returns false,
     * and a repeat while it is still in the window returns true. The method is synchronized
     * because it changes the map.
     */
    public synchronized boolean shouldIgnoreSingleMessage(ChatMessage chatMessage) {
        String packetId = chatMessage == null ? null : chatMessage.packetId;
        if (isEmpty(packetId)) {
            return false;
        }

        if (recentSingleMessageIds.containsKey(packetId)) {
            return true;
        }

        recentSingleMessageIds.put(packetId, Boolean.TRUE);
        return false;
    }

    private static boolean isEmpty(String value) {
        return value == null || value.isEmpty();
    }
}
