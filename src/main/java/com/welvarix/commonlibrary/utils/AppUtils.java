package com.welvarix.commonlibrary.utils;

import android.app.ActivityManager;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;

import androidx.core.content.FileProvider;

import java.io.File;
import java.util.List;

/**
 * App state, version and installation.
 */
public final class AppUtils {

    private AppUtils() {
    }

    /** True while one of the app's processes is in the foreground. */
    public static boolean isAppForeground() {
        Context context = Utils.getApp();
        ActivityManager am = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
        List<ActivityManager.RunningAppProcessInfo> processes = am == null ? null : am.getRunningAppProcesses();
        if (processes == null) {
            return false;
        }
        for (ActivityManager.RunningAppProcessInfo info : processes) {
            if (info.importance == ActivityManager.RunningAppProcessInfo.IMPORTANCE_FOREGROUND
                    && info.processName.equals(context.getPackageName())) {
                return true;
            }
        }
        return false;
    }

    /** The version name of {@code packageName}, or "" when it is not installed. */
    public static String getAppVersionName(Context context, String packageName) {
        try {
            String name = context.getPackageManager().getPackageInfo(packageName, 0).versionName;
            return name == null ? "" : name;
        } catch (PackageManager.NameNotFoundException e) {
            return "";
        }
    }

    /**
     * Opens the system installer for the apk at {@code apkFilePath}, shared through this
     * library's file provider. False when the file is missing or no installer answers.
     */
    public static boolean installApk(Context context, String apkFilePath) {
        File apk = apkFilePath == null ? null : new File(apkFilePath);
        if (apk == null || !apk.isFile()) {
            return false;
        }
        Uri uri = FileProvider.getUriForFile(context, context.getPackageName() + ".common-library.provider", apk);
        Intent intent = new Intent(Intent.ACTION_VIEW)
                .setDataAndType(uri, "application/vnd.android.package-archive")
                .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_GRANT_READ_URI_PERMISSION);
        try {
            context.startActivity(intent);
            return true;
        } catch (ActivityNotFoundException e) {
            return false;
        }
    }
}
