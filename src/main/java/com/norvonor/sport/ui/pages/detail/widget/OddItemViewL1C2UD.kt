/*
 * Builds an odds cell with the bet type and odd stacked vertically, inside a LinearLayout click
 * area. Construction inflates the data-binding layout into this HandicapItemView, hands this view
 * to the layout, and makes clicks post an OnOddItemClickEvent carrying the item, odd and bet-type
 * text views. The overrides expose the layout's parts, resetOddState rebinds the item at once, and
 * showUnselectedState reverts the bet-type styling.
 */
package com.norvonor.sport.ui.pages.detail.widget

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import android.widget.LinearLayout
import android.widget.TextView
import com.airbnb.lottie.LottieAnimationView
import com.norvonor.runtime.extension.android.getViewColor
import com.norvonor.runtime.utils.throttleClick
import com.norvonor.sport.R
import com.norvonor.sport.databinding.LayoutOddItemL1c2UdBinding
import com.norvonor.sport.ui.pages.detail.event.OnOddItemClickEvent
import org.greenrobot.eventbus.EventBus

class OddItemViewL1C2UD @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : HandicapItemView(context, attrs, defStyleAttr) {

    /**
     * Stays uninitialised in edit mode, so the overrides need runtime inflation before any access.
     */
    private lateinit var binding: LayoutOddItemL1c2UdBinding

    init {
        if (!isInEditMode) {
            binding = LayoutOddItemL1c2UdBinding.inflate(
                LayoutInflater.from(context), this, true
            )
            binding.actionComboSelected.throttleClick {
                postClickEvent(this)
            }
            // The layout receives this view as its variable for use in its binding expressions.
            binding.setHandicapItemView(this)
        }
    }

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

    /**
     * The only cell here whose click area is a LinearLayout, matching the stacked arrangement.
     */
    override val actionComboSelectedView: LinearLayout get() = binding.actionComboSelected

    override fun resetOddState() {
        binding.setOdd(item)
        // Applies the pending odd binding immediately instead of on the next frame.
        binding.executePendingBindings()
    }

    override val betTypeTextView: TextView get() = binding.tvBetType

    override val containerView: FrameLayout get() = binding.container

    override val lottieOddChangedView: LottieAnimationView get() = binding.lottieOddChanged

    override val oddTextView: TextView get() = binding.tvOdd

    override fun showUnselectedState() {
        // Clears the selection and puts back the default bet-type colour.
        binding.tvBetType.apply {
            isSelected = false
            setTextColor(this.getViewColor(R.color.color_c8a96f))
        }
    }
}
