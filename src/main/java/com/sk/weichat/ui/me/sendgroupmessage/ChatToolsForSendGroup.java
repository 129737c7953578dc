/*
 * A LinearLayout subclass with only the three standard view constructors, so it can be created
 * from code, inflated from XML attributes, or given a default style attribute.
 */
package com.sk.weichat.ui.me.sendgroupmessage;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.LinearLayout;

/** The panel of tools under the mass message input. */
public class ChatToolsForSendGroup extends LinearLayout {
    public ChatToolsForSendGroup(Context context) {
        super(context);
    }

    public ChatToolsForSendGroup(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public ChatToolsForSendGroup(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }
}
