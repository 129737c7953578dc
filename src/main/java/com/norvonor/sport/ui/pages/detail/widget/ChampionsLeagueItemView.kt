/*
 * Shows one selectable odds option. bindBetItem sets the texts, then, for items from the network,
 * compares the displayed odd with the value the shared odds storage holds under the item's key. A
 * rise or fall picks a text color in updateOddColor and a Lottie clip through animateOddChange and
 * playOddAnimation. The new odd is then written back, so the next bind compares against it. Clicks
 * on the root layout go to whatever onClick holds at click time.
 */
package com.norvonor.sport.ui.pages.detail.widget

import android.animation.ValueAnimator
import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout

import com.norvonor.runtime.extension.android.getViewColor
import com.norvonor.runtime.utils.throttleClick
import com.norvonor.sport.DataManager
import com.norvonor.sport.R
import com.norvonor.sport.databinding.ItemChampionsOddsBinding
import com.norvonor.sport.ui.pages.IOddsDataStorage
import com.welvarix.sport.sdk.core.network.entities.uiModels.BetItem

import timber.log.Timber

/**
 * 说明: 俱乐部冠军赛盘口子项 View，封装单个赔率选项的展示、选中高亮、赔率涨跌颜色与 Lottie 动画。
 */
class ChampionsLeagueItemView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0) : FrameLayout(context, attrs, defStyleAttr) {

    /**
     * Set only in init outside edit mode, and every method reads it, so calling them in a layout
     * preview throws UninitializedPropertyAccessException.
     */
    private lateinit var binding: ItemChampionsOddsBinding
    var betItem: BetItem? = null

    /**
     * 说明: 点击回调（被点击的 View，当前 ChampionsLeagueItemView）。仅在尚未设置时由 bindBetItem 赋值。
     */
    var onClick: ((View, ChampionsLeagueItemView) -> Unit)? = null

    /** 说明: 数据管理器实例（惰性初始化），用于获取 odd 相关数据 */
    private val dataManager: IOddsDataStorage by lazy { DataManager.getInstance().oddsStorage }

    // region 执行赔率变化动画

    /**
     * 执行赔率变化动画
     *
     * 说明: 封装 Lottie 动画播放逻辑。动画结束后恢复背景和文字颜色。
     *
     * @param goingUp 是否为上涨动画
     * @param isSelected 是否已选中项
     */
    fun playOddAnimation(goingUp: Boolean, isSelected: Boolean) {
        val lottieView = binding.animationView
        // The item flag stays true while a change clip runs and is cleared by the listener below
        // on the last frame.
        betItem?.showLottieWhenOddChanged?.set(true)
        if (goingUp) {
            lottieView.run { setAnimation(R.raw.odd_going_up) }
        } else {
            lottieView.run { setAnimation(R.raw.odd_going_down) }
        }
        // Drops listeners from an earlier call on this reused view, so restore listeners don't
        // stack up.
        lottieView.removeAllAnimatorListeners()
        lottieView.removeAllUpdateListeners()
        lottieView.addAnimatorUpdateListener { animator: ValueAnimator ->
            if (animator.animatedFraction == 1f) {
                val colorId = if (isSelected) R.color.white else R.color.color_c8a96f
                binding.rootLayout.setBackgroundResource(R.drawable.shape_2a314a_sel_c8a96f)
                binding.oddsText.setTextColor(lottieView.getViewColor(colorId))
                betItem?.showLottieWhenOddChanged?.set(false)
            }
        }
        lottieView.playAnimation()
    }

    // endregion

    // region 比较赔率大小并播放动画

    /**
     * 比较赔率大小并播放动画
     *
     * 说明: 当前赔率与上次保存的赔率比较，更大则播放"向上"动画，更小则播放"向下"动画。
     *
     * @param previousOdd 上次的赔率
     * @param newOdd 当前赔率
     * @param hasBeenSelected 是否已选中项
     */
    fun animateOddChange(previousOdd: Double, newOdd: Double, hasBeenSelected: Boolean) {
        // A previous odd of 0 or less counts as no history, and equal odds play nothing.
        if (previousOdd > 0.0) {
            when {
                newOdd > previousOdd -> playOddAnimation(true, hasBeenSelected)
                newOdd < previousOdd -> playOddAnimation(false, hasBeenSelected)
            }
        }
    }

    // endregion

    // region 更新赔率颜色

    /**
     * 更新赔率颜色
     *
     * 说明: 根据赔率增减、选中状态确定文字颜色。选中时为白色；未选中时上涨红色、下跌绿色、持平默认。
     *
     * @param previousOdd 上次的赔率
     * @param newOdd 当前赔率
     * @param isSelected 是否已选中项
     */
    fun updateOddColor(previousOdd: Double, newOdd: Double, isSelected: Boolean) {
        val rootView = binding.rootLayout
        rootView.setBackgroundResource(R.drawable.shape_2a314a_sel_c8a96f)
        // 默认文字颜色：selected 时为白色，否则为金色
        var textColorId = if (isSelected) R.color.white else R.color.color_c8a96f
        // Example: unselected, 1.85 to 1.92 gives color_ee504c and 1.85 to 1.80 gives
        // color_09b71a. A selected item stays white either way.
        if (previousOdd > 0.0) {
            when {
                newOdd > previousOdd -> textColorId = if (isSelected) R.color.white else R.color.color_ee504c
                newOdd < previousOdd -> textColorId = if (isSelected) R.color.white else R.color.color_09b71a
            }
        }
        binding.oddsText.setTextColor(rootView.getViewColor(textColorId))
    }

    // endregion

    // region 绑定 BetItem

    /**
     * 绑定 BetItem 数据到 View
     *
     * 说明: 设置 Binding 的 betItem、赔率文本与颜色。onClick 仅在尚未设置时赋值。
     *
     * @param betItem 盘口数据对象
     * @param onClick 点击回调
     */
    fun bindBetItem(betItem: BetItem, onClick: ((View, ChampionsLeagueItemView) -> Unit)?) {
        this.betItem = betItem
        // The first non-null callback sticks and later lambdas are ignored. A null first bind
        // leaves the slot open for the next one.
        if (this.onClick == null) {
            this.onClick = onClick
        }
        betItem.showLottieWhenOddChanged.set(false)
        binding.setBetItem(betItem)
        // Applies binding expressions now, with the animation flag already false, instead of on
        // the next frame.
        binding.executePendingBindings()

        try {
            binding.tvBetOn.text = betItem.betOn
            // 锁定状态：清空赔率文本，使用默认文字颜色
            if (betItem.locked()) {
                binding.oddsText.text = ""
                binding.oddsText.setTextColor(getViewColor(R.color.color_c8a96f))
                // Returns before the storage lookup, so the stored odd survives the lock. Stored
                // 2.10, locked, then unlocked at 2.25 still compares with 2.10 and plays the rise.
                return
            }
            // Odd 数据有效：展示赔率文本，通过 dataManager 获取上次赔率，计算颜色和动画
            val originalOdd = betItem.displayOdd?.toDouble() ?: 0.0
            binding.oddsText.text = betItem.displayOdd
            if (betItem.fromNetwork) {
                val preOdd = dataManager.getPreviousOdd(betItem.key)
                // isSelected is this view's own View selected flag.
                updateOddColor(preOdd, originalOdd, isSelected)
                animateOddChange(preOdd, originalOdd, isSelected)
                // Stored after comparing, because writing first would make every comparison see
                // equal odds.
                dataManager.putPreviousOdd(betItem.key, originalOdd)
            }
        } catch (ignore: Exception) {
            Timber.e("Failed to . ${ignore.message}").also { ignore.printStackTrace() }
        }
    }

    // endregion

    companion object {
        /**
         * 绑定 BetItem 到指定的 ChampionsLeagueItemView（工具方法）
         *
         * 说明: 将 item 数据、点击回调设置到 root 中。
         *
         * @param root 待绑定的 ChampionsLeagueItemView
         * @param item 盘口数据
         * @param onClick 点击回调
         */
        @JvmStatic
        fun bindItemToView(root: ChampionsLeagueItemView, item: BetItem, onClick: ((View, ChampionsLeagueItemView) -> Unit)?) {
            root.bindBetItem(item, onClick)
        }
    }

    // region init 块：非编辑模式下加载布局并设置防重复点击监听

    init {
        if (!isInEditMode) {
            binding = ItemChampionsOddsBinding.inflate(LayoutInflater.from(context), this, true)
            // onClick is read at click time, so a callback set later by bindBetItem still takes
            // effect.
            binding.rootLayout.throttleClick {
                onClick?.invoke(this, this@ChampionsLeagueItemView)
            }
        }
    }

    // endregion
}
