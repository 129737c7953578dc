/*
 * Runs a wallet withdrawal screen. It loads limit configs, the user's credit level, a channel
 * flag, the profile and SMS flags, builds the list of payout accounts, and submits withdrawals to
 * one of several channel endpoints. Each network call is an Rx Flowable passed through
 * SchedulersTransformer and consumed by an anonymous DisposableSubscriber registered with
 * addDisposable, which requests all items up front and usually toggles the shared loading state.
 * Results reach the view as WithdrawalEffect values on a buffered channel, while password-dialog
 * outcomes travel separately on a SharedFlow. queryBankCards runs only after initialize's merged
 * stream or loadBankInfo's credit-level reload completes, because its filters read userCreditLevel
 * and EzpayConfigHelper, which those calls set first.
 */
package com.welvarix.php.yahu.ui.module.usercenter.personalwallet.safewithdraw

import android.text.TextUtils
import androidx.lifecycle.viewModelScope
import com.welvarix.commonlibrary.utils.kv.KeyValueUtils
import com.welvarix.php.yahu.data.source.entity.usercenter.MsgResponse
import com.welvarix.php.yahu.data.source.entity.usercenter.OnlineCustomerResponse
import com.welvarix.php.yahu.data.source.entity.usercenter.UserInfo
import com.welvarix.php.yahu.data.source.entity.usercenter.bankcard.Bank
import com.welvarix.php.yahu.data.source.entity.usercenter.bankcard.BankListResponse
import com.welvarix.php.yahu.data.source.entity.usercenter.bankcard.VerifyBankBindStatusResponse
import com.welvarix.php.yahu.data.source.entity.withdraw.CheckUdtWithdrawalSupportResponse
import com.welvarix.php.yahu.data.source.entity.withdraw.LimitBean
import com.welvarix.php.yahu.data.source.entity.withdraw.SzrbFlagResponse
import com.welvarix.php.yahu.data.source.entity.withdraw.WithdrawalEBC2COrderResponse
import com.welvarix.php.yahu.data.source.entity.withdraw.WithdrawalFeeResponse
import com.welvarix.php.yahu.data.source.entity.withdraw.WithdrawalLimitResponse
import com.welvarix.php.yahu.data.source.entity.withdraw.WithdrawalSerialNumberResponse
import com.welvarix.php.yahu.data.source.entity.withdraw.ZfbSmsFlagResponse
import com.welvarix.php.yahu.data.source.interfaces.CustomerServiceDataSource
import com.welvarix.php.yahu.data.source.interfaces.GamePlatBalanceDataSource
import com.welvarix.php.yahu.data.source.interfaces.GamePlatTransferDataSource
import com.welvarix.php.yahu.data.source.interfaces.UserInfoDataSource
import com.welvarix.php.yahu.data.source.interfaces.VerificationDataSource
import com.welvarix.php.yahu.data.source.remote.entity.NullData
import com.welvarix.php.yahu.data.source.repository.user.bankcard.BankCardDataSource
import com.welvarix.php.yahu.data.source.repository.user.withdrawal.WithdrawalRepository
import com.welvarix.php.yahu.data.source.repository.user.withdrawal.WithdrawalSerialNumberHelper
import com.welvarix.php.yahu.data.source.utils.EzpayConfigHelper
import com.welvarix.php.yahu.data.source.utils.net.GlobalCache
import com.welvarix.php.yahu.data.source.utils.net.error.ResponseThrowable
import com.welvarix.php.yahu.data.source.utils.transformer.SchedulersTransformer
import com.welvarix.php.yahu.ui.module.usercenter.accountsettings.withdrawalpassword.WithdrawalPasswordSharedEvents
import com.welvarix.php.yahu.ui.module.usercenter.bankcardinfo.BankCardSharedEvents
import com.welvarix.php.yahu.ui.module.usercenter.personalwallet.safewithdraw.model.WithdrawalBankModel
import com.welvarix.php.yahu.ui.mvvm.AppViewModel
import com.welvarix.php.yahu.utils.EncryptUtils
import dagger.hilt.android.lifecycle.HiltViewModel
import io.reactivex.Flowable
import io.reactivex.subscribers.DisposableSubscriber
import javax.inject.Inject
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.flow.receiveAsFlow
import kotlinx.coroutines.launch
import kotlin.Pair

/**
 * State kept between calls is mUserInfo, userCreditLevel, isFirstClick and the three SMS flags.
 * Channel limits and fees are written to GlobalCache rather than held here. Nearly every public
 * method starts one request and answers through an effect or a toast.
 */
@HiltViewModel
class WithdrawalViewModel @Inject constructor(
    private val mUserInfoDataSource: UserInfoDataSource,
    private val mWithdrawDataSource: WithdrawalRepository,
    private val mBankDataSource: BankCardDataSource,
    private val mGamePlatBalanceDataSource: GamePlatBalanceDataSource,
    private val mGamePlatTransferDataSource: GamePlatTransferDataSource,
    private val mVerificationDataSource: VerificationDataSource,
    private val customerServiceRepository: CustomerServiceDataSource,
    private val bankCardSharedEvents: BankCardSharedEvents,
    private val withdrawalPasswordSharedEvents: WithdrawalPasswordSharedEvents
) : AppViewModel() {

    /**
     * A plain Java field, set only by the user-info subscriber in initialize, so it stays null
     * until that response arrives. The withdrawal-password event edits its status in place, and
     * successful non-USDT withdrawals lower its credit locally.
     */
    @JvmField var mUserInfo: UserInfo? = null

    /**
     * Buffered, so send does not suspend until the buffer fills. Effects sent while nothing
     * collects wait in the buffer. receiveAsFlow hands each effect to only one collector and never
     * replays it.
     */
    private val effectsChannel = Channel<WithdrawalEffect>(Channel.BUFFERED)
    val effects: Flow<WithdrawalEffect> = effectsChannel.receiveAsFlow()
    /**
     * With replay 0, an event emitted while no collector is active is dropped. The one-slot extra
     * buffer lets tryEmit succeed while a collector is still busy with the previous event.
     */
    private val _passwordDialogEvents = MutableSharedFlow<WithdrawalPasswordDialogEvent>(
        replay = 0,
        extraBufferCapacity = 1
    )
    val passwordDialogEvents: SharedFlow<WithdrawalPasswordDialogEvent> = _passwordDialogEvents.asSharedFlow()

    /**
     * True until the first validateIsNeed2CompleteInfo call, which checks mUserInfo. Every later
     * call reads the stored key-value string instead.
     */
    private var isFirstClick = true

    /**
     * Holds the raw string from getUserInfoText. queryBankCards compares it to ALL, ignoring case,
     * and only in that case lists bank cards and zfbList accounts.
     */
    var userCreditLevel: String = "ALL"
        private set

    /**
     * Set from getWithdrawSmsFlag, where the string "0" means an SMS code is needed and any other
     * string turns it off. Errors keep the last value, which starts as true.
     */
    var isWalletWithdrawalSmsNeeded: Boolean = true
        private set
    /**
     * Copied from zfbSmsNeeded in getZfbSmsFlag's response. A failed request keeps the last value,
     * starting with true.
     */
    var isZfbSmsShow: Boolean = true
        private set
    /**
     * Copied from smsNeeded in getSzrbFlag's response. A failed request keeps the last value,
     * starting with true.
     */
    var isSzrbSmsShow: Boolean = true
        private set

    init {
        // Both collectors live as long as viewModelScope, so they keep reacting after the screen's
        // first load.
        viewModelScope.launch {
            bankCardSharedEvents.events.collect { event ->
                if (event is BankCardSharedEvents.Event.BindSuccess) {
                    // A newly bound card reloads the credit level, then the card list, and also
                    // refreshes the wallet SMS flag.
                    loadBankInfo(isCache = false)
                }
            }
        }
        viewModelScope.launch {
            // Any event is taken to mean a password now exists. "0" is the status
            // hasSetWithdrawalPassword checks, so no profile reload is needed. Nothing changes
            // while mUserInfo is null.
            withdrawalPasswordSharedEvents.events.collect {
                mUserInfo?.withdrawalPasswordSettingStatus = "0"
            }
        }
    }

    /**
     * send is suspending, so it runs in a launched coroutine. On the main thread with room in the
     * buffer, viewModelScope's immediate dispatcher completes it at once, so effects keep the
     * order in which they were requested.
     */
    private fun emitEffect(effect: WithdrawalEffect) {
        viewModelScope.launch {
            effectsChannel.send(effect)
        }
    }

    /**
     * tryEmit fails only when a collector exists and the one-slot buffer is full. In that case a
     * coroutine suspends until there is room, so the event still arrives.
     */
    private fun emitPasswordDialogEvent(event: WithdrawalPasswordDialogEvent) {
        if (!_passwordDialogEvents.tryEmit(event)) {
            viewModelScope.launch {
                _passwordDialogEvents.emit(event)
            }
        }
    }

    private fun formatAliPayAccount(accountNumber: String): String {
        val safeAccount = if (accountNumber.contains("@")) {
            EncryptUtils.maskEmailLocalPart(accountNumber)
        } else {
            EncryptUtils.maskPhoneNumber(accountNumber)
        }
        return String.format("%s", safeAccount)
    }

    /**
     * Flattens every payout account into one list in a fixed order: bank cards and zfb accounts
     * (only for level ALL), then usdt, upay, ebpay, ezpay, topay, ubit, okpay, kdpay and szrmb.
     * Failures are ignored, so no list effect is sent, and no loading state is shown.
     */
    private fun queryBankCards() {
        val flowable = mBankDataSource.queryBankList()
            .compose(SchedulersTransformer())
        val subscriber = object : DisposableSubscriber<BankListResponse>() {
            override fun onStart() {
                // onStart runs on subscription, before any item, so requesting Long.MAX_VALUE here
                // lets the whole response through without further demand.
                request(Long.MAX_VALUE)
            }

            override fun onNext(bankListResponse: BankListResponse) {
                val adapterList = mutableListOf<Bank>()
                // Because the match ignores case, "all" also counts. Any other level hides bank
                // cards and zfb accounts but keeps every other channel.
                if ("ALL".equals(userCreditLevel, true)) {
                    if (!bankListResponse.bankList.isNullOrEmpty()) {
                        // 去除数字人民币银行卡
                        val filterList = bankListResponse.bankList.filter { bank -> bank.bankname?.contains("数字人民币") != true }
                        adapterList.addAll(filterList)
                    }
                    if (!bankListResponse.zfbList.isNullOrEmpty()) {
                        adapterList.addAll(bankListResponse.zfbList)
                    }
                }
                if (!bankListResponse.usdtList.isNullOrEmpty()) {
                    adapterList.addAll(bankListResponse.usdtList)
                }
                if (!bankListResponse.upayList.isNullOrEmpty()) {
                    adapterList.addAll(bankListResponse.upayList)
                }
                if (!bankListResponse.ebpayList.isNullOrEmpty()) {
                    // 过滤 EzpayConfigHelper 判定的银行
                    val filterList = bankListResponse.ebpayList.filter { bank -> !EzpayConfigHelper.isEzpayBank(bank.bankname) }
                    adapterList.addAll(filterList)
                }
                if (!bankListResponse.ezpayList.isNullOrEmpty()) {
                    adapterList.addAll(bankListResponse.ezpayList)
                }
                if (!bankListResponse.topayList.isNullOrEmpty()) {
                    adapterList.addAll(bankListResponse.topayList)
                }
                if (!bankListResponse.ubitList.isNullOrEmpty()) {
                    adapterList.addAll(bankListResponse.ubitList)
                }
                if (!bankListResponse.okpayList.isNullOrEmpty()) {
                    adapterList.addAll(bankListResponse.okpayList)
                }
                if (!bankListResponse.kdpayList.isNullOrEmpty()) {
                    adapterList.addAll(bankListResponse.kdpayList)
                }
                if (!bankListResponse.szrmbList.isNullOrEmpty()) {
                    adapterList.addAll(bankListResponse.szrmbList)
                }

                // The list is sent even when every source was empty or filtered out.
                emitEffect(WithdrawalEffect.RenderBankCardsInfo(adapterList))
            }

            override fun onError(t: Throwable) {
            }

            override fun onComplete() {
            }

        }
        // Registered before subscribe, so it is already tracked when the request starts.
        addDisposable(subscriber)
        flowable.subscribe(subscriber)
    }

    /**
     * Handles the models that withdrawal routes as USDT-like: USDT, upay, CGPay or ubit.
     */
    private fun toCommitUsdtWithdrawal(
        viewBean: WithdrawalBankModel, money: String, password: String,
        smsCode: String?
    ) {
        var bankName = viewBean.name
        // The chain is the text after the first dash. For example, a name "USDT-ERC20" gives
        // "ERC20", and a name without a dash defaults to TRC20. The full name is still sent as the
        // first argument.
        var chainName = if (bankName.contains("-")) { // 判断是否是USDT协议链名称
            bankName.substring(bankName.indexOf("-")+1)
        } else {
            "TRC20"
        }
        // A null SMS code is sent as an empty string.
        val flowable = mWithdrawDataSource.submitCurrencyWithdraw(viewBean.name,
            viewBean.number,
            money,
            password,
            chainName,
            smsCode?:"")
            .compose(SchedulersTransformer())
        val subscriber = object : DisposableSubscriber<String>() {
            override fun onStart() {
                request(Long.MAX_VALUE)
                setLoading(true)
            }

            override fun onNext(s: String) {
                setLoading(false)
                emitPasswordDialogEvent(WithdrawalPasswordDialogEvent.SubmitSuccess)
                // The server's string becomes the success message, and this path alone flags the
                // success as USDT.
                emitEffect(WithdrawalEffect.WithdrawalCommitSuccess(viewBean, money, s, true))
            }

            override fun onError(t: Throwable) {
                setLoading(false)
                // Only a ResponseThrowable supplies a message. Any other error gives null and
                // falls through to the generic failure toast.
                var errMessage = (t as? ResponseThrowable)?.message
                // 当密码错误时
                if (!TextUtils.isEmpty(errMessage)
                    && errMessage?.contains("密码错误") == true
                ) {
                    // A message containing the password-error text goes to the password dialog
                    // instead of a toast, so the user can retry there.
                    errMessage?.let {
                        emitPasswordDialogEvent(WithdrawalPasswordDialogEvent.PasswordError(it))
                    }
                } else {
                    sendToast(errMessage ?: "提款失败")
                }
            }

            override fun onComplete() {
            }
        }
        addDisposable(subscriber)
        flowable.subscribe(subscriber)
    }

    /**
     * Reads the system-config key/value list into effects and GlobalCache. Guarantee settings are
     * emitted as soon as their key is seen. Channel limits are collected first and written at the
     * end as twelve min/max pairs, with a missing side stored as "0". An empty list returns at
     * once and leaves the earlier GlobalCache ranges untouched.
     */
    private fun toSaveLimit(limitBeans: ArrayList<LimitBean>) {
        if (limitBeans.isEmpty()) return
        var isEbc2cFlag = false
        var ebc2cFixedAmount: String? = null
        var withdraw7Min: String? = null
        var cardMaxWithdraw: String? = null
        var type0103Min: String? = null
        var type0102Max: String? = null
        var upayMinWithdraw: String? = null
        var upayMaxWithdraw: String? = null
        var usdtMinWithdraw: String? = null
        var usdtMaxWithdraw: String? = null
        var ubitMinWithdraw: String? = null
        var ubitMaxWithdraw: String? = null
        var ebpayMinWithdraw: String? = null
        var ebpayMaxWithdraw: String? = null
        var ezpayMinWithdraw: String? = null
        var ezpayMaxWithdraw: String? = null
        var szrmbMinWithdraw: String? = null
        var szrmbMaxWithdraw: String? = null
        var topayMinWithdraw: String? = null
        var topayMaxWithdraw: String? = null
        var ebc2cMinWithdraw: String? = null
        var ebc2cMaxWithdraw: String? = null
        var okpayMinWithdraw: String? = null
        var okpayMaxWithdraw: String? = null
        var kdpayMinWithdraw: String? = null
        var kdpayMaxWithdraw: String? = null
        var usdtWhite: String? = null

        // If a key appears twice, the later value wins. Unknown keys match no branch and change
        // nothing. Null or empty keys are skipped.
        limitBeans.forEach { bean ->
            val typeNo = bean.typeNo ?: return@forEach
            if (typeNo.isEmpty()) return@forEach
            when (typeNo) {
                // ===== 担保提现开关与费率 =====
                "withToFlag" -> {
                    // Only the exact string "1" turns the switch on. Null or any other value turns
                    // it off.
                    val withGuaranteeSwitch = "1" == bean.value
                    emitEffect(WithdrawalEffect.RenderGuaranteeSwitch(withGuaranteeSwitch))
                }
                "topushFee" -> {
                    // A null value gives a rate of 0f.
                    val guaranteeRate = bean.value?.toFloat() ?: 0f
                    emitEffect(WithdrawalEffect.RenderGuaranteeRate(guaranteeRate))
                }
                "WithdrawTopushFlag" -> {
                    // As with the switch above, only "1" sets the default checked state.
                    val guaranteeDefaultChecked = "1" == bean.value
                    emitEffect(WithdrawalEffect.RenderGuaranteeDefaultCheckStatus(guaranteeDefaultChecked))
                }

                // ===== 各通道提现金额区间 =====
                "withdraw7" -> withdraw7Min = bean.value
                "cardmaxwithdraw" -> cardMaxWithdraw = bean.value
                "type0103" -> type0103Min = bean.value
                "type0102" -> type0102Max = bean.value
                "upayminwithdraw" -> upayMinWithdraw = bean.value
                "upaymaxwithdraw" -> upayMaxWithdraw = bean.value
                "usdtminwithdraw" -> usdtMinWithdraw = bean.value
                "usdtmaxwithdraw" -> usdtMaxWithdraw = bean.value
                "ubitminwithdraw" -> ubitMinWithdraw = bean.value
                "ubitmaxwithdraw" -> ubitMaxWithdraw = bean.value
                "ebpayminwithdraw" -> ebpayMinWithdraw = bean.value
                "ebpaymaxwithdraw" -> ebpayMaxWithdraw = bean.value
                "ezpayminwithdraw", "ezpayMinWithdraw" -> ezpayMinWithdraw = bean.value
                "ezpaymaxwithdraw", "ezpayMaxWithdraw" -> ezpayMaxWithdraw = bean.value
                "szrmbMinWithdraw", "szrmbminwithdraw" -> szrmbMinWithdraw = bean.value
                "szrmbMaxWithdraw", "szrmbmaxwithdraw" -> szrmbMaxWithdraw = bean.value
                "topayminwithdraw" -> topayMinWithdraw = bean.value
                "topaymaxwithdraw" -> topayMaxWithdraw = bean.value
                "ebc2cminwithdraw" -> ebc2cMinWithdraw = bean.value
                "ebc2cmaxwithdraw" -> ebc2cMaxWithdraw = bean.value
                "okpayminwithdraw" -> okpayMinWithdraw = bean.value
                "okpaymaxwithdraw" -> okpayMaxWithdraw = bean.value
                "kdpayMinWithdraw" -> kdpayMinWithdraw = bean.value
                "kdpayMaxWithdraw" -> kdpayMaxWithdraw = bean.value

                // ===== 全局缓存配置 =====
                "type0105" -> GlobalCache.getInstance().walletMin = bean.value
                "usdtFee" -> GlobalCache.getInstance().usdtFee = bean.value ?: "0.0"
                "ubitFee" -> GlobalCache.getInstance().ubitFee = bean.value ?: "0.0"
                "upayFee" -> GlobalCache.getInstance().upayFee = bean.value ?: "0.0"

                "zzSplitAmount" -> GlobalCache.getInstance().retryCount = bean.value?.toIntOrNull() ?: 0

                // ===== C2C 提现配置 =====
                "EBC2CFixedAmount" -> ebc2cFixedAmount = bean.value
                "ebC2CFlag" -> isEbc2cFlag = "1" == bean.value

                // ===== 其他业务开关与分组 =====
                "C2CFixedAmount", "C2CCreditLevel", "C2CMargin" -> {} // 暂无使用
                "cWithdGiftRatio" -> {} // 暂无使用
                "usdtWhite" -> usdtWhite = bean.value
            }
        }

        // 发送 C2C 配置并写入全局缓存
        emitEffect(
            WithdrawalEffect.SetC2CWithdrawalConfig(
                ebc2cAvailable = isEbc2cFlag,
                ebc2cAmountText = ebc2cFixedAmount
            )
        )
        // Written after the loop, so each pair combines its two keys whatever their order in the
        // list.
        GlobalCache.getInstance().apply {
            // For example, withdraw7 "100" and cardmaxwithdraw "50000" give rangeOne ("100",
            // "50000"). If type0102 is absent, rangeTwo's second value is "0".
            rangeOne = Pair(withdraw7Min ?: "0", cardMaxWithdraw ?: "0")
            rangeTwo = Pair(type0103Min ?: "0", type0102Max ?: "0")
            rangeThree = Pair(usdtMinWithdraw ?: "0", usdtMaxWithdraw ?: "0")
            rangeFour = Pair(upayMinWithdraw ?: "0", upayMaxWithdraw ?: "0")
            rangeFive = Pair(ubitMinWithdraw ?: "0", ubitMaxWithdraw ?: "0")
            rangeSix = Pair(ebpayMinWithdraw ?: "0", ebpayMaxWithdraw ?: "0")
            rangeSeven = Pair(ezpayMinWithdraw ?: "0", ezpayMaxWithdraw ?: "0")
            rangeEight = Pair(szrmbMinWithdraw ?: "0", szrmbMaxWithdraw ?: "0")
            rangeNine = Pair(topayMinWithdraw ?: "0", topayMaxWithdraw ?: "0")
            rangeTen = Pair(ebc2cMinWithdraw ?: "0", ebc2cMaxWithdraw ?: "0")
            rangeEleven = Pair(okpayMinWithdraw ?: "0", okpayMaxWithdraw ?: "0")
            rangeTwelve = Pair(kdpayMinWithdraw ?: "0", kdpayMaxWithdraw ?: "0")
        }
        // Emitted only when the usdtWhite key was present.
        usdtWhite?.let { emitEffect(WithdrawalEffect.GetUsdtWhite(it.toInt())) }
    }


    /**
     * Fetches the current EBC2C proposal and reports it once the stream ends, whether it completed
     * or failed. c2cOrder keeps the last item received, so an error before any item, or an empty
     * stream, reports null. isShowProgress is passed through unchanged as isShowDialog.
     */
    fun checkEBC2CWithdrawalOrderOnly(isShowProgress: Boolean) {
        val flowable = mWithdrawDataSource.getEbc2cProposal()
            .compose(SchedulersTransformer())
        val subscriber = object : DisposableSubscriber<WithdrawalEBC2COrderResponse>() {
            private var c2cOrder: WithdrawalEBC2COrderResponse? = null
            override fun onStart() {
                request(Long.MAX_VALUE)
                setLoading(true)
            }

            override fun onNext(response: WithdrawalEBC2COrderResponse) {
                c2cOrder = response
            }

            override fun onError(t: Throwable) {
                // The error itself is never shown; the view only gets the order, possibly null.
                finish()
            }

            override fun onComplete() {
                finish()
            }

            // Both terminal callbacks end here, and a stream ends with at most one of them. So a
            // finished request clears loading and sends a single effect.
            private fun finish() {
                setLoading(false)
                emitEffect(
                    WithdrawalEffect.HandleEBC2COrderFirst(
                        order = c2cOrder,
                        isShowDialog = isShowProgress
                    )
                )
            }
        }
        addDisposable(subscriber)
        flowable.subscribe(subscriber)
    }

    /**
     * Asks whether USDT withdrawal is supported and passes the whole response to the view. Errors
     * are toasted with the server message or a generic fallback.
     */
    fun checkUdtWithdrawalSupport() {
        val flowable = mWithdrawDataSource.getUsdtWithdrawalSupport()
            .compose(SchedulersTransformer())
        val subscriber = object : DisposableSubscriber<CheckUdtWithdrawalSupportResponse>() {
            override fun onStart() {
                request(Long.MAX_VALUE)
                setLoading(true)
            }

            override fun onNext(checkUdtWithdrawalSupportResponse: CheckUdtWithdrawalSupportResponse) {
                // Loading is cleared when the item arrives, because onComplete does nothing.
                setLoading(false)
                emitEffect(
                    WithdrawalEffect.RenderCheckUsdtWithdrawalSupport(
                        checkUdtWithdrawalSupportResponse
                    )
                )
            }

            override fun onError(t: Throwable) {
                setLoading(false)
                val errorMsg = (t as? ResponseThrowable)?.message ?: "请求失败"
                sendToast(errorMsg)
            }


            override fun onComplete() {

            }

        }
        addDisposable(subscriber)
        flowable.subscribe(subscriber)
    }

    /**
     * Fetches the online support link and opens it through the view. Null openType or url becomes
     * an empty string, so the effect always carries non-null text.
     */
    fun contactOnlineService() {
        val flowable = customerServiceRepository.fetchOnlineCustomer()
            .compose(SchedulersTransformer())

        val subscriber = object : DisposableSubscriber<OnlineCustomerResponse>() {
            override fun onStart() {
                request(Long.MAX_VALUE)
                setLoading(true)
            }

            override fun onNext(response: OnlineCustomerResponse) {
                setLoading(false)
                emitEffect(
                    WithdrawalEffect.OpenOnlineService(
                        openType = response.openType.orEmpty(),
                        url = response.url.orEmpty()
                    )
                )
            }

            override fun onError(t: Throwable) {
                setLoading(false)
                // Non-server errors use a fixed fallback text for the toast.
                val errorMsg = (t as? ResponseThrowable)?.message ?: "获取客服链接失败"
                sendToast(errorMsg)
            }

            override fun onComplete() {
                // no-op
            }
        }

        addDisposable(subscriber)
        flowable.subscribe(subscriber)
    }

    /**
     * tag is only a label for the helper's log calls.
     */
    fun fetchWithdrawalQueueTip(withdrawType: String) {
        val tag = "type=2"
        // The helper builds the request from the repository and withdrawType. Its toShowState then
        // turns the response into a visibility flag and a payload.
        val flowable = WithdrawalSerialNumberHelper
            .getWithdrawChannelSerialNumber(mWithdrawDataSource, withdrawType)
            .compose(SchedulersTransformer())
        val subscriber = object : DisposableSubscriber<WithdrawalSerialNumberResponse>() {
            override fun onStart() {
                request(Long.MAX_VALUE)
            }

            override fun onNext(response: WithdrawalSerialNumberResponse) {
                WithdrawalSerialNumberHelper.logResponse(tag, response)
                val uiState = WithdrawalSerialNumberHelper.toShowState(response)
                emitEffect(
                    WithdrawalEffect.ShowWithdrawalQueueTip(
                        visible = uiState.visible,
                        response = uiState.response
                    )
                )
            }

            override fun onError(e: Throwable) {
                WithdrawalSerialNumberHelper.logError(tag, e)
                // Any failure hides the tip instead of showing an error.
                emitEffect(WithdrawalEffect.ShowWithdrawalQueueTip(false, null))
            }

            override fun onComplete() {
                // no-op
            }
        }
        addDisposable(subscriber)
        flowable.subscribe(subscriber)
    }

    /**
     * Fetches a fresh verification code for the view. A failure sends the same effect with null,
     * so the view learns of the failure without a toast.
     */
    fun getNewValidateCodeOne() {
        val flowable = mVerificationDataSource.getVerificationCode()
            .compose(SchedulersTransformer())
        val subscriber = object : DisposableSubscriber<String>() {
            override fun onStart() {
                request(Long.MAX_VALUE)
                setLoading(true)
            }

            override fun onNext(validateCode: String) {
                setLoading(false)
                emitEffect(WithdrawalEffect.ShowDigitalVerifyCode(validateCode))
            }

            override fun onError(t: Throwable) {
                setLoading(false)
                emitEffect(WithdrawalEffect.ShowDigitalVerifyCode(null))
            }

            override fun onComplete() {
            }
        }
        addDisposable(subscriber)
        flowable.subscribe(subscriber)
    }

    /**
     * Needs mUserInfo, which initialize sets from the profile response.
     */
    fun getRealName(): String {
        return mUserInfo!!.accountName
    }


    /**
     * isUBIT is forwarded together with a fixed true. Empty strings and errors send nothing, so
     * the view keeps any rate it already shows.
     */
    fun getUSDTCurrencyRate(isUBIT: Boolean) {
        val flowable = mWithdrawDataSource.getCurrencyExchangeRate(true, isUBIT)
            .compose(SchedulersTransformer())
        val subscriber = object : DisposableSubscriber<String>() {
            override fun onStart() {
                request(Long.MAX_VALUE)
            }

            override fun onNext(s: String) {
                if (s.isNotEmpty()) {
                    emitEffect(WithdrawalEffect.ShowUsdCurrencyRate(s))
                }
            }

            override fun onError(t: Throwable) {
            }

            override fun onComplete() {
            }
        }
        addDisposable(subscriber)
        flowable.subscribe(subscriber)
    }

    fun getVirtualFlag(): Int {
        TODO("Not yet implemented")
    }

    /**
     * Status "0" means a password is set. While mUserInfo is null this returns false, so the user
     * counts as having no password.
     */
    fun hasSetWithdrawalPassword(): Boolean {
        mUserInfo?.let { user ->
            return "0" == user.withdrawalPasswordSettingStatus
        }
        return false
    }

    /**
     * Sends the same effect a failed queue-tip fetch produces.
     */
    fun hideWithdrawalQueueTip() {
        emitEffect(WithdrawalEffect.ShowWithdrawalQueueTip(false, null))
    }

    /**
     * Starts all loads for the screen at once: a merged stream of limits, credit level and channel
     * flag, then the profile, then three SMS flags. Only the merged stream leads to
     * queryBankCards.
     */
    fun initialize() {
        // mergeDelayError lets every source finish before an error is delivered, so one failure
        // does not cut the others short. Errors from getEzpayConfig become 0, so that source alone
        // cannot fail the merge. Its flag is set in doOnNext and again in onNext.
        val mergedFlowable = Flowable.mergeDelayError<Any>(
            mWithdrawDataSource.getWithdrawalLimitConfigs(),
            mUserInfoDataSource.getUserInfoText(),
            mWithdrawDataSource.getEzpayConfig()
                .onErrorReturnItem(0)
                .doOnNext { flag -> EzpayConfigHelper.setFlag(flag) }
        ).compose(SchedulersTransformer())

        addDisposable(object : DisposableSubscriber<Any>() {
            override fun onStart() {
                request(Long.MAX_VALUE)
                setLoading(true)
            }

            override fun onNext(value: Any) {
                // Items are told apart only by runtime type, since all three sources share one
                // subscriber.
                when (value) {
                    is WithdrawalLimitResponse -> {
                        toSaveLimit(value.systemConfigs)
                    }

                    is String -> {
                        // getUserInfoText supplies the credit level as a plain string.
                        userCreditLevel = value
                    }

                    is Int -> {
                        EzpayConfigHelper.setFlag(value)
                    }

                    else -> {}
                }
            }

            // After an error onComplete never runs, so the bank list is not fetched and only the
            // toast appears.
            override fun onError(t: Throwable) {
                setLoading(false)
                val errorMsg = (t as? ResponseThrowable)?.message ?: "请求失败"
                sendToast(errorMsg)
            }

            // Runs only after all three sources ended without error, so the credit level and
            // channel flag are in place before the card list is filtered.
            override fun onComplete() {
                setLoading(false)
                queryBankCards()
            }
        }.also { mergedFlowable.subscribe(it) })

        addDisposable(object : DisposableSubscriber<UserInfo>() {
            override fun onStart() {
                request(Long.MAX_VALUE)
                setLoading(true)
            }

            override fun onNext(userInfo: UserInfo) {
                setLoading(false)
                mUserInfo = userInfo
                // The first balance shown comes from the profile's credit.
                // refreshMainAccountBalance and returnAllBalance2Main later replace it with the
                // server's string.
                emitEffect(WithdrawalEffect.RenderMainBalance(userInfo.credit.toString()))
            }

            override fun onError(t: Throwable) {
                setLoading(false)
                val errorMsg = (t as? ResponseThrowable)?.message ?: "获取用户信息失败"
                sendToast(errorMsg)
            }

            override fun onComplete() {
            }
        }.also {
            // The profile request runs in parallel with the merged stream. Code that reads
            // mUserInfo sees null until it answers.
            mUserInfoDataSource.loadUserInfo(false)
                .compose(SchedulersTransformer())
                .subscribe(it)
        })

        addDisposable(object : DisposableSubscriber<String>() {
            override fun onStart() {
                request(Long.MAX_VALUE)
            }

            override fun onNext(t: String) {
                // "0" means the wallet withdrawal needs an SMS code. Errors keep the previous
                // value.
                isWalletWithdrawalSmsNeeded = t == "0"
            }

            override fun onError(t: Throwable) {
            }

            override fun onComplete() {
            }
        }.also {
            mWithdrawDataSource.getWithdrawSmsFlag()
                .compose(SchedulersTransformer())
                .subscribe(it)
        })

        addDisposable(object : DisposableSubscriber<ZfbSmsFlagResponse>() {
            override fun onStart() {
                request(Long.MAX_VALUE)
            }

            override fun onNext(t: ZfbSmsFlagResponse) {
                // Overwritten on every item. A failed request leaves the last value, starting with
                // true.
                isZfbSmsShow = t.zfbSmsNeeded
            }

            override fun onError(t: Throwable) {
            }

            override fun onComplete() {
            }
        }.also {
            mWithdrawDataSource.getZfbSmsFlag()
                .compose(SchedulersTransformer())
                .subscribe(it)
        })

        addDisposable(object : DisposableSubscriber<SzrbFlagResponse>() {
            override fun onStart() {
                request(Long.MAX_VALUE)
            }

            override fun onNext(t: SzrbFlagResponse) {
                // Same pattern as the zfb flag, using smsNeeded from the response.
                isSzrbSmsShow = t.smsNeeded
            }

            override fun onError(t: Throwable) {
            }

            override fun onComplete() {
            }
        }.also {
            mWithdrawDataSource.getSzrbFlag()
                .compose(SchedulersTransformer())
                .subscribe(it)
        })
    }


    /**
     * Reloads the credit level, then queries the cards once that stream completes. In parallel it
     * refreshes the wallet SMS flag.
     */
    fun loadBankInfo(isCache: Boolean) {
        val flowable = mUserInfoDataSource
            .getUserInfoText()
            .compose(SchedulersTransformer())
        val subscriber = object : DisposableSubscriber<String>() {
            override fun onStart() {
                request(Long.MAX_VALUE)
                setLoading(true)
            }

            override fun onNext(name: String) {
                // If several strings arrive, the last one is kept.
                userCreditLevel = name
            }

            override fun onError(t: Throwable) {
                setLoading(false)
                val errorMsg = (t as? ResponseThrowable)?.message ?: "请求失败"
                sendToast(errorMsg)
            }

            // Cards are fetched only after the level is known, because queryBankCards filters on
            // it. An error skips the fetch.
            override fun onComplete() {
                setLoading(false)
                queryBankCards()
            }
        }
        addDisposable(subscriber)
        flowable.subscribe(subscriber)

        addDisposable(object : DisposableSubscriber<String>() {
            override fun onStart() {
                request(Long.MAX_VALUE)
            }

            override fun onNext(t: String) {
                // Same rule as in initialize: "0" means an SMS code is needed.
                isWalletWithdrawalSmsNeeded = t == "0"
            }

            override fun onError(t: Throwable) {
            }

            override fun onComplete() {
            }
        }.also {
            mWithdrawDataSource.getWithdrawSmsFlag()
                .compose(SchedulersTransformer())
                .subscribe(it)
        })
    }

    fun onEnterWithdrawalPasswordDialogDismissed() {
        emitEffect(WithdrawalEffect.OnEnterWithdrawalPasswordDialogDismissed)
    }

    fun onPopupNotEnabled() {
        emitEffect(WithdrawalEffect.ShowPopUpNotEnabled)
    }

    /**
     * Only relays the choice: the model comes back as an effect and nothing is stored here.
     */
    fun onWithdrawalBankSelected(model: WithdrawalBankModel) {
        emitEffect(WithdrawalEffect.SelectedWithdrawalBank(model))
    }

    /**
     * Asks which verification type applies and reports it to the view.
     */
    fun queryVerificationType() {
        val flowable = mVerificationDataSource.getVerificationToken()
            .compose(SchedulersTransformer())
        val subscriber = object : DisposableSubscriber<String>() {
            override fun onStart() {
                request(Long.MAX_VALUE)
                setLoading(true)
            }

            override fun onNext(verificationType: String) {
                setLoading(false)
                emitEffect(WithdrawalEffect.OnVerificationTypeQueried(verificationType))
            }

            override fun onError(t: Throwable) {
                setLoading(false)
                // On failure the view still receives a type, the fixed value "1".
                emitEffect(WithdrawalEffect.OnVerificationTypeQueried("1"))
            }

            override fun onComplete() {
            }
        }
        addDisposable(subscriber)
        flowable.subscribe(subscriber)
    }

    /**
     * Reloads the same data as a bank-card rebind: credit level, card list and wallet SMS flag.
     */
    fun refreshData() {
        loadBankInfo(false)
    }

    /**
     * Fetches the balance of the account keyed "self" and renders the string as returned. Errors
     * show a toast with a fallback text.
     */
    fun refreshMainAccountBalance() {
        val flowable = mGamePlatBalanceDataSource
            .fetchGamePlatBalanceAmount("self")
            .compose(SchedulersTransformer())

        val subscriber = object : DisposableSubscriber<String>() {
            override fun onStart() {
                request(Long.MAX_VALUE)
                setLoading(true)
            }

            override fun onNext(balance: String) {
                setLoading(false)
                emitEffect(WithdrawalEffect.RenderMainBalance(balance))
            }

            override fun onError(t: Throwable) {
                setLoading(false)
                val errorMsg = (t as? ResponseThrowable)?.message ?: "获取余额失败"
                sendToast(errorMsg)
            }

            override fun onComplete() {
            }
        }

        addDisposable(subscriber)
        flowable.subscribe(subscriber)
    }

    /**
     * Makes no request itself. It asks the view, through TriggerWithdrawal, to start the
     * withdrawal with this password.
     */
    fun requestHandleWithdrawal(password: String) {
        emitEffect(WithdrawalEffect.TriggerWithdrawal(password))
    }

    /**
     * Pulls platform balances back to the main wallet, then re-reads the main balance.
     * concatArrayDelayError subscribes to the balance only after the message source ends, and
     * still runs it if the message source failed. In that case the error arrives after the balance
     * item.
     */
    fun returnAllBalance2Main() {
        val msgFlowable: Flowable<MsgResponse> =
            mGamePlatTransferDataSource.fetchGamePlatMessage()

        val balanceFlowable: Flowable<String> =
            mGamePlatBalanceDataSource.fetchGamePlatBalanceAmount("self")

        val mergedFlowable = Flowable.concatArrayDelayError(
            msgFlowable,
            balanceFlowable
        ).compose(SchedulersTransformer())

        val subscriber = object : DisposableSubscriber<Any>() {

            // Holds the message so its toast can follow the balance update, not precede it.
            private var msgResponse: MsgResponse? = null
            private var hasMessage = false

            override fun onStart() {
                request(Long.MAX_VALUE)
                setLoading(true)
                // 按钮置为不可点击
                emitEffect(WithdrawalEffect.RenderReturnButtonStatus(false))
            }

            // The button is re-enabled on failure too. A message that did arrive is not shown in
            // this case, only the error toast.
            override fun onError(t: Throwable) {
                setLoading(false)
                emitEffect(WithdrawalEffect.RenderReturnButtonStatus(true))
                val errorMsg = (t as? ResponseThrowable)?.message ?: "回收余额失败"
                sendToast(errorMsg)
            }

            override fun onComplete() {
                setLoading(false)
                // hasMessage and msgResponse are set together, so the toast appears only after a
                // MsgResponse arrived.
                if (hasMessage) {
                    msgResponse?.let { response ->
                        sendToast(response.msg)
                    }
                }
                //按钮置为可点击
                emitEffect(WithdrawalEffect.RenderReturnButtonStatus(true))
            }

            override fun onNext(obj: Any) {
                when (obj) {
                    is MsgResponse -> {
                        hasMessage = true
                        msgResponse = obj
                    }

                    is String -> {
                        // The balance is rendered at once, before the stream finishes.
                        emitEffect(WithdrawalEffect.RenderMainBalance(obj))
                        // Toast 在 onComplete 时按顺序提示，此处不直接提示
                    }

                    else -> {
                        // ignore
                    }
                }
            }
        }

        addDisposable(subscriber)
        mergedFlowable.subscribe(subscriber)
    }

    /**
     * Decides whether the user must complete their info before withdrawing. The first call checks
     * the loaded profile's phone. If mUserInfo is still null, nothing is emitted but the
     * first-click flag is cleared anyway. Later calls read the stored key-value string instead.
     */
    fun validateIsNeed2CompleteInfo() {
        if (this.isFirstClick) {
            mUserInfo?.let { user ->
                if (TextUtils.isEmpty(user.phone)) {
                    emitEffect(WithdrawalEffect.ShowCompleteInfoTipDialog)
                } else {
                    emitEffect(WithdrawalEffect.NoNeedComplete2CommitWithdrawal)
                }
            }
            this.isFirstClick = false
        } else {
            val infoSource = KeyValueUtils.getKeyValue().getString("user_name_phone_email")
            if (!TextUtils.isEmpty(infoSource)) {
                // The string is split on "/", and a second segment equal to the literal text
                // "null" means the info is missing. For example, "n/null/e" shows the tip dialog
                // and "n/p/e" lets the withdrawal go on. An empty or absent string emits nothing.
                val userInfo = infoSource!!.split("/")
                if (TextUtils.equals("null", userInfo[1])) {
                    emitEffect(WithdrawalEffect.ShowCompleteInfoTipDialog)
                } else {
                    emitEffect(WithdrawalEffect.NoNeedComplete2CommitWithdrawal)
                }
            }
        }
    }

    /**
     * Reports whether an account was bound before: "1" in the response field one means yes, and
     * null counts as empty. On error the view still gets the effect, with false. amount and
     * typeForPaySheet come back unchanged as bankMode and addMode.
     */
    fun verifyBindBankBefore(amount: Int, typeForPaySheet: Int) {
        val flowable = mBankDataSource.verifyBankBindStatus()
            .compose(SchedulersTransformer())
        val subscriber = object : DisposableSubscriber<VerifyBankBindStatusResponse>() {
            override fun onStart() {
                request(Long.MAX_VALUE)
                setLoading(true)
            }

            override fun onNext(verifyBankBindStatusResponse: VerifyBankBindStatusResponse) {
                setLoading(false)
                emitEffect(
                    WithdrawalEffect.RenderBankBindStatus(
                        isBindBefore = "1" == verifyBankBindStatusResponse.one.orEmpty(),
                        bankMode = amount,
                        addMode = typeForPaySheet
                    )
                )
            }

            override fun onError(t: Throwable) {
                setLoading(false)
                emitEffect(
                    WithdrawalEffect.RenderBankBindStatus(
                        isBindBefore = false,
                        bankMode = amount,
                        addMode = typeForPaySheet
                    )
                )
            }

            override fun onComplete() {
            }
        }
        addDisposable(subscriber)
        flowable.subscribe(subscriber)
    }

    /**
     * Submits the code the user typed. Success and failure both reach the view as effects, and the
     * failure carries the server message or null.
     */
    fun verifyValidateCode(validateCode: String) {
        val flowable = mVerificationDataSource.sendVerificationCode(validateCode)
            .compose(SchedulersTransformer())
        val subscriber = object : DisposableSubscriber<NullData>() {
            override fun onStart() {
                request(Long.MAX_VALUE)
                setLoading(true)
            }

            override fun onNext(nullData: NullData) {
                setLoading(false)
                emitEffect(WithdrawalEffect.OnDigitalVerifyCodeSuccess)
            }

            override fun onError(t: Throwable) {
                setLoading(false)
                emitEffect(
                    WithdrawalEffect.OnDigitalVerifyCodeFailed(
                        (t as? ResponseThrowable)?.message
                    )
                )
            }

            override fun onComplete() {
            }
        }
        addDisposable(subscriber)
        flowable.subscribe(subscriber)
    }

    /**
     * Routes a withdrawal by the model's flags. A model with a null or empty name fails every
     * channel check and takes the final branch. USDT-like models go to toCommitUsdtWithdrawal, and
     * EB, EZ, TO, OK and KD pay go to submitEbPay with a numeric type. All other models go to C2C,
     * split or plain submission.
     */
    fun withdrawal(
        amount: String,
        model: WithdrawalBankModel,
        password: String,
        smsCode: String,
        withGuaranteeChecked: Boolean,
        c2cWithdrawalPair: Pair<Boolean, Boolean>,
        alipayOnePaymentChecked: Boolean
    ) {

        val hasBankName = !model.name.isNullOrEmpty()

        val isUsdtType =
            hasBankName && (model.isUsdt || model.isUpay || model.isCGPay || model.isUbit)
        val isEzBank = hasBankName && model.isEzPay
        val isEbpay = hasBankName && model.isEBPay
        val isTOPay = hasBankName && model.isTOPay
        val isOkpay = hasBankName && model.isOKPay
        val isKdpay = hasBankName && model.isKDPAY

        when {
            isUsdtType -> {
                toCommitUsdtWithdrawal(model, amount, password, smsCode)
            }

            isEbpay || isEzBank || isTOPay || isOkpay || isKdpay -> {
                // Order matters when a model has several flags: EZ wins with 16, then EB with 6,
                // OK with 12 and KD with 13. TOPay, the only case left in this branch, gets 7.
                val payType = when {
                    isEzBank -> 16
                    isEbpay -> 6
                    isOkpay -> 12
                    isKdpay -> 13
                    else -> 7
                }

                val flowable = with(mWithdrawDataSource) {
                    // smsCode is sent as given. The success message shown afterwards is fixed
                    // text, not server output.
                    submitEbPay(payType, smsCode, model.number, amount, password)
                }.compose(SchedulersTransformer())

                addDisposable(object : DisposableSubscriber<Any>() {
                    override fun onStart() {
                        request(Long.MAX_VALUE)
                        setLoading(true)
                    }

                    override fun onNext(any: Any) {
                        setLoading(false)
                        // The local credit is reduced so the new balance shows without a refetch,
                        // for example 500.0 - "120".toFloat() = 380.0. This happens only when
                        // mUserInfo has been loaded by initialize.
                        mUserInfo?.let { it.credit -= amount.toFloat() }
                        emitPasswordDialogEvent(WithdrawalPasswordDialogEvent.SubmitSuccess)
                        mUserInfo?.let { emitEffect(WithdrawalEffect.RenderMainBalance(it.credit.toString())) }
                        emitEffect(
                            WithdrawalEffect.WithdrawalCommitSuccess(
                                model = model,
                                amount = amount,
                                message = "成功创建提款订单，请耐心等待审核",
                                isUsdt = false
                            )
                        )
                    }

                    override fun onError(t: Throwable) {
                        setLoading(false)
                        // Same error routing as the USDT path: password errors go to the dialog,
                        // and anything else becomes a toast.
                        val errorMsg = (t as? ResponseThrowable)?.message
                        if (!TextUtils.isEmpty(errorMsg) &&
                            errorMsg?.contains("密码错误") == true
                        ) {
                            errorMsg?.let {
                                emitPasswordDialogEvent(WithdrawalPasswordDialogEvent.PasswordError(it))
                            }
                        } else {
                            sendToast(errorMsg ?: "提款失败")
                        }
                    }

                    override fun onComplete() {
                    }
                }.also {
                    flowable.subscribe(it)
                })
            }

            else -> {
                // C2C takes priority over the split option when both are true.
                // c2cWithdrawalPair.second is passed only to submitC2C, which is also the only
                // call here that sends no smsCode.
                val flowable = when {
                    c2cWithdrawalPair.first -> mWithdrawDataSource.submitC2C(
                        model.name,
                        amount,
                        model.number,
                        password,
                        c2cWithdrawalPair.second,
                        withGuaranteeChecked
                    )

                    alipayOnePaymentChecked -> mWithdrawDataSource.submitWithdrawSplit(
                        model.name,
                        amount,
                        model.number,
                        password,
                        withGuaranteeChecked,
                        smsCode
                    )

                    else -> mWithdrawDataSource.submitWithdraw(
                        model.name,
                        amount,
                        model.number,
                        password,
                        withGuaranteeChecked,
                        smsCode
                    )
                }.compose(SchedulersTransformer())

                addDisposable(object : DisposableSubscriber<NullData>() {
                    override fun onStart() {
                        request(Long.MAX_VALUE)
                        setLoading(true)
                    }

                    override fun onNext(nullData: NullData) {
                        setLoading(false)
                        // Same local credit reduction as the other channel branch, done only when
                        // the profile is loaded.
                        mUserInfo?.let { it.credit -= amount.toFloat() }
                        emitPasswordDialogEvent(WithdrawalPasswordDialogEvent.SubmitSuccess)
                        mUserInfo?.let { emitEffect(WithdrawalEffect.RenderMainBalance(it.credit.toString())) }
                        // Unlike the channel branch, the success message here is empty.
                        emitEffect(
                            WithdrawalEffect.WithdrawalCommitSuccess(
                                model = model,
                                amount = amount,
                                message = "",
                                isUsdt = false
                            )
                        )
                    }

                    override fun onError(t: Throwable) {
                        setLoading(false)
                        // Besides password errors, this branch recognises the duplicate-proposal
                        // message. In that case it shows the incomplete-order dialog with that
                        // message instead of a toast.
                        val errorMsg = (t as? ResponseThrowable)?.message
                        if (!TextUtils.isEmpty(errorMsg) &&
                            errorMsg?.contains("密码错误") == true
                        ) {
                            errorMsg?.let {
                                emitPasswordDialogEvent(WithdrawalPasswordDialogEvent.PasswordError(it))
                            }
                        } else if (!errorMsg.isNullOrEmpty() && errorMsg.contains("已提交过提款提案")) {
                            emitEffect(WithdrawalEffect.ShowIncompleteOrderDialog(errorMsg))
                        } else {
                            sendToast(errorMsg ?: "提款失败")
                        }
                    }

                    override fun onComplete() {
                    }
                }.also {
                    flowable.subscribe(it)
                })
            }
        }
    }

    /**
     * Fetches fee entries for an amount and channel type, and the whole list goes to the view.
     * Failures show a toast and leave the loading state untouched.
     */
    fun withdrawalFee(orderAmount: Double, withdrawType: Int) {
        val flowable = mWithdrawDataSource.getWithdrawFee(orderAmount, withdrawType).compose(SchedulersTransformer())
        val subscriber = object : DisposableSubscriber<List<WithdrawalFeeResponse>>() {
            override fun onStart() {
                request(Long.MAX_VALUE)
            }

            override fun onNext(list: List<WithdrawalFeeResponse>) {
                emitEffect(WithdrawalEffect.RenderWithdrawalFeeList(list))
            }

            override fun onError(t: Throwable) {
                val errorMsg = (t as? ResponseThrowable)?.message ?: "获取手续费失败"
                sendToast(errorMsg)
            }

            override fun onComplete() {
            }
        }
        addDisposable(subscriber)
        flowable.subscribe(subscriber)
    }
}
