/*
 * Forwards the three standard constructors to View and overrides neither onDraw nor onMeasure, so
 * it draws only its background and measures like a plain View.
 */
package com.sk.weichat.view.cjt2325.cameralibrary;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

/** The focus mark of the camera screen. */
public class FoucsView extends View {
    public FoucsView(Context context) {
        super(context);
    }

    public FoucsView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public FoucsView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }
}
