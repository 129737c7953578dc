/*
 * Passes each constructor through to View; with no onDraw or animation code of its own it renders
 * just its background like a plain View.
 */
package com.sk.weichat.view.likeView;

import android.content.Context;
import android.util.AttributeSet;

import android.view.View;

/** The dots of the like button. */
public class DotsView extends View {
    public DotsView(Context context) {
        super(context);
    }

    public DotsView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public DotsView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }
}
