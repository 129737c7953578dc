/*
 * Reads and writes Friend rows in the shared SQLiteHelper database, each keyed by ownerId and
 * userId, where roomFlag 1 marks a room and 0 a direct peer. Many writes go through the private
 * update helper, which sets one column on the row matching both ids, while updateAllOwners matches
 * the peer id alone and so touches that peer's row under every owner. The chat list and unread
 * total come from the content, status, topTime, timeSend, unReadNum and offlineNoPushMsg columns
 * these methods write. SQLExceptions are logged, and the call returns null, an empty list or
 * nothing.
 */
package com.sk.weichat.db.dao;

import android.os.Handler;
import android.text.TextUtils;

import com.j256.ormlite.dao.Dao;
import com.j256.ormlite.stmt.QueryBuilder;
import com.j256.ormlite.stmt.UpdateBuilder;
import com.sk.weichat.bean.AttentionUser;
import com.sk.weichat.bean.Friend;
import com.sk.weichat.bean.message.ChatLastMessage;
import com.sk.weichat.bean.message.ChatMessage;
import com.sk.weichat.bean.message.MucRoom;
import com.sk.weichat.db.SQLiteHelper;
import com.sk.weichat.util.LogUtils;
import com.sk.weichat.util.TimeUtils;

import java.sql.SQLException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * The logged user's conversations (friends and rooms) with the last message each shows. A row
 * whose content is null has no message to show and stays off the chat list.
 */
public class FriendDao {
    private static final String TAG = "FriendDao";
    private static volatile FriendDao instance;

    /**
     * Double-checked locking on a volatile field, so all callers share one instance.
     */
    public static FriendDao getInstance() {
        if (instance == null) {
            synchronized (FriendDao.class) {
                if (instance == null) instance = new FriendDao();
            }
        }
        return instance;
    }

    private FriendDao() {
    }

    /**
     * Asks SQLiteHelper for the DAO on each call, so SQLiteHelper.copyDatabaseFile must have run
     * first or getInstance throws IllegalStateException.
     */
    private Dao<Friend, Integer> dao() throws SQLException {
        return SQLiteHelper.getInstance().getDao(Friend.class);
    }

    public Friend getFriend(String ownerId, String userId) {
        // An empty owner or peer id returns null without touching the database.
        if (TextUtils.isEmpty(ownerId) || TextUtils.isEmpty(userId)) return null;
        try {
            return dao().queryBuilder().where().eq("ownerId", ownerId).and().eq("userId", userId).queryForFirst();
        } catch (SQLException e) {
            LogUtils.e(TAG, "getFriend", e);
            return null;
        }
    }

    public Friend getMucFriendByRoomId(String ownerId, String roomId) {
        if (TextUtils.isEmpty(roomId)) return null;
        try {
            // Also requires roomFlag 1, so a direct-chat row that happens to carry the same roomId
            // never matches.
            return dao().queryBuilder().where().eq("ownerId", ownerId).and().eq("roomId", roomId)
                    .and().eq("roomFlag", 1).queryForFirst();
        } catch (SQLException e) {
            LogUtils.e(TAG, "getMucFriendByRoomId", e);
            return null;
        }
    }

    public List<Friend> getAllRooms(String ownerId) {
        try {
            // On failure this returns the immutable Collections.emptyList, unlike getAllFriends,
            // so callers must not add to the result.
            return dao().queryBuilder().where().eq("ownerId", ownerId).and().eq("roomFlag", 1).query();
        } catch (SQLException e) {
            LogUtils.e(TAG, "getAllRooms", e);
            return Collections.emptyList();
        }
    }

    /** The user's friends (not rooms), status 2. */
    public List<Friend> getAllFriends(String ownerId) {
        try {
            return dao().queryBuilder().where().eq("ownerId", ownerId).and().eq("roomFlag", 0)
                    .and().eq("status", 2).query();
        } catch (SQLException e) {
            LogUtils.e(TAG, "getAllFriends", e);
            return new ArrayList<>();
        }
    }

    /** The chat list: conversations with a message to show, pinned first, then the newest. */
    public List<Friend> getNearlyFriendMsg(String ownerId) {
        try {
            QueryBuilder<Friend, Integer> builder = dao().queryBuilder();
            // Only a null content hides a row, and an empty string passes isNotNull, which is what
            // ensureDirectConversationVisible relies on. Rows with status -1 are left out too.
            builder.where().eq("ownerId", ownerId).and().isNotNull("content").and().ne("status", -1);
            // Pinned rows (topTime above 0) come first, then ties sort by timeSend. For example, a
            // row pinned at topTime 100 with timeSend 10 precedes an unpinned row with timeSend
            // 500.
            builder.orderBy("topTime", false).orderBy("timeSend", false);
            return builder.query();
        } catch (SQLException e) {
            LogUtils.e(TAG, "getNearlyFriendMsg", e);
            return new ArrayList<>();
        }
    }

    /** Unread messages of all conversations that are not muted. */
    public int getMsgUnReadNumTotal(String ownerId) {
        int total = 0;
        // Sums only rows on the chat list, so a hidden row (content null) adds nothing even with
        // unread messages. For example, rows with unread 3 (not muted) and 5 (offlineNoPushMsg 1)
        // give 3.
        for (Friend friend : getNearlyFriendMsg(ownerId)) {
            if (friend.getOfflineNoPushMsg() == 0) total += friend.getUnReadNum();
        }
        return total;
    }

    /** Inserts the row, or updates the stored one of the same owner and peer. */
    public void createOrUpdateFriend(String tag, Friend friend) {
        try {
            // The stored row's _id is copied so the update hits it. ORMLite's update writes every
            // column of the given object, so callers that want to keep stored values must start
            // from the stored row, as addAttentionUsers and addRooms do.
            Friend local = getFriend(friend.getOwnerId(), friend.getUserId());
            if (local != null) {
                friend.set_id(local.get_id());
                dao().update(friend);
            } else {
                dao().create(friend);
            }
        } catch (SQLException e) {
            LogUtils.e(TAG, "createOrUpdateFriend " + tag, e);
        }
    }

    /** A stranger wrote to the user: a conversation row for the sender. */
    public void createNewFriend(ChatMessage message) {
        Friend friend = new Friend();
        // The recipient of the message owns the row and its sender becomes the peer. Content is
        // not set here.
        friend.setOwnerId(message.getToUserId());
        friend.setUserId(message.getFromUserId());
        friend.setNickName(message.getFromUserName());
        friend.setTimeSend(message.getTimeSend());
        friend.setStatus(0);
        createOrUpdateFriend("createNewFriend", friend);
    }

    /** Brings a hidden direct conversation back onto the chat list. */
    public void ensureDirectConversationVisible(String ownerId, String userId, String tag) {
        Friend friend = getFriend(ownerId, userId);
        // Only a null content is replaced, so a shown last message is never overwritten. The empty
        // string is enough for getNearlyFriendMsg to list the row.
        if (friend != null && friend.getContent() == null) {
            update(ownerId, userId, "content", "");
        }
    }

    /** Stores the user's friends from the server; existing rows keep their chat state. */
    public void addAttentionUsers(String ownerId, List<AttentionUser> users, OnBatchSaveListener listener) {
        if (users != null) {
            int i = 0;
            for (AttentionUser user : users) {
                // An existing row is loaded and edited in place, so its unread count, last message
                // and pin survive the server's friend list.
                Friend friend = getFriend(ownerId, user.getToUserId());
                if (friend == null) {
                    friend = new Friend();
                    friend.setOwnerId(ownerId);
                    friend.setUserId(user.getToUserId());
                }
                friend.setNickName(user.getToNickName());
                friend.setRemarkName(user.getRemarkName());
                friend.setStatus(user.getStatus());
                createOrUpdateFriend("addAttentionUsers", friend);
                // Progress is 1-based and reported synchronously on the caller's thread: three
                // users give (1,3), (2,3), (3,3). onCompleted fires even when users is null.
                if (listener != null) listener.onLoading(++i, users.size());
            }
        }
        if (listener != null) listener.onCompleted();
    }

    /** Stores the user's rooms from the server (joined: groupStatus 0), then reports on the handler. */
    public void addRooms(Handler handler, String ownerId, List<MucRoom> rooms, OnBatchSaveListener listener) {
        int i = 0;
        int sum = rooms == null ? 0 : rooms.size();
        if (rooms != null) {
            for (MucRoom room : rooms) {
                Friend friend = getFriend(ownerId, room.getJid());
                if (friend == null) {
                    friend = new Friend();
                    friend.setOwnerId(ownerId);
                    friend.setUserId(room.getJid());
                    // Only new rows get the current time; an existing room keeps its timeSend and
                    // so its place on the chat list.
                    friend.setTimeSend(TimeUtils.sk_time_current_time());
                }
                friend.setNickName(room.getName());
                friend.setDescription(room.getDesc());
                friend.setRoomId(room.getId());
                friend.setRoomCreateUserId(room.getUserId());
                friend.setRoomFlag(1);
                friend.setStatus(2);
                friend.setGroupStatus(0);
                friend.setIsSecretGroup(room.getIsSecretGroup());
                friend.setEncryptType(room.getEncryptType());
                createOrUpdateFriend("addRooms", friend);
                // The lambda needs an effectively final copy of the changing counter. The rows are
                // written on the calling thread while progress runs on the handler's thread, and
                // the handler is used only when a listener is given.
                final int current = ++i;
                if (listener != null) handler.post(() -> listener.onLoading(current, sum));
            }
        }
        if (listener != null) handler.post(listener::onCompleted);
    }

    public void deleteFriend(String ownerId, String userId) {
        try {
            // Removes only the conversation row; its message table is left to
            // ChatMessageDao.deleteMessageTable.
            com.j256.ormlite.stmt.DeleteBuilder<Friend, Integer> builder = dao().deleteBuilder();
            builder.where().eq("ownerId", ownerId).and().eq("userId", userId);
            builder.delete();
        } catch (SQLException e) {
            LogUtils.e(TAG, "deleteFriend", e);
        }
    }

    /**
     * Matches both ids, so a missing row makes this a silent no-op. A null value is written as is,
     * which is how content gets cleared.
     */
    private void update(String ownerId, String userId, String column, Object value) {
        try {
            UpdateBuilder<Friend, Integer> builder = dao().updateBuilder();
            builder.updateColumnValue(column, value);
            builder.where().eq("ownerId", ownerId).and().eq("userId", userId);
            builder.update();
        } catch (SQLException e) {
            LogUtils.e(TAG, "update " + column, e);
        }
    }

    /** The same column of every owner's row of this peer (calls that know only the peer). */
    private void updateAllOwners(String userId, String column, Object value) {
        try {
            UpdateBuilder<Friend, Integer> builder = dao().updateBuilder();
            builder.updateColumnValue(column, value);
            builder.where().eq("userId", userId);
            builder.update();
        } catch (SQLException e) {
            LogUtils.e(TAG, "update " + column, e);
        }
    }

    /** Sets the shown last message from the conversation's newest stored message. */
    public void refreshFriendLastMessage(String ownerId, String userId) {
        // Long.MAX_VALUE puts no time bound on the lookup, so this takes the newest message other
        // than a read receipt. A null result, whether from an empty table or an SQLException,
        // hides the row.
        ChatMessage last = ChatMessageDao.getInstance().getLastChatMessage(ownerId, userId, Long.MAX_VALUE);
        if (last == null) {
            update(ownerId, userId, "content", null);
            return;
        }
        updateFriendLastMessage(ownerId, userId, last);
    }

    public void updateFriendLastMessage(String ownerId, String userId, ChatMessage message) {
        try {
            UpdateBuilder<Friend, Integer> builder = dao().updateBuilder();
            builder.updateColumnValue("type", message.getType());
            // A null content is stored as the empty string so the row stays on the chat list.
            builder.updateColumnValue("content", message.getContent() == null ? "" : message.getContent());
            builder.updateColumnValue("timeSend", message.getTimeSend());
            builder.where().eq("ownerId", ownerId).and().eq("userId", userId);
            builder.update();
        } catch (SQLException e) {
            LogUtils.e(TAG, "updateFriendLastMessage", e);
        }
    }

    /**
     * Writes a conversation summary from the server when it is newer than what the row shows;
     * true when the row now shows it.
     */
    public boolean updateFriendLastMessageFromApi(ChatLastMessage lastChat) {
        // The summary's userId is used as owner and its jid as peer. A missing row returns false
        // and creates nothing.
        Friend friend = getFriend(lastChat.getUserId(), lastChat.getJid());
        // Only a strictly newer row wins: a row at time 1200 with a summary at 1000 gives false,
        // while equal times of 1000 overwrite.
        if (friend == null || friend.getTimeSend() > lastChat.getTimeSend()) return false;
        ChatMessage message = new ChatMessage();
        message.setType(lastChat.getType());
        message.setContent(lastChat.getContent());
        message.setTimeSend(lastChat.getTimeSend());
        updateFriendLastMessage(lastChat.getUserId(), lastChat.getJid(), message);
        return true;
    }

    /** A room's tip as its last message (roomName renames the room when given). */
    public void updateFriendContent(String ownerId, String userId, String content, int type, String roomName, long time) {
        try {
            UpdateBuilder<Friend, Integer> builder = dao().updateBuilder();
            builder.updateColumnValue("content", content);
            builder.updateColumnValue("type", type);
            builder.updateColumnValue("timeSend", time);
            // A null or empty roomName leaves the stored name unchanged.
            if (!TextUtils.isEmpty(roomName)) builder.updateColumnValue("nickName", roomName);
            builder.where().eq("ownerId", ownerId).and().eq("userId", userId);
            builder.update();
        } catch (SQLException e) {
            LogUtils.e(TAG, "updateFriendContent", e);
        }
    }

    /** Hides the conversation from the chat list (its row stays). */
    public void resetFriendMessageNull(String ownerId, String userId) {
        // Two separate updates: one hides the row and the other drops its unread badge.
        update(ownerId, userId, "content", null);
        update(ownerId, userId, "unReadNum", 0);
    }

    public void markUserMessageRead(String ownerId, String userId) {
        // Also clears the @ flag, so the room loses its mention badge along with its unread count.
        update(ownerId, userId, "unReadNum", 0);
        update(ownerId, userId, "isAtMe", 0);
    }

    public void markUserMessageUnRead(String ownerId, String userId) {
        Friend friend = getFriend(ownerId, userId);
        // Reads, then writes the incremented value; a missing row leaves everything unchanged.
        if (friend != null) update(ownerId, userId, "unReadNum", friend.getUnReadNum() + 1);
    }

    /** Adds count unread messages (those the server holds beyond what it sent). */
    public void markUserMessageUnRead(String ownerId, String userId, int count) {
        Friend friend = getFriend(ownerId, userId);
        // For example, a stored 2 with count 5 becomes 7.
        if (friend != null) update(ownerId, userId, "unReadNum", friend.getUnReadNum() + count);
    }

    public void decreaseFriendUnread(String ownerId, String userId) {
        Friend friend = getFriend(ownerId, userId);
        // The check keeps the count from going below 0: a stored 0 stays 0.
        if (friend != null && friend.getUnReadNum() > 0) update(ownerId, userId, "unReadNum", friend.getUnReadNum() - 1);
    }

    public void updateFriendGroupStatus(String ownerId, String userId, int groupStatus) {
        update(ownerId, userId, "groupStatus", groupStatus);
    }

    public void updateRoomTalkTime(String ownerId, String userId, int talkTime) {
        // Widened to long before it is stored.
        update(ownerId, userId, "roomTalkTime", (long) talkTime);
    }

    public void updateRoomCreateUserId(String ownerId, String roomJid, String createUserId) {
        update(ownerId, roomJid, "roomCreateUserId", createUserId);
    }

    /** 1: someone @-ed the user in the room, 2: @all; 0 cleared. */
    public void updateAtMeStatus(String roomJid, int status) {
        // Matches on the room's jid alone, so every owner's row of this room on the device gets
        // the flag.
        updateAllOwners(roomJid, "isAtMe", status);
    }

    public void updateEncryptType(String roomJid, int encryptType) {
        updateAllOwners(roomJid, "encryptType", encryptType);
    }

    public void updateMucFriendRoomName(String roomJid, String roomName) {
        updateAllOwners(roomJid, "nickName", roomName);
    }

    public void updateRoomMyNickName(String roomJid, String nickName) {
        updateAllOwners(roomJid, "roomMyNickName", nickName);
    }

    public void updateChatRecordTimeOut(String userId, double timeOut) {
        updateAllOwners(userId, "chatRecordTimeOut", timeOut);
    }

    public void updateOfflineNoPushMsgStatus(String userId, int status) {
        updateAllOwners(userId, "offlineNoPushMsg", status);
    }

    /** Pins the conversation: pinned rows sort by this time, newest first. */
    public void updateTopFriend(String userId, long time) {
        // Written to every owner's row of this peer. A larger time sorts higher among pinned rows.
        updateAllOwners(userId, "topTime", time);
    }

    public void resetTopFriend(String userId) {
        // A topTime of 0 unpins the row, so it sorts among unpinned rows by timeSend again.
        updateAllOwners(userId, "topTime", 0L);
    }
}
