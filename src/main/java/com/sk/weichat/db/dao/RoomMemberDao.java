/*
 * Keeps room members as rows found by roomId and userId, each with its own _id. Reads return an
 * empty list or null instead of throwing. saveSingleRoomMember looks up the existing row first, so
 * saving the same user twice keeps one row. Role changes and deletions target rows by room and
 * user, or by room alone, and every SQLException is logged and swallowed.
 */
package com.sk.weichat.db.dao;

import android.text.TextUtils;

import com.j256.ormlite.dao.Dao;
import com.j256.ormlite.stmt.DeleteBuilder;
import com.j256.ormlite.stmt.UpdateBuilder;
import com.sk.weichat.bean.Friend;
import com.sk.weichat.bean.RoomMember;
import com.sk.weichat.db.SQLiteHelper;
import com.sk.weichat.util.LogUtils;

import java.sql.SQLException;
import java.util.Collections;
import java.util.List;

/** The members of each room, as kept locally. */
public class RoomMemberDao {
    private static final String TAG = "RoomMemberDao";
    private static volatile RoomMemberDao instance;

    public static RoomMemberDao getInstance() {
        if (instance == null) {
            synchronized (RoomMemberDao.class) {
                if (instance == null) instance = new RoomMemberDao();
            }
        }
        return instance;
    }

    private RoomMemberDao() {
    }

    private Dao<RoomMember, Integer> dao() throws SQLException {
        return SQLiteHelper.getInstance().getDao(RoomMember.class);
    }

    public List<RoomMember> getRoomMember(String roomId) {
        try {
            // On error this returns an empty immutable list, which callers can iterate but cannot
            // add to.
            return dao().queryBuilder().where().eq("roomId", roomId).query();
        } catch (SQLException e) {
            LogUtils.e(TAG, "getRoomMember", e);
            return Collections.emptyList();
        }
    }

    public RoomMember getSingleRoomMember(String roomId, String userId) {
        // An empty or null id skips the query and yields null.
        if (TextUtils.isEmpty(roomId) || TextUtils.isEmpty(userId)) return null;
        try {
            return dao().queryBuilder().where().eq("roomId", roomId).and().eq("userId", userId).queryForFirst();
        } catch (SQLException e) {
            LogUtils.e(TAG, "getSingleRoomMember", e);
            return null;
        }
    }

    /** Inserts the member, or replaces the stored row of the same room and user. */
    public void saveSingleRoomMember(String roomId, RoomMember member) {
        try {
            // The room id is set before the lookup and the write, so the stored row carries it
            // even when the member arrived without one.
            member.setRoomId(roomId);
            RoomMember local = getSingleRoomMember(roomId, member.getUserId());
            if (local != null) {
                // Copying the stored _id makes update overwrite that row instead of inserting a
                // second one; for example, saving user 42 in room A twice leaves one row.
                member.set_id(local.get_id());
                dao().update(member);
            } else {
                dao().create(member);
            }
        } catch (SQLException e) {
            LogUtils.e(TAG, "saveSingleRoomMember", e);
        }
    }

    public void updateRoomMemberRole(String roomId, String userId, int role) {
        try {
            UpdateBuilder<RoomMember, Integer> builder = dao().updateBuilder();
            // Only the role column changes, and a user who is not in the room updates nothing.
            builder.updateColumnValue("role", role);
            builder.where().eq("roomId", roomId).and().eq("userId", userId);
            builder.update();
        } catch (SQLException e) {
            LogUtils.e(TAG, "updateRoomMemberRole", e);
        }
    }

    public void deleteRoomMember(String roomId, String userId) {
        try {
            DeleteBuilder<RoomMember, Integer> builder = dao().deleteBuilder();
            builder.where().eq("roomId", roomId).and().eq("userId", userId);
            builder.delete();
        } catch (SQLException e) {
            LogUtils.e(TAG, "deleteRoomMember", e);
        }
    }

    /** Drops every member row of the room. */
    public void deleteRoomMemberTable(String roomId) {
        try {
            DeleteBuilder<RoomMember, Integer> builder = dao().deleteBuilder();
            builder.where().eq("roomId", roomId);
            builder.delete();
        } catch (SQLException e) {
            LogUtils.e(TAG, "deleteRoomMemberTable", e);
        }
    }

    /** The first member of the room whose name contains the text, or null. */
    public RoomMember searchMemberContains(Friend room, String text) {
        // Scans the room's rows in query order, so when several match, the first one returned
        // wins; a query error gives an empty list and so null.
        for (RoomMember member : getRoomMember(room.getRoomId())) {
            // Checks the user name first and then the card name, each as a case-sensitive
            // substring match, and skips null names.
            if ((member.getUserName() != null && member.getUserName().contains(text))
                    || (member.getCardName() != null && member.getCardName().contains(text))) {
                return member;
            }
        }
        return null;
    }
}
