/*
 * Shows one withdrawal order that arrives through routing: its receipt details, a section that
 * depends on its status, an optional list of split payments and a countdown to expiry. The view
 * model supplies loading state, UI events and one-off effects, which the fragment collects while
 * its view is started. Those effects show the queue tip banner, open online service, or close the
 * screen once receipt is confirmed. Button taps and the queue tip refresh icon call back into the
 * view model. The queueTipRequested flag limits queue tip fetches, and the countdown timer is
 * cancelled when the view or the fragment goes away.
 */
package com.welvarix.php.yahu.ui.module.usercenter.personalwallet.safewithdraw.detail

import android.annotation.SuppressLint
import android.os.Bundle
import android.os.CountDownTimer
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.viewModels
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import androidx.recyclerview.widget.LinearLayoutManager
import com.alibaba.android.arouter.facade.annotation.Autowired
import com.alibaba.android.arouter.facade.annotation.Route
import com.blankj.utilcode.util.ClickUtils
import com.blankj.utilcode.util.TimeUtils
import com.bumptech.glide.Glide
import com.welvarix.php.yahu.data.source.entity.withdraw.WithdrawalEBC2COrderResponse
import com.welvarix.php.yahu.data.source.entity.withdraw.WithdrawalSerialNumberResponse
import com.welvarix.php.yahu.data.source.utils.net.GlobalCache
import com.welvarix.php.yahu.ui.module.usercenter.personalwallet.withdrawal.WithdrawalQueueTipUi
import com.welvarix.php.yahu.ui.mvvm.collectLoading
import com.welvarix.php.yahu.ui.mvvm.collectUiEvents
import com.welvarix.php.yahu.ui.utils.UiUtils
import com.welvarix.php.yahu.ui.widget.itemdecoration.WithdrawalAmountIndexDecoration
import com.welvarix.php.yahu.utils.BrowserUtils
import com.welvarix.yahu.R
import com.welvarix.yahu.databinding.FragmentWithdrawalDetailBinding
import dagger.hilt.android.AndroidEntryPoint
import kotlinx.coroutines.launch

@Route(path = "/player/withdrawalDetails;Fragment")
@AndroidEntryPoint
class WithdrawalDetailFragment : Hilt_WithdrawalDetailFragment<FragmentWithdrawalDetailBinding>() {

    @Autowired(name = "order")
    @JvmField
    var order: WithdrawalEBC2COrderResponse? = null
    private val viewModel: WithdrawalDetailViewModel by viewModels()

    /**
     * Set only for status 1 when the expiry is still in the future.
     */
    private var countDownTimer: CountDownTimer? = null
    /**
     * True once a queue tip fetch has been sent, so that later onResume calls do not fetch again;
     * it is cleared by the refresh icon or when there is no order.
     */
    private var queueTipRequested: Boolean = false

    override fun createViewBinding(
        inflater: LayoutInflater,
        parent: ViewGroup?
    ): FragmentWithdrawalDetailBinding = FragmentWithdrawalDetailBinding.inflate(inflater, parent, false)

    override fun getCenterTitleRes() = R.string.withdrawal_detail

    override fun getTitleType(): Int {
        return 1
    }

    @SuppressLint("SetTextI18n")
    override fun observeViewModel() {
        collectUiEvents(viewModel)
        collectLoading(viewModel) { loading ->
            if (loading) showLoading() else hideLoading()
        }

        // Collection follows the view lifecycle: it pauses below STARTED and ends with the view,
        // so effects are not handled while the screen is in the background.
        viewLifecycleOwner.lifecycleScope.launch {
            viewLifecycleOwner.repeatOnLifecycle(Lifecycle.State.STARTED) {
                viewModel.effects.collect { effect ->
                    when (effect) {
                        is WithdrawalDetailEffect.ShowWithdrawalQueueTip -> showQueueTip(effect.visible, effect.response)
                        is WithdrawalDetailEffect.OpenOnlineService -> {
                            BrowserUtils.openByType(requireContext(), effect.openType, effect.url,
                                getString(R.string.online_service)
                            )
                        }
                        // Shows a toast and then closes the hosting screen.
                        WithdrawalDetailEffect.ConfirmReceiveSuccess -> showOperatingSuccess()
                    }
                }
            }
        }
    }

    override fun onDestroyView() {
        // Ends the refresh icon's spin through the helper's minimum-rotation path; the chain does
        // nothing when the binding is already null.
        binding?.withdrawalQueueTip?.withdrawalQueueTipRefreshIv?.let(WithdrawalQueueTipUi::stopRotationAfterMinimum)
        super.onDestroyView()
        // Cancelled here and in onDetach, so a running timer cannot tick into a dead view or close
        // the screen afterwards.
        countDownTimer?.cancel()
    }

    override fun onDetach() {
        super.onDetach()
        countDownTimer?.cancel()
    }

    override fun onResume() {
        super.onResume()
        // Runs on every resume, but refreshQueueTip drops the call when a fetch was already sent.
        refreshQueueTip()
    }

    @SuppressLint("SetTextI18n")
    override fun setupRecyclerView(savedInstanceState: Bundle?) {
        super.setupRecyclerView(savedInstanceState)
        order ?: return
        binding?.apply {
            //下发时间
            tvCreateTimeValue.text = order?.createTime
            //订单编号
            tvOrderNumberValue.text = order?.merchantOrderId
            //复制订单号
            tvOrderNumberCopy.setOnClickListener { UiUtils.copyToClipboard(context, order?.merchantOrderId) }
            //打款金额
            tvExceptAmountValue.text = "\u00A5${order?.amount}"
            //复制金额
            tvExceptAmountCopy.setOnClickListener { UiUtils.copyToClipboard(context, order?.amount) }
            // The layout is chosen by comparing bankName with the localized Alipay string. A match
            // shows the Alipay card with its QR image; any other value shows the bank card.
            if (isAliPay()) {
                //收款方式 支付宝
                ctlBankInformation.visibility = View.GONE
                ctlAlipayInfo.visibility = View.VISIBLE
                //姓名
                if (GlobalCache.sharedInstance.userInfo != null && !GlobalCache.sharedInstance.userInfo?.accountName.isNullOrEmpty()) {
                    tvAlipayReceiveNameValue.text = GlobalCache.sharedInstance.userInfo?.accountName
                }
                //收款类型
                tvAlipayReceiveTypeValue.text = order?.type
                //二维码
                Glide.with(this@WithdrawalDetailFragment).load(order?.imgUrl).into(ivAlipayReceiveQrcode)
            } else {
                //收款银行
                ctlBankInformation.visibility = View.VISIBLE
                ctlAlipayInfo.visibility = View.GONE
                //收款人
                if (GlobalCache.sharedInstance.userInfo != null && !GlobalCache.sharedInstance.userInfo?.accountName.isNullOrEmpty()) {
                    tvReceiveBankAccountValue.text = GlobalCache.sharedInstance.userInfo?.accountName
                }
                //银行卡号
                tvReceiveBankNumberValue.text = order?.accountNo
                //银行名称
                tvBankNameValue.text = order?.bankName
            }

            // A null flag counts as 0. With 0 the order is pending and confirm stays disabled, 1
            // adds the countdown, and 2 marks it completed; any other value keeps the layout
            // defaults.
            when(order?.flag ?: 0) {
                0 -> {
                    //待处理
                    tvOrderStatusProcess.text = getString(R.string.pls_confirm_order)
                    tvOrderCountdownTime.text = getString(R.string.withdrawal_time_normal)
                    resetActionButtons()
                    btnConfirmReceived.isEnabled = false
                }
                1 -> {
                    tvOrderStatusProcess.text = getString(R.string.pls_confirm_order)
                    tvOrderCountdownTime.visibility = View.VISIBLE
                    //倒计时
                    val countdownTime = TimeUtils.string2Millis(order?.expirationTime, "yyyy-MM-dd HH:mm:ss") - System.currentTimeMillis()
                    if (countdownTime > 0) {
                        setupCountDownTimer(countdownTime)
                    }
                    val separates = order?.paymentDetail
                    // The split list appears only when paymentDetailStatus is 1 and there are
                    // entries. Otherwise resetActionButtons hides that section, and the payment
                    // card becomes the last block.
                    if (order?.paymentDetailStatus == 1 && !separates.isNullOrEmpty()) {
                        ctlOrderSeparate.visibility = View.VISIBLE
                        tvTotalAmount.text = "\u00A5${order?.amount}"
                        rvSeparateAmount.apply {
                            layoutManager = LinearLayoutManager(this@WithdrawalDetailFragment.context)
                            addItemDecoration(WithdrawalAmountIndexDecoration())
                            adapter = WithdrawalDetailAmountAdapter(order?.paymentDetail.orEmpty())
                        }
                    } else {
                        resetActionButtons()
                    }
                    btnConfirmReceived.isEnabled = true
                }
                2 -> {
                    tvOrderStatusProcess.text = getString(R.string.withdrawal_already_completed)
                    tvOrderCountdownTime.visibility = View.GONE
                    tvOrderStatusTips.text = getString(R.string.pls_confirm_order_tips3)
                    tvOrderStatusTips2.visibility = View.INVISIBLE
                    tvConfirmReceiveTip.visibility = View.GONE
                    val separates = order?.paymentDetail
                    if (order?.paymentDetailStatus == 1 && !separates.isNullOrEmpty()) {
                        ctlOrderSeparate.visibility = View.VISIBLE
                        tvTotalAmount.text = "\u00A5${order?.amount}"
                        rvSeparateAmount.apply {
                            layoutManager = LinearLayoutManager(this@WithdrawalDetailFragment.context)
                            addItemDecoration(WithdrawalAmountIndexDecoration())
                            adapter = WithdrawalDetailAmountAdapter(order?.paymentDetail.orEmpty())
                        }
                    } else {
                        resetActionButtons()
                    }
                    btnConfirmReceived.isEnabled = true
                }
            }
            // Debouncing ignores quick repeat taps on either button, and the view id decides which
            // action runs.
            ClickUtils.applySingleDebouncing(arrayOf(btnConfirmReceived, btnNotReceivedContactCsOrProcess)) { view ->
                when(view?.id) {
                    R.id.btn_confirm_received -> {
                        // Reads the order when the tap happens and passes it whole to the view
                        // model.
                        order?.let { viewModel.handleConfirmWithdrawalOrder(it) }
                    }
                    R.id.btn_not_received_contact_cs_or_process -> {
                        viewModel.contactOnlineService()
                    }
                }
            }
            WithdrawalQueueTipUi.bindRefresh(withdrawalQueueTip.withdrawalQueueTipRefreshIv) {
                // Clearing the flag before the forced call means the next onResume fetch depends
                // on a fresh request.
                queueTipRequested = false
                refreshQueueTip(forceRefresh = true)
            }
        }
    }

    /**
     * 提示操作成功并关闭页面
     */
    private fun showOperatingSuccess() {
        showErrorToast(R.string.operating_success)
        finishActivitySafely()
    }

    /**
     * Hides the split section and gives the visible payment card the background with rounded
     * bottom corners, because it now ends the content.
     */
    private fun resetActionButtons() {
        binding?.apply {
            ctlOrderSeparate.visibility = View.GONE
            if (isAliPay()) {
                ctlAlipayInfo.setBackgroundResource(R.drawable.rect_20dp_bottom_1e2336_bg)
            } else {
                ctlBankInformation.setBackgroundResource(R.drawable.rect_20dp_bottom_1e2336_bg)
            }
        }
    }

    private fun hasOrder(): Boolean = order != null

    private fun isAliPay() = order?.bankName == getString(R.string.ali_pay)

    /**
     * Without an order it resets the flag and sends nothing. With one, it fetches unless a fetch
     * has already been sent, and forceRefresh skips that check.
     */
    private fun refreshQueueTip(forceRefresh: Boolean = false) {
        if (!hasOrder()) {
            queueTipRequested = false
            return
        }
        if (!forceRefresh && queueTipRequested) {
            return
        }
        queueTipRequested = true
        viewModel.fetchWithdrawalQueueTip()
    }

    private fun setupCountDownTimer(original: Long) {
        // Ticks once a second and shows hours, minutes and seconds with no day rollover. For
        // example, 3,725,000 ms gives 3725 s, which is shown as 1时2分5秒.
        countDownTimer = object : CountDownTimer(original, 1000) {
            @SuppressLint("SetTextI18n")
            override fun onTick(millisUntilFinished: Long) {
                val totalSeconds = millisUntilFinished / 1000
                val hours = (totalSeconds / 3600)
                val minutes = (totalSeconds % 3600) / 60
                val seconds = totalSeconds % 60
                binding?.tvOrderCountdownTime?.text = "$hours" + "时" + "$minutes" + "分" + "$seconds" + "秒"
            }
            override fun onFinish() {
                // On expiry the screen closes instead of showing a zero countdown.
                finishActivity()
            }
        }.start()
    }

    fun showQueueTip(visible: Boolean, response: WithdrawalSerialNumberResponse?) {
        // Returns without effect once the binding is gone. Otherwise the shared helper handles
        // visibility, the text and the refresh icon for the banner.
        val queueBind = binding?.withdrawalQueueTip ?: return
        WithdrawalQueueTipUi.showQueueTip(queueBind.rootContainer, queueBind.withdrawalQueueTipTv, visible, response, queueBind.withdrawalQueueTipRefreshIv)
    }

}
