/*
 * Shows one bet option by binding it to a layout inflated into this frame; for a recommended
 * option it also sets the resultIcon image from the match result. setItem is the only entry point
 * and stores the item in both m and betOption before binding.
 */
package com.welvarix.php.yahu.ui.module.redlist.pushorders.bets

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.FrameLayout
import androidx.databinding.DataBindingUtil
import androidx.databinding.ObservableBoolean
import com.welvarix.sport.sdk.core.network.entities.uiModels.expert.RecommendedBetOption
import com.welvarix.yahu.R
import com.welvarix.yahu.databinding.ViewBetResultItemBinding

class BetResultItemView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr) {

    /**
     * Inflated with attachToParent true, so the layout root becomes this FrameLayout's child at
     * construction.
     */
    private val binding: ViewBetResultItemBinding = DataBindingUtil.inflate(
        LayoutInflater.from(context),
        R.layout.view_bet_result_item,
        this,
        true
    )
    val observableSelected = ObservableBoolean(false)


    var m: RecommendedBetOption.BetOption? = null
    var betOption: RecommendedBetOption.BetOption? = null

    fun setItem(item: RecommendedBetOption.BetOption?) {
        // A null item still clears the binding and flushes it at once, so the view keeps no
        // previous option.
        if (item == null) {
            m = null
            betOption = null

            binding.setBetOption(null)
            binding.executePendingBindings()

            return
        }
        m = item
        betOption = item

        // 绑定数据
        binding.setBetOption(item)

        binding.executePendingBindings()
        val imageView = binding.resultIcon

        if (m?.isRecommendedOdds == true) {
            // Maps matchResult codes to icons: "4" or "5" picks won, "3" or "6" loss, "2" draw;
            // any other code gives -1 and leaves the image unchanged.
            val of = when (m?.matchResult) {
                "4", "5" -> R.mipmap.ic_won
                "3", "6" -> R.mipmap.ic_loss
                "2" -> R.mipmap.ic_draw
                else -> -1
            }

            if (of != -1)
                imageView.setImageDrawable(imageView.context.getDrawable(of))
        }
    }
}
