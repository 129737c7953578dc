// Stand-in for drake Spannable's CenterImageSpan (com.drake.spannable.span, not served), written
// from the app's calls: draws a drawable centred on the text line in place of the spanned text,
// with a size (a width of -1 fits the spanned text plus padding; a height of -1 keeps the
// drawable's aspect ratio), horizontal margins and padding, and optionally the spanned text drawn
// centred on the drawable (text size set or taken from the line, colour from the line's paint).
// Short names as the app calls them: a(w, h) = setDrawableSize, b(size) = square size,
// d(left, right)/e(both) = margins, g(h) = horizontal padding, i(v) = vertical padding,
// j(px) = text size, k(visible)/l() = draw the text.
package com.drake.spannable.span

import android.content.Context
import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.Rect
import android.graphics.drawable.Drawable
import android.text.style.ReplacementSpan
import androidx.core.content.ContextCompat

class CenterImageSpan(private val drawable: Drawable) : ReplacementSpan() {

    constructor(context: Context, drawableRes: Int) : this(
        ContextCompat.getDrawable(context, drawableRes)
            ?: throw IllegalArgumentException("no drawable $drawableRes")
    )

    private var width = 0
    private var height = 0
    private var marginLeft = 0
    private var marginRight = 0
    private var paddingHorizontal = 0
    private var paddingVertical = 0
    private var textSize = 0
    private var textVisible = false

    /** Drawable size in px; 0 keeps the intrinsic size, -1 (width) fits the text, -1 (height) keeps the ratio. */
    fun setDrawableSize(width: Int, height: Int = width): CenterImageSpan = apply {
        this.width = width
        this.height = height
    }

    fun a(width: Int, height: Int): CenterImageSpan = setDrawableSize(width, height)

    fun b(size: Int): CenterImageSpan = setDrawableSize(size, size)

    fun d(left: Int, right: Int): CenterImageSpan = apply {
        marginLeft = left
        marginRight = right
    }

    fun e(margin: Int): CenterImageSpan = d(margin, margin)

    fun g(padding: Int): CenterImageSpan = apply { paddingHorizontal = padding }

    fun i(padding: Int): CenterImageSpan = apply { paddingVertical = padding }

    fun j(size: Int): CenterImageSpan = apply { textSize = size }

    fun k(visible: Boolean): CenterImageSpan = apply { textVisible = visible }

    fun l(): CenterImageSpan = k(true)

    private fun textPaint(paint: Paint): Paint =
        if (textSize > 0) Paint(paint).also { it.textSize = textSize.toFloat() } else paint

    private fun bounds(paint: Paint, text: CharSequence?, start: Int, end: Int): Rect {
        val p = textPaint(paint)
        val textWidth = if (text != null && textVisible) p.measureText(text, start, end).toInt() else 0
        val fm = p.fontMetricsInt
        val textHeight = fm.descent - fm.ascent
        val intrinsicW = drawable.intrinsicWidth.coerceAtLeast(0)
        val intrinsicH = drawable.intrinsicHeight.coerceAtLeast(0)
        val w = when {
            width > 0 -> width
            width == -1 -> textWidth + 2 * paddingHorizontal
            intrinsicW > 0 -> intrinsicW
            else -> textWidth + 2 * paddingHorizontal
        }
        val h = when {
            height > 0 -> height
            height == -1 && width == -1 -> textHeight + 2 * paddingVertical
            height == -1 && intrinsicW > 0 -> w * intrinsicH / intrinsicW
            intrinsicH > 0 && width <= 0 -> intrinsicH
            else -> textHeight + 2 * paddingVertical
        }
        return Rect(0, 0, w, h)
    }

    override fun getSize(paint: Paint, text: CharSequence?, start: Int, end: Int, fm: Paint.FontMetricsInt?): Int {
        val rect = bounds(paint, text, start, end)
        if (fm != null) {
            val lineFm = paint.fontMetricsInt
            val lineHeight = lineFm.descent - lineFm.ascent
            if (rect.height() > lineHeight) {
                // Grow the line evenly above and below so the drawable stays centred.
                val extra = rect.height() - lineHeight
                fm.ascent = lineFm.ascent - extra / 2
                fm.descent = lineFm.descent + (extra - extra / 2)
            } else {
                fm.ascent = lineFm.ascent
                fm.descent = lineFm.descent
            }
            fm.top = fm.ascent
            fm.bottom = fm.descent
        }
        return marginLeft + rect.width() + marginRight
    }

    override fun draw(
        canvas: Canvas, text: CharSequence?, start: Int, end: Int,
        x: Float, top: Int, y: Int, bottom: Int, paint: Paint,
    ) {
        val rect = bounds(paint, text, start, end)
        val left = (x + marginLeft).toInt()
        val lineFm = paint.fontMetricsInt
        val centerY = y + (lineFm.descent + lineFm.ascent) / 2
        val drawTop = centerY - rect.height() / 2
        drawable.setBounds(left, drawTop, left + rect.width(), drawTop + rect.height())
        drawable.draw(canvas)
        if (textVisible && text != null) {
            val p = textPaint(paint)
            val textWidth = p.measureText(text, start, end)
            val fm = p.fontMetrics
            val baseline = centerY - (fm.descent + fm.ascent) / 2
            canvas.drawText(text, start, end, left + (rect.width() - textWidth) / 2, baseline, p)
        }
    }
}
