/*
 * Keeps the clear icon in the end (right) compound drawable slot in step with focus, text and the
 * enable flag through updateClearIcon. That method runs after every text change, on every focus
 * change and whenever setClearIconVisible is called. A release inside the icon's strip empties the
 * text, and the text watcher then removes the icon again. While the icon is hidden, the touch
 * override passes every event through unchanged.
 */
package com.welvarix.php.yahu.ui.widget

import android.annotation.SuppressLint
import android.content.Context
import android.graphics.Rect
import android.graphics.drawable.Drawable
import android.text.Editable
import android.text.TextWatcher
import android.util.AttributeSet
import android.view.MotionEvent
import androidx.appcompat.widget.AppCompatEditText
import androidx.core.content.ContextCompat

/**
 * An edit text with a clear icon at its end: the icon shows while the field has focus and text,
 * and a tap on it empties the field.
 */
class ClearableEditText @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = androidx.appcompat.R.attr.editTextStyle,
) : AppCompatEditText(context, attrs, defStyleAttr) {

    /**
     * The drawable is sized to 1.2 times the text size, so a 40px text gives a 48×48 icon. Bounds
     * must be set here because setCompoundDrawables uses them as given.
     */
    private val clearDrawable: Drawable? =
        ContextCompat.getDrawable(context, android.R.drawable.ic_menu_close_clear_cancel)?.mutate()?.apply {
            val size = (textSize * 1.2f).toInt()
            setBounds(0, 0, size, size)
        }

    private var clearIconEnabled = true

    init {
        addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) = Unit
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) = Unit
            override fun afterTextChanged(s: Editable?) = updateClearIcon()
        })
    }

    /** false hides the clear icon for good (a field that is only picked, not typed). */
    fun setClearIconVisible(visible: Boolean) {
        clearIconEnabled = visible
        updateClearIcon()
    }

    override fun onFocusChanged(focused: Boolean, direction: Int, previouslyFocusedRect: Rect?) {
        super.onFocusChanged(focused, direction, previouslyFocusedRect)
        updateClearIcon()
    }

    @SuppressLint("ClickableViewAccessibility")
    override fun onTouchEvent(event: MotionEvent): Boolean {
        // Index 2 is the right slot of the left, top, right, bottom array, so the tap test only
        // applies while the clear icon is showing.
        val icon = compoundDrawables[2]
        // The hit strip starts at width minus right padding, icon width and drawable padding; with
        // width 600, padding 20, icon 48 and gap 8, any release at x of 524 or more clears the
        // field.
        if (icon != null && event.action == MotionEvent.ACTION_UP &&
            event.x >= width - paddingRight - icon.bounds.width() - compoundDrawablePadding
        ) {
            // Emptying the text fires afterTextChanged, which hides the icon.
            setText("")
            return true
        }
        return super.onTouchEvent(event)
    }

    private fun updateClearIcon() {
        val show = clearIconEnabled && hasFocus() && !text.isNullOrEmpty()
        val drawables = compoundDrawables
        val end = if (show) clearDrawable else null
        // The identity check skips setCompoundDrawables when the slot already holds the wanted
        // drawable, so typing does not reset the drawables on every keystroke.
        if (drawables[2] !== end) {
            setCompoundDrawables(drawables[0], drawables[1], end, drawables[3])
        }
    }
}
