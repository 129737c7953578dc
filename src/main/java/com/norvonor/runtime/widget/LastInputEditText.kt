package com.norvonor.runtime.widget

import android.content.Context
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatEditText

/**
 * An input whose cursor always stays after the last character: a tap inside the text moves it back
 * to the end, so input is only ever appended or deleted at the end.
 */
class LastInputEditText @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = androidx.appcompat.R.attr.editTextStyle
) : AppCompatEditText(context, attrs, defStyleAttr) {

    override fun onSelectionChanged(selStart: Int, selEnd: Int) {
        super.onSelectionChanged(selStart, selEnd)
        val length = text?.length ?: 0
        // A range selection is left alone; only a bare cursor is moved.
        if (selStart == selEnd && selStart != length) {
            setSelection(length)
        }
    }
}
