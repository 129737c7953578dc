/*
 * Forwards the three usual view constructors unchanged to LinearLayout, so the panel behaves
 * exactly like a plain LinearLayout; XML inflation uses the context-and-attributes constructor.
 */
package com.sk.weichat.view;

import android.content.Context;
import android.util.AttributeSet;

import android.widget.LinearLayout;

/** The panel of faces under the chat input. */
public class ChatFaceView extends LinearLayout {
    public ChatFaceView(Context context) {
        super(context);
    }

    public ChatFaceView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public ChatFaceView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }
}
