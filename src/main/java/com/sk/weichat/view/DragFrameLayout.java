/*
 * Only forwards the three view constructors to FrameLayout, overriding no touch or layout methods,
 * so children stack and receive events exactly as in a plain FrameLayout.
 */
package com.sk.weichat.view;

import android.content.Context;
import android.util.AttributeSet;

import android.widget.FrameLayout;

/** The root of a full screen preview. */
public class DragFrameLayout extends FrameLayout {
    public DragFrameLayout(Context context) {
        super(context);
    }

    public DragFrameLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public DragFrameLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }
}
