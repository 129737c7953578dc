package com.welvarix.php.yahu.ui.utils;

import android.app.Activity;
import android.graphics.Rect;
import android.view.View;
import android.widget.FrameLayout;

/**
 * Full-screen pages do not shrink for the soft keyboard (Android issue 5497): the content view is
 * resized to the visible area by hand whenever that area changes.
 */
public class AndroidBug5497Workaround {
    private final View childOfContent;
    private final FrameLayout.LayoutParams layoutParams;
    private int usableHeightPrevious;

    public static void assistActivity(Activity activity) {
        if (activity != null) {
            new AndroidBug5497Workaround(activity);
        }
    }

    private AndroidBug5497Workaround(Activity activity) {
        FrameLayout content = activity.findViewById(android.R.id.content);
        childOfContent = content.getChildAt(0);
        layoutParams = childOfContent != null
                ? (FrameLayout.LayoutParams) childOfContent.getLayoutParams() : null;
        if (childOfContent != null) {
            childOfContent.getViewTreeObserver().addOnGlobalLayoutListener(this::possiblyResizeChildOfContent);
        }
    }

    private void possiblyResizeChildOfContent() {
        Rect visible = new Rect();
        childOfContent.getWindowVisibleDisplayFrame(visible);
        int usableHeightNow = visible.bottom - visible.top;
        if (usableHeightNow == usableHeightPrevious) {
            return;
        }
        int fullHeight = childOfContent.getRootView().getHeight();
        int keyboardHeight = fullHeight - usableHeightNow;
        // More than a quarter of the screen hidden means the keyboard is showing.
        layoutParams.height = keyboardHeight > fullHeight / 4 ? fullHeight - keyboardHeight : fullHeight;
        childOfContent.requestLayout();
        usableHeightPrevious = usableHeightNow;
    }
}
