/*
 * A FrameLayout wrapper that inflates a data-bound text input layout and exposes its text, hint
 * and focus flag as observable fields for that layout, with this view set as its host. A callback
 * registered once in init watches the content field for the view's lifetime and restyles the input
 * on each change. The static configure pushes all settings in one call, and every setter needs the
 * binding that init creates outside edit mode.
 */
package com.norvonor.sport.ui.widget

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.FrameLayout
import androidx.annotation.DrawableRes
import androidx.core.content.res.ResourcesCompat
import androidx.core.view.isVisible
import androidx.databinding.DataBindingUtil
import androidx.databinding.Observable
import androidx.databinding.ObservableBoolean
import androidx.databinding.ObservableField
import com.norvonor.runtime.extension.android.setGone
import com.norvonor.runtime.extension.android.setVisible
import com.norvonor.runtime.utils.dpToPx
import com.norvonor.sport.R
import com.norvonor.sport.databinding.ViewInputEdittextWithClearBinding

class InputEditTextWithClear @JvmOverloads constructor(
    context: Context,
    attr: AttributeSet? = null,
    defStyleAttr: Int = 0
) : FrameLayout(context, attr, defStyleAttr) {
    /**
     * Both fonts load on first use, which is the first content change, and are then reused for
     * every later switch.
     */
    private val typeFaceBold by lazy {
        ResourcesCompat.getFont(context, R.font.montserrat_semibold)
    }
    private val typeFaceNormal by lazy {
        ResourcesCompat.getFont(context, R.font.montserrat_regular)
    }

    companion object {

        @JvmStatic
        fun configure(
            view: InputEditTextWithClear,
            loseFocusWhenFocusChanged: Boolean,
            content: String,
            hint: String?,
            inputType: Int?,
            leftIcon: Int?,
            backgroundResId: Int?
        ) {
            // A null input type falls back to 8192 instead of keeping the current type. A null
            // icon or background leaves the current one in place, while a null hint is stored as
            // is.
            view.setInputType(inputType ?: 8192)
            leftIcon?.let { view.setLeftIcon(it) }
            backgroundResId?.let { view.setBackground(it) }
            view.loseFocusWhenFocusChanged.set(loseFocusWhenFocusChanged)
            // Setting content notifies the callback registered in init, which picks the font and
            // clear-button state for this text.
            view.content.set(content)
            view.hint.set(hint)
        }

    }


    val content = ObservableField("")
    val hint = ObservableField("")
    val loseFocusWhenFocusChanged = ObservableBoolean(true)

    /**
     * Assigned only when not in edit mode, so any setter or configure called in the layout editor
     * meets an uninitialized lateinit and throws.
     */
    lateinit var binding: ViewInputEdittextWithClearBinding

    init {
        if (!isInEditMode) {
            // Inflated without a parent, so the root's own layout params are dropped and addView
            // below gives it FrameLayout defaults.
            binding = DataBindingUtil.inflate(
                LayoutInflater.from(context), R.layout.view_input_edittext_with_clear, null, false
            )
            binding.host = this
            // Index 0 puts the inflated layout first in drawing order, below children the inflater
            // adds from XML after construction.
            addView(binding.root, 0)
            // Switch the font and animate the clear button in or out as the content becomes empty or not
            content.addOnPropertyChangedCallback(object :
                Observable.OnPropertyChangedCallback() {
                override fun onPropertyChanged(sender: Observable?, propertyId: Int) {
                    val content = content.get()
                    if (content.isNullOrEmpty()) {
                        binding.input.typeface = typeFaceNormal
                        if (binding.actionClear.isVisible) {
                            // ViewPropertyAnimator keeps only the last value given for each
                            // property, so this animates to alpha 0 at a 4dp translation and only
                            // then hides the button.
                            binding.actionClear.animate().alpha(0.7F)
                                .translationX(9.dpToPx().toFloat()).alpha(0.5F)
                                .translationX(4.dpToPx().toFloat()).alpha(0F).withEndAction {
                                    binding.actionClear.setGone()
                                }.start()
                        }

                    } else {
                        binding.input.typeface = typeFaceBold
                        // This is also true while a hide animation is still running, since alpha
                        // is then below 1. The cancel stops it so its end action never sets the
                        // button gone after it has been shown again.
                        if (!binding.actionClear.isVisible || binding.actionClear.alpha < 1F) {
                            binding.actionClear.animate().cancel()
                            binding.actionClear.setVisible()
                            binding.actionClear.animate().alpha(0.4F)
                                .translationX((-2.dpToPx()).toFloat()).alpha(1F).start()
                        }
                    }
                }
            })

        }
    }

    fun setBackground(@DrawableRes resId: Int) {
        binding.rootLayout.setBackgroundResource(resId)
    }

    fun setInputType(inputType: Int) {
        binding.input.inputType = inputType
    }

    fun setLeftIcon(@DrawableRes resId: Int) {
        binding.ivLeft.also {
            it.setImageResource(resId)
        }
    }

}
