/*
 * Handles one-to-one messages that need special treatment before or instead of normal storage. One
 * method consumes control messages: it turns them into broadcasts and returns true so the caller
 * stops. Another takes messages addressed to this device, applying read receipts or saving them
 * under the sending device id. A third rewrites or reacts to pass-through messages without
 * stopping their further processing.
 */
package com.sk.weichat.xmpp.service;

import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.os.Vibrator;
import android.text.TextUtils;

import com.sk.weichat.bean.message.ChatMessage;
import com.sk.weichat.broadcast.MsgBroadcast;
import com.sk.weichat.broadcast.ShakeReceiver;
import com.sk.weichat.db.dao.ChatMessageDao;
import com.sk.weichat.sdk.ChatSdk;
import com.sk.weichat.util.AppUtils;
import com.sk.weichat.util.BroadcastSendCompat;
import com.sk.weichat.xmpp.CoreService;
import com.bradetix.mtchat.R;

public final class SingleMessageSpecialSupport {

    private SingleMessageSpecialSupport() {
    }

    public static void broadcastSingleChatReadUpdate(Context context, String messageId, boolean readFlag) {
        Intent intent = new Intent("com.bradetix.mtchatIsRead");
        intent.putExtra("packetId", messageId);
        intent.putExtra("isReadChange", readFlag);// 设置消息阅读状态
        BroadcastSendCompat.sendSameAppImplicit(context, intent);
    }

    /**
     * Returns true when the message was turned into a broadcast and needs no more processing, and
     * false when the caller should keep handling it.
     */
    public static boolean handleConsumedSpecialMessage(CoreService service, String currentUserId,
                                                       ChatMessage message, boolean takeActionOnly) {
        int type = message.type;
        if (type == 201) {
            Intent intent = new Intent();
            intent.putExtra("fromId", message.getFromUserId());
            intent.setAction("com.bradetix.mtchatTYPE_INPUT");
            BroadcastSendCompat.sendSameAppImplicit(service, intent);
            return true;
        }

        if (type == 908 ||
                type == 909 ||
                type == 940 ||
                type == 941) {
            MsgBroadcast.broadcastFriendStatusUpdate(service, currentUserId, type, message.getContent());// 回执消息
            return true;
        }

        if (type == 96) {
            Intent intent = new Intent();
            // With takeActionOnly set, the cleared history belongs to the recipient id; otherwise
            // it belongs to the sender id.
            if (takeActionOnly) {
                intent.putExtra("userId", message.getToUserId());
            } else {
                intent.putExtra("userId", message.getFromUserId());
            }
            intent.setAction("com.bradetix.mtchatsync_clean_chat_history");
            BroadcastSendCompat.sendSameAppImplicit(service, intent);
            return true;
        }

        return false;
    }

    public static boolean handleCurrentDeviceMessage(CoreService service, String currentUserId,
                                                     ChatMessage message) {
        // A message whose target device is not this device returns false and is left to the
        // caller.
        if (!isForCurrentDevice(message)) {
            return false;
        }
        if (message.type == 26) {// 已读回执
            String messageId = message.getContent();
            ChatMessageDao.getInstance().updateMessageRead(
                    currentUserId,
                    message.getFromId(),
                    messageId,
                    true);
            // The first call marks the receipt's message read. The flag broadcast afterwards is
            // whatever updateReadMessage returns for the same id.
            boolean readFlag = ChatMessageDao.getInstance().updateReadMessage(
                    currentUserId,
                    message.getFromId(),
                    messageId);
            broadcastSingleChatReadUpdate(service, messageId, readFlag);
            return true;
        }

        saveCurrentDeviceMessage(currentUserId, message);
        return true;
    }

    public static boolean isCurrentDeviceMessage(String currentUserId, ChatMessage message) {
        // A self-to-self message counts as coming from one of this user's devices unless its
        // sender id contains "server" in any letter case.
        return TextUtils.equals(message.getFromUserId(), currentUserId)
                && TextUtils.equals(message.getToUserId(), currentUserId)
                && !message.getFromId().toLowerCase().contains("server");
    }

    public static boolean isForCurrentDevice(ChatMessage message) {
        return TextUtils.equals(message.getToId(), ChatSdk.getCURRENT_DEVICE());
    }

    public static void preparePassThroughSpecialMessage(CoreService service, ChatMessage message) {
        int type = message.type;
        if (type == 95) {
            message.type = 10;
            message.setContent(service.getString(R.string.tip_remote_screenshot));
            return;
        }

        if (type == 84) {
            Vibrator vibrator;
            vibrator = (Vibrator) AppUtils.getContext().getSystemService(Context.VIBRATOR_SERVICE);
            // In Vibrator's pattern form, the values alternate between off and on times in
            // milliseconds, so this waits 100 and vibrates 400, twice. A repeat index of -1 plays
            // the pattern once.
            long[] pattern = {100, 400, 100, 400};
            if (vibrator != null) {
                vibrator.vibrate(pattern, -1);
            }

            Intent intent = new Intent("com.bradetix.mtchat.action.shake_msg_notify");
            intent.putExtra("com.bradetix.mtchat.action.shake_msg_notify", 1);
            // The explicit component sends the broadcast straight to ShakeReceiver; for type 84,
            // message.type is left unchanged.
            intent.setComponent(new ComponentName("com.bradetix.mtchat", ShakeReceiver.class.getName()));
            BroadcastSendCompat.sendSameAppImplicit(AppUtils.getContext(), intent);
        }
    }

    /**
     * The message is stored under the sending device's id rather than under a user id.
     */
    public static void saveCurrentDeviceMessage(String currentUserId, ChatMessage message) {
        ConversationUpdateService.saveAndNotifyWithoutRefresh(
                currentUserId,
                message.getFromId(),
                message,
                false);
    }
}
