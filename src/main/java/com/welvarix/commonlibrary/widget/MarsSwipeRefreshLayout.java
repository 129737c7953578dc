/*
 * Subclass of SwipeRefreshLayout adding nothing of its own; both constructors pass straight
 * through, so it can be built in code or inflated from XML.
 */
package com.welvarix.commonlibrary.widget;

import android.content.Context;
import android.util.AttributeSet;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

/**
 * The app's pull-to-refresh container.
 */
public class MarsSwipeRefreshLayout extends SwipeRefreshLayout {

    public MarsSwipeRefreshLayout(Context context) {
        super(context);
    }

    public MarsSwipeRefreshLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
