package com.sk.weichat.util;

import android.view.MotionEvent;

/** Handed the host activity's touch events, for a fragment that needs where the finger was. */
public interface FragmentOnTouchListener {
    void onTouch(MotionEvent event);
}
