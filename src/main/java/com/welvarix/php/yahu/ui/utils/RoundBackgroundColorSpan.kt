/*
 * Draws its text range as a pill: a rounded rectangle in bgColor with horizontal padding, and the
 * text in textColor on top. getSize reserves the text width plus padding on both sides, and draw
 * fills that same width, so the two formulas must stay in step.
 */
package com.welvarix.php.yahu.ui.utils

import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.RectF
import android.text.style.ReplacementSpan

class RoundBackgroundColorSpan(
    private val bgColor: Int,
    private val textColor: Int,
    private val horizontalPaddingPx: Float,
    private val cornerRadiusPx: Float
) : ReplacementSpan() {

    override fun draw(
        canvas: Canvas, text: CharSequence?, start: Int, end: Int,
        x: Float, top: Int, y: Int, bottom: Int, paint: Paint
    ) {
        val originalColor = paint.color
        val textWidth = paint.measureText(text, start, end)
        // For example, 40 px of text with 6 px padding gives a 52 px background.
        val backgroundWidth = textWidth + horizontalPaddingPx * 2

        // 绘制圆角背景
        paint.color = bgColor
        // The background is shrunk by 1 px from the line's top and bottom.
        val rect = RectF(x, top.toFloat() + 1, x + backgroundWidth, bottom.toFloat() - 1) // 上下各内缩1像素
        canvas.drawRoundRect(rect, cornerRadiusPx, cornerRadiusPx, paint)

        // 绘制文字
        paint.color = textColor
        // The text sits on the line baseline y, shifted right by the padding. A null text throws
        // here.
        canvas.drawText(text!!, start, end, x + horizontalPaddingPx, y.toFloat(), paint)

        // 恢复画笔颜色
        paint.color = originalColor
    }

    override fun getSize(
        paint: Paint, text: CharSequence?, start: Int, end: Int,
        fm: Paint.FontMetricsInt?
    ): Int {
        val textWidth = paint.measureText(text, start, end)
        // toInt truncates, so for example 52.6 reserves 52 px. fm is left untouched, so the line
        // height does not change.
        return (textWidth + horizontalPaddingPx * 2).toInt()
    }
}
