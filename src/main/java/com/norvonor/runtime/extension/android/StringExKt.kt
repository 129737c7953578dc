/*
 * Turns a string into a styled CharSequence. Each requested effect is laid as a span over the
 * whole text: typeface style, color, absolute size, underline, click, superscript, strikethrough
 * and relative size. An optional drawable replaces the first character. appendText concatenates
 * into a new builder, which keeps the spans of both parts.
 */
package com.norvonor.runtime.extension.android

import android.graphics.drawable.Drawable
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.style.AbsoluteSizeSpan
import android.text.style.ClickableSpan
import android.text.style.DynamicDrawableSpan
import android.text.style.ForegroundColorSpan
import android.text.style.RelativeSizeSpan
import android.text.style.StrikethroughSpan
import android.text.style.StyleSpan
import android.text.style.SuperscriptSpan
import android.text.style.UnderlineSpan
import androidx.annotation.DrawableRes
import androidx.core.content.ContextCompat
import com.norvonor.runtime.QYApp

/**
 * 文字格式化加粗颜色等处理
 */
fun String.buildStyledText(
        style: Int = 0,
        color: Int = 0,
        size: Int = -1,
        underline: Boolean = false,
        clickable: ClickableSpan? = null,
        isSuperscriptSpan: Boolean = false,
        isStrikeThroughSpan: Boolean = false,
        @DrawableRes drawableRes: Int = 0,
        relativeSizeSpan: Float? = null
): CharSequence {

    // Every span uses SPAN_EXCLUSIVE_EXCLUSIVE, so text inserted later at either edge does not
    // take on the styling.
    val builder = SpannableStringBuilder(this)
    // The default style 0 is Typeface.NORMAL, so a StyleSpan is always added unless a negative
    // style is passed.
    if (style >= 0) {
        builder.setSpan(StyleSpan(style), 0, this.length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
    }
    // Color and drawable resources are resolved against the current activity; when it is null,
    // both are skipped without error.
    val activity = QYApp.getInstance().currentActivity
    // color is a color resource id, not an ARGB value; 0 means no color span.
    if (color != 0 && activity != null) {
        builder.setSpan(ForegroundColorSpan(ContextCompat.getColor(activity, color)), 0, this.length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
    }
    // Size is in dp because the second argument is true. The default -1 adds no span, while 0
    // would shrink the text to zero size.
    if (size >= 0) {
        //注意字号
        builder.setSpan(AbsoluteSizeSpan(size, true), 0, this.length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
    }
    if (underline) WithData(builder.setSpan(UnderlineSpan(), 0, this.length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)) else Otherwise.fallback
    clickable?.let { builder.setSpan(it, 0, this.length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE) }
    if (isSuperscriptSpan) WithData(builder.setSpan(SuperscriptSpan(), 0, this.length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)) else Otherwise.fallback
    if (isStrikeThroughSpan) WithData(builder.setSpan(StrikethroughSpan(), 0, this.length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)) else Otherwise.fallback
    // The span covers only index 0..1, so the string must be non-empty here, or setSpan gets an
    // end beyond the text length.
    if (drawableRes > 0 && activity != null) {
        builder.setSpan(object : DynamicDrawableSpan(DynamicDrawableSpan.ALIGN_BASELINE) {
            // Bounds must be set because the span measures and draws by them; 16 dp at density 3
            // gives 48.5, truncated to 48 px.
            override fun getDrawable(): Drawable = ContextCompat.getDrawable(activity, drawableRes)!!.also {
                it.setBounds(0, 0, 16.dpToPx(), 16.dpToPx())
            }
        }, 0, 1, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
    }
    // Scales the size the text would otherwise have; for example, 0.8f draws it at 80 percent.
    relativeSizeSpan?.let {
        builder.setSpan(RelativeSizeSpan(it), 0, this.length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
    }
    return builder
}

/**
 * Copies the receiver into a new builder, so the original is left unchanged.
 */
fun CharSequence.appendText(other: CharSequence): CharSequence {
    return SpannableStringBuilder(this).apply { append(other) }
}
