/*
 * Keeps each owner's friend labels in the local database through one shared instance. refreshLabel
 * deletes the owner's rows and then inserts the given list, so the table holds the last list
 * passed in.
 */
package com.sk.weichat.db.dao;

import com.j256.ormlite.dao.Dao;
import com.j256.ormlite.stmt.DeleteBuilder;
import com.sk.weichat.bean.Label;
import com.sk.weichat.db.SQLiteHelper;
import com.sk.weichat.util.LogUtils;

import java.sql.SQLException;
import java.util.List;

/** The friend labels of the logged user. */
public class LabelDao {
    private static final String TAG = "LabelDao";
    private static volatile LabelDao instance;

    public static LabelDao getInstance() {
        if (instance == null) {
            synchronized (LabelDao.class) {
                if (instance == null) instance = new LabelDao();
            }
        }
        return instance;
    }

    private LabelDao() {
    }

    private Dao<Label, Integer> dao() throws SQLException {
        return SQLiteHelper.getInstance().getDao(Label.class);
    }

    /** Replaces the user's stored labels with the server's list. */
    public void refreshLabel(String ownerId, List<Label> labels) {
        try {
            DeleteBuilder<Label, Integer> builder = dao().deleteBuilder();
            // Deleting first keeps labels that are missing from the new list from lingering, and a
            // null list leaves the owner with no labels.
            builder.where().eq("userId", ownerId);
            builder.delete();
            if (labels != null) {
                for (Label label : labels) {
                    // Each label is stamped with the owner so the next refresh's delete finds it.
                    label.setUserId(ownerId);
                    dao().create(label);
                }
            }
        } catch (SQLException e) {
            // Errors are logged and swallowed, so callers get no sign of failure.
            LogUtils.e(TAG, "refreshLabel", e);
        }
    }
}
