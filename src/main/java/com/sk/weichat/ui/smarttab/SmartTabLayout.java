/*
 * A horizontally scrolling container with no behaviour of its own: each constructor passes its
 * arguments straight to HorizontalScrollView, so inflation from XML and creation in code work as
 * for the base view.
 */
package com.sk.weichat.ui.smarttab;

import android.content.Context;
import android.util.AttributeSet;

import android.widget.HorizontalScrollView;

/** The tab strip over the red packet pages. */
public class SmartTabLayout extends HorizontalScrollView {
    public SmartTabLayout(Context context) {
        super(context);
    }

    public SmartTabLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public SmartTabLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }
}
