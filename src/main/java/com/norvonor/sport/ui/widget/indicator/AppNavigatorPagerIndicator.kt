/*
 * Draws one filled rounded rectangle under the selected tab and moves it as the pager scrolls. Tab
 * bounds arrive through onPositionDataProvide and are kept. Each onPageScrolled then interpolates
 * between the current and next tab, insets both sides by the fixed margin, and redraws.
 */
package com.norvonor.sport.ui.widget.indicator

import android.annotation.SuppressLint
import android.content.Context
import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.RectF
import android.view.View
import android.view.animation.LinearInterpolator
import net.lucode.hackware.magicindicator.FragmentContainerHelper
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerIndicator
import net.lucode.hackware.magicindicator.buildins.commonnavigator.model.PositionData

@SuppressLint("ViewConstructor")
class AppNavigatorPagerIndicator(context: Context, val fillSelectBackgroundDeductMargins: Int) : View(context),
    IPagerIndicator {
    private var fillColor = 0
    private var roundRadius = 0f
    private var fixedRadius = false
    /**
     * Null until the navigator provides tab bounds; onPageScrolled is ignored while it is null.
     */
    private var positionDataList: List<PositionData>? = null
    private val paint = Paint(Paint.ANTI_ALIAS_FLAG).apply { style = Paint.Style.FILL }
    private val indicatorRect = RectF()


    override fun onDraw(canvas: Canvas) {
        paint.color = fillColor
        canvas.drawRoundRect(indicatorRect, roundRadius, roundRadius, paint)
    }

    override fun onPageScrollStateChanged(state: Int) {
        //NO-OP
    }

    override fun onPageScrolled(
        position: Int, positionOffset: Float, positionOffsetPixels: Int
    ) {
        positionDataList?.let { positionDataList ->
            val current =
                FragmentContainerHelper.getImitativePositionData(positionDataList, position)
            val next =
                FragmentContainerHelper.getImitativePositionData(positionDataList, position + 1)

            // Example: current 0..200, next 200..350, margin 10, offset 0.5 gives left 10 + 100 =
            // 110 and right 190 + 75 = 265. LinearInterpolator returns its input, so the shift is
            // linear in the offset.
            indicatorRect.let {
                it.left = current.mLeft.toFloat() + fillSelectBackgroundDeductMargins
                it.top = current.mTop.toFloat()
                it.right = current.mRight.toFloat() - fillSelectBackgroundDeductMargins
                it.bottom = current.mBottom.toFloat()
                // Shift the indicator toward the next tab by the scrolled fraction
                next?.let { nextData ->
                    val offset =
                        LinearInterpolator().getInterpolation(positionOffset) * (nextData.mLeft - current.mLeft)
                    it.left += offset
                    it.right += LinearInterpolator().getInterpolation(positionOffset) * (nextData.mRight - current.mRight)
                }
            }
            // The radius follows half the height, giving pill-shaped ends, unless setRoundRadius
            // has fixed it.
            if (!fixedRadius) {
                roundRadius = indicatorRect.height() / 2
            }
            invalidate()
        }


    }

    /**
     * Selection alone doesn't move the indicator; only scroll events reposition it.
     */
    override fun onPageSelected(position: Int) {
        //NO-OP
    }

    override fun onPositionDataProvide(dataList: List<PositionData>) {
        positionDataList = dataList
    }

    /**
     * Neither this setter nor setRoundRadius invalidates, so the new color or radius shows at the
     * next draw.
     */
    fun setFillColor(color: Int) {
        fillColor = color
    }


    fun setRoundRadius(roundRadius: Float) {
        this.roundRadius = roundRadius
        fixedRadius = true
    }
}
