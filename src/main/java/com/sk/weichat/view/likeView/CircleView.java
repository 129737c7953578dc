/*
 * Forwards its three constructors to View and overrides no drawing or measuring, so it shows only
 * its background as any plain View does.
 */
package com.sk.weichat.view.likeView;

import android.content.Context;
import android.util.AttributeSet;

import android.view.View;

/** The circle of the like button. */
public class CircleView extends View {
    public CircleView(Context context) {
        super(context);
    }

    public CircleView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public CircleView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }
}
