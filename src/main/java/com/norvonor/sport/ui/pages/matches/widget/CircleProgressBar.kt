/*
 * Draws a circular progress indicator: a full circle in a base color, with an arc on top whose
 * sweep is proportional to progress over max. The constructor reads colors, stroke width, style
 * and start angle from XML attributes and sets up the shared Paint once. onMeasure then works out
 * the center, radius and arc bounds from the measured width, and onDraw reuses them on every
 * frame. Progress changes go through animateToProgress, which animates the stored value and
 * redraws on each step. The data binding adapters route the cp_progress and
 * cp_useAlternateProgressColor attributes into these methods.
 */
package com.norvonor.sport.ui.pages.matches.widget

import android.annotation.SuppressLint
import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.RectF
import android.util.AttributeSet
import android.view.View
import androidx.databinding.BindingAdapter
import com.norvonor.sport.R

class CircleProgressBar : View {

    private val paint = Paint()
    /**
     * Horizontal center in pixels, set in onMeasure from the measured width and also used as the
     * vertical center when drawing.
     */
    private var center = 0
    var radius = 0
    /**
     * Current drawn value, kept between 0 and max by animateToProgress and updated on every
     * animation frame.
     */
    private var progress = 0f
    private var max = 100
    /**
     * Arc bounds, created on the first onMeasure and reused afterwards; onDraw expects it to have
     * been set.
     */
    var oval: RectF? = null

    // 可配置的属性
    private val progressColor: Int
    private val updateProgressColor: Int
    /**
     * Color of the base circle; it follows the alternate flag, while the arc always uses
     * updateProgressColor.
     */
    private var currentColor: Int
    private var useAlternateProgressColor = false
    private val roundWidth: Float
    private val style: Int
    private val startAngle: Int
    private var animator: android.animation.ValueAnimator? = null

    constructor(context: Context) : this(context, null)

    constructor(context: Context, attrs: AttributeSet?) : this(context, attrs, 0)

    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(
        context,
        attrs,
        defStyleAttr
    ) {
        // The styled attributes must be recycled, so the finally block releases them even if
        // reading a value throws.
        context.theme.obtainStyledAttributes(
            attrs,
            R.styleable.CircleProgressBar,
            0,
            0
        ).run {
            try {
                progressColor =
                    getColor(
                        R.styleable.CircleProgressBar_cp_progressColor,
                        Color.parseColor("#4FA4AA")
                    )
                updateProgressColor =
                    getColor(
                        R.styleable.CircleProgressBar_cp_updateProgressColor,
                        Color.parseColor("#FFA800")
                    )
                // Runs before currentColor is assigned below; it stores the flag, and the next
                // statement then recomputes currentColor from that flag.
                setUseAlternateProgressColor(
                    getBoolean(
                        R.styleable.CircleProgressBar_cp_useAlternateProgressColor,
                        false
                    )
                )
                currentColor = if (useAlternateProgressColor) {
                    Color.parseColor("#EEEEEE")
                } else {
                    progressColor
                }
                roundWidth =
                    getDimension(R.styleable.CircleProgressBar_cp_roundWidth, 6f)
                style = getInt(R.styleable.CircleProgressBar_cp_style, 0)
                startAngle =
                    getInt(R.styleable.CircleProgressBar_cp_startAngle, -90)
            } finally {
                recycle()
            }
        }
        // Runs after all attribute fields are assigned because the paint takes its width, color
        // and style from them.
        initPaint()
    }

    private fun initPaint() {
        paint.run {
            strokeWidth = roundWidth
            color = currentColor
            isAntiAlias = true
            // Any style value other than 1 falls back to a plain stroke.
            style = when (this@CircleProgressBar.style) {
                0 -> Paint.Style.STROKE

                1 -> Paint.Style.FILL_AND_STROKE

                else -> Paint.Style.STROKE
            }
        }
    }

    fun setMax(maxValue: Int) {
        max = maxValue
        // The stored progress is not re-clamped, so a lower max can leave progress above it until
        // the next animateToProgress.
        postInvalidate()
    }

    fun animateToProgress(newProgress: Int) {
        // With max 100, a request of 150 animates to 100 and a request of -5 animates to 0.
        val targetProgress = newProgress.toFloat().coerceIn(0f, max.toFloat())
        // Cancelling leaves progress at its last frame value, and the new animation starts from
        // there, so an interrupted change continues without a jump.
        animator?.let {
            if (it.isRunning) {
                it.cancel()
            }
        }
        val valueAnimator = android.animation.ValueAnimator.ofFloat(progress, targetProgress)
        // Every change takes 500 ms at constant speed, whatever the distance.
        valueAnimator.duration = 500L
        valueAnimator.interpolator = android.view.animation.LinearInterpolator()
        valueAnimator.addUpdateListener { animation ->
            progress = animation.animatedValue as Float
            invalidate()
        }
        valueAnimator.start()
        animator = valueAnimator
    }

    fun setUseAlternateProgressColor(useAlternate: Boolean) {
        this.useAlternateProgressColor = useAlternate
        currentColor = if (useAlternate) Color.parseColor("#EEEEEE") else progressColor
        invalidate()
    }

    fun getUseAlternateProgressColor(): Boolean {
        return useAlternateProgressColor
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        // Stops the animation so its update listener no longer invalidates a detached view.
        animator?.cancel()
        animator = null
    }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)

        paint.color = currentColor

        // 背景圆
        canvas.drawCircle(
            center.toFloat(),
            center.toFloat(),
            radius.toFloat(),
            paint
        )

        paint.color = updateProgressColor
        // A negative sweep draws counterclockwise from startAngle; with progress 25 and max 100
        // the sweep is -90 degrees, a quarter circle from the top by default.
        val sweepAngle = MINUS_FULL_ANGLE * progress / max
        when (style) {
            0 -> { // Stroke
                // useCenter false draws only the arc outline; style values other than 0 and 1 draw
                // no arc at all.
                canvas.drawArc(oval!!, startAngle.toFloat(), sweepAngle, false, paint)
            }

            1 -> { // Fill
                // useCenter true joins the arc ends to the center, giving a pie wedge.
                canvas.drawArc(oval!!, startAngle.toFloat(), sweepAngle, true, paint)
            }
        }
    }

    @SuppressLint("DrawAllocation")
    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec)
        center = measuredWidth / 2
        // Subtracting half the stroke keeps the stroke inside the view: a 100 px wide view with
        // roundWidth 6 gives center 50, radius 47 and bounds from 3 to 97.
        radius = (center - roundWidth / 2).toInt()

        val left = (center - radius).toFloat()
        val top = (center - radius).toFloat()
        val right = (center + radius).toFloat()
        val bottom = (center + radius).toFloat()

        // Reuses the existing RectF so repeated measure passes do not allocate each time.
        if (oval == null) {
            oval = RectF(left, top, right, bottom)
        } else {
            oval!!.set(left, top, right, bottom)
        }
    }

    companion object {
        private const val MINUS_FULL_ANGLE = -360

        /**
         * Lets layouts bind cp_progress so each new bound value is animated rather than set
         * instantly.
         */
        @JvmStatic
        @BindingAdapter("cp_progress")
        fun animateProgress(view: CircleProgressBar, progress: Int) =
            view.animateToProgress(progress)

        @JvmStatic
        @BindingAdapter("cp_useAlternateProgressColor")
        fun setAlternateColor(view: CircleProgressBar, useAlternate: Boolean) =
            view.setUseAlternateProgressColor(useAlternate)
    }

}
