/*
 * Forwards the three standard constructors to AppCompatSeekBar without change; range, progress and
 * change callbacks are whatever the SeekBar API and its callers set, as nothing is overridden.
 */
package com.sk.weichat.view;

import android.content.Context;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatSeekBar;

/** The slider that picks the chat font size. */
public class ControlFontSize extends AppCompatSeekBar {
    public ControlFontSize(Context context) {
        super(context);
    }

    public ControlFontSize(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public ControlFontSize(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }
}
