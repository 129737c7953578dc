/*
 * Backs the add-bank-card screen. Each public method starts one Rx request through the bank card
 * repository or the user data source and passes it through SchedulersTransformer. An anonymous
 * DisposableSubscriber, registered with addDisposable, handles the result by toggling loading and
 * sending one-shot AddBankCardEffect values to the UI. The three methods that bind an account with
 * a name also mask that name into GlobalCache and publish a five-item bind-success event on
 * BankCardSharedEvents. getBankCardType remembers the bank name for each card number in
 * verifiedBankInfo, so asking again for the same number skips the network. The submit button
 * follows a fixed cycle: it is disabled in onStart and re-enabled on error or completion, except
 * on the paths noted below.
 */
package com.welvarix.php.yahu.ui.module.usercenter.bankcardinfo.add.bank

import android.text.TextUtils
import androidx.lifecycle.viewModelScope
import com.welvarix.commonlibrary.utils.DateUtils
import com.welvarix.php.yahu.data.source.entity.usercenter.UserInfo
import com.welvarix.php.yahu.data.source.entity.usercenter.bankcard.BankCardTypeResponse
import com.welvarix.php.yahu.data.source.entity.usercenter.bankcard.BankInfoResponse
import com.welvarix.php.yahu.data.source.entity.usercenter.bankcard.UploadZfbQrcodeRequest
import com.welvarix.php.yahu.data.source.interfaces.UserInfoDataSource
import com.welvarix.php.yahu.data.source.remote.entity.NullData
import com.welvarix.php.yahu.data.source.repository.user.bankcard.BankCardRepository
import com.welvarix.php.yahu.data.source.utils.net.GlobalCache
import com.welvarix.php.yahu.data.source.utils.net.error.ResponseThrowable
import com.welvarix.php.yahu.data.source.utils.transformer.SchedulersTransformer
import com.welvarix.php.yahu.ui.module.usercenter.bankcardinfo.BankCardSharedEvents
import com.welvarix.php.yahu.ui.mvvm.AppViewModel
import com.welvarix.php.yahu.ui.utils.UiUtils
import com.welvarix.yahu.R
import dagger.hilt.android.lifecycle.HiltViewModel
import io.reactivex.Flowable
import io.reactivex.subscribers.DisposableSubscriber
import javax.inject.Inject
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.receiveAsFlow
import kotlinx.coroutines.launch

/**
 * The only mutable state is the verifiedBankInfo cache and the effect channel, so both last
 * exactly as long as this ViewModel instance.
 */
@HiltViewModel
class AddBankCardViewModel @Inject constructor(
    private val bankCardDataSource: BankCardRepository,
    private val userData: UserInfoDataSource,
    private val bankCardSharedEvents: BankCardSharedEvents,
) : AppViewModel() {
    
    // 保存已校验过的银行卡信息
    private var verifiedBankInfo: MutableMap<String, String>? = null
    
    // 一次性效果
    private val _effects = Channel<AddBankCardEffect>(Channel.BUFFERED)
    /**
     * receiveAsFlow hands each effect to one collector only. With a BUFFERED channel, effects sent
     * while nothing collects wait in the buffer instead of being lost, so a screen that starts
     * collecting later still receives them.
     */
    val effects: Flow<AddBankCardEffect> = _effects.receiveAsFlow()
    
    /**
     * 发送一次性效果
     */
    private fun emitEffect(effect: AddBankCardEffect) {
        // Each effect gets its own coroutine in viewModelScope, so the Rx callbacks can emit
        // without suspending. Sends that are still pending end when that scope is cancelled.
        viewModelScope.launch {
            _effects.send(effect)
        }
    }
    
    /**
     *  委托绑定银行卡
     */
    fun agentBindCard(
        bankCardNumber: String,
        bankCardType: String,
        name: String,
        smsCode: String?,
        bankCardNumberForEvent: String,
        bankTypeForEvent: String,
    ) {
        // The repository result is cast to Flowable<Any> without a check. The subscriber uses the
        // emitted item only as a success signal and never reads its fields.
        @Suppress("UNCHECKED_CAST")
        val flowable = bankCardDataSource.bindBankCard(bankCardNumber, bankCardType, name, smsCode)
            .compose(SchedulersTransformer()) as Flowable<Any>
        val subscriber = object : DisposableSubscriber<Any>() {
            override fun onStart() {
                // Requesting Long.MAX_VALUE lifts backpressure so every item is delivered. The
                // button is then disabled to block a second submit while the request is in flight.
                request(java.lang.Long.MAX_VALUE)
                setLoading(true)
                emitEffect(AddBankCardEffect.SetButtonClick(false))
            }
            
            // onNext does not re-enable the button; on success that happens only when onComplete
            // runs.
            override fun onNext(t: Any) {
                setLoading(false)
                // 设置真实姓名：GlobalCache.getUserInfo()
                val cache = GlobalCache.getInstance()
                val userInfo = cache.userInfo
                // This runs only when the cached account name is empty and a name was typed. The
                // cached name becomes the first character followed by two asterisks, so a typed
                // "Lee" is stored as "L**". If userInfo is null, the ?. skips the assignment and
                // null is written back to the cache.
                if (TextUtils.isEmpty(userInfo?.accountName) && name.isNotEmpty()) {
                    userInfo?.accountName = "${name.substring(0, 1)}**"
                    cache.userInfo = userInfo
                }
                
                // 绑定银行卡事件参数
                val params = ArrayList<String>()
                // Positions 0 to 4 hold, in order: the card number, the card type, the app's
                // "none" string, the current date from DateUtils.getDate, and the name. Any
                // receiver of emitBindSuccess sees exactly this order.
                params.add(0, bankCardNumberForEvent)
                params.add(1, bankTypeForEvent)
                params.add(2, UiUtils.getStringFromApp(R.string.none))
                params.add(3, DateUtils.getDate())
                params.add(4, name)
                // 发送绑定成功事件
                bankCardSharedEvents.emitBindSuccess(params)
                // 发送效果
                emitEffect(AddBankCardEffect.SuccessfullyBind)
            }

            override fun onError(t: Throwable) {
                setLoading(false)
                emitEffect(AddBankCardEffect.SetButtonClick(true))
                // Both branches give the throwable's message. A null message becomes an empty
                // string before sendToast.
                val msg = if (t is ResponseThrowable) t.message else t.message ?: ""
                sendToast(msg ?: "")
            }

            // On success the button comes back only here, after onNext has already emitted
            // SuccessfullyBind.
            override fun onComplete() {
                emitEffect(AddBankCardEffect.SetButtonClick(true))
            }
        }
        // The subscriber is handed to addDisposable before subscribe, so it is registered before
        // any event can reach it.
        addDisposable(subscriber)

        flowable.subscribe(subscriber)

    }

    /**
     *  绑定支付宝
     */
    fun bindUserAlipay(
        realName: String,
        bankNo: String,
        bankName: String,
        files: String,
        bankCardNumberForEvent: String,
        bankTypeForEvent: String,
    ) {
        // Same lifecycle as agentBindCard, but the request goes to bindAlipayAccount with files
        // passed through unchanged. realName serves as both the masked cache name and the fifth
        // event parameter.
        @Suppress("UNCHECKED_CAST")
        val flowable = bankCardDataSource.bindAlipayAccount(realName, bankNo, bankName, files)
            .compose(SchedulersTransformer()) as Flowable<Any>
        val subscriber = object : DisposableSubscriber<Any>() {
            override fun onStart() {
                request(java.lang.Long.MAX_VALUE)
                setLoading(true)
                emitEffect(AddBankCardEffect.SetButtonClick(false))
            }

            override fun onNext(t: Any) {
                setLoading(false)
                // 设置真实姓名：GlobalCache.getUserInfo()
                val cache = GlobalCache.getInstance()
                val userInfo = cache.userInfo
                if (TextUtils.isEmpty(userInfo?.accountName) && realName.isNotEmpty()) {
                    userInfo?.accountName = "${realName.substring(0, 1)}**"
                    cache.userInfo = userInfo
                }
                // 绑定银行卡事件参数
                val params = ArrayList<String>()
                params.add(0, bankCardNumberForEvent)
                params.add(1, bankTypeForEvent)
                params.add(2, UiUtils.getStringFromApp(R.string.none))
                params.add(3, DateUtils.getDate())
                params.add(4, realName)
                // 发送绑定成功事件
                bankCardSharedEvents.emitBindSuccess(params)
                // 发送效果
                emitEffect(AddBankCardEffect.SuccessfullyBind)
            }

            override fun onError(t: Throwable) {
                setLoading(false)
                emitEffect(AddBankCardEffect.SetButtonClick(true))
                val msg = if (t is ResponseThrowable) t.message else t.message ?: ""
                sendToast(msg ?: "")
            }

            override fun onComplete() {
                emitEffect(AddBankCardEffect.SetButtonClick(true))
            }
        }
        addDisposable(subscriber)

        flowable.subscribe(subscriber)
    }

    /**
     * 上传 支付宝二维码
     */
    fun onlyUploadAlipayQrcode(
        id: String,
        files: String
    ) {
        // No cast is needed here because the subscriber is typed to NullData?. This path writes no
        // name to GlobalCache.
        val flowable = bankCardDataSource.uploadAlipayQrcode(UploadZfbQrcodeRequest(id, files))
            .compose(SchedulersTransformer())
        val subscriber = object : DisposableSubscriber<NullData?>() {
            override fun onStart() {
                request(java.lang.Long.MAX_VALUE)
                setLoading(true)
                emitEffect(AddBankCardEffect.SetButtonClick(false))
            }

            // emitBindSuccess is called without the parameter list that the other bind paths
            // build.
            override fun onNext(t: NullData?) {
                setLoading(false)
                // 发送绑定成功事件
                bankCardSharedEvents.emitBindSuccess()
                // 发送效果
                emitEffect(AddBankCardEffect.SuccessfullyBind)
            }

            override fun onError(t: Throwable) {
                setLoading(false)
                emitEffect(AddBankCardEffect.SetButtonClick(true))
                val msg = if (t is ResponseThrowable) t.message else t.message ?: ""
                sendToast(msg ?: "")
            }

            override fun onComplete() {
                emitEffect(AddBankCardEffect.SetButtonClick(true))
            }
        }
        addDisposable(subscriber)

        flowable.subscribe(subscriber)

    }

    /**
     *  普通绑定银行卡
     */
    fun userBindCard(
        realName: String,
        withdrawType: Int,
        bankNo: String,
        bankName: String,
        bankCardNumberForEvent: String,
        bankTypeForEvent: String,
    ) {
        // Plain binding through bindBankCardSimple. The result handling matches bindUserAlipay,
        // with realName used for both the cache and the event.
        @Suppress("UNCHECKED_CAST")
        val flowable: Flowable<Any> = bankCardDataSource.bindBankCardSimple(realName, withdrawType, bankNo, bankName)
            .compose(SchedulersTransformer()) as Flowable<Any>
        
        val subscriber = object : DisposableSubscriber<Any>() {
            override fun onStart() {
                request(java.lang.Long.MAX_VALUE)
                setLoading(true)
                emitEffect(AddBankCardEffect.SetButtonClick(false))
            }

            override fun onNext(t: Any) {
                setLoading(false)
                val cache = GlobalCache.getInstance()
                val userInfo = cache.userInfo
                // Same masking rule as above: "Lee" becomes "L**", and only when no account name
                // is cached yet.
                if (TextUtils.isEmpty(userInfo?.accountName) && realName.isNotEmpty()) {
                    userInfo?.accountName = "${realName.substring(0, 1)}**"
                    cache.userInfo = userInfo
                }
                
                // 绑定银行卡事件参数
                val params = ArrayList<String>()
                params.add(0, bankCardNumberForEvent)
                params.add(1, bankTypeForEvent)
                params.add(2, UiUtils.getStringFromApp(R.string.none))
                params.add(3, DateUtils.getDate())
                params.add(4, realName)
                // 发送绑定成功事件
                bankCardSharedEvents.emitBindSuccess(params)
                // 发送效果
                emitEffect(AddBankCardEffect.SuccessfullyBind)
            }

            override fun onError(t: Throwable) {
                setLoading(false)
                emitEffect(AddBankCardEffect.SetButtonClick(true))
                val msg = if (t is ResponseThrowable) t.message else t.message ?: ""
                sendToast(msg ?: "")
            }

            override fun onComplete() {
                emitEffect(AddBankCardEffect.SetButtonClick(true))
            }
        }
        addDisposable(subscriber)

        flowable.subscribe(subscriber)

    }

    @Suppress("UNCHECKED_CAST")
    fun getBankCardInfo(bankCardNumber: String, withdrawType: Int) {
        // withdrawType is passed through to queryBankInfo unchanged; this ViewModel does not
        // interpret it.
        val flowable = bankCardDataSource.queryBankInfo(bankCardNumber, withdrawType)
            .compose(SchedulersTransformer()) as Flowable<BankInfoResponse>

        val subscriber = object : DisposableSubscriber<BankInfoResponse?>() {
            override fun onStart() {
                request(java.lang.Long.MAX_VALUE)
                setLoading(true)
                emitEffect(AddBankCardEffect.SetButtonClick(false))
            }

            override fun onNext(t: BankInfoResponse?) {
                setLoading(false)
                // A missing response or field renders as an empty string. The card info is drawn
                // first, then VerifyOrSetWithdrawalSuccess2CommitBind is sent, so the UI has the
                // bank shown before it moves on.
                emitEffect(AddBankCardEffect.RenderBankCardInfo(
                    t?.icon ?: "", 
                    t?.issuebankname ?: ""
                ))
                emitEffect(AddBankCardEffect.VerifyOrSetWithdrawalSuccess2CommitBind)
            }

            override fun onError(t: Throwable) {
                setLoading(false)
                // Errors on this path appear through RenderErrorMsg with the flag true rather than
                // as a toast. The button is re-enabled afterwards.
                emitEffect(AddBankCardEffect.RenderErrorMsg(if (t is ResponseThrowable) t.message else t.message, true))
                emitEffect(AddBankCardEffect.SetButtonClick(true))
            }

            override fun onComplete() {
                emitEffect(AddBankCardEffect.SetButtonClick(true))
            }
        }
        addDisposable(subscriber)
        flowable.subscribe(subscriber)
    }

    /**
     *  查询银行卡类型
     */
    @Suppress("UNCHECKED_CAST")
    fun getBankCardType(
        bankCardNumber: String,
    ) {
        // An empty number shows a toast and returns before any cache lookup or request, so loading
        // and the button are left untouched.
        if (TextUtils.isEmpty(bankCardNumber)) {
            sendToast(R.string.pls_input_bank_card_number)
            return
        }
        
        // 判断是否已校验成功
        if (isMatchVerifiedBankInfo(bankCardNumber)) {
            // The !! holds because isMatchVerifiedBankInfo has just confirmed the key, and only
            // non-empty names are ever stored. On a cache hit only RenderCardTypeView is emitted:
            // there is no loading, no RenderBankCardInfo, and no button change.
            val issuebankname = verifiedBankInfo!![bankCardNumber]!!
            emitEffect(AddBankCardEffect.RenderCardTypeView(
                true, issuebankname, ""
            ))
            return
        }

        val flowable = bankCardDataSource.queryBankCardType(bankCardNumber)
            .compose(SchedulersTransformer()) as Flowable<BankCardTypeResponse>

        val subscriber = object : DisposableSubscriber<BankCardTypeResponse>() {
            override fun onStart() {
                request(java.lang.Long.MAX_VALUE)
                setLoading(true)
                emitEffect(AddBankCardEffect.SetButtonClick(false))
            }

            override fun onNext(t: BankCardTypeResponse) {
                setLoading(false)
                // A null bank name renders as "" but is not cached. The next call for the same
                // number therefore queries the network again.
                val issuebankname = t.issuebankname
                emitEffect(AddBankCardEffect.RenderCardTypeView(
                    true, issuebankname ?: "", ""
                ))
                // 如果查询成功则缓存起来，下次可以直接使用
                if (!TextUtils.isEmpty(issuebankname) && !TextUtils.isEmpty(bankCardNumber)) {
                    // The map is created lazily on the first name worth caching. A later lookup of
                    // the same number overwrites its entry.
                    if (verifiedBankInfo == null) verifiedBankInfo = HashMap()
                    verifiedBankInfo!![bankCardNumber] = issuebankname!!
                }
                // The icon and name are passed here as received, without the empty-string defaults
                // used for RenderCardTypeView.
                emitEffect(AddBankCardEffect.RenderBankCardInfo(t.issuebankIcon, t.issuebankname))
                // onComplete is empty for this request, so onNext re-enables the button itself.
                emitEffect(AddBankCardEffect.SetButtonClick(true))
            }

            override fun onError(t: Throwable) {
                setLoading(false)
                // This error path emits no SetButtonClick(true), and onComplete does nothing. The
                // button keeps the disabled state set in onStart.
                emitEffect(AddBankCardEffect.RenderErrorMsg(t.message, true))
            }

            override fun onComplete() {}
        }
        addDisposable(subscriber)
        flowable.subscribe(subscriber)
    }

    /**
     * 判断是否已校验过:如果校验过会缓存起来
     */
    fun isMatchVerifiedBankInfo(bankCardNumber: String): Boolean {
        // Returns false until a first lookup has cached a name, because the map is still null
        // until then.
        return verifiedBankInfo != null && verifiedBankInfo!!.containsKey(bankCardNumber)
    }

    /**
     * 加载账户信息
     */
    @Suppress("UNCHECKED_CAST")
    fun loadUserInfo() {
        // This request does not change the button state. Only loading and the owner name are
        // affected.
        val flowable = userData.loadUserInfo(false)
            .compose(SchedulersTransformer()) as Flowable<UserInfo>

        val subscriber = object : DisposableSubscriber<UserInfo?>() {
            override fun onStart() {
                request(java.lang.Long.MAX_VALUE)
                setLoading(true)
            }

            override fun onNext(t: UserInfo?) {
                setLoading(false)
                // The owner name is rendered only when both the response and its accountName are
                // non-null. Otherwise nothing is emitted.
                t?.accountName?.let { emitEffect(AddBankCardEffect.RenderBankOwnerName(it)) }
            }

            override fun onError(t: Throwable) {
                setLoading(false)
                // As in the bind paths, the message falls back to an empty toast text when the
                // throwable carries none.
                val msg = if (t is ResponseThrowable) t.message else t.message ?: ""
                sendToast(msg ?: "")
            }

            override fun onComplete() {}
        }
        addDisposable(subscriber)
        flowable.subscribe(subscriber)
    }

}
