/*
 * Stores direct messages sent to the login user and announces them. A message from a known friend
 * is made visible, saved and may play a tone, unless the friend is blocked. A message from an
 * unknown sender first creates a friend entry from the message and is then saved and announced
 * without a tone.
 */
package com.sk.weichat.xmpp.service;

import com.sk.weichat.bean.Friend;
import com.sk.weichat.bean.message.ChatMessage;
import com.sk.weichat.db.dao.FriendDao;
import com.sk.weichat.util.LogUtils;

public final class DirectIncomingMessageSupport {
    private DirectIncomingMessageSupport() {
    }

    public static void persistIncomingDirectMessage(String loginUserId, ChatMessage chatMessage) {
        Friend friend = FriendDao.getInstance().getFriend(loginUserId, chatMessage.getFromUserId());
        if (friend != null) {
            LogUtils.e("msg", "朋友发送过来的消息");
            // Status -1: sender is blacklisted, drop the message
            if (friend.getStatus() != -1) {
                // Visibility is ensured before the save and notification run.
                FriendDao.getInstance().ensureDirectConversationVisible(loginUserId, chatMessage.getFromUserId(), "incoming_direct");
                ConversationUpdateService.saveAndNotify(loginUserId, chatMessage.getFromUserId(), chatMessage, false);
                MessageNotificationService.maybePlayDirectMessageTone("msg", friend, chatMessage.getFromUserId());
            }
            return;
        }

        LogUtils.e("msg", "陌生人发过来的消息");
        // The friend entry is created from the message before saving, so the stranger gets a
        // conversation; no tone is played on this path.
        FriendDao.getInstance().createNewFriend(chatMessage);
        ConversationUpdateService.saveAndNotify(loginUserId, chatMessage.getFromUserId(), chatMessage, false);
    }

    public static void saveForwardedSelfMessage(String loginUserId, ChatMessage chatMessage) {
        LogUtils.e("msg", "转发消息且我为发送方");
        // The message is stored under the recipient's conversation (toUserId) while listeners
        // receive the sender id, and the last message is not refreshed.
        ConversationUpdateService.saveAndNotifyWithoutRefresh(loginUserId, chatMessage.getToUserId(), chatMessage.getFromUserId(), chatMessage, false);
    }
}
