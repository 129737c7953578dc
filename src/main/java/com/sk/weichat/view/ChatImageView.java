/*
 * Hands all three constructors unchanged to AppCompatImageView, keeping its tinting and image
 * handling as they are; no measuring, drawing or state of its own is added.
 */
package com.sk.weichat.view;

import android.content.Context;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatImageView;

/** The picture of a video message. */
public class ChatImageView extends AppCompatImageView {
    public ChatImageView(Context context) {
        super(context);
    }

    public ChatImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public ChatImageView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }
}
