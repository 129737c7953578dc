/*
 * A ViewPager for use inside another scrolling parent. On each move it compares the drag with the
 * touch-down point and tells the parent whether it may intercept. The parent gets mostly vertical
 * drags and drags past the first or last page; the pager keeps the rest.
 */
package com.welvarix.php.yahu.ui.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;

import androidx.viewpager.widget.ViewPager;

public class ChildViewPager extends ViewPager {

    /**
     * The touch-down point is kept between events so each ACTION_MOVE can measure the drag from
     * it.
     */
    int downX = 0;
    int downY = 0;

    public ChildViewPager(Context context) {
        super(context);
    }

    public ChildViewPager(Context context, AttributeSet attributeSet) {
        super(context, attributeSet);
    }


    @Override
    public boolean dispatchTouchEvent(MotionEvent event) {
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                downX = (int) event.getX();
                downY = (int) event.getY();
                break;
            case MotionEvent.ACTION_MOVE:
                int moveX = (int) event.getX();
                int moveY = (int) event.getY();
                // The vertical case wins only when the vertical distance is strictly longer; a
                // tie, including no movement at all, falls through to the horizontal cases.
                if (Math.abs(moveX - downX) < Math.abs(moveY - downY)) {
                    getParent().requestDisallowInterceptTouchEvent(false);
                    break;
                } else if (moveX - downX < 0) {
                    if (getCurrentItem() == getAdapter().getCount() - 1) {
                        getParent().requestDisallowInterceptTouchEvent(false);
                    } else if (getCurrentItem() < getAdapter().getCount() - 1) {
                        getParent().requestDisallowInterceptTouchEvent(true);
                    }
                    break;
                } else {
                    // A rightward or zero drag heads for the previous page, so on item 0 the
                    // gesture goes to the parent.
                    if (getCurrentItem() == 0) {
                        getParent().requestDisallowInterceptTouchEvent(false);
                    } else if (getCurrentItem() > 0) {
                        getParent().requestDisallowInterceptTouchEvent(true);
                    }
                    break;
                }
        }
        // The event is always passed on, so the pager's own paging still runs after the request to
        // the parent.
        return super.dispatchTouchEvent(event);
    }
}
