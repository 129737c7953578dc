/*
 * Builds an odds cell that shows only the odd, with no bet-type label. It inflates its own
 * data-binding layout into this HandicapItemView and posts an OnOddItemClickEvent with just the
 * odd text view when the combo-selection area is clicked. Because there is no bet-type view,
 * betTypeTextView is null and showUnselectedState does nothing.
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
import com.norvonor.sport.databinding.LayoutOddItemL1c2OnlyOddsBinding
import com.norvonor.sport.ui.pages.detail.event.OnOddItemClickEvent
import org.greenrobot.eventbus.EventBus

class OddItemViewL1C2OnlyOdds @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : HandicapItemView(context, attrs, defStyleAttr) {

    /**
     * Only inflated outside edit mode, so the getters below assume runtime construction.
     */
    private lateinit var binding: LayoutOddItemL1c2OnlyOddsBinding

    init {
        if (!isInEditMode) {
            binding = LayoutOddItemL1c2OnlyOddsBinding.inflate(
                LayoutInflater.from(context), this, true
            )
            binding.actionComboSelected.throttleClick {
                postClickEvent(this)
            }
            binding.setHandicapItemView(this)
        }
    }

    private fun postClickEvent(v: View) {
        // The event omits a bet-type view because this layout has none.
        EventBus.getDefault().post(
            OnOddItemClickEvent(
                v,
                item,
                binding.tvOdd,
            )
        )
    }

    /**
     * Here the click area is a FrameLayout, unlike the ConstraintLayout in the left-right cells.
     */
    override val actionComboSelectedView: FrameLayout get() = binding.actionComboSelected

    override fun resetOddState() {
        binding.setOdd(item)
        binding.executePendingBindings()
    }

    /**
     * Null tells the base class there is no bet-type label to update.
     */
    override val betTypeTextView: TextView? get() = null

    override val containerView: FrameLayout get() = binding.container

    override val lottieOddChangedView: LottieAnimationView get() = binding.lottieOddChanged

    override val oddTextView: TextView get() = binding.tvOdd

    override fun showUnselectedState() {
        // 该类型无法选中状态
    }
}
