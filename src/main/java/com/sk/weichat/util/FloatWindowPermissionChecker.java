package com.sk.weichat.util;

import android.content.Context;
import android.provider.Settings;

/** Whether the app may draw over other apps (the floating call window). */
public final class FloatWindowPermissionChecker {
    private FloatWindowPermissionChecker() {
    }

    public static boolean checkAlertWindowsPermission(Context context) {
        return context != null && Settings.canDrawOverlays(context);
    }
}
