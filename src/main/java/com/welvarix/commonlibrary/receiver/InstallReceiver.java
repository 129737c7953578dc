package com.welvarix.commonlibrary.receiver;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.welvarix.commonlibrary.utils.AppUtils;

/**
 * Receives the tap on a finished download's notification and opens the installer for the apk
 * named by the "apkPath" extra.
 */
public class InstallReceiver extends BroadcastReceiver {

    @Override
    public void onReceive(Context context, Intent intent) {
        if (intent == null || intent.getAction() == null
                || !intent.getAction().equals(context.getPackageName() + "REQUEST_INSTALLED_ACTION")) {
            return;
        }
        AppUtils.installApk(context, intent.getStringExtra("apkPath"));
    }
}
