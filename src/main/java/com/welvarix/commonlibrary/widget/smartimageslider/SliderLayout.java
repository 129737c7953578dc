package com.welvarix.commonlibrary.widget.smartimageslider;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.RelativeLayout;

/**
 * Container of the guide screen's image slides (guide_fragment.xml); the screen fills it.
 */
public class SliderLayout extends RelativeLayout {

    public SliderLayout(Context context) {
        super(context);
    }

    public SliderLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
