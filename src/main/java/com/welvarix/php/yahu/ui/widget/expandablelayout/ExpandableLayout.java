/*
 * expand and collapse call animateTo, which runs a 300 ms ValueAnimator from the current fraction
 * to the target. Each frame goes to setExpansion, which stores the fraction and state, sets
 * visibility and requests layout. onMeasure then scales the measured height by the stored
 * fraction.
 */
package com.welvarix.php.yahu.ui.widget.expandablelayout;

import android.animation.ValueAnimator;
import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;

/**
 * A layout that shows its children at a fraction of their height, from 0 (collapsed) to 1
 * (expanded), and animates between the two. It starts expanded, or collapsed when its layout
 * declares it gone. The listener hears every
 * fraction with the state: 0 collapsed, 1 collapsing, 2 expanding, 3 expanded.
 */
public class ExpandableLayout extends FrameLayout {

    public static final int COLLAPSED = 0;
    public static final int COLLAPSING = 1;
    public static final int EXPANDING = 2;
    public static final int EXPANDED = 3;

    public interface OnExpansionUpdateListener {
        void onExpansionUpdate(float expansionFraction, int state);
    }

    private float expansion = 1f;
    private int state = EXPANDED;
    private ValueAnimator animator;
    private OnExpansionUpdateListener listener;

    public ExpandableLayout(Context context) {
        this(context, null);
    }

    public ExpandableLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        // The super constructor has already applied the visibility from the layout attributes, so
        // a layout declared gone starts at fraction 0.
        if (getVisibility() == View.GONE) {
            expansion = 0f;
            state = COLLAPSED;
        }
    }

    public int getState() {
        return state;
    }

    /**
     * True from the moment expanding starts, before any frame has run.
     */
    public boolean isExpanded() {
        return state == EXPANDING || state == EXPANDED;
    }

    public void expand() {
        animateTo(1f);
    }

    public void collapse() {
        animateTo(0f);
    }

    public void setOnExpansionUpdateListener(OnExpansionUpdateListener listener) {
        this.listener = listener;
    }

    private void animateTo(float target) {
        // Cancelling stops the old animation's frames, and the new one starts from whatever
        // fraction was reached, so a reversed toggle continues smoothly.
        if (animator != null) animator.cancel();
        animator = ValueAnimator.ofFloat(expansion, target);
        animator.setDuration(300);
        animator.addUpdateListener(a -> {
            float value = (float) a.getAnimatedValue();
            // ValueAnimator ends exactly on the target value, so the last frame reports COLLAPSED
            // or EXPANDED and earlier frames report the direction.
            setExpansion(value, value == target ? (target == 0f ? COLLAPSED : EXPANDED) : (target == 0f ? COLLAPSING : EXPANDING));
        });
        // Sets the moving state at once, and makes a collapsed layout visible before its first
        // frame so it can grow.
        setExpansion(expansion, target == 0f ? COLLAPSING : EXPANDING);
        animator.start();
    }

    private void setExpansion(float value, int newState) {
        expansion = value;
        state = newState;
        // The layout is GONE only in the COLLAPSED state; every other state shows it.
        setVisibility(state == COLLAPSED ? View.GONE : View.VISIBLE);
        requestLayout();
        if (listener != null) listener.onExpansionUpdate(value, state);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        // Example: children measuring 200px at a fraction of 0.5 give a height of 100px.
        setMeasuredDimension(getMeasuredWidth(), Math.round(getMeasuredHeight() * expansion));
    }
}
