/*
 * Shows one champion-market odd in a bound cell and marks when the odd moves between binds. Data
 * binding calls bindItem, which feeds bind. bind either blanks the cell for a null or locked item,
 * or it shows the odd, reads the selection state and compares the odd with the value stored under
 * the item's key. updateOddColor and animateOddChange act on that comparison, and bind then stores
 * the new odd so the next bind compares against it.
 */
package com.norvonor.sport.ui.pages.matches.widget

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.FrameLayout
import androidx.databinding.BindingAdapter
import com.norvonor.runtime.extension.android.getViewColor
import com.norvonor.sport.DataManager
import com.norvonor.sport.R
import com.norvonor.sport.databinding.LayoutOddItemChampionBinding
import com.norvonor.sport.ui.pages.IOddsDataStorage
import com.welvarix.sport.sdk.core.network.entities.uiModels.BetItem
import timber.log.Timber

class OddChampionItemView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr) {
    private val dataManager: IOddsDataStorage by lazy { DataManager.getInstance().oddsStorage }

    companion object {
        // 添加 BindingAdapter
        @BindingAdapter("betItem")
        @JvmStatic
        fun bindItem(oddItemView: OddChampionItemView, betItem: BetItem?) {
            oddItemView.bind(betItem)
        }
    }

    lateinit var binding: LayoutOddItemChampionBinding

    var betItem: BetItem? = null

    init {
        // In the layout editor nothing is inflated, so binding stays uninitialised and any access
        // to it there would throw.
        if (!isInEditMode) {
            binding = LayoutOddItemChampionBinding.inflate(
                LayoutInflater.from(context), this, true
            )

            binding.setView(this)
        }
    }

    fun playOddAnimation(
        goingUp: Boolean, hasBeenSelected: Boolean
    ) {
        // 播放赔率变化动画，结束后恢复正常样式
        val lottieAnimationView = binding.odItemLottieBg
        betItem?.showLottieWhenOddChanged?.set(true)
        if (goingUp) {
            lottieAnimationView.setAnimation(R.raw.odd_going_up)
        } else {
            lottieAnimationView.setAnimation(R.raw.odd_going_down)
        }
        // Clearing first stops listeners from earlier plays, each holding its own hasBeenSelected,
        // from piling up on a reused view.
        lottieAnimationView.removeAllAnimatorListeners()
        lottieAnimationView.removeAllUpdateListeners()
        lottieAnimationView.addAnimatorUpdateListener { valueAnimator ->
            val progress = valueAnimator.animatedFraction //当前 动画更新百分比
            // End styling runs only on the update whose fraction is exactly 1. It resets the
            // background, restores the base text colour (white when selected, otherwise
            // color_e3edff) and lowers the item's flag.
            if (progress == 1f) {
                val colorCurrentRes = if (hasBeenSelected) {
                    R.color.white
                } else {
                    R.color.color_e3edff
                }
                binding.alOddContainer.setBackgroundResource(R.drawable.shape_2a314a_sel_c8a96f)
                binding.tvOdd.setTextColor(lottieAnimationView.getViewColor(colorCurrentRes))

                betItem?.showLottieWhenOddChanged?.set(false)
            }
        }
        lottieAnimationView.playAnimation()
    }

    private fun animateOddChange(previousOdd: Double, newOdd: Double, hasBeenSelected: Boolean) {
        // There is no comparison without a positive stored odd, and an equal odd plays nothing;
        // for example, 2.10 followed by 2.10.
        if (previousOdd <= 0.0) return

        when {
            newOdd > previousOdd -> {
                playOddAnimation(true, hasBeenSelected)
            }

            newOdd < previousOdd -> {
                playOddAnimation(false, hasBeenSelected)
            }
        }
    }

    /**
     * Example: with a stored 1.85 and a new 1.90, an unselected odd gets color_ee504c, while a new
     * 1.80 gets color_09b71a. A selected odd always gets white, and a stored 0 keeps the base
     * colour.
     */
    private fun updateOddColor(previousOdd: Double, newOdd: Double, hasBeenSelected: Boolean) {
        binding.alOddContainer.setBackgroundResource(R.drawable.shape_2a314a_sel_c8a96f)
        val currentColorRes = if (hasBeenSelected) {
            R.color.white
        } else {
            R.color.color_e3edff
        }
        var newColorRes = currentColorRes
        if (previousOdd > 0) {
            newColorRes = when {
                newOdd > previousOdd -> if (hasBeenSelected) {
                    R.color.white
                } else {
                    R.color.color_ee504c
                }

                newOdd < previousOdd -> if (hasBeenSelected) {
                    R.color.white
                } else {
                    R.color.color_09b71a
                }

                else -> currentColorRes
            }
        }

        binding.tvOdd.setTextColor(this.getViewColor(newColorRes))
    }

    private fun bind(betItem: BetItem?) {
        this.betItem = betItem
        betItem?.showLottieWhenOddChanged?.set(false)
        binding.setBetItem(betItem)
        // Applying the binding now stops it from later overwriting the text and colours set by
        // hand below.
        binding.executePendingBindings()

        try {
            if (betItem == null || betItem.locked()) {
                binding.tvOdd.text = ""
                binding.alOddContainer.isSelected = false
                binding.alOddContainer.setBackgroundResource(R.drawable.shape_2a314a_sel_c8a96f)
                binding.tvOdd.setTextColor(this.getViewColor(R.color.color_e3edff))
            } else {
                // A null or unparsable odd throws here and lands in the catch, which shows the
                // same blank style as a locked item.
                val odd = betItem.odd!!.toDouble()
                binding.tvOdd.text = betItem.odd

                // 选中状态判断
                val oddModel = DataManager.getInstance().oddsStorage.createOddModel(betItem)
                val hasBeenSelected = DataManager.getInstance().oddsStorage.checkIfOddSelected(oddModel)

                binding.alOddContainer.isSelected = hasBeenSelected
                // This is read before putPreviousOdd, so the comparison uses the last shown odd. A
                // rebind with an unchanged odd takes the equal branch and restores the base
                // colour.
                val previousOdd = dataManager.getPreviousOdd(betItem.key)
                updateOddColor(previousOdd, odd, hasBeenSelected)
                animateOddChange(previousOdd, odd, hasBeenSelected)
                dataManager.putPreviousOdd(betItem.key, odd)
            }
        } catch (e: Exception) {
            Timber.e("Failed to . ${e.message}")
            e.printStackTrace()
            binding.tvOdd.text = ""
            binding.alOddContainer.isSelected = false
            binding.alOddContainer.setBackgroundResource(R.drawable.shape_2a314a_sel_c8a96f)
            binding.tvOdd.setTextColor(this.getViewColor(R.color.color_e3edff))
        }
    }

    override fun onLayout(changed: Boolean, left: Int, top: Int, right: Int, bottom: Int) {
        super.onLayout(changed, left, top, right, bottom)
        // Records this view's measured width in the shared threshold only while that is still 0,
        // so the first view laid out with a nonzero width sets it.
        if (com.norvonor.sport.ui.extension.android.app.threshold == 0) {
            com.norvonor.sport.ui.extension.android.app.threshold = measuredWidth
        }
    }
}
