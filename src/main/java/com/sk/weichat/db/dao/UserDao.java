package com.sk.weichat.db.dao;

import com.sk.weichat.bean.User;
import com.sk.weichat.storeage.UserStorage;

/** Users as last fetched from the server, kept per user id (UserStorage's user cache). */
public class UserDao {
    private static final String TAG = "UserDao";
    private static volatile UserDao instance;

    public static UserDao getInstance() {
        if (instance == null) {
            synchronized (UserDao.class) {
                if (instance == null) instance = new UserDao();
            }
        }
        return instance;
    }

    private UserDao() {
    }

    public User getUserByUserId(String userId) {
        return UserStorage.getStorage().getCachedUser(userId);
    }

    /** Keeps the user; false when it has no id. */
    public boolean updateByUser(User user) {
        if (user == null || user.getUserId() == null) {
            return false;
        }
        UserStorage.getStorage().saveCachedUser(user);
        return true;
    }
}
