/*
 * Runs one-time app startup, and only in the main process. Router setup always runs; library
 * configuration runs only when the Application is a QYApp. Two AtomicBooleans make each stage run
 * at most once, even if init is called repeatedly or from several threads. initOnActivityCreate
 * runs init before injecting router arguments into an activity and an optional target.
 */
package com.welvarix.php.yahu.startup;

import android.app.Activity;
import android.app.Application;

import com.norvonor.runtime.QYApp;
import com.norvonor.runtime.components.router.RouterManager;

import java.util.concurrent.atomic.AtomicBoolean;

/**
 * 启动引导工具类.
 */
public final class AppStartup {
    public static final AtomicBoolean baseInitialized = new AtomicBoolean(false);
    public static final AtomicBoolean appInitialized = new AtomicBoolean(false);

    public static void init(Application application) {
        if (!AppProcessUtils.isMainProcess(application)) {
            return;
        }
        if (!(application instanceof QYApp)) {
            initBaseComponents(application);
            return;
        }
        QYApp qyApp = (QYApp) application;
        initBaseComponents(application);
        initApp(qyApp);
    }

    public static void initBaseComponents(Application application) {
        // compareAndSet lets exactly one caller flip the flag and go on; every later caller
        // returns at once.
        if (!baseInitialized.compareAndSet(false, true)) {
            return;
        }
        if (application instanceof QYApp) {
            ((QYApp) application).initRouter();
        } else {
            RouterManager.init(application);
        }
    }

    public static void initOnActivityCreate(Application application, Activity activity, Object target) {
        init(application);
        if (activity != null && !activity.isFinishing()) {
            RouterManager.inject(activity);
        }
        if (target != null) {
            RouterManager.inject(target);
        }
    }

    public static void initApp(QYApp application) {
        if (!appInitialized.compareAndSet(false, true)) {
            return;
        }
        application.configureLibraries();
    }

    /**
     * Reports only the base stage; appInitialized is not consulted.
     */
    public static boolean isInitialized() {
        return baseInitialized.get();
    }
}
