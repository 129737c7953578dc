/*
 * A LinearLayoutManager whose smooth scrolls run at a rate the caller sets. Each
 * smoothScrollToPosition call builds a new inner scroller, and that scroller reads the outer speed
 * field when the base class asks for its time per pixel.
 */
package com.welvarix.php.yahu.ui.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.util.DisplayMetrics;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.LinearSmoothScroller;
import androidx.recyclerview.widget.RecyclerView;

public class AdjustableScrollSpeedLinearLayoutManager extends LinearLayoutManager {
    /**
     * The speed value is divided by the screen density to give milliseconds per pixel, and a
     * larger value gives a slower scroll; it stays 0 until setSpeed is called.
     */
    private float speed;


    public AdjustableScrollSpeedLinearLayoutManager(Context context) {
        super(context);
    }


    public AdjustableScrollSpeedLinearLayoutManager(Context context, int orientation, boolean reverseLayout) {
        super(context, orientation, reverseLayout);
    }


    public AdjustableScrollSpeedLinearLayoutManager(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
    }


    public void setSpeed(float scrollSpeed) {
        this.speed = scrollSpeed;
    }

    @Override
    public void smoothScrollToPosition(RecyclerView recyclerView, RecyclerView.State state, int position) {
        // A fresh scroller is made for every call, so a speed change made with setSpeed applies
        // from the next scroll on.
        CustomLinearSmoothScroller smoothScroller = new CustomLinearSmoothScroller(recyclerView.getContext());
        smoothScroller.setTargetPosition(position);
        startSmoothScroll(smoothScroller);
    }

    public class CustomLinearSmoothScroller extends LinearSmoothScroller {



        public CustomLinearSmoothScroller(Context context) {
            super(context);
        }


        // Milliseconds per pixel, scaled by the configured speed
        @Override
        public float calculateSpeedPerPixel(DisplayMetrics displayMetrics) {
            // Example: speed 100 at densityDpi 400 gives 0.25 ms per pixel, so a 1000-pixel scroll
            // takes about 250 ms.
            return speed / displayMetrics.densityDpi;
        }


        @Override
        public int calculateTimeForScrolling(int dx) {

            // Keeps the base rule: the absolute distance times the per-pixel time, rounded up.
            return super.calculateTimeForScrolling(dx);
        }
    }
}
