/*
 * Shows one odds cell with a bet-type label and an odds figure, filling in the slots that
 * HandicapItemView asks for. Construction inflates the layout, wires a throttled click on the
 * selection row and hands this view to the layout. A click posts an OnOddItemClickEvent on the
 * default EventBus with the clicked view, the item, the odds text and the label. The parent reads
 * the exposed views, and resetOddState rebinds the item.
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
import com.norvonor.sport.databinding.LayoutOddItemL1c4UdBinding
import com.norvonor.sport.ui.pages.detail.event.OnOddItemClickEvent

import org.greenrobot.eventbus.EventBus

class OddItemViewL1C4UD @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : HandicapItemView(context, attrs, defStyleAttr) {

    /**
     * Assigned only outside edit mode, so reading it in a design preview throws.
     */
    private lateinit var binding: LayoutOddItemL1c4UdBinding

    init {
        if (!isInEditMode) {
            binding = LayoutOddItemL1c4UdBinding.inflate(LayoutInflater.from(context),
                this,
                true).apply {
                actionComboSelected.throttleClick { this@OddItemViewL1C4UD.onOddClick(this) }
            }
            // This layout's variable is set with setView, whereas the other layouts use
            // setHandicapView; the name comes from the variable each layout declares.
            binding.setView(this)
        }
    }

    override val actionComboSelectedView: LinearLayout get() = binding.actionComboSelected

    override fun resetOddState() {
        // executePendingBindings forces the update now instead of waiting for the next frame.
        binding.setOdd(item)
        binding.executePendingBindings()
    }

    override val betTypeTextView: TextView? get() = binding.tvBetType

    override val containerView: FrameLayout get() = binding.container

    override val lottieOddChangedView: LottieAnimationView get() = binding.lottieOddChanged

    override val oddTextView: TextView get() = binding.tvOdd

    override fun showUnselectedState() {
        // Clears only the label's selected flag and resets its text colour to color_c8a96f.
        binding.tvBetType.run {
            isSelected = false
            setTextColor(getViewColor(R.color.color_c8a96f))
        }
    }

    companion object {
        private fun OddItemViewL1C4UD.onOddClick(view: View) {
            EventBus.getDefault()
                .post(OnOddItemClickEvent(view, item, binding.tvOdd, binding.tvBetType))
        }
    }
}
