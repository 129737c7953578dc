/*
 * Shows one odds cell with only an odds figure and no bet-type label, filling in the slots that
 * HandicapItemView asks for. Construction inflates the data-binding layout and puts a throttled
 * click on the selection frame. A click posts an OnOddItemClickEvent on the default EventBus with
 * the clicked view, the current item and the odds text. The parent class reaches the layout
 * through the overridden view getters.
 */
package com.norvonor.sport.ui.pages.detail.widget

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import android.widget.TextView

import com.airbnb.lottie.LottieAnimationView
import com.norvonor.runtime.utils.throttleClick
import com.norvonor.sport.databinding.LayoutOddItemL1c3OnlyOddsBinding
import com.norvonor.sport.ui.pages.detail.event.OnOddItemClickEvent

import org.greenrobot.eventbus.EventBus

class OddItemViewL1C3OnlyOdds @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : HandicapItemView(context, attrs, defStyleAttr) {

    /**
     * Stays unset in edit mode, so any getter or method that reads it there throws.
     */
    private lateinit var binding: LayoutOddItemL1c3OnlyOddsBinding

    init {
        if (!isInEditMode) {
            binding = LayoutOddItemL1c3OnlyOddsBinding.inflate(LayoutInflater.from(context),
                this,
                true).apply {
                // The lambda's receiver is passed on as the clicked View, because onOddClick takes
                // a View and not the binding.
                actionComboSelected.throttleClick { this@OddItemViewL1C3OnlyOdds.onOddClick(this) }
            }
            binding.setHandicapView(this)
        }
    }

    override val actionComboSelectedView: FrameLayout get() = binding.actionComboSelected

    override fun resetOddState() {
        // executePendingBindings applies the new item at once rather than on the next frame.
        binding.setOdd(item)
        binding.executePendingBindings()
    }

    /**
     * This layout has no bet-type label, so callers get null and showUnselectedState below has
     * nothing to clear.
     */
    override val betTypeTextView: TextView? get() = null

    override val containerView: FrameLayout get() = binding.container

    override val lottieOddChangedView: LottieAnimationView get() = binding.lottieOddChanged

    override val oddTextView: TextView get() = binding.tvOdd

    override fun showUnselectedState() {}

    companion object {
        private fun OddItemViewL1C3OnlyOdds.onOddClick(view: View) {
            EventBus.getDefault().post(OnOddItemClickEvent(view, item, binding.tvOdd))
        }
    }
}
