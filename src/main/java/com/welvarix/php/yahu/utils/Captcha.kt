package com.welvarix.php.yahu.utils

import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import java.util.Random

/**
 * Draws a verification code as an image: the characters at randomly jittered positions over a
 * plain background, crossed by interference lines. Configured with the chained setters.
 */
class Captcha private constructor() {

    private val random = Random()
    private var width = 140
    private var height = 60
    private var backgroundColor = Color.WHITE
    private var codeLength = 4
    private var lineNumber = 2
    private var fontSize = 40
    private var basePaddingLeft = 10
    private var rangePaddingLeft = 15
    private var basePaddingTop = 30
    private var rangePaddingTop = 15

    fun setSize(width: Int, height: Int) = apply {
        this.width = width
        this.height = height
    }

    fun setBackgroundColor(color: Int) = apply { backgroundColor = color }

    fun setCodeLength(length: Int) = apply { codeLength = length }

    fun setLineNumber(number: Int) = apply { lineNumber = number }

    fun setFontSize(size: Int) = apply { fontSize = size }

    /** Each character starts basePaddingLeft plus up to rangePaddingLeft px after the previous one, at a baseline basePaddingTop plus up to rangePaddingTop px. */
    fun setPadding(basePaddingLeft: Int, rangePaddingLeft: Int, basePaddingTop: Int, rangePaddingTop: Int) = apply {
        this.basePaddingLeft = basePaddingLeft
        this.rangePaddingLeft = rangePaddingLeft
        this.basePaddingTop = basePaddingTop
        this.rangePaddingTop = rangePaddingTop
    }

    /**
     * The image of [code] (at most codeLength characters; null draws none); with [colorful] each
     * character and line gets a random colour, otherwise they are dark grey.
     */
    fun createBitmap(code: String?, colorful: Boolean): Bitmap {
        val bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888)
        val canvas = Canvas(bitmap)
        canvas.drawColor(backgroundColor)
        val paint = Paint(Paint.ANTI_ALIAS_FLAG)
        paint.textSize = fontSize.toFloat()
        var x = 0
        code.orEmpty().take(codeLength).forEach { c ->
            x += basePaddingLeft + random.nextInt(rangePaddingLeft + 1)
            val y = basePaddingTop + random.nextInt(rangePaddingTop + 1)
            paint.color = if (colorful) randomColor() else Color.DKGRAY
            paint.isFakeBoldText = random.nextBoolean()
            canvas.drawText(c.toString(), x.toFloat(), y.toFloat(), paint)
            x += paint.measureText(c.toString()).toInt()
        }
        paint.strokeWidth = 2f
        repeat(lineNumber) {
            paint.color = if (colorful) randomColor() else Color.GRAY
            canvas.drawLine(
                random.nextInt(width).toFloat(), random.nextInt(height).toFloat(),
                random.nextInt(width).toFloat(), random.nextInt(height).toFloat(), paint
            )
        }
        return bitmap
    }

    private fun randomColor(): Int = Color.rgb(random.nextInt(200), random.nextInt(200), random.nextInt(200))

    companion object {
        fun createInstance(): Captcha = Captcha()
    }
}
