/*
 * Writes new-friend entries for the logged user. addFriendOperating builds a NewFriendMessage
 * owned by the current user id, sets the friend's id, name and remark name, stamps the current
 * time, and inserts it. It returns whether exactly one row was written.
 */
package com.sk.weichat.db.dao;

import com.j256.ormlite.dao.Dao;
import com.sk.weichat.bean.message.NewFriendMessage;
import com.sk.weichat.db.SQLiteHelper;
import com.sk.weichat.storeage.UserStorage;
import com.sk.weichat.util.LogUtils;
import com.sk.weichat.util.TimeUtils;

import java.sql.SQLException;

/** The new-friend list of the logged user. */
public class NewFriendDao {
    private static final String TAG = "NewFriendDao";
    private static volatile NewFriendDao instance;

    public static NewFriendDao getInstance() {
        if (instance == null) {
            synchronized (NewFriendDao.class) {
                if (instance == null) instance = new NewFriendDao();
            }
        }
        return instance;
    }

    private NewFriendDao() {
    }

    private Dao<NewFriendMessage, Integer> dao() throws SQLException {
        return SQLiteHelper.getInstance().getDao(NewFriendMessage.class);
    }

    /** Records that a user became a friend (a matched contact), under its names; true when stored. */
    public boolean addFriendOperating(String toUserId, String toUserName, String toRemarkName) {
        NewFriendMessage message = new NewFriendMessage();
        // The owner comes from UserStorage and not from a parameter, so the entry belongs to
        // whoever is logged in at call time.
        message.setOwnerId(UserStorage.getStorage().getUserId());
        message.setToUserId(toUserId);
        message.setToUserName(toUserName);
        message.setToRemarkName(toRemarkName);
        message.setTimeSend(TimeUtils.sk_time_current_time());
        try {
            return dao().create(message) == 1;
        } catch (SQLException e) {
            LogUtils.e(TAG, "addFriendOperating", e);
            // An SQL error is logged and reported as false.
            return false;
        }
    }
}
