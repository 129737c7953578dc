/*
 * Declares only the three standard View constructors, so the bar can be created in code or
 * inflated from layout XML, with or without a default style.
 */
package com.sk.weichat.sortlist;

import android.content.Context;
import android.util.AttributeSet;

import android.view.View;

/** The letter index beside a sorted contact list. */
public class SideBar extends View {
    public SideBar(Context context) {
        super(context);
    }

    public SideBar(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public SideBar(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }
}
