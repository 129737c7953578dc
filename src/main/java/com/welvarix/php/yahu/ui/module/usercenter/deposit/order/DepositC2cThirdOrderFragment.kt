/*
 * Shows the payment page for a placed deposit order and drives it until the order is paid,
 * cancelled or expired. The router fills payOrder, secondLevel and amount. setupRecyclerView then
 * picks one of four layouts: external URL, bank transfer, account info or QR voucher. It fills the
 * shared fields and hands the order times to DepositC2cThirdOrderViewModel. That view model's
 * countdown and cancel-button states come back through updatePaymentCountdown and
 * updateCancelButtonState. An expired countdown switches the page, once only, into its timed-out
 * state, guarded by orderTimedOut. Confirm clicks branch on the email-verify state into a voucher
 * dialog, an email verify request or an email voucher upload, all handled by
 * DepositEmailVoucherViewModel.
 */
package com.welvarix.php.yahu.ui.module.usercenter.deposit.order

import android.os.Bundle
import android.text.SpannableString
import android.text.Spanned
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.core.view.isVisible
import androidx.fragment.app.viewModels
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import com.alibaba.android.arouter.facade.annotation.Autowired
import com.alibaba.android.arouter.facade.annotation.Route
import com.blankj.utilcode.util.SizeUtils
import com.drake.spannable.addSpan
import com.drake.spannable.span.ColorSpan
import com.welvarix.commonlibrary.utils.ToastUtils
import com.welvarix.php.yahu.data.source.entity.deposit.CurrencyPayUrlResponse
import com.welvarix.php.yahu.ui.base.BaseFragment
import com.welvarix.php.yahu.ui.base.CommonTipDialog
import com.welvarix.php.yahu.ui.module.usercenter.deposit.dialog.VoucherDepositCardDialog
import com.welvarix.php.yahu.ui.module.usercenter.deposit.model.SecondLevel
import com.welvarix.php.yahu.ui.module.usercenter.deposit.order.email.DepositAlipayTutorialDialog
import com.welvarix.php.yahu.ui.module.usercenter.deposit.order.email.DepositEmailVoucherViewModel
import com.welvarix.php.yahu.ui.mvvm.collectUiEvents
import com.welvarix.php.yahu.ui.utils.RoundBackgroundColorSpan
import com.welvarix.php.yahu.ui.utils.UiUtils
import com.welvarix.php.yahu.ui.utils.VerifyStateResolver
import com.welvarix.php.yahu.ui.utils.loadBitmap
import com.welvarix.php.yahu.ui.utils.loadImage
import com.welvarix.php.yahu.utils.getColorById
import com.welvarix.yahu.R
import com.welvarix.yahu.databinding.FragmentDepositC2cThirdOrderBinding
import dagger.hilt.android.AndroidEntryPoint
import kotlinx.coroutines.launch

/**
 * A routed, Hilt-injected fragment whose behaviour depends on the injected order fields. Those
 * fields must be set before setupRecyclerView runs, because every branch there reads them.
 */
@AndroidEntryPoint
@Route(path = "/deposit/c2c/third/order;Fragment")
class DepositC2cThirdOrderFragment :
    Hilt_DepositC2cThirdOrderFragment<FragmentDepositC2cThirdOrderBinding>() {
    override fun getTitleType(): Int =
        1
    override fun getRightIconRes(): Int =
        R.drawable.header_icon_service
    override fun getCenterTitleRes(): Int =
        R.string.deposit_title

    override fun isRightFunctionVisible(): Boolean = true

    /**
     * Opens the same customer-service route that the cancel button uses once the order has
     * expired.
     */
    override fun onRightFunctionClick(view: View) {
        super.onRightFunctionClick(view)
        navigateTo("/player/serviceAndHelp")
    }

    override fun createViewBinding(
        inflater: LayoutInflater,
        container: ViewGroup?,
    ) = FragmentDepositC2cThirdOrderBinding.inflate(inflater, container, false)

    /**
     * Both view models are scoped to this fragment, so they are kept across configuration changes
     * and cleared when the fragment itself is destroyed.
     */
    internal val orderViewModel: DepositC2cThirdOrderViewModel by viewModels()
    internal val emailVoucherViewModel: DepositEmailVoucherViewModel by viewModels()

    /**
     * Prefers the receive email on the top-level response and falls back to the one nested under
     * data, as decided by VerifyStateResolver.firstNonBlank.
     */
    private fun resolveReceiveEmail(): String? =
        VerifyStateResolver.firstNonBlank(payOrder?.receiveEmail, payOrder?.data?.receiveEmail)

    /**
     * Passes both the top-level and the nested verifyState to VerifyStateResolver. The result
     * gates the step label, the confirm action, the confirm text and the tutorial check.
     */
    private fun isEmailVerified(): Boolean =
        VerifyStateResolver.isVerifiedState(payOrder?.verifyState, payOrder?.data?.verifyState)

    /**
     * Uses the same branch order as submitVoucher, so the step bar names the action the confirm
     * button will actually take.
     */
    private fun getStepLabel(): String = when {
        !isEmailVerified() -> getString(R.string.deposit_step_upload_voucher)
        isEmailOrder() -> getString(R.string.deposit_step_send_verify)
        else -> getString(R.string.deposit_step_send_email)
    }

    /**
     * Bind the account-info fields from [payOrder] to their views.
     */
    private fun bindPaymentFields(rechargeAccount: String?) {
        // rechargeAccount differs by caller: the URL layout passes loginName and the account-info
        // layout passes bankNum.
        binding?.tvRechargeMethod?.text = payOrder?.data?.rechargeMethod ?: ""
        binding?.tvRechargeAccount?.text = rechargeAccount ?: ""
        binding?.tvAccountOrderId?.text = payOrder?.data?.merchantOrderId ?: ""

        val bankOwner = payOrder?.data?.bankOwner?.trim() ?: ""
        binding?.tvAccountOwner?.text = bankOwner
        // Hide the owner row when empty
        binding?.layoutAccountOwner?.isVisible = bankOwner.isNotEmpty()
    }

    @Autowired(name = "mole")
    @JvmField
    var mole: Int = -1

    private val logTag = "DepositC2cThirdOrderFragment"

    override fun observeViewModel() {
        collectUiEvents(orderViewModel)
        collectUiEvents(emailVoucherViewModel)

        // repeatOnLifecycle cancels the collecting block when the view drops below STARTED and
        // relaunches it on the next start. Updates therefore only reach the view while it is
        // visible.
        viewLifecycleOwner.lifecycleScope.launch {
            viewLifecycleOwner.repeatOnLifecycle(Lifecycle.State.STARTED) {
                ObserveViewModelBlock(this@DepositC2cThirdOrderFragment)(this)
            }
        }
    }

    /**
     * True unless type is "json" or orderType is "data". A missing orderType counts as an empty
     * string, so it does not match "data".
     */
    private fun isEmailOrder(): Boolean =
        payOrder?.type != "json" && (payOrder?.data?.orderType ?: "") != "data"

    /**
     * Voucher upload applies only to orders that are not email orders and that use the Alipay
     * channel.
     */
    private fun needsVoucherUpload(): Boolean = !isEmailOrder() && isAlipayChannel()

    /**
     * Either the subType code "63" or a recharge method whose text contains the Alipay name marks
     * the channel. The elvis keeps contains from running on null.
     */
    private fun isAlipayChannel(): Boolean =
        secondLevel?.subType == "63" || ((payOrder?.data?.rechargeMethod ?: "").contains("支付宝"))

    override fun setupRecyclerView(savedInstanceState: Bundle?) {
        super.setupRecyclerView(savedInstanceState)
        bindClickListeners()

        // The branches are tested in order, so later ones assume earlier ones failed. The third
        // branch is reached only by Alipay orders or orders with a QR URL, and it takes email
        // orders and non-Alipay orders that have a QR URL. The else branch therefore gets exactly
        // the non-email Alipay orders.
        when {
            // Paid through an external page: show the account info section
            payOrder?.type == "url" -> {
                openBrowser(
                    payOrder?.openType, payOrder?.url, payOrder?.data?.rechargeMethod
                )
                binding?.apply {
                    layoutAccountInfo.isVisible = true
                    layoutPayAmount.isVisible = true
                    layoutBankTransfer.isVisible = false
                    layoutQrPay.isVisible = false
                    layoutBankNotice.isVisible = false
                    tvTransferWarning.isVisible = false
                    layoutTransferWarning.isVisible = false
                }
                binding?.tvPayAmount?.text = amount ?: payOrder?.data?.payAmount

                // In URL mode the account row shows the player's loginName rather than a bank
                // number.
                bindPaymentFields(payOrder?.data?.loginName)
            }

            // Plain bank transfer: show the bank transfer section only
            !isAlipayChannel() && getQrImageUrl() == null -> {
                binding?.apply {
                    layoutBankTransfer.isVisible = true
                    layoutBankNotice.isVisible = true
                    tvTransferWarning.isVisible = true
                    layoutTransferWarning.isVisible = true
                    layoutPayAmount.isVisible = false
                    layoutQrPay.isVisible = false
                    layoutAccountInfo.isVisible = false
                }
            }

            // 不需要上传凭证
            !needsVoucherUpload() -> {
                binding?.apply {
                    layoutAccountInfo.isVisible = true
                    layoutPayAmount.isVisible = true
                    layoutBankTransfer.isVisible = false
                    layoutQrPay.isVisible = false
                    layoutBankNotice.isVisible = false
                    tvTransferWarning.isVisible = false
                    layoutTransferWarning.isVisible = false
                }
                binding?.tvPayAmount?.text = amount ?: payOrder?.data?.payAmount

                bindPaymentFields(payOrder?.data?.bankNum)
            }

            else -> {
                // Voucher upload mode: show the QR payment section, hide the account info section
                binding?.apply {
                    layoutPayAmount.isVisible = true
                    layoutAccountInfo.isVisible = false
                    layoutBankTransfer.isVisible = false
                    layoutBankNotice.isVisible = false
                    tvTransferWarning.isVisible = false
                    layoutTransferWarning.isVisible = false
                    layoutQrPay.isVisible = true
                    tvQrOrderId.text = payOrder?.data?.merchantOrderId ?: ""
                    tvQrPayeeName.text = payOrder?.data?.bankOwner ?: ""
                }
                val bankNum = payOrder?.data?.bankNum?.trim() ?: ""
                binding?.tvQrBankNum?.text = bankNum
                binding?.layoutQrBankNum?.isVisible = bankNum.isNotEmpty()
                binding?.tvPayAmount?.text = amount ?: payOrder?.data?.payAmount

                // QR code with click-to-preview and save
                val qrUrl = getQrImageUrl()
                // An Alipay order can still lack a usable QR URL. In that case the QR block is
                // hidden and no preview or save listeners are attached.
                if (qrUrl != null) {
                    binding?.ivQrCode?.apply {
                        isClickable = true
                        isFocusable = true
                        loadImage(qrUrl)
                        setOnClickListener {
                            showDialog(DepositAlipayQrcodePreviewDialog.newInstance(qrUrl), "deposit_alipay_qr_preview")
                        }
                    }
                    binding?.btnSaveQrCode?.setOnClickListener { saveQrCodeToGallery(qrUrl) }
                } else {
                    binding?.layoutQrCode?.isVisible = false
                }
                // Notice text with a grey appended section
                binding?.tvQrPayNotice?.text =
                    "请在支付时间 内按照金额完成付款，此订单只能支付一次，如超时支付、重复支付、金额错误等无法到账，平台概不负责。请不要相信除本页面以外的任何付款方式，提高安全意识。\n".addSpan(
                        "\n支付说明\n1. 使用支付宝扫码，直接完成支付\n2.点击按钮保存二维码，打开支付宝扫一扫，点击相册选择保存的二维码，完成支付。",
                        ColorSpan("#9EA7C4")
                    )
            }
        }

        // Fill amount fields (shared across all cases)
        val amountText = amount
        // An explicit amount takes priority. Without one, both amount fields fall back to
        // payAmount, and this overwrites whatever tvPayAmount the chosen branch had set.
        if (amountText == null) {
            binding?.tvAmount?.text = payOrder?.data?.payAmount
            binding?.tvPayAmount?.text = payOrder?.data?.payAmount
        } else {
            binding?.tvAmount?.text = amountText
        }
        // Fill shared fields
        binding?.tvAccountName?.text = payOrder?.data?.accountName ?: ""
        binding?.tvBankOwner?.text = payOrder?.data?.bankOwner ?: ""
        binding?.tvBankNum?.text = payOrder?.data?.bankNum ?: ""
        binding?.tvBankName?.text = payOrder?.data?.bankCodeName ?: ""
        binding?.tvOrderId?.text = payOrder?.data?.merchantOrderId ?: ""
        // 交易信息
        binding?.layoutCountdown?.isVisible = true

        // Only subTypes "52" and "55" replace the transfer warning text. Any other subType keeps
        // the layout's own text. The warning itself is visible only in bank-transfer mode.
        when (secondLevel?.subType) {
            "52" -> binding?.tvTransferWarning?.text =
                "使用新网银转账请确保您的网络稳定，并于“确实”存款后上传您的存款凭证。如系统侦测到您帐户有任何风险行为将无法即时到帐，情节严重者将永久冻结账户！"
            "55" -> binding?.tvTransferWarning?.text =
                "使用新快捷支付请确保您的网络稳定，并于“确实”存款后上传您的存款凭证。如系统侦测到您帐户有任何风险行为将无法即时到帐，情节严重者将永久冻结账户！"
        }

        // This runs after the layout branch so that the step bar and the confirm texts match the
        // chosen mode.
        updateEmailConfirmText()

        // Passes the raw expiry, cancel and create times to the view model. Its countdown and
        // cancel-button state drive updatePaymentCountdown and updateCancelButtonState.
        orderViewModel.bindOrder(
            payOrder?.data?.expirationTime,
            secondLevel?.subType,
            payOrder?.data?.rechargeMethod,
            payOrder?.data?.canceTime,
            payOrder?.data?.canceExpireTime,
            payOrder?.data?.createTime,
        )

        // Check whether the tutorial should be shown when entering the page
        if (isEmailVerified() && !isEmailOrder()) {
            emailVoucherViewModel.checkTutorialOnEnter()
        }
    }

    /** Bind all static click listeners; the copy buttons copy the text of their field. */
    private fun bindClickListeners() {
        // Each copy button reads its TextView at click time, so it copies whatever the setup
        // branches last wrote. An empty field copies an empty string.
        binding?.btnCopyAccountOrderId?.setOnClickListener {
            UiUtils.copyToClipboard(context, binding?.tvAccountOrderId?.text.toString())
        }
        binding?.btnCopyRechargeMethod?.setOnClickListener {
            UiUtils.copyToClipboard(context, binding?.tvRechargeMethod?.text.toString())
        }
        binding?.btnCopyQrPayeeName?.setOnClickListener {
            UiUtils.copyToClipboard(context, binding?.tvQrPayeeName?.text.toString())
        }
        binding?.btnCopyQrOrderId?.setOnClickListener {
            UiUtils.copyToClipboard(context, binding?.tvQrOrderId?.text.toString())
        }
        binding?.btnCopyQrBankNum?.setOnClickListener {
            UiUtils.copyToClipboard(context, binding?.tvQrBankNum?.text.toString())
        }
        binding?.btnCopyPayAmount?.setOnClickListener {
            UiUtils.copyToClipboard(context, binding?.tvPayAmount?.text.toString())
        }
        binding?.btnCopyAmount?.setOnClickListener {
            UiUtils.copyToClipboard(context, binding?.tvAmount?.text.toString())
        }
        binding?.btnCopyBankOwner?.setOnClickListener {
            UiUtils.copyToClipboard(context, binding?.tvBankOwner?.text.toString())
        }
        binding?.btnCopyBankNum?.setOnClickListener {
            UiUtils.copyToClipboard(context, binding?.tvBankNum?.text.toString())
        }
        binding?.btnCopyBankName?.setOnClickListener {
            UiUtils.copyToClipboard(context, binding?.tvBankName?.text.toString())
        }
        binding?.btnCopyOrderId?.setOnClickListener {
            UiUtils.copyToClipboard(context, binding?.tvOrderId?.text.toString())
        }
        binding?.btnCopyRechargeAccount?.setOnClickListener {
            UiUtils.copyToClipboard(context, binding?.tvRechargeAccount?.text.toString())
        }
        // This listener is replaced by showOrderExpired once the order times out.
        binding?.btnConfirm?.setOnClickListener { submitVoucher() }
        binding?.btnCancelOrder?.setOnClickListener { onCancelOrderClick() }
    }

    // ── Voucher/Email Actions ─────────────────────────────────────

    private fun initVoucherDialog() {
        // This runs on confirm while email is not verified. Only the right button continues to the
        // voucher selection dialog, and the left button just closes the tip.
        showDialog(
            CommonTipDialog.Builder().setTitle(
                getString(R.string.tips)
            ).setContent(
                "上传凭证后即可完成确认付款\n如果上传图片不符合要求会延迟存款到账"
            ).setRightButtonTextColor(
                UiUtils.getColorById(R.color.color_c8a96f)
            ).setRightButtonText("上传凭证").setLeftButtonTextColor(
                UiUtils.getColorById(R.color.color_8F97A7)
            ).setLeftButtonText(
                getString(R.string.cancel)
            ).setRightButtonListener {
                // The route receives the order id and the secondLevel channel under the same
                // "data" key used for the other pages. The result is cast to
                // VoucherDepositCardDialog, so the route must resolve to that dialog.
                val dialog = buildPostcard("/voucherDeposit/voucherDepositDialogFragment")
                    .withString("merchantOrderId", payOrder?.data?.merchantOrderId)
                    .withSerializable("data", secondLevel).navigation() as VoucherDepositCardDialog
                // Any selection goes straight to the submit page.
                dialog.setOnItemSelectListener(InitVoucherDialogListener(this))
                showDialog(
                    dialog,
                    "voucherDeposit"
                )
            }.build(),
            null
        )
    }

    private fun submitVoucher() {
        // Checks verification first, then the email-order test, matching getStepLabel. A verified
        // email order only requests verification. A verified non-email order uploads with the
        // argument 1 and opens the email voucher page from the callback.
        if (!isEmailVerified()) {
            initVoucherDialog()
        } else if (isEmailOrder()) {
            emailVoucherViewModel.submitEmailVerify(payOrder?.data?.merchantOrderId)
        } else {
            emailVoucherViewModel.uploadEmailVoucher(
                payOrder?.data?.merchantOrderId,
                1
            ) {
                navigateToEmailVoucher()
            }
        }
    }

    private fun onCancelOrderClick() {
        // Reads the current cancel-button state from the view model rather than from the view. A
        // disabled state ignores the click even if the view still accepts touches.
        if (!orderViewModel.cancelButton.value.enabled) return

        // Already expired → offer customer service
        if (orderViewModel.paymentCountdown.value.isExpired) {
            navigateTo("/player/serviceAndHelp")
        } else {
            // Not expired: ask for confirmation before cancelling
            showDialog(
                CommonTipDialog.Builder().setTitle(
                    getString(R.string.tips)
                ).setContent(
                    "频繁取消订单将会暂时限制您的存款功能\n是否要取消本次存款"
                ).setRightButtonTextColor(
                    UiUtils.getColorById(R.color.color_c8a96f)
                ).setRightButtonText(
                    getString(R.string.confirm)
                ).setLeftButtonTextColor(
                    UiUtils.getColorById(R.color.color_8F97A7)
                ).setLeftButtonText(
                    getString(R.string.cancel)
                ).setRightButtonListener {
                    // Cancelling needs a merchant order id. Without one, confirming the dialog
                    // does nothing.
                    payOrder?.data?.merchantOrderId?.let { orderViewModel.cancelOrder(it) }
                }.build(),
                null
            )
        }
    }

    // ── UI State Helpers ─────────────────────────────────────

    /**
     * Update the cancel button from its countdown state.
     * Does nothing once the order has timed out.
     */
    internal fun updateCancelButtonState(ui: CancelButtonUi) {
        // After timeout the cancel button keeps the text set by showOrderExpired, and later
        // countdown ticks cannot restore the countdown label.
        if (orderTimedOut) return
        binding?.btnCancelOrder?.apply {
            if (ui.enabled) {
                isClickable = true
                isEnabled = true
                setBackgroundResource(R.drawable.shape_2a314c_r5)
                setTextColor(getColorById(R.color.white))
                text = getString(R.string.deposit_cancel_order)
            } else {
                isClickable = false
                isEnabled = false
                setBackgroundResource(R.drawable.commit_disable_bg)
                setTextColor(getColorById(R.color.color_e1e9ff))
                // When disabled, the button shows labelSecondsLeft formatted into the countdown
                // string, and a missing value displays as 0.
                text = getString(R.string.deposit_cancel_order_countdown, ui.labelSecondsLeft ?: 0L)
            }
        }
    }

    /** Show the payment countdown, or switch to the expired state once it has run out. */
    internal fun updatePaymentCountdown(ui: PaymentCountdownUi) {
        val b = binding ?: return
        // The expired path runs on every expired update. showOrderExpired guards itself, so only
        // the first call changes the buttons and masks. The countdown row is made INVISIBLE rather
        // than GONE, so it keeps its space.
        if (ui.isExpired) {
            b.tvCountdown.text = ui.expiredMessage
            b.layoutExpired.visibility = View.VISIBLE
            b.layoutCountdown.visibility = View.INVISIBLE
            showOrderExpired()
            return
        }
        // A null countdownText leaves the previous text on screen.
        val remaining = ui.countdownText ?: return
        val content = "请在 $remaining 内完成支付，存款信息仅本次有效"
        val spannable = SpannableString(content)
        // Highlight the remaining time with a rounded background
        val start = content.indexOf(remaining)
        spannable.setSpan(
            RoundBackgroundColorSpan(
                getColorById(R.color.color_ee504c),
                getColorById(R.color.color_fff6a4),
                SizeUtils.dp2px(5f).toFloat(),
                SizeUtils.dp2px(4f).toFloat()
            ),
            start,
            start + remaining.length,
            Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
        )
        b.tvCountdown.text = spannable
    }

    /**
     * allInactive is true only from showOrderExpired, which greys every step.
     */
    private fun updateStepBar(allInactive: Boolean = false) {
        binding?.stepBar?.populateSteps(getStepLabel(), allInactive = allInactive)
    }

    // ── Email UI Helpers ─────────────────────────────────────

    /**
     * Add a compact tutorial button to the left of the title bar's right-function text.
     */
    private fun addTutorialEntry() {
        val root = view ?: return
        // Relies on the host title bar having a right-function TextView inside a RelativeLayout.
        // If either is missing, no entry is added.
        val titleBar = root.findViewById<TextView>(R.id.main_title_right_function_tv) ?: return
        val container = titleBar.parent as? RelativeLayout ?: return

        // Avoid duplicate entries
        container.findViewById<View>(R.id.deposit_email_tutorial_entry)?.let {
            container.removeView(it)
        }

        val tv = TextView(requireContext()).apply {
            id = R.id.deposit_email_tutorial_entry
            text = getString(R.string.deposit_email_voucher_tutorial)
            setTextColor(UiUtils.getColorById(R.color.color_ffc964))
            textSize = 12f
            gravity = Gravity.CENTER
            setBackgroundResource(R.drawable.shape_1ac8a96f_r20)
            // Start padding is 6dp and the other sides are 2dp. The trailing play icon is bounded
            // to 16dp, and if the drawable cannot be found the text shows with no icon.
            setPaddingRelative(SizeUtils.dp2px(6f), SizeUtils.dp2px(2f), SizeUtils.dp2px(2f), SizeUtils.dp2px(2f))
            ContextCompat.getDrawable(context, R.drawable.ic_deposit_tutorial_chip_play)?.apply {
                val size = SizeUtils.dp2px(16f)
                setBounds(0, 0, size, size)
            }.also { drawable ->
                setCompoundDrawablesRelative(null, null, drawable, null)
            }
            compoundDrawablePadding = SizeUtils.dp2px(4f)
            setOnClickListener { emailVoucherViewModel.playTutorial() }
        }

        // Place before the current right-function text
        val lp = RelativeLayout.LayoutParams(
            RelativeLayout.LayoutParams.WRAP_CONTENT,
            RelativeLayout.LayoutParams.WRAP_CONTENT
        ).apply {
            addRule(RelativeLayout.CENTER_VERTICAL)
            // LEFT_OF anchors the entry to the existing right-function text, so it sits just
            // before it and stays vertically centred.
            addRule(RelativeLayout.LEFT_OF, R.id.main_title_right_function_tv)
        }
        container.addView(tv, lp)
    }

    private fun updateEmailConfirmText() {
        updateStepBar()
        // The step bar is always populated. The confirm texts and the tutorial entry change only
        // for verified states, and the tip text depends on whether this is an email order.
        if (!isEmailVerified()) return

        binding?.btnConfirm?.text = getString(R.string.deposit_email_confirm)
        binding?.tvConfirmTip?.text = getString(
            if (isEmailOrder()) R.string.deposit_email_confirm_tip else R.string.deposit_email_confirm_tip_c2c
        )

        // Title bar: add the tutorial entry
        addTutorialEntry()
    }

    // ── Order Expired ────────────────────────────────────────

    /** Order expired: grey out the step bar, show the timeout message and switch the buttons. */
    private var orderTimedOut = false
    /**
     * orderTimedOut is set before the binding check. After the first call, every later call
     * returns at once, even though expired countdown updates keep arriving.
     */
    private fun showOrderExpired() {
        if (orderTimedOut) return
        orderTimedOut = true
        val b = binding ?: return

        // 步骤条全灰
        updateStepBar(true)

        b.tvConfirmTip.apply {
            text = "订单已超时，请重新获取存款信息"
            setTextColor(getColorById(R.color.color_ee504c))
        }

        b.btnConfirm.apply {
            // 订单超时 -> 文案改为“继续存款”，点击关闭当前页面
            text = "继续存款"
            // The confirm button now finishes the hosting activity instead of submitting a
            // voucher.
            setOnClickListener { finishActivity() }
        }

        // Only the label changes here. The click still goes through onCancelOrderClick, which
        // routes to customer service once the countdown has expired.
        b.btnCancelOrder.apply {
            text = "未到账？联系客服"
        }
        showHiddenViews()
    }

    /**
     * Show the expired masks over the sections that are currently visible.
     */
    private fun showHiddenViews() {
        val b = binding ?: return
        // Masks are added only over sections whose own visibility flag is set. Bank-transfer mode
        // hides the account info, so it gets no account mask.
        if (b.layoutQrCode.isVisible) {
            b.qrCodeExpiredMask.isVisible = true
        }
        if (b.layoutAccountInfo.isVisible) {
            b.accountInfoExpiredMask.isVisible = true
        }
    }

    // ── Page navigation ─────────────────────────────

    /** Navigate to deposit result page */
    internal fun navigateToResult() {
        // The result page receives the same keys this fragment was injected with ("data",
        // "amount", "order"), so it can read the same order.
        val fragment = buildPostcard("/deposit/email/result;Fragment")
            .withSerializable("data", secondLevel)
            .withString("amount", amount)
            .withSerializable("order", payOrder)
            .navigation() as BaseFragment<*, *>
        pushFragment(fragment, "deposit_order")
    }

    /** Navigate to email voucher-upload page */
    private fun navigateToEmailVoucher() {
        // Adds the order id, the resolved receive email and the payee name on top of the common
        // keys.
        val fragment = buildPostcard("/deposit/email/voucher;Fragment")
            .withSerializable("data", secondLevel)
            .withString("amount", amount)
            .withSerializable("order", payOrder)
            .withString("merchantOrderId", payOrder?.data?.merchantOrderId)
            .withString("receiveEmail", resolveReceiveEmail())
            .withString("payeeName", payOrder?.data?.bankOwner)
            .navigation() as BaseFragment<*, *>
        pushFragment(fragment, "deposit_email_voucher")
    }

    internal fun navigateToSubmit() {
        val fragment = buildPostcard("/deposit/submit/third/order;Fragment")
            .withSerializable("data", secondLevel)
            .withString("amount", amount)
            .withSerializable("order", payOrder)
            .navigation() as BaseFragment<*, *>
        pushFragment(fragment, "deposit_order")
    }

    // ── QR Code ───────────────────────────────────────────────

    /** Get QR code URL from payOrder data */
    private fun getQrImageUrl(): String? {
        // imgUrl is converted with toString before trimming, so a value that prints as "{}" is
        // treated as no URL, just like an empty string.
        val raw = payOrder?.data?.imgUrl?.toString()?.trim()
        return raw?.takeIf { it.isNotEmpty() && it != "{}" }
    }

    /** Save QR code bitmap to system gallery */
    private fun saveQrCodeToGallery(imgUrlStr: String) {
        // The coroutine is tied to the view lifecycle and is cancelled with it. isAdded is checked
        // after the suspending load because requireContext throws once the fragment is detached.
        viewLifecycleOwner.lifecycleScope.launch {
            val bmp = loadBitmap(requireContext(), imgUrlStr)
            if (bmp == null) {
                if (isAdded) ToastUtils.showShort("图片加载失败")
                return@launch
            }
            if (!isAdded) return@launch
            // The current time in milliseconds keeps each saved file name distinct. A null URI
            // from saveBitmap is reported as a failed save.
            val uri = UiUtils.saveBitmap(requireContext(), bmp, "deposit_${System.currentTimeMillis()}")
            ToastUtils.showShort(if (uri != null) "保存成功" else "保存失败")
        }
    }

    // ── Video Tutorial Dialog ────────────────────────────────

    /** Show tutorial video dialog unless one is already shown */
    internal fun showTutorialDialog(videoUrl: String, forceRead: Boolean) {
        // Showing a DialogFragment commits a transaction, which throws after state is saved. The
        // tag lookup stops a second tutorial dialog from stacking over an open one.
        if (!isAdded || childFragmentManager.isStateSaved) return
        if (childFragmentManager.findFragmentByTag("alipay_tutorial_video") != null) return
        // Finishing the tutorial reports back through confirmTutorialRead on the email voucher
        // view model.
        DepositAlipayTutorialDialog.newInstance(videoUrl, forceRead)
            .setOnCompleteListener { emailVoucherViewModel.confirmTutorialRead() }
            .show(childFragmentManager, "alipay_tutorial_video")
    }

    companion object

    /**
     * The router injects these fields by name. The same "order", "data" and "amount" keys are used
     * to forward them to the next pages.
     */
    @Autowired(name = "order")
    @JvmField
    var payOrder: CurrencyPayUrlResponse? = null

    @Autowired(name = "data")
    @JvmField
    var secondLevel: SecondLevel? = null

    @Autowired(name = "amount")
    @JvmField
    var amount: String? = null
}
