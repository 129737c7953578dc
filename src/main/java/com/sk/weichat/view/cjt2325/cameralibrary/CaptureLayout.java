/*
 * Forwards its three constructors to FrameLayout without additions; the children it holds and
 * their click handling come from its layout or callers, not from this class.
 */
package com.sk.weichat.view.cjt2325.cameralibrary;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

/** The capture buttons of the camera screen. */
public class CaptureLayout extends FrameLayout {
    public CaptureLayout(Context context) {
        super(context);
    }

    public CaptureLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public CaptureLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }
}
