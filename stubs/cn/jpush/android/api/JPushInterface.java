// Stand-in for JPush's JPushInterface (cn.jpush.android, not served by any registry). Never
// reaches a network and no pushes arrive. init() gives the device a registration id (a random id
// made once and kept in the app's preferences) and reports it to the app's JPushMessageReceivers
// (onRegister); the notification builder and debug flag are kept; onResume/onPause do nothing.
package cn.jpush.android.api;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.ActivityInfo;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import java.util.UUID;
import cn.jpush.android.service.JPushMessageReceiver;

public class JPushInterface {
    private static final String PREFS = "jpush_stand_in";
    private static final String KEY_REGISTRATION_ID = "registration_id";

    private static boolean debugMode;
    private static BasicPushNotificationBuilder defaultBuilder;

    private JPushInterface() {
    }

    public static void setDebugMode(boolean debug) {
        debugMode = debug;
    }

    public static void init(Context context) {
        Context app = context.getApplicationContext() != null ? context.getApplicationContext() : context;
        SharedPreferences prefs = app.getSharedPreferences(PREFS, Context.MODE_PRIVATE);
        String id = prefs.getString(KEY_REGISTRATION_ID, null);
        if (id == null) {
            id = UUID.randomUUID().toString().replace("-", "");
            prefs.edit().putString(KEY_REGISTRATION_ID, id).apply();
        }
        notifyRegistered(app, id);
    }

    /** Sends the registration id to each receiver of this package that is a JPushMessageReceiver. */
    private static void notifyRegistered(Context context, String id) {
        PackageInfo info;
        try {
            info = context.getPackageManager().getPackageInfo(context.getPackageName(), PackageManager.GET_RECEIVERS);
        } catch (PackageManager.NameNotFoundException e) {
            return;
        }
        if (info.receivers == null) return;
        for (ActivityInfo receiver : info.receivers) {
            try {
                Class<?> type = Class.forName(receiver.name, false, context.getClassLoader());
                if (!JPushMessageReceiver.class.isAssignableFrom(type)) continue;
            } catch (ClassNotFoundException e) {
                continue;
            }
            Intent intent = new Intent(JPushMessageReceiver.ACTION_REGISTRATION_ID)
                    .setClassName(context.getPackageName(), receiver.name)
                    .putExtra(JPushMessageReceiver.EXTRA_REGISTRATION_ID, id);
            context.sendBroadcast(intent);
        }
    }

    public static void setDefaultPushNotificationBuilder(BasicPushNotificationBuilder builder) {
        defaultBuilder = builder;
    }

    public static void onResume(Context context) {
    }

    public static void onPause(Context context) {
    }
}
