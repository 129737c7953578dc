package com.sk.weichat.util;

import android.content.Context;
import android.util.AttributeSet;

import android.widget.FrameLayout;

/** A part of the room info screen that opens and closes. */
public class ExpandView extends FrameLayout {
    public ExpandView(Context context) {
        super(context);
    }

    public ExpandView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public ExpandView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }
}
