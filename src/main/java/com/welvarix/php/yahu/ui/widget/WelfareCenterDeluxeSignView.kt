/*
 * Collapsible card for a deluxe check-in reward. A two-value state switches the layout between
 * expanded and collapsed. A judge string stored by setLuxuryCheckInStatus picks the activated or
 * inactive styling, and setSignProgress fills the reward text and chooses between the claim button
 * and a lock label. Toggle clicks go through setState, which redraws and then notifies the single
 * registered listener; claim and tag-icon clicks are only forwarded to it. setSignProgress,
 * updateUI and setReceivedStatus read the stored judge, so setLuxuryCheckInStatus has to run
 * before them, and setReceivedStatus has to run after setSignProgress because it reads the claim
 * button's visibility.
 */
package com.welvarix.php.yahu.ui.widget

import android.content.Context
import android.util.AttributeSet
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import androidx.core.content.ContextCompat
import com.welvarix.php.yahu.data.source.entity.usercenter.CheckDay
import com.welvarix.yahu.R
import com.welvarix.yahu.databinding.ViewWelfareCenterDeluxeSignBinding

/**
 * 尊享签到视图
 */
class WelfareCenterDeluxeSignView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr) {

    /**
     * Inflated with attachToParent true, so the layout's views become children of this FrameLayout
     * and are reached through this binding for the view's whole life.
     */
    private val binding = ViewWelfareCenterDeluxeSignBinding.inflate(LayoutInflater.from(context), this, true)

    /**
     * 尊享签到的基本状态
     * 定义了用户交互时组件的展开/收起状态
     * @param isExpanded 标识该状态下组件是否处于展开状态
     */
    enum class DeluxeSignState(val isExpanded: Boolean) {    // 初始状态：收起
        COLLAPSED(false),
        // 展开状态
        EXPANDED(true)
    }

    /** 尊享签到操作监听器接口 */
    interface OnStateChangeListener {
        /**
         * 状态变化回调
         * @param newState 新的状态
         */
        fun onStateChanged(newState: DeluxeSignState)

        /**
         * 展开/收起状态变化回调
         * @param isExpanded 是否展开
         */
        fun onExpandedStateChanged(isExpanded: Boolean)

        /** 领取按钮点击回调 */
        fun onClaimClicked()

        /** 显示尊享状态弹窗回调 */
        fun onShowLuxuryDialogClick()
    }

    /**
     * Starts collapsed and is assigned only inside setState, which keeps it, the layout and the
     * listener callbacks in step.
     */
    private var currentState: DeluxeSignState = DeluxeSignState.COLLAPSED
    /**
     * A single nullable slot: setting a new listener replaces the old one, and with none set every
     * callback is skipped through the safe calls.
     */
    private var onStateChangeListener: OnStateChangeListener? = null

    // 保留状态变量用于逻辑判断
    private var currentJudge = "0"

    /**
     * Runs at construction while currentJudge is still "0", so the first collapsed layout shows
     * the tag icon; the activated styling from setLuxuryCheckInStatus appears only once a caller
     * sets it.
     */
    init {
        setupViews()
        updateUI()
    }

    /**
     * 设置视图和事件监听
     */
    private fun setupViews() {
        // 设置点击监听
        binding.tvExpandCollapse.setOnClickListener { toggleExpandedState() }

        // 设置按钮点击监听
        binding.btnClaim.setOnClickListener {
            // Only forwards the click; setReceivedStatus disables the button after a claim, and a
            // disabled button delivers no clicks, so this stops firing then.
            onStateChangeListener?.onClaimClicked()
        }


        // 设置尊享状态图标点击监听 - 默认所有状态都绑定到弹窗点击事件
        binding.ivDeluxeTagsIcon.setOnClickListener {
            // Bound once regardless of status; the layout methods hide this icon when activated,
            // which is what keeps this click from reaching the listener in that case.
            onStateChangeListener?.onShowLuxuryDialogClick()
        }

    // 初始化图标状态 - 确保收起时显示正确的图标
        binding.tvExpandCollapse.setImageResource(R.drawable.icon_deluxe_view)
    }

    /**
     * 设置展开状态
     * @param expanded 是否展开
     */
    fun setExpanded(expanded: Boolean) {
        // Maps the boolean onto the two states and goes through setState, so passing the current
        // value changes nothing and fires no callbacks.
        setState(if (expanded) DeluxeSignState.EXPANDED else DeluxeSignState.COLLAPSED)
    }

    /**
     * 设置奖励百分比和标签
     * @param judge 尊享签到状态
     * @param signedDays 已签到天数
     * @param continuousSignDatas 连续签到数据
     */
    fun setSignProgress(judge: String, signedDays: Int, continuousSignDatas: CheckDay?) {
        // targetDays comes from day parsed as an Int: day "7" with signedDays 5 gives targetDays 7
        // and daysDifference 2, while a null or non-numeric day gives targetDays 0.
        Log.d("WelfareCenterDeluxeSignView", "setSignProgress - continuousSignDatas: $continuousSignDatas")
        Log.d("WelfareCenterDeluxeSignView", "setSignProgress - continuousSignDatas?.one: ${continuousSignDatas?.one}")
        Log.d("WelfareCenterDeluxeSignView", "setSignProgress - judge: $judge, signedDays: $signedDays")
        // 使用continuousSignDatas.two更新双列文字显示
        binding.tvCouponType.setText(continuousSignDatas?.two ?: "")

        // 获取目标签到天数
        val targetDays = continuousSignDatas?.day?.toIntOrNull() ?: 0
        
        // 计算签到天数差值判断是否达成目标
        val daysDifference = targetDays - signedDays

        // The judge argument decides only this branch and is not stored; the other branches read
        // currentJudge through isDeluxeSignActivated. With "2", the lock label shows the target
        // and the button is hidden whatever signedDays is.
        if (judge == "2") {
            // 未激活状态，不管有没有达成条件都显示累计签到天数
            binding.tvLockText.text = "累计签到${targetDays}天"
            binding.tvLockText.visibility = View.VISIBLE
            binding.btnClaim.visibility = View.GONE
            // 使用continuousSignDatas.one更新百分比文本
            binding.tvPercentage.setText(continuousSignDatas?.one ?: "0%")
            Log.d("WelfareCenterDeluxeSignView", "judge == '2' (未激活)，设置百分比: ${continuousSignDatas?.one ?: "0%"}")
        } else {
            // 使用continuousSignDatas中的one值显示百分比数值
            val percentageText = continuousSignDatas?.one ?: "0%"
            binding.tvPercentage.setText(percentageText)
            Log.d("WelfareCenterDeluxeSignView", "最终设置的百分比文本: $percentageText")

            // Activated with a positive target: 7 of 7 days shows the claim button and hides the
            // label, while 5 of 7 shows the lock label with the target count.
            if (isDeluxeSignActivated() && targetDays > 0) {
                // 激活状态下，根据签到天数更新按钮状态
                if (signedDays >= targetDays) {
                    // 已达到目标签到天数，显示可领取状态
                    binding.btnClaim.visibility = View.VISIBLE
                    binding.tvLockText.visibility = View.GONE
                } else {
                    // 未达到目标签到天数，显示锁定状态
                    binding.tvLockText.text = "累计签到${targetDays}天"
                    binding.tvLockText.visibility = View.VISIBLE
                    binding.btnClaim.visibility = View.GONE
                }
            } else {
                // Reached when not activated, or when activated with targetDays zero or below;
                // only an activated card with exactly 0, which includes a missing or unparsable
                // day, hides both the button and the label.
                if (isDeluxeSignActivated() && targetDays == 0) {
                    // 已激活且目标天数为0，隐藏按钮和锁定文案
                    binding.btnClaim.visibility = View.GONE
                    binding.tvLockText.visibility = View.GONE
                } else {
                    // 未激活状态，显示锁定状态
                    binding.btnClaim.visibility = View.GONE
                    // Not activated: a remaining gap (target 7, signed 5, gap 2) shows the target
                    // count. A gap of zero or less (7 or more signed, or target 0) shows the
                    // inactive label instead.
                    binding.tvLockText.text = if (daysDifference > 0) {
                        "累计签到${targetDays}天"
                    } else {
                        "未激活"
                    }
                    binding.tvLockText.visibility = View.VISIBLE
                }
            }
        }
    }

    /**
     * 设置状态变化监听器
     * @param listener 状态变化监听器
     */
    fun setOnStateChangeListener(listener: OnStateChangeListener) {
        onStateChangeListener = listener
    }

    /**
     * 获取当前状态
     * @return 当前状态
     */
    fun getCurrentState(): DeluxeSignState {
        return currentState
    }

    /**
     * 设置状态
     * @param state 目标状态
     */
    fun setState(state: DeluxeSignState) {
        // Captured before the assignment, so the comparison below sees the previous expanded
        // value.
        val oldExpanded = currentState.isExpanded
        if (currentState != state) {
            currentState = state
            // The layout is updated before the listener runs, so a callback that reads the view
            // sees the new layout.
            updateUI()

            // 调用状态变化回调
            onStateChangeListener?.onStateChanged(currentState)

            // 展开状态真的变化了才触发expandedStateChanged
            val newExpanded = currentState.isExpanded
            // COLLAPSED and EXPANDED carry different isExpanded values, so every real state change
            // passes this check and both callbacks fire, onStateChanged first.
            if (oldExpanded != newExpanded) {
                onStateChangeListener?.onExpandedStateChanged(newExpanded)
            }
        }
    }

    /**
     * 展开/收起当前状态
     */
    private fun toggleExpandedState() {
        // Routed through setExpanded, so a user click fires the same listener callbacks as a
        // programmatic change.
        setExpanded(!currentState.isExpanded)
    }

    /**
     * 更新UI
     */
    private fun updateUI() {
        // Exhaustive over the enum, so a new state needs its own branch here or the when stops
        // compiling.
        when (currentState) {
            DeluxeSignState.COLLAPSED -> updateCollapsedUI()
            DeluxeSignState.EXPANDED -> updateExpandedUI()
        }
    }

    /**
     * 更新收起状态UI
     */
    private fun updateCollapsedUI() {
        // 注意：此处只负责视图状态的更新
        binding.llContent.visibility = View.GONE

        // 更新图标
        binding.tvExpandCollapse.setImageResource(R.drawable.icon_deluxe_view)

        // 根据尊享签到状态设置ivDeluxeTagsIcon的可见性
        if (isDeluxeSignActivated()) {
            // The tag icon is hidden only when the stored judge is "4"; any other value shows it.
            binding.ivDeluxeTagsIcon.visibility = View.GONE
        } else {
            binding.ivDeluxeTagsIcon.visibility = View.VISIBLE
        }
    }

    /**
     * 更新展开状态UI
     */
    private fun updateExpandedUI() {
        // 注意：此处只负责视图状态的更新
        binding.llContent.visibility = View.VISIBLE

        // 更新图标
        binding.tvExpandCollapse.setImageResource(R.drawable.icon_deluxe_collapse)

        // 根据尊享签到状态设置ivDeluxeTagsIcon的可见性
        if (isDeluxeSignActivated()) {
            // Same rule as the collapsed layout, so the icon's visibility depends only on the
            // stored judge, not on expansion.
            binding.ivDeluxeTagsIcon.visibility = View.GONE
        } else {
            binding.ivDeluxeTagsIcon.visibility = View.VISIBLE
        }
    }

    /**
     * 设置是否已开通尊享签到
     * @param activated 是否已开通尊享签到
     */
    fun setDeluxeSignActivated(activated: Boolean) {
        // Only "4" or "0" can be stored through this method; other judge values must go through
        // setLuxuryCheckInStatus.
        setLuxuryCheckInStatus(if (activated) "4" else "0")
    }

    /**
     * 设置尊享签到状态
     * @param judge 尊享签到状态值：4=已激活，其他=未激活
     */
    fun setLuxuryCheckInStatus(judge: String) {
        // Stored first so that isDeluxeSignActivated, read by updateUI at the end, already
        // reflects the new value.
        this.currentJudge = judge

        // Only "4" counts as activated; every other string, including the "2" that setSignProgress
        // handles, takes the inactive styling.
        if (judge == "4") {
            // 更新tvLuxuryCheckIn标题颜色、内容
            binding.tvLuxuryCheckIn.text = context.getString(R.string.luxury_check_in_activated)
            binding.tvLuxuryCheckIn.setTextColor(ContextCompat.getColor(context, R.color.color_612e00))

            // 设置展开按钮颜色
            binding.tvExpandCollapse.setColorFilter(ContextCompat.getColor(context, R.color.color_612e00))

            // 更新ivHeader的图片
            binding.ivHeader.setImageResource(R.drawable.bg_deluxe_visa_activated)

            // 更新clReward的背景
            binding.clReward.setBackgroundResource(R.drawable.bg_deluxe_deposit_coupon_light)

            // 更新llContent的背景
            binding.llContent.setBackgroundResource(R.drawable.bg_welfare_center_content_activated)

            // 设置文字颜色
            binding.tvCouponType.setTextColorRes(R.color.color_c34925)
            binding.tvPercentage.setTextColor(ContextCompat.getColor(context, R.color.color_c34925))
        } else {
            // 更新tvLuxuryCheckIn标题颜色、内容
            binding.tvLuxuryCheckIn.text = context.getString(R.string.luxury_check_in_inactive)
            binding.tvLuxuryCheckIn.setTextColor(ContextCompat.getColor(context, R.color.color_e1e9ff))

            // 清除展开按钮颜色过滤
            binding.tvExpandCollapse.clearColorFilter()

            // 更新ivHeader的图片
            binding.ivHeader.setImageResource(R.drawable.bg_deluxe_visa_not_activated)

            // 更新clReward的背景
            binding.clReward.setBackgroundResource(R.drawable.bg_deluxe_deposit_coupon_dark)

            // 更新llContent的背景
            binding.llContent.setBackgroundResource(R.drawable.bg_welfare_center_content_deactivated)

            // 设置文字颜色
            binding.tvCouponType.setTextColorRes(R.color.color_666666)
            // This resets the reward background and text colors but not btnClaim's background,
            // enabled flag or label, so a received state set earlier keeps those until
            // setReceivedStatus runs again.
            binding.tvPercentage.setTextColor(ContextCompat.getColor(context, R.color.color_666666))
        }
        // Re-applies the current layout so the tag icon follows the new status, without changing
        // expansion or firing any callback.
        updateUI()
    }

    /**
     * 获取尊享签到状态
     * @return 是否已开通尊享签到
     */
    fun isDeluxeSignActivated(): Boolean {
        return currentJudge == "4"
    }

    /**
     * 获取当前展开状态
     * @return 是否处于展开状态
     */
    fun isExpanded(): Boolean {
        return currentState.isExpanded
    }

    /**
     * 设置奖励百分比
     * @param percentage 百分比数值
     */
    fun setRewardPercentage(percentage: Int) {
        // Formats an Int, for example 15 as "15%"; a later setSignProgress or setPercentageText
        // call replaces this text.
        binding.tvPercentage.setText("$percentage%")
    }

    /**
     * 设置百分比文本
     * @param text 显示的百分比文本
     */
    fun setPercentageText(text: String) {
        binding.tvPercentage.setText(text)
        // 添加调试日志
        Log.d("WelfareCenterDeluxeSignView", "setPercentageText - 设置百分比文本: " + text)
    }

    /**
     * 设置是否已领取
     * @param received 是否已领取
     */
    fun setReceivedStatus(received: Boolean) {
        // Does nothing unless the stored judge is "4", so a received flag set before activation is
        // dropped and has to be set again afterwards.
        if (isDeluxeSignActivated()) {
            // 只有用户实际开通尊享签到后，领取状态才有效
            if (received) {
                // 已领取状态：设置为未激活样式
                binding.clReward.setBackgroundResource(R.drawable.bg_deluxe_deposit_coupon_dark)
                // 更换领取按钮样式
                binding.btnClaim.setBackgroundResource(R.drawable.bg_welfare_center_claim_btn1)
                // 设置文字颜色为灰色
                binding.tvPercentage.setTextColor(ContextCompat.getColor(context, R.color.color_666666))
                // 禁用领取按钮
                binding.btnClaim.isEnabled = false
                // 更新按钮文字
                binding.btnClaim.text = "已领取"
                // 更新双列文字颜色为灰色
                binding.tvCouponType.setTextColorRes(R.color.color_666666)

                // 领取按钮可见时隐藏锁定文案
                if (binding.btnClaim.visibility == View.VISIBLE) {
                    // Reads the button visibility set by setSignProgress, so this only hides the
                    // label when setSignProgress ran first and showed the button.
                    binding.tvLockText.visibility = View.GONE
                }
            } else {
                // 恢复激活样式
                binding.clReward.setBackgroundResource(R.drawable.bg_deluxe_deposit_coupon_light)
                // 恢复领取按钮样式
                binding.btnClaim.setBackgroundResource(R.drawable.bg_welfare_center_claim_btn)
                // 恢复文字颜色
                binding.tvPercentage.setTextColor(
                    ContextCompat.getColor(
                        context, R.color.color_c34925
                    )
                )
                // 恢复按钮可点击状态
                binding.btnClaim.isEnabled = true
                // 恢复按钮文字
                binding.btnClaim.text = "立即领取"
                // 恢复双列文字颜色
                binding.tvCouponType.setTextColorRes(R.color.color_c34925)

                // 领取按钮可见时隐藏锁定文案
                if (binding.btnClaim.visibility == View.VISIBLE) {
                    // Same check as the received branch; a hidden button leaves the lock label as
                    // setSignProgress left it.
                    binding.tvLockText.visibility = View.GONE
                }
            }
        }
        // 如果没有开通尊享签到，忽略领取状态设置
    }
}
