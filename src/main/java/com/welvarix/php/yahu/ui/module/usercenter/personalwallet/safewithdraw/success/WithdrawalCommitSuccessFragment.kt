/*
 * Shows the result screen after a withdrawal is submitted, filling its labels from route arguments
 * and sending its two buttons either to direct navigation or to the view model. Loading state and
 * UI events from WithdrawalCommitSuccessViewModel are collected in initViewsAndEvents, and one-off
 * effects are collected there as well and passed to handleEffect. Confirming picks one of three
 * paths: open the order details, ask the view model to check the order, or finish the activity.
 * Contacting support goes through the view model, which sends back an OpenOnlineService effect
 * that opens a browser.
 */
package com.welvarix.php.yahu.ui.module.usercenter.personalwallet.safewithdraw.success

import android.annotation.SuppressLint
import android.os.Bundle
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.viewModels
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import com.alibaba.android.arouter.facade.annotation.Autowired
import com.alibaba.android.arouter.facade.annotation.Route
import com.blankj.utilcode.util.SpanUtils
import com.welvarix.php.yahu.data.source.entity.withdraw.WithdrawalEBC2COrderResponse
import com.welvarix.php.yahu.ui.mvvm.collectLoading
import com.welvarix.php.yahu.ui.mvvm.collectUiEvents
import com.welvarix.php.yahu.utils.BrowserUtils
import com.welvarix.yahu.R
import com.welvarix.yahu.databinding.FragmentSafeWithdrawalSuccessBinding
import dagger.hilt.android.AndroidEntryPoint
import kotlinx.coroutines.launch

@Route(path = "/player/withdrawalSuccess;Fragment")
@AndroidEntryPoint
class WithdrawalCommitSuccessFragment :
    Hilt_WithdrawalCommitSuccessFragment<FragmentSafeWithdrawalSuccessBinding>() {

    @Autowired
    @JvmField
    var account: String? = null

    @Autowired
    @JvmField
    var amount: String? = null

    @Autowired
    @JvmField
    var yjamount: String? = null

    @Autowired
    @JvmField
    var msg: String? = null

    @Autowired
    @JvmField
    var isUsdt: Boolean = false

    /**
     * This flag picks the one-hour default arrival text over the two-hour one, shows the bank tips
     * block, and sends confirmation to checkWithdrawalOrder when there is no ebc2cOrder.
     */
    @Autowired(name = "isNormalBankOrC2C")
    @JvmField
    var isNormalBankOrC2C: Boolean = false

    /**
     * When present, this order takes priority: the contact button is shown, the arrival-time text
     * is hidden, and confirming opens its details directly.
     */
    @Autowired(name = "ebc2cOrder")
    @JvmField
    var ebc2cOrder: WithdrawalEBC2COrderResponse? = null

    /**
     * The guarantee block is used only when both this value and guaranteeHandleFee are non-empty;
     * if either is null or empty, the fee group stays hidden.
     */
    @Autowired
    @JvmField
    var guaranteeExceptAmount: String? = null

    @Autowired
    @JvmField
    var guaranteeHandleFee: String? = null

    private val viewModel by viewModels<WithdrawalCommitSuccessViewModel>()

    override fun initViewsAndEvents() {
        collectUiEvents(viewModel)

        collectLoading(viewModel) { onLoadingChanged(it) }


        // 收集 effects 流
        viewLifecycleOwner.lifecycleScope.launch {
            // Collection stops when the view lifecycle drops below STARTED and starts again on
            // return, so effects are handled only while the screen is visible.
            viewLifecycleOwner.repeatOnLifecycle(Lifecycle.State.STARTED) {
                viewModel.effects.collect { effect ->
                    handleEffect(effect)
                }
            }
        }
    }

    /**
     * 处理一次性事件
     */
    private fun handleEffect(effect: WithdrawalCommitSuccessEffect) {
        when (effect) {
            is WithdrawalCommitSuccessEffect.NavigateToWithdrawalDetail -> {
                // The order comes from the effect, not from the ebc2cOrder argument, so this path
                // also works when the route supplied no order.
                navigateToWithdrawalDetail(effect.order)
            }

            is WithdrawalCommitSuccessEffect.OpenOnlineService -> {
                BrowserUtils.openByType(
                    requireContext(),
                    effect.openType,
                    effect.url,
                    getString(R.string.online_service)
                )
            }
        }
    }

    private fun onLoadingChanged(loading: Boolean) {
        if (loading) showLoading() else hideLoading()
    }

    fun navigateToWithdrawalDetail(order: WithdrawalEBC2COrderResponse) {
        // The order is passed as a Serializable extra under the key "order", and
        // finishActivitySafely is called only after navigation() has been invoked.
        buildPostcard("/player/withdrawalDetails").withSerializable("order", order)
            .navigation()
        finishActivitySafely()
    }

    /**
     * The checks run in priority order: a supplied order wins over isNormalBankOrC2C, and when
     * neither applies the activity simply finishes.
     */
    fun confirmReceipt() {
        if (ebc2cOrder != null) {
            navigateToWithdrawalDetail(ebc2cOrder!!)
            return
        }
        if (isNormalBankOrC2C) {
            viewModel.checkWithdrawalOrder()
            return
        }
        finishActivitySafely()
    }

    override fun createViewBinding(
        inflater: LayoutInflater,
        container: ViewGroup?
    ): FragmentSafeWithdrawalSuccessBinding {
        return FragmentSafeWithdrawalSuccessBinding.inflate(inflater, container, false)
    }

    @SuppressLint("SetTextI18n")
    override fun setupRecyclerView(savedInstanceState: Bundle?) {
        super.setupRecyclerView(savedInstanceState)
        binding?.apply {
            if (ebc2cOrder != null) {
                contactCsBtn.visibility = View.VISIBLE
                receiveTimeTv.visibility = View.GONE
                confirmBtn.text = "确认收款"
            } else {
                contactCsBtn.visibility = View.GONE
                val defaultMsg =
                    if (isNormalBankOrC2C) "加速审核中，请耐心等待\n预计1小时内到账" else "加速审核中，请耐心等待\n预计2小时内到账"
                // A null or empty msg falls back to the default text, so the label is never left
                // blank in this branch.
                receiveTimeTv.text = if (!TextUtils.isEmpty(msg)) msg else defaultMsg
            }
            if (isNormalBankOrC2C) {
                bankWithdrawalTipsTv.visibility = View.VISIBLE
                bankWithdrawalTipsTv.text =
                    SpanUtils()
                        .appendLine(getString(R.string.warm_reminder_title))
                        .appendLine(getString(R.string.auto_withdrawal_tips))
                        .append(getString(R.string.auto_withdrawal_tips2))
                        .create()
            }
            // These settings come first on purpose, because the guarantee block below may override
            // usdtGroup visibility and the amountYjTv text.
            usdtGroup.visibility = if (isUsdt) View.VISIBLE else View.GONE
            accountTv.text = account
            amountTv.text = amount
            amountYjTv.text = yjamount
            // 如果有担保信息，则显示担保金额
            if (!TextUtils.isEmpty(guaranteeExceptAmount) && !TextUtils.isEmpty(
                    guaranteeHandleFee
                )
            ) {
                // This override applies even when isUsdt is false. For example, with
                // guaranteeExceptAmount "98" and guaranteeHandleFee "2", usdtGroup is shown and
                // amountYjTv displays 98 in place of yjamount.
                usdtGroup.visibility = View.VISIBLE
                tvAmountYjTg.text = "实际到账（元）"
                amountYjTv.text = guaranteeExceptAmount
                guaranteeFeeGroup.visibility = View.VISIBLE
                amountGuaranteeFeeTv.text = guaranteeHandleFee
            } else {
                guaranteeFeeGroup.visibility = View.GONE
            }

            // 设置点击事件
            confirmBtn.setOnClickListener {
                onConfirmClick(it)
            }
            contactCsBtn.setOnClickListener {
                onContactServiceClick(it)
            }
        }
    }

    private fun onConfirmClick(view: View) {
        confirmReceipt()
    }

    private fun onContactServiceClick(view: View) {
        // Nothing opens here directly; the browser opens when the view model emits
        // OpenOnlineService, which handleEffect processes.
        viewModel.contactOnlineService()
    }
}
