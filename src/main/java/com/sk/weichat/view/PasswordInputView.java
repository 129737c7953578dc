/*
 * Forwards the three constructors to AppCompatEditText unchanged; input type, length limit and
 * masking are not set here, so they come from XML attributes or callers.
 */
package com.sk.weichat.view;

import android.content.Context;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatEditText;

/** The box the pay password is typed into. */
public class PasswordInputView extends AppCompatEditText {
    public PasswordInputView(Context context) {
        super(context);
    }

    public PasswordInputView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public PasswordInputView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }
}
