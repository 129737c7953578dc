package com.welvarix.commonlibrary.utils;

import android.app.Activity;
import android.graphics.Color;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.util.TypedValue;

/**
 * Status bar styles of the app's screens.
 */
public final class StatusBarUtils {

    private static final int LAYOUT_UNDER_STATUS_BAR =
            View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_LAYOUT_STABLE;

    private StatusBarUtils() {
    }

    /** Content is laid out under a transparent status bar. */
    public static void setTransparent(Activity activity) {
        if (activity == null) {
            return;
        }
        Window window = activity.getWindow();
        window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
        window.setStatusBarColor(Color.TRANSPARENT);
        View decor = window.getDecorView();
        decor.setSystemUiVisibility(decor.getSystemUiVisibility() | LAYOUT_UNDER_STATUS_BAR);
    }

    /**
     * Transparent status bar with {@code statusBarView} (a view of the screen's own layout) sized
     * to the status bar, so the screen's colour shows behind it. A null view only makes the bar
     * transparent.
     */
    public static void setStatusBarView(Activity activity, View statusBarView) {
        setTransparent(activity);
        if (statusBarView == null) {
            return;
        }
        ViewGroup.LayoutParams params = statusBarView.getLayoutParams();
        if (params == null) {
            params = new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, BarUtils.getStatusBarHeight());
        } else {
            params.height = BarUtils.getStatusBarHeight();
        }
        statusBarView.setLayoutParams(params);
    }

    /** The theme's status bar; content is laid out below it. */
    public static void setDefaultStatusBar(Activity activity) {
        if (activity == null) {
            return;
        }
        Window window = activity.getWindow();
        TypedValue value = new TypedValue();
        if (activity.getTheme().resolveAttribute(android.R.attr.statusBarColor, value, true)) {
            window.setStatusBarColor(value.data);
        }
        View decor = window.getDecorView();
        decor.setSystemUiVisibility(decor.getSystemUiVisibility() & ~LAYOUT_UNDER_STATUS_BAR);
    }
}
