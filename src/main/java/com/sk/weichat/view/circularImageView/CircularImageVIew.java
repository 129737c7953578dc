/*
 * Forwards the three standard constructors to AppCompatImageView unchanged and overrides no
 * drawing, so the image appears exactly as AppCompatImageView shows it with the configured scale
 * type.
 */
package com.sk.weichat.view.circularImageView;

import android.content.Context;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatImageView;

/** A round avatar in the @ member list. */
public class CircularImageVIew extends AppCompatImageView {
    public CircularImageVIew(Context context) {
        super(context);
    }

    public CircularImageVIew(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public CircularImageVIew(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }
}
