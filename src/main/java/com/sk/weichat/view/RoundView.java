/*
 * Only forwards the three view constructors to AppCompatImageView and overrides no drawing, so the
 * image is drawn exactly as AppCompatImageView draws it.
 */
package com.sk.weichat.view;

import android.content.Context;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatImageView;

/** The map picture of a location message. */
public class RoundView extends AppCompatImageView {
    public RoundView(Context context) {
        super(context);
    }

    public RoundView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public RoundView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }
}
