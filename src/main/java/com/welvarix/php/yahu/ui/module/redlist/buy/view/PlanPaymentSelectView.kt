/*
 * Shows one payment option for buying a plan: either paying with mall points or using free
 * purchase times. bindInfo must run before setSelect or isSelected, because it sets the clickable
 * and focusable flags that both read to decide whether the option can be chosen. When the option
 * is selectable, setSelect swaps the check icon, background and text colour; a disabled option
 * ignores it. In free-times mode with none left, the confirm text becomes a throttled trigger for
 * the caller's callback instead.
 */
package com.welvarix.php.yahu.ui.module.redlist.buy.view

import android.annotation.SuppressLint
import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import androidx.core.view.isVisible
import com.norvonor.runtime.utils.throttleClick
import com.welvarix.php.yahu.data.source.repository.redlist.entity.PlanBoughtInfoResponse
import com.welvarix.yahu.R
import com.welvarix.yahu.databinding.LayoutPlanPaymentSelectViewBinding

class PlanPaymentSelectView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
) : FrameLayout(context, attrs, defStyleAttr) {

    /**
     * Inflated only outside edit mode, so in the layout preview it stays uninitialized.
     */
    lateinit var binding: LayoutPlanPaymentSelectViewBinding

    init {
        if (!isInEditMode) {
            binding = LayoutPlanPaymentSelectViewBinding.inflate(LayoutInflater.from(context), this, true)
        }
    }

    /**
     * Records the mode given to the last bindInfo call; nothing in this class reads it.
     */
    var pointConvert: Boolean = false

    @SuppressLint("SetTextI18n")
    fun bindInfo(isPointConvert: Boolean, info: PlanBoughtInfoResponse, callback: (() -> Unit)? = null) {
        pointConvert = isPointConvert
        if (isPointConvert) {
            // The comparison is strict: with price 100 and 100 points, enough is false and the
            // option is disabled.
            val enough = info.totalpoints > info.price
            binding.tvTitle.text = "${info.price}积分"
            // Closes the bracket after the point total and, when points fall short, appends the
            // insufficient-points notice.
            binding.tvConfirm.text = "（商城积分：${info.totalpoints}${if (enough) "）" else "），积分不足"}"
            if (enough) {
                isClickable = true
                isFocusable = true
                binding.contentView.setBackgroundResource(R.drawable.shape_2a314c_r5)
            } else {
                isClickable = false
                isFocusable = false
                binding.contentView.setBackgroundResource(R.drawable.shape_181c2a_r5)
            }
        } else {
            // With freeTimes 0 the option becomes unselectable and the text instead invites a
            // conversion.
            val hasFreeTimes = info.freeTimes > 0
            binding.tvConfirm.text = if (hasFreeTimes) {
                "（免费购买次数：${info.freeTimes}）"
            } else {
                "（免费购买次数${info.freeTimes}，点击兑换）"
            }

            if (hasFreeTimes) {
                isClickable = true
                isFocusable = true
            } else {
                isClickable = false
                isFocusable = false
                // The listener sits on tvConfirm rather than on this view, so the tap still
                // reaches the callback while the view itself is not clickable.
                binding.tvConfirm.throttleClick {
                    callback?.invoke()
                }
            }
        }
    }

    /**
     * Selection comes from the check icon's visibility, not from View's own selected flag, and a
     * non-clickable option always reports false.
     */
    override fun isSelected(): Boolean {
        return isClickable && binding.ivSelect.isVisible
    }

    fun setSelect(select: Boolean) {
        // A disabled option keeps the background and text that bindInfo gave it.
        if (!isClickable || !isFocusable) {
            return
        }
        if (select) {
            binding.ivSelect.visibility = View.VISIBLE
            binding.contentView.setBackgroundResource(R.drawable.bg_ffc964_stroke2_r5)
            binding.tvConfirm.setTextColor(context.getColor(R.color.color_white))
        } else {
            binding.ivSelect.visibility = View.GONE
            binding.contentView.setBackgroundResource(R.drawable.shape_2a314c_r5)
            binding.tvConfirm.setTextColor(context.getColor(R.color.color_c8a96f))
        }
    }
}
