package com.sk.weichat.view;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

import com.blankj.utilcode.util.BarUtils;

/**
 * The title bar of the chat screens, merged with the status bar above it: the screens draw under
 * a transparent status bar, so the bar pads its top by the status bar's height.
 */
public class MergerStatus extends FrameLayout {
    public MergerStatus(Context context) {
        this(context, null);
    }

    public MergerStatus(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public MergerStatus(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        setPadding(getPaddingLeft(), getPaddingTop() + BarUtils.getStatusBarHeight(),
                getPaddingRight(), getPaddingBottom());
    }
}
