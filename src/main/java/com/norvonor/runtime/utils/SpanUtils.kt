package com.norvonor.runtime.utils

import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.style.AbsoluteSizeSpan
import android.text.style.ForegroundColorSpan
import android.widget.TextView

/**
 * Builds the text of a [TextView] piece by piece: each [append] starts a piece, the setters after
 * it style that piece (or the part of it [setRange] picks), and [create] sets the text.
 */
class SpanUtils private constructor(private val textView: TextView) {
    private val builder = SpannableStringBuilder()
    private var pieceStart = 0
    private var rangeStart = -1
    private var rangeEnd = -1
    private var foregroundColor: Int? = null
    private var fontSize = -1
    private var fontSizeIsDp = false

    fun append(text: CharSequence): SpanUtils {
        applyPieceStyle()
        pieceStart = builder.length
        builder.append(text)
        return this
    }

    /**
     * Limits the styles of the current piece to its characters [start] until [end].
     */
    fun setRange(start: Int, end: Int): SpanUtils {
        rangeStart = start
        rangeEnd = end
        return this
    }

    fun setForegroundColor(color: Int): SpanUtils {
        foregroundColor = color
        return this
    }

    fun setFontSize(size: Int, isDp: Boolean): SpanUtils {
        fontSize = size
        fontSizeIsDp = isDp
        return this
    }

    fun create(): SpannableStringBuilder {
        applyPieceStyle()
        textView.text = builder
        return builder
    }

    private fun applyPieceStyle() {
        val start = if (rangeStart >= 0) pieceStart + rangeStart else pieceStart
        val end = if (rangeEnd >= 0) minOf(pieceStart + rangeEnd, builder.length) else builder.length
        if (start < end) {
            foregroundColor?.let { builder.setSpan(ForegroundColorSpan(it), start, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE) }
            if (fontSize >= 0) {
                builder.setSpan(AbsoluteSizeSpan(fontSize, fontSizeIsDp), start, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
            }
        }
        rangeStart = -1
        rangeEnd = -1
        foregroundColor = null
        fontSize = -1
    }

    companion object {
        @JvmStatic
        fun with(textView: TextView): SpanUtils = SpanUtils(textView)
    }
}
