/*
 * Applies side effects to incoming group chat and tip messages that a handler has chosen to keep.
 * These cover expiring offline messages, reading the per-room shield preference, marking the
 * owner's own media as uploaded, dropping traffic that arrives after a kick, saving with a
 * notification, and setting the at-mention flag on the group record. The kick check reads
 * GroupKickTombstoneStore, so it only sees tombstones recorded in this process.
 */
package com.sk.weichat.xmpp.service;

import android.content.Context;
import android.text.TextUtils;

import com.sk.weichat.bean.Friend;
import com.sk.weichat.bean.message.ChatMessage;
import com.sk.weichat.db.dao.FriendDao;
import com.sk.weichat.storeage.AppStorage;
import com.sk.weichat.util.AppUtils;
import com.sk.weichat.util.PreferenceUtils;
import com.sk.weichat.xmpp.CoreService;

import java.util.Objects;

/**
 * Shared side effects for incoming group chat / tip traffic.
 */
public final class GroupIncomingMessageSupport {

    private GroupIncomingMessageSupport() {
    }

    public static boolean handleExpiredOfflineMessage(String ownerJid, String roomJid,
                                                      ChatMessage message, boolean offlineMessage) {
        // An expired offline message is stored with its expired flag set and no notification, and
        // returning true tells the caller to stop processing it.
        if (offlineMessage && message.isExpired()) {
            message.setIsExpired(1);
            ConversationUpdateService.saveOnly(ownerJid, roomJid, message);
            return true;
        }
        return false;
    }

    public static boolean isShieldGroupMessage(String ownerJid, String roomJid) {
        Context ctx = AppUtils.getContext();
        // The preference key joins the room and owner ids with no separator between them.
        return PreferenceUtils.getBoolean(ctx, "shield_group_msg" + roomJid + ownerJid, false);
    }

    public static void markSelfUploadProgress(String ownerJid, ChatMessage message) {
        if (Objects.equals(message.getFromUserId(), ownerJid)) {
            // Only types 2, 6 and 9 sent by the owner are marked uploaded with schedule 100; all
            // other types are left unchanged.
            if (message.type == 2 || message.type == 6
                    || message.type == 9) {
                message.setUpload(true);
                message.setUploadSchedule(100);
            }
        }
    }

    public static void persistRegularGroupMessage(CoreService service, String ownerJid,
                                                  String roomJid, ChatMessage chatMessage) {
        if (Objects.equals(chatMessage.getFromUserId(), ownerJid)) {
            markSelfUploadProgress(ownerJid, chatMessage);
        }

        Friend mucFriend = FriendDao.getInstance().getFriend(ownerJid, roomJid);
        // The group record is read before the kick check because a missing record, or one with
        // non-zero status, is what lets the tombstone apply.
        if (shouldIgnoreMessageAfterKick(ownerJid, roomJid, mucFriend, chatMessage)) {
            return;
        }

        saveIncomingGroupMessage(service, ownerJid, roomJid, chatMessage, mucFriend);
    }

    public static void saveIncomingGroupMessage(CoreService service, String ownerJid,
                                                String roomJid, ChatMessage chatMessage, Friend mucFriend) {
        // The notification is passed as a callback rather than called here, so
        // ConversationUpdateService decides whether and when it runs.
        ConversationUpdateService.saveAndNotify(ownerJid, roomJid, chatMessage, true,
                () -> MessageNotificationService.maybeNotifyGroupMessage("msg", service, mucFriend,
                        ownerJid, roomJid, chatMessage), null);
    }

    public static boolean shouldIgnoreMessageAfterKick(String ownerJid, String roomJid,
                                                       Friend mucFriend, ChatMessage chatMessage) {
        Long kickMessageTimeLimit = GroupKickTombstoneStore.getKickTime(ownerJid, roomJid);
        // Example: kick time 1000, a message sent at 1200 and a missing or non-zero-status record
        // give true. A record with status 0, a missing or zero kick time, or a message sent at
        // 1000 or earlier gives false.
        return (mucFriend == null || mucFriend.getGroupStatus() != 0)
                && kickMessageTimeLimit != null
                && kickMessageTimeLimit > 0
                && chatMessage.getTimeSend() > kickMessageTimeLimit;
    }

    public static void updateAtMentionState(String ownerJid, String roomJid, ChatMessage chatMessage) {
        if (chatMessage.type == 1 && !TextUtils.isEmpty(chatMessage.getObjectId())) {
            Friend groupFriend = FriendDao.getInstance().getFriend(ownerJid, roomJid);
            // The flag is only raised from 0, and never for the room returned by
            // getRingUserOrRoomId.
            if (groupFriend != null
                    && groupFriend.getIsAtMe() == 0
                    && !TextUtils.equals(AppStorage.getStorage().getRingUserOrRoomId(), roomJid)) {
                // An object id equal to the room jid sets status 2; otherwise an object id
                // containing the owner jid sets 1, and anything else leaves the flag alone.
                if (chatMessage.getObjectId().equals(roomJid)) {
                    FriendDao.getInstance().updateAtMeStatus(roomJid, 2);
                } else if (chatMessage.getObjectId().contains(ownerJid)) {
                    FriendDao.getInstance().updateAtMeStatus(roomJid, 1);
                }
            }
        }
    }
}
