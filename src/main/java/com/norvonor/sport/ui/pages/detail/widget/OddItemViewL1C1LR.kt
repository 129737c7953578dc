/*
 * Shows one odds cell from its own data-binding layout and hands that layout's parts to
 * HandicapItemView through the overridden properties. Construction inflates the layout into this
 * view and wires the combo-selection area so a click posts an OnOddItemClickEvent on the default
 * EventBus. The layout then receives this view as its variable. resetOddState pushes the current
 * item back into the binding, and showUnselectedState clears the bet-type highlight.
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
import com.norvonor.sport.databinding.LayoutOddItemL1c1LrBinding
import com.norvonor.sport.ui.pages.detail.event.OnOddItemClickEvent
import org.greenrobot.eventbus.EventBus

class OddItemViewL1C1LR @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : HandicapItemView(context, attrs, defStyleAttr) {

    /**
     * Set only outside edit mode, so every accessor below needs a runtime inflation before it is
     * read.
     */
    private lateinit var binding: LayoutOddItemL1c1LrBinding

    init {
        if (!isInEditMode) {
            // Passing this with true attaches the inflated layout as a child of this view.
            binding = LayoutOddItemL1c1LrBinding.inflate(
                LayoutInflater.from(context), this, true
            )
            binding.actionComboSelected.throttleClick {
                // The event carries the tapped area itself as its view, along with the item and
                // both text views.
                postClickEvent(this)
            }
            binding.setView(this)
        }
    }

    private fun postClickEvent(v: View) {
        EventBus.getDefault().post(
            OnOddItemClickEvent(
                v,
                item,
                binding.tvOdd,
                binding.tvBetType
            )
        )
    }

    override val actionComboSelectedView: ConstraintLayout get() = binding.actionComboSelected

    override fun resetOddState() {
        binding.setOdd(item)
        // Applies the new odd at once instead of on the next frame, so the text is current when
        // this returns.
        binding.executePendingBindings()
    }

    override val betTypeTextView: TextView get() = binding.tvBetType

    override val containerView: FrameLayout get() = binding.container

    override val lottieOddChangedView: LottieAnimationView get() = binding.lottieOddChanged

    override val oddTextView: TextView get() = binding.tvOdd

    override fun showUnselectedState() {
        binding.tvBetType.apply {
            isSelected = false
            // Restores the default bet-type colour along with clearing the selected flag.
            setTextColor(this.getViewColor(R.color.color_c8a96f))
        }
    }
}
