/*
 * Tracks whether the app is in the foreground by counting started activities, and tells
 * CoreManager when the app moves between foreground and background. register installs one
 * process-wide observer, which isForeground reads. The first start after a background period marks
 * the app foreground, calls CoreManager.appForeground and requests the server time off the main
 * thread. A stop that drops the count to zero, while AppUtils also reports the app not in front,
 * posts a delayed check on the main looper. That check marks the app background only if no
 * activity started in the meantime. Destroying the last resumed activity releases CoreManager.
 */
package com.sk.weichat;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.Application;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;

import com.blankj.utilcode.util.AppUtils;
import com.sk.weichat.bean.event.MessageEventBG;
import com.sk.weichat.event.EventBus;
import com.sk.weichat.net.repository.AppRepository;
import com.sk.weichat.ui.base.CoreManager;
import com.sk.weichat.util.LogUtils;

import io.reactivex.rxjava3.schedulers.Schedulers;

import java.util.concurrent.atomic.AtomicBoolean;
import java.util.concurrent.atomic.AtomicInteger;

public class AppLifecycleObserver implements Application.ActivityLifecycleCallbacks {
    private static final String TAG = "AppLifecycleObserver";
    /**
     * Main-looper handler, so the delayed background check runs on the thread that delivers the
     * lifecycle callbacks and reads the same count and flag.
     */
    private final Handler handler = new Handler(Looper.getMainLooper());
    /**
     * Last posted background check; it is cleared on the next foreground transition.
     */
    private Runnable backgroundRunnable;
    /**
     * Delay in milliseconds. For example, a stop at 0 and a start at 500 leave the count at 1, so
     * the check that runs at 2000 does nothing.
     */
    private static final long BACKGROUND_DELAY = 2000L;
    private static volatile AppLifecycleObserver INSTANCE;

    // 使用原子操作保证线程安全
    private static final AtomicBoolean REGISTERED = new AtomicBoolean(false);
    /**
     * Number of activities between onStart and onStop. For example, A starts (1), B starts (2),
     * then A stops (1).
     */
    private final AtomicInteger activityCount = new AtomicInteger(0);
    private boolean isAppForeground = false;
    private Activity currentActivity;
    private boolean isChangingConfigurations = false;

    /**
     * Returns false until register has run.
     */
    public static boolean isForeground() {
        return INSTANCE != null && INSTANCE.isAppInForeground();
    }

    /**
     * Fast path on the atomic flag, then a re-check under the class lock, so concurrent callers
     * register only one observer. A null application returns without doing anything.
     */
    public static void register(Application application) {
        if (application == null || REGISTERED.get()) return;

        synchronized (AppLifecycleObserver.class) {
            if (!REGISTERED.get()) {
                AppLifecycleObserver observer = new AppLifecycleObserver();
                application.registerActivityLifecycleCallbacks(observer);
                INSTANCE = observer;
                REGISTERED.set(true);
                LogUtils.d(TAG, "AppLifecycleObserver registered");
            }
        }
    }

    public int getActivityCount() {
        return activityCount.get();
    }

    public Activity getCurrentActivity() {
        return currentActivity;
    }

    @Override
    public void onActivityStarted(Activity activity) {
        int count = activityCount.incrementAndGet();
        LogUtils.d(TAG, "Activity started, count: " + count);

        // Only the transition out of background does the handling; further starts only raise the
        // count.
        if (!isAppForeground) {
            isAppForeground = true;
            // A check still pending while the app is marked foreground is not cancelled here. It
            // finds the count above zero when it runs and exits.
            if (backgroundRunnable != null) {
                handler.removeCallbacks(backgroundRunnable);
                backgroundRunnable = null;
            }
            LogUtils.d(TAG, "应用回到前台");
            LogUtils.e(TAG, "程序已到前台,检查XMPP是否验证");
            handleAppForeground(activity);
        }
    }

    @Override
    public void onActivityStopped(Activity activity) {
        int count = activityCount.decrementAndGet();

        // 防御：避免计数出现负数
        if (count < 0) {
            activityCount.set(0);
            count = 0;
        }

        LogUtils.d(TAG, "Activity stopped, count: " + count);
        isChangingConfigurations = activity.isChangingConfigurations();

        // No check is posted if AppUtils still reports the app as foreground, or if it is already
        // marked background.
        if (count <= 0 && isAppForeground && !AppUtils.isAppForeground()) {
            // 延迟确认进入后台，期间若有页面重新启动则不视为进入后台
            backgroundRunnable = () -> {
                // Re-checked at run time, because an activity may have started during the delay.
                if (activityCount.get() <= 0 && isAppForeground) {
                    isAppForeground = false;
                    LogUtils.d(TAG, "应用确认进入后台");
                    handleAppBackground(activity);
                }
            };
            handler.postDelayed(backgroundRunnable, BACKGROUND_DELAY);
        }
    }

    /**
     * Moves CoreManager to background mode with appBackstage(false). Exceptions are logged and
     * swallowed, so the lifecycle callback never throws.
     */
    private void handleAppBackground(Activity activity) {
        try {
            CoreManager manager = CoreManager.getInstance();
            LogUtils.d(TAG, "应用进入后台, 服务状态: " + manager.isServiceReady());
            manager.appBackstage(false);

        } catch (Exception e) {
            LogUtils.e(TAG, "处理后台切换异常", e);
        }
    }

    @SuppressLint("CheckResult")
    private void handleAppForeground(Activity activity) {
        try {
            CoreManager manager = CoreManager.getInstance();
            manager.appForeground();
            LogUtils.d(TAG, "前台处理完成，服务状态: " + manager.isServiceReady());

        } catch (Exception e) {
            LogUtils.e(TAG, "处理前台切换异常", e);
            // Skips the time request when the foreground handling failed.
            return;
        }

        // The result is ignored and errors are only logged. The outer catch covers a synchronous
        // throw while building the request.
        try {
            // 异步获取服务器时间
            AppRepository.getServerTime()
                    .subscribeOn(Schedulers.io())
                    .subscribe(result -> {
                    }, error -> LogUtils.e(TAG, "前台时间校准失败", error));
        } catch (Exception ignored) {}
    }

    @Override
    public void onActivityResumed(Activity activity) {
        // Used by onActivityDestroyed to tell whether the activity being destroyed was the last
        // resumed one.
        currentActivity = activity;
    }

    @Override
    public void onActivityCreated(Activity activity, Bundle savedInstanceState) {}

    @Override
    public void onActivityDestroyed(Activity activity) {
        // CoreManager is destroyed only when no activity is started and the destroyed activity is
        // the last one resumed and is not being recreated for a configuration change.
        if (activityCount.get() == 0 && activity == currentActivity
                && !activity.isChangingConfigurations()) {
            try {
                CoreManager.destroyInstance();
            } catch (Exception ignored) {}
        }
        // Cleared so that getCurrentActivity does not return a destroyed activity.
        if (activity == currentActivity) {
            currentActivity = null;
        }
    }

    @Override
    public void onActivityPaused(Activity activity) {}

    @Override
    public void onActivitySaveInstanceState(Activity activity, Bundle outState) {}

    // Public API
    public boolean isAppInForeground() { return isAppForeground; }
    public boolean isChangingConfigurations() { return isChangingConfigurations; }

    /**
     * Posts a MessageEventBG built with false and the given flag on the default bus.
     * triggerForegroundEvent posts one built with true and false.
     */
    public void triggerBackgroundEvent(boolean isChangingConfiguration) {
        EventBus.getDefault().post(new MessageEventBG(false, isChangingConfiguration));
    }

    public void triggerForegroundEvent() {
        EventBus.getDefault().post(new MessageEventBG(true, false));
    }
}
