/*
 * Text view that paints its own background: each draw fills the full bounds with a rounded
 * rectangle under a top-to-bottom two-colour gradient, then lets the superclass draw the text on
 * top.
 */
package com.welvarix.php.yahu.ui.module.redlist.pushorders.bets

import android.annotation.SuppressLint
import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.LinearGradient
import android.graphics.Paint
import android.graphics.Shader
import android.util.AttributeSet
import android.util.TypedValue
import androidx.appcompat.widget.AppCompatTextView

class GradientTextView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : AppCompatTextView(context, attrs, defStyleAttr) {

    private val paint = Paint().apply {
        isAntiAlias = true
    }
    /**
     * Five dp converted to pixels once; at a density of 2.0 the radius is 10 px.
     */
    private var cornerRadius =
        TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 5f, resources.displayMetrics)

    @SuppressLint("DrawAllocation")
    public override fun onDraw(canvas: Canvas) {
        // 创建渐变背景
        val gradient = LinearGradient(
            0f, 0f, 0f, height.toFloat(), // 起始点和结束点
            intArrayOf(Color.parseColor("#475277"), Color.parseColor("#3C4564")), // 渐变颜色
            null, Shader.TileMode.CLAMP
        )
        paint.shader = gradient

        // 绘制圆角矩形背景
        canvas.drawRoundRect(0f, 0f, width.toFloat(), height.toFloat(), cornerRadius, cornerRadius, paint)

        // 调用父类的onDraw来绘制文字内容
        super.onDraw(canvas)
    }

    public override fun onSizeChanged(w: Int, h: Int, oldw: Int, oldh: Int) {
        // Invalidating makes onDraw rebuild the gradient for the new height.
        super.onSizeChanged(w, h, oldw, oldh)
        // 当视图大小改变时重新绘制
        invalidate()
    }

}
