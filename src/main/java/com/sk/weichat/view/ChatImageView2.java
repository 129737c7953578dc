/*
 * Adds nothing to AppCompatImageView: each of the three constructors only forwards its arguments,
 * so scaling and drawing follow the XML attributes and the superclass.
 */
package com.sk.weichat.view;

import android.content.Context;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatImageView;

/** The picture of an image message. */
public class ChatImageView2 extends AppCompatImageView {
    public ChatImageView2(Context context) {
        super(context);
    }

    public ChatImageView2(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public ChatImageView2(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }
}
