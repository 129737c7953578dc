/*
 * Forwards its three constructors to AppCompatImageView without adding state or overrides;
 * whatever image a caller loads into it is drawn by the superclass as usual.
 */
package com.sk.weichat.view;

import android.content.Context;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatImageView;

/** A user's or room's avatar image (AvatarHelper fills it). */
public class HeadView extends AppCompatImageView {
    public HeadView(Context context) {
        super(context);
    }

    public HeadView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public HeadView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }
}
