/*
 * Tells whether the current process is the app's main process by checking whether its process name
 * equals the package name.
 */
package com.welvarix.php.yahu.startup;

import android.app.ActivityManager;
import android.app.Application;
import android.content.Context;
import android.os.Build;

import java.util.List;

/**
 * 进程相关工具类.
 */
public final class AppProcessUtils {

    /**
     * 是否主进程.
     *
     * @param context 上下文
     *
     * @return 是否主进程
     */
    public static boolean isMainProcess(Context context) {
        String packageName = context.getPackageName();
        // From API 28 the current process name is read directly; older versions look it up among
        // the running processes by pid.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
            return packageName.equals(Application.getProcessName());
        }
        int pid = android.os.Process.myPid();
        ActivityManager manager = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
        if (manager == null) {
            // 防止空指针
            return true;
        }
        // 获取进程列表
        List<ActivityManager.RunningAppProcessInfo> processes = manager.getRunningAppProcesses();
        if (processes == null) {
            // 防止空指针处理
            return true;
        }
        for (ActivityManager.RunningAppProcessInfo process : processes) {
            if (process.pid == pid) {
                return packageName.equals(process.processName);
            }
        }
        // A pid missing from the list also counts as the main process, matching the null fallbacks
        // above, so callers lean toward running main-process setup.
        return true;
    }
}
