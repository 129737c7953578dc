/*
 * A deposit form for one payment method from a list passed in through the arguments. It treats
 * methods where isUsdt or isUbit is true (the virtual ones) differently from channel-based
 * methods. initAdapter picks the flagged entry, wires the buttons and calls bindSecondLevel. That
 * call resets the amount field, renders the method and sends queries to VirtualCurrencyViewModel,
 * whose answers come back as VirtualCurrencyEffect values that handleEffect routes to renderers
 * updating selectedChannel, usdtRate, channelModels and the amount watcher. Orders go confirm
 * dialog, submitOrder, view model, NavigateToOrder. Phone binding goes captcha, SMS code, bind.
 * currentData must be set before any renderer runs.
 */
package com.welvarix.php.yahu.ui.module.usercenter.deposit.virtual

import android.app.Activity
import android.graphics.drawable.Drawable
import android.os.Bundle
import android.text.Editable
import android.text.Html
import android.text.TextUtils
import android.text.TextWatcher
import android.text.method.LinkMovementMethod
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.CompoundButton
import androidx.activity.result.contract.ActivityResultContracts
import androidx.core.content.ContextCompat
import androidx.core.view.isVisible
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.viewModels
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import androidx.recyclerview.widget.GridLayoutManager
import com.norvonor.runtime.extension.android.appendText
import com.bumptech.glide.Glide
import com.bumptech.glide.load.DataSource
import com.bumptech.glide.load.engine.GlideException
import com.bumptech.glide.request.RequestListener
import com.bumptech.glide.request.target.Target
import com.drake.spannable.a
import com.drake.spannable.c
import com.drake.spannable.span.ColorSpan
import com.welvarix.php.yahu.data.source.entity.deposit.CurrencyPayUrlResponse
import com.welvarix.php.yahu.data.source.utils.net.GlobalCache
import com.welvarix.php.yahu.ui.base.BaseFragment
import com.welvarix.php.yahu.ui.base.CommonTipDialog
import com.welvarix.php.yahu.ui.common.antifraud.AntiFraudViewModel
import com.welvarix.php.yahu.ui.module.usercenter.deposit.DepositMethodSelection
import com.welvarix.php.yahu.ui.module.usercenter.deposit.DepositViewModel
import com.welvarix.php.yahu.ui.module.usercenter.deposit.VirtualCurrencyEffect
import com.welvarix.php.yahu.ui.module.usercenter.deposit.VirtualCurrencyViewModel
import com.welvarix.php.yahu.ui.module.usercenter.deposit.choose.ChooseDepositContract
import com.welvarix.php.yahu.ui.module.usercenter.deposit.model.DepositListModel
import com.welvarix.php.yahu.ui.module.usercenter.deposit.model.SecondLevel
import com.welvarix.php.yahu.ui.module.usercenter.personalwallet.deposit.dialog.SwitchChannelSelectionDialog
import com.welvarix.php.yahu.ui.module.usercenter.personalwallet.deposit.model.DepositChannelModel
import com.welvarix.php.yahu.ui.mvvm.collectUiEvents
import com.welvarix.php.yahu.ui.utils.CaptchaListenerAdapter
import com.welvarix.php.yahu.ui.utils.StringUtil
import com.welvarix.php.yahu.ui.utils.TimingUtil
import com.welvarix.php.yahu.ui.utils.UiUtils
import com.welvarix.php.yahu.ui.utils.buildColumnTagSpans
import com.welvarix.php.yahu.ui.utils.formatAmount
import com.welvarix.php.yahu.ui.utils.loadImage
import com.welvarix.yahu.R
import com.welvarix.yahu.databinding.FragmentVirtualCurrencyBinding
import com.netease.nis.captcha.CaptchaListener
import dagger.hilt.android.AndroidEntryPoint
import kotlinx.coroutines.launch
import timber.log.Timber

/**
 * 虚拟货币储值页面（USDT / UBIT）
 *
 * - 通过 ViewModel 处理业务逻辑
 * - 通过 VirtualCurrencyEffect 处理一次性副作用
 */
@AndroidEntryPoint
class VirtualCurrencyFragment :
    Hilt_VirtualCurrencyFragment<FragmentVirtualCurrencyBinding>() {

    companion object {
        private const val ARG_RMB_LIST = "arg_usdt_list"

        fun newInstance(rmbList: List<DepositListModel>) = VirtualCurrencyFragment().apply {
            arguments = Bundle().apply {
                // ArrayList(rmbList) copies the list into a java.util.ArrayList, which is
                // Serializable as putSerializable requires; initAdapter reads it back under the
                // same key.
                putSerializable(ARG_RMB_LIST, ArrayList(rmbList))
            }
        }
    }

    /**
     * Scoped to the host activity, so the same instance is shared with the activity; channel and
     * method choices made here are reported to it rather than rendered directly.
     */
    internal val depositModel: DepositViewModel by activityViewModels()
    /**
     * Scoped to this fragment; it runs the queries and order calls, and its results reach the
     * views as effects passed to handleEffect.
     */
    val viewModel: VirtualCurrencyViewModel by viewModels()
    internal val antiFraudModel: AntiFraudViewModel by activityViewModels()

    /**
     * Assigned in initAdapter and bindSecondLevel and read by nearly every render and submit
     * method, so none of them may run before a flagged entry is found, or the lateinit access
     * throws.
     */
    private lateinit var currentData: SecondLevel

    /** 当前选中的渠道 */
    private var selectedChannel: DepositChannelModel? = null

    /** 渠道列表缓存（用于切换渠道弹窗） */
    private var channelModels: List<DepositChannelModel>? = null

    /** USDT 列表缓存（用于打开储值方式选择页） */
    private var usdtList: ArrayList<DepositListModel>? = null

    /**
     * Parsed in setUsdtRate, e.g. "7.2" gives 7.2f; a missing or unparsable rate leaves 0f.
     * updateAmountState divides the input amount by it.
     */
    private var usdtRate = 0f

    /**
     * Created on the first renderRecommendAmounts call with data and reused afterwards with new
     * data.
     */
    private var recommendAdapter: DepositRecommendAmountAdapter? = null

    /** 金额溢出标记，防止输入超过最大值时重复处理 */
    internal var amountOverflow = false

    /** 程序化写入推荐金额时标记，防止输入监听误清除选中态 */
    private var isAmountUpdating = false
    /**
     * Only the amount watcher is tracked here; the phone and code watchers added in
     * setupInputListeners are not kept.
     */
    private var amountWatcher: TextWatcher? = null

    /** 绑定是否已请求验证码 */
    private var isCodeRequested = false

    /** 当前选中的储值方式序号，打开储值方式选择页时传入 */
    private var selectedPosition = 1

    // 订单页支付方式：4=USDT, 5=UBIT, 其余为 3
    private var payMode = -1

    /**
     * Stays "TRC20" until onNetworkChanged sees a checked radio button; submitOrder sends it for
     * virtual methods.
     */
    private var network = "TRC20"

    override fun createBinding(inflater: LayoutInflater, container: ViewGroup?): FragmentVirtualCurrencyBinding =
        FragmentVirtualCurrencyBinding.inflate(inflater, container, false)

    override fun getEmptyViewId(): Int {
        return R.layout.layout_moment_empty
    }

    override fun initAdapter(savedInstanceState: Bundle?) {
        super.initAdapter(savedInstanceState)
        // 从 arguments 中提取 usdtList，并取其中的选中项作为初始 currentData / usdtList
        usdtList = arguments?.getSerializable(ARG_RMB_LIST) as? ArrayList<DepositListModel>

        // Takes the first group's first entry whose flag is "Y"; with no list, an empty list or no
        // flagged entry it returns, so no listeners are set, nothing renders, the banner is not
        // requested and currentData stays unset.
        val selectedUsdt = usdtList?.firstOrNull()
            ?.secondLevelList
            ?.firstOrNull { it.flag == "Y" }
            ?: return

        currentData = selectedUsdt

        // Listeners are attached once here; bindSecondLevel, run on every method change, does not
        // attach them again.
        setupButtonListeners()
        bindSecondLevel(currentData, 1)
        antiFraudModel.loadBanner("3")
    }

    /**
     * Re-renders for a method chosen elsewhere; the position is stored so openChooseDeposit can
     * hand it back to the chooser.
     */
    fun selectMethod(depositMethodSelection: DepositMethodSelection) {
        bindSecondLevel(depositMethodSelection.secondLevel, depositMethodSelection.position)
    }

    // ---- 副作用处理 ----

    private val channelLauncher = registerForActivityResult(
        ActivityResultContracts.StartActivityForResult(),
    ) { result ->
        if (result.resultCode != Activity.RESULT_OK) {
            return@registerForActivityResult
        }

        // Registered as a property initializer, which meets the rule that
        // registerForActivityResult is called before the fragment is created; a non-OK result, or
        // one that parseResult returns null for, is ignored.
        val selection = ChooseDepositContract.parseResult(result.data) ?: return@registerForActivityResult
        // The choice goes to the shared depositModel and is not rendered here; this fragment shows
        // it only when selectMethod or bindSecondLevel receives it.
        depositModel.selectVirtualMethod(selection.secondLevel, selection.position)
    }


    fun handleEffect(effect: VirtualCurrencyEffect) {
        // Effects that carry data are matched with is and unpacked into their renderer; the two
        // object effects are matched by equality and carry nothing.
        when (effect) {
            is VirtualCurrencyEffect.ShowChannelDetails ->
                renderChannelDetails(effect.model, effect.channelPosition)

            is VirtualCurrencyEffect.ShowUsdtRate ->
                setUsdtRate(effect.rate)

            is VirtualCurrencyEffect.ShowChannelList ->
                setChannelModels(effect.channels)

            is VirtualCurrencyEffect.NavigateToOrder ->
                navigateToOrder(effect.response)

            VirtualCurrencyEffect.PhoneBindSuccess ->
                onPhoneBindSuccess()

            VirtualCurrencyEffect.VerificationCodeSent ->
                onVerificationCodeSent()
        }
    }

    /** 绑定成功：隐藏绑定入口，显示确认按钮 */
    private fun onPhoneBindSuccess() {
        Timber.d("modifiedSuccessfully: Phone number binding successful")
        // Uses the same three visibilities that setupPhoneBinding uses when no binding is needed,
        // so the amount form opens without re-binding the method.
        binding!!.bindPhoneLayout.isVisible = false
        binding!!.confirmBindButton.isVisible = false
        binding!!.sumEditLayout.isVisible = true
        binding!!.root.requestLayout()
    }

    /** 验证码发送成功：标记已请求、更新按钮状态、启动倒计时 */
    private fun onVerificationCodeSent() {
        // The flag is set before updateBindButtonState runs, since that method enables the bind
        // button only when a code has been requested.
        isCodeRequested = true
        updateBindButtonState()
        TimingUtil.startCountdown(60, binding!!.requestVerifyCodeText, this)
    }

    /** 下单成功：跳转到订单支付进度页面。 */
    private fun navigateToOrder(response: CurrencyPayUrlResponse) {
        // Worked out from the method shown at the moment of navigation, not from the response.
        payMode = when {
            currentData.isUsdt() -> 4
            currentData.isUbit() -> 5
            else -> 3
        }
        // The amount passed on is read from the input box again here, so any edit made after
        // confirming is what the next page receives.
        buildPostcard("/deposit/progress")
            .withInt("mole", payMode)
            .withSerializable("order", response)
            .withSerializable("data", currentData)
            .withString("amount", binding!!.depositBalanceInput.text.toString())
            .navigation()
        // The page leaves once the navigation call has been made.
        exitPage()
    }

    private fun openChooseDeposit() {
        val context = requireContext()
        // selectedPosition is the value last given to bindSecondLevel, so the chooser receives the
        // method currently shown.
        channelLauncher.launch(
            ChooseDepositContract.buildIntent(
                context, 0, usdtList, position = selectedPosition,
            ),
        )
    }

    // ---- 公开方法 ----

    fun bindSecondLevel(data: SecondLevel?, position: Int) {
        // Clearing the text fires any amount watcher from the previous channel with empty input,
        // which disables the confirm button and clears the recommended-amount selection.
        binding!!.depositBalanceInput.setText("")
        selectedPosition = position
        // data 为 null 时复用 currentData
        if (data != null) currentData = data
        // Every step below reads currentData, so the assignment above must come first.
        renderHeader()
        renderBonusInfo()
        refreshChannelUi()
        setupPhoneBinding()
        queryMethodDetails()
        setupInputListeners()
    }

    /** 根据运营配置决定手机绑定区域的显示 */
    fun setupPhoneBinding() {
        val phoneNumber = GlobalCache.instance.userInfo?.phone
        // columnTag is split on commas and matched by whole element: "3,11" matches but "111" does
        // not; a null columnTag never matches. Binding is also needed only while the cached user
        // has no phone number.
        val needsPhoneBinding = currentData.columnTag?.split(",")?.contains("11") == true &&
            phoneNumber.isNullOrEmpty()
        Timber.d("setupPhoneBindingUi: needsPhoneBinding=${currentData.columnTag?.split(",")?.contains("11")}")
        Timber.d("setupPhoneBindingUi: needsPhoneBinding=${currentData.columnTag}")
        binding!!.run {
            bindPhoneLayout.isVisible = needsPhoneBinding
            confirmBindButton.isVisible = needsPhoneBinding
            // The amount form is shown exactly when the binding form is hidden.
            sumEditLayout.isVisible = !needsPhoneBinding
            root.requestLayout()
        }
        Timber.d("setupPhoneBindingUi: needsPhoneBinding=$needsPhoneBinding")
    }

    fun setUsdtRate(rate: String?) {
        // The view is shown whenever rate is non-null, even when it does not parse and usdtRate
        // falls back to 0f.
        usdtRate = rate?.toFloatOrNull() ?: 0f
        binding!!.scopeUsdtText.run {
            isVisible = rate != null
            text = "参考汇率: ".c(rate ?: "", ColorSpan("#C8A96F"))
        }
    }

    // ---- 内部渲染方法 ----

    fun renderHeader() {
        binding!!.logoImage.loadImage(currentData.selectedImageUrl)
        binding!!.tagText.text = currentData.name
        binding!!.tag2Text.text = currentData.title
    }

    fun renderBonusInfo() {
        binding!!.tagZengText.run {
            // giftBonus must be non-null here, because the !! throws otherwise; a bonus of 0 or
            // less hides the tag.
            isVisible = currentData.giftBonus!! > 0
            text = "赠" + currentData.giftBonus + "%"
        }
        binding!!.tagRateText.run {
            // The text is built even when successRate is null, but the view is hidden in that
            // case.
            isVisible = currentData.successRate != null
            text = "成功率" + currentData.successRate + "%"
        }
        binding!!.tagIconText.run {
            isVisible = currentData.columnTag != null
            text = currentData.columnTag?.let { buildColumnTagSpans(it) }
        }
        binding!!.kindTipsText.run {
            // remark is parsed as HTML in legacy mode; LinkMovementMethod makes its links
            // clickable and they are drawn in the accent color.
            text = Html.fromHtml(currentData.remark, Html.FROM_HTML_MODE_LEGACY)
            movementMethod = LinkMovementMethod.getInstance()
            setLinkTextColor(ContextCompat.getColor(requireContext(), R.color.color_c8a96f))
            setLineSpacing(4f, 1f)
        }
    }

    fun refreshChannelUi() {
        binding!!.ubTipsImage.isVisible = currentData.isUbit()
        binding!!.dividerView1.isVisible = currentData.isUbit()
        // Virtual methods hide the quick amounts and show the agreement, and the reference rate is
        // hidden until setUsdtRate shows it again. Other methods show the channel tag and ask for
        // switchable channel details.
        if (currentData.isUbit() || currentData.isUsdt()) {
            // Turns off the clear icon on the amount box; updateAmountState turns it off again for
            // virtual methods on every amount change.
            binding!!.depositBalanceInput.setClearIconVisible(false)
            viewModel.queryUsdtRate(currentData.subType.toString())
            binding!!.run {
                scopeUsdtText.isVisible = false
                amountArrivalText.isVisible = false
                agreementLayout.isVisible = true
                quickAmountList.isVisible = false
            }
        } else {
            binding!!.run {
                agreementLayout.isVisible = false
                scopeUsdtText.isVisible = false
                amountArrivalText.text = ""
                amountArrivalText.isVisible = true
                amountFeeText.isVisible = false
                amountPredictText.isVisible = false
                channelTagText.isVisible = true
            }
            viewModel.querySwitchChannelDetails(currentData.subType)
        }
    }

    fun queryMethodDetails() {
        // Sent for every method, virtual or not, after refreshChannelUi has sent its own
        // method-specific query.
        viewModel.queryMethodChannelDetails(currentData.subType)
    }

    internal fun renderAntiFraudBanner(url: String?) {
        // binding is null once the view is destroyed, so a late call does nothing.
        val banner = binding?.antiFraudBanner ?: return
        if (!url.isNullOrBlank()) {
            // Glide.with(this) ties the request to this fragment's lifecycle; SIZE_ORIGINAL loads
            // the image at its own pixel size.
            Glide.with(this)
                .load(url)
                .override(Target.SIZE_ORIGINAL)
                .listener(object : RequestListener<Drawable> {
                    override fun onLoadFailed(
                        e: GlideException?,
                        model: Any?,
                        target: Target<Drawable>,
                        isFirstResource: Boolean,
                    ): Boolean {
                        banner.isVisible = false
                        // Returning false lets Glide go on with its usual handling; the listener
                        // only toggles visibility.
                        return false
                    }

                    override fun onResourceReady(
                        resource: Drawable,
                        model: Any,
                        target: Target<Drawable>?,
                        dataSource: DataSource,
                        isFirstResource: Boolean,
                    ): Boolean {
                        banner.isVisible = true
                        return false
                    }
                })
                .into(banner)
            return
        }
        // A null or blank url hides the banner without starting a load.
        banner.isVisible = false
    }

    internal fun renderChannelDetails(channel: DepositChannelModel?, pos: Int) {
        Log.i("VirtualCurrencyFragment", "renderChannelDetails: ${channel?.maxPay}")
        // A null channel keeps the previous selection and amount setup unchanged.
        val channel = channel ?: return
        selectedChannel = channel
        val rate = StringUtil.formatRate(channel.successRate)
        // pos counts from zero and is shown from one, so pos 0 reads "通道 1".
        binding!!.channelTagText.text = "通道 ${pos + 1} 成功率${rate}%"
        // The amount box is set up again for the new channel's limits and recommended amounts.
        setupAmountInput()
    }

    private fun showChannelSelection() {
        val channels = channelModels
        // With no cached channel list, tapping the channel tag does nothing.
        if (channels.isNullOrEmpty()) return
        val dialog = SwitchChannelSelectionDialog.newInstance(
            "deposit_third",
            false,
            channels
        )
        // The lambda parameter shadows the field; the pick is not stored here but passed to
        // depositModel.notifyChannelSwitched.
        dialog.setOnChannelSelectedListener { selectedChannel ->
            depositModel.notifyChannelSwitched(selectedChannel)
        }
        dialog.show(childFragmentManager.beginTransaction(), null)
    }

    private fun setChannelModels(channels: List<DepositChannelModel>?) {
        channelModels = channels
    }

    private fun setupButtonListeners() {
        binding?.run {
            itemLayout.setOnClickListener { openChooseDeposit() }
            channelTagText.setOnClickListener { showChannelSelection() }
            confirmButton.setOnClickListener { showOrderConfirmDialog() }
            confirmBindButton.setOnClickListener { bindPhoneNumber() }
            // Both buttons share one handler, which acts only on the button that became checked.
            trcRadioButton.setOnCheckedChangeListener { v, checked -> onNetworkChanged(v, checked) }
            ercRadioButton.setOnCheckedChangeListener { v, checked -> onNetworkChanged(v, checked) }
        }
    }

    fun onNetworkChanged(button: CompoundButton, isChecked: Boolean) {
        if (isChecked) {
            // Any id other than R.id.rb_erc gives "TRC20".
            network = if (button.id != R.id.rb_erc) "TRC20" else "ERC20"
        }
    }

    fun showOrderConfirmDialog() {
        // The amount is not checked here; the confirm button is enabled only when
        // updateAmountState judged it valid.
        val amount = binding!!.depositBalanceInput.text.toString()
        val body = "请确认订单金额".c("¥$amount", ColorSpan("#EE504C"))
        val dialog = CommonTipDialog.Builder()
            .setTitle(getString(R.string.tips))
            .setSpanContent(body.appendText("元"))
            .setRightButtonText(getString(R.string.confirm))
            .setRightButtonListener { submitOrder() }
            .build()
        showDialog(dialog, null)
    }

    private fun submitOrder() {
        // Virtual methods send network, subType and amount. Other methods also need
        // selectedChannel and do nothing until one has been rendered.
        if (isVirtualMethod()) {
            viewModel.queryCurrencyPayUrl(
                network,
                currentData.subType.toString(),
                binding!!.depositBalanceInput.text.toString(),
            )
        } else {
            val channel = selectedChannel ?: return
            viewModel.createDepositOrder(
                channel.platformId.toString(),
                channel.payCenterUrl.toString(),
                currentData.subType.toString(),
                binding!!.depositBalanceInput.text.toString(),
                "5",
                "2",
                "",
                "",
            )
        }
    }

    fun isVirtualMethod(): Boolean = currentData.isUsdt() || currentData.isUbit()

    fun setupAmountInput() {
        val channel = selectedChannel ?: return
        // Used as the hint and, in updateAmountState, as the allowed range shown for an invalid
        // amount.
        val range = channel.minPay.toString() + "-" + formatAmount(channel.maxPay.toString())
        // A null list becomes "", and renderRecommendAmounts then returns early, so the buttons
        // from the previous channel stay on screen.
        renderRecommendAmounts(channel.recommendAmount ?: "")
        // 清除选中态：新通道切入时重置推荐金额选中状态
        recommendAdapter?.selectedPosition = -1
        binding!!.depositBalanceInput.apply {
            hint = range
            // Clears every input filter on the amount box.
            filters = arrayOf()
            // The previous listener is removed first, so only the one for the latest channel runs.
            amountWatcher?.let { removeTextChangedListener(it) }
            amountWatcher = object : TextWatcher {
                override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) = Unit

                override fun onTextChanged(charSequence: CharSequence?, start: Int, before: Int, count: Int) {
                    // While a posted overflow correction is pending, every text change is ignored,
                    // including the correction's own setText.
                    if (amountOverflow) {
                        return
                    }
                    val amount = selectedChannel ?: return
                    val inputText = charSequence.toString()
                    if (inputText.isEmpty()) {
                        updateAmountState(false, range)
                    } else {
                        // Text that does not parse, such as ".", counts as 0 and is then judged
                        // against minPay.
                        val inputAmount = inputText.toFloatOrNull() ?: 0f
                        var overflow = false
                        // With maxPay 5000, typing "6000" sets both flags and posts the
                        // correction; the rest of this call is then skipped.
                        if (inputAmount > amount.maxPay) {
                            overflow = true
                            amountOverflow = true
                            val max = amount.maxPay.toString()
                            // The correction is posted so the text is replaced after this callback
                            // finishes, not during it. Inside, setText fires the watcher while
                            // amountOverflow is still true, so that call returns early; the flag
                            // is then cleared and the state marked valid.
                            binding!!.depositBalanceInput.post {
                                showErrorMessage(
                                    """
                                    输入的金额超过通道支持的最大金额, 
                                    最大支持的金额为$max, 默认为您选择符合范围 
                                    内支持的最大金额""".trimIndent(),
                                )
                                binding!!.depositBalanceInput.setText(max)
                                binding!!.depositBalanceInput.setSelection(max.length)
                                amountOverflow = false
                                updateAmountState(true, range)
                            }
                        }
                        if (overflow) {
                            return
                        }
                        // Both bounds count as valid: with minPay 100 and maxPay 5000, "50" is
                        // invalid and "100" and "5000" are valid.
                        val valid = inputAmount <= amount.maxPay && amount.minPay <= inputAmount
                        updateAmountState(valid, range)
                    }
                    // Typing clears the highlighted recommended amount. A click on a
                    // recommendation sets isAmountUpdating around its setText, so that change
                    // keeps its highlight.
                    if (!isAmountUpdating) {
                        recommendAdapter?.selectedPosition = -1
                    }
                }

                override fun afterTextChanged(editable: Editable?) = Unit
            }.also { addTextChangedListener(it) }
        }
    }

    internal fun updateAmountState(enabled: Boolean, vararg range: String) {
        // The confirm button follows the validity decided by the caller.
        binding!!.confirmButton.isEnabled = enabled
        val inputText = binding!!.depositBalanceInput.text.toString()
        // Empty or unparsable text counts as 0.
        val amount = inputText.toFloatOrNull() ?: 0.toFloat()
        when {
            currentData.isUbit() || currentData.isUsdt() -> {
                binding!!.depositBalanceInput.setClearIconVisible(false)
                binding!!.amountPredictText.run {
                    isVisible = true
                    // With amount 720 and usdtRate 7.2 this gives 100 before UiUtils.formatMoney
                    // formats it.
                    text = "≈" + UiUtils.formatMoney((amount / usdtRate).toDouble()) + " USDT"
                }
                binding!!.amountFeeText.run {
                    isVisible = currentData.giftBonus!! > 0
                    if (enabled) {
                        // With amount 1000 and giftBonus 5, bonus is 1000/100*5 = 50.0 and total
                        // is 1050.0, shown as "¥50.00" and "¥1050.0". When enabled is false the
                        // old text stays.
                        val bonus = (amount / 100).toDouble() * currentData.giftBonus!!
                        val total = amount + bonus
                        val bonusStr = String.format("%.2f", bonus)
                        text = "本次赠:"
                            .c("¥$bonusStr", ColorSpan("#C8A96F"))
                            .a(" | 预计到账")
                            .c("¥$total", ColorSpan("#C8A96F"))
                    }
                }
                binding!!.amountArrivalText.isVisible = false
            }

            else -> {
                binding!!.run {
                    amountPredictText.isVisible = false
                    amountFeeText.isVisible = false
                }
                binding!!.amountArrivalText.run {
                    isVisible = enabled
                    if (enabled) {
                        if (currentData.giftBonus!! > 0) {
                            val bonus = (amount / 100).toDouble() * currentData.giftBonus!!
                            // With amount 200 and giftBonus 10, bonus is 20.0 and the text reads
                            // ¥220.0 followed by (赠10%).
                            text = "实际到账".c("¥${amount + bonus}", ColorSpan("#C8A96F")).a("(赠${currentData.giftBonus}%)")
                        } else {
                            // amount is a Float, so 200 is shown as "¥200.0".
                            text = "实际到账".c("¥$amount", ColorSpan("#C8A96F"))
                        }
                    } else {
                        // An invalid, non-empty input shows the allowed range in red; empty input
                        // shows nothing.
                        text = if (inputText.isNotEmpty()) {
                            "".c("支持金额范围:" + range.joinToString(), ColorSpan("#EE504C"))
                        } else {
                            ""
                        }
                    }
                }
            }
        }
    }

    fun renderRecommendAmounts(recommendAmount: String) {
        // Empty parts are dropped, so "100,,500," gives ["100","500"]; if no parts remain, the
        // method returns and the list's visibility and data stay unchanged.
        val amounts = recommendAmount.split(",").filter { it.isNotEmpty() }.toMutableList()
        if (amounts.isEmpty()) return
        // For virtual methods the list is filled but stays hidden.
        val showAmounts = !(currentData.isUbit() || currentData.isUsdt())
        binding!!.quickAmountList.run {
            isVisible = showAmounts

            if (recommendAdapter == null) {
                // Spacing is added only when the adapter is first made, so the decorations do not
                // pile up on later calls.
                UiUtils.addGridSpacing(this, 4, 10, 10, false)
                layoutManager = GridLayoutManager(requireContext(), 4)
                recommendAdapter = DepositRecommendAmountAdapter(amounts)
                adapter = recommendAdapter
            } else {
                recommendAdapter!!.setNewInstance(amounts)
            }

            // The listener is attached again on every call so that it reads from this call's
            // amounts list; tapping the item that is already highlighted does nothing.
            recommendAdapter?.setOnItemClickListener { _, _, position ->
                if (recommendAdapter!!.selectedPosition == position) return@setOnItemClickListener
                recommendAdapter!!.selectedPosition = position
                // onTextChanged runs during setText, so the flag is still true while the watcher
                // checks it.
                isAmountUpdating = true
                binding!!.run {
                    depositBalanceInput.setText(amounts[position])
                    depositBalanceInput.setSelection(amounts[position].length)
                }
                isAmountUpdating = false
            }
        }
    }

    fun bindPhoneNumber() {
        val phone = binding!!.phoneInput.text?.trim().toString()
        val smsCode = binding!!.verifyCodeInput.text?.trim().toString()
        // The SMS code is kept out of the log.
        Timber.d("bindPhoneNumber: Attempting to bind phone=$phone, smsCode=***")
        viewModel.bindMobilePhoneNumber(phone, smsCode)
    }

    // ---- 手机绑定交互 ----

    /** 当前输入的手机号（去除首尾空白） */
    private val phoneInput: String
        get() = binding!!.phoneInput.text?.trim().toString()

    private fun setupInputListeners() {
        binding!!.run {
            // 获取验证码：先校验手机号，再触发滑块验证
            requestVerifyCodeText.setOnClickListener {
                // Checks the phone field's raw text; the code request itself is sent only from
                // onValidate in the captcha listener below.
                if (TextUtils.isEmpty(phoneInput.text)) {
                    showErrorResId(R.string.pls_input_phone_number)
                    return@setOnClickListener
                }
                startCaptcha()
            }
            // 手机号 + 验证码输入变化 → 刷新绑定按钮可用状态
            phoneInput.addTextChangedListener(object : TextWatcher {
                override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) = Unit
                override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                    // Either field changing re-checks the bind button state.
                    updateBindButtonState()
                }
                override fun afterTextChanged(s: Editable?) = Unit
            })
            verifyCodeInput.addTextChangedListener(object : TextWatcher {
                override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) = Unit
                override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                    updateBindButtonState()
                }
                override fun afterTextChanged(s: Editable?) = Unit
            })
            // Sets the initial state before any text has been typed.
            updateBindButtonState()
        }
    }

    /** 手机号 + 验证码输入 + 已请求标记 → 控制"确认绑定"按钮可用性 */
    fun updateBindButtonState() {
        binding!!.run {
            // Both fields are trimmed, so input of only spaces counts as empty.
            val phoneNotEmpty = phoneInput.text?.trim()?.isNotEmpty() == true
            val codeNotEmpty = verifyCodeInput.text?.trim()?.isNotEmpty() == true
            // All three conditions must hold; nothing here sets isCodeRequested back to false once
            // onVerificationCodeSent has set it.
            confirmBindButton.isEnabled = isCodeRequested && phoneNotEmpty && codeNotEmpty
            Timber.d(
                "updateBindButtonState: isRequestCode=$isCodeRequested, phoneNotEmpty=$phoneNotEmpty, " +
                    "codeNotEmpty=$codeNotEmpty, btnConfirmBind.isEnabled=${confirmBindButton.isEnabled}",
            )
        }
    }

    /** 验证滑块验证码：SDK 回调中拿到 validate，通过主线程触发发送验证码 */
    override fun createCaptchaListener(): CaptchaListener = object : CaptchaListenerAdapter() {
        override fun onValidate(result: String, validate: String, msg: String) {
            super.onValidate(result, validate, msg)
            // An empty validate value does not request a code.
            if (!TextUtils.isEmpty(validate)) {
                // activity!! throws if the fragment is detached when the callback arrives;
                // phoneInput is read at that moment on the UI thread.
                activity!!.runOnUiThread {
                    viewModel.getSmsVerificationCode(
                        phoneInput,
                        validate,
                    )
                }
            }
        }
    }

    override fun onResume() {
        super.onResume()
        // binding may be null here, so the layout request is skipped when there is no view.
        binding?.root?.requestLayout()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Posting the request runs it after the current layout pass.
        view.post {
            view.requestLayout()
        }
    }

    override fun observeViewModel() {
        collectUiEvents(viewModel)

        // 状态收集：当 View 处于 STARTED 时自动执行，离开该状态时取消
        viewLifecycleOwner.lifecycleScope.launch {
            viewLifecycleOwner.repeatOnLifecycle(Lifecycle.State.STARTED) {
                // Called with this fragment, and started again each time the view returns to
                // STARTED.
                observeViewModelFlows(this@VirtualCurrencyFragment)
            }
        }
    }
}
