/*
 * Draws a player's shirt number centred over a background drawable, which fills a 35dp square
 * inset by 4dp. The view asks for that square plus the inset on every side. Each setter stores its
 * value and calls invalidate, so the next onDraw uses it.
 */
package com.norvonor.sport.ui.pages.detail.widget

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.drawable.Drawable
import android.util.AttributeSet
import android.view.View
import androidx.core.content.res.ResourcesCompat
import com.norvonor.runtime.R
import com.norvonor.runtime.utils.dpToPx

class BasketballPlayerView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : View(context, attrs, defStyleAttr) {
    /**
     * An inset of this class's own, separate from View padding; setPadding has no effect on
     * drawing.
     */
    private val padding = 4.dpToPx()

    // 背景图片
    private var backgroundImage: Drawable? = null

    // 球衣号码
    private var playerNumber: String = ""
    private val circleSize = 35.dpToPx()
    // 文字画笔
    private val textPaint = Paint().apply {
        isAntiAlias = true
        textSize = 16.dpToPx().toFloat()
        color = Color.WHITE
        textAlign = Paint.Align.CENTER
        typeface = ResourcesCompat.getFont(context, R.font.pingfang_semibold)
    }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)

        // 绘制背景图片
        backgroundImage?.let { drawable ->
            val leftBound = padding
            val topBound = padding
            val rightBound = leftBound + circleSize
            val bottomBound = topBound + circleSize

            drawable.setBounds(leftBound, topBound, rightBound, bottomBound)
            drawable.draw(canvas)
        }
        // 绘制球员号码
        val textY = padding + circleSize / 2f - (textPaint.descent() + textPaint.ascent()) / 2
        canvas.drawText(
            playerNumber, padding + circleSize / 2f, textY, textPaint
        )
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        // 视图大小为背景圆形尺寸加两侧内边距
        val baseSize = circleSize + padding * 2
        // resolveSize keeps the base size unless the spec is exact or smaller. At density 3, the
        // base is 105 + 24 = 129px.
        setMeasuredDimension(
            View.resolveSize(baseSize, widthMeasureSpec),
            View.resolveSize(baseSize, heightMeasureSpec)
        )
    }

    // 设置背景图片
    fun setBackgroundImage(drawable: Drawable) {
        backgroundImage = drawable
        invalidate()
    }

    // 设置球衣号码
    fun setPlayerNumber(number: String) {
        playerNumber = number
        invalidate()
    }
}
