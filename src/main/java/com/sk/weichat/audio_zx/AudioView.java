package com.sk.weichat.audio_zx;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.LinearLayout;

/** The audio row of a chat history entry. */
public class AudioView extends LinearLayout {
    public AudioView(Context context) {
        super(context);
    }

    public AudioView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
