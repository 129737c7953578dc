/*
 * A LinearLayout subclass with no behaviour of its own; the constructors only pass through,
 * including the one used when inflating from XML.
 */
package com.welvarix.commonlibrary.widget.smartimageslider.Indicators;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.LinearLayout;

/**
 * Row of the guide screen's page dots (guide_fragment.xml).
 */
public class PagerIndicator extends LinearLayout {

    public PagerIndicator(Context context) {
        super(context);
    }

    public PagerIndicator(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
