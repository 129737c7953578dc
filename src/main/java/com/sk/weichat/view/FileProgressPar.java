/*
 * Forwards the three standard constructors to ProgressBar unchanged; style, maximum and progress
 * come from the XML attributes or from callers through the ProgressBar API.
 */
package com.sk.weichat.view;

import android.content.Context;
import android.util.AttributeSet;

import android.widget.ProgressBar;

/** The progress shown on a file or card message. */
public class FileProgressPar extends ProgressBar {
    public FileProgressPar(Context context) {
        super(context);
    }

    public FileProgressPar(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public FileProgressPar(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }
}
