/*
 * Decides, for one direct or group message, whether to post a notification through CoreService and
 * whether to play the notice tone. The checks use the friend's status and its offline-no-push
 * flag, who sent the message, and a ring session ID compared with the one kept in AppStorage. A
 * null friend makes every method return without doing anything.
 */
package com.sk.weichat.xmpp.service;

import android.text.TextUtils;

import com.sk.weichat.audio.NoticeVoicePlayer;
import com.sk.weichat.bean.Friend;
import com.sk.weichat.bean.message.ChatMessage;
import com.sk.weichat.storeage.AppStorage;
import com.sk.weichat.util.LogUtils;
import com.sk.weichat.xmpp.CoreService;

/**
 * 消息通知协作者。
 * 这里收口单聊/群聊通知展示与提示音门控。
 */
public final class MessageNotificationService {

    private MessageNotificationService() {
    }

    public static void maybeNotifyDirectMessage(String tag, CoreService service, Friend friend, ChatMessage chatMessage) {
        if (friend == null) {
            return;
        }
        // A notification is shown only when the status is not -1 and the offline-no-push flag is
        // 0. Any other combination falls through to the log line.
        if (friend.getStatus() != -1 && friend.getOfflineNoPushMsg() == 0) {
            service.notificationMessage(chatMessage, false);
            return;
        }

        // 状态为 -1 或已开启免打扰时不通知
        LogUtils.e(tag, "已针对该好友开启了消息免打扰 || 好友状态不可通知");
    }

    public static void maybeNotifyGroupMessage(String tag,
                                               CoreService service,
                                               Friend friend,
                                               String currentUserId,
                                               String ringSessionId,
                                               ChatMessage chatMessage) {
        if (friend == null) {
            return;
        }

        // 免打扰或自己发出的消息不通知
        if (friend.getOfflineNoPushMsg() != 0 || TextUtils.equals(chatMessage.getFromUserId(), currentUserId)) {
            LogUtils.e(tag, "已针对该群组开启了消息免打扰 || 其他端发过来的消息，不通知");
            return;
        }

        // The tone then plays only when ringSessionId differs from the ring ID stored in
        // AppStorage. A match skips the tone but still leaves the notification shown.
        service.notificationMessage(chatMessage, true);
        if (!TextUtils.equals(ringSessionId, AppStorage.getStorage().getRingUserOrRoomId())
                && !TextUtils.equals(chatMessage.getFromUserId(), currentUserId)) {
            NoticeVoicePlayer.getInstance().start();
        }
    }

    public static void maybePlayDirectMessageTone(String tag, Friend friend, String ringSessionId) {
        if (friend == null) {
            return;
        }
        // Only the offline-no-push flag is checked here, not the friend status. A friend with
        // status -1 can therefore still get a tone.
        if (friend.getOfflineNoPushMsg() != 0) {
            LogUtils.e(tag, "已针对该好友开启了消息免打扰，不通知");
            return;
        }

        // The tone is skipped when ringSessionId equals the stored ring ID. Two null values count
        // as equal under TextUtils.equals.
        if (!TextUtils.equals(ringSessionId, AppStorage.getStorage().getRingUserOrRoomId())) {
            NoticeVoicePlayer.getInstance().start();
        }
    }
}
