/*
 * Decides whether a CoreService foreground-service start may be issued now, and otherwise holds
 * one copied Intent to retry later. startOrDefer starts at once when the app is in the foreground
 * or the reason is USER_ACTION; otherwise it stores the intent through defer. flushDeferredStart,
 * once the app is foreground, takes and clears the stored intent under LOCK and hands it to
 * tryStart. tryStart clears the pending slot on success and re-defers on any exception, so a
 * failed start stays pending. Only the latest deferred intent is kept, because each defer
 * overwrites the previous one.
 */
package com.sk.weichat.xmpp;

import android.content.Context;
import android.content.Intent;

import androidx.core.content.ContextCompat;

import com.blankj.utilcode.util.AppUtils;
import com.sk.weichat.sdk.ChatSdkInternal;
import com.sk.weichat.util.LogUtils;

/**
 * Centralizes CoreService foreground-service start policy. This is stricter
 * than "try every time" but looser than hard-blocking all starts while in
 * background.
 */
public final class CoreServiceStarter {
    private static final String TAG = "CoreServiceStarter";
    private static final Object LOCK = new Object();

    public enum StartReason {
        USER_ACTION,
        AUTO_LOGIN,
        RECONNECT,
        APP_FOREGROUND,
        SERVICE_RETRY,
        UNKNOWN
    }

    /**
     * The single pending start, guarded by LOCK together with deferredReason.
     */
    private static Intent deferredIntent;
    private static StartReason deferredReason;

    private CoreServiceStarter() {
    }

    /**
     * For example, in background a RECONNECT start returns false and is deferred, while
     * USER_ACTION returns true.
     */
    private static boolean canStartForegroundService(StartReason reason) {
        if (isAppForeground()) {
            return true;
        }
        return reason == StartReason.USER_ACTION;
    }

    private static void clearDeferred() {
        synchronized (LOCK) {
            deferredIntent = null;
            deferredReason = null;
        }
    }

    public static void defer(Context context, Intent intent, StartReason reason) {
        if (intent == null) {
            return;
        }
        synchronized (LOCK) {
            // The copy keeps later changes to the caller's Intent out of the pending start.
            deferredIntent = new Intent(intent);
            deferredReason = reason == null ? StartReason.UNKNOWN : reason;
        }
        if (ChatSdkInternal.isEnableLog()) {
            LogUtils.w(TAG, "CoreService start deferred, reason=" + deferredReason);
        }
    }

    public static boolean flushDeferredStart(Context context) {
        if (context == null || !isAppForeground()) {
            return false;
        }
        Intent intentToStart;
        StartReason reason;
        // Reading and clearing in one lock means two concurrent flushes cannot both start the same
        // intent.
        synchronized (LOCK) {
            intentToStart = deferredIntent;
            if (intentToStart == null) {
                return false;
            }
            reason = deferredReason;
            deferredIntent = null;
            deferredReason = null;
        }
        // A null stored reason falls back to APP_FOREGROUND, which is only used for logging or
        // re-deferral.
        return tryStart(context.getApplicationContext(), intentToStart, reason == null ? StartReason.APP_FOREGROUND : reason);
    }

    private static boolean isAppForeground() {
        try {
            return AppUtils.isAppForeground();
        } catch (Exception e) {
            // An unknown state counts as background, so non-user starts are deferred rather than
            // attempted.
            LogUtils.w(TAG, "Unable to determine app foreground state", e);
            return false;
        }
    }

    public static boolean startOrDefer(Context context, Intent intent, StartReason reason) {
        if (context == null || intent == null) {
            return false;
        }
        Context appContext = context.getApplicationContext();
        StartReason safeReason = reason == null ? StartReason.UNKNOWN : reason;
        if (!canStartForegroundService(safeReason)) {
            defer(appContext, intent, safeReason);
            return false;
        }
        return tryStart(appContext, intent, safeReason);
    }

    private static boolean tryStart(Context context, Intent intent, StartReason reason) {
        try {
            ContextCompat.startForegroundService(context, intent);
            // Any older deferred intent is dropped once a start has been issued.
            clearDeferred();
            return true;
        } catch (Exception e) {
            // Re-deferring keeps the intent for the next flushDeferredStart call.
            defer(context, intent, reason);
            LogUtils.e(TAG, "startForegroundService failed, reason=" + reason, e);
            return false;
        }
    }
}
