/*
 * Forwards the three constructors to FrameLayout unchanged; it has no fields or overrides, so its
 * children are stacked and touched as in a plain FrameLayout.
 */
package com.sk.weichat.view.imageedit;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

/** The picture being edited on the image edit screen. */
public class IMGView extends FrameLayout {
    public IMGView(Context context) {
        super(context);
    }

    public IMGView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public IMGView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }
}
