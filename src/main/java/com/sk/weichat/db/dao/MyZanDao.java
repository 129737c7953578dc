/*
 * Stores the likes and comments on the user's moments as MyZan rows. A caller can check by
 * systemid whether an entry is already stored before addZan, count the user's unread rows, and
 * remove one user's like on a given author's moments. SQL errors are turned into false, zero or
 * nothing after logging.
 */
package com.sk.weichat.db.dao;

import com.j256.ormlite.dao.Dao;
import com.j256.ormlite.stmt.DeleteBuilder;
import com.sk.weichat.bean.MyZan;
import com.sk.weichat.db.SQLiteHelper;
import com.sk.weichat.util.LogUtils;

import java.sql.SQLException;

/** Likes and comments on the logged user's moments, until read. */
public class MyZanDao {
    private static final String TAG = "MyZanDao";
    private static volatile MyZanDao instance;

    public static MyZanDao getInstance() {
        if (instance == null) {
            synchronized (MyZanDao.class) {
                if (instance == null) instance = new MyZanDao();
            }
        }
        return instance;
    }

    private MyZanDao() {
    }

    private Dao<MyZan, Integer> dao() throws SQLException {
        return SQLiteHelper.getInstance().getDao(MyZan.class);
    }

    public boolean hasSameZan(String systemid) {
        try {
            // Any count above zero means a row with this systemid is stored, and an error reports
            // false.
            return dao().queryBuilder().where().eq("systemid", systemid).countOf() > 0;
        } catch (SQLException e) {
            LogUtils.e(TAG, "hasSameZan", e);
            return false;
        }
    }

    public boolean addZan(MyZan zan) {
        try {
            // create returns the number of rows inserted, so exactly one means success.
            return dao().create(zan) == 1;
        } catch (SQLException e) {
            LogUtils.e(TAG, "addZan", e);
            return false;
        }
    }

    /** Removes the like (huiFu "101") one user gave on a moment of circleUserId. */
    public void deleteZanOlnyPraise(String loginUserId, String fromUserId, String circleUserId) {
        try {
            DeleteBuilder<MyZan, Integer> builder = dao().deleteBuilder();
            builder.where().eq("loginUserId", loginUserId).and().eq("fromUserId", fromUserId)
                    .and().eq("circleUserId", circleUserId).and().eq("huiFu", "101");
            builder.delete();
        } catch (SQLException e) {
            LogUtils.e(TAG, "deleteZanOlnyPraise", e);
        }
    }

    /** The number of unread entries of the user. */
    public int getZanSize(String loginUserId) {
        try {
            // Unread means zanbooleanyidu equals 0, and the long count is cast to int.
            return (int) dao().queryBuilder().where().eq("loginUserId", loginUserId).and()
                    .eq("zanbooleanyidu", 0).countOf();
        } catch (SQLException e) {
            LogUtils.e(TAG, "getZanSize", e);
            return 0;
        }
    }
}
