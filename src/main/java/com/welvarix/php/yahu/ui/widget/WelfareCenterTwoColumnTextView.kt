/*
 * Custom View that splits a string into two vertical columns of single characters, with Latin
 * letters on the left and all other characters on the right, each column centred vertically.
 * setText refills both lists and requests a new measure and draw. onMeasure sizes the height from
 * the longer column, and onDraw lays both lists out with the shared paint.
 */
package com.welvarix.php.yahu.ui.widget

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.Typeface
import android.util.AttributeSet
import android.view.View
import androidx.core.content.ContextCompat
import com.welvarix.yahu.R

/**
 * 双列文本视图
 */
class WelfareCenterTwoColumnTextView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null
) : View(context, attrs) {

    private val paint = Paint().apply {
        color = Color.parseColor("#666666")
        textSize = resources.getDimensionPixelSize(R.dimen.sp_12).toFloat()
        typeface = Typeface.DEFAULT_BOLD
        isAntiAlias = true
        textAlign = Paint.Align.CENTER
    }

    private val englishText = ArrayList<String>()
    private val chineseText = ArrayList<String>()

    /**
     * 绘制
     */
    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        if (englishText.isEmpty() && chineseText.isEmpty()) return

        val englishX = resources.getDimensionPixelSize(R.dimen.dp_8).toFloat() // 左侧小间距
        // Because the paint is CENTER aligned, these x values are glyph centres: the left column
        // sits dp_8 from the left edge, and the right column sits dp_6 plus dp_13 in from the
        // right edge.
        val chineseX = width - resources.getDimensionPixelSize(R.dimen.dp_6).toFloat() - resources.getDimensionPixelSize(R.dimen.dp_13).toFloat()  // 右侧大间距

        // Example with textSize 24: lineHeight is 34 and three lines total 102, so in a 122 px
        // tall view the first baseline is (122 − 102) / 2 + 24 = 34. Adding textSize turns the top
        // of the block into a baseline.
        val lineHeight = paint.textSize + 10
        val englishTotalHeight = englishText.size * lineHeight
        val chineseTotalHeight = chineseText.size * lineHeight

        // 计算垂直居中起始Y坐标
        var englishY = (height - englishTotalHeight) / 2f + paint.textSize
        var chineseY = (height - chineseTotalHeight) / 2f + paint.textSize

        // 绘制左侧（英文）
        for (char in englishText) {
            canvas.drawText(char, englishX, englishY, paint)
            englishY += lineHeight
        }

        // 绘制右侧（中文）
        for (char in chineseText) {
            canvas.drawText(char, chineseX, chineseY, paint)
            chineseY += lineHeight
        }
    }

    /**
     * 重写onMeasure
     */
    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec)
        val lineHeight = paint.textSize + 10
        // Same line spacing as onDraw plus 20 px, so three lines at textSize 24 give 3 × 34 + 20 =
        // 122. The width stays as super measured it.
        val totalHeight = (Math.max(englishText.size, chineseText.size) * lineHeight + 20).toInt() // 加点padding

        val finalHeight = when (MeasureSpec.getMode(heightMeasureSpec)) {       // EXACTLY模式取父容器给定高度，AT_MOST模式不超过父容器，其他情况取内容高度
            MeasureSpec.EXACTLY -> MeasureSpec.getSize(heightMeasureSpec)
            MeasureSpec.AT_MOST -> Math.min(totalHeight, MeasureSpec.getSize(heightMeasureSpec))
            else -> totalHeight
        }

        setMeasuredDimension(measuredWidth, finalHeight)
    }

    // 外部接口：初始化文本，自动分组字符
    fun setText(input: String) {
        englishText.clear()
        chineseText.clear()
        for (char in input) {
            // Digits, '%' and spaces are not LATIN script, so "12%" lands entirely in the right
            // column. Each UTF-16 char becomes its own line.
            if (Character.UnicodeScript.of(char.code) == Character.UnicodeScript.LATIN) {
                englishText.add(char.toString())
            } else {
                chineseText.add(char.toString())
            }
        }
        // The line count may change, so the height is measured again as well as redrawn.
        requestLayout()
        invalidate()
    }

    fun setTextColor(color: Int) {
        paint.color = color
        invalidate()
    }

    fun setTextColorRes(colorResId: Int) {
        paint.color = ContextCompat.getColor(context, colorResId)
        invalidate()
    }
}
