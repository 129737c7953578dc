/*
 * Loads and holds the list of bound bank cards and wallets for a user-center screen, and handles
 * unbinding and bind-status checks. load() merges three remote streams (withdrawal limit configs,
 * user info text, ezpay flag). Only after that merge completes or fails does it fetch the bank
 * list, using the credit level gathered along the way. The mapped list is published through the
 * bankCards StateFlow and the raw response is cached. An unbind success, reported by this class or
 * by the shared event bus, removes the card from the cached response in place and rebuilds the
 * list without a new request. One-off results go out through the buffered bindStatus and effects
 * channels.
 */
package com.welvarix.php.yahu.ui.module.usercenter.bankcardinfo

import android.text.TextUtils
import androidx.lifecycle.viewModelScope
import com.welvarix.php.yahu.data.source.entity.usercenter.bankcard.Bank
import com.welvarix.php.yahu.data.source.entity.usercenter.bankcard.BankListResponse
import com.welvarix.php.yahu.data.source.entity.usercenter.bankcard.VerifyBankBindStatusResponse
import com.welvarix.php.yahu.data.source.entity.withdraw.LimitBean
import com.welvarix.php.yahu.data.source.entity.withdraw.WithdrawalLimitResponse
import com.welvarix.php.yahu.data.source.interfaces.UserInfoDataSource
import com.welvarix.php.yahu.data.source.remote.entity.NullData
import com.welvarix.php.yahu.data.source.repository.user.AccountRepository
import com.welvarix.php.yahu.data.source.repository.user.bankcard.BankCardDataSource
import com.welvarix.php.yahu.data.source.repository.user.withdrawal.WithdrawalDataSource
import com.welvarix.php.yahu.data.source.utils.EzpayConfigHelper
import com.welvarix.php.yahu.data.source.utils.net.GlobalCache
import com.welvarix.php.yahu.data.source.utils.net.error.ResponseThrowable
import com.welvarix.php.yahu.data.source.utils.transformer.SchedulersTransformer
import com.welvarix.php.yahu.ui.module.usercenter.bankcardinfo.mapper.BankCardInfoMapper
import com.welvarix.php.yahu.ui.module.usercenter.bankcardinfo.model.BankListTypeModel
import com.welvarix.php.yahu.ui.mvvm.AppViewModel
import dagger.hilt.android.lifecycle.HiltViewModel
import io.reactivex.Flowable
import io.reactivex.subscribers.DisposableSubscriber
import javax.inject.Inject
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.receiveAsFlow
import kotlinx.coroutines.launch

@HiltViewModel
class BankListViewModel @Inject constructor(
    private val bankCardDataSource: BankCardDataSource,
    private val userInfoDataSource: UserInfoDataSource,
    private val withdrawDataSource: WithdrawalDataSource,
    private val bankCardSharedEvents: BankCardSharedEvents,
) : AppViewModel() {

    /**
     * Read by every list rebuild, so setAgentBind only affects lists built after it is called.
     */
    private var agentBind: Boolean = false

    /**
     * Stays "ALL" until the user info text stream in load() emits a String; it is then passed to
     * the mapper.
     */
    private var userCreditLevel: String = "ALL"

    /**
     * Null means the list has not been loaded yet, which is distinct from an empty list.
     */
    private val _bankCards = MutableStateFlow<List<BankListTypeModel>?>(null)
    val bankCards: StateFlow<List<BankListTypeModel>?> = _bankCards.asStateFlow()

    /**
     * A Channel read through receiveAsFlow delivers each result once to a single collector and is
     * not replayed like the StateFlow, so a tap's result is not re-fired on re-collection.
     */
    private val _bindStatus = Channel<BankBindStatusResult>(Channel.BUFFERED)
    val bindStatus: Flow<BankBindStatusResult> = _bindStatus.receiveAsFlow()

    private val _effects = Channel<BankListEffect>(Channel.BUFFERED)
    val effects: Flow<BankListEffect> = _effects.receiveAsFlow()

    /**
     * Three states: null means unknown and forces a network check, true or false is a cached
     * answer; onResumeResetBindFlag clears it.
     */
    private var isBindCardBefore: Boolean? = null

    /**
     * Last bank list response; notifyUnbindRefreshList edits its lists in place instead of
     * fetching again.
     */
    private var cachedBankResponse: BankListResponse? = null

    /**
     * send is launched in viewModelScope so Rx callbacks never suspend; it waits only if the
     * buffer is full.
     */
    private fun emitBindStatus(isBindBefore: Boolean, model: BankListTypeModel, viewId: Int) {
        viewModelScope.launch {
            _bindStatus.send(BankBindStatusResult(isBindBefore, model, viewId))
        }
    }

    private fun emitEffect(effect: BankListEffect) {
        viewModelScope.launch {
            _effects.send(effect)
        }
    }

    /**
     * Collects for the lifetime of viewModelScope: a bind success reloads everything, while an
     * unbind success tries a local removal first.
     */
    init {
        viewModelScope.launch {
            bankCardSharedEvents.events.collect { event ->
                when (event) {
                    is BankCardSharedEvents.Event.BindSuccess -> load()
                    is BankCardSharedEvents.Event.UnbindSuccess -> notifyUnbindRefreshList(event.id)
                }
            }
        }
    }

    /**
     * The parameter shadows the field, so the credit level is fixed when the call is made, while
     * agentBind is read when the response arrives.
     */
    private fun getBankList(userCreditLevel: String) {
        val flowable =
            bankCardDataSource
                .queryBankList()
                .compose(SchedulersTransformer())

        val subscriber =
            object : DisposableSubscriber<BankListResponse>() {
                override fun onStart() {
                    // Requests an unbounded number of items so backpressure never holds back
                    // emissions.
                    request(Long.MAX_VALUE)
                }

                override fun onNext(result: BankListResponse) {
                    // Cached before mapping so a later unbind can remove entries from this same
                    // response.
                    cachedBankResponse = result
                    _bankCards.value =
                        BankCardInfoMapper.buildBankListTypes(
                            result,
                            agentBind,
                            userCreditLevel,
                        )
                }

                override fun onError(t: Throwable) {
                    // Falls back to the throwable's own message, then to an empty string; the
                    // toast is sent in every case.
                    val msg = (t as? ResponseThrowable)?.message ?: t.message ?: ""
                    sendToast(msg)
                }

                override fun onComplete() {}
            }
        addDisposable(subscriber)
        flowable.subscribe(subscriber)
    }

    // Removes the bank with the given id from the list; read-only lists are left untouched
    private fun tryRemoveBank(
        id: String,
        list: List<Bank>?,
    ): Boolean {
        if (list.isNullOrEmpty()) return false
        val mutableList = list as? MutableList<Bank> ?: return false
        // Only the first bank with a matching id is removed; returns false when none matches.
        val hit = mutableList.firstOrNull { it.id == id } ?: return false
        mutableList.remove(hit)
        return true
    }

    internal fun notifyUnbindRefreshList(id: String?) {
        // Without an id there is nothing to remove locally, so the whole screen reloads.
        if (id.isNullOrEmpty()) {
            load()
            return
        }
        val resp = cachedBankResponse
        if (resp == null) {
            load()
            return
        }
        var removed = false
        // Searches the lists in this order and stops at the first removal, so an id present in two
        // lists leaves only the first one edited.
        for (list in listOf(
            resp.bankList,
            resp.zfbList,
            resp.usdtList,
            resp.upayList,
            resp.ezpayList,
            resp.ebpayList,
            resp.topayList,
            resp.ubitList,
            resp.okpayList,
            resp.kdpayList,
            resp.szrmbList,
        )) {
            if (tryRemoveBank(id, list)) {
                removed = true
                break
            }
        }
        // If the id was not found, the list is left as it is and no reload happens.
        if (removed) {
            _bankCards.value =
                BankCardInfoMapper.buildBankListTypes(
                    resp,
                    agentBind,
                    userCreditLevel,
                )
        }
    }

    /**
     * Every entry is scanned and the last "usdtWhite" value wins; for example "5" emits
     * UsdtWhite(5), while a non-numeric value emits nothing.
     */
    private fun toSaveLimit(systemConfigs: ArrayList<LimitBean>) {
        if (systemConfigs.isNotEmpty()) {
            var usdtWhite: String? = null
            for (data in systemConfigs) {
                if (!data.typeNo.isNullOrEmpty() && data.typeNo == "usdtWhite") {
                    usdtWhite = data.value
                }
            }
            if (usdtWhite != null) {
                usdtWhite.toIntOrNull()?.let { parsed ->
                    emitEffect(BankListEffect.UsdtWhite(parsed))
                }
            }
        }
    }

    /**
     * A blank id counts as missing; both the id and the account name are checked before any
     * request is sent.
     */
    fun commitUnbindWalletOrBankWithSmsCode(isBank: Boolean, id: String?, smsCode: String) {
        val mId = id?.takeIf { it.isNotEmpty() }
        // Prefers the login name from AccountRepository and falls back to the cached account name.
        val mAccountName = AccountRepository.getInstance().getLoginName() ?: GlobalCache.getInstance().accountName
        if (mId == null) {
            sendToast("账户信息异常，请刷新后重试")
            return
        }
        if (mAccountName.isNullOrEmpty()) {
            sendToast("尚未获取到用户数据，请稍后重试")
            return
        }
        bankCardDataSource.unbindWallet(mId, mAccountName, smsCode)
            .compose(SchedulersTransformer())
            .subscribeWith(object : DisposableSubscriber<NullData>() {
                override fun onStart() {
                    request(Long.MAX_VALUE)
                    setLoading(true)
                }

                override fun onNext(t: NullData?) {
                    setLoading(false)
                    // Emits the success effect first, then removes the card locally using the
                    // validated id.
                    emitEffect(BankListEffect.UnbindDigitalOrBankSuccess(isBank))
                    notifyUnbindRefreshList(mId)
                }

                override fun onError(t: Throwable) {
                    setLoading(false)
                    val msg = (t as? ResponseThrowable)?.message ?: t.message ?: ""
                    sendToast(msg)
                }

                override fun onComplete() {}
            }).also { addDisposable(it) }
    }

    fun getUserPhoneSetupStatus(): Pair<String, String> {
        val info = GlobalCache.getInstance().userInfo
        // Returns the phone string, empty when absent, paired with the phone login flag, which
        // defaults to "0".
        return (info?.phoneStr ?: "") to (info?.phoneLoginFlag ?: "0")
    }

    fun hasBeenSetName(): Boolean {
        val userInfo = GlobalCache.getInstance().userInfo
        return !(TextUtils.isEmpty(userInfo?.accountName))
    }

    fun isSetWithdrawalPassword(): Boolean {
        // True only when the status equals "0"; missing user info gives false.
        return GlobalCache.getInstance().userInfo?.withdrawalPasswordSettingStatus?.let {
            it == "0"
        } ?: false
    }

    fun load() {
        val limitStream = withdrawDataSource.getWithdrawalLimitConfigs()
        val flg = userInfoDataSource.getUserInfoText()
        // Errors become 0, so this stream never fails the merge; the flag is also set again by the
        // Int branch in onNext.
        val ezf =
            withdrawDataSource.getEzpayConfig()
                .onErrorReturnItem(0)
                .doOnNext(EzpayConfigHelper::setFlag)
        // mergeDelayError interleaves the three streams and holds back any error until the others
        // finish, so their results are still applied.
        Flowable.mergeDelayError(limitStream, flg, ezf)
            .compose(SchedulersTransformer())
            .subscribeWith(
                object : DisposableSubscriber<Any>() {
                    override fun onStart() {
                        request(Long.MAX_VALUE)
                        setLoading(true)
                    }

                    // Dispatches on runtime type: a limit response, a String taken as the credit
                    // level, or an Int taken as the ezpay flag; anything else is ignored.
                    override fun onNext(t: Any?) {
                        when (t) {
                            is WithdrawalLimitResponse -> {
                                toSaveLimit(t.systemConfigs)
                            }

                            is String -> {
                                userCreditLevel = t
                            }

                            is Int -> {
                                EzpayConfigHelper.setFlag(t)
                            }
                        }
                    }

                    override fun onError(t: Throwable) {
                        setLoading(false)
                        val msg = (t as? ResponseThrowable)?.message ?: t.message ?: ""
                        sendToast(msg)
                        // The bank list is still fetched after an error, using whatever credit
                        // level arrived before it or the default.
                        getBankList(this@BankListViewModel.userCreditLevel)
                    }

                    override fun onComplete() {
                        setLoading(false)
                        // Fetching only after all three streams complete ensures userCreditLevel
                        // has been updated first.
                        getBankList(this@BankListViewModel.userCreditLevel)
                    }
                },
            ).also { addDisposable(it) }
    }

    fun onResumeResetBindFlag() {
        isBindCardBefore = null
    }

    fun setAgentBind(isAgentBind: Boolean) {
        agentBind = isAgentBind
    }

    fun verifyBindBankBefore(
        model: BankListTypeModel,
        viewId: Int,
    ) {
        // A cached answer is reused without a network call.
        if (isBindCardBefore != null) {
            emitBindStatus(isBindCardBefore!!, model, viewId)
            return
        }

        bankCardDataSource.verifyBankBindStatus()
            .compose(SchedulersTransformer())
            .subscribeWith(
                object : DisposableSubscriber<VerifyBankBindStatusResponse>() {
                    override fun onStart() {
                        request(Long.MAX_VALUE)
                        setLoading(true)
                    }

                    override fun onNext(response: VerifyBankBindStatusResponse?) {
                        setLoading(false)
                        // True only when the field one equals "1"; a null response counts as
                        // false.
                        isBindCardBefore = response?.one == "1"
                        emitBindStatus(response?.one == "1", model, viewId)
                    }

                    override fun onError(t: Throwable) {
                        setLoading(false)
                        // Reports false on error but does not cache it, so the next call queries
                        // again.
                        emitBindStatus(false, model, viewId)
                    }

                    override fun onComplete() {}
                },
            ).also { addDisposable(it) }
    }
}
