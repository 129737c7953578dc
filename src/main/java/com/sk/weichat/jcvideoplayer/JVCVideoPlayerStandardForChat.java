package com.sk.weichat.jcvideoplayer;

import android.content.Context;
import android.util.AttributeSet;

/** The video player of a video row in the chat history. */
public class JVCVideoPlayerStandardForChat extends JVCideoPlayerStandardSecond {
    public JVCVideoPlayerStandardForChat(Context context) {
        super(context);
    }

    public JVCVideoPlayerStandardForChat(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
