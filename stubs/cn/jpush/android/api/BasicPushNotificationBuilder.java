// Stand-in for JPush (cn.jpush.android, not served by any registry): how push notifications look
// (icon, flags, defaults). Kept by JPushInterface; no pushes arrive to use it.
package cn.jpush.android.api;

import android.content.Context;

public class BasicPushNotificationBuilder {
    public int statusBarDrawable;
    public int notificationFlags;
    public int notificationDefaults;

    public BasicPushNotificationBuilder(Context context) {
    }
}
