/*
 * Runs the withdrawal screen. The user picks a payout account and an amount in the input view, and
 * the fragment shows fees, expected arrival amounts, a queue tip and an anti-fraud banner. The
 * commit button leads through per-account-type checks (order, VIP level, support) and the range
 * check in checkWithdrawalLimit, then hands off to the view model's complete-info check.
 * submitWithdrawal opens a password or SMS dialog, and its confirmation ends in doWithdrawal.
 * Internal methods such as updateFeeList, handleUdtSupport, handleEbc2cOrder and
 * showWithdrawalResult receive the view model's results. Shared fields (guaranteeRate,
 * guaranteeEnabled, usdtWhite, exchangeRate, pendingAmount, lastQueueType) and view tags carry
 * server settings and in-flight values between these callbacks.
 */
package com.welvarix.php.yahu.ui.module.usercenter.personalwallet.safewithdraw

import android.annotation.SuppressLint
import android.graphics.drawable.Drawable
import android.os.Bundle
import android.text.TextUtils
import android.text.method.LinkMovementMethod
import android.text.style.ClickableSpan
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.fragment.app.viewModels
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import com.alibaba.android.arouter.facade.annotation.Route
import com.norvonor.runtime.utils.setThrottleClickListener
import com.blankj.utilcode.util.SpanUtils
import com.bumptech.glide.Glide
import com.bumptech.glide.load.DataSource
import com.bumptech.glide.load.engine.GlideException
import com.bumptech.glide.request.RequestListener
import com.bumptech.glide.request.target.Target
import com.welvarix.commonlibrary.utils.KeyboardUtils
import com.welvarix.php.yahu.data.source.entity.usercenter.bankcard.Bank
import com.welvarix.php.yahu.data.source.entity.withdraw.CheckUdtWithdrawalSupportResponse
import com.welvarix.php.yahu.data.source.entity.withdraw.WithdrawalEBC2COrderResponse
import com.welvarix.php.yahu.data.source.entity.withdraw.WithdrawalFeeResponse
import com.welvarix.php.yahu.data.source.entity.withdraw.WithdrawalSerialNumberResponse
import com.welvarix.php.yahu.data.source.repository.user.withdrawal.dialog.WithdrawalFeeDialog
import com.welvarix.php.yahu.data.source.utils.net.GlobalCache
import com.welvarix.php.yahu.ui.base.BaseFragment
import com.welvarix.php.yahu.ui.base.CommonTipDialog
import com.welvarix.php.yahu.ui.common.antifraud.AntiFraudCaseDialog
import com.welvarix.php.yahu.ui.common.antifraud.AntiFraudPopupState
import com.welvarix.php.yahu.ui.common.antifraud.AntiFraudViewModel
import com.welvarix.php.yahu.ui.module.usercenter.dialog.DigitalVerifyCodeDialog
import com.welvarix.php.yahu.ui.module.usercenter.personalwallet.safewithdraw.bankselect.WithdrawalBankSelectDialog
import com.welvarix.php.yahu.ui.module.usercenter.personalwallet.safewithdraw.enterwithdrawalpassword.EnterWithdrawalPasswordDialog
import com.welvarix.php.yahu.ui.module.usercenter.personalwallet.safewithdraw.enterwithdrawalpassword.NewEnterWithdrawalPasswordDialog
import com.welvarix.php.yahu.ui.module.usercenter.personalwallet.safewithdraw.mapper.SafeWithdrawBankListMapper
import com.welvarix.php.yahu.ui.module.usercenter.personalwallet.safewithdraw.model.WithdrawalBankModel
import com.welvarix.php.yahu.ui.module.usercenter.personalwallet.safewithdraw.promptsetwithdrawalpassword.PromptSetWithdrawalPasswordDialog
import com.welvarix.php.yahu.ui.module.usercenter.personalwallet.safewithdraw.verify.VerifyWithdrawalPwdAndPhoneDialog
import com.welvarix.php.yahu.ui.module.usercenter.personalwallet.view.MainAccountBalTopView
import com.welvarix.php.yahu.ui.module.usercenter.personalwallet.view.WithdrawalInputView
import com.welvarix.php.yahu.ui.module.usercenter.personalwallet.withdrawal.WithdrawalQueueTipUi
import com.welvarix.php.yahu.ui.module.usercenter.selfhelppreferential.dialog.CompleteInfoTipDialog
import com.welvarix.php.yahu.ui.mvvm.collectLoading
import com.welvarix.php.yahu.ui.mvvm.collectUiEvents
import com.welvarix.php.yahu.ui.utils.NumberUtil
import com.welvarix.php.yahu.ui.utils.UiUtils
import com.welvarix.php.yahu.ui.utils.getColorRes
import com.welvarix.php.yahu.utils.BrowserUtils
import com.welvarix.php.yahu.utils.GLogger
import com.welvarix.yahu.R
import com.welvarix.yahu.databinding.FragmentSafeWithdrawBinding
import java.text.DecimalFormat
import java.text.DecimalFormatSymbols
import java.util.Locale
import kotlin.math.roundToInt
import kotlinx.coroutines.launch

/**
 * Acts as the listener for both the balance top view (return-all and refresh clicks) and the
 * withdrawal input view (bank, pay type, amount and method events). bindInputViewEvents registers
 * it with both, so those custom views call straight back into this fragment.
 */
@Route(path = "/player/withdrawal;Fragment")
class WithdrawalFragment : Hilt_WithdrawalFragment<FragmentSafeWithdrawBinding>(),
    MainAccountBalTopView.OnReturnOrRefreshClickListener,
    WithdrawalInputView.OnViewEventListener {

    /**
     * The three dialog references are kept so showWithdrawalResult can dismiss whichever is still
     * showing once a withdrawal succeeds. verifyPhoneDialog is replaced each time an SMS path
     * opens a new one.
     */
    private var verifyPhoneDialog: VerifyWithdrawalPwdAndPhoneDialog? = null
    private var newPasswordDialog: NewEnterWithdrawalPasswordDialog? = null
    private var passwordDialog: EnterWithdrawalPasswordDialog? = null
    internal val withdrawalViewModel: WithdrawalViewModel by viewModels()
    internal val antiFraudViewModel: AntiFraudViewModel by viewModels()
    private var feeResponses: List<WithdrawalFeeResponse>? = null
    /**
     * Read together with guaranteeEnabled: the insurance checkbox and its fee text appear only
     * when both are set and the rate is above 0. renderGuaranteeRate never writes 0 here, so a
     * zero rate from the server leaves the previous value in place.
     */
    private var guaranteeRate: Float = 0f
    private var guaranteeEnabled: Boolean = false
    /**
     * Whitelist level from updateUsdtWhite. In onSelectBankClick, values 1, 2 and 3 pick which
     * account types go straight to the add-account page, and any other value shows an error. It is
     * also passed to the bank card info page when no card is bound.
     */
    private var usdtWhite: Int = 0
    /**
     * Last queue type fetched ("1" bank card, "2" AliPay). refreshQueueTip uses it to skip a
     * repeat fetch for the same type unless forced.
     */
    private var lastQueueType: String? = null
    /**
     * Set from onMethodChanged as the negation of the first method flag. showWithdrawalResult
     * reads it when building the success page arguments.
     */
    private var notEbc2c: Boolean = false


    override fun getTitleType(): Int {
        return 0
    }

    override fun getContentLayoutId(): Int {
        return R.layout.recharge_withdraw_title
    }

    override fun createViewBinding(inflater: LayoutInflater, container: ViewGroup?): FragmentSafeWithdrawBinding {
        return FragmentSafeWithdrawBinding.inflate(inflater, container, false)
    }

    /**
     * Loading events toggle the base fragment's spinner. The state collection runs inside
     * repeatOnLifecycle(STARTED), so it is cancelled at onStop and restarted at onStart, and UI
     * updates never arrive while the view is stopped.
     */
    override fun observeViewModel() {
        collectUiEvents(withdrawalViewModel)
        collectLoading(withdrawalViewModel) { isLoading ->
            if (isLoading) showLoading() else hideLoading()
        }
        viewLifecycleOwner.lifecycleScope.launch {
            viewLifecycleOwner.repeatOnLifecycle(Lifecycle.State.STARTED) {
                observeWithdrawalState(this@WithdrawalFragment)
            }
        }
    }

    /**
     * Order matters here: the view listeners are attached and the title bar found before
     * withdrawalViewModel.initialize(), so the input and balance views already report to this
     * fragment when the first data arrives.
     */
    override fun setupRecyclerView(savedInstanceState: Bundle?) {
        super.setupRecyclerView(savedInstanceState)

        parentFragmentManager.setFragmentResultListener(
            "anti_fraud_case_result", viewLifecycleOwner
        ) { _, _ -> }

        bindInputViewEvents()

        // Builds the guarantee tip as one spanned line with the tutorial label coloured. Tapping
        // anywhere on the view opens the page under the API domain taken from GlobalCache.
        binding?.withdrawalGuaranteeTipTv?.apply {
            text = SpanUtils()
                .append("🛡️此提款渠道交易将受到保护，可提供真实凭证，请放心使用。【")
                .append("查询凭证教程")
                .setForegroundColor(getColorRes(R.color.color_c8a96f))
                .append("】")
                .create()
            setOnClickListener {
                BrowserUtils.openByFlag(
                    this.context,
                    false,
                    "${GlobalCache.getInstance().getApiDomain()}Ecommerce/moblie.jsp"
                )
            }
        }

        // The refresh icon forces a fetch, bypassing the same-type skip that onResume and pay type
        // changes rely on.
        binding?.withdrawalQueueTip?.withdrawalQueueTipRefreshIv?.let { refreshImage ->
            WithdrawalQueueTipUi.bindRefresh(refreshImage) { refreshQueueTip(forceRefresh = true) }
        }

        // Uses owner "withdraw_entry", the same owner handleAntiFraudPopupState filters on, so a
        // banner tap and the entry check both end in the same popup handling.
        binding?.antiFraudBanner?.setOnClickListener {
            antiFraudViewModel.requestPopupFromBanner("2", "withdraw", "withdraw_entry")
        }

        // The click is throttled to one per 1000 ms, so a double tap cannot start two checks. A
        // missing selection is caught first, because currentBankModel assumes a bank is selected.
        binding?.withdrawalCommitBtn?.setThrottleClickListener(1000L) {
            if (binding!!.withdrawalWiv.selectedBank == null) {
                showErrorToast(R.string.please_choose_you_want_arrival_bank_card)
                return@setThrottleClickListener
            }
            val model: WithdrawalBankModel = currentBankModel()
            // An AliPay account without an uploaded QR code is stopped here. The dialog's confirm
            // button opens the add-account page in mode 3 with the account id and number, so the
            // code can be completed.
            if (model.isAliPay() && (model.alipayQrCode.isNullOrEmpty())) {
                CommonTipDialog.Builder()
                    .setTitle(getString(R.string.warm_reminder_title))
                    .setContent(getString(R.string.please_upload_zfb_qrcode_tips))
                    .setLeftButtonText(getString(R.string.cancel))
                    .setRightButtonText(getString(R.string.goto_complete_info))
                    .setRightButtonListener {
                        buildPostcard("/player/add/bankCard")
                            .withInt("mode", 3)
                            .withSerializable("alipayPair", Pair(model.id, model.number))
                            .navigation()
                    }.build().show(childFragmentManager, "complete_alipay_qrcode")
                return@setThrottleClickListener
            }
            // Bank cards and AliPay first ask the view model for an outstanding EBC2C order,
            // passing true. showWithdrawalResult passes false for the same check after a
            // submission, and handleEbc2cOrder's isShowDialog flag then picks a dialog or the
            // details page.
            if (binding!!.withdrawalWiv.selectedBank?.isBankCard() == true ||
                binding!!.withdrawalWiv.selectedBank?.isAliPay() == true
            ) {
                withdrawalViewModel.checkEBC2CWithdrawalOrderOnly(true)
            } else {
                // Other account types branch on mode. Modes 4 and 5 need a non-zero VIP level
                // before validation. Modes 3 and 11 need the VIP check and then a server support
                // check, answered in handleUdtSupport. Any other mode validates directly.
                when (model.mode) {
                    4, 5 -> {
                        if (checkVipLevelAllowed()) {
                            validateWithdrawal()
                        }
                    }

                    3, 11 -> {
                        if (checkVipLevelAllowed()) {
                            withdrawalViewModel.checkUdtWithdrawalSupport()
                        }
                    }

                    else -> validateWithdrawal()
                }
            }
        }

        // Loads the banner for "4" and prefetches popup images for scene "2" before checking
        // whether the entry popup is due. The result arrives as an AntiFraudPopupState in
        // handleAntiFraudPopupState.
        initTitleBar()
        withdrawalViewModel.initialize()

        antiFraudViewModel.loadBanner("4")

        antiFraudViewModel.prefetchPopupImages("2")
        antiFraudViewModel.checkPopup("2", "withdraw", "withdraw_entry", true)
    }

    /**
     * Only states owned by "withdraw_entry" are handled. Both Ready and NotNeeded are consumed in
     * the view model, so a state that is collected again after a restart does not reopen the
     * dialog. States for other owners are left untouched.
     */
    internal fun handleAntiFraudPopupState(state: AntiFraudPopupState) {
        if (state is AntiFraudPopupState.Ready && state.owner == "withdraw_entry") {
            antiFraudViewModel.consumePopupState("withdraw_entry")
            // avoid stacking a second case dialog on top of one already shown
            if (parentFragmentManager.findFragmentByTag("AntiFraudCaseDialog") == null) {
                AntiFraudCaseDialog.newInstance(state.scene, state.images, state.owner)
                    .show(parentFragmentManager, "AntiFraudCaseDialog")
            }
            return
        }
        if (state is AntiFraudPopupState.NotNeeded && state.owner == "withdraw_entry") {
            antiFraudViewModel.consumePopupState("withdraw_entry")
        }
    }

    /**
     * Passes the queue tip container, text and refresh icon to WithdrawalQueueTipUi, which decides
     * visibility from the flag and the response.
     */
    internal fun updateQueueTip(visible: Boolean, response: WithdrawalSerialNumberResponse?) {
        binding?.withdrawalQueueTip?.let {
            WithdrawalQueueTipUi.showQueueTip(
                it.rootContainer,
                it.withdrawalQueueTipTv,
                visible,
                response,
                it.withdrawalQueueTipRefreshIv
            )
        }
    }

    /**
     * Resolves the queue type from the selected account. No selection, or a type other than bank
     * card or AliPay, clears lastQueueType and hides the tip. Clearing it means a later return to
     * bank card fetches again instead of being skipped.
     */
    fun refreshQueueTip(forceRefresh: Boolean = false) {
        val bankType = resolveQueueType()
        if (bankType == null) {
            lastQueueType = null
            withdrawalViewModel.hideWithdrawalQueueTip()
            return
        }
        // Example: with AliPay selected, lastQueueType is "2", so onResume returns here without a
        // request. Switching to a bank card gives "1", which differs, so the tip for "1" is
        // fetched and "1" is stored.
        if (!forceRefresh && bankType == lastQueueType) return
        lastQueueType = bankType
        withdrawalViewModel.fetchWithdrawalQueueTip(bankType)
    }

    /**
     * Maps the selection to the queue type string the view model expects: bank card "1", AliPay
     * "2", anything else (including no binding or no selection) null.
     */
    private fun resolveQueueType(): String? {
        val selectedBank = binding?.withdrawalWiv?.selectedBank ?: return null
        if (selectedBank.isBankCard()) return "1"
        if (selectedBank.isAliPay()) return "2"
        return null
    }

    /**
     * Stops the refresh icon's rotation while the binding is still reachable, before the base
     * class tears the view down.
     */
    override fun onDestroyView() {
        binding?.withdrawalQueueTip?.withdrawalQueueTipRefreshIv?.let { refreshImage ->
            WithdrawalQueueTipUi.stopRotation(refreshImage)
        }
        super.onDestroyView()
    }

    override fun onResume() {
        super.onResume()

        // Not forced, so coming back to the screen refetches only if the account type changed
        // since the last fetch.
        refreshQueueTip()
    }

    /**
     * AliPay in mode 2 without a QR code gets the same completion dialog as the commit button, and
     * the selection is not applied.
     */
    internal fun onBankSelected(bank: WithdrawalBankModel) {
        if (bank.mode == 2 && bank.isAliPay()) {
            if (bank.alipayQrCode.isNullOrEmpty()) {
                CommonTipDialog.Builder()
                    .setTitle(getString(R.string.warm_reminder_title))
                    .setContent(getString(R.string.please_upload_zfb_qrcode_tips))
                    .setLeftButtonText(getString(R.string.cancel))
                    .setRightButtonText(getString(R.string.goto_complete_info))
                    .setRightButtonListener {
                        buildPostcard("/player/add/bankCard")
                            .withInt("mode", 3)
                            .withSerializable("alipayPair", Pair(bank.id, bank.number))
                            .navigation()
                    }.build().show(childFragmentManager, "complete_alipay_qrcode")
                return
            }
        }
        // The current amount is read before the selection changes and written back afterwards, so
        // fee and arrival texts are recomputed for the new account. With no amount, both texts are
        // hidden instead.
        val balance: String = amountInput()
        // Modes 3, 4, 5 and 11 are selected only if the VIP check passes. The amount is still
        // re-applied when it fails, so the previous account stays selected with the same amount.
        if (bank.mode == 3 || bank.mode == 4 || bank.mode == 5 || bank.mode == 11) {
            if (checkVipLevelAllowed()) {
                binding!!.withdrawalWiv.setSelectedBank(bank)
            }
            if (balance.isNotEmpty()) {
                binding!!.withdrawalWiv.setInputBalance(balance)
            } else {
                binding!!.amountFeeTv.visibility = View.GONE
                binding!!.amountExpectTv.visibility = View.GONE
            }
        } else {
            binding!!.withdrawalWiv.setSelectedBank(bank)
            if (balance.isNotEmpty()) {
                binding!!.withdrawalWiv.setInputBalance(balance)
            } else {
                binding!!.amountFeeTv.visibility = View.GONE
                binding!!.amountExpectTv.visibility = View.GONE
            }
        }
    }

    /**
     * With at least one bound account, the select dialog is built from the available list and the
     * user's credit level. Otherwise the user is sent to the bank card info page together with the
     * whitelist level.
     */
    override fun onSelectBankClick() {
        if (binding!!.withdrawalWiv.hasBankCard()) {
            val bankModelList = SafeWithdrawBankListMapper.buildBankModelList(
                binding!!.withdrawalWiv.availableBankList,
                withdrawalViewModel.userCreditLevel
            )
            val selectBankDialog: WithdrawalBankSelectDialog =
                WithdrawalBankSelectDialog.newInstance(bankModelList!!)
            // Decides, from the withdrawal type and mode of the entry the user tapped to add,
            // whether to open the add-account page directly or first ask the view model whether a
            // card was bound before. That answer comes back in onVerifyBindBankBefore.
            selectBankDialog.setOnAddBankClickListener { withDrawalTp, mode ->
                val isSpecialBank = (withDrawalTp == 1) ||
                        (withDrawalTp == 2) ||
                        (withDrawalTp == 14)
                // Level 1 opens the add page for every type. Level 2 opens it directly only for
                // types 1, 2 and 14. Level 3 adds types 3 and 11 to that set. Any other level
                // shows the error message and navigates nowhere.
                when (usdtWhite) {
                    1 -> {
                        buildPostcard("/player/add/bankCard")
                            .withInt("withdrawalType", withDrawalTp)
                            .withInt("mode", mode)
                            .navigation()
                    }

                    2 -> {
                        if (isSpecialBank) {
                            buildPostcard("/player/add/bankCard")
                                .withInt("withdrawalType", withDrawalTp)
                                .withInt("mode", mode)
                                .navigation()
                        } else {
                            withdrawalViewModel.verifyBindBankBefore(withDrawalTp, mode)
                        }
                    }

                    3 -> {
                        if ((withDrawalTp == 1) || (withDrawalTp == 2)) {
                            buildPostcard("/player/add/bankCard")
                                .withInt("withdrawalType", withDrawalTp)
                                .withInt("mode", mode)
                                .navigation()
                        } else if (withDrawalTp == 3 || withDrawalTp == 11) {
                            buildPostcard("/player/add/bankCard")
                                .withInt("withdrawalType", withDrawalTp)
                                .withInt("mode", mode)
                                .navigation()
                        } else if (withDrawalTp == 14) {
                            buildPostcard("/player/add/bankCard")
                                .withInt("withdrawalType", withDrawalTp)
                                .withInt("mode", mode)
                                .navigation()
                        } else {
                            withdrawalViewModel.verifyBindBankBefore(withDrawalTp, mode)
                        }
                    }

                    else -> showErrorMessage("白名单异常")
                }
            }
            selectBankDialog.show(childFragmentManager, "bankSelect")
        } else {
            // No bound account at all: the info page receives usdtWhite so it can apply the same
            // whitelist rules.
            buildPostcard("/player/bankCard/info")
                .withInt("usdtWhite", usdtWhite)
                .navigation()
        }
    }

    /**
     * Returns false and shows the limit dialog only when the cached user's level code parses to 0.
     * A missing user or level code passes. A level code that is not a number makes parseInt throw.
     */
    private fun checkVipLevelAllowed():Boolean{
        // VIP 等级为 0 的用户不允许选择该到账方式，弹出提示弹窗
        GlobalCache.instance.userInfo?.let {
            it.levelCode?.let { levelCode ->
                if (Integer.parseInt(levelCode) == 0) {
                    CommonTipDialog.Builder()
                        .setTitle(getString(R.string.tips_without_colon))
                        .setContent(getString(R.string.bind_wallet_vip_v0_tip))
                        .setRightButtonText(getString(R.string.i_knew))
                        .build()
                        .show(childFragmentManager, "limit_dialog")
                    return  false
                }
            }
        }
        return  true
    }

    /**
     * Reacts to the input view's max-limit toggle by showing or hiding the AliPay one-payment row.
     * That row's visibility is also what isAliPayGuaranteeChecked tests before submitting.
     */
    override fun onMaxLimitChecked(checked: Boolean) {
        binding?.withdrawalAlipayOnePaymentRl?.visibility =
            if (checked) View.VISIBLE else View.GONE
    }

    /**
     * A preset amount is treated as valid, so the button is enabled without waiting for
     * onAmountValidChanged. The guarantee text is recomputed for it.
     */
    override fun onAmountOptionSelected(amount: String) {
        binding?.withdrawalCommitBtn?.isEnabled = true
        updateFeeText(amount)
    }

    /**
     * Queue tip handling is split by type: types 1 and 2 refresh it (deduplicated by
     * lastQueueType), all others hide it. Types 0 and 5 show the fee and arrival texts and request
     * the USDT rate, passing whether the type is 5.
     */
    override fun onPayTypeSelected(type: Int) {
        if (type != 1 && type != 2) {
            withdrawalViewModel.hideWithdrawalQueueTip()
        } else {
            refreshQueueTip()
        }
        if (type == 0 || type == 5) {
            binding!!.amountFeeTv.visibility = View.VISIBLE
            binding!!.amountExpectTv.visibility = View.VISIBLE
            withdrawalViewModel.getUSDTCurrencyRate(type == 5)
        }
        if (type == 1) {
            binding?.withdrawalTipTv?.text = getString(R.string.ok_withdraw_tips1)
        }
        // The one-payment row is shown only for type 1 and only when the cached one-pay amount is
        // positive. Every other case hides it, so a stale row from an earlier type does not
        // remain.
        val showOnePayment = type == 1 && GlobalCache.instance.onePayAmount > 0
        if (showOnePayment) {
            binding?.withdrawalAlipayOnceTv?.text = SpanUtils()
                .append("一笔付 ")
                .setForegroundColor(getColorRes(R.color.color_52A46E))
                .append("${GlobalCache.instance.onePayAmount}金额内，将由一笔转账支付，勾选此提款方式下，最长等待时长为24小时")
                .create()
        }
        binding?.withdrawalAlipayOnePaymentRl?.visibility =
            if (showOnePayment) View.VISIBLE else View.GONE
        // For types other than 1 and 2, the guarantee UI is reset: the listener is removed before
        // unchecking so the uncheck does not recompute fees, and the actual-amount text and its
        // tag are cleared. showWithdrawalResult reads that tag.
        if (type != 1 && type != 2) {
            binding?.withdrawalGuaranteeTipTv?.visibility = View.GONE
            binding?.withdrawalInsuranceCheckBoxRl?.visibility = View.GONE
            binding?.withdrawalInsuranceCb?.setOnCheckedChangeListener(null)
            binding?.withdrawalInsuranceCb?.isChecked = false
            binding?.withdrawalGuaranteeActualAmountTv?.apply {
                text = null
                tag = null
            }
        } else if (guaranteeEnabled && guaranteeRate > 0f) {
            binding?.withdrawalGuaranteeTipTv?.visibility = View.GONE
            binding?.withdrawalInsuranceCheckBoxRl?.visibility = View.VISIBLE
            binding?.withdrawalInsuranceCb?.apply {
                // restore the last state pushed by the server
                isChecked = (tag as? Boolean) ?: false
            }
            binding?.withdrawalInsuranceCb?.setOnCheckedChangeListener { _, _ ->
                updateFeeText(amountInput())
            }
        } else {
            binding?.withdrawalGuaranteeTipTv?.visibility = View.VISIBLE
            binding?.withdrawalInsuranceCheckBoxRl?.visibility = View.GONE
            binding?.withdrawalInsuranceCb?.setOnCheckedChangeListener(null)
            binding?.withdrawalInsuranceCb?.isChecked = false
            binding?.withdrawalGuaranteeActualAmountTv?.apply {
                text = null
                tag = null
            }
        }
    }

    @SuppressLint("SetTextI18n")
    override fun onAmountValidChanged(isValid: Boolean) {
        binding?.withdrawalCommitBtn?.isEnabled = isValid
        // rate parses the cached exchange rate string, which starts as "0", and is only used in
        // the USDT-style texts below. The local named address holds the amount text.
        val rate = exchangeRate.toDouble()
        val address = amountInput()

        val currentBank = binding!!.withdrawalWiv.selectedBank
        // Bank cards and AliPay ask the server for fees with withdrawal type 2 for AliPay and 1
        // for a bank card. The answer arrives in updateFeeList. An invalid amount or another
        // account type hides both texts.
        if (isValid && currentBank != null && (currentBank.isBankCard() || currentBank.isAliPay())) {
            val withdrawalType = if (currentBank.isAliPay()) 2 else 1
            withdrawalViewModel.withdrawalFee(address.toDouble(), withdrawalType)
        } else {
            binding!!.amountFeeTv.visibility = View.GONE
            binding!!.amountExpectTv.visibility = View.GONE
        }

        val isNormalBank = currentBank?.isBankCard() == true
        val isAlipay = currentBank?.isAliPay() == true
        val isUsdt = currentBank?.mode == 3
        val isUpay = currentBank?.mode == 5
        val isUbit = currentBank?.mode == 11
        // Modes 3, 5 and 11 compute their texts locally. The fee line is added only when the
        // matching cached fee parses above 0. Example: mode 3 with usdtFee "1" shows the rate line
        // and "手续费：1.0 USDT".
        if (isValid && currentBank != null && (isUsdt || isUpay || isUbit)) {
            binding!!.amountFeeTv.apply {
                visibility = View.VISIBLE
                val usdtFee = NumberUtil.parseFloat(GlobalCache.sharedInstance.usdtFee)
                val upayFee = NumberUtil.parseFloat(GlobalCache.sharedInstance.upayFee)
                val ubitFee = NumberUtil.parseFloat(GlobalCache.sharedInstance.ubitFee)
                text = if ((isUsdt && usdtFee > 0f) ||
                    (isUpay && upayFee > 0f) || (isUbit && ubitFee > 0f)
                ) {
                    SpanUtils()
                        .append("当前参考汇率 ")
                        .append("1 USDT = $rate CNY")
                        .setForegroundColor(
                            UiUtils.getColorById(R.color.color_common_yellow)
                        )
                        .append("，以实际到账汇率为准。")
                        .appendLine()
                        .append("手续费：")
                        .append("${if (isUsdt) usdtFee else if (isUbit) ubitFee else upayFee} USDT")
                        .setForegroundColor(UiUtils.getColorById(R.color.color_common_yellow))
                        .create()
                } else {
                    SpanUtils()
                        .append("当前参考汇率 ")
                        .append("1 USDT = $rate CNY").setForegroundColor(
                            UiUtils.getColorById(
                                R.color.color_common_yellow
                            )
                        )
                        .append("，以实际到账汇率为准。")
                        .create()
                }
                // Clears the tip icon and click handler that updateFeeList may have set for bank
                // card fees, since this text view is shared between the two displays.
                setCompoundDrawablesRelativeWithIntrinsicBounds(0, 0, 0, 0)
                setOnClickListener(null)
            }

            // Shows the expected arrival from calculateExpectAmount, formatted with
            // UiUtils.formatMoney and suffixed with USDT.
            binding!!.amountExpectTv.apply {
                visibility = View.VISIBLE
                text = SpanUtils()
                    .append("预计到账：")
                    .setForegroundColor(
                        UiUtils.getColorById(
                            R.color.c_gray_name
                        )
                    )
                    .append(
                        UiUtils.formatMoney(calculateExpectAmount(address))
                            .toString()
                    )
                    .setForegroundColor(
                        UiUtils.getColorById(
                            R.color.color_common_yellow
                        )
                    )
                    .append(" USDT")
                    .setForegroundColor(
                        UiUtils.getColorById(
                            R.color.color_common_yellow
                        )
                    )
                    .create()
            }
        } else if ((isNormalBank || isAlipay) && guaranteeEnabled && guaranteeRate > 0f) {
            // Bank card or AliPay with an active guarantee also refreshes the guarantee actual
            // amount. The fee texts for these types come from the server in updateFeeList.
            updateFeeText(address)
        } else {
            binding!!.amountFeeTv.visibility = View.GONE
            binding!!.amountExpectTv.visibility = View.GONE
        }

    }

    override fun onReturnToMainClick() {
        withdrawalViewModel.returnAllBalance2Main()
    }

    override fun onRefreshClick() {
        withdrawalViewModel.refreshMainAccountBalance()
    }

    private fun bindInputViewEvents() {
        binding!!.withdrawalBtv.setOnReturnOrRefreshClickListener(this)
        binding!!.withdrawalWiv.setOnViewEventListener(this)
    }

    private fun initTitleBar() {
        val titleBar = titleArea?.getChildAt(1)
        rightFunctionTv = titleBar?.findViewById(R.id.main_title_right_function_tv)
        titleTv = titleBar?.findViewById(R.id.main_title_center_title_tv)
        rightTwoFunctionTv = titleBar?.findViewById(R.id.main_title_right_two_function_tv)
        titleTv?.setText(R.string.withdrawals)
        rightFunctionTv?.setBackgroundResource(R.drawable.icon_tip2)
        rightFunctionTv?.setOnClickListener {
            pushFragmentByPath("/player/withdrawalRules;Fragment", "withdrawalRules")
        }
        rightTwoFunctionTv?.setOnClickListener {
            buildPostcard("/account/list").navigation()
        }
    }

    /**
     * notEbc2c keeps the inverse of the first flag for later use. The tip text gives the first
     * flag priority: first true gives tips3, otherwise second true gives tips, and neither gives
     * tips0.
     */
    override fun onMethodChanged(ebc2cPair: Pair<Boolean, Boolean>) {
        notEbc2c = !ebc2cPair.first
        binding?.withdrawalTipTv?.text = getString(
            if (ebc2cPair.first) R.string.ok_withdraw_tips3
            else if (ebc2cPair.second) R.string.ok_withdraw_tips
            else R.string.ok_withdraw_tips0
        )
    }

    internal fun updateUsdtWhite(value: Int) {
        usdtWhite = value
    }

    /**
     * Hands the account list to the input view, which is where hasBankCard, availableBankList and
     * selectedBank later come from.
     */
    internal fun updateBankList(bankList: List<Bank>) {
        binding!!.withdrawalWiv.setHasBankCard(bankList)
    }

    /**
     * The same balance string feeds both the top view and the input view. submitWithdrawal reads
     * the top view's copy to compare against the amount.
     */
    internal fun updateMainBalance(balance: String) {
        binding!!.withdrawalBtv.setMainAccountBal(balance)
        binding!!.withdrawalWiv.setMainPlatBalance(balance)
    }

    internal fun updateOneKeyReturnButton(enabled: Boolean) {
        binding!!.withdrawalBtv.setOneKeyReturnButtonStatus(enabled)
    }

    internal fun showCompleteInfoTip() {
        CompleteInfoTipDialog.newInstance(getString(R.string.safe_withdrawal_complete_phone_tip))
            .show(childFragmentManager, null)
    }

    /**
     * Stores the new rate, then re-applies any current input to the input view after the rate
     * changes. Nothing is re-applied when the input is empty.
     */
    internal fun applyExchangeRate(rate: String) {
        exchangeRate = rate
        val inputWithdrawalBalance = binding!!.withdrawalWiv.inputWithdrawalBalance
        if (!inputWithdrawalBalance.isNullOrEmpty()) {
            binding!!.withdrawalWiv?.setInputBalance(inputWithdrawalBalance)
        }
    }

    /**
     * exchangeRate starts as "0", which makes calculateExpectAmount return 0 until a rate arrives.
     * pendingAmount is set only by the SMS paths of submitWithdrawal and gates the verification
     * methods further down.
     */
    private var exchangeRate: String = "0"
    private var pendingAmount: String? = null
    private var verificationType: String? = null
    private var digitalCodeDialog: DigitalVerifyCodeDialog? = null

    /**
     * Runs in this order: amount present, withdrawal password set, amount not above the main
     * balance, then a dialog by account type. The balance check is skipped when the top view has
     * no balance text yet.
     */
    internal fun submitWithdrawal() {
        val address = amountInput()
        if (TextUtils.isEmpty(address)) {
            showErrorToast(R.string.please_enter_your_withdrawal_amount)
            return
        }
        if (!withdrawalViewModel.hasSetWithdrawalPassword()) {
            showSetPasswordPrompt()
            return
        }
        // The amount is parsed as a whole number and compared with the balance as a float.
        // Example: amount 500 with balance "320.5" shows the insufficient balance toast.
        val amount = address.toInt()
        val mainBalance =  binding!!.withdrawalBtv.mainBalance
        // 提款不能大于余额
        if (!mainBalance.isNullOrEmpty() && amount > mainBalance.toFloat()) {
            showErrorToast(R.string.insufficient_balance)
            return
        }
        when {
            // A named bank card always opens the new password dialog. Because this case is tested
            // first, the AliPay-or-bank-card case below is only reached by named AliPay accounts.
            isNamedBankCard() -> {
                newPasswordDialog = NewEnterWithdrawalPasswordDialog.newInstance()
                newPasswordDialog?.show(childFragmentManager.beginTransaction(), null)
            }

            // Digital wallets open the SMS-plus-password dialog only when the view model says SMS
            // is needed. The amount is stored in pendingAmount so later verification steps can
            // resubmit it.
            isNamedDigital() && withdrawalViewModel.isWalletWithdrawalSmsNeeded -> {
                pendingAmount = address
                verifyPhoneDialog = VerifyWithdrawalPwdAndPhoneDialog.newInstance(false).apply {
                    setOnConfirm { smsCode, withdrawalPwd ->
                        withdrawalPwd?.let { doWithdrawal(address, currentBankModel(), it, smsCode, false) }
                    }
                }
                verifyPhoneDialog?.show(childFragmentManager, "withdrawal_usdt_verify_phone")
            }

            // Named AliPay with SMS shown uses the same dialog and confirm handler. Confirmation
            // without a password does nothing.
            isNamedAliPayOrBankCard() && withdrawalViewModel.isZfbSmsShow -> {
                pendingAmount = address
                verifyPhoneDialog = VerifyWithdrawalPwdAndPhoneDialog.newInstance(false).apply {
                    setOnConfirm { smsCode, withdrawalPwd ->
                        withdrawalPwd?.let { doWithdrawal(address, currentBankModel(), it, smsCode, false) }
                    }
                }
                verifyPhoneDialog?.show(childFragmentManager, "withdrawal_usdt_verify_phone")
            }

            // SZRMB uses its own dialog tag, so it does not share a fragment tag with the other
            // SMS dialogs.
            isNamedSzrmb() && withdrawalViewModel.isSzrbSmsShow -> {
                pendingAmount = address
                verifyPhoneDialog = VerifyWithdrawalPwdAndPhoneDialog.newInstance(false).apply {
                    setOnConfirm { smsCode, withdrawalPwd ->
                        withdrawalPwd?.let { doWithdrawal(address, currentBankModel(), it, smsCode, false) }
                    }
                }
                verifyPhoneDialog?.show(childFragmentManager, "withdrawal_szrmb_verify_phone")
            }

            else -> showEnterPasswordDialog()
        }

    }

    private fun showSetPasswordPrompt() {
        PromptSetWithdrawalPasswordDialog.newInstance().show(childFragmentManager.beginTransaction(), null)
    }

    /**
     * Each isNamed check requires a non-empty account name and a matching account type, so an
     * unnamed account falls through to the plain password dialog.
     */
    private fun isNamedBankCard(): Boolean {
        val currentBankModel = currentBankModel()
        return !TextUtils.isEmpty(currentBankModel.name) && currentBankModel.isBankCard()
    }

    private fun isNamedDigital(): Boolean {
        val currentBankModel = currentBankModel()
        return !TextUtils.isEmpty(currentBankModel.name) &&
                (currentBankModel.isUsdt() ||
                        currentBankModel.isUbit() ||
                        currentBankModel.isUpay() ||
                        currentBankModel.isCGPay() ||
                        currentBankModel.isEBPay() ||
                        currentBankModel.isEzPay() ||
                        currentBankModel.isTOPay() ||
                        currentBankModel.isOKPay() ||
                        currentBankModel.isKDPAY())
    }

    private fun isNamedAliPayOrBankCard(): Boolean {
        val currentBankModel = currentBankModel()
        return !TextUtils.isEmpty(currentBankModel.name) && (currentBankModel.isAliPay() || currentBankModel.isBankCard())
    }

    private fun isNamedSzrmb(): Boolean {
        val currentBankModel = currentBankModel()
        return !TextUtils.isEmpty(currentBankModel.name) && currentBankModel.isSZRMB()
    }

    private fun showEnterPasswordDialog() {
        passwordDialog = EnterWithdrawalPasswordDialog.newInstance()
        passwordDialog?.show(childFragmentManager.beginTransaction(), null)
    }

    /**
     * Called once the plain password is entered, without an SMS code. The guarantee flag is sent
     * only for bank cards and AliPay with the insurance box checked.
     */
    internal fun onWithdrawalPasswordEntered(password: String) {
        val bank = currentBankModel()
        val amount = amountInput()
        val withGuaranteeChecked = (bank.isBankCard() || bank.isAliPay()) &&
                binding?.withdrawalInsuranceCb?.isChecked == true
        doWithdrawal(amount, bank, password, "", withGuaranteeChecked)
    }

    /**
     * Every submission path ends here. The current C2C method pair and the AliPay one-payment
     * state are read at call time, not when the dialog opened.
     */
    private fun doWithdrawal(
        amount: String,
        bank: WithdrawalBankModel,
        withdrawalPwd: String,
        securityCode: String,
        withGuaranteeChecked: Boolean,
    ) {
        withdrawalViewModel.withdrawal(
            amount,
            bank,
            withdrawalPwd,
            securityCode,
            withGuaranteeChecked,
            currentC2cPair(),
            isAliPayGuaranteeChecked()
        )
    }

    /**
     * Only entries whose flang is 1 and whose fee is above 0 are shown. With several such entries
     * the last one wins, since each writes the same two views. A null or empty list leaves the
     * views as they are.
     */
    @SuppressLint("SetTextI18n")
    internal fun updateFeeList(feeList: List<WithdrawalFeeResponse>?) {
        if (!feeList.isNullOrEmpty()) {
            feeResponses = feeList
            var hashFeeList = false
            for (feeRes in feeList) {
                if (feeRes.flang == 1 && feeRes.fee > 0) {
                    binding!!.amountFeeTv.run {
                        visibility = View.VISIBLE
                        // A fee of 0.015 is moved two places right to 1.5 before trailing zeros
                        // are trimmed and a percent sign is added. The tip icon and click open the
                        // full fee list dialog.
                        text = SpanUtils()
                            .append("手续费：")
                            .setForegroundColor(UiUtils.getColorById(R.color.color_e1e9ff))
                            .append("${UiUtils.trimTrailingZeros(feeRes.fee.toBigDecimal().movePointRight(2).toPlainString())}%  ")
                            .setForegroundColor(UiUtils.getColorById(R.color.color_ee504c))
                            .create()
                        setCompoundDrawablesRelativeWithIntrinsicBounds(
                            0,
                            0,
                            R.drawable.icon_tip3,
                            0
                        )
                        setOnClickListener {
                            WithdrawalFeeDialog.newInstance(
                                feeList as ArrayList<WithdrawalFeeResponse>
                            )
                                .show(childFragmentManager, "withdrawal_fee_dialog")
                        }
                    }

                    binding!!.amountExpectTv.run {
                        visibility = View.VISIBLE
                        text =
                            "预计到账：${UiUtils.trimTrailingZeros(feeRes.newAmount.toString())}"
                    }
                    hashFeeList = true
                }
            }
            // No entry qualified, so both texts are hidden rather than left showing a previous
            // fee.
            if (!hashFeeList) {
                binding!!.amountFeeTv.visibility = View.GONE
                binding!!.amountExpectTv.visibility = View.GONE
            }
        }
    }

    /**
     * The left button asks the view model to contact online service. The right button only closes
     * the dialog.
     */
    internal fun showAccountAbnormalDialog() {
        CommonTipDialog.Builder()
            .setCanceledOnTouchOutside(true)
            .setTitle(resources.getString(R.string.tips_without_colon))
            .setContent("该提款账户状态异常，暂时无法进行\n提款，请联系在线客服")
            .setLeftButtonText(resources.getString(R.string.online_service))
            .setRightButtonText(resources.getString(R.string.sidebar_dialog_close))
            .setLeftButtonTextColor(resources.getColor(R.color.color_ffc964))
            .setRightButtonTextColor(resources.getColor(R.color.color_8a90a2))
            .setLeftButtonListener { withdrawalViewModel.contactOnlineService() }
            .build()
            .show(childFragmentManager, "")
    }

    internal fun showIncompleteOrderDialog(message: String?) {
        CommonTipDialog.Builder()
            .setContent(message)
            .setLeftButtonText(getString(R.string.cancel))
            .setRightButtonText(getString(R.string.confirm2))
            .build()
            .show(childFragmentManager, "incomplete_order")
    }

    /**
     * Answer to verifyBindBankBefore. If a card was bound before, the add page opens for the
     * requested type and mode. Otherwise a dialog offers to bind a bank card first, in mode 1.
     */
    internal fun onVerifyBindBankBefore(isBindBefore: Boolean, bankMode: Int, addMode: Int) {
        if (isBindBefore) {
            buildPostcard("/player/add/bankCard")
                .withInt("withdrawalType", bankMode)
                .withInt("mode", addMode)
                .navigation()
            return
        }
        CommonTipDialog.Builder()
            .setContent(getString(R.string.pls_bind_bank_card_first))
            .setLeftButtonText(getString(R.string.cancel))
            .setRightButtonText(getString(R.string.goto_bind))
            .setRightButtonListener {
                buildPostcard("/player/add/bankCard").withInt("mode", 1).navigation()
            }
            .build()
            .show(childFragmentManager, "bind_dialog")
    }

    /**
     * withdrawalSupport 0 submits without limits. Otherwise at least one remaining use is needed
     * and the amount must not exceed usdtMax. Example: 2 uses left, max 5000, amount 6000 shows
     * the bind-bankcard tips instead.
     */
    internal fun handleUdtSupport(response: CheckUdtWithdrawalSupportResponse) {
        if (response.withdrawalSupport == 0) {
            submitWithdrawal()
            return
        }
        val input = UiUtils.getTrimmedText(binding!!.withdrawalWiv.inputBalanceEditText)
        var amount = 0.0
        try {
            // Input that does not parse leaves amount at 0, which passes the maximum check.
            amount = input!!.toDouble()
        } catch (e: Exception) {
        }
        if (response.usdtAvailableCount >= 1 && !(amount > response.usdtMax)) {
            submitWithdrawal()
        } else {
            showBindBankcardTips(response)
        }
    }

    /**
     * Passes the maximum amount, the count totals and the real name to the tips dialog through its
     * arguments bundle.
     */
    private fun showBindBankcardTips(response: CheckUdtWithdrawalSupportResponse) {
        TipsBindBankcardDialog().apply {
            arguments = Bundle().apply {
                putString("maxAmount", NumberUtil.format(response.usdtMax))
                putInt("maxTimes", response.usdtWithdrawMaxCount)
                putInt("usedTimes", response.usdtWithdrawCount)
                putInt("leftTimes", response.usdtAvailableCount)
                putString("realName", withdrawalViewModel.getRealName())
            }
        }.run { showDialog(this, "bind_bankcard_tips") }
    }

    /**
     * Warns about an unconfirmed order. Confirming opens the success page for that order so it can
     * be settled before another withdrawal.
     */
    private fun showEbc2cIncompleteDialog(order: WithdrawalEBC2COrderResponse) {
        CommonTipDialog.Builder()
            .setSpanContent(
                SpanUtils()
                    .append("系统查询到您有")
                    .append("未确认到账")
                    .setForegroundColor(UiUtils.getColorById(R.color.color_ffc964))
                    .appendLine("的订单，")
                    .append("请完成后再提交下一笔提款！")
                    .create()
            )
            .setLeftButtonText(getString(R.string.cancel))
            .setRightButtonText(getString(R.string.goto_settle))
            .setRightButtonListener { openEbc2cSuccess(order) }
            .build()
            .show(childFragmentManager, "ebc2c_order_incomplete_dialog")
    }

    /**
     * Pushes the success fragment built by the router, passing the order together with its account
     * and amount.
     */
    private fun openEbc2cSuccess(order: WithdrawalEBC2COrderResponse) {
        val fragment = buildPostcard("/player/withdrawalSuccess;Fragment")
            .withSerializable("ebc2cOrder", order)
            .withString("account", order.accountNo)
            .withString("amount", order.amount)
            .navigation() as BaseFragment<*, *>
        pushFragment(fragment, "withdrawalSubmitSuccess")
    }

    /**
     * Closes any open password or SMS dialog first, hiding the keyboard for the password dialogs.
     * dismissAllowingStateLoss avoids a crash if the result arrives after state was saved.
     */
    internal fun showWithdrawalResult(bank: WithdrawalBankModel, amount: String, orderNum: String, isUsdt: Boolean) {
        passwordDialog?.apply { if (dialog?.isShowing == true) {
            hideKeyboard()
            dismissAllowingStateLoss()
        }}
        newPasswordDialog?.apply { if (dialog?.isShowing == true) {
            hideKeyboard()
            dismissAllowingStateLoss()
        }}
        verifyPhoneDialog?.apply { if (dialog?.isShowing == true) {
            dismissAllowingStateLoss()
        }}
        val isBankCard = bank.isBankCard()
        // Accounts other than bank card and AliPay go straight to the success page with the order
        // number and the expected arrival amount computed from the current rate.
        if (!isBankCard && !bank.isAliPay()) {
            val postcard = buildPostcard("/player/withdrawalSuccess;Fragment")
                .withString("account", bank.name)
                .withBoolean("isNormalBankOrC2C", bank.isBankCard() && notEbc2c)
                .withString("amount", amount)
                .withString("msg", orderNum)
                .withBoolean("isUsdt", isUsdt)
                .withString("yjamount", UiUtils.formatMoney(calculateExpectAmount(amount)))
            if (guaranteeEnabled && guaranteeRate > 0f &&
                binding?.withdrawalInsuranceCb?.isChecked == true &&
                (bank.isBankCard() || bank.isAliPay())
            ) {
                // The guarantee amounts come from the Pair that updateFeeText stored in the
                // actual-amount view's tag.
                val pair = binding?.withdrawalGuaranteeActualAmountTv?.tag as? Pair<*, *>
                postcard.withString("guaranteeExceptAmount", pair?.first as String?)
                postcard.withString("guaranteeHandleFee", pair?.second as String?)
            }
            pushFragment(postcard.navigation() as BaseFragment<*, *>, "withdrawalSubmitSuccess")
            return
        }
        // Bank cards and AliPay do not navigate here. They re-query the EBC2C order with false,
        // which handleEbc2cOrder treats as open the details page rather than the dialog.
        withdrawalViewModel.checkEBC2CWithdrawalOrderOnly(false)
    }

    /**
     * An outstanding order either shows the warning dialog or opens the order details, depending
     * on the flag. No order continues to validation, which is how bank cards and AliPay reach the
     * range check after the commit click.
     */
    internal fun handleEbc2cOrder(order: WithdrawalEBC2COrderResponse?, isShowDialog: Boolean) {
        if (order != null) {
            if (isShowDialog) {
                showEbc2cIncompleteDialog(order)
            } else {
                buildPostcard("/player/withdrawalDetails")
                    .withSerializable("order", order)
                    .navigation()
            }
        } else {
            validateWithdrawal()
        }
    }

    /**
     * Range check first, then the view model decides whether the user must complete information
     * before submitting. An account that is not isAccount only gets a toast.
     */
    private fun validateWithdrawal() {
        val checkCurrentBankModel = currentBankModel()
        if (!checkWithdrawalLimit(checkCurrentBankModel)) return
        if (checkCurrentBankModel != null && checkCurrentBankModel.isAccount()) {
            withdrawalViewModel.validateIsNeed2CompleteInfo()
        } else {
            showErrorToast(R.string.please_choose_you_want_arrival_bank_card)
        }
    }

    /**
     * Range checks by channel. Every amount must be at least 100 first, and each channel then
     * applies its own limits from GlobalCache. Returns false, after showing the limit, when the
     * amount is out of range.
     */
    private fun checkWithdrawalLimit(bank: WithdrawalBankModel): Boolean {
        // Every channel must reach 100 first, so any per-channel minimum below 100 never applies.
        // A non-numeric amount makes toInt throw.
        if (amountInput().toInt() < 100) {
            showErrorToast(R.string.withdrawal_amount_must_above_100)
            return false
        }
        if (bank.isCGPay()) {
            // The CGPay minimum comes from walletMin when it parses. Otherwise the last stored
            // value is kept, 200 at first, and the stored value persists for later checks.
            cgMinAmount = GlobalCache.instance.walletMin?.toIntOrNull() ?: cgMinAmount
            if (amountInput().toInt() < cgMinAmount) {
                showErrorMessage(String.format("单笔提款最低%d元", cgMinAmount))
                return false
            }

        } else if (bank.isUsdt() || bank.isUbit() || bank.isUpay() || bank.isEBPay() || bank.isEzPay() || bank.isSZRMB() || bank.isTOPay() || bank.isOKPay() || bank.isKDPAY()) {
            // Picks the cached range pair for the digital channel. Any channel not listed,
            // including TOPay, uses rangeNine.
            fun getPair(): Pair<String, String>? {
                return when {
                    bank.isUsdt() -> GlobalCache.instance.rangeThree
                    bank.isUbit() -> GlobalCache.instance.rangeFive
                    bank.isUpay() -> GlobalCache.instance.rangeFour
                    bank.isEzPay() -> GlobalCache.instance.rangeSeven
                    bank.isSZRMB() -> GlobalCache.instance.rangeEight
                    bank.isEBPay() -> GlobalCache.instance.rangeSix
                    bank.isOKPay() -> GlobalCache.instance.rangeEleven
                    bank.isKDPAY() -> GlobalCache.instance.rangeTwelve
                    else -> GlobalCache.instance.rangeNine
                }
            }

            // A missing pair skips the check. Unparsable bounds fall back to min 200 and max 0.
            // Example: ("200","0") with amount 150 shows the minimum message, and ("100","5000")
            // with 6000 shows the range message.
            getPair()?.let {
                val min = it.first.toIntOrNull() ?: 200
                val max = it.second.toIntOrNull() ?: 0
                // a max of 0 means no upper limit
                if (max == 0) {
                    if (amountInput().toInt() < min) {
                        showErrorMessage(String.format("单笔提款最低%d", min))
                        return false
                    }
                } else {
                    if (amountInput().toInt() < min || amountInput().toInt() > max) {
                        showErrorMessage(String.format("单笔提款%d~%d元", min, max))
                        return false
                    }
                }
            }
        } else if (bank.isAliPay()) {
            // AliPay falls back to 100 to 15000 for unparsable bounds, and always has an upper
            // limit.
            GlobalCache.sharedInstance.rangeTwo?.let {
                val min = it.first.toIntOrNull() ?: 100
                val max = it.second.toIntOrNull() ?: 15000
                if (amountInput().toInt() < min || amountInput().toInt() > max) {
                    showErrorMessage(String.format("单笔提款%d~%d元", min, max))
                    return false
                }
            }
        } else {
            // For bank cards, either C2C method flag skips the range entirely. Otherwise rangeOne
            // applies, with a max of 0 or unparsable meaning no upper limit.
            if (currentC2cPair().first || currentC2cPair().second) {
                return true
            }
            GlobalCache.sharedInstance.rangeOne?.let {
                val min = it.first.toIntOrNull() ?: 100
                val max = it.second.toIntOrNull() ?: 0
                if (max == 0) {
                    if (amountInput().toInt() < min) {
                        showErrorMessage(String.format("单笔提款最低%d", min))
                        return false
                    }
                } else {
                    if (amountInput().toInt() < min || amountInput().toInt() > max) {
                        showErrorMessage(String.format("单笔提款%d~%d元", min, max))
                        return false
                    }
                }
            }
        }
        return true
    }

    /**
     * Converts the amount to USDT and subtracts the mode's fixed fee. Example: rate "7.2", amount
     * "720", mode 3 with usdtFee "1" gives 100 − 1 = 99. A zero rate, a zero amount or a fee above
     * the result gives 0.
     */
    private fun calculateExpectAmount(amountStr: String): Double {
        val rate: Double = exchangeRate.takeIf { it.isNotEmpty() }?.toDouble() ?: 0.0
        val amount: Double = amountStr.takeIf { it.isNotEmpty() }?.toDouble() ?: 0.0
        var expect = if (rate > 0 && amount > 0) amount / rate else 0.0
        if (currentBankModel().mode == 3) {
            with(NumberUtil.parseFloat(GlobalCache.sharedInstance.usdtFee)) {
                if (this > 0) expect -= this
            }
        }else if (currentBankModel().mode == 5){
            with(NumberUtil.parseFloat(GlobalCache.sharedInstance.upayFee)) {
                if (this > 0) expect -= this
            }
        }else if (currentBankModel().mode == 11){
            with(NumberUtil.parseFloat(GlobalCache.sharedInstance.ubitFee)) {
                if (this > 0) expect -= this
            }
        }
        return maxOf(0.0, expect)
    }

    /**
     * Computes the guarantee handling fee and the actual arrival for the amount. When the box is
     * unchecked the fee rate is 0, so the actual amount equals the input.
     */
    @SuppressLint("SetTextI18n")
    private fun updateFeeText(amountStr: String) {
        val fee = if (binding?.withdrawalInsuranceCb?.isChecked == true) guaranteeRate else 0f
        val amount = amountStr.toFloatOrNull() ?: 0f
        // The product is first formatted to one decimal with US symbols, so the parse below always
        // sees a dot, and then rounded up. Example: rate 0.02 and amount 1234 give 24.68, then
        // "24.7", then a fee of 25.0 and an actual amount of 1209.0.
        val roundedFee = DecimalFormat("0.0", DecimalFormatSymbols(Locale.US)).format(fee * amount)
        val formatHandleFee = kotlin.math.ceil(roundedFee.toFloat().toDouble()).toFloat()
        val formatExceptAmount = amount - formatHandleFee
        binding?.withdrawalGuaranteeActualAmountTv?.apply {
            val exceptAmount = formatExceptAmount.toString()
            GLogger.logDebugTag("handleFee", "手续费：$formatHandleFee, 实际到账：$exceptAmount")
            text = "实际到账：$exceptAmount"
            // The tag keeps both strings as (actual amount, fee), which showWithdrawalResult reads
            // when it passes guarantee amounts to the success page.
            tag = Pair(exceptAmount, formatHandleFee.toString())
        }
    }

    /**
     * Writes the server's checked state both to the box and to its tag. onPayTypeSelected restores
     * the box from that tag whenever the guarantee row is shown again.
     */
    internal fun updateCheckbox(checked: Boolean) {
        binding?.apply {
            withdrawalInsuranceCb?.apply {
                isChecked = checked
                tag = checked
            }
        }
    }

    internal fun updateGuaranteeEnabled(enabled: Boolean) {
        guaranteeEnabled = enabled
    }

    /**
     * Passes the exclusive C2C mode and its amount to the input view, which owns the method
     * selection later read by currentC2cPair.
     */
    internal fun updateEbc2cMode(enabled: Boolean, amountStr: String?) {
        binding!!.withdrawalWiv.setExclusiveC2cMode(enabled, amountStr)
    }

    /**
     * A zero rate is ignored entirely, leaving the stored rate and the text unchanged.
     * LinkMovementMethod is set so the tutorial span receives taps, and the rate is shown
     * multiplied by 100.
     */
    internal fun renderGuaranteeRate(rate: Float) {
        if (rate == 0f) return
        guaranteeRate = rate
        binding?.withdrawalBankGuaranteeRateTv?.apply {
            movementMethod = LinkMovementMethod.getInstance()
            text = SpanUtils()
                .append("支付 ${rate * 100}% 手续费")
                .setForegroundColor(getColorRes(R.color.color_52A46E))
                .append("，交易将受到保护，可生成真实网购订单凭证，作为收入支出证明。")
                .append("【查询凭证教程】").setBold()
                .setClickSpan(object : ClickableSpan() {
                    override fun onClick(widget: View) {
                        BrowserUtils.openByFlag(
                            this@apply.context,
                            false,
                            "${GlobalCache.getInstance().getApiDomain()}Ecommerce/moblie.jsp"
                        )
                    }
                }).create()
        }
    }

    /**
     * Shows the server message or a default, then requests a new validate code so the user can try
     * again.
     */
    internal fun onValidateCodeError(message: String?) {
        val error = message ?: getString(R.string.validate_code_error)
        showErrorMessage(error)
        withdrawalViewModel.getNewValidateCodeOne()
    }

    /**
     * Stores the type, then does nothing unless an SMS path left a pending amount. Type "2"
     * requests a validate code instead of opening a dialog, and every other type reopens the SMS
     * dialog for the pending amount.
     */
    internal fun showVerificationDialog(type: String) {
        this.verificationType = type
        val amount = pendingAmount ?: return
        when (type) {
            "1" -> {
                verifyPhoneDialog = VerifyWithdrawalPwdAndPhoneDialog.newInstance(false).apply {
                    setOnConfirm { smsCode, withdrawalPwd ->
                        withdrawalPwd?.let { doWithdrawal(amount, currentBankModel(), it, smsCode, false) }
                    }
                }
                verifyPhoneDialog?.show(childFragmentManager, "withdrawal_usdt_verify_phone")
            }
            "2" -> withdrawalViewModel.getNewValidateCodeOne()
            else -> {
                verifyPhoneDialog = VerifyWithdrawalPwdAndPhoneDialog.newInstance(false).apply {
                    setOnConfirm { smsCode, withdrawalPwd ->
                        withdrawalPwd?.let { doWithdrawal(amount, currentBankModel(), it, smsCode, false) }
                    }
                }
                verifyPhoneDialog?.show(childFragmentManager, "withdrawal_usdt_verify_phone")
            }
        }
    }

    /**
     * Opens the digital code dialog only while an amount is pending and a code was received. A
     * non-empty confirmed code goes to the view model for checking, and an empty or missing code
     * from the server shows an error toast.
     */
    internal fun showDigitalVerifyCodeDialog(validateCode: String?) {
        if (pendingAmount == null) return
        if (!validateCode.isNullOrEmpty()) {
            val dialog = DigitalVerifyCodeDialog()
            dialog.arguments = Bundle().apply {
                putString("type", "3")
            }
            dialog.setValidateCode(validateCode)
            dialog.setCallBack(object : DigitalVerifyCodeDialog.CallBack {
                override fun onCodeConfirmed(code: String?) {
                    if (!code.isNullOrEmpty()) {
                        withdrawalViewModel.verifyValidateCode(code)
                    }
                }
            })
            digitalCodeDialog = dialog
            dialog.show(childFragmentManager, "digital_verify_code")
            return
        }
        showErrorToast(R.string.validate_code_error)
    }

    /**
     * Replaces the digital code dialog with a fresh SMS dialog for the pending amount and drops
     * the reference so it is not dismissed twice.
     */
    internal fun resendVerifyDialog() {
        val amount = pendingAmount ?: return
        digitalCodeDialog?.dismissAllowingStateLoss()
        digitalCodeDialog = null
        verifyPhoneDialog = VerifyWithdrawalPwdAndPhoneDialog.newInstance(false).apply {
            setOnConfirm { smsCode, withdrawalPwd ->
                withdrawalPwd?.let { doWithdrawal(amount, currentBankModel(), it, smsCode, false) }
            }
        }
        verifyPhoneDialog?.show(childFragmentManager, "withdrawal_usdt_verify_phone")
    }

    /**
     * An empty string stands for no input, which submitWithdrawal and the fee paths treat as
     * missing.
     */
    private fun amountInput(): String {
        return binding!!.withdrawalWiv.inputWithdrawalBalance ?: ""
    }

    /**
     * Callers rely on a bank being selected. The commit click checks selectedBank for null before
     * any path reaches here.
     */
    private fun currentBankModel(): WithdrawalBankModel {
        val selectedBank: WithdrawalBankModel = binding!!.withdrawalWiv.selectedBank
        return selectedBank
    }

    /**
     * The pair is the input view's current method selection. checkWithdrawalLimit and doWithdrawal
     * read it, and the range check skips bank cards when either flag is true.
     */
    fun currentC2cPair(): Pair<Boolean, Boolean> {
        val pair: Pair<Boolean, Boolean> = binding!!.withdrawalWiv.methodSelection
        return pair
    }

    internal fun hideKeyboard() {
        KeyboardUtils.hideKeyboard(activity)
    }

    /**
     * True only for AliPay while the one-payment row is visible and its box is checked. A checked
     * box on a hidden row does not count.
     */
    private fun isAliPayGuaranteeChecked(): Boolean {
        return currentBankModel().isAliPay() &&
                binding?.withdrawalAlipayOnePaymentRl?.visibility == View.VISIBLE &&
                binding?.withdrawalAlipayOnePaymentCb?.isChecked == true
    }

    private var rightFunctionTv: TextView? = null
    private var rightTwoFunctionTv: TextView? = null
    private var titleTv: TextView? = null
    /**
     * Default CGPay minimum, overwritten by checkWithdrawalLimit whenever walletMin parses.
     */
    private var cgMinAmount: Int = 200

    /**
     * 安全提款顶部底图：URL 为空时隐藏。
     */
    internal fun renderAntiFraudBanner(url: String?) {
        // No binding means the view is gone, so nothing loads. A blank URL hides the banner.
        val imageView = binding?.antiFraudBanner ?: return
        if (url.isNullOrBlank()) {
            imageView.visibility = View.GONE
            return
        }
        // Loads at original size, then fits the height to the parent's width with the image's
        // aspect ratio. Example: a 750×300 image in a 1080-wide parent gets a height of 432. Both
        // callbacks return false, so Glide still handles the result itself.
        Glide.with(this)
            .load(url)
            .override(Target.SIZE_ORIGINAL)
            .listener(object : RequestListener<Drawable> {
                override fun onLoadFailed(
                    e: GlideException?, model: Any?,
                    target: Target<Drawable>, isFirstResource: Boolean,
                ): Boolean {
                    imageView.visibility = View.GONE
                    return false
                }

                override fun onResourceReady(
                    resource: Drawable, model: Any,
                    target: Target<Drawable>?, dataSource: DataSource,
                    isFirstResource: Boolean,
                ): Boolean {
                    imageView.visibility = View.VISIBLE
                    val bw = resource.intrinsicWidth
                    val bh = resource.intrinsicHeight
                    // A zero or negative intrinsic width cannot give a ratio, so the banner keeps
                    // its layout height.
                    if (bw <= 0) return false
                    (imageView.parent as? ViewGroup)?.let { parent ->
                        val h = (parent.width * (bh.toFloat() / bw)).roundToInt()
                        imageView.layoutParams = imageView.layoutParams.apply {
                            height = h
                        }
                    }
                    return false
                }
            })
            .into(imageView)
    }

    companion object

}
