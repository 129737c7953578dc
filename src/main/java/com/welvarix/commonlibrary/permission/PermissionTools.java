package com.welvarix.commonlibrary.permission;

import android.content.Context;
import android.content.pm.PackageManager;
import android.os.Build;

import androidx.core.content.ContextCompat;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

/**
 * Runtime permission checks.
 */
public final class PermissionTools {

    private PermissionTools() {
    }

    /** The permissions of {@code permissions} that are not granted, in their order. */
    public static String[] getDeniedPermissions(Context context, String... permissions) {
        List<String> denied = new ArrayList<>();
        if (context != null && permissions != null) {
            for (String permission : permissions) {
                if (ContextCompat.checkSelfPermission(context, permission) != PackageManager.PERMISSION_GRANTED) {
                    denied.add(permission);
                }
            }
        }
        return denied.toArray(new String[0]);
    }

    /**
     * True when the device maker ships its own permission manager page, which
     * {@link JumpPermissionManagement#jumpToPermissionSettings} opens.
     */
    public static boolean useManagerPage(Context context) {
        return JumpPermissionManagement.managerPageFor(Build.MANUFACTURER.toLowerCase(Locale.ROOT), context) != null;
    }
}
