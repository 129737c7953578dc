/*
 * Draws captcha-style images: a code string drawn character by character in random colors with
 * skew, covered by random noise lines, plus two fixed placeholder images showing "重新加载" and
 * "加载中...". width and height are in dp and are converted to pixels each time a bitmap or random
 * bound is made. currentX and currentY are per-instance state that createCodeBitmap resets and
 * nextCharPosition advances. The companion keeps one shared instance, which getInstance creates on
 * first use.
 */
package com.welvarix.php.yahu.utils

import android.annotation.SuppressLint
import android.content.Context
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import com.blankj.utilcode.util.SizeUtils
import java.util.Random

/**
 * 根据验证码字符串产生验证码图片，以及生成“重新加载”“加载中”提示图片
 */
class VerifyCodeUtils {
    /**
     * Both sizes are in dp: 70 by 30 dp, converted to pixels through SizeUtils.dp2px wherever they
     * are used.
     */
    var width //图片宽
            = 70
    var height //图片高
            = 30
    private val defaultNoiseLine = 6 //默认干扰线条数
    private val colorBuilder =
        StringBuilder() //随机颜色
    private val random = Random()
    var currentX = 0
    /**
     * currentY is the text baseline for the character being drawn; nextCharPosition sets it again
     * for each character.
     */
    var currentY = 0

    @SuppressLint("Range")
    fun createCodeBitmap(context: Context, code: String): Bitmap {
        currentX = 0
        currentY = 0
        val bitmap = Bitmap.createBitmap(
            SizeUtils.dp2px(width.toFloat()),
            SizeUtils.dp2px(height.toFloat()),
            Bitmap.Config.ARGB_8888
        )
        val canvas = Canvas(bitmap)
        val color = Color.argb(
            0xFFFFFF,
            0xFFFFFF,
            0xFFFFFF,
            0xFFFFFF
        )
        canvas.drawColor(color)
        val paint = Paint()
        paint.textSize = SizeUtils.sp2px(25f).toFloat()
        // Centers the whole code horizontally: the start is half of the bitmap width minus the
        // measured text width.
        val startX =
            (bitmap.width - paint.measureText(code)) / 2
        var i = 0
        while (i < code.length) {
            // Every slot uses the width of the first character, so the characters are spaced
            // evenly. An empty code skips this loop, so code[0] is never read.
            val codeLeft =
                i * paint.measureText(code[0].toString()) //当前验证码每个字符的左边界
            val codeX = startX + codeLeft //验证码每个字符起始 x 坐标
            applyCharStyle(paint)
            // Picks a new random baseline for each character before it is drawn.
            nextCharPosition(context)
            canvas.drawText(code[i].toString(), codeX, currentY.toFloat(), paint)
            i++
        }
        i = 0
        // The noise lines are drawn after the text, so they cross the characters.
        while (i < defaultNoiseLine) {
            drawNoiseLine(context, canvas, paint)
            i++
        }
        canvas.save()
        canvas.restore()
        return bitmap
    }

    @SuppressLint("Range")
    fun createReloadBitmap(context: Context?): Bitmap {
        val bitmap =
            Bitmap.createBitmap(
                SizeUtils.dp2px(width.toFloat()),
                SizeUtils.dp2px(height.toFloat()),
                Bitmap.Config.ARGB_8888
            )
        val canvas =
            Canvas(bitmap)
        val color = Color.rgb(
            0xFFFFFF,
            0xFFFFFF,
            0xFFFFFF
        )
        canvas.drawColor(color)
        val paint = Paint()
        paint.textSize = SizeUtils.sp2px(16f).toFloat()
        paint.color = -0x10b1b2
        paint.isFakeBoldText = true
        paint.textAlign = Paint.Align.CENTER
        // Align.CENTER at half the width centers the label. The baseline sits at two thirds of the
        // height, for example 20 of 30 dp.
        canvas.drawText(
            "重新加载",
            (SizeUtils.dp2px(width.toFloat()) / 2).toFloat(),
            (SizeUtils.dp2px(height.toFloat()) * 2 / 3).toFloat(),
            paint
        )
        canvas.save()
        canvas.restore()
        return bitmap
    }

    @SuppressLint("Range")
    fun createLoadingBitmap(context: Context?): Bitmap {
        val bitmap =
            Bitmap.createBitmap(
                SizeUtils.dp2px(width.toFloat()),
                SizeUtils.dp2px(height.toFloat()),
                Bitmap.Config.ARGB_8888
            )
        val canvas =
            Canvas(bitmap)
        val color = Color.rgb(
            0xFFFFFF,
            0xFFFFFF,
            0xFFFFFF
        )
        canvas.drawColor(color)
        val paint = Paint()
        paint.textSize = SizeUtils.sp2px(16f).toFloat()
        paint.color = -0x9a9a9b
        paint.isFakeBoldText = true
        paint.textAlign = Paint.Align.CENTER
        canvas.drawText(
            "加载中...",
            (SizeUtils.dp2px(width.toFloat()) / 2).toFloat(),
            (SizeUtils.dp2px(height.toFloat()) * 2 / 3).toFloat(),
            paint
        )
        canvas.save()
        canvas.restore()
        return bitmap
    }

    /**
     * 生成干扰线
     */
    fun drawNoiseLine(
        context: Context?,
        canvas: Canvas,
        paint: Paint
    ) {
        val color = randomColor()
        // Each nextInt bound is the pixel size, so line endpoints always fall inside the bitmap.
        val startX = random.nextInt(SizeUtils.dp2px(width.toFloat()))
        val startY = random.nextInt(SizeUtils.dp2px(height.toFloat()))
        val endX = random.nextInt(SizeUtils.dp2px(width.toFloat()))
        val endY = random.nextInt(SizeUtils.dp2px(height.toFloat()))
        // The Paint is shared with the text; changing its color here is harmless because all the
        // text is already drawn.
        paint.strokeWidth = 1f
        paint.color = color
        canvas.drawLine(
            startX.toFloat(),
            startY.toFloat(),
            endX.toFloat(),
            endY.toFloat(),
            paint
        )
    }

    private fun randomColor(): Int {
        // The builder is reused across calls, so it is cleared before each color is built.
        colorBuilder.delete(0, colorBuilder.length) //删除字符构建器的内容
        val h = 4
        for (i in 0 until h) {
            val s: String
            if (i == 0) {
                // The first pair is alpha: 255 - nextInt(51) gives 205 to 255, so colors stay
                // mostly opaque. The other channels get 0 to 254.
                s = Integer.toHexString(255 - random.nextInt(51))
            } else {
                s = Integer.toHexString(random.nextInt(255))
            }

            //不足两位时前面补 0
            colorBuilder.append(if (s.length == 1) "0$s" else s)
        }
        val colorStr = colorBuilder.toString()
        return Color.parseColor("#$colorStr")
    }

    fun nextCharPosition(context: Context?) {
        // Adds 5 dp in pixels plus 0 to 19 pixels. The baseline is 25 dp in pixels plus 0 to 4
        // pixels.
        currentX += (SizeUtils.dp2px(5f) + random.nextInt(20)).toInt()
        currentY =
            (SizeUtils.dp2px(25f) + random.nextInt(5)).toInt()
    }

    fun applyCharStyle(paint: Paint) {
        val color = randomColor()
        paint.color = color
        paint.isFakeBoldText = true
        // A negative skewX slants the glyphs forward, like italic text.
        val skewX = -0.3f
        paint.textSkewX = skewX
    }

    companion object {
        private var instance: VerifyCodeUtils? = null
        fun getInstance(): VerifyCodeUtils {
            // Passing null to setInstance makes the next getInstance call create a fresh instance.
            if (instance == null) {
                setInstance(VerifyCodeUtils())
            }
            return instance!!
        }

        fun setInstance(h: VerifyCodeUtils?) {
            instance = h
        }
    }
}
