/*
 * Builds a two-column odds cell with bet type and odd side by side. It inflates its own
 * data-binding layout into this HandicapItemView and exposes the container, odd text, bet-type
 * text and Lottie change animation through the overrides. A click on the combo-selection area
 * posts an OnOddItemClickEvent to the default EventBus with the item and both text views.
 * resetOddState rebinds the current item immediately, and showUnselectedState undoes the bet-type
 * selection styling.
 */
package com.norvonor.sport.ui.pages.detail.widget

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import com.airbnb.lottie.LottieAnimationView
import com.norvonor.runtime.extension.android.getViewColor
import com.norvonor.runtime.utils.throttleClick
import com.norvonor.sport.R
import com.norvonor.sport.databinding.LayoutOddItemL1c2LrBinding
import com.norvonor.sport.ui.pages.detail.event.OnOddItemClickEvent
import org.greenrobot.eventbus.EventBus

class OddItemViewL1C2LR @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : HandicapItemView(context, attrs, defStyleAttr) {

    /**
     * Left unassigned in the layout editor, so the overridden getters only work on a real device
     * or emulator.
     */
    private lateinit var binding: LayoutOddItemL1c2LrBinding

    init {
        if (!isInEditMode) {
            binding = LayoutOddItemL1c2LrBinding.inflate(
                LayoutInflater.from(context), this, true
            )
            binding.actionComboSelected.throttleClick {
                postClickEvent(this)
            }
            // Gives the layout this view as its HandicapItemView variable, so its binding
            // expressions can read from it.
            binding.setHandicapItemView(this)
        }
    }

    /**
     * Subscribers get the tapped view, the current item, and the odd and bet-type text views so
     * they can style them.
     */
    private fun postClickEvent(v: View) {
        EventBus.getDefault().post(
            OnOddItemClickEvent(
                v,
                item,
                binding.tvOdd,
                binding.tvBetType,
            )
        )
    }

    override val actionComboSelectedView: ConstraintLayout get() = binding.actionComboSelected

    override fun resetOddState() {
        binding.setOdd(item)
        // Forces the rebinding to run now rather than at the next frame.
        binding.executePendingBindings()
    }

    override val betTypeTextView: TextView get() = binding.tvBetType

    override val containerView: FrameLayout get() = binding.container

    override val lottieOddChangedView: LottieAnimationView get() = binding.lottieOddChanged

    override val oddTextView: TextView get() = binding.tvOdd

    /**
     * Clears the selected flag and resets the bet-type text to its default colour.
     */
    override fun showUnselectedState() {
        binding.tvBetType.apply {
            isSelected = false
            setTextColor(this.getViewColor(R.color.color_c8a96f))
        }
    }

}
