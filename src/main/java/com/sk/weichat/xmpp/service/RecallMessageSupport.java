/*
 * Applies a recall notice to the locally stored chat, either a room or a one-to-one conversation.
 * Each handler takes the recalled packet id from the notice content and rewrites or deletes the
 * stored message. It then broadcasts the packet id so open screens can react, and lowers unread
 * counts by one when the recalled message had not been read. Finally it refreshes the conversation
 * row and the message list UI.
 */
package com.sk.weichat.xmpp.service;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;

import com.sk.weichat.bean.message.ChatMessage;
import com.sk.weichat.broadcast.MsgBroadcast;
import com.sk.weichat.db.dao.ChatMessageDao;
import com.sk.weichat.db.dao.FriendDao;
import com.sk.weichat.util.AppUtils;
import com.sk.weichat.util.BroadcastSendCompat;
import com.sk.weichat.xmpp.CoreService;
import com.bradetix.mtchat.R;

public final class RecallMessageSupport {

    private RecallMessageSupport() {
    }

    public static void handleGroupRecall(CoreService service, String currentUserId, ChatMessage message,
                                         String roomId, boolean allowFullRecall) {
        String packetId = message.getContent();
        // An empty content has no packet id to match, so the notice is dropped with no side
        // effects.
        if (TextUtils.isEmpty(packetId)) {
            return;
        }

        boolean isFromSelf = message.getFromUserId().equals(currentUserId);
        // The lookup runs before the update or delete below because the delete branch removes the
        // row, and the unread check would then find nothing.
        ChatMessage recalledMessage = ChatMessageDao.getInstance()
                .findMsgById(currentUserId, roomId, packetId);
        boolean shouldDecreaseUnread = recalledMessage != null && !recalledMessage.isSendRead();
        // A recall marker replaces the message only for the sender's own recall or when full
        // recall is allowed; otherwise the local copy is removed. Example: current user B, sender
        // A, allowFullRecall false deletes the row.
        if (allowFullRecall || isFromSelf) {
            String recallerName = isFromSelf
                    ? AppUtils.getContext().getString(R.string.you)
                    : message.getFromUserName();
            ChatMessageDao.getInstance().updateMessageBack(
                    currentUserId,
                    roomId,
                    packetId,
                    recallerName,
                    message.getFromUserId());
        } else {
            ChatMessageDao.getInstance().deleteSingleChatMessage(currentUserId, roomId, packetId);
        }

        Intent intent = new Intent("com.bradetix.mtchatMSG_BACK");
        intent.putExtra("packetId", packetId);
        BroadcastSendCompat.sendSameAppImplicit(service, intent);
        // Unread drops by exactly one, both on the friend row and in the badge count broadcast.
        if (shouldDecreaseUnread) {
            FriendDao.getInstance().decreaseFriendUnread(currentUserId, roomId);
            MsgBroadcast.broadcastMsgNumUpdate(AppUtils.getContext(), false, -1);
        }
        ConversationUpdateService.refreshConversation(currentUserId, roomId);
        MsgBroadcast.broadcastMsgUiUpdate(AppUtils.getContext());
    }

    public static void handleSingleRecall(CoreService service, String currentUserId, ChatMessage message) {
        String packetId = message.getContent();
        if (TextUtils.isEmpty(packetId)) {
            return;
        }

        String chatId;
        String recallerName;
        // The conversation is keyed by the peer. A recall sent by this user from another device
        // belongs to the recipient's chat, and one sent by the peer belongs to the sender's chat.
        // Example: current user A, from A to B gives chatId B and the localized "you" label.
        if (message.getFromUserId().equals(currentUserId)) {
            chatId = message.getToUserId();
            recallerName = AppUtils.getContext().getString(R.string.you);
        } else {
            chatId = message.getFromUserId();
            recallerName = message.getFromUserName();
        }
        ChatMessageDao.getInstance().updateMessageBack(
                currentUserId,
                chatId,
                packetId,
                recallerName,
                message.getFromUserId());

        // Here the read state is looked up after updateMessageBack has already rewritten the row.
        ChatMessage recalledMessage = ChatMessageDao.getInstance()
                .findMsgById(currentUserId, chatId, packetId);
        boolean shouldDecreaseUnread = recalledMessage != null && !recalledMessage.isSendRead();

        // Unlike the group handler, the broadcast also carries the peer id beside the packet id.
        Intent intent = new Intent("com.bradetix.mtchatMSG_BACK");
        Bundle bundle = new Bundle();
        bundle.putString("packetId", packetId);
        bundle.putString("friendId", chatId);
        intent.putExtras(bundle);
        BroadcastSendCompat.sendSameAppImplicit(service, intent);
        if (shouldDecreaseUnread) {
            FriendDao.getInstance().decreaseFriendUnread(currentUserId, chatId);
            MsgBroadcast.broadcastMsgNumUpdate(AppUtils.getContext(), false, -1);
        }
        ConversationUpdateService.refreshConversation(currentUserId, chatId);
        MsgBroadcast.broadcastMsgUiUpdate(AppUtils.getContext());
    }
}
