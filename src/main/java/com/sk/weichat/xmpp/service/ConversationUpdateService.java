/*
 * Static helpers that persist an incoming message and optionally update the conversation list and
 * notify listeners. Every save-and-notify overload ends in one private method with a fixed
 * sequence. It saves the message, optionally refreshes the friend's last message, runs an optional
 * hook, notifies ListenerManager and runs a second optional hook. The save-only overloads follow
 * the same pattern without any notification. A false return means the DAO rejected the save and no
 * later step ran. The remaining methods pass straight through to FriendDao.
 */
package com.sk.weichat.xmpp.service;

import com.sk.weichat.bean.message.ChatMessage;
import com.sk.weichat.db.dao.ChatMessageDao;
import com.sk.weichat.db.dao.FriendDao;
import com.sk.weichat.xmpp.ListenerManager;

public final class ConversationUpdateService {
    /**
     * roomId serves both as the storage key and as the notify id, and the last message is
     * refreshed.
     */
    public static boolean saveAndNotify(String loginUserId,
                                        String roomId,
                                        ChatMessage chatMessage,
                                        boolean isGroup) {
        return saveAndNotify(loginUserId, roomId, roomId, chatMessage, isGroup, true, null, null);
    }

    /**
     * Same as saveAndNotify but the friend's last message is not refreshed.
     */
    public static boolean saveAndNotifyWithoutRefresh(String loginUserId,
                                                      String roomId,
                                                      ChatMessage chatMessage,
                                                      boolean isGroup) {
        return saveAndNotifyWithoutRefresh(loginUserId, roomId, roomId, chatMessage, isGroup);
    }

    /**
     * Saves and refreshes the conversation's last message but notifies no listeners.
     */
    public static boolean saveAndRefreshOnly(String loginUserId,
                                             String roomId,
                                             ChatMessage chatMessage) {
        return saveAndRefreshOnly(loginUserId, roomId, chatMessage, null);
    }

    /**
     * Saves only: no last-message refresh, no hook and no notification.
     */
    public static boolean saveOnly(String loginUserId,
                                   String roomId,
                                   ChatMessage chatMessage) {
        return saveOnly(loginUserId, roomId, false, null, chatMessage);
    }

    /**
     * The Runnable named afterSave is passed as afterNotify, so it runs after listeners are
     * notified.
     */
    public static boolean saveAndNotify(String loginUserId,
                                        String roomId,
                                        ChatMessage chatMessage,
                                        boolean isGroup,
                                        Runnable afterSave) {
        return saveAndNotify(loginUserId, roomId, roomId, chatMessage, isGroup, true, null, afterSave);
    }

    /**
     * Stores under saveToUserId but notifies with notifyId; used by the 124 busy path and by
     * forwarded self-sent messages.
     */
    public static boolean saveAndNotifyWithoutRefresh(String loginUserId,
                                                      String saveToUserId,
                                                      String notifyId,
                                                      ChatMessage chatMessage,
                                                      boolean isGroup) {
        return saveAndNotify(loginUserId, saveToUserId, notifyId, chatMessage, isGroup, false, null, null);
    }

    /**
     * beforeNotify runs after the save and refresh but before listeners are told; afterNotify runs
     * last.
     */
    public static boolean saveAndNotify(String loginUserId,
                                        String roomId,
                                        ChatMessage chatMessage,
                                        boolean isGroup,
                                        Runnable beforeNotify,
                                        Runnable afterNotify) {
        return saveAndNotify(loginUserId, roomId, roomId, chatMessage, isGroup, true, beforeNotify, afterNotify);
    }

    /**
     * As in the other overloads, afterSave runs only after the listener notification.
     */
    public static boolean saveAndNotifyWithoutRefresh(String loginUserId,
                                                      String roomId,
                                                      ChatMessage chatMessage,
                                                      boolean isGroup,
                                                      Runnable afterSave) {
        return saveAndNotify(loginUserId, roomId, roomId, chatMessage, isGroup, false, null, afterSave);
    }

    public static boolean saveAndNotify(String loginUserId,
                                        String saveToUserId,
                                        String notifyId,
                                        ChatMessage chatMessage,
                                        boolean isGroup) {
        return saveAndNotify(loginUserId, saveToUserId, notifyId, chatMessage, isGroup, true, null, null);
    }

    /**
     * Again afterSave runs after the notification, not directly after the save.
     */
    public static boolean saveAndNotify(String loginUserId,
                                        String saveToUserId,
                                        String notifyId,
                                        ChatMessage chatMessage,
                                        boolean isGroup,
                                        Runnable afterSave) {
        return saveAndNotify(loginUserId, saveToUserId, notifyId, chatMessage, isGroup, true, null, afterSave);
    }

    /**
     * Storage and refresh use saveToUserId, while listeners receive notifyId, so a message can be
     * stored in one conversation and announced under another id. The steps run in order, and each
     * depends on the save returning true: if it fails, neither hook runs and no listener is
     * notified.
     */
    private static boolean saveAndNotify(String loginUserId,
                                         String saveToUserId,
                                         String notifyId,
                                         ChatMessage chatMessage,
                                         boolean isGroup,
                                         boolean refreshFriendLastMessage,
                                         Runnable beforeNotify,
                                         Runnable afterNotify) {
        if (!ChatMessageDao.getInstance().saveNewSingleChatMessage(loginUserId, saveToUserId, chatMessage)) {
            return false;
        }
        if (refreshFriendLastMessage) {
            FriendDao.getInstance().refreshFriendLastMessage(loginUserId, saveToUserId);
        }
        if (beforeNotify != null) {
            beforeNotify.run();
        }
        ListenerManager.getInstance().notifyNewMessage(loginUserId, notifyId, chatMessage, isGroup);
        if (afterNotify != null) {
            afterNotify.run();
        }
        return true;
    }

    /**
     * Here afterSave runs right after the save and refresh, since this path sends no notification.
     */
    public static boolean saveAndRefreshOnly(String loginUserId,
                                             String roomId,
                                             ChatMessage chatMessage,
                                             Runnable afterSave) {
        return saveOnly(loginUserId, roomId, true, afterSave, chatMessage);
    }

    /**
     * The parameter order differs from the public overloads: the message comes last and the
     * refresh flag third.
     */
    private static boolean saveOnly(String loginUserId,
                                    String roomId,
                                    boolean refreshFriendLastMessage,
                                    Runnable afterSave,
                                    ChatMessage chatMessage) {
        if (!ChatMessageDao.getInstance().saveNewSingleChatMessage(loginUserId, roomId, chatMessage)) {
            return false;
        }
        if (refreshFriendLastMessage) {
            FriendDao.getInstance().refreshFriendLastMessage(loginUserId, roomId);
        }
        if (afterSave != null) {
            afterSave.run();
        }
        return true;
    }

    /**
     * This and the next two methods forward directly to FriendDao and never save a message.
     */
    public static void updateConversationContent(String loginUserId,
                                                 String roomId,
                                                 String content,
                                                 int type,
                                                 String roomName,
                                                 long time) {
        FriendDao.getInstance().updateFriendContent(loginUserId, roomId, content, type, roomName, time);
    }

    public static void updateConversationLastMessage(String loginUserId,
                                                     String userId,
                                                     ChatMessage chatMessage) {
        FriendDao.getInstance().updateFriendLastMessage(loginUserId, userId, chatMessage);
    }

    public static void refreshConversation(String loginUserId, String userId) {
        FriendDao.getInstance().refreshFriendLastMessage(loginUserId, userId);
    }

    private ConversationUpdateService() {
    }
}
