package com.sk.weichat.view;

import android.content.Context;
import android.util.AttributeSet;

import android.widget.LinearLayout;

/** The vertical root of the mass message and search result screens. */
public class MyLinearLayout extends LinearLayout {
    public MyLinearLayout(Context context) {
        super(context);
    }

    public MyLinearLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public MyLinearLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }
}
