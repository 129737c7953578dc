/*
 * Builds a horizontal row of four numbered steps joined by dashed connectors, and colours each
 * part by whether that step has been reached. populateSteps clears the row and rebuilds it. Each
 * dot and each connector is wrapped in a vertical column made by createStepColumn, so indicators
 * sit above labels. DashedLineView draws the connector stroke, and every size is converted from dp
 * through dpToPx.
 */
package com.welvarix.php.yahu.ui.module.usercenter.deposit.order

import android.content.Context
import android.graphics.Canvas
import android.graphics.DashPathEffect
import android.graphics.Paint
import android.util.AttributeSet
import android.util.TypedValue
import android.view.Gravity
import android.view.View
import android.widget.LinearLayout
import android.widget.TextView

import androidx.core.content.ContextCompat

import com.welvarix.yahu.R

class DepositStepBarView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : LinearLayout(context, attrs, defStyleAttr) {

    init {
        orientation = HORIZONTAL
        gravity = Gravity.CENTER
        setBackgroundColor(ContextCompat.getColor(context, R.color.color_242a3f))
        val horizontalPadding = dpToPx(16f)
        setPadding(horizontalPadding, 0, horizontalPadding, 0)
        minimumHeight = dpToPx(58f)
    }

    fun populateSteps(
        thirdLabel: String,
        reachedStep: Int = 2,
        allInactive: Boolean = false
    ) {
        // Clearing first lets callers call populateSteps again to restyle the row instead of
        // appending a second set of steps.
        removeAllViews()
        val labels = listOf("提交订单", "待您付款", thirdLabel, "订单完成")
        // A step is active when its zero-based index is below reachedStep, unless allInactive
        // overrides it. With the default of 2, steps 1 and 2 are active and steps 3 and 4 are not.
        // A value of 0 or less leaves every step inactive, and 4 or more makes every step active.
        labels.forEachIndexed { index, label ->
            val active = !allInactive && index < reachedStep
            // Only steps after the first get a leading connector, so four steps give three
            // connectors. Each connector takes the active state of the step it leads into.
            if (index > 0) {
                addView(createDashedConnector(active))
            }
            addView(createStepDot(index + 1, label, active))
        }
    }

    /**
     * The number sits in a 16dp square whose background drawable and text colour switch with the
     * active state.
     */
    fun createStepDot(number: Int, label: String, active: Boolean): View {
        val dot = TextView(context).apply {
            text = number.toString()
            gravity = Gravity.CENTER
            setTextSize(TypedValue.COMPLEX_UNIT_SP, 12f)
            includeFontPadding = false
            setTextColor(ContextCompat.getColor(context, if (active) R.color.white else R.color.color_9ea7c4))
            setBackgroundResource(if (active) R.drawable.shape_step_dot_active else R.drawable.shape_step_dot_normal)
        }
        return createStepColumn(
            dot,
            LayoutParams(dpToPx(16f), dpToPx(16f)),
            createStepLabel(label, active)
        )
    }

    fun createDashedConnector(active: Boolean): View {
        val line = DashedLineView(context, active)
        val connector = createStepColumn(
            line,
            LayoutParams(dpToPx(30f), dpToPx(16f)),
            createStepLabel(" ", active).apply { visibility = View.INVISIBLE }
        )
        // These params go on the whole connector column and add 5dp on each side, keeping the
        // dashes apart from the neighbouring dots.
        connector.layoutParams = LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT).apply {
            marginStart = dpToPx(5f)
            marginEnd = dpToPx(5f)
        }
        return connector
    }

    /**
     * The indicator is added with the caller's params, and the label goes 8dp below it.
     */
    fun createStepColumn(
        indicator: View,
        indicatorParams: LayoutParams,
        label: TextView
    ): LinearLayout {
        return LinearLayout(context).apply {
            orientation = VERTICAL
            gravity = Gravity.CENTER_HORIZONTAL
            addView(indicator, indicatorParams)
            addView(
                label,
                LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT).apply {
                    topMargin = dpToPx(8f)
                }
            )
        }
    }

    fun createStepLabel(label: String, active: Boolean): TextView {
        return TextView(context).apply {
            text = label
            setTextSize(TypedValue.COMPLEX_UNIT_SP, 12f)
            includeFontPadding = false
            setTextColor(ContextCompat.getColor(context, if (active) R.color.color_c8a96f else R.color.color_9ea7c4))
        }
    }

    /**
     * toInt truncates instead of rounding. At density 1.5, 5dp gives 7.5, which becomes 7 px.
     */
    fun dpToPx(value: Float): Int {
        return TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, value, resources.displayMetrics).toInt()
    }

    class DashedLineView(context: Context, active: Boolean) : View(context) {
        @JvmField
        val paint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
            style = Paint.Style.STROKE
            strokeWidth = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 1f, context.resources.displayMetrics)
            color = ContextCompat.getColor(context, if (active) R.color.color_c8a96f else R.color.color_606785)
            val dash = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 2f, context.resources.displayMetrics)
            // Dashes and gaps are both 2dp long with zero phase, so the pattern starts with a dash
            // at the left edge.
            pathEffect = DashPathEffect(floatArrayOf(dash, dash), 0f)
        }

        override fun onDraw(canvas: Canvas) {
            // Drawing at half the height puts the line at 8dp inside the 16dp box, which is level
            // with the centre of the dots.
            val y = height / 2f
            canvas.drawLine(0f, y, width.toFloat(), y, paint)
        }
    }
}
