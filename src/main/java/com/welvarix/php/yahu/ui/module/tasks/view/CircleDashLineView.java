/*
 * Draws a fixed-size lower semicircle, centred in the view, as three stacked strokes: a thick dark
 * track, a thin grey dashed line over it, and an orange dashed progress line on top. The paints
 * and the 212 dp diameter are set once at construction. onDraw reads them, together with
 * progressAngle, on every frame. setProgressAngle is the only method here that changes the
 * progress and asks for a redraw.
 */
package com.welvarix.php.yahu.ui.module.tasks.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.DashPathEffect;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;

import com.blankj.utilcode.util.SizeUtils;

public class CircleDashLineView extends View {

    public Paint arcPaint; // 大圆弧的画笔
    public Paint dashPaint; // 虚线的画笔
    public Paint progressPaint; // 进度虚线的画笔

    /**
     * Stored negated, as the sweep handed straight to drawArc; it stays 0 until setProgressAngle
     * is first called.
     */
    public float progressAngle; // 进度虚线的角度
    public int diameter; // 大圆弧的直径

    public CircleDashLineView(Context context) {
        this(context, null);
    }

    public CircleDashLineView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public CircleDashLineView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // 初始化画笔
        initPaints(context);
    }

    /**
     * Widths are pixels converted from dp: the progress stroke is twice the thin dash width, and
     * the track uses the 10 dp value as its stroke width, so it is much thicker than both dashed
     * lines.
     */
    public final void initPaints(Context context) {
        int arcThickness = SizeUtils.dp2px(0.5f);
        int progressThickness = arcThickness * 2;
        int dashThickness = arcThickness;
        int arcRadius = SizeUtils.dp2px(10f);
        diameter = SizeUtils.dp2px(212f);

        // 初始化大圆弧的画笔
        arcPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        arcPaint.setColor(0xFF242D46); // #242D46
        arcPaint.setStyle(Paint.Style.STROKE);
        arcPaint.setStrokeWidth(arcRadius);
        arcPaint.setStrokeCap(Paint.Cap.ROUND);

        // 初始化虚线的画笔
        dashPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        dashPaint.setColor(0xFF979797); // #979797
        dashPaint.setStyle(Paint.Style.STROKE);
        dashPaint.setStrokeWidth(dashThickness);
        dashPaint.setStrokeCap(Paint.Cap.ROUND); // 设置线帽样式为圆角
        // 设置虚线的效果
        DashPathEffect dashPathEffect = new DashPathEffect(new float[]{5, 5}, 0);
        // The dash intervals are raw pixels, 5 on and 5 off from phase 0. The progress paint uses
        // the same pattern on the same arc start, so its dashes line up with the grey ones
        // beneath.
        dashPaint.setPathEffect(dashPathEffect);

        // 初始化进度虚线的画笔
        progressPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        progressPaint.setColor(0xFFFFA76D); // #FFA76D
        progressPaint.setStyle(Paint.Style.STROKE);
        progressPaint.setStrokeWidth(progressThickness);
        progressPaint.setStrokeCap(Paint.Cap.ROUND); // 设置线帽样式为圆角
        // 设置虚线的效果
        DashPathEffect progressDashPathEffect = new DashPathEffect(new float[]{5, 5}, 0);
        progressPaint.setPathEffect(progressDashPathEffect);
    }


    /**
     * Angles run clockwise from 3 o'clock, so a start of 180 with a sweep of -180 runs
     * counter-clockwise from 9 o'clock through 6 o'clock to 3 o'clock, the lower half. Draw order
     * matters because each later stroke paints over the earlier ones.
     */
    @Override
    public void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // 设置画布的中心点为视图的中心
        int centerX = getWidth() / 2;
        int centerY = getHeight() / 2;
        // Moving the origin to the centre lets the arc rectangle be symmetric about zero; its size
        // comes from diameter and does not follow the view's width or height.
        canvas.translate(centerX, centerY);

        // 定义矩形区域
        RectF rectF = new RectF(-diameter / 2, -diameter / 2, diameter / 2, diameter / 2);

        // 画大圆弧
        canvas.drawArc(rectF, 180, -180, false, arcPaint);

        // 画虚线
        canvas.drawArc(rectF, 180, -180, false, dashPaint);

        // 画进度虚线
        canvas.drawArc(rectF, 180, progressAngle, false, progressPaint);
    }

    /**
     * Negates the angle so that a positive value grows the progress from the left end along the
     * bottom: 90 stops at the bottom point and 180 covers the whole half. invalidate schedules
     * onDraw to pick up the new value.
     */
    public void setProgressAngle(float angle) {
        this.progressAngle = -angle;
        invalidate();
    }
}
