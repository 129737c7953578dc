/*
 * Shows one bet option through data binding and highlights it when selected. The view turns off
 * focus in init, and onTouchEvent returns false, so taps fall through to the parent. A parent
 * therefore decides the selection and pushes it in through updateSelection. bind sets the option
 * and the purchased flag.
 */
package com.welvarix.php.yahu.ui.module.redlist.pushorders.bets

import android.content.Context
import android.util.AttributeSet
import android.util.Log
import android.view.LayoutInflater
import android.view.MotionEvent
import android.widget.FrameLayout

import androidx.databinding.DataBindingUtil
import androidx.databinding.ObservableBoolean

import com.welvarix.sport.sdk.core.network.entities.uiModels.expert.RecommendedBetOption
import com.welvarix.yahu.R
import com.welvarix.yahu.databinding.ViewBetOptionItemBinding

class BetOptionItemView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr) {

    /**
     * attachToRoot is true, so the inflated layout becomes a child of this FrameLayout.
     */
    @JvmField
    val binding: ViewBetOptionItemBinding = DataBindingUtil.inflate(
        LayoutInflater.from(context),
        R.layout.view_bet_option_item,
        this,
        true
    )
    
    /**
     * bind always sets this to the same value as betOption.
     */
    var m: RecommendedBetOption.BetOption? = null
    
    init {
        // 禁用焦点
        isFocusable = false
    }

    /**
     * The same ObservableBoolean is given to the binding on every bind, so updateSelection reaches
     * the layout without rebinding. bind never resets it, so a selection stays when the view is
     * rebound to another option.
     */
    @JvmField
    val isSelected = ObservableBoolean(false)

    /**
     * Read by updateSelection for its log message.
     */
    var betOption: RecommendedBetOption.BetOption? = null

    /**
     * A null item clears both option fields and the bound option but still binds the selection and
     * purchased flags. executePendingBindings applies them now rather than on the next frame, so a
     * recycled view never briefly shows the old option.
     */
    fun bind(item: RecommendedBetOption.BetOption?, hasBeenPurchasedPlan: Boolean) {
        if (item == null) {
            // 空数据，清除绑定
            m = null
            this.betOption = null
            binding.setBetOption(null)
            binding.setSelected(isSelected)
            binding.setRecommended(hasBeenPurchasedPlan)
            // 立即执行绑定
            binding.executePendingBindings()
        } else {
            // 正常绑定
            m = item
            this.betOption = item
            binding.setBetOption(item)
            binding.setSelected(isSelected)
            binding.setRecommended(hasBeenPurchasedPlan)
            // 立即执行绑定
            binding.executePendingBindings()
        }
    }

    /**
     * Logs before and after setting the flag. The forced binding pass makes the new highlight
     * visible in the same frame.
     */
    fun updateSelection(selected: Boolean) {
        Log.d("BetOptionItemView", "updateBackgroundColor called for ${betOption?.getSimplifiedBetOption()}: $selected")
        isSelected.set(selected)
        // 确保布局立即更新
        binding.executePendingBindings()
        // 调试：检查 ObservableBoolean 的值是否真的更新了
        Log.d("BetOptionItemView", "After updateBackgroundColor - isSelected.get(): ${isSelected.get()}")
    }
    
    // 禁用所有触摸事件的处理
    override fun onTouchEvent(event: MotionEvent?): Boolean {
        // 返回false，让事件继续传递给父视图
        return false
    }
}
