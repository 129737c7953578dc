package com.sk.weichat.view;

import android.content.Context;
import android.util.AttributeSet;

import android.widget.GridView;

/** The grid of invited members on the invite verify screen. */
public class MyGridView extends GridView {
    public MyGridView(Context context) {
        super(context);
    }

    public MyGridView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public MyGridView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }
}
