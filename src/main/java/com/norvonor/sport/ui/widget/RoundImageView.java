/*
 * Rounds the corners of an AppCompatImageView through a RoundViewDelegate. In draw(), the delegate
 * opens canvas layers before the image content is drawn, and one restore follows afterwards.
 * onLayout passes the current size to the delegate, so the mask bounds follow the view.
 */
package com.norvonor.sport.ui.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.util.AttributeSet;
import android.util.DisplayMetrics;
import android.util.TypedValue;

import androidx.appcompat.widget.AppCompatImageView;

public class RoundImageView extends AppCompatImageView {

    public RoundViewDelegate delegate;

    public RoundImageView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        if (delegate == null) {
            delegate = new RoundViewDelegate(this);
            delegate.cornerRadius = dpToPx(context,8);
        }
    }

    public RoundImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
        if (delegate == null) {
            delegate = new RoundViewDelegate(this);
            delegate.cornerRadius = dpToPx(context,8);
        }
    }

    public RoundImageView(Context context) {
        super(context);
        if (delegate == null) {
            delegate = new RoundViewDelegate(this);
            // This code-only constructor uses a 12 dp radius, while the two AttributeSet
            // constructors use 8 dp.
            delegate.cornerRadius = dpToPx(context,12);
        }
    }

    /**
     * The order matters: the delegate paints the rounded mask and opens a SRC_IN layer first, so
     * super.draw's pixels survive only inside the mask.
     */
    @Override
    public void draw(Canvas canvas) {
        //绘制裁剪图
        delegate.draw(canvas);
        //绘制原始内容
        super.draw(canvas);
        //恢复画布
        canvas.restore(); //对应delegate.draw方法内的canvas.saveLayer
    }

    /**
     * At a density of 2.0, 8 dp gives 16 px.
     */
    public float dpToPx(Context context, int dp) {
        DisplayMetrics displayMetrics = context.getResources().getDisplayMetrics();
        return TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, (float) dp, displayMetrics);
    }

    @Override
    public void onLayout(boolean changed, int left, int top, int right, int bottom) {
        super.onLayout(changed, left, top, right, bottom);
        int width = getWidth();
        int height = getHeight();
        // Until the first layout, the delegate's bounds stay the empty rectangle it started with.
        delegate.setSize(width, height);
    }
}
