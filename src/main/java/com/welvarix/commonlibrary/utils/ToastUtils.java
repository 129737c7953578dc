package com.welvarix.commonlibrary.utils;

import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.view.View;
import android.widget.Toast;

import androidx.annotation.StringRes;

/**
 * Short toasts from any thread; a new toast replaces the one still showing.
 */
public final class ToastUtils {

    private static final Handler MAIN = new Handler(Looper.getMainLooper());
    private static Toast current;

    private ToastUtils() {
    }

    /** Shows {@code text}; null or empty text shows nothing. */
    public static void showShort(CharSequence text) {
        if (TextUtils.isEmpty(text)) {
            return;
        }
        runOnMain(() -> show(Toast.makeText(Utils.getApp(), text, Toast.LENGTH_SHORT)));
    }

    /** Shows the string {@code resId}, formatted with {@code args} when there are any. */
    public static void showShort(@StringRes int resId, Object... args) {
        String text = args == null || args.length == 0
                ? Utils.getApp().getString(resId)
                : Utils.getApp().getString(resId, args);
        showShort(text);
    }

    /** Shows {@code view} as the toast's content. */
    @SuppressWarnings("deprecation")
    public static void showCustomView(View view) {
        runOnMain(() -> {
            Toast toast = new Toast(Utils.getApp());
            toast.setView(view);
            toast.setDuration(Toast.LENGTH_SHORT);
            show(toast);
        });
    }

    private static void show(Toast toast) {
        if (current != null) {
            current.cancel();
        }
        current = toast;
        toast.show();
    }

    private static void runOnMain(Runnable action) {
        if (Looper.myLooper() == Looper.getMainLooper()) {
            action.run();
        } else {
            MAIN.post(action);
        }
    }
}
