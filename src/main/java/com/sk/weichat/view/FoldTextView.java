/*
 * Forwards each constructor to AppCompatTextView and adds no members, so line limits, ellipsizing
 * and text setting work as for any AppCompatTextView.
 */
package com.sk.weichat.view;

import android.content.Context;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatTextView;

/** A friend's description text. */
public class FoldTextView extends AppCompatTextView {
    public FoldTextView(Context context) {
        super(context);
    }

    public FoldTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public FoldTextView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }
}
