/*
 * Draws a two-position page indicator: two narrow rounded bars in one colour and a wider bar in
 * another colour that covers the first or second bar and slides between them. It implements the
 * MagicIndicator navigator callbacks. Size changes, data changes and page selection recompute the
 * bar centres and snap the indicator to currentIndex. Scrolling moves the indicator between the
 * two centres. Positions live in fields and become rects only at draw time, so each update runs
 * layoutDots first.
 */
package com.norvonor.sport.ui.pages.matches.widget

import android.content.Context
import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.RectF
import android.view.View
import android.view.animation.LinearInterpolator
import androidx.core.content.ContextCompat
import com.norvonor.sport.R
import net.lucode.hackware.magicindicator.abs.IPagerNavigator

class OddsShapeDotNavigator(context: Context) : View(context), IPagerNavigator {

    private val dotPaint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
        style = Paint.Style.FILL
        color = ContextCompat.getColor(context, R.color.color_c0caef)
    }
    private val indicatorPaint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
        style = Paint.Style.FILL
        color = ContextCompat.getColor(context, R.color.color_c8a96f)
    }
    private val interpolator = LinearInterpolator()
    private val dotRect = RectF()
    private val indicatorRect = RectF()

    private val indicatorWidth = resources.getDimensionPixelSize(R.dimen.dp_8)
    private val dotWidth = resources.getDimensionPixelSize(R.dimen.dp_4)
    private val dotHeight = resources.getDimensionPixelSize(R.dimen.dp_2)
    private val dotSpacing = resources.getDimensionPixelSize(R.dimen.dp_6)
    /**
     * Half the bar height, so both ends draw as full semicircles.
     */
    private val cornerRadius = dotHeight / 2f

    private var firstDotX = 0f
    private var secondDotX = 0f
    /**
     * Centre of the indicator, not its left edge.
     */
    private var indicatorX = 0f
    /**
     * Only ever 0 or 1; onPageSelected clamps it.
     */
    private var currentIndex = 0
    private var dotY = 0f

    override fun onAttachToMagicIndicator() {
    }

    override fun onDetachFromMagicIndicator() {
    }

    private fun layoutDots() {
        // Before the first layout the size is zero; returning keeps the previous centres.
        if (width == 0 || height == 0) return
        // Centre-to-centre distance from the indicator resting on the first bar to the second bar.
        // For example, with indicatorWidth 16, dotSpacing 12 and dotWidth 8 px, step = 8 + 12 + 4
        // = 24 and totalWidth = 40. On a 100 px view, firstDotX = 30 + 8 = 38 and secondDotX = 62.
        val step = indicatorWidth / 2f + dotSpacing + dotWidth / 2f
        val totalWidth = indicatorWidth + step
        // 指示条和第一个圆点都按编组的视觉中心对齐。
        val startCenterX = (width - totalWidth) / 2f + indicatorWidth / 2f
        firstDotX = startCenterX
        secondDotX = firstDotX + step
        dotY = (height - dotHeight) / 2f
        indicatorRect.top = dotY
        indicatorRect.bottom = dotY + dotHeight
    }

    override fun notifyDataSetChanged() {
        layoutDots()
        updateIndicatorX()
        invalidate()
    }

    private fun updateIndicatorX() {
        indicatorX = if (currentIndex == 0) firstDotX else secondDotX
        layoutIndicatorRect()
    }

    private fun layoutIndicatorRect() {
        indicatorRect.top = dotY
        indicatorRect.bottom = dotY + dotHeight
        indicatorRect.left = indicatorX - indicatorWidth / 2f
        indicatorRect.right = indicatorX + indicatorWidth / 2f
    }

    private fun layoutDotRect(centerX: Float) {
        dotRect.top = dotY
        dotRect.bottom = dotY + dotHeight
        dotRect.left = centerX - dotWidth / 2f
        dotRect.right = centerX + dotWidth / 2f
    }

    /**
     * One dotRect is reused for both bars. The indicator is drawn last so it covers the bar it
     * rests on.
     */
    override fun onDraw(canvas: Canvas) {
        layoutDotRect(firstDotX)
        canvas.drawRoundRect(dotRect, cornerRadius, cornerRadius, dotPaint)
        layoutDotRect(secondDotX)
        canvas.drawRoundRect(dotRect, cornerRadius, cornerRadius, dotPaint)
        layoutIndicatorRect()
        canvas.drawRoundRect(indicatorRect, cornerRadius, cornerRadius, indicatorPaint)
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        val width = MeasureSpec.getSize(widthMeasureSpec)
        // The height wraps the bar plus padding, while the width takes whatever the parent offers.
        val height = paddingTop + paddingBottom + dotHeight
        val specMode = MeasureSpec.getMode(heightMeasureSpec)
        val specSize = MeasureSpec.getSize(heightMeasureSpec)
        val heightResult = when (specMode) {
            MeasureSpec.EXACTLY -> specSize
            MeasureSpec.AT_MOST -> minOf(height, specSize)
            else -> height
        }
        setMeasuredDimension(width, heightResult)
    }

    override fun onPageScrollStateChanged(state: Int) {
    }

    override fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int) {
        if (width == 0) return
        layoutDots()
        // Both indices clamp to 1, so from page 1 onward the indicator stays on the second bar. At
        // position 0 with offset 0.5 it sits midway, at 50.
        val safeIndex = position.coerceAtMost(1)
        val nextIndex = (position + 1).coerceAtMost(1)
        val fromX = if (safeIndex == 0) firstDotX else secondDotX
        val toX = if (nextIndex == 0) firstDotX else secondDotX
        // A linear interpolator returns the offset unchanged.
        val progress = interpolator.getInterpolation(positionOffset)
        // currentIndex is not changed while scrolling; onPageSelected settles it.
        indicatorX = fromX + (toX - fromX) * progress
        invalidate()
    }

    override fun onPageSelected(position: Int) {
        // A negative position maps to 0 and any larger position maps to 1. If the view has no
        // width yet, onSizeChanged applies the index later.
        currentIndex = position.coerceIn(0, 1)
        if (width > 0) {
            layoutDots()
            updateIndicatorX()
            invalidate()
        }
    }

    /**
     * This is where the first real size arrives, so centres and the indicator are computed here.
     */
    override fun onSizeChanged(w: Int, h: Int, oldw: Int, oldh: Int) {
        super.onSizeChanged(w, h, oldw, oldh)
        layoutDots()
        updateIndicatorX()
        invalidate()
    }
}
