/*
 * Alerts the user once that the red-packet rain has begun. start() sends a start request only
 * while the static running flag is false. The first onStartCommand with network sets the flag and
 * calls notifyRedPacketStart. That method skips if the packet is already claimed; otherwise it
 * navigates to the rain screen in the foreground, or posts a notification whose tap broadcasts to
 * RedPacketRainReceiver. Later commands do nothing until onDestroy clears the flag.
 */
package com.welvarix.php.yahu.ui.service;

import android.app.Notification;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.graphics.BitmapFactory;
import android.os.IBinder;

import com.alibaba.android.arouter.launcher.ARouter;
import com.welvarix.commonlibrary.utils.AppUtils;
import com.welvarix.commonlibrary.utils.NetworkUtils;
import com.welvarix.php.yahu.data.source.interfaces.RedPacketDataSource;
import com.welvarix.php.yahu.data.source.remote.RedPacketRepository;
import com.welvarix.php.yahu.ui.base.BaseService;
import com.welvarix.php.yahu.ui.module.redpacket.RedPacketActivity;
import com.welvarix.php.yahu.ui.receiver.RedPacketRainReceiver;
import com.welvarix.php.yahu.utils.GLogger;
import com.welvarix.yahu.R;

public class RedPacketRainService extends BaseService {
    public Context appContext;
    public RedPacketDataSource dataSource;
    /**
     * Static so start and stop can read it without an instance.
     */
    public static boolean running;

    private void showNotification(String title, String content, PendingIntent pendingIntent) {
        NotificationManager notificationManager = (NotificationManager) appContext.getSystemService(Context.NOTIFICATION_SERVICE);
        Notification.Builder builder = new Notification.Builder(appContext);
        builder.setLargeIcon(BitmapFactory.decodeResource(appContext.getResources(), R.mipmap.ic_launcher))
                .setSmallIcon(R.mipmap.ic_launcher)
                .setContentTitle(title)
                .setContentText(content)
                .setContentIntent(pendingIntent)
                .setWhen(System.currentTimeMillis())
                .setAutoCancel(true)
                .setDefaults(Notification.DEFAULT_ALL);

        builder.setPriority(Notification.PRIORITY_MAX);
        builder.setVisibility(Notification.VISIBILITY_PUBLIC);
        // Id 0 replaces any earlier notification with that id from this app, including one posted
        // by RedPacketRainLoopService.
        notificationManager.notify(0, builder.build());
    }

    public static void start(Context context) {
        if (context != null) {
            // running is set only inside onStartCommand, so calls made before it runs still send
            // requests. onStartCommand's own check then keeps notifyRedPacketStart to one call.
            if (!running) {
                context.startService(new Intent(context, RedPacketRainService.class));
            }
        }
    }

    public static void stop(Context context) {
        if (context != null) {
            // While running is false, for example when there was no network at start, no stop
            // request is sent even if the service exists.
            if (running) {
                context.stopService(new Intent(context, RedPacketRainService.class));
            }
        }
    }

    public final void notifyRedPacketStart() {
        if (!dataSource.isRedPacketClaimed()) {
            if (AppUtils.isAppForeground()) {
                ARouter.getInstance().build("/preferential/redPacket/rain").navigation();
            } else {
                Intent intent = new Intent(appContext, RedPacketRainReceiver.class);
                intent.setAction(RedPacketActivity.class.getName());
                // This is false here, because the enclosing check just found isRedPacketClaimed
                // false, unless the state changed between the two calls. The receiver then opens
                // the rain screen.
                intent.putExtra("RedPacketRainProgressingStatus", dataSource.isRedPacketClaimed());
                PendingIntent pendingIntent = PendingIntent.getBroadcast(appContext, 0, intent, PendingIntent.FLAG_UPDATE_CURRENT);
                // The title comes from the app_name resource of the com.lihang R class, not this
                // module's R.
                String title = appContext.getString(com.lihang.R.string.app_name);
                String content = appContext.getString(R.string.activity_started_hint);
                showNotification(title, content, pendingIntent);
            }
        } else {
            GLogger.logVerbose("RedPacketRainLoopService", "已进入红包雨界面");
        }
    }

    @Override
    public IBinder onBind(Intent intent) {
        throw new UnsupportedOperationException();
    }

    @Override
    public void onCreate() {
        super.onCreate();

        appContext = getApplicationContext();
        dataSource = new RedPacketRepository();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Clearing the flag lets a later start() and onStartCommand notify again.
        running = false;
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        // Without network, running stays false, so a later start command can still notify.
        if (NetworkUtils.isConnected(appContext)) {
            if (!running) {
                running = true;
                notifyRedPacketStart();
            }
        }
        return START_STICKY_COMPATIBILITY;
    }
}
