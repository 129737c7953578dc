/*
 * Measures the child at index 0 to the full row width and every later child at its own width, lays
 * them side by side, and reveals the later ones by scrolling the group's content horizontally.
 * Touch passes through onInterceptTouchEvent, which takes over a horizontal drag once it passes
 * the touch slop, then onTouchEvent, which follows the finger within zero to menuWidth() and snaps
 * open or shut on release. downX and lastX are shared by both handlers.
 */
package com.sk.weichat.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;

/**
 * A list row whose first child slides left to show the buttons laid out after it (the
 * conversation list's read, mute, pin and delete actions). Let go past half the buttons' width it
 * stays open, else it closes; quickClose() shuts it at once.
 */
public class SwipeMenuLayout extends ViewGroup {
    private final int touchSlop;
    private float downX;
    private float lastX;

    public SwipeMenuLayout(Context context) {
        this(context, null);
    }

    public SwipeMenuLayout(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public SwipeMenuLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int width = MeasureSpec.getSize(widthMeasureSpec);
        int height = 0;
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            if (child.getVisibility() == GONE) continue;
            // Child 0 gets exactly the row's width so it fills the row; the others are UNSPECIFIED
            // and take their natural width, which menuWidth() then sums.
            int childWidthSpec = i == 0 ? MeasureSpec.makeMeasureSpec(width, MeasureSpec.EXACTLY)
                    : MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED);
            child.measure(childWidthSpec, heightMeasureSpec);
            height = Math.max(height, child.getMeasuredHeight());
        }
        // The row height is the tallest visible child's height, resolved against the parent's
        // height spec.
        setMeasuredDimension(width, resolveSize(height, heightMeasureSpec));
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        int left = 0;
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            if (child.getVisibility() == GONE) continue;
            // Each child starts where the previous one ended and is stretched to the row's height,
            // so the buttons begin at x equal to the row width, off screen until scrolled.
            child.layout(left, 0, left + child.getMeasuredWidth(), getMeasuredHeight());
            left += child.getMeasuredWidth();
        }
    }

    private int menuWidth() {
        int width = 0;
        // Starts at index 1 so the content child is not counted; GONE buttons add nothing, and
        // with no visible buttons the width is 0, which disables swiping.
        for (int i = 1; i < getChildCount(); i++) {
            View child = getChildAt(i);
            if (child.getVisibility() != GONE) width += child.getMeasuredWidth();
        }
        return width;
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                downX = lastX = ev.getX();
                break;
            case MotionEvent.ACTION_MOVE:
                // Takes over only a drag whose horizontal distance from the down point exceeds the
                // slop and only when there are buttons; the parent is told not to intercept so a
                // surrounding list does not scroll meanwhile.
                if (Math.abs(ev.getX() - downX) > touchSlop && menuWidth() > 0) {
                    getParent().requestDisallowInterceptTouchEvent(true);
                    return true;
                }
                break;
            default:
                break;
        }
        return false;
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                downX = lastX = ev.getX();
                // Returning true on down keeps the following moves coming to this view when no
                // child consumed the down.
                return true;
            case MotionEvent.ACTION_MOVE:
                // A finger moving left makes lastX minus x positive and scrolls further open; e.g.
                // scrollX 40, lastX 300, x 280 gives 60, then clamped to between 0 and
                // menuWidth().
                int x = getScrollX() + (int) (lastX - ev.getX());
                scrollTo(Math.max(0, Math.min(x, menuWidth())), 0);
                lastX = ev.getX();
                return true;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                // Snaps fully open past half the menu: with buttons 240 wide, a scroll of 130
                // opens to 240 while 110 closes to 0.
                scrollTo(getScrollX() > menuWidth() / 2 ? menuWidth() : 0, 0);
                return true;
            default:
                return super.onTouchEvent(ev);
        }
    }

    /** Closes the menu without animation (the row is being rebound). */
    public void quickClose() {
        scrollTo(0, 0);
    }
}
