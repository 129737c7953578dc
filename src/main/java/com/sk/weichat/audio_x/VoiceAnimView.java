package com.sk.weichat.audio_x;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.LinearLayout;

/** The bubble of a voice message. */
public class VoiceAnimView extends LinearLayout {
    public VoiceAnimView(Context context) {
        super(context);
    }

    public VoiceAnimView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public VoiceAnimView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }
}
