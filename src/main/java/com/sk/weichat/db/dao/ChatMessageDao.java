package com.sk.weichat.db.dao;

import android.text.TextUtils;

import com.j256.ormlite.dao.Dao;
import com.j256.ormlite.stmt.QueryBuilder;
import com.j256.ormlite.stmt.UpdateBuilder;
import com.sk.weichat.bean.message.ChatMessage;
import com.sk.weichat.db.SQLiteHelper;
import com.sk.weichat.util.LogUtils;

import java.sql.SQLException;
import java.util.Collections;
import java.util.List;

/**
 * The messages of each conversation, kept in a table per (owner, peer) pair. Read receipts of a
 * group (type 26, content = the packetId that was read) are kept in the same table.
 */
public class ChatMessageDao {
    private static final String TAG = "ChatMessageDao";
    private static final int TYPE_READ = 26;
    private static final int TYPE_TIP = 10;
    /** Types that are sent again when no receipt comes: the ones a user sees in the chat. */
    private static final int RESEND_COUNT = 5;

    private static volatile ChatMessageDao instance;

    public static ChatMessageDao getInstance() {
        if (instance == null) {
            synchronized (ChatMessageDao.class) {
                if (instance == null) instance = new ChatMessageDao();
            }
        }
        return instance;
    }

    private ChatMessageDao() {
    }

    /** How many times a message of this type is sent again without a receipt (0 for control messages). */
    public static int fillResendCount(int type) {
        return type > 0 && type < 100 && type != TYPE_READ && type != TYPE_TIP ? RESEND_COUNT : 0;
    }

    private Dao<ChatMessage, Integer> dao(String ownerId, String userId) throws SQLException {
        return SQLiteHelper.getInstance().getMessageDao(ownerId, userId);
    }

    /** Whether a message of this type is kept in a conversation (not a receipt or control message). */
    public boolean roamingMessageFilter(int type) {
        return type > 0 && type < 100 && type != TYPE_READ;
    }

    /** Saves a message unless one with its packetId is stored; true when it was saved. */
    public boolean saveNewSingleChatMessage(String ownerId, String userId, ChatMessage message) {
        if (TextUtils.isEmpty(ownerId) || TextUtils.isEmpty(userId) || message == null) return false;
        try {
            Dao<ChatMessage, Integer> dao = dao(ownerId, userId);
            if (!TextUtils.isEmpty(message.getPacketId())
                    && dao.queryBuilder().where().eq("packetId", message.getPacketId()).countOf() > 0) {
                return false;
            }
            return dao.create(message) == 1;
        } catch (SQLException e) {
            LogUtils.e(TAG, "saveNewSingleChatMessage", e);
            return false;
        }
    }

    /** Saves a message fetched from the server's history; one already stored is updated. */
    public boolean saveRoamingChatMessage(String ownerId, String userId, ChatMessage message, boolean isGroup) {
        if (TextUtils.isEmpty(ownerId) || TextUtils.isEmpty(userId) || message == null) return false;
        try {
            Dao<ChatMessage, Integer> dao = dao(ownerId, userId);
            ChatMessage local = dao.queryBuilder().where().eq("packetId", message.getPacketId()).queryForFirst();
            if (local != null) {
                message.set_id(local.get_id());
                return dao.update(message) == 1;
            }
            return dao.create(message) == 1;
        } catch (SQLException e) {
            LogUtils.e(TAG, "saveRoamingChatMessage", e);
            return false;
        }
    }

    /** The conversation's messages, oldest first. */
    public List<ChatMessage> getMessages(String ownerId, String userId) {
        try {
            return dao(ownerId, userId).queryBuilder().orderBy("timeSend", true).query();
        } catch (SQLException e) {
            LogUtils.e(TAG, "getMessages", e);
            return new java.util.ArrayList<>();
        }
    }

    public boolean hasSameMessage(String ownerId, String userId, String packetId) {
        return findMsgById(ownerId, userId, packetId) != null;
    }

    public ChatMessage findMsgById(String ownerId, String userId, String packetId) {
        if (TextUtils.isEmpty(packetId)) return null;
        try {
            return dao(ownerId, userId).queryBuilder().where().eq("packetId", packetId).queryForFirst();
        } catch (SQLException e) {
            LogUtils.e(TAG, "findMsgById", e);
            return null;
        }
    }

    public List<ChatMessage> getAllSameObjectIdMessages(String ownerId, String userId, String objectId) {
        if (TextUtils.isEmpty(objectId)) return Collections.emptyList();
        try {
            return dao(ownerId, userId).queryBuilder().where().eq("objectId", objectId).query();
        } catch (SQLException e) {
            LogUtils.e(TAG, "getAllSameObjectIdMessages", e);
            return Collections.emptyList();
        }
    }

    /** The newest shown message sent at or before the given time, or null. */
    public ChatMessage getLastChatMessage(String ownerId, String userId, long time) {
        try {
            QueryBuilder<ChatMessage, Integer> builder = dao(ownerId, userId).queryBuilder();
            builder.where().le("timeSend", (double) time).and().ne("type", TYPE_READ);
            builder.orderBy("timeSend", false);
            return builder.queryForFirst();
        } catch (SQLException e) {
            LogUtils.e(TAG, "getLastChatMessage", e);
            return null;
        }
    }

    public void deleteSingleChatMessage(String ownerId, String userId, String packetId) {
        try {
            Dao<ChatMessage, Integer> dao = dao(ownerId, userId);
            com.j256.ormlite.stmt.DeleteBuilder<ChatMessage, Integer> builder = dao.deleteBuilder();
            builder.where().eq("packetId", packetId);
            builder.delete();
        } catch (SQLException e) {
            LogUtils.e(TAG, "deleteSingleChatMessage", e);
        }
    }

    /** Drops the whole conversation's messages. */
    public void deleteMessageTable(String ownerId, String userId) {
        try {
            SQLiteHelper.getInstance().dropMessageTable(ownerId, userId);
        } catch (SQLException e) {
            LogUtils.e(TAG, "deleteMessageTable", e);
        }
    }

    private void update(String ownerId, String userId, String packetId, String column, Object value) {
        try {
            UpdateBuilder<ChatMessage, Integer> builder = dao(ownerId, userId).updateBuilder();
            builder.updateColumnValue(column, value);
            builder.where().eq("packetId", packetId);
            builder.update();
        } catch (SQLException e) {
            LogUtils.e(TAG, "update " + column, e);
        }
    }

    public void updateMessageState(String ownerId, String userId, String packetId, int state) {
        update(ownerId, userId, packetId, "messageState", state);
    }

    public void updateMessageContent(String ownerId, String userId, String packetId, String content) {
        update(ownerId, userId, packetId, "content", content);
    }

    public void updateMessageSenderAndObjectId(String ownerId, String userId, String packetId,
                                               String fromUserId, String fromUserName, String objectId) {
        try {
            UpdateBuilder<ChatMessage, Integer> builder = dao(ownerId, userId).updateBuilder();
            builder.updateColumnValue("fromUserId", fromUserId);
            builder.updateColumnValue("fromUserName", fromUserName);
            builder.updateColumnValue("objectId", objectId);
            builder.where().eq("packetId", packetId);
            builder.update();
        } catch (SQLException e) {
            LogUtils.e(TAG, "updateMessageSenderAndObjectId", e);
        }
    }

    /** Turns a recalled message into a tip: "name" recalled a message, sent by fromUserId. */
    public void updateMessageBack(String ownerId, String userId, String packetId, String name, String fromUserId) {
        try {
            UpdateBuilder<ChatMessage, Integer> builder = dao(ownerId, userId).updateBuilder();
            builder.updateColumnValue("type", TYPE_TIP);
            builder.updateColumnValue("content", name);
            builder.updateColumnValue("objectId", fromUserId);
            builder.where().eq("packetId", packetId);
            builder.update();
        } catch (SQLException e) {
            LogUtils.e(TAG, "updateMessageBack", e);
        }
    }

    /** Single chat: the peer read the message. */
    public void updateMessageRead(String ownerId, String userId, String packetId, boolean read) {
        update(ownerId, userId, packetId, "sendRead", read);
    }

    /** Group: the read count and time of a message, as counted from its receipts. */
    public void updateMessageRead(String ownerId, String userId, ChatMessage message) {
        try {
            UpdateBuilder<ChatMessage, Integer> builder = dao(ownerId, userId).updateBuilder();
            builder.updateColumnValue("readPersons", message.getReadPersons());
            builder.updateColumnValue("readTime", message.getReadTime());
            builder.updateColumnValue("sendRead", true);
            builder.where().eq("packetId", message.getPacketId());
            builder.update();
        } catch (SQLException e) {
            LogUtils.e(TAG, "updateMessageRead", e);
        }
    }

    /** Whether the read message is stored (and so was marked read). */
    public boolean updateReadMessage(String ownerId, String userId, String packetId) {
        return findMsgById(ownerId, userId, packetId) != null;
    }

    /** Whether this reader's receipt for the message is stored already. */
    public boolean checkRepeatRead(String ownerId, String roomJid, String fromUserId, String packetId) {
        try {
            return dao(ownerId, roomJid).queryBuilder().where().eq("type", TYPE_READ)
                    .and().eq("fromUserId", fromUserId).and().eq("content", packetId).countOf() > 0;
        } catch (SQLException e) {
            LogUtils.e(TAG, "checkRepeatRead", e);
            return false;
        }
    }

    /** How many members read the message (its stored receipts). */
    public int countReadPersons(String ownerId, String roomJid, String packetId) {
        try {
            return (int) dao(ownerId, roomJid).queryBuilder().where().eq("type", TYPE_READ)
                    .and().eq("content", packetId).countOf();
        } catch (SQLException e) {
            LogUtils.e(TAG, "countReadPersons", e);
            return 0;
        }
    }

    /** A roamed group message keeps the read count stored for it locally. */
    public void keepLocalGroupReadState(String ownerId, String roomJid, ChatMessage message) {
        ChatMessage local = findMsgById(ownerId, roomJid, message.getPacketId());
        if (local != null) {
            message.setReadPersons(Math.max(local.getReadPersons(), message.getReadPersons()));
            message.setReadTime(local.getReadTime());
        }
    }

    /** A secure-chat receipt: the messages listed in content (comma separated packetIds) arrived. */
    public void updateChatMessageReceiptStatus(String ownerId, String userId, String packetIds) {
        if (TextUtils.isEmpty(packetIds)) return;
        for (String packetId : packetIds.split(",")) {
            updateMessageState(ownerId, userId, packetId.trim(), 1);
        }
    }

    /** Renames a member's messages in a conversation. */
    public void updateNickName(String ownerId, String userId, String fromUserId, String nickName) {
        try {
            UpdateBuilder<ChatMessage, Integer> builder = dao(ownerId, userId).updateBuilder();
            builder.updateColumnValue("fromUserName", nickName);
            builder.where().eq("fromUserId", fromUserId);
            builder.update();
        } catch (SQLException e) {
            LogUtils.e(TAG, "updateNickName", e);
        }
    }

    /**
     * Marks a message readable. Content sent with isEncrypt set is end-to-end encrypted with keys
     * this client never received (it holds no key exchange), so such content stays as it came.
     */
    public void decrypt(boolean isGroup, ChatMessage message) {
        if (message != null && message.getIsEncrypt() == 0) {
            message.setDecrypted(true);
        }
    }

    /** A roamed message that was read on another device counts as read here too. */
    public void handlerRoamingSpecialMessage(ChatMessage message) {
        if (message.isMySend()) {
            message.setSendRead(true);
        }
    }
}
