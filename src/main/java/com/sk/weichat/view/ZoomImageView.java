/*
 * Forwards its three constructors to AppCompatImageView and overrides no touch or matrix handling,
 * so scaling follows the scaleType from XML or callers.
 */
package com.sk.weichat.view;

import android.content.Context;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatImageView;

/** An image shown whole in a preview screen. */
public class ZoomImageView extends AppCompatImageView {
    public ZoomImageView(Context context) {
        super(context);
    }

    public ZoomImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public ZoomImageView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }
}
