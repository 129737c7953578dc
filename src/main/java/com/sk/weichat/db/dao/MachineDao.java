package com.sk.weichat.db.dao;

import com.sk.weichat.storeage.UserStorage;
import com.sk.weichat.util.AppUtils;
import com.sk.weichat.util.PreferenceUtils;

/** The logged user's devices that are online, as the server last reported them. */
public class MachineDao {
    private static final String TAG = "MachineDao";
    private static volatile MachineDao instance;

    public static MachineDao getInstance() {
        if (instance == null) {
            synchronized (MachineDao.class) {
                if (instance == null) instance = new MachineDao();
            }
        }
        return instance;
    }

    private MachineDao() {
    }

    private static final String KEY = "online_devices";

    /** Keeps the server's comma-separated list of the user's online devices (resources). */
    public void changeDevice(String resources) {
        PreferenceUtils.putString(AppUtils.getContext(), KEY + UserStorage.getStorage().getUserId(), resources);
    }
}
