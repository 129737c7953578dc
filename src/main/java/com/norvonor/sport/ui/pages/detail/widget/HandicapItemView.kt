/*
 * Base for views that each show one market odd; subclasses supply the text, Lottie, container and
 * selection views plus reset and unselected styling. bindOddItem runs the whole path: reset,
 * placeholder visibility, lock handling, then a selection lookup. That lookup asks the activity
 * when it implements HandicapSelectionStateHost and claims the odd, and asks the shared odds
 * storage otherwise. Host-managed odds get the host background, with the odd text and Lottie
 * hidden. Other odds from the network are compared with the stored previous odd to pick a color
 * and a rise or fall clip, and then the new odd is stored.
 */
package com.norvonor.sport.ui.pages.detail.widget

import android.animation.ValueAnimator
import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.TextView

import androidx.fragment.app.FragmentActivity

import com.airbnb.lottie.LottieAnimationView
import com.norvonor.runtime.extension.android.fragmentActivity
import com.norvonor.runtime.extension.android.getViewColor
import com.norvonor.runtime.extension.android.setInvisible
import com.norvonor.runtime.extension.android.setVisible
import com.norvonor.runtime.utils.throttleClick
import com.norvonor.sport.DataManager
import com.norvonor.sport.R
import com.norvonor.sport.ui.extension.android.app.threshold
import com.norvonor.sport.ui.pages.IOddsDataStorage
import com.norvonor.sport.ui.pages.OddModel
import com.welvarix.sport.sdk.core.network.entities.uiModels.Market

import timber.log.Timber

/**
 * 说明: 盘口选项视图基类。封装赔率的展示、选中态高亮、赔率涨跌变色、以及 Lottie 动画效果。
 * 子类提供具体视图以及重置、未选中状态的展示。
 */
abstract class HandicapItemView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0) : FrameLayout(context, attrs, defStyleAttr) {

    /** 说明: 当前绑定的赔率项数据。 */
    var item: Market.Odd? = null

    /** 说明: 数据管理器，惰性初始化，用于获取上次赔率并保存新赔率 */
    private val dataManager: IOddsDataStorage by lazy { DataManager.getInstance().oddsStorage }

    /** 说明: 子类中实际用于展示赔率文本的 TextView（oddsText） */
    abstract val oddTextView: TextView

    /** 说明: 播放赔率变化 Lottie 动画的 View */
    abstract val lottieOddChangedView: LottieAnimationView

    /** 说明: 用于容纳整个列的 FrameLayout，用于控制可见性（如 placeholder 时隐藏） */
    abstract val containerView: FrameLayout

    /** 说明: 选中态视图，设置 selector 来改变背景色 */
    abstract val actionComboSelectedView: ViewGroup

    abstract val betTypeTextView: TextView?

    /** 说明: 绑定新数据前重置子类视图状态 */
    abstract fun resetOddState()

    /** 说明: 展示未选中（含锁定）状态 */
    abstract fun showUnselectedState()

    // region 由宿主管理选中态时，设置背景并隐藏赔率与 Lottie 视图

    /**
     * 说明: 按宿主选中样式设置背景；隐藏赔率所在父容器（或赔率文本）、清空赔率文本、重置并隐藏 Lottie 视图。
     *
     * @param isSelected 是否已选中
     */
    fun resetSelection(isSelected: Boolean) {
        val lottieView = this.lottieOddChangedView
        val containerView = actionComboSelectedView
        containerView.setBackgroundResource(selectionBackgroundRes(isSelected, useHostSelectionStyle = true))
        // 父容器不是 actionComboSelectedView 时隐藏父容器，否则直接隐藏 oddTextView
        val parentView = oddTextView.parent as? View
        // If the text has its own wrapper, that wrapper is hidden with all it holds.
        // showComboParent and showOddSection make it visible again on the next non-host bind.
        if (parentView != null && parentView != containerView) {
            parentView.visibility = GONE
        } else oddTextView.visibility = GONE
        oddTextView.text = ""
        // 重置 Lottie 视图并隐藏
        lottieView.cancelAnimation()
        lottieView.removeAllUpdateListeners()
        lottieView.visibility = GONE
    }

    // endregion

    // region 显示/隐藏组合父容器、Odd 文本 TextView

    /**
     * 显示组合父容器
     *
     * 说明: 子类中 oddTextView.parent 不一定是 actionComboSelectedView，
     *      父容器不是 actionComboSelectedView 时将其显示。
     */
    fun showComboParent() {
        val containerView = actionComboSelectedView
        oddTextView.parent.let { it as? View }?.let {
            // Only the wrapper is shown and oddTextView keeps its own visibility, which is why
            // showOddSection sets that separately.
            if (it != containerView) it.visibility = VISIBLE
        }
    }

    /**
     * 显示 Odd 文本部分
     *
     * 说明: 先显示组合父容器，再显示 oddTextView。
     */
    fun showOddSection() {
        showComboParent()
        oddTextView.visibility = VISIBLE
    }

    // endregion

    fun selectionBackgroundRes(isSelected: Boolean, useHostSelectionStyle: Boolean): Int {
        // Example: (true, true) gives the host drawable, while (true, false) and (false, any) give
        // shape_ffffff_sel_4fafaa, leaving any selected look to
        // actionComboSelectedView.isSelected.
        return if (isSelected && useHostSelectionStyle) R.drawable.shape_ob_multi_select_one_selected_r10 else R.drawable.shape_ffffff_sel_4fafaa
    }

    // region 执行赔率变化动画

    /**
     * 说明: 封装 Lottie 动画的播放逻辑。
     * 根据 goingUp 选择上涨或下跌动画文件，播放完成后恢复背景色和文字色。
     *
     * @param goingUp 是否为上涨动画
     * @param isSelected 是否选中
     * @param useHostSelectionStyle 是否使用宿主选中样式
     */
    open fun playOddAnimation(goingUp: Boolean, isSelected: Boolean, useHostSelectionStyle: Boolean) {
        val lottieView = this.lottieOddChangedView
        // True while the clip runs, cleared on its final frame.
        item?.showLottieWhenOddChanged?.set(true)
        if (goingUp) {
            lottieView.setAnimation(R.raw.odd_going_up)
        } else {
            lottieView.setAnimation(R.raw.odd_going_down)
        }
        lottieView.removeAllAnimatorListeners()
        lottieView.removeAllUpdateListeners()
        lottieView.addAnimatorUpdateListener { animator: ValueAnimator ->
            if (animator.animatedFraction == 1f) {
                val colorId = if (isSelected) R.color.white else R.color.color_c8a96f
                actionComboSelectedView.setBackgroundResource(selectionBackgroundRes(isSelected, useHostSelectionStyle))
                oddTextView.setTextColor(lottieView.getViewColor(colorId))
                item?.showLottieWhenOddChanged?.set(false)
            }
        }
        lottieView.playAnimation()
    }

    // endregion

    // region 布局完成后，若阈值尚未设置则使用当前宽度

    override fun onLayout(changed: Boolean, left: Int, top: Int, right: Int, bottom: Int) {
        super.onLayout(changed, left, top, right, bottom)
        // threshold is an imported property outside this class, so the first view laid out while
        // it is 0 sets it for all. If measuredWidth is still 0, it stays 0 and a later layout
        // tries again.
        if (threshold == 0) {
            // 阈值未设置时，使用当前宽度作为阈值
            threshold = measuredWidth
        }
    }

    // endregion

    // region 比较赔率大小并播放动画

    /**
     * 说明: 当前赔率与上一次保存的赔率做比较，大于则播放"上涨"动画，小于则播放"下跌"动画。
     *
     * @param previousOdd 上一次赔率
     * @param newOdd 当前赔率
     * @param hasBeenSelected 是否选中
     * @param useHostSelectionStyle 是否使用宿主选中样式
     */
    open fun animateOddChange(previousOdd: Double, newOdd: Double, hasBeenSelected: Boolean, useHostSelectionStyle: Boolean) {
        // Nothing plays without a stored odd above 0, and equal odds play nothing.
        if (previousOdd > 0.0) {
            when {
                newOdd > previousOdd -> playOddAnimation(true, hasBeenSelected, useHostSelectionStyle)
                newOdd < previousOdd -> playOddAnimation(false, hasBeenSelected, useHostSelectionStyle)
            }
        }
    }

    // endregion

    // region 更新赔率颜色，根据涨跌设置不同文字颜色
    /**
     * 说明: 根据赔率增减、选中态确定文字颜色（白、红、绿、默认蓝）。
     *
     * @param previousOdd 上一次赔率
     * @param newOdd 当前赔率
     * @param isSelected 是否选中
     * @param useHostSelectionStyle 是否使用宿主选中样式
     */
    open fun updateOddColor(previousOdd: Double, newOdd: Double, isSelected: Boolean, useHostSelectionStyle: Boolean) {
        val rootView = actionComboSelectedView
        rootView.setBackgroundResource(selectionBackgroundRes(isSelected, useHostSelectionStyle))
        var textColor: Int = R.color.color_e1e9ff
        // Example: unselected, 1.50 to 1.60 gives color_ee504c and 1.60 to 1.50 gives
        // color_09b71a. Selected gives white on a rise but color_e1e9ff on a fall. No history or
        // equal odds keep color_e1e9ff.
        if (previousOdd > 0.0) {
            when {
                newOdd > previousOdd -> textColor = if (isSelected) R.color.white else R.color.color_ee504c
                newOdd < previousOdd -> textColor = if (isSelected) R.color.color_e1e9ff else R.color.color_09b71a
            }
        }
        oddTextView.setTextColor(rootView.getViewColor(textColor))
    }

    // endregion

    // region 绑定 Odd 数据
    /**
     * 绑定 Odd 赔率项
     *
     * 说明: 设置当前赔率数据、根据占位/锁定状态切换 UI、
     *      获取上次赔率并更新颜色与动画标志位。
     * @param oddItem 赔率项数据
     */
    fun bindOddItem(oddItem: Market.Odd) {
        item = oddItem
        // Cleared first so a flag left true by a clip that never reached its last frame does not
        // carry into this bind.
        oddItem.showLottieWhenOddChanged.set(false)
        resetOddState()
        try {
            val cView = containerView
            // 无 key 的占位项隐藏容器
            if (oddItem.placeHolder && oddItem.key.isEmpty()) {
                cView.setInvisible()
            } else cView.setVisible()
            betTypeTextView?.text = oddItem.getBetOnFilterTeamName()

            showComboParent()
            // 锁定状态：清空赔率文本，恢复默认文字颜色与未选中背景
            if (oddItem.locked()) {
                showUnselectedState()
                oddTextView.text = ""
                oddTextView.setTextColor(getViewColor(R.color.color_e1e9ff))
                actionComboSelectedView.isSelected = false
                actionComboSelectedView.setBackgroundResource(R.drawable.shape_ffffff_sel_4fafaa)
                // Returns before the selection lookup and storage write, so the first unlocked
                // bind compares against the odd stored before the lock.
                return
            }
            // Odd 数据有效：展示赔率文本，通过 dataManager 获取上次赔率，计算颜色和动画
            showOddSection()
            // A non-numeric displayOdd throws before the text is set and is caught below.
            val originalOdd = oddItem.displayOdd.toDouble()
            oddTextView.text = oddItem.displayOdd
            val activity: FragmentActivity? = fragmentActivity
            val sideAware = activity as? HandicapSelectionStateHost
            // The host decides only if the activity implements HandicapSelectionStateHost and
            // containsOdd is true. Any other activity, or none, falls back to the storage check.
            val usesHostSelectionState = sideAware?.containsOdd(oddItem) == true
            val isSelected = if (usesHostSelectionState) {
                sideAware?.isOddSelected(oddItem) == true
            } else {
                val model: OddModel = DataManager.getInstance().oddsStorage.createOddModel(oddItem)
                DataManager.getInstance().oddsStorage.checkIfOddSelected(model)
            }
            actionComboSelectedView.isSelected = isSelected
            if (isSelected) {
                val textColor = if (usesHostSelectionState) R.color.white else R.color.color_e1e9ff
                betTypeTextView?.setTextColor(getViewColor(textColor))
            } else {
                showUnselectedState()
            }
            // 选中状态由宿主管理时，使用宿主选中样式并隐藏赔率，不触发涨跌动画
            if (usesHostSelectionState) {
                // Host-managed odds skip the comparison and the storage write, so their stored odd
                // does not advance.
                resetSelection(isSelected)
                return
            }
            if (oddItem.fromNetwork) {
                val preOdd = dataManager.getPreviousOdd(oddItem.key)
                // usesHostSelectionState is always false here, since the host branch returned, so
                // color and clip use the non-host background.
                updateOddColor(preOdd, originalOdd, isSelected, usesHostSelectionState)
                animateOddChange(preOdd, originalOdd, isSelected, usesHostSelectionState)
                // Stored after comparing, because writing first would make every comparison see
                // equal odds.
                dataManager.putPreviousOdd(oddItem.key, originalOdd)
            }
        } catch (ignore: Exception) {
            Timber.e("Failed to . ${ignore.message}").also { ignore.printStackTrace() }
        }
    }

    // endregion

    fun setOnOddItemClickListener(onclick: ((View, HandicapItemView) -> Unit)?) {
        // Clicks land on actionComboSelectedView, the view whose isSelected bindOddItem sets.
        actionComboSelectedView.throttleClick {
            onclick?.invoke(this, this@HandicapItemView)
        }
    }

    /**
     * 伴生对象：提供 bindOddView 静态工具方法。
     */
    companion object {
        /**
         * 说明: 绑定 Market.Odd 赔率数据到指定的 HandicapItemView（工具方法）。
         *
         * @param root HandicapItemView 实例
         * @param item Odd 赔率数据
         */
        @JvmStatic
        fun bindOddView(root: HandicapItemView, item: Market.Odd) {
            root.bindOddItem(item)
        }
    }
}
