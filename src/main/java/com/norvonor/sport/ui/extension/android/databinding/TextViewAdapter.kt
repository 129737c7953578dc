/*
 * Data binding adapters for TextView that merge a length limit into the view's input filters, turn
 * a dip width into pixels, set text only when its content changed and apply a color resource.
 * setTextIfChanged uses textDiffers for plain text and equals for Spanned text. Every method is
 * static and keeps no state, so each binding call stands alone.
 */
package com.norvonor.sport.ui.extension.android.databinding

import android.annotation.SuppressLint
import android.text.InputFilter
import android.text.Spanned
import android.util.TypedValue
import android.widget.TextView

import androidx.annotation.ColorRes
import androidx.core.content.ContextCompat
import androidx.databinding.BindingAdapter

object TextViewAdapter {

    /**
     * Returns true when the two texts differ in nullness, length or any character.
     */
    @JvmStatic
    fun textDiffers(text1: CharSequence?, text2: CharSequence?): Boolean {
        // True when exactly one of the two is null.
        if (text1 == null != (text2 == null)) {
            return true
        }
        // Both are null at this point, so they count as equal.
        if (text1 == null) {
            return false
        }
        val length = text1.length
        // The nullness check above ensures text2 is not null here.
        if (length != text2!!.length) {
            return true
        }
        // For example, "abc" and "abd" return true at index 2.
        for (i in 0 until length) {
            if (text1[i] != text2[i]) return true
        }
        return false
    }

    /**
     * Set max length for text
     */
    @SuppressLint("ObsoleteSdkInt")
    @BindingAdapter("maxLength")
    @JvmStatic
    fun setMaxLength(view: TextView, maxLength: Int) {
        // A zero or negative limit leaves the filters as they are.
        if (maxLength <= 0) return
        val lengthFilter = InputFilter.LengthFilter(maxLength)
        val oldFilters = view.filters
        var newFilters = oldFilters
        if (oldFilters != null) {
            var found = false
            // Only the first LengthFilter is looked at, and other filter types are kept unchanged.
            loop@ for (i in oldFilters.indices) {
                val oldFilter = oldFilters[i]
                when (oldFilter) {
                    is InputFilter.LengthFilter -> {
                        if (oldFilter.max != maxLength) {
                            // The existing filter array is updated in place
                            oldFilters[i] =
                                InputFilter.LengthFilter(
                                    maxLength
                                )
                        }
                        found = true
                        break@loop
                    }

                }
            }
            // With no LengthFilter present, the array grows by one, so two filters become three,
            // with the new limit last.
            if (!found) {
                newFilters = arrayOfNulls(oldFilters.size + 1)
                System.arraycopy(
                    oldFilters, 0, newFilters, 0,
                    oldFilters.size
                )
                newFilters[oldFilters.size] = lengthFilter
            }
        } else {
            newFilters =
                arrayOf(lengthFilter)
        }
        // The array is assigned back in every path, including after the in-place update.
        view.filters = newFilters
    }

    /**
     * Set max width for text
     */
    @BindingAdapter("maxWidthInDip")
    @JvmStatic
    fun setMaxWidthDp(view: TextView, maxWidth: Float?) {
        // A null width keeps the view's current maximum width.
        if (maxWidth != null) {
            // At a density of 2, a width of 100 dip gives 200 px, and toInt drops any fraction.
            val maxWidthPx = TypedValue.applyDimension(
                TypedValue.COMPLEX_UNIT_DIP, maxWidth,
                view.context.resources.displayMetrics
            ).toInt()
            view.maxWidth = maxWidthPx
        }
    }

    @BindingAdapter("textCompare")
    @JvmStatic
    fun setTextIfChanged(view: TextView, text: CharSequence?) {
        val oldText = view.text
        // The same instance means there is nothing to update.
        if (text === oldText) {
            return
        }
        // Null never clears the view, so the old text stays.
        if (text == null) {
            return
        }
        // Spanned text is compared with equals, so a change in spans also counts, while plain text
        // is compared character by character.
        if (text is Spanned) {
            if (text == oldText) {
                return  // No change in the spans, so don't set anything.
            }
        } else if (!textDiffers(
                text,
                oldText
            )
        ) {
            return  // No content changes, so don't set anything.
        }
        view.text = text
    }

    @BindingAdapter(value = ["app:textColorRes", "bind:textColorRes"])
    @JvmStatic
    fun setTextColorRes(view: TextView, @ColorRes textColor: Int) {
        // A resource id of zero or less is ignored, which leaves the current color.
        if (textColor <= 0) return
        view.setTextColor(ContextCompat.getColor(view.context, textColor))
    }
}
