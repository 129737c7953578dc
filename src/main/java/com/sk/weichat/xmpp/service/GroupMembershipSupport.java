/*
 * Resolves the local group record (a Friend with room flag 1) for incoming control messages and
 * creates it for new-member messages. It also clears local group data after a kick. Kick
 * tombstones live in two places, the HandleSyncMoreLogin markers and GroupKickTombstoneStore, and
 * clearKickTombstoneForNewMember resets both. Creation and cleanup both end with UI broadcasts.
 */
package com.sk.weichat.xmpp.service;

import android.content.Context;
import android.text.TextUtils;

import com.sk.weichat.bean.Friend;
import com.sk.weichat.bean.message.ChatMessage;
import com.sk.weichat.broadcast.MsgBroadcast;
import com.sk.weichat.broadcast.MucGroupUpdateUtil;
import com.sk.weichat.db.dao.ChatMessageDao;
import com.sk.weichat.db.dao.FriendDao;
import com.sk.weichat.db.dao.RoomMemberDao;
import com.sk.weichat.ui.message.HandleSyncMoreLogin;
import com.sk.weichat.util.AppUtils;

/**
 * Shared rules for resolving or recreating local MUC membership state after incoming group control traffic.
 */
public final class GroupMembershipSupport {

    private GroupMembershipSupport() {
    }

    /**
     * Forwards to the context-taking overload, using the application context.
     */
    public static Friend ensureLocalRoomForNewMember(String ownerJid, String roomJid, ChatMessage chatMessage) {
        return ensureLocalRoomForNewMember(AppUtils.getContext(), roomJid, chatMessage, ownerJid);
    }

    public static boolean isNewMemberForMe(String ownerJid, ChatMessage message) {
        return isNewMemberForMe(message, ownerJid);
    }

    /**
     * True only for a non-null type 907 message whose to-user id equals the given id.
     */
    public static boolean isNewMemberForMe(ChatMessage message, String ownerJid) {
        return message != null
                && message.type == 907
                && TextUtils.equals(message.getToUserId(), ownerJid);
    }

    public static Friend ensureLocalRoomForNewMember(Context context,
                                                     String roomJid,
                                                     ChatMessage chatMessage,
                                                     String ownerJid) {
        // Nothing is created when the check fails or when the message carries no object id,
        // because that id becomes the group's user id.
        if (!isNewMemberForMe(chatMessage, roomJid) || TextUtils.isEmpty(chatMessage.getObjectId())) {
            return null;
        }

        Friend friend = FriendDao.getInstance().getFriend(roomJid, chatMessage.getObjectId());
        // An existing group record is reused. A non-zero group status is reset to 0 both on the
        // object and in the database.
        if (friend != null && friend.getRoomFlag() == 1) {
            if (friend.getGroupStatus() != 0) {
                friend.setGroupStatus(0);
                FriendDao.getInstance().updateFriendGroupStatus(roomJid, friend.getUserId(), 0);
            }
            return friend;
        }

        friend = new Friend();
        friend.setOwnerId(roomJid);
        friend.setUserId(chatMessage.getObjectId());
        // The message content becomes the nickname, falling back to the object id when empty. The
        // file path becomes the room id, and timeSend records the message time.
        friend.setNickName(TextUtils.isEmpty(chatMessage.getContent()) ? chatMessage.getObjectId() : chatMessage.getContent());
        friend.setDescription("");
        friend.setContent("");
        friend.setRoomId(chatMessage.getFilePath());
        friend.setRoomFlag(1);
        friend.setStatus(2);
        friend.setGroupStatus(0);
        friend.setTimeSend(chatMessage.getTimeSend());
        FriendDao.getInstance().createOrUpdateFriend(ownerJid, friend);

        MsgBroadcast.broadcastMsgUiUpdate(context);
        MucGroupUpdateUtil.broadcastUpdateUi(context);
        return friend;
    }

    public static void clearKickTombstoneForNewMember(String ownerJid, ChatMessage message) {
        // Only type 907 messages addressed to the owner and carrying an object id clear
        // tombstones.
        if (!isNewMemberForMe(ownerJid, message) || TextUtils.isEmpty(message.getObjectId())) {
            return;
        }

        HandleSyncMoreLogin.markGroupKickTombstone(ownerJid, null, message.getObjectId(), false);
        // The object id and the file path may name the same room, so the second marker reset is
        // skipped when they are equal; clearing a missing store key has no effect.
        if (!TextUtils.equals(message.getObjectId(), message.getFilePath())) {
            HandleSyncMoreLogin.markGroupKickTombstone(ownerJid, null, message.getFilePath(), false);
        }
        GroupKickTombstoneStore.clear(ownerJid, message.getObjectId());
        GroupKickTombstoneStore.clear(ownerJid, message.getFilePath());
    }

    public static void clearLocalGroupDataAfterKicked(Context context,
                                                      String ownerJid,
                                                      Friend mucFriend,
                                                      ChatMessage chatMessage,
                                                      String roomJid) {
        if (!TextUtils.isEmpty(roomJid)) {
            FriendDao.getInstance().deleteFriend(ownerJid, roomJid);
            ChatMessageDao.getInstance().deleteMessageTable(ownerJid, roomJid);
        }

        // Member rows are keyed by room id; without a local group record, the object id is used
        // instead.
        String roomMemberRoomId = mucFriend != null ? mucFriend.getRoomId() : chatMessage.getObjectId();
        if (!TextUtils.isEmpty(roomMemberRoomId)) {
            RoomMemberDao.getInstance().deleteRoomMemberTable(roomMemberRoomId);
        }

        MsgBroadcast.broadcastMsgNumReset(context);
        MsgBroadcast.broadcastMsgUiUpdate(context);
        MucGroupUpdateUtil.broadcastUpdateUi(context);
    }

    public static Friend findLocalGroupFriend(String ownerJid, ChatMessage chatMessage) {
        if (chatMessage == null) {
            return null;
        }

        Friend friend = null;
        // Looks up the object id and then the file path, each first as a user id and then as a
        // room id. A record found by object id stops the search even when it lacks room flag 1,
        // and in that case null is returned.
        if (!TextUtils.isEmpty(chatMessage.getObjectId())) {
            friend = FriendDao.getInstance().getFriend(ownerJid, chatMessage.getObjectId());
            if (friend == null) {
                friend = FriendDao.getInstance().getMucFriendByRoomId(ownerJid, chatMessage.getObjectId());
            }
        }
        if (friend == null && !TextUtils.isEmpty(chatMessage.getFilePath())) {
            friend = FriendDao.getInstance().getFriend(ownerJid, chatMessage.getFilePath());
            if (friend == null) {
                friend = FriendDao.getInstance().getMucFriendByRoomId(ownerJid, chatMessage.getFilePath());
            }
        }
        return friend != null && friend.getRoomFlag() == 1 ? friend : null;
    }

    public static boolean isMessageNotAfterLocalRejoin(Friend mucFriend, ChatMessage message) {
        if (mucFriend == null || message == null) {
            return false;
        }
        long joinTime = mucFriend.getTimeSend();
        long messageTime = message.getTimeSend();
        // Example: a join time of 500 with a message time of 480 or 500 gives true, while 510
        // gives false; a zero or negative time on either side gives false.
        return joinTime > 0 && messageTime > 0 && messageTime <= joinTime;
    }

    /**
     * Runs the tombstone reset first and then the room creation; each step does nothing when its
     * own new-member test fails.
     */
    public static Friend prepareLocalRoomForFetch(String ownerJid, String roomJid, ChatMessage chatMessage) {
        clearKickTombstoneForNewMember(roomJid, chatMessage);
        return ensureLocalRoomForNewMember(ownerJid, roomJid, chatMessage);
    }
}
