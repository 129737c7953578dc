/*
 * Recycler view that settles touch conflicts with scrolling ancestors such as a pager. On press it
 * claims the gesture. On each move it compares the travel from the press point on both axes and
 * keeps the gesture only if it can still scroll that way along the larger axis; otherwise
 * ancestors may intercept. Release or cancel gives interception back.
 */
package com.norvonor.runtime.widget.recyclerview;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

public class RecyclerviewWithViewPager extends RecyclerView {

	public int downX;
	public int downY;

	public RecyclerviewWithViewPager(@NonNull Context context) {
		super(context);
	}

	public RecyclerviewWithViewPager(@NonNull Context context, @Nullable AttributeSet attrs) {
		super(context, attrs);
	}

	public RecyclerviewWithViewPager(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
		super(context, attrs, defStyleAttr);
	}

	@Override
	public boolean dispatchTouchEvent(MotionEvent ev) {
		switch (ev.getAction()) {
			case MotionEvent.ACTION_DOWN:
				// 记录按下的位置
				downX = (int) ev.getX();
				downY = (int) ev.getY();
				// 通知父容器和它的父容器不要拦截事件
				getParent().requestDisallowInterceptTouchEvent(true);
				break;
			case MotionEvent.ACTION_MOVE:
				int moveX = (int) ev.getX();
				int moveY = (int) ev.getY();

				// Equal travel on both axes takes the vertical branch.
				if (Math.abs(moveX - downX) > Math.abs(moveY - downY)) {
					// 水平方向，若能水平滑动，父容器和父容器的父容器不拦截事件；否则全部拦截
					boolean canScrollX = this.canScrollHorizontally(downX - moveX);
					getParent().requestDisallowInterceptTouchEvent(canScrollX);
				} else {
					// 竖直方向，若能竖直滑动，父容器和父容器的父容器不拦截事件；否则全部拦截
					boolean canScrollY = this.canScrollVertically(downY - moveY);
					getParent().requestDisallowInterceptTouchEvent(canScrollY);
				}
				break;
			case MotionEvent.ACTION_CANCEL:
			case MotionEvent.ACTION_UP:
				// 抬起或取消后，恢复父容器的拦截
				getParent().requestDisallowInterceptTouchEvent(false);
				break;
		}
		return super.dispatchTouchEvent(ev);
	}

}
