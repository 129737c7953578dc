/*
 * Passes its three constructors through to AppCompatImageView and overrides nothing, so taps and
 * image display are handled by the superclass and any listener a caller sets.
 */
package com.sk.weichat.view;

import android.content.Context;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatImageView;

/** The refresh button on the chat screen. */
public class DragImageView extends AppCompatImageView {
    public DragImageView(Context context) {
        super(context);
    }

    public DragImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public DragImageView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }
}
