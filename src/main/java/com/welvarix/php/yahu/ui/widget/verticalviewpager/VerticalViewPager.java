/*
 * Lets a ViewPager be dragged vertically by feeding its base class copies of each touch event with
 * x and y swapped. Each axis is rescaled to the other's size. Both the intercept check and the
 * touch handling take the same path, so paging decisions and the drag follow the vertical finger
 * movement.
 */
package com.welvarix.php.yahu.ui.widget.verticalviewpager;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;

import androidx.viewpager.widget.ViewPager;

/**
 * 描述：竖直滑动的viewpager
 */
public class VerticalViewPager extends ViewPager {

    public VerticalViewPager(Context context) {
        super(context);
    }

    public VerticalViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * 交换触摸事件的x、y坐标
     */
    private MotionEvent swapTouchEvent(MotionEvent ev) {
        float width = getWidth();
        float height = getHeight();
        // Scales the vertical position into the width range: with width 1080 and height 1920, y
        // 960 becomes x 540.
        float swappedX = ev.getY() / height * width;
        //手指移动速度0.3倍
        float swappedY = ev.getX() / width * height * 0.3f;
        // Rewrites the event it is given, which is why both callers pass a copy.
        ev.setLocation(swappedX, swappedY);
        return ev;
    }


    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        // MotionEvent.obtain makes a new event, so the caller's event keeps its real coordinates
        // for other views.
        boolean intercepted = super.onInterceptTouchEvent(swapTouchEvent(MotionEvent.obtain(ev)));
        return intercepted;
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        return super.onTouchEvent(swapTouchEvent(MotionEvent.obtain(ev)));
    }
}
