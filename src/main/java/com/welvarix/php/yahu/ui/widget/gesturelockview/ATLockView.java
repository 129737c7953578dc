/*
 * Draws one round node of a gesture lock whose look follows a four-way state set through the
 * ILockView callbacks. Each callback stores a state code and calls postInvalidate, so the change
 * appears on the next onDraw. onDraw centers the canvas, derives both radii from the current width
 * and dispatches to one drawing routine per state. onMeasure forces a square no larger than the
 * smaller given side, which is what lets onDraw rely on width alone.
 */
package com.welvarix.php.yahu.ui.widget.gesturelockview;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

public class ATLockView extends View implements ILockView {

    // 0 = no finger, 1 = finger touch, 2 = finger up matched, 3 = finger up unmatched
    private int mCurrentState = 0;
    /**
     * Shared by every draw routine, so each routine sets style and color before each circle rather
     * than relying on what the last draw left.
     */
    private final Paint mPaint = new Paint();
    /**
     * Recomputed on every onDraw, so it is zero until the first draw.
     */
    private float mOuterRadius;
    private float mInnerRadius;

    public ATLockView(Context context) {
        this(context, null);
    }

    public ATLockView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public ATLockView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        mPaint.setAntiAlias(true);
    }

    /**
     * Coordinates are relative to the center because onDraw has already translated the canvas.
     */
    private void drawFingerTouch(Canvas canvas) {
        // draw outer circle.
        mPaint.setStyle(Paint.Style.FILL);
        mPaint.setColor(Color.parseColor("#c8a96f"));
        canvas.drawCircle(0, 0, mOuterRadius, mPaint);
        // draw inner circle.
        mPaint.setColor(Color.parseColor("#efd097"));
        canvas.drawCircle(0, 0, mInnerRadius, mPaint);

        mPaint.setStyle(Paint.Style.STROKE);
        mPaint.setColor(Color.parseColor("#ddbc7d"));
        mPaint.setStrokeWidth(ConvertUtils.dp2px(getContext(), 1f));
        canvas.drawCircle(0, 0, mOuterRadius, mPaint);
    }

    /**
     * Uses the same colors and shapes as drawFingerTouch, so a matched release looks like an
     * active touch.
     */
    private void drawFingerUpMatched(Canvas canvas) {

        // draw outer circle.
        mPaint.setStyle(Paint.Style.FILL);
        mPaint.setColor(Color.parseColor("#c8a96f"));
        canvas.drawCircle(0, 0, mOuterRadius, mPaint);
        // draw inner circle.
        mPaint.setColor(Color.parseColor("#efd097"));
        canvas.drawCircle(0, 0, mInnerRadius, mPaint);

        mPaint.setStyle(Paint.Style.STROKE);
        mPaint.setColor(Color.parseColor("#ddbc7d"));
        mPaint.setStrokeWidth(ConvertUtils.dp2px(getContext(), 1f));
        canvas.drawCircle(0, 0, mOuterRadius, mPaint);
    }

    /**
     * Same three-circle layout as the touched state, but in its own set of colors.
     */
    private void drawFingerUpUnmatched(Canvas canvas) {
        // draw outer circle.
        mPaint.setStyle(Paint.Style.FILL);
        mPaint.setColor(Color.parseColor("#ec7c7a"));
        canvas.drawCircle(0, 0, mOuterRadius, mPaint);
        // draw inner circle.
        mPaint.setColor(Color.parseColor("#ee504c"));
        canvas.drawCircle(0, 0, mInnerRadius, mPaint);

        mPaint.setStyle(Paint.Style.STROKE);
        mPaint.setColor(Color.parseColor("#874847"));
        mPaint.setStrokeWidth(ConvertUtils.dp2px(getContext(), 1f));
        canvas.drawCircle(0, 0, mOuterRadius, mPaint);
    }

    /**
     * The idle state has no inner circle, only a filled outer disc and its outline.
     */
    private void drawNoFinger(Canvas canvas) {
        // draw outer circle.
        mPaint.setStyle(Paint.Style.FILL);
        mPaint.setColor(Color.parseColor("#1e2336"));
        canvas.drawCircle(0, 0, mOuterRadius, mPaint);
        // draw outer stroke.
        mPaint.setStyle(Paint.Style.STROKE);
        mPaint.setStrokeWidth(ConvertUtils.dp2px(getContext(), 1f));
        mPaint.setColor(Color.parseColor("#292f49"));
        canvas.drawCircle(0, 0, mOuterRadius, mPaint);
    }

    @Override
    public View getView() {
        return this;
    }

    @Override
    public View newInstance(Context context) {
        // The new node has no attributes and starts in the idle state.
        return new ATLockView(context);
    }

    @Override
    public void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // Integer division truncates, so an odd size centers half a pixel toward the top-left.
        canvas.translate(getWidth() / 2, getHeight() / 2);
        // compute the circle radii.
        mOuterRadius = getWidth() / 2 - 10;
        mInnerRadius = mOuterRadius / 3;

        // Any state outside 0..3 matches no case and draws nothing.
        switch (mCurrentState) {
            case 1:
                drawFingerTouch(canvas);
                break;
            case 2:
                drawFingerUpMatched(canvas);
                break;
            case 3:
                drawFingerUpUnmatched(canvas);
                break;
            case 0:
                drawNoFinger(canvas);
                break;
        }
    }

    @Override
    public void onFingerTouch() {
        mCurrentState = 1;
        // postInvalidate schedules the redraw on the UI thread, so these callbacks may be invoked
        // from any thread.
        postInvalidate();
    }

    @Override
    public void onFingerUpMatched() {
        mCurrentState = 2;
        postInvalidate();
    }

    @Override
    public void onFingerUpUnmatched() {
        mCurrentState = 3;
        postInvalidate();
    }

    @Override
    public void onNoFinger() {
        mCurrentState = 0;
        postInvalidate();
    }

    @Override
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);

        int width = MeasureSpec.getSize(widthMeasureSpec);
        int height = MeasureSpec.getSize(heightMeasureSpec);

        // Only the sizes count, the spec modes are ignored; e.g. 300 by 200 gives a 200 by 200
        // view.
        if(width > height){
            width = height;
        }

        setMeasuredDimension(width, width);
    }
}
