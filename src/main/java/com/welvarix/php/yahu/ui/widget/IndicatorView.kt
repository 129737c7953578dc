/*
 * Draws a centred horizontal row of page indicators and highlights one of them. Each build method
 * first clears the old children. It then adds indicatorsNumber ImageViews, each with a
 * StateListDrawable background that switches between a selected and a normal rounded
 * GradientDrawable, and selects the first one. updateSelectedIndicator then moves the highlight by
 * toggling isSelected on the children, and indicatorsNumber reads the count back from childCount.
 * The build methods differ only in how they choose the colours, the corner radius and the size.
 */
package com.welvarix.php.yahu.ui.widget

import android.content.Context
import android.graphics.drawable.GradientDrawable
import android.graphics.drawable.StateListDrawable
import android.util.AttributeSet
import android.view.Gravity
import android.widget.ImageView
import android.widget.LinearLayout
import com.blankj.utilcode.util.SizeUtils
import com.welvarix.php.yahu.ui.utils.UiUtils
import com.welvarix.yahu.R

class IndicatorView : LinearLayout {
    /**
     * Kept for creating the indicator ImageViews.
     */
    private val mContext: Context

    constructor(context: Context) : this(context, null, 0)
    constructor(context: Context, attrs: AttributeSet?) : this(context, attrs, 0)

    /**
     * All constructors lead here, so the horizontal, centred layout is always applied.
     */
    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(context, attrs, defStyleAttr) {
        mContext = context
        orientation = HORIZONTAL
        gravity = Gravity.CENTER_HORIZONTAL
    }

    /**
     * 設置指示燈
     *
     * @param indicatorsNumber 指示燈的數量
     */
    fun setIndicators(indicatorsNumber: Int) {
        // Uses rectangular indicators with the default dp_3 corner radius.
        setIndicators(indicatorsNumber, false)
    }

    /**
     * A count of zero or less returns without clearing, so the existing indicators stay. radius is
     * a dimension resource id, and the line below resolves it to pixels.
     */
    fun setIndicators(indicatorsNumber: Int, isRound : Boolean, radius: Int = R.dimen.dp_3) {
        if (indicatorsNumber > 0) {
            removeAllViews()
            val radius: Int = UiUtils.getDimenPixelSize(radius)
            val yellowColor: Int = UiUtils.getColorById(R.color.color_common_yellow) // 黄色
            val grayColor: Int = UiUtils.getColorById(R.color.color_hint) // 灰色
            for (i in 0 until indicatorsNumber) {
                val imgView = ImageView(mContext)
                imgView.scaleType = ImageView.ScaleType.FIT_XY
                val yellowDrawable = GradientDrawable()
                yellowDrawable.cornerRadius = radius.toFloat() //設置所有圓角半徑
                yellowDrawable.setColor(yellowColor) //yellow
                val grayDrawable = GradientDrawable()
                grayDrawable.cornerRadius = radius.toFloat() //設置所有圓角半徑
                grayDrawable.setColor(grayColor) // gray
                val stateDrawableFalse = StateListDrawable()
                // StateListDrawable uses the first state set that matches. The empty set matches
                // every state, so it must be added last or the selected colour would never show.
                stateDrawableFalse.addState(intArrayOf(android.R.attr.state_selected), yellowDrawable)
                stateDrawableFalse.addState(intArrayOf(), grayDrawable)
                imgView.background = stateDrawableFalse //設置背景色
                imgView.isSelected = i == 0 // 第一個默認選中
                // isRound gives a 3x3 dp square; otherwise each indicator is a 10x3 dp bar.
                val layoutParams = LayoutParams(SizeUtils.dp2px(if (isRound) 3f else 10f), SizeUtils.dp2px(3f))
                if (i > 0) {
                    // The 5 dp gap goes only before the second and later indicators, so the row
                    // has no leading space.
                    layoutParams.leftMargin = SizeUtils.dp2px(5f)
                }
                imgView.layoutParams = layoutParams
                addView(imgView)
            }
        }
    }

    /**
     * 设置自定义指示灯
     */
    fun setCustomIndicators(indicatorsNumber: Int, isRound : Boolean = true, cornerRadiusDp: Int, width: Int, height: Int, selectedColor: Int, normalColor: Int) {
        // Colours are resource ids and cornerRadiusDp is in dp. When isRound is true, both width
        // and height equal the corner radius in pixels and the width and height arguments are
        // ignored. For example, cornerRadiusDp 4 gives a 4 dp square.
        if (indicatorsNumber > 0) {
            removeAllViews()
            val radius: Int = SizeUtils.dp2px(cornerRadiusDp.toFloat())
            val yellowColor: Int = UiUtils.getColorById(selectedColor)
            val grayColor: Int = UiUtils.getColorById(normalColor)
            for (i in 0 until indicatorsNumber) {
                val imgView = ImageView(mContext)
                imgView.scaleType = ImageView.ScaleType.FIT_XY
                val yellowDrawable = GradientDrawable()
                yellowDrawable.cornerRadius = radius.toFloat() //設置所有圓角半徑
                yellowDrawable.setColor(yellowColor)
                val grayDrawable = GradientDrawable()
                grayDrawable.cornerRadius = radius.toFloat() //設置所有圓角半徑
                grayDrawable.setColor(grayColor)
                val stateDrawableFalse = StateListDrawable()
                stateDrawableFalse.addState(intArrayOf(android.R.attr.state_selected), yellowDrawable)
                stateDrawableFalse.addState(intArrayOf(), grayDrawable)
                imgView.background = stateDrawableFalse //設置背景色
                imgView.isSelected = i == 0 // 第一個默認選中
                val layoutParams = if (isRound) {
                    LayoutParams(radius, radius)
                } else {
                    LayoutParams(SizeUtils.dp2px(width.toFloat()), SizeUtils.dp2px(height.toFloat()))
                }

                if (i > 0) {
                    layoutParams.leftMargin = SizeUtils.dp2px(5f)
                }
                imgView.layoutParams = layoutParams
                addView(imgView)
            }
        }
    }

    /**
     * 設置自定义指示灯
     */
    fun setCustomIndicators(indicatorsNumber: Int, cornerRadiusDp: Int, selectedColor: Int, normalColor: Int) {
        // Only the corner radius and colours can be set here; the size is always a 10x3 dp bar.
        if (indicatorsNumber > 0) {
            removeAllViews()
            val radius: Int = SizeUtils.dp2px(cornerRadiusDp.toFloat())
            val yellowColor: Int = UiUtils.getColorById(selectedColor)
            val grayColor: Int = UiUtils.getColorById(normalColor)
            for (i in 0 until indicatorsNumber) {
                val imgView = ImageView(mContext)
                imgView.scaleType = ImageView.ScaleType.FIT_XY
                val yellowDrawable = GradientDrawable()
                yellowDrawable.cornerRadius = radius.toFloat() //設置所有圓角半徑
                yellowDrawable.setColor(yellowColor)
                val grayDrawable = GradientDrawable()
                grayDrawable.cornerRadius = radius.toFloat() //設置所有圓角半徑
                grayDrawable.setColor(grayColor)
                val stateDrawableFalse = StateListDrawable()
                stateDrawableFalse.addState(intArrayOf(android.R.attr.state_selected), yellowDrawable)
                stateDrawableFalse.addState(intArrayOf(), grayDrawable)
                imgView.background = stateDrawableFalse //設置背景色
                imgView.isSelected = i == 0 // 第一個默認選中
                val layoutParams = LayoutParams(SizeUtils.dp2px(10F), SizeUtils.dp2px(3F))
                if (i > 0) {
                    layoutParams.leftMargin = SizeUtils.dp2px(5f)
                }
                imgView.layoutParams = layoutParams
                addView(imgView)
            }
        }
    }

    /**
     * 指示燈的數量
     */
    val indicatorsNumber: Int
        get() = childCount

    /**
     * 更新選中指示燈
     */
    fun updateSelectedIndicator(selectedIndicatorPosition: Int) {
        // A negative or out-of-range position does nothing and the current highlight stays. For
        // example, with 3 indicators, position 3 is ignored. Every other child is deselected, so
        // at most one indicator is highlighted.
        val indicatorsNumber = indicatorsNumber
        if (indicatorsNumber > 0 && selectedIndicatorPosition >= 0 && selectedIndicatorPosition <= indicatorsNumber - 1) {
            for (i in 0 until indicatorsNumber) {
                if (i == selectedIndicatorPosition) {
                    val view = getChildAt(i) as ImageView
                    view.isSelected = true
                } else {
                    val view = getChildAt(i) as ImageView
                    view.isSelected = false
                }
            }
        }
    }

}
