/*
 * Shows one match-list odd with its bet label and marks when the odd moves between binds. Data
 * binding calls bindItemWithMode, which feeds bind. bind resets the item's lottie flag and applies
 * the binding. It then either blanks both texts for a null or locked item, or shows displayOdd and
 * the bet label and reflects the selection state from the odds storage. Only for items marked
 * fromNetwork does it compare the odd with the one stored under the item's key, colour and animate
 * from that, and store the new odd. setOnItemClickListener wires taps on the selectable container.
 */
package com.norvonor.sport.ui.pages.matches.widget

import android.content.Context
import android.text.TextUtils
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import androidx.databinding.BindingAdapter
import com.norvonor.runtime.extension.android.getViewColor
import com.norvonor.runtime.extension.android.setGone
import com.norvonor.runtime.extension.android.setVisible
import com.norvonor.runtime.utils.throttleClick
import com.norvonor.sport.DataManager
import com.norvonor.sport.R
import com.norvonor.sport.databinding.LayoutOddItemMatchListBinding
import com.norvonor.sport.ui.pages.IOddsDataStorage
import com.welvarix.sport.sdk.core.network.entities.uiModels.BetItem
import timber.log.Timber

class OddItemView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr) {
    private val dataManager: IOddsDataStorage by lazy { DataManager.getInstance().oddsStorage }

    companion object {
        // 添加 BindingAdapter
        @BindingAdapter("betItem", "isBeginnerMode")
        @JvmStatic
        fun bindItemWithMode(oddItemView: OddItemView, betItem: BetItem?, isBeginnerMode: Boolean?) {
            oddItemView.bind(betItem, isBeginnerMode ?: false)
        }
    }

    lateinit var binding: LayoutOddItemMatchListBinding

    var betItem: BetItem? = null

    init {
        if (!isInEditMode) {
            binding = LayoutOddItemMatchListBinding.inflate(
                LayoutInflater.from(context), this, true
            )

            binding.setView(this)
        }
    }

    // 一般模式|简洁模式转换
    fun localizeBetOn(betOn: String?, isBeginnerMode: Boolean): String? {
        // 如果是简洁模式，则返回简洁模式中的文本
        if (isBeginnerMode && betOn != null) {
            // Only in beginner mode are the three full labels shortened, for example "主胜" becomes
            // "胜". Other labels, and null, pass through unchanged.
            return when {
                betOn == "主胜" -> "胜"
                betOn == "客胜" -> "负"
                betOn == "和局" -> "平"
                else -> betOn
            }
        }
        return betOn
    }

    fun playOddAnimation(
        goingUp: Boolean, hasBeenSelected: Boolean
    ) {
        // 播放赔率变化动画，结束后恢复正常样式
        val lottieAnimationView = binding.lottieView
        betItem?.showLottieWhenOddChanged?.set(true)
        if (goingUp) {
            lottieAnimationView.setAnimation(R.raw.odd_going_up)
        } else {
            lottieAnimationView.setAnimation(R.raw.odd_going_down)
        }
        // Clearing first stops listeners from earlier plays, each holding its own hasBeenSelected,
        // from piling up on the reused view.
        lottieAnimationView.removeAllAnimatorListeners()
        lottieAnimationView.removeAllUpdateListeners()
        lottieAnimationView.addAnimatorUpdateListener { valueAnimator ->
            val progress = valueAnimator.animatedFraction //当前 动画更新百分比
            // At a fraction of exactly 1 the base styling returns: white when selected, otherwise
            // color_c8a96f, and the item's flag is lowered.
            if (progress == 1f) {
                val colorCurrentRes = if (hasBeenSelected) {
                    R.color.white
                } else {
                    R.color.color_c8a96f
                }
                binding.actionComboSelected.setBackgroundResource(R.drawable.shape_2a314a_sel_c8a96f)
                binding.tvOdd.setTextColor(lottieAnimationView.getViewColor(colorCurrentRes))

                betItem?.showLottieWhenOddChanged?.set(false)
            }
        }
        lottieAnimationView.playAnimation()
    }

    private fun animateOddChange(previousOdd: Double, newOdd: Double, hasBeenSelected: Boolean) {
        // This needs a positive stored odd, and an unchanged odd plays nothing.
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
     * Trace: with a stored 3.20, a new 3.50 gives color_ee504c unless selected, and a new 3.00
     * gives color_09b71a. A selected odd gives white in every case, and a stored 0 or an equal odd
     * keeps the base colour.
     */
    private fun updateOddColor(previousOdd: Double, newOdd: Double, hasBeenSelected: Boolean) {
        binding.actionComboSelected.setBackgroundResource(R.drawable.shape_2a314a_sel_c8a96f)
        val currentColorRes = if (hasBeenSelected) {
            R.color.white
        } else {
            R.color.color_c8a96f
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

    private fun bind(betItem: BetItem?, isBeginnerMode: Boolean) {
        this.betItem = betItem
        betItem?.showLottieWhenOddChanged?.set(false)
        binding.setBetItem(betItem)

        // 重要：在修改数据后调用 executePendingBindings 确保更新
        binding.executePendingBindings()

        try {
            if (betItem == null || betItem.locked()) {
                binding.tvOdd.text = ""
                binding.tvBetType.text = ""
                binding.actionComboSelected.isSelected = false
                binding.tvBetType.isSelected = false
                binding.actionComboSelected.setBackgroundResource(R.drawable.shape_2a314a_sel_c8a96f)
                binding.tvOdd.setTextColor(this.getViewColor(R.color.color_c8a96f))
            } else {
                // displayOdd, not odd, is parsed here; null or unparsable text throws into the
                // catch, which blanks the cell like a locked item.
                val odd = betItem.displayOdd!!.toDouble()
                binding.tvOdd.text = betItem.displayOdd
                binding.tvBetType.text = localizeBetOn(betItem.betOn, isBeginnerMode)
                binding.tvBetType.apply {
                    // The label is hidden when betOn is null or empty, but its text is still set
                    // from localizeBetOn.
                    if (!TextUtils.isEmpty(betItem.betOn)) this.setVisible() else this.setGone()
                }
                // 选中状态判断
                val oddModel = DataManager.getInstance().oddsStorage.createOddModel(betItem)
                val hasBeenSelected = DataManager.getInstance().oddsStorage.checkIfOddSelected(oddModel)

                binding.actionComboSelected.isSelected = hasBeenSelected
                binding.tvBetType.isSelected = hasBeenSelected
                // Items not from the network keep their selection state but skip colouring,
                // animation and storing. Their text colour is not touched here, and the stored odd
                // for the key does not advance.
                if (!betItem.fromNetwork) {
                    return
                }
                // This is read before the new odd is stored, so the comparison is against the last
                // network odd for this key.
                val previousOdd = dataManager.getPreviousOdd(betItem.key)
                updateOddColor(previousOdd, odd, hasBeenSelected)
                animateOddChange(previousOdd, odd, hasBeenSelected)
                dataManager.putPreviousOdd(betItem.key, odd)
            }
        } catch (e: Exception) {
            Timber.e("Failed to . ${e.message}")
            e.printStackTrace()
            binding.tvOdd.text = ""
            binding.tvBetType.text = ""
            binding.actionComboSelected.isSelected = false
            binding.tvBetType.isSelected = false
            binding.actionComboSelected.setBackgroundResource(R.drawable.shape_2a314a_sel_c8a96f)
            binding.tvOdd.setTextColor(this.getViewColor(R.color.color_c8a96f))
        }
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        // Detaching stops the Lottie view and drops its animator listeners; the update listener is
        // replaced on the next play.
        binding.lottieView.clearAnimation()
        binding.lottieView.removeAllAnimatorListeners()
    }

    override fun onLayout(changed: Boolean, left: Int, top: Int, right: Int, bottom: Int) {
        super.onLayout(changed, left, top, right, bottom)
        // Sets the shared threshold from this view's measured width only while it is still 0; a
        // zero width leaves it for the next view.
        if (com.norvonor.sport.ui.extension.android.app.threshold == 0) {
            com.norvonor.sport.ui.extension.android.app.threshold = measuredWidth
        }
    }

    fun setOnItemClickListener(onclick: ((view: View, itemView: OddItemView) -> Unit)?) {
        // Taps on the container go through throttleClick. The callback gets this view as both
        // arguments, and a null callback makes taps do nothing.
        binding.actionComboSelected.throttleClick {
            onclick?.invoke(this, this@OddItemView)
        }
    }
}
