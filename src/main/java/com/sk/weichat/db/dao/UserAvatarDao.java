package com.sk.weichat.db.dao;

import com.sk.weichat.util.AppUtils;
import com.sk.weichat.util.PreferenceUtils;

/** When each user's avatar last changed: the version key of the cached avatar images. */
public class UserAvatarDao {
    private static final String TAG = "UserAvatarDao";
    private static volatile UserAvatarDao instance;

    public static UserAvatarDao getInstance() {
        if (instance == null) {
            synchronized (UserAvatarDao.class) {
                if (instance == null) instance = new UserAvatarDao();
            }
        }
        return instance;
    }

    private UserAvatarDao() {
    }

    private static final String KEY = "avatar_update_time";

    /** The stored version of the user's avatar; empty until one is recorded. */
    public String getUpdateTime(String userId) {
        String time = PreferenceUtils.getString(AppUtils.getContext(), KEY + userId, "");
        return time == null ? "" : time;
    }
}
