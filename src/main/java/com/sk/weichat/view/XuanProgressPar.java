/*
 * Forwards the three standard constructors to ProgressBar unchanged; callers drive it through the
 * ordinary ProgressBar methods such as setProgress and setMax, with no overrides here.
 */
package com.sk.weichat.view;

import android.content.Context;
import android.util.AttributeSet;

import android.widget.ProgressBar;

/** The upload progress shown under an image or video message. */
public class XuanProgressPar extends ProgressBar {
    public XuanProgressPar(Context context) {
        super(context);
    }

    public XuanProgressPar(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public XuanProgressPar(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }
}
