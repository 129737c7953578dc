/*
 * Runs the deposit screen for one group of payment methods. It shows the chosen method, loads its
 * channels and quick amounts, works out the credited amount as the user types or taps an amount,
 * and gates and submits the deposit order. Data enters from the fragment arguments into
 * currentData, then goes through renderSecondLevel and the view model queries. Results come back
 * as RmbEffect values, which handleEffect routes to the rendering methods. Submission runs
 * submitOrder, can make an anti-fraud popup round trip, then runs confirmSubmit and onCreateOrder,
 * and ends in navigateToOrder; guaranteeRate, selectedGift, orderType and antiFraudPending are
 * shared by these paths.
 */
package com.welvarix.php.yahu.ui.module.usercenter.deposit.rmb

import android.annotation.SuppressLint
import com.welvarix.php.yahu.utils.BrowserUtils
import android.app.Activity
import android.graphics.Color
import android.graphics.drawable.Drawable
import android.os.Bundle
import android.os.CountDownTimer
import android.text.Html
import android.text.InputFilter
import android.text.Spannable
import android.text.SpannableString
import android.text.TextUtils
import android.text.TextWatcher
import android.text.method.LinkMovementMethod
import android.text.style.ClickableSpan
import android.text.style.ForegroundColorSpan
import android.util.Log
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.activity.result.contract.ActivityResultContracts
import androidx.core.content.ContextCompat
import androidx.core.view.isVisible
import androidx.core.widget.addTextChangedListener
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.viewModels
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import androidx.recyclerview.widget.GridLayoutManager
import com.norvonor.runtime.extension.android.appendText
import com.norvonor.runtime.utils.throttleClick
import com.blankj.utilcode.util.SpanUtils
import com.blankj.utilcode.util.ToastUtils
import com.bumptech.glide.Glide
import com.bumptech.glide.load.DataSource
import com.bumptech.glide.load.engine.GlideException
import com.bumptech.glide.request.RequestListener
import com.bumptech.glide.request.target.Target
import com.drake.spannable.addSpan
import com.drake.spannable.span.ColorSpan
import com.welvarix.php.yahu.data.source.entity.deposit.BankCode
import com.welvarix.php.yahu.data.source.entity.deposit.CurrencyPayUrlResponse
import com.welvarix.php.yahu.data.source.entity.deposit.DepositDiscountListResponse
import com.welvarix.php.yahu.data.source.entity.deposit.GiftAmount
import com.welvarix.php.yahu.data.source.utils.net.GlobalCache
import com.welvarix.php.yahu.ui.base.CommonTipDialog
import com.welvarix.php.yahu.ui.common.antifraud.AntiFraudCaseDialog
import com.welvarix.php.yahu.ui.common.antifraud.AntiFraudPopupState
import com.welvarix.php.yahu.ui.common.antifraud.AntiFraudViewModel
import com.welvarix.php.yahu.ui.module.usercenter.deposit.DepositViewModel
import com.welvarix.php.yahu.ui.module.usercenter.deposit.choose.ChooseDepositContract
import com.welvarix.php.yahu.ui.module.usercenter.deposit.model.DepositListModel
import com.welvarix.php.yahu.ui.module.usercenter.deposit.model.SecondLevel
import com.welvarix.php.yahu.ui.module.usercenter.deposit.rmb.dialog.GiftAmountSelectDialog
import com.welvarix.php.yahu.ui.module.usercenter.dialog.DigitalVerifyCodeDialog
import com.welvarix.php.yahu.ui.module.usercenter.personalwallet.deposit.dialog.SwitchChannelSelectionDialog
import com.welvarix.php.yahu.ui.module.usercenter.personalwallet.deposit.model.DepositChannelModel
import com.welvarix.php.yahu.ui.module.usercenter.register.international.dialog.CountryCodeSelectDialog
import com.welvarix.php.yahu.ui.mvvm.collectUiEvents
import com.welvarix.php.yahu.ui.utils.CaptchaListenerAdapter
import com.welvarix.php.yahu.ui.utils.StringUtil
import com.welvarix.php.yahu.ui.utils.TimingUtil
import com.welvarix.php.yahu.ui.utils.UiUtils
import com.welvarix.php.yahu.ui.utils.buildColumnTagSpans
import com.welvarix.php.yahu.ui.utils.formatAmount
import com.welvarix.php.yahu.ui.utils.getColorRes
import com.welvarix.php.yahu.ui.utils.loadImage
import com.welvarix.yahu.R
import com.welvarix.yahu.databinding.FragmentRmbBinding
import com.netease.nis.captcha.CaptchaListener
import dagger.hilt.android.AndroidEntryPoint
import kotlinx.coroutines.launch
import timber.log.Timber
import java.math.BigDecimal
import java.math.RoundingMode

/**
 * Hilt injects it through the generated base class. The binding is nullable and is released with
 * the view. Methods that use binding!! must only run while the view exists; the others return
 * early when it is null.
 */
@Suppress("DEPRECATION", "UNCHECKED_CAST")
@AndroidEntryPoint
class RmbFragment : Hilt_RmbFragment<FragmentRmbBinding>() {
    /**
     * Scoped to this fragment, so its state goes away with it; the two view models below are
     * activity scoped and shared with other screens of the same activity.
     */
    internal val rmbViewModel by viewModels<RmbViewModel>()
    internal val antiFraudViewModel by activityViewModels<AntiFraudViewModel>()
    internal val depositViewModel by activityViewModels<DepositViewModel>()
    /**
     * The method being shown, set in setupRecyclerView and selectSecondLevel. Reading it before
     * either has assigned it throws, which is why updateSubmitState checks isInitialized first.
     */
    internal lateinit var currentData: SecondLevel
    /**
     * Set once a method whose columnTag contains "2" is rendered; submitOrder then shows the free
     * channel dialog instead of the plain confirm tip.
     */
    private var hasPayWay = false
    /**
     * Fraction of the deposit deducted as a fee when the insurance box is checked: 0.002 takes 2
     * from 1000. Zero means no deduction.
     */
    private var guaranteeRate: Float = 0f
    private var discountAdapter: DiscountAmountAdapter? = null
    /**
     * maxRatio from the discount response scaled to a percent, so 0.05 becomes 5.0; it is passed
     * to the chooser screen as text.
     */
    private var maxRatePercent: Float = 0f
    /**
     * Method groups from the arguments. Only the first group is searched for the starting method,
     * but the whole list goes to the chooser.
     */
    var depositList: ArrayList<DepositListModel>? = null
    /**
     * The chooser result is not applied here. It is forwarded to the shared DepositViewModel, and
     * cancelled or unparsable results are ignored.
     */
    private val chooseLauncher =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result ->
            if (result.resultCode == Activity.RESULT_OK) {
                val selection = ChooseDepositContract.parseResult(result.data)
                selection?.let {
                    depositViewModel.selectRmbMethod(it.secondLevel, it.position)
                }
            }
        }

    /**
     * Position of the current method, sent to the chooser as its preselection and updated by
     * selectSecondLevel; it starts at 1.
     */
    private var channelIndex = 1
    /**
     * Set by the BankCodeFlag effect. renderSecondLevel shows the bank list only when it equals
     * "1", so it has effect only if it arrives before a render.
     */
    private var bankCodeFlag: String? = null
    /**
     * Only one timer runs: every start cancels the previous one, so at most one refresh cycle is
     * active.
     */
    private var countdownTimer: CountDownTimer? = null
    /**
     * Kept so renderChannelDetails can remove the old amount listener before it adds a new one.
     */
    private var amountWatcher: TextWatcher? = null
    /**
     * Comma separated amounts from the selected channel, used as quick amounts when no back-gift
     * list applies.
     */
    private var recommendAmount: String = ""
    /**
     * Sent with SMS and real-name requests; countryCodeOrNull sends an empty value as null.
     */
    var countryCode: String = "+86"
    /**
     * Filled by the ShowChannelList effect; showChannelSwitch does nothing until it is set.
     */
    private var channelModels: List<DepositChannelModel>? = null
    private var selectedChannel: DepositChannelModel? = null
    /**
     * Amount string of the last tapped quick amount. updateAmountInfo and isGiftAmountSelected
     * treat the entry as a gift choice only while the field text equals it.
     */
    var selectedGift: String? = null
    /**
     * Decides orderType in onCreateOrder: true sends 2 and false sends 1.
     */
    private var giftSelected = false
    /**
     * Raised by the amount listener while it replaces an over-limit value, so that the replacement
     * text is not checked again.
     */
    internal var amountOverLimit = false
    private var giftAmountValue = 0
    private var amountFilled = false
    private var verifyCodeDialog: DigitalVerifyCodeDialog? = null
    /**
     * Starts as a placeholder literal. renderSecondLevel and updateSubmitButton treat any name
     * containing it as not yet known and ask for a real name.
     */
    private var ownerName: String? = "未知姓名"
    private var verificationType: String? = null

    companion object {
        /**
         * The list is copied into an ArrayList because putSerializable needs a Serializable value
         * and setupRecyclerView casts it back to ArrayList.
         */
        fun newInstance(rmbList: List<DepositListModel>): RmbFragment =
            RmbFragment().apply {
                arguments = Bundle().apply {
                    putSerializable("arg_rmb_list", ArrayList(rmbList))
                }
            }
    }

    override fun createViewBinding(
        inflater: LayoutInflater,
        parent: ViewGroup?,
    ): FragmentRmbBinding {
        // Inflated without attaching, because the fragment host adds the root view itself.
        val binding = FragmentRmbBinding.inflate(inflater, parent, false)
        binding.root.requestLayout()
        return binding
    }

    override fun observeViewModel() {
        collectUiEvents(rmbViewModel)
        // Collection is tied to the view lifecycle. It starts at STARTED, is cancelled on stop and
        // restarts on the next start, so no update is pushed into a stopped view.
        viewLifecycleOwner.lifecycleScope.launch {
            viewLifecycleOwner.repeatOnLifecycle(Lifecycle.State.STARTED) {
                observeViewModel(this@RmbFragment)
            }
        }
    }

    override fun setupRecyclerView(savedInstanceState: Bundle?) {
        super.setupRecyclerView(savedInstanceState)
        // A missing or wrongly typed argument gives null, and the early return below then skips
        // all setup.
        depositList = arguments?.getSerializable("arg_rmb_list") as? ArrayList<DepositListModel>
        // The starting method is the first entry flagged "Y" in the first group. Without one the
        // function returns, currentData stays unset and no listeners or queries are set up.
        currentData = depositList?.firstOrNull()?.secondLevelList?.find { it.flag == "Y" }
            ?: return
        // Restores the pending anti-fraud gate saved in onSaveInstanceState, so a popup answered
        // after recreation can still resume the order.
        antiFraudPending = savedInstanceState?.getBoolean("deposit_rmb") ?: false
        // The case dialog reports through the parent manager. Only results for this owner,
        // arriving while a check is pending, continue the submission.
        parentFragmentManager.setFragmentResultListener(
            "anti_fraud_case_result",
            viewLifecycleOwner,
        ) { _, result ->
            if (result.getString("owner") == "deposit_rmb" && antiFraudPending) {
                validateAndUpdateAfterPopup()
            }
        }
        // Order matters: listeners first, then the channel and user queries, then the first
        // render, which starts the method's own detail query.
        setupListeners()
        rmbViewModel.querySwitchChannelDetails(currentData.subType)
        rmbViewModel.getUserInfo()
        renderSecondLevel(currentData)

        // Four-column grid for the quick amounts; showGiftAmounts attaches its adapter later.
        binding!!.rvQuickAmount.layoutManager = GridLayoutManager(activity, 4)
        UiUtils.addGridSpacing(binding!!.rvQuickAmount, 4, 10, 10, false)

        antiFraudViewModel.loadBanner("3")
        antiFraudViewModel.prefetchPopupImages("1")
    }

    override fun onSaveInstanceState(outState: Bundle) {
        // Saved under the same key that setupRecyclerView reads back.
        outState.putBoolean("deposit_rmb", antiFraudPending)
        super.onSaveInstanceState(outState)
    }

    // ======================== MVI ========================

    internal fun handleEffect(effect: RmbEffect) {
        // Maps each effect to one UI method. Order failure and top-up menu failure both only
        // re-evaluate the submit button, which is re-enabled if the amount is valid.
        when (effect) {
            is RmbEffect.BankCodeFlag -> setBankCodeFlag(effect.value)
            RmbEffect.BindSuccess -> onBindSuccess()
            is RmbEffect.BindSuccessWithName -> onBindSuccessWithName(effect.name)
            is RmbEffect.ShowChannelList -> setChannelList(effect.channels)
            is RmbEffect.ShowChannelDetails -> renderChannelDetails(effect.model, effect.channelPosition)
            is RmbEffect.ShowPayWayStatus -> showPayWayStatus(effect.payFee)
            RmbEffect.ShowFreePayWayStatus -> showFreeChannelStatus()
            is RmbEffect.ShowRecommendAmount -> showRecommendAmounts(effect.amounts, effect.giftAmounts, effect.data)
            is RmbEffect.NavigateToOrder -> navigateToOrder(effect.response)
            RmbEffect.CreateOrderFailed -> onCreateOrderFailed()
            RmbEffect.EnablePayerNameEdit -> setPayerNameEditable(true)
            is RmbEffect.ShowBankList -> showBankList(effect.banks)
            is RmbEffect.ShowBankOwnerName -> setBankOwnerName(effect.name)
            RmbEffect.VerificationCodeSent -> onVerificationCodeSent()
            is RmbEffect.ShowGiftAmountSelect -> showGiftAmountSelect(effect.giftAmount, effect.subWay)
            RmbEffect.ShowC2COrder -> showC2COrder()
            is RmbEffect.VerificationTypeQueried -> handleVerificationType(effect.type)
            is RmbEffect.ShowDigitalVerifyCode -> showDigitalVerifyCode(effect.code.orEmpty())
            is RmbEffect.OpenTopUpMenu -> openOnlineService(effect.openType, effect.url)
            RmbEffect.GetTopUpMenuFailed -> onCreateOrderFailed()
        }
    }

    // ======================== 状态渲染 ========================

    private fun showRealNameLayout() {
        // Asks for the real name before any deposit. The amount area and confirm button are
        // hidden, and the name field is limited to 15 characters.
        binding!!.apply {
            clNamePhone.isVisible = true
            clRealName.isVisible = true
            btnBindNamePhone.isVisible = true
            llDeposit01.isVisible = false
            tvKindTips.isVisible = false
            btnConfirm.isVisible = false
            clPayerNameInfo.isVisible = false
            etName.filters = arrayOf(InputFilter.LengthFilter(15))
        }
    }

    /**
     * Same as the real-name layout but for a missing phone; the name section's visibility is left
     * as it was.
     */
    private fun showPhoneLayout() {
        binding!!.run {
            clNamePhone.isVisible = true
            clPhone.isVisible = true
            btnBindNamePhone.isVisible = true
            llDeposit01.isVisible = false
            tvKindTips.isVisible = false
            btnConfirm.isVisible = false
            clPayerNameInfo.isVisible = false
        }
    }

    /**
     * Leaves clRealName, clPhone and payer info visibility untouched; only the shared frame and
     * the deposit area switch.
     */
    private fun showNormalLayout() {
        binding!!.run {
            btnBindNamePhone.isVisible = false
            clNamePhone.isVisible = false
            llDeposit01.isVisible = true
            tvKindTips.isVisible = true
            btnConfirm.isVisible = true
        }
    }

    /**
     * Ratio of the last gift choice as a double; empty or unparsable text becomes 0.
     */
    private var ratio: Double? = null

    /**
     * 1 for plain or recommended amounts, 2 for back-gift amounts; onCreateOrder overwrites it
     * from giftSelected before sending.
     */
    internal var orderType = 1

    /**
     * Returns the gift entry only while the trimmed field still equals the tapped amount and that
     * entry's gift is above 0. Tapping 1000 with gift 50 and then typing 1001 gives null.
     */
    fun findSelectedGiftAmount(): GiftAmount? {
        val giftText = UiUtils.getTrimmedText(binding?.depositAmountEt) ?: ""
        return if (giftText.isNotEmpty() && giftText == selectedGift) {
            discountAdapter?.data?.find {
                it.amount == selectedGift && (it.giftAmount.toDoubleOrNull() ?: 0.0) > 0.0
            }
        } else null
    }

    @SuppressLint("SetTextI18n", "DefaultLocale")
    fun updatePriceDisplay(
        totalPrice: Double,
        voucherPrice: Double = 0.0,
        extraPrice: Double = 0.0,
    ) {
        // Two decimals, so 1048.0 is shown as 1048.00.
        val priceStr = String.format("%.2f", totalPrice)
        val baseSpan = "实际到账: ".addSpan("¥${priceStr}元", ColorSpan(getColorRes(R.color.common_yellow)))

        // Gift rate in percent, shown only when both deposit and gift are positive: 1000 and 50
        // give 5.0, which formatPercent renders as 5%.
        val rate = if (voucherPrice > 0 && extraPrice > 0) (extraPrice / voucherPrice) * 100 else 0.0
        val finalSpan = if (rate > 0) baseSpan.appendText("（赠${formatPercent(rate)}）") else baseSpan

        binding?.tvActualAmount?.text = finalSpan
    }

    @SuppressLint("SetTextI18n", "NotifyDataSetChanged")
    fun showRecommendAmounts(
        amounts: List<GiftAmount>,
        giftAmounts: List<GiftAmount>,
        data: DepositDiscountListResponse,
    ) {
        val recommendAmountList = arrayListOf<GiftAmount>()
        val payWay = currentData.subType
        // For example, maxRatio 0.05 gives 5.0.
        maxRatePercent = data.maxRatio * 100

        // Null when the method has no columnTag; the == true check below treats that as no tag.
        val hasFlag13 = currentData.columnTag?.split(",")?.contains("13")
        binding!!.apply {
            // The tag label appears only for subtypes 63 and 55 whose tags include "13"; otherwise
            // it is emptied and hidden.
            val isHeFeath = listOf("63", "55").contains(getSubType()) && hasFlag13 == true
            tvTagZeng.apply {
                text = if (isHeFeath) "超高反赠" else ""
                isVisible = isHeFeath
            }
        }

        // The copies record where each entry came from: isRecommendAmount is true for activity
        // amounts and false for back-gift ones. Later this picks orderType 1 or 2.
        val activityAmounts = amounts.map { it.copy(isRecommendAmount = true) }
        val backAmounts = giftAmounts.map { it.copy(isRecommendAmount = false) }

        // For 55 and 63 with back-gift amounts, back-gift entries come first and activity entries
        // fill the list up to 16. With 10 back-gift and 9 activity entries, the list holds the 10
        // plus the first 6; with 20 back-gift entries, it holds only their first 16.
        if (payWay in listOf("55", "63") && giftAmounts.isNotEmpty()) {
            val maxSize = 16
            recommendAmountList.addAll(
                if (backAmounts.size >= maxSize) backAmounts.subList(0, maxSize)
                else {
                    backAmounts + if (activityAmounts.size > maxSize - backAmounts.size) {
                        activityAmounts.subList(0, maxSize - backAmounts.size)
                    } else activityAmounts
                }
            )
        } else {
            // Otherwise recommendAmount is split by commas and each part gets a zero gift, so
            // "100,200" gives two entries and an empty string gives one empty entry.
            recommendAmountList.addAll(
                recommendAmount.split(",").map {
                    GiftAmount(true, false, it, "0", "", "")
                }
            )
        }

        showGiftAmounts(recommendAmountList)
    }

    fun showPayWayStatus(payFee: Float?) {
        // A rate already set by renderGuaranteeRate is kept; only an unset rate falls back to
        // 0.002. The status text shows the free use as spent.
        if (guaranteeRate == 0f) guaranteeRate = 0.002f
        binding!!.apply {
            tvChannelTimes.isVisible = true
            llGuaranteeFee.isVisible = true
            val rateText = "渠道免费次数:".addSpan("当日(0/1)", ColorSpan("#EE504C"))
            tvChannelTimes.text = rateText
        }
    }

    fun showFreeChannelStatus() {
        // A zero rate means later amount calculations deduct no fee for this channel.
        guaranteeRate = 0f
        binding!!.run {
            tvChannelTimes.isVisible = true
            llGuaranteeFee.isVisible = false
            val rateText = "渠道免费次数:".addSpan("当日(1/1)", ColorSpan("#429F61"))
            tvChannelTimes.text = rateText
        }
    }

    fun renderGuaranteeRate(guaranteeRate: Float) {
        // Zero is ignored, so the previous rate and text stay.
        if (guaranteeRate == 0f) return
        this.guaranteeRate = guaranteeRate
        binding?.withdrawalBankGuaranteeRateTv?.apply {
            // LinkMovementMethod lets the clickable span receive taps; the click only clears the
            // highlight color so that no tint remains.
            movementMethod = LinkMovementMethod.getInstance()
            text = SpanUtils()
                .append("支付 ${guaranteeRate * 100}% 手续费，交易将受到保护，可生成真实网购订单凭证，作为合法支出证明。")
                .setForegroundColor(getColorRes(R.color.color_52A46E))
                .append("【查询凭证教程】").setUnderline()
                .setClickSpan(object : ClickableSpan() {
                    override fun onClick(widget: View) {
                        highlightColor = Color.TRANSPARENT
                    }
                })
                .create()
        }
    }

    @SuppressLint("SetTextI18n")
    fun renderSecondLevel(data: SecondLevel) {
        // Reads the cached user. With no user, both the name check and the phone check treat the
        // values as missing.
        val userInfo = GlobalCache.instance.userInfo
        val alipayname = userInfo?.accountName
        binding!!.apply {
            tvTag2.text = data.title
            ivLogo.loadImage(data.selectedImageUrl)
            tvDepositAmountTag.text = data.name
            val columnTags = data.columnTag?.split(",") ?: emptyList()
            // True when the owner name still holds the placeholder and the cached account name is
            // empty. It selects the real-name layout, which takes priority over the phone layout.
            val isPayNameValid = ownerName?.contains("未知姓名") == true && alipayname.isNullOrEmpty()
            // A phone is required only when the tags include "11" and the cached phone is empty.
            val isValidPhone = columnTags.contains("11") && userInfo?.phone.isNullOrEmpty()
            clPhone.isVisible = isValidPhone

            when {
                isPayNameValid -> showRealNameLayout()
                isValidPhone -> showPhoneLayout()
                else -> showNormalLayout()
            }

            tvTagRate.run {
                if (data.successRate != null) {
                    text = "成功率${data.successRate}%"
                    isVisible = true
                } else isVisible = false
            }
            tvTagIcon.run {
                if (data.columnTag != null) {
                    text = buildColumnTagSpans(data.columnTag)
                    isVisible = true
                } else isVisible = false
            }

            // Resets insurance, guarantee info, the amount and the credited text on every render,
            // so values from the previous method do not carry over.
            withdrawalInsuranceCb.isChecked = false
            tlGuaranteeInfo.isVisible = false
            depositAmountEt.setText("")
            tvActualAmount.text = "实际到账:"
            if (data.remark != null) {
                tvKindTips.run {
                    text = Html.fromHtml(data.remark, Html.FROM_HTML_MODE_LEGACY)
                    setLineSpacing(4f, 1f)
                    // Posted so it runs after the new HTML text is laid out. The height is reset
                    // to wrap content and the root is asked to lay out again to fit the text.
                    post {
                        val params = layoutParams
                        params.height = ViewGroup.LayoutParams.WRAP_CONTENT
                        layoutParams = params
                        invalidate()
                        this@RmbFragment.binding?.root?.requestLayout()
                    }
                }
            } else tvKindTips.text = ""

            // Lets links inside the HTML remark be tapped.
            tvKindTips.movementMethod = LinkMovementMethod.getInstance()
            tvKindTips.setLinkTextColor(ContextCompat.getColor(requireContext(), R.color.color_c8a96f))

            // Tags are handled in order and later ones win. With "2,5", tag "2" shows the payer
            // info and "5" hides it again; with "5,2" it stays shown. Any tag other than "2" and
            // "9" also unchecks insurance and hides the channel count.
            for (item in columnTags) {
                when (item) {
                    "2" -> {
                        hasPayWay = true
                        rmbViewModel.getPayWayStatus(currentData.subType)
                        clPayerNameInfo.isVisible = !isPayNameValid && !isValidPhone
                        tvPayerName.text = ownerName
                    }
                    "9" -> {
                        renderGuaranteeRate(0.002f)
                        tlGuaranteeInfo.isVisible = true
                        // Toggling insurance recomputes the credited amount with or without the
                        // fee.
                        withdrawalInsuranceCb.setOnCheckedChangeListener { _, _ -> updateAmountInfo() }
                    }
                    else -> {
                        clPayerNameInfo.isVisible = false
                        withdrawalInsuranceCb.isChecked = false
                        tvChannelTimes.isVisible = false
                    }
                }
            }

            // Subtype 63 shows payer info whatever its tags are, unless a name or phone layout is
            // showing.
            if (data.subType == "63") {
                clPayerNameInfo.isVisible = !isPayNameValid && !isValidPhone
            }

            // These subtypes refresh their channel details every 20 seconds; all others stop any
            // running timer.
            if (data.subType in listOf("63", "55")) {
                startCountdown(20_000)
                tvCountDown.isVisible = true
                llCountdown.isVisible = true
            } else {
                llCountdown.isVisible = false
                tvCountDown.isVisible = false
                countdownTimer?.cancel()
            }

            // These subtypes take a payer name, prefilled from ownerName, which submitOrder then
            // checks.
            if (data.subType in listOf("27", "31", "52", "55")) {
                rmbViewModel.getWhiteName()
                clPayer.isVisible = true
                etPayerName.setText(ownerName)
            } else clPayer.isVisible = false

            // A bank choice is shown only for 52 and 55 with flag "1"; the banks are requested
            // here and arrive through ShowBankList.
            if (data.subType in listOf("52", "55") && bankCodeFlag == "1") {
                rmbViewModel.getDepositAllBank(currentData.subType)
                clBank.isVisible = true
            } else clBank.isVisible = false

            // Subtype 26 has no amount entry. Its submit goes through the top-up menu, and
            // setSubmitEnabled keeps the button on.
            if (data.subType == "26") {
                tvPayWay26Tag.isVisible = true
                clSumEdit.isVisible = false
                tvActualAmount.isVisible = false
                rvQuickAmount.isVisible = false
                llAmountTips.isVisible = false
            } else {
                tvPayWay26Tag.isVisible = false
                clSumEdit.isVisible = true
                tvActualAmount.isVisible = true
                rvQuickAmount.isVisible = true
                llAmountTips.isVisible = true
            }
            // The channel details come back later as ShowChannelDetails, which calls
            // renderChannelDetails.
            rmbViewModel.queryMethodChannelDetails(data.subType)
            root.requestLayout()
        }
    }

    private fun setChannelList(list: List<DepositChannelModel>) { channelModels = list }

    @SuppressLint("SetTextI18n")
    fun renderChannelDetails(model: DepositChannelModel?, channelPosition: Int) {
        // A null model leaves the previous channel and listener in place.
        model ?: return
        selectedChannel = model
        recommendAmount = model.recommendAmount ?: ""
        binding!!.apply {
            // The channel number is shown from 1, so position 0 is displayed as channel 1.
            tvChannelTag.text = "通道 ${channelPosition + 1} 成功率${StringUtil.formatRate(model.successRate)}%"
            val amountDesc = formatAmountRange(model)
            depositAmountEt.run {
                hint = amountDesc
                setText("")
                // Removes any input filters left from an earlier layout.
                filters = arrayOf()
            }
            // The previous listener is removed first, so only the one for the latest channel runs.
            // amountOverLimit makes it skip the change caused by the posted setText(maxPay); the
            // flag is cleared only after that text is in place.
            amountWatcher?.let { depositAmountEt.removeTextChangedListener(it) }
            amountWatcher = depositAmountEt.addTextChangedListener(onTextChanged = { text, _, _, _ ->
                if (amountOverLimit) return@addTextChangedListener
                val ch = selectedChannel ?: return@addTextChangedListener
                if (text.isNullOrEmpty()) {
                    // Empty input resets the gift state and disables submit. The range hint stays
                    // hidden because there is no input.
                    clearGiftSelection()
                    orderType = 1
                    updateAmountInfo()
                    setSubmitEnabled(false, amountDesc)
                    return@addTextChangedListener
                }
                val amount = text.toString().toFloatOrNull() ?: 0f
                if (amount > ch.maxPay) {
                    // Above the channel maximum, such as 6000 against 5000, the text is replaced
                    // with the maximum on the next frame and submit is enabled for that value.
                    amountOverLimit = true
                    val maxPay = ch.maxPay.toString()
                    depositAmountEt.post {
                        depositAmountEt.setText(maxPay)
                        depositAmountEt.setSelection(maxPay.length)
                        amountOverLimit = false
                        setSubmitEnabled(true, amountDesc)
                    }
                    return@addTextChangedListener
                }
                val valid = amount <= ch.maxPay && ch.minPay <= amount
                clearGiftSelection()
                orderType = 1
                updateAmountInfo()
                setSubmitEnabled(valid, amountDesc)
            })
            // When isAgent holds, the C2C methods for this subtype are requested as well.
            if (isAgent()) rmbViewModel.getYbC2cMethods(currentData.subType)
        }
    }

    // ======================== 金额操作 ========================

    @SuppressLint("SetTextI18n", "NotifyDataSetChanged", "DefaultLocale")
    fun showGiftAmounts(giftAmounts: List<GiftAmount>) {
        // A new list makes an amount taken from the old one stale, so the field is cleared when a
        // gift amount is entered and a back-gift rate has been recorded.
        if (!ratioPercent.isNullOrEmpty() && isGiftAmountSelected()) setAmountText("")

        // Every new list starts unselected. An existing adapter is reused and its old selection
        // cleared.
        giftAmounts.forEach { it.isSelect = false }
        discountAdapter?.let {
            it.setNewInstance(giftAmounts.toMutableList())
            it.clearSelection()
        } ?: run {
            discountAdapter = DiscountAmountAdapter(giftAmounts)
            binding?.rvQuickAmount?.adapter = discountAdapter
        }
        // Registered again on each call, so taps index the list just shown and not an earlier one.
        discountAdapter!!.setOnItemClickListener { _, _, position ->
            handleGiftAmountClick(position, giftAmounts)
        }
    }

    private fun handleGiftAmountClick(position: Int, list: List<GiftAmount>) {
        val item = list[position]
        // selectedGift is set before the text, so the amount listener's recompute already treats
        // the entry as a gift. The selection flags are set afterwards because that listener clears
        // them.
        selectedGift = item.amount
        setAmountText(item.amount)

        val depositAmount = item.amount.toDoubleOrNull() ?: 0.0
        list.forEachIndexed { index, gift -> gift.isSelect = index == position }
        // An empty or unparsable ratio counts as 0, which sends the tap down the no-gift path.
        ratio = if (item.ratio.isEmpty()) 0.0 else try { item.ratio.toDouble() } catch (e: NumberFormatException) { 0.0 }
        val giftPrice = item.giftAmount.toDoubleOrNull() ?: 0.0

        // Recommended entries keep orderType 1 and back-gift entries set 2, but both credit the
        // same amount: deposit plus gift minus the fee. 1000 with gift 50 and insurance at 0.002
        // gives 1048; without a gift, the same deposit gives 998.
        if (item.isRecommendAmount) {
            orderType = 1
            if ((ratio ?: 0.0) > 0 && giftPrice > 0) {
                val finalAmount = if (binding!!.withdrawalInsuranceCb.isChecked)
                    depositAmount + giftPrice - guaranteeRate * depositAmount
                else depositAmount + giftPrice
                giftAmountValue = finalAmount.toInt()
                updatePriceDisplay(finalAmount, depositAmount, giftPrice)
            } else {
                val finalAmount = if (binding!!.withdrawalInsuranceCb.isChecked)
                    depositAmount * (1 - guaranteeRate)
                else depositAmount
                giftAmountValue = finalAmount.toInt()
                updatePriceDisplay(finalAmount)
            }
        } else {
            orderType = 2
            // The rate is kept as a percent with one decimal: "0.0555" becomes 5.55 and rounds
            // half up to "5.6", and a blank ratio becomes "0.0".
            ratioPercent = (item.ratio.toBigDecimalOrNull() ?: BigDecimal.ZERO)
                .multiply(BigDecimal(100))
                .setScale(1, RoundingMode.HALF_UP)
                .toPlainString()
            // Elvis binds tighter than &&. This reads as: ratio above 0, or false when the ratio
            // does not parse; and gift above 0.
            if (item.ratio.toFloatOrNull()?.let { it > 0 } ?: false && giftPrice > 0) {
                val finalAmount = if (binding!!.withdrawalInsuranceCb.isChecked)
                    depositAmount + giftPrice - guaranteeRate * depositAmount
                else depositAmount + giftPrice
                giftAmountValue = finalAmount.toInt()
                updatePriceDisplay(finalAmount, depositAmount, giftPrice)
            } else {
                val finalAmount = if (binding!!.withdrawalInsuranceCb.isChecked)
                    depositAmount * (1 - guaranteeRate)
                else depositAmount
                giftAmountValue = finalAmount.toInt()
                updatePriceDisplay(finalAmount)
            }
        }
        // Redraws the grid so that only the tapped entry shows as selected.
        discountAdapter?.notifyDataSetChanged()
    }

    private var ratioPercent: String? = null

    /**
     * Rounds to two decimals, half up, and drops trailing zeros: 5.0 gives "5%" and 2.5 gives
     * "2.5%".
     */
    fun formatPercent(percent: Double): String {
        return BigDecimal(percent)
            .setScale(2, RoundingMode.HALF_UP)
            .stripTrailingZeros()
            .toPlainString() + "%"
    }

    @SuppressLint("DefaultLocale", "SetTextI18n")
    fun updateAmountInfo() {
        val binding = binding!!
        val amountText = binding.depositAmountEt.text.toString().trim()
        // Empty text, "0" or anything below 1 shows zero; "0.5" truncates to 0 and stops at the
        // next check.
        if (amountText.isEmpty() || amountText == "0") {
            updatePriceDisplay(0.0); return
        }
        val inputAmount = amountText.toDoubleOrNull() ?: 0.0

        if (inputAmount.toInt() <= 0) {
            updatePriceDisplay(0.0); return
        }
        // The gift calculation applies only while the text still equals the tapped amount and that
        // amount is in the current list. Otherwise the plain amount less any fee is shown, so 500
        // with insurance at 0.002 gives 499.
        when (val selected = selectedGift) {
            null -> {
                val finalAmount = if (binding.withdrawalInsuranceCb.isChecked)
                    inputAmount - guaranteeRate * inputAmount else inputAmount
                updatePriceDisplay(finalAmount)
            }
            else -> {
                if (amountText != selected) {
                    val finalAmount = if (binding.withdrawalInsuranceCb.isChecked)
                        inputAmount - guaranteeRate * inputAmount else inputAmount
                    updatePriceDisplay(finalAmount); return
                }
                val selectedItem = discountAdapter?.data?.find { it.amount == selected }
                    ?: run {
                        val finalAmount = if (binding.withdrawalInsuranceCb.isChecked)
                            inputAmount - guaranteeRate * inputAmount else inputAmount
                        updatePriceDisplay(finalAmount); return
                    }

                // Same gift arithmetic as handleGiftAmountClick, redone with the typed amount, so
                // toggling insurance also updates a gift choice.
                ratio = if (selectedItem.ratio.isNullOrEmpty()) 0.0
                else try { selectedItem.ratio.toDouble() } catch (e: NumberFormatException) { 0.0 }
                val giftPrice = selectedItem.giftAmount.toDoubleOrNull() ?: 0.0
                if (selectedItem.isRecommendAmount) {
                    orderType = 1

                    if ((ratio ?: 0.0) > 0 && giftPrice > 0) {
                        val finalAmount = if (binding.withdrawalInsuranceCb.isChecked)
                            inputAmount + giftPrice - guaranteeRate * inputAmount
                        else inputAmount + giftPrice
                        giftAmountValue = finalAmount.toInt()
                        updatePriceDisplay(finalAmount, inputAmount, giftPrice)
                    } else {
                        val finalAmount = if (binding.withdrawalInsuranceCb.isChecked)
                            inputAmount * (1 - guaranteeRate) else inputAmount
                        giftAmountValue = finalAmount.toInt()
                        updatePriceDisplay(finalAmount)
                    }
                } else {
                    orderType = 2
                    ratioPercent = (selectedItem.ratio.toBigDecimalOrNull() ?: BigDecimal.ZERO)
                        .multiply(BigDecimal(100))
                        .setScale(1, RoundingMode.HALF_UP)
                        .toPlainString()
                    if (selectedItem.ratio.toFloatOrNull()?.let { it > 0 } ?: false && giftPrice > 0) {
                        val finalAmount = if (binding.withdrawalInsuranceCb.isChecked)
                            inputAmount + giftPrice - guaranteeRate * inputAmount
                        else inputAmount + giftPrice
                        giftAmountValue = finalAmount.toInt()
                        updatePriceDisplay(finalAmount, inputAmount, giftPrice)
                    } else {
                        val finalAmount = if (binding.withdrawalInsuranceCb.isChecked)
                            inputAmount * (1 - guaranteeRate) else inputAmount
                        giftAmountValue = finalAmount.toInt()
                        updatePriceDisplay(finalAmount)
                    }
                }
            }
        }
    }

    /**
     * Clears only the grid flags. selectedGift keeps its value, so text that equals it again is
     * still treated as that gift by updateAmountInfo.
     */
    fun clearGiftSelection() {
        discountAdapter?.data?.forEach { it.isSelect = false }
        orderType = 1; discountAdapter?.notifyDataSetChanged()
    }

    fun updateAmountScopeHint(isSubmitEnabled: Boolean, amountScope: String?) {
        val b = binding ?: return
        val tvAmountScopeHint = b.tvAmountLimitTips
        val hasInput = (b.depositAmountEt.text?.length ?: 0) > 0
        // The range hint appears only when submit is off, something is typed and a range is known;
        // an empty field hides it.
        if (!isSubmitEnabled && hasInput && !amountScope.isNullOrEmpty()) {
            tvAmountScopeHint.text = "支持金额范围：$amountScope"
            tvAmountScopeHint.visibility = View.VISIBLE
        } else {
            tvAmountScopeHint.visibility = View.GONE
        }
    }

    fun setSubmitEnabled(enable: Boolean, vararg amountScope: String) {
        val binding = binding!!
        // Subtype 26 keeps the button enabled whatever is passed; the hint still follows the
        // passed flag.
        if (getSubType() == "26") {
            binding.btnConfirm.isEnabled = true
        } else {
            binding.btnConfirm.isEnabled = enable
        }
        updateAmountScopeHint(enable, amountScope.firstOrNull())
    }

    // ======================== 点击事件 ========================

    private fun setupListeners() {
        binding!!.run {
            // The payer name field starts disabled; setPayerNameEditable opens it.
            etPayerName.isEnabled = false
            // Taps within one second of each other submit only once.
            btnConfirm.throttleClick(1000L) { submitOrder() }
            clItem.setOnClickListener { launchChooseDeposit() }
            tvChannelTag.setOnClickListener { showChannelSwitch() }
            // Edits to the name, the phone and the code each re-check whether the bind button may
            // be enabled.
            etName.addTextChangedListener(onTextChanged = { _, _, _, _ ->
                updateSubmitButton()
            })
            btnBindNamePhone.setOnClickListener { validateAndUpdateRealNameAndPhoneNumber() }
            etPhone.addTextChangedListener(onTextChanged = { _, _, _, _ ->
                updateSubmitButton()
            })
            verifyCodeCet.addTextChangedListener(onTextChanged = { _, _, _, _ ->
                updateSubmitButton()
            })
            ivTips.setOnClickListener { showRealNameTip() }
            ivPayerTips.setOnClickListener { showRealNameTip() }
            antiFraudBanner.setOnClickListener {
                // Ignored while a submission waits for its anti-fraud check, so a banner popup
                // cannot interleave with it.
                if (antiFraudPending) return@setOnClickListener
                antiFraudViewModel.requestPopupFromBanner("1", "deposit", "deposit_rmb")
            }
            tvCountryCode.setOnClickListener { showCountryCodeDialog() }
            // A phone is needed first. The verification type from the server then picks captcha or
            // digital code in handleVerificationType.
            requestVerifyCodeTv.setOnClickListener {
                if (TextUtils.isEmpty(getPhone())) {
                    showErrorToast(R.string.pls_input_phone_number); return@setOnClickListener
                }
                rmbViewModel.queryVerificationType()
            }
        }
    }

    private fun showCountryCodeDialog() {
        val dialog = CountryCodeSelectDialog.newInstance()
        dialog.setOnCountrySelectedListener { item ->
            countryCode = item.countryCode
            binding?.tvCountryCode?.text = item.countryCode
        }
        dialog.show(childFragmentManager, "country_code_select")
    }

    fun launchChooseDeposit() {
        // Opens the chooser with this group list, the current position and the max rate as text;
        // the result returns through chooseLauncher.
        chooseLauncher.launch(ChooseDepositContract.buildIntent(requireContext(), 1, rmbDepositList = depositList, position = channelIndex, maxRatio = maxRatePercent.toString()))
    }

    fun submitOrder() {
        // Each new submission drops any resume flag left by an earlier popup.
        resumeOrder = false
        val payWay = currentData.subType
        val binding = binding!!
        // Checks run in order, and any failure stops the submit. First a bank choice for 52 and 55
        // when the bank list shows, then a Chinese payer name for 27, 31, 52 and 55.
        if (payWay in listOf("52", "55") && binding.clBank.isVisible && selectedBank == null) {
            ToastUtils.showShort("请选择存款银行"); return
        }
        if (payWay in listOf("27", "31", "52", "55")) {
            val name = binding.etPayerName.text.toString()
            if (!UiUtils.isValidMiddleDotName(name) || name.isEmpty()) {
                showTip(getString(R.string.real_name_title), "存款人姓名为中文")
                return
            }
        }
        // 55 and 63 go through the anti-fraud check first. A second tap while pending is ignored,
        // and the button stays disabled until the popup handling or onPause clears the gate.
        if (payWay in listOf("55", "63")) {
            if (antiFraudPending) return
            antiFraudPending = true
            binding.btnConfirm.isEnabled = false
            antiFraudViewModel.checkPopup("1", "deposit", "deposit_rmb")
            return
        }
        // 26 opens the top-up menu and 52 goes straight to the deposit tips. The rest confirm
        // through the free channel dialog or a plain amount tip.
        if (payWay in listOf("26")) { loadTopUpMenu(); return }
        if (payWay in listOf("52")) { confirmSubmit(payWay.orEmpty()); return }
        if (hasPayWay) showFreeChannelDialog() else showConfirmTip()
    }

    fun setPayerNameEditable(isEdit: Boolean) {
        // Enables the payer name field and empties it so the user can type the name.
        binding!!.etPayerName.apply { isEnabled = true; setText(null) }
    }

    fun loadTopUpMenu() {
        // Disabled until the menu result arrives; openOnlineService or the failure effect
        // re-evaluates it.
        binding?.btnConfirm?.isEnabled = false
        rmbViewModel.getTopUpMenu()
    }

    // ======================== AntiFraud ========================

    private var antiFraudPending = false
    /**
     * Set when the case dialog opens for a pending submit. confirmSubmit then skips its own tip
     * and creates the order directly.
     */
    private var resumeOrder = false

    override fun onDestroy() { super.onDestroy(); countdownTimer?.cancel() }
    /**
     * Also dismisses and drops the code dialog, whose callback uses the view model and the phone
     * field.
     */
    override fun onDestroyView() { super.onDestroyView(); countdownTimer?.cancel(); verifyCodeDialog?.dismissAllowingStateLoss(); verifyCodeDialog = null }

    override fun onPause() {
        // Leaving the screen abandons a pending check, unless it is a configuration change or the
        // case dialog is showing. The popup is then cancelled and submit is re-evaluated.
        if (!requireActivity().isChangingConfigurations && antiFraudPending &&
            parentFragmentManager.findFragmentByTag("AntiFraudCaseDialog") == null) {
            antiFraudPending = false
            antiFraudViewModel.cancelPopup("deposit_rmb")
            resumeOrder = false
            updateSubmitState()
        }
        super.onPause()
    }

    override fun onResume() {
        super.onResume()
        // Set by navigateToOrder. Coming back here resets the view model's creating state and
        // re-enables submit if the amount is valid.
        if (orderPending) {
            orderPending = false
            rmbViewModel.resetCreatingOrderState()
            updateSubmitState()
        }
    }

    fun renderAntiFraudBanner(url: String?) {
        // Logs whether the view exists; with no binding nothing is loaded.
        Timber.tag("AntiFraud").i("rmb banner url=%s binding=%s", url, binding != null)
        val f = binding ?: return
        val banner = f.antiFraudBanner
        if (!url.isNullOrBlank()) {
            // The banner shows only after an image loads and is hidden on failure or a blank url.
            // Returning false lets Glide put the image into the view as usual.
            Glide.with(this)
                .load(url)
                .override(Target.SIZE_ORIGINAL)
                .listener(object : RequestListener<Drawable> {
                    override fun onLoadFailed(e: GlideException?, model: Any?, target: Target<Drawable>, isFirstResource: Boolean): Boolean {
                        banner.isVisible = false
                        return false
                    }

                    override fun onResourceReady(resource: Drawable, model: Any, target: Target<Drawable>?, dataSource: DataSource, isFirstResource: Boolean): Boolean {
                        banner.isVisible = true
                        return false
                    }
                })
                .into(banner)
        } else {
            banner.isVisible = false
        }
    }

    fun handleAntiFraudPopup(state: AntiFraudPopupState) {
        // Only states for this owner are handled, and each is consumed so it is not handled twice.
        // Ready shows the case dialog unless one is already up, in which case a pending submit
        // continues at once. NotNeeded continues a pending submit directly.
        if (state is AntiFraudPopupState.Ready && state.owner == "deposit_rmb") {
            antiFraudViewModel.consumePopupState("deposit_rmb")
            if (parentFragmentManager.findFragmentByTag("AntiFraudCaseDialog") == null) {
                // Copies the pending flag, so the order created after the dialog skips the confirm
                // tip.
                resumeOrder = antiFraudPending
                AntiFraudCaseDialog.newInstance(state.scene, state.images, state.owner)
                    .show(parentFragmentManager, "AntiFraudCaseDialog")
            } else if (antiFraudPending) {
                validateAndUpdateAfterPopup()
            }
        } else if (state is AntiFraudPopupState.NotNeeded && state.owner == "deposit_rmb") {
            antiFraudViewModel.consumePopupState("deposit_rmb")
            if (antiFraudPending) {
                validateAndUpdateAfterPopup()
            }
        }
    }

    /**
     * Set when leaving for the order progress screen and read in onResume.
     */
    private var orderPending = false

    fun validateAndUpdateAfterPopup() {
        // Clears the gate and re-evaluates the button before going on. If a gift amount is still
        // selected, it goes straight to confirmSubmit with giftSelected set. Otherwise a C2C
        // recommendation is requested for the typed amount, and the flow continues from its
        // effects.
        antiFraudPending = false
        updateSubmitState()
        val subType = currentData.subType
        if (findSelectedGiftAmount() != null) {
            giftSelected = true
            confirmSubmit(subType.orEmpty())
            return
        }
        rmbViewModel.getC2CRecommendAmount3(subType, UiUtils.getTrimmedText(binding?.depositAmountEt) ?: "")
    }

    // ======================== 其他方法 ========================

    private fun setBankOwnerName(name: String) {
        // Rendering again with the new name can move the screen out of the real-name layout.
        ownerName = name
        binding!!.tvPayerName.text = name
        renderSecondLevel(currentData)
    }

    fun onVerificationCodeSent() {
        codeSent = true
        showSuccessToast(R.string.phone_code_success)
        // codeSent lets a filled code count in updateSubmitButton, and the request label counts
        // down 60 seconds.
        TimingUtil.startCountdown(60, binding!!.requestVerifyCodeTv, this)
    }

    private var codeSent = false

    fun updateSubmitButton() {
        val userInfo = GlobalCache.instance.userInfo
        // Unlike renderSecondLevel, this name check ignores the cached account name. Each required
        // section must be complete: with both required, a name plus phone, code and a sent code
        // are needed; with neither, the button is enabled.
        val isPayNameValid = ownerName?.contains("未知姓名") == true
        val hasFlag11 = currentData.columnTag?.split(",")?.contains("11") == true
        val isValidPhone = hasFlag11 && userInfo?.phone.isNullOrEmpty()
        binding!!.run {
            val isNameOk = !isPayNameValid || !UiUtils.getTrimmedText(etName).isNullOrEmpty()
            val isPhoneOk = !isValidPhone || (!UiUtils.getTrimmedText(etPhone).isNullOrEmpty() && verifyCodeCet.text.toString().trim().isNotEmpty() && codeSent)
            btnBindNamePhone.isEnabled = if (isPayNameValid && isValidPhone) isNameOk && isPhoneOk
                else if (isPayNameValid) isNameOk
                else if (isValidPhone) isPhoneOk else true
        }
    }

    fun confirmSubmit(payWay: String) {
        // After the case dialog the order is created at once. The flag is consumed, so a later
        // submit shows the tips again.
        if (resumeOrder) { resumeOrder = false; onCreateOrder(); return }
        // 63 shows its own C2C tips dialog. 52 and 55 get the long styled tip and the others an
        // empty one; each creates the order on confirm.
        if (payWay == "63") {
            DepositC2cTipsDialog.newInstance()
                .setConfirmListener { onCreateOrder() }
                .show(childFragmentManager, "deposit_c2c_tips")
            return
        }
        val tipText = when (payWay) {
            "52", "55" -> "1.请务必按照金额存款\n2存款完成后，请务必在".addSpan("30分钟", ColorSpan("#C8A96F"))
                .appendText("内上传［存款凭证］\n3.".addSpan("若超时未上传凭证导致金额无法追回，平台恕不负责!", ColorSpan("#C8A96F")))
                .appendText("\n4.如系统侦测到您帐户有任何风险行为将无法即时到帐，".addSpan("情节严重者将永久冻结账户!", ColorSpan("#C8A96F")))
            else -> ""
        }
        CommonTipDialog.Builder().setTitle(getString(R.string.tips)).setSpanContent(tipText)
            .setGravity(Gravity.START).setRightButtonText(getString(R.string.confirm))
            .setRightButtonListener { onCreateOrder() }.build()
            .show(childFragmentManager, null)
    }

    /**
     * Unlike findSelectedGiftAmount, the text is not trimmed and the gift value is not checked.
     */
    fun isGiftAmountSelected() = binding?.run {
        val text = depositAmountEt.text?.toString().orEmpty()
        text.isNotEmpty() && text == selectedGift
    } ?: false

    /**
     * The minimum is used as is and the maximum goes through formatAmount, joined by a dash; this
     * is both the field hint and the range text.
     */
    fun formatAmountRange(model: DepositChannelModel): String {
        return "${model.minPay}-${formatAmount(model.maxPay.toString())}"
    }

    fun setBankCodeFlag(value: String) { bankCodeFlag = value }
    fun openOnlineService(openType: String, url: String) {
        // Re-enables the submit that loadTopUpMenu disabled before leaving for the browser; the
        // title falls back to the online service string.
        updateSubmitState()
        val title = currentData.name ?: getString(R.string.online_service)
        BrowserUtils.openByType(requireContext(), openType, url, title)
    }
    private var bankAdapter: DepositBankAdapter? = null
    /**
     * Set by a tap in the bank grid. submitOrder requires it while the bank section shows, and
     * onCreateOrder sends its code, or an empty string if there is none.
     */
    private var selectedBank: BankCode? = null

    fun showBankList(bankList: List<BankCode>?) {
        // The first list sets up spacing, grid and adapter; later lists replace the data with null
        // entries dropped. The root is laid out again after the grid changes.
        binding!!.rvQuickBank.run {
            if (bankAdapter == null) {
                UiUtils.addGridSpacing(this, 4, 10, 10, false)
                layoutManager = GridLayoutManager(requireContext(), 4)
                bankAdapter = DepositBankAdapter(bankList).also { adapter = it }
            } else {
                bankAdapter?.setNewInstance(bankList?.filterNotNull()?.toMutableList())
            }
            post { binding?.root?.requestLayout() }
        }
        // Single choice: all entries are cleared, then the tapped one is marked and remembered.
        bankAdapter?.setOnItemClickListener { adapter, _, position ->
            bankAdapter!!.data.forEach { it.isSelect = false }
            bankAdapter!!.data[position].run { isSelect = true; selectedBank = this }
            adapter.notifyDataSetChanged()
        }
    }

    /**
     * Empty when the method has no subtype, so every subtype check then fails.
     */
    fun getSubType(): String = currentData.subType.orEmpty()

    private fun handleVerificationType(verificationType: String) {
        this.verificationType = verificationType
        // Type "2" asks the server for a digital code; "1" and any other value show the captcha.
        if (verificationType == "1") {
            showCaptcha()
        } else if (verificationType == "2") {
            rmbViewModel.getNewValidateCodeOne()
        } else {
            showCaptcha()
        }
    }

    override fun createCaptchaListener(): CaptchaListener {
        return object : CaptchaListenerAdapter() {
            override fun onValidate(result: String, validate: String, msg: String) {
                super.onValidate(result, validate, msg)
                // An empty validate result sends nothing. Otherwise the SMS request is made on the
                // main thread with the phone and country code.
                if (!TextUtils.isEmpty(validate)) {
                    activity!!.runOnUiThread {
                        rmbViewModel.getSmsVerificationCode(getPhone(), countryCodeOrNull(), validate)
                    }
                }
            }
        }
    }

    private fun showDigitalVerifyCode(validateCode: String) {
        // An empty code gets an error toast and no dialog. The dialog is kept so onDestroyView can
        // dismiss it, and a non-empty code from it requests the SMS.
        if (TextUtils.isEmpty(validateCode)) {
            showErrorToast(R.string.validate_code_error)
            return
        }
        verifyCodeDialog = DigitalVerifyCodeDialog().apply {
            arguments = Bundle().apply { putString("type", "3") }
            setValidateCode(validateCode)
            setCallBack { code ->
                if (!TextUtils.isEmpty(code)) rmbViewModel.getSmsVerificationCode(getPhone(), countryCodeOrNull(), code!!)
            }
        }
        verifyCodeDialog?.show(childFragmentManager, "digital_verify_code")
    }

    fun countryCodeOrNull(): String? {
        return if (countryCode.isNotEmpty()) countryCode else null
    }
    fun setAmountText(text: String) {
        // Marks that the amount was set by code; setText still triggers the amount listener.
        amountFilled = true
        binding?.depositAmountEt?.setText(text)
    }

    fun getPhone(): String {
        // Trimmed phone text; an empty field gives an empty string.
        return binding!!.etPhone.text?.trim().toString()
    }

    fun showC2COrder() {
        confirmSubmit(getSubType())
    }

    fun showGiftAmountSelect(giftAmount: GiftAmount, subWay: String) {
        val selectDialog = GiftAmountSelectDialog.newInstance(UiUtils.getTrimmedText(binding?.depositAmountEt), giftAmount)
        // The dialog must be answered. Confirm applies the chosen amount and gift flag and then
        // runs confirmSubmit; cancel drops any resume left from the case dialog.
        selectDialog.isCancelable = false
        selectDialog.setOnConfirmClickListener(object : GiftAmountSelectDialog.OnConfirmClickListener {
            override fun onConfirm(amount: String, isGiftAmountSelected: Boolean) {
                giftSelected = isGiftAmountSelected
                setAmountText(amount.orEmpty())
                confirmSubmit(getSubType())
            }

            override fun onCancel() {
                resumeOrder = false
            }
        })
        selectDialog.show(childFragmentManager, "gift_amount")
    }

    fun onBindSuccess() { showNormalLayout() }

    fun updateCountdownText(secondsRemaining: Long) {
        // The digits take the first color, " s" stays uncolored and the rest takes the second
        // color: for 15, the spans cover 0 to 2 and 4 to the end.
        val text = "$secondsRemaining s 后刷新推荐金额"
        val spandText = SpannableString(text)
        spandText.setSpan(ForegroundColorSpan(Color.parseColor("#429F61")), 0, secondsRemaining.toString().length, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
        spandText.setSpan(ForegroundColorSpan(Color.parseColor("#717687")), secondsRemaining.toString().length + 2, text.length, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
        binding!!.tvCountDown.text = spandText
    }

    fun selectSecondLevel(models: SecondLevel, position: Int) {
        Timber.e(models.subType)
        // Index and method are set before rendering, because renderSecondLevel and the query both
        // read currentData.
        channelIndex = position; currentData = models
        renderSecondLevel(models)
        rmbViewModel.querySwitchChannelDetails(currentData.subType)
    }

    fun updateSubmitState() {
        val binding = binding ?: return
        // Returns if setup never assigned a method. With a channel and text, valid means minPay ≤
        // amount ≤ maxPay, so 50 against 100–5000 is invalid; without either, only subtype 26 is
        // valid.
        if (!::currentData.isInitialized) return
        val amountText = binding.depositAmountEt.text?.toString() ?: ""
        val ch = selectedChannel
        val valid = if (ch != null && amountText.isNotEmpty()) {
            val a = amountText.toFloatOrNull() ?: 0f
            a <= ch.maxPay && ch.minPay <= a
        } else {
            getSubType() == "26"
        }
        if (ch != null) setSubmitEnabled(valid, formatAmountRange(ch)) else setSubmitEnabled(valid)
    }

    fun onBindSuccessWithName(name: String) {
        // The name from the bind response replaces the placeholder before the normal layout is
        // shown.
        ownerName = name; showNormalLayout()
    }

    fun showChannelSwitch() {
        // Does nothing until the channel list has arrived; the choice goes to the shared
        // DepositViewModel, not to this fragment.
        val list = channelModels ?: return
        val dialog = SwitchChannelSelectionDialog.newInstance("deposit_third", false, list)
        dialog.setOnChannelSelectedListener { event -> depositViewModel.notifyChannelSwitched(event) }
        dialog.show(childFragmentManager.beginTransaction(), null)
    }

    fun validateAndUpdateRealNameAndPhoneNumber() {
        // Only visible sections are checked and sent. A hidden name or phone goes as an empty
        // string, and a hidden code as null.
        binding!!.run {
            val name = etName.text.toString().trim()
            val phone = etPhone.text.toString().trim()
            val code = verifyCodeCet.text.toString().trim()

            if (clRealName.isVisible) {
                if (name.isEmpty()) {
                    showTip(getString(R.string.real_name_title), "请输入姓名"); return
                }
                if (!UiUtils.isValidMiddleDotName(name)) {
                    showTip(getString(R.string.real_name_title), "存款人姓名为中文"); return
                }
                Timber.d("validateAndUpdateRealNameAndPhoneNumber: Name is Chinese: $name")
            } else {
                Timber.d("validateAndUpdateRealNameAndPhoneNumber: clRealName is not visible, skipping name validation")
            }

            if (clPhone.isVisible) {
                if (phone.isEmpty()) {
                    showTip("手机号", "请输入手机号"); return
                }
                if (code.isEmpty()) {
                    showTip("验证码", "请输入验证码"); return
                }
            }

            val safeName = if (clRealName.isVisible) name else ""
            val safePhone = if (clPhone.isVisible) phone else ""
            val safeCode = if (clPhone.isVisible) code else null
            rmbViewModel.updateRealNameAndPhoneNumber(safeName, safePhone, safeCode, countryCode)
        }
    }

    fun showRealNameTip() {
        CommonTipDialog.Builder().setTitle(getString(R.string.real_name_title))
            .setContent(getString(R.string.bind_alipay_wallet_user_tips)).setGravity(Gravity.START)
            .setRightButtonText(getString(R.string.i_knew))
            .build().show(childFragmentManager, null)
    }

    fun onCreateOrder() {
        // Disabled while the order is created; a failure re-enables it through
        // onCreateOrderFailed. The insurance box maps to "1" when checked and "2" when not.
        binding?.btnConfirm?.isEnabled = false
        // The gift choice decides the order type here, overriding any value left by the amount
        // calculations.
        orderType = if (giftSelected) 2 else 1
        Log.d("RmbFragment", "onCreateOrder: openId=$orderType")
        rmbViewModel.createDepositOrder(
            selectedChannel?.platformId.toString(),
            selectedChannel?.payCenterUrl.toString(), currentData.subType.toString(),
            binding!!.depositAmountEt.text.toString(), "5",
            if (binding!!.withdrawalInsuranceCb.isChecked) "1" else "2",
            selectedBank?.code ?: "", binding!!.etPayerName.text.toString(),
            orderType
        )
    }

    fun startCountdown(millisInFuture: Long) {
        // A gift amount from the old list is cleared, because the refresh can replace the list.
        if (isGiftAmountSelected()) binding?.depositAmountEt?.text?.clear()
        countdownTimer?.cancel()
        // The timer restarts itself when it finishes, so channel details are queried again every
        // cycle while one of these subtypes is shown. It is cancelled only by another start, by
        // renderSecondLevel for other subtypes, or in onDestroyView and onDestroy.
        countdownTimer = object : CountDownTimer(millisInFuture, 1000) {
            override fun onTick(ms: Long) { updateCountdownText(ms / 1000) }
            override fun onFinish() {
                rmbViewModel.querySwitchChannelDetails(currentData.subType)
                startCountdown(millisInFuture)
            }
        }.start()
    }

    fun showConfirmTip() {
        // The tip repeats the typed amount; confirming creates the order.
        CommonTipDialog.Builder().setTitle(getString(R.string.tips)).setSpanContent(
            "请确认订单金额".addSpan("¥${binding!!.depositAmountEt.text}", ColorSpan("#EE504C")).appendText("元")
        ).setRightButtonText(getString(R.string.confirm))
            .setRightButtonListener { onCreateOrder() }.build().show(childFragmentManager, null)
    }

    fun showFreeChannelDialog() {
        // Shows the free channel dialog with the owner name, or the placeholder when it is null,
        // and the typed amount; confirming creates the order.
        val name = ownerName ?: "未知姓名"
        val amount = binding!!.depositAmountEt.text.toString()
        DepositIsFreeChannelDialogFragment(name, amount) { onCreateOrder() }
            .show(parentFragmentManager, "DepositIsFreeChannelDialog")
    }

    /**
     * Re-evaluates instead of simply enabling, so an invalid amount keeps the button off.
     */
    fun onCreateOrderFailed() { updateSubmitState() }

    fun showTip(title: String, content: String) {
        CommonTipDialog.Builder().setTitle(title).setContent(content).setGravity(Gravity.CENTER)
            .setRightButtonText(getString(R.string.i_knew))
            .build().show(childFragmentManager, null)
    }

    fun navigateToOrder(order: CurrencyPayUrlResponse) {
        // The progress screen gets mole 2 for 52, 55 and 63 and 3 otherwise, plus the order, the
        // method and the amount. This fragment then goes back, and orderPending lets onResume
        // reset state if it is shown again.
        val mole = if (currentData.subType in listOf("52", "55", "63")) 2 else 3
        orderPending = true
        buildPostcard("/deposit/progress")
            .withInt("mole", mole)
            .withSerializable("order", order)
            .withSerializable("data", currentData)
            .withString("amount", binding!!.depositAmountEt.text.toString())
            .navigation()
        onBackClick()
    }
}
