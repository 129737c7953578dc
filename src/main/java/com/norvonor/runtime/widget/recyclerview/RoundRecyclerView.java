/*
 * Recycler view whose drawing is clipped to a rounded rectangle. Corner sizes come from the
 * RoundRecycler attributes at construction or from setCornerRadii and setRoundRadius. They are
 * stored in cornerRadii, and each change requests a redraw. onDraw rebuilds the shared path from
 * the current size and scroll offset and clips the canvas before the list draws.
 */
package com.norvonor.runtime.widget.recyclerview;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Path;
import android.graphics.RectF;
import android.util.AttributeSet;

import androidx.recyclerview.widget.RecyclerView;

import com.norvonor.runtime.R;

public class RoundRecyclerView extends RecyclerView {

	public final Path roundPath = new Path();
	public final RectF roundRect = new RectF();
	/**
	 * Four x/y pairs in the order Path.addRoundRect expects: top-left, top-right, bottom-right,
	 * bottom-left; both values of a pair are equal, which gives circular corners.
	 */
	public final float[] cornerRadii = {0f, 0f, 0f, 0f, 0f, 0f, 0f, 0f};

	public RoundRecyclerView(Context context) {this(context, null);}

	public RoundRecyclerView(Context context, AttributeSet attrs) {this(context, attrs, 0);}

	public RoundRecyclerView(Context context, AttributeSet attrs, int defStyleAttr) {
		super(context, attrs, defStyleAttr);
		if (!isInEditMode()) {
			loadAttributes(context, attrs);
		}
	}

	@SuppressLint("CustomViewStyleable")
	public final void loadAttributes(Context context, AttributeSet attrs) {
		if (isInEditMode()) return;

		TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.RoundRecycler);
		float radius = a.getDimension(R.styleable.RoundRecycler_radius, 0f);
		float topLeftRadius = a.getDimension(R.styleable.RoundRecycler_top_left_radius, 0f);
		float topRightRadius = a.getDimension(R.styleable.RoundRecycler_top_right_radius, 0f);
		float bottomLeftRadius = a.getDimension(R.styleable.RoundRecycler_bottom_left_radius, 0f);
		float bottomRightRadius = a.getDimension(R.styleable.RoundRecycler_bottom_right_radius, 0f);
		a.recycle();

		// A positive shared radius overrides every per-corner value: radius 8 with top_left_radius
		// 20 gives 8 on all four corners.
		if (radius > 0) {
			bottomLeftRadius = bottomRightRadius = topRightRadius = topLeftRadius = radius;
		}
		setCornerRadii(topLeftRadius, topRightRadius, bottomRightRadius, bottomLeftRadius);
	}

	public void setCornerRadii(float topLeftRadius, float topRightRadius, float bottomRightRadius, float bottomLeftRadius) {
		// Negative input is stored as 0, a square corner.
		cornerRadii[0] = topLeftRadius > 0 ? topLeftRadius : 0;
		cornerRadii[1] = topLeftRadius > 0 ? topLeftRadius : 0;
		cornerRadii[2] = topRightRadius > 0 ? topRightRadius : 0;
		cornerRadii[3] = topRightRadius > 0 ? topRightRadius : 0;
		cornerRadii[4] = bottomRightRadius > 0 ? bottomRightRadius : 0;
		cornerRadii[5] = bottomRightRadius > 0 ? bottomRightRadius : 0;
		cornerRadii[6] = bottomLeftRadius > 0 ? bottomLeftRadius : 0;
		cornerRadii[7] = bottomLeftRadius > 0 ? bottomLeftRadius : 0;
		invalidate();
	}

	@Override
	public void onDraw(Canvas canvas) {
		int scrollX = getScrollX();
		int scrollY = getScrollY();

		roundPath.reset();
		// The rectangle is offset by the scroll position so the clip covers the visible area of
		// the canvas.
		roundRect.set(scrollX, scrollY, scrollX + getWidth(), scrollY + getHeight());
		roundPath.addRoundRect(roundRect, cornerRadii, Path.Direction.CW);
		// Clipping before super.onDraw limits everything drawn on this canvas afterwards.
		canvas.clipPath(roundPath);

		super.onDraw(canvas);
	}

	public void setRoundRadius(float radius) {
		radius = radius > 0 ? radius : 0;
		setCornerRadii(radius, radius, radius, radius);
	}
}
