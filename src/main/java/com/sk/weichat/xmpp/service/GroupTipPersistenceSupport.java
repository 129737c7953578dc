/*
 * Wraps ConversationUpdateService to save a group control or tip message with an optional hook,
 * with or without a UI refresh. The boolean result is whatever the service returns.
 */
package com.sk.weichat.xmpp.service;

import com.sk.weichat.bean.message.ChatMessage;

/**
 * Shared persistence for group control/tip messages, with or without a UI refresh.
 */
public final class GroupTipPersistenceSupport {

    public interface AfterSave {
        void run();
    }

    private GroupTipPersistenceSupport() {
    }

    /**
     * The three-argument forms pass a null hook.
     */
    public static boolean saveAndNotify(String ownerJid, String conversationUserId, ChatMessage chatMessage) {
        return saveAndNotify(ownerJid, conversationUserId, chatMessage, null);
    }

    public static boolean saveAndNotifyWithoutRefresh(String ownerJid, String conversationUserId, ChatMessage chatMessage) {
        return saveAndNotifyWithoutRefresh(ownerJid, conversationUserId, chatMessage, null);
    }

    public static boolean saveAndNotify(String ownerJid,
                                        String conversationUserId,
                                        ChatMessage chatMessage,
                                        AfterSave afterSave) {
        // A null hook is passed on as null rather than wrapped, so the service sees no callback at
        // all; the fourth argument is true in both four-argument forms.
        return ConversationUpdateService.saveAndNotify(ownerJid, conversationUserId, chatMessage, true,
                afterSave != null ? () -> afterSave.run() : null);
    }

    public static boolean saveAndNotifyWithoutRefresh(String ownerJid,
                                                      String conversationUserId,
                                                      ChatMessage chatMessage,
                                                      AfterSave afterSave) {
        return ConversationUpdateService.saveAndNotifyWithoutRefresh(ownerJid, conversationUserId, chatMessage, true,
                afterSave != null ? () -> afterSave.run() : null);
    }
}
