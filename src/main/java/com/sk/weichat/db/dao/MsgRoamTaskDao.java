/*
 * Stores each conversation's history gaps as rows keyed by owner and peer user, each with a taskId
 * and an end time. Callers create a task, read the newest one by descending taskId, update its end
 * time, and delete it by owner, user and taskId. Every method logs and swallows SQLException, and
 * the lookup returns null when that happens.
 */
package com.sk.weichat.db.dao;

import com.j256.ormlite.dao.Dao;
import com.j256.ormlite.stmt.DeleteBuilder;
import com.j256.ormlite.stmt.QueryBuilder;
import com.j256.ormlite.stmt.UpdateBuilder;
import com.sk.weichat.bean.MsgRoamTask;
import com.sk.weichat.db.SQLiteHelper;
import com.sk.weichat.util.LogUtils;

import java.sql.SQLException;

/** The history gaps of a conversation still to be fetched from the server. */
public class MsgRoamTaskDao {
    private static final String TAG = "MsgRoamTaskDao";
    private static volatile MsgRoamTaskDao instance;

    public static MsgRoamTaskDao getInstance() {
        if (instance == null) {
            synchronized (MsgRoamTaskDao.class) {
                if (instance == null) instance = new MsgRoamTaskDao();
            }
        }
        return instance;
    }

    private MsgRoamTaskDao() {
    }

    /**
     * Fetches the DAO from the shared SQLiteHelper on each call instead of caching it.
     */
    private Dao<MsgRoamTask, Integer> dao() throws SQLException {
        return SQLiteHelper.getInstance().getDao(MsgRoamTask.class);
    }

    public void createMsgRoamTask(MsgRoamTask task) {
        try {
            dao().create(task);
        } catch (SQLException e) {
            LogUtils.e(TAG, "createMsgRoamTask", e);
        }
    }

    /** The newest task of the conversation, or null. */
    public MsgRoamTask getFriendLastMsgRoamTask(String ownerId, String userId) {
        try {
            QueryBuilder<MsgRoamTask, Integer> builder = dao().queryBuilder();
            builder.where().eq("ownerId", ownerId).and().eq("userId", userId);
            // Sorting taskId in descending order makes queryForFirst return the highest taskId;
            // for example, of tasks 3, 7 and 5 it returns 7.
            builder.orderBy("taskId", false);
            return builder.queryForFirst();
        } catch (SQLException e) {
            LogUtils.e(TAG, "getFriendLastMsgRoamTask", e);
            return null;
        }
    }

    public void updateMsgRoamTaskEndTime(String ownerId, String userId, long taskId, long endTime) {
        try {
            UpdateBuilder<MsgRoamTask, Integer> builder = dao().updateBuilder();
            builder.updateColumnValue("endTime", endTime);
            // All three keys must match, so only that one task of this conversation changes, and
            // no match updates nothing.
            builder.where().eq("ownerId", ownerId).and().eq("userId", userId).and().eq("taskId", taskId);
            builder.update();
        } catch (SQLException e) {
            LogUtils.e(TAG, "updateMsgRoamTaskEndTime", e);
        }
    }

    public void deleteMsgRoamTask(String ownerId, String userId, long taskId) {
        try {
            DeleteBuilder<MsgRoamTask, Integer> builder = dao().deleteBuilder();
            // Uses the same three-key filter as the update, so deleting a task that is not there
            // does nothing.
            builder.where().eq("ownerId", ownerId).and().eq("userId", userId).and().eq("taskId", taskId);
            builder.delete();
        } catch (SQLException e) {
            LogUtils.e(TAG, "deleteMsgRoamTask", e);
        }
    }
}
