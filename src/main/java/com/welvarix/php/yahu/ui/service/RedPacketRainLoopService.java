/*
 * Polls red-packet state on a shared timer while the network was up at start, and alerts the user
 * when the rain is ready. All state is static: the timer, application context, data source and
 * running flag, so the TimerTask and showNotification reach them without an instance. onCreate
 * must fill appContext and dataSource before the first tick. Each tick checks the availability,
 * claimed, grabbing and ready states in turn. It then navigates to the rain screen in the
 * foreground, or posts a notification whose tap broadcasts to RedPacketRainReceiver.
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
import com.welvarix.php.yahu.ui.module.usercenter.login.LoginActivity;
import com.welvarix.php.yahu.ui.receiver.RedPacketRainReceiver;
import com.welvarix.php.yahu.utils.GLogger;
import com.welvarix.yahu.R;

import java.util.Timer;
import java.util.TimerTask;

public class RedPacketRainLoopService extends BaseService {
    public static Timer timer = new Timer();
    public static Context appContext;
    public static RedPacketDataSource dataSource;
    /**
     * This is the poll period in seconds. scheduleCheck multiplies it by 1000, so 15 gives a
     * period of 15000 ms.
     */
    public static int intervalSeconds = 15;
    public static boolean running;

    public RedPacketRainLoopService() {
        // The flag is static, so every new instance resets it for the whole process.
        running = false;
    }

    public static Context getAppContext() {
        return RedPacketRainLoopService.appContext;
    }

    public static RedPacketDataSource getDataSource() {
        return RedPacketRainLoopService.dataSource;
    }

    public static void showNotification(String title, String content, PendingIntent pendingIntent) {
        // Reads the static appContext, so calling this before any onCreate has set it throws
        // NullPointerException.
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
        // Fixed id 0, so each notification replaces the previous one with that id instead of
        // stacking.
        notificationManager.notify(0, builder.build());
    }

    public void scheduleCheck() {
        // onDestroy always leaves a fresh Timer, so this only covers the field being set to null
        // elsewhere.
        if (timer == null) {
            timer = new Timer();
        }

        // Running is set as soon as the task is scheduled. After that, onStartCommand stops
        // scheduling further tasks onto the timer.
        running = true;
        // A delay of 0 runs the first check at once. Later checks repeat with a fixed delay of
        // intervalSeconds times 1000 ms on the timer's single thread.
        timer.schedule(new TimerTask() {
            @Override
            public synchronized void run() {
                // Order matters: an unavailable packet ends the tick first, then an already
                // claimed one, and only after that do grabbing and ready pick an action.
                if (!getDataSource().isRedPacketAvailable()) {
                    GLogger.logVerbose("RedPacketRainLoopService", "已结束 or 未开始");
                    return;
                }

                if (getDataSource().isRedPacketClaimed()) {
                    GLogger.logVerbose("RedPacketRainLoopService", "已进入红包雨界面");
                    return;
                }

                // Grabbing with ready false only logs. Not grabbing falls to the login
                // notification below.
                if (getDataSource().isRedPacketGrabbing()) {
                    if (getDataSource().isRedPacketReady()) {
                        if (AppUtils.isAppForeground()) {
                            // 应该要尝试自动进入红包雨界面
                            ARouter.getInstance().build("/preferential/redPacket/rain").navigation();
                        } else {
                            // The action is RedPacketActivity's class name and no progressing
                            // extra is set, so the receiver reads false and opens the rain screen.
                            Intent intent = new Intent(getAppContext(), RedPacketRainReceiver.class);
                            intent.setAction(RedPacketActivity.class.getName());
                            // Request code 0 with FLAG_UPDATE_CURRENT reuses one PendingIntent per
                            // distinct action and updates its extras.
                            RedPacketRainLoopService.showNotification("示例应用", "红包雨活动开始啦，快快点击加入！",
                                    PendingIntent.getBroadcast(getAppContext(), 0, intent, PendingIntent.FLAG_UPDATE_CURRENT));
                        }
                    } else {
                        GLogger.logVerbose("RedPacketRainLoopService", "开始 => 已登录 => 不符合参加条件");
                    }
                } else {
                    Intent intent = new Intent(getAppContext(), RedPacketRainReceiver.class);
                    // With the LoginActivity action, the receiver opens login with the flags that
                    // lead on to the rain screen.
                    intent.setAction(LoginActivity.class.getName());
                    RedPacketRainLoopService.showNotification("示例应用", "红包雨活动开始啦，快快点击登录加入！",
                            PendingIntent.getBroadcast(getAppContext(), 0, intent, PendingIntent.FLAG_UPDATE_CURRENT));
                }
            }
        }, 0, intervalSeconds * 1000);
    }

    @Override
    public IBinder onBind(Intent intent) {
        // Only started, never bound: bind requests throw.
        throw new UnsupportedOperationException();
    }

    @Override
    public void onCreate() {
        super.onCreate();

        appContext = getApplicationContext();
        // Written to statics, so each new instance replaces what earlier ones stored.
        dataSource = new RedPacketRepository();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        running = false;

        // A cancelled Timer accepts no new tasks, hence the replacement that scheduleCheck will
        // use on the next start.
        timer.cancel();
        timer = new Timer();
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        // Without network nothing is scheduled and running keeps its value, so a later start
        // command can try again.
        if (NetworkUtils.isConnected(appContext)) {
            if (!running) {
                scheduleCheck();
            }
        }
        // Asks for a sticky restart without the guarantee that onStartCommand runs again after the
        // process is killed.
        return START_STICKY_COMPATIBILITY;
    }
}
