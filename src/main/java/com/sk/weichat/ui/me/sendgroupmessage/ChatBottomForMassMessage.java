/*
 * A LinearLayout subclass with only the three standard view constructors, so it can be created
 * from code, inflated from XML attributes, or given a default style attribute.
 */
package com.sk.weichat.ui.me.sendgroupmessage;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.LinearLayout;

/** The input bar of the mass message screen. */
public class ChatBottomForMassMessage extends LinearLayout {
    public ChatBottomForMassMessage(Context context) {
        super(context);
    }

    public ChatBottomForMassMessage(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public ChatBottomForMassMessage(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }
}
