/*
 * Each constructor forwards its context, attributes and default style to LinearLayout unchanged;
 * the class adds no members, so orientation and children are set as for any LinearLayout.
 */
package com.sk.weichat.view;

import android.content.Context;
import android.util.AttributeSet;

import android.widget.LinearLayout;

/** The panel of tools under the chat input. */
public class ChatToolsView extends LinearLayout {
    public ChatToolsView(Context context) {
        super(context);
    }

    public ChatToolsView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public ChatToolsView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }
}
