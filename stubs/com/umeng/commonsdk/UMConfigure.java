// Stand-in for Umeng's UMConfigure (com.umeng, not served by any registry): keeps the app key,
// channel and log switch. Nothing is sent anywhere; with logging on, the Umeng stand-ins write
// what they are given to the device log.
package com.umeng.commonsdk;

import android.content.Context;

public class UMConfigure {
    public static final int DEVICE_TYPE_PHONE = 1;
    public static final int DEVICE_TYPE_BOX = 2;

    private static volatile boolean logEnabled;
    private static volatile String appKey;
    private static volatile String channel;

    private UMConfigure() {
    }

    public static void init(Context context, String appKey, String channel, int deviceType, String pushSecret) {
        UMConfigure.appKey = appKey;
        UMConfigure.channel = channel;
        log("init appKey=" + appKey + " channel=" + channel + " deviceType=" + deviceType);
    }

    public static void setLogEnabled(boolean enabled) {
        logEnabled = enabled;
    }

    public static boolean isLogEnabled() {
        return logEnabled;
    }

    /** Writes to the device log when logging is on. */
    public static void log(String message) {
        if (logEnabled) android.util.Log.d("Umeng", message);
    }
}
