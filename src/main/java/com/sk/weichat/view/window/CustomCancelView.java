/*
 * Forwards the three view constructors to View unchanged and overrides no drawing, so only its
 * background and size come from the layout it appears in.
 */
package com.sk.weichat.view.window;

import android.content.Context;
import android.util.AttributeSet;

import android.view.View;

/** The cancel mark of the test screen. */
public class CustomCancelView extends View {
    public CustomCancelView(Context context) {
        super(context);
    }

    public CustomCancelView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public CustomCancelView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }
}
