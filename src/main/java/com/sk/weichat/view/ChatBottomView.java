/*
 * Passes each of the three standard constructors straight to LinearLayout and adds no fields,
 * drawing or touch handling; layout inflation reaches it through the two-argument constructor.
 */
package com.sk.weichat.view;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.LinearLayout;

/** The input bar under a chat. */
public class ChatBottomView extends LinearLayout {
    public ChatBottomView(Context context) {
        super(context);
    }

    public ChatBottomView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public ChatBottomView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }
}
