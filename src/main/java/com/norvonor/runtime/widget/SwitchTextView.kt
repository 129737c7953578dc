package com.norvonor.runtime.widget

import android.content.Context
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatTextView

/**
 * A text view used as an on/off switch: the state is shown through the selected state of its
 * background and text colours.
 */
class SwitchTextView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = android.R.attr.textViewStyle
) : AppCompatTextView(context, attrs, defStyleAttr) {

    private var checked = false

    fun isCheckedState(): Boolean = checked

    fun setChecked(checked: Boolean) {
        setCheckedState(checked, true)
    }

    /**
     * Without [animate] the drawables jump to the new state instead of running their transitions.
     */
    fun setCheckedState(checked: Boolean, animate: Boolean) {
        this.checked = checked
        isSelected = checked
        if (!animate) {
            jumpDrawablesToCurrentState()
        }
    }
}
