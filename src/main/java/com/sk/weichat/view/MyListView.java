/*
 * Passes its three constructors to ListView and changes no measuring or scrolling, so inside a
 * scrolling parent it sizes like any ListView.
 */
package com.sk.weichat.view;

import android.content.Context;
import android.util.AttributeSet;

import android.widget.ListView;

/** A list inside a message or a menu dialog. */
public class MyListView extends ListView {
    public MyListView(Context context) {
        super(context);
    }

    public MyListView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public MyListView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }
}
