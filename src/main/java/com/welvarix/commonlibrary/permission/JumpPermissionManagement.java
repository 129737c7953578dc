package com.welvarix.commonlibrary.permission;

import android.content.ActivityNotFoundException;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.provider.Settings;

import androidx.fragment.app.Fragment;

import java.util.Locale;

/**
 * Opens the page where the user grants the app's permissions; the result comes back to the
 * fragment's onActivityResult under {@code requestCode}.
 */
public final class JumpPermissionManagement {

    private JumpPermissionManagement() {
    }

    /**
     * The device maker's permission manager page when there is one, else the app's details page.
     */
    public static void jumpToPermissionSettings(Fragment fragment, int requestCode) {
        if (fragment == null || fragment.getContext() == null) {
            return;
        }
        Context context = fragment.getContext();
        Intent manager = managerPageFor(Build.MANUFACTURER.toLowerCase(Locale.ROOT), context);
        if (manager != null) {
            try {
                fragment.startActivityForResult(manager, requestCode);
                return;
            } catch (ActivityNotFoundException | SecurityException ignored) {
                // fall back to the details page
            }
        }
        jumpToAppDetails(fragment, requestCode);
    }

    /** The system's details page of this app. */
    public static void jumpToAppDetails(Fragment fragment, int requestCode) {
        if (fragment == null || fragment.getContext() == null) {
            return;
        }
        Intent intent = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS,
                Uri.fromParts("package", fragment.getContext().getPackageName(), null));
        try {
            fragment.startActivityForResult(intent, requestCode);
        } catch (ActivityNotFoundException ignored) {
            // no settings app
        }
    }

    /** The maker's permission manager page for this app, or null when the maker has none installed. */
    static Intent managerPageFor(String manufacturer, Context context) {
        Intent intent = new Intent();
        switch (manufacturer) {
            case "huawei":
                intent.setComponent(new ComponentName("com.huawei.systemmanager",
                        "com.huawei.permissionmanager.ui.MainActivity"));
                break;
            case "xiaomi":
                intent.setAction("miui.intent.action.APP_PERM_EDITOR");
                intent.putExtra("extra_pkgname", context == null ? null : context.getPackageName());
                break;
            case "oppo":
                intent.setComponent(new ComponentName("com.coloros.safecenter",
                        "com.coloros.safecenter.permission.PermissionManagerActivity"));
                break;
            case "vivo":
                intent.setComponent(new ComponentName("com.vivo.permissionmanager",
                        "com.vivo.permissionmanager.activity.SoftPermissionDetailActivity"));
                intent.putExtra("packagename", context == null ? null : context.getPackageName());
                break;
            case "meizu":
                intent.setAction("com.meizu.safe.security.SHOW_APPSEC");
                intent.putExtra("packageName", context == null ? null : context.getPackageName());
                break;
            default:
                return null;
        }
        if (context == null || intent.resolveActivity(context.getPackageManager()) == null) {
            return null;
        }
        return intent;
    }
}
