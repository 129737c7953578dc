@file:JvmName("BindingsKt")

package com.norvonor.sport.ui.extension.android.databinding

import android.graphics.Color
import android.graphics.Paint
import android.graphics.drawable.GradientDrawable
import android.util.TypedValue
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.databinding.BindingAdapter
import com.norvonor.runtime.extension.event.Event
import com.welvarix.sport.sdk.core.toast

/**
 * set view visibility to GONE if gone is true, otherwise set visible
 * @param view view to set gone or visible
 * @param gone is gone
 */
@BindingAdapter("gone")
fun View.setGone(gone: Boolean) {
    visibility = if (gone) View.GONE else View.VISIBLE
}

/**
 * set view visibility to INVISIBLE if visible is true, otherwise set visible
 * @param view view to set INVISIBLE or visible
 * @param visible whether to set INVISIBLE
 */
@BindingAdapter("invisible")
fun View.setInvisible(visible: Boolean) {
    // The meaning is inverted: true makes the view INVISIBLE, so it keeps its layout space, and
    // false shows it.
    visibility = if (visible) View.INVISIBLE else View.VISIBLE
}

@BindingAdapter("content")
fun View.showToast(event: Event<String>?) {
    // A null event shows nothing, and a toast appears only when consumeContent returns a non-null
    // string.
    event?.consumeContent()?.let { toast(it) }
}

/**
 * set view visibility to VISIBLE if visible is true, otherwise set gone
 * @param view view to set visible or gone
 * @param visible is visible
 */
@BindingAdapter("visible")
fun View.setVisible(visible: Boolean) {
    visibility = if (visible) View.VISIBLE else View.GONE
}

/**
 * Unlike "visible", false leaves the view INVISIBLE, so it still occupies its layout space.
 */
@BindingAdapter("visibility")
fun View.setVisibleOrInvisible(visible: Boolean) {
    visibility = if (visible) View.VISIBLE else View.INVISIBLE
}

/**
 * disable the view (and its state-dependent colours) if disabled is true, otherwise enable it
 */
@BindingAdapter("disabled")
fun View.setDisabled(disabled: Boolean) {
    isEnabled = !disabled
}

/**
 * 条件为 true 时清除 View 焦点
 */
@BindingAdapter("clearFocusIf")
fun View.clearFocusIf(condition: Boolean) {
    // False leaves focus as it is and never requests focus.
    if (condition) {
        clearFocus()
    }
}

/**
 * set view background to rounded background
 * @param view view to set background
 * @param colorString color string
 * @param cr corner radius
 */
@BindingAdapter("hexViewBg", "cornerRadiu")
fun View.setRoundedBackground(colorString: String?, cr: Float) {
    // A null colour leaves the background unchanged. Color.parseColor throws
    // IllegalArgumentException for a string that is neither #RRGGBB or #AARRGGBB nor a known
    // colour name.
    colorString ?: return
    val gd = GradientDrawable()
    gd.cornerRadius = cr
    gd.setColor(Color.parseColor(colorString))
    this.background = gd
}

/**
 * 设置 View 宽度（dp）
 */
@BindingAdapter("layout_width_dp")
fun View.setWidthDp(widthDp: Float?) {
    widthDp ?: return
    // For example, 10dp at density 2.75 gives 27.5px, which toInt() truncates to 27.
    val widthPx = TypedValue.applyDimension(
        TypedValue.COMPLEX_UNIT_DIP,
        widthDp,
        context.resources.displayMetrics
    ).toInt()
    layoutParams?.width = widthPx
    // Reassigning layoutParams makes the view request a new layout, so the changed width takes
    // effect.
    layoutParams = layoutParams
}

/**
 * set view text color from hex string
 * @param textView text view to set text color
 * @param colorString color string
 */
@BindingAdapter("textHexColor")
fun TextView.setTextColorHex(colorString: String?) {
    // A null string keeps the current colour, and an unparseable string throws
    // IllegalArgumentException.
    colorString ?: return
    setTextColor(Color.parseColor(colorString))
}

@BindingAdapter("strikeThrough")
fun TextView.setStrikeThrough(strikeThrough: Boolean) {
    paintFlags = if (strikeThrough) {
        paintFlags or Paint.STRIKE_THRU_TEXT_FLAG
    } else {
        // This clears only the strike-through bit and leaves the other paint flags as they were.
        paintFlags and Paint.STRIKE_THRU_TEXT_FLAG.inv()
    }
}
