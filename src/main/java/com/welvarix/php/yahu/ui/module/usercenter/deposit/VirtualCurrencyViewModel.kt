/*
 * Runs the virtual-currency deposit screen's network actions, each a single RxJava request through
 * one of three injected data sources. Every request is composed with SchedulersTransformer and
 * subscribed with a DisposableSubscriber. That subscriber is handed to addDisposable, because
 * subscribeWith returns it. A successful result becomes a VirtualCurrencyEffect sent into a
 * buffered channel that the UI collects through effects. Failures show the error message as a
 * toast, except the rate query, which ignores them.
 */
package com.welvarix.php.yahu.ui.module.usercenter.deposit

import androidx.lifecycle.viewModelScope
import com.welvarix.php.yahu.data.source.entity.deposit.CurrencyPayUrlResponse
import com.welvarix.php.yahu.data.source.entity.usercenter.SecurityBindRequest
import com.welvarix.php.yahu.data.source.interfaces.NativeDepositDataSource
import com.welvarix.php.yahu.data.source.interfaces.SecurityBindDataSource
import com.welvarix.php.yahu.data.source.remote.entity.NullData
import com.welvarix.php.yahu.data.source.repository.user.deposit.DepositRepository
import com.welvarix.php.yahu.data.source.utils.net.GlobalCache
import com.welvarix.php.yahu.data.source.utils.transformer.SchedulersTransformer
import com.welvarix.php.yahu.ui.module.usercenter.personalwallet.deposit.model.DepositChannelModel
import com.welvarix.php.yahu.ui.mvvm.AppViewModel
import com.welvarix.php.yahu.utils.EncryptUtils
import com.welvarix.yahu.R
import dagger.hilt.android.lifecycle.HiltViewModel
import io.reactivex.subscribers.DisposableSubscriber
import javax.inject.Inject
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.receiveAsFlow
import kotlinx.coroutines.launch

@HiltViewModel
class VirtualCurrencyViewModel @Inject constructor(
    private val nativeDepositRepository: NativeDepositDataSource,
    private val depositRepository: DepositRepository,
    private val securityBindRepository: SecurityBindDataSource
) : AppViewModel() {

    companion object {
        /**
         * Passed as the last argument to both channel-fetch calls.
         */
        private const val TAG = "VirtualCurrencyViewModel"
    }


    /**
     * The buffer keeps effects sent while no collector is active. Because of receiveAsFlow, each
     * effect reaches only one collector, and only once.
     */
    private val _effects = Channel<VirtualCurrencyEffect>(Channel.BUFFERED)
    val effects: Flow<VirtualCurrencyEffect> = _effects.receiveAsFlow()

    /**
     * Sending happens in a coroutine on viewModelScope, so Rx callbacks never wait on send. A send
     * that is still pending is dropped when that scope is cancelled.
     */
    private fun emitEffect(effect: VirtualCurrencyEffect) {
        viewModelScope.launch { _effects.send(effect) }
    }

    /**
     * Every model the source emits becomes its own ShowChannelDetails, with channelPosition left
     * at 0.
     */
    fun queryMethodChannelDetails(subType: String?) {
        nativeDepositRepository.fetchDepositChannel(subType, TAG)
            .compose(SchedulersTransformer())
            .subscribeWith(object : DisposableSubscriber<DepositChannelModel>() {
                override fun onNext(model: DepositChannelModel) {
                    emitEffect(VirtualCurrencyEffect.ShowChannelDetails(model))
                }

                override fun onError(t: Throwable) {
                    // A Throwable with a null message gives an empty toast.
                    sendToast(t.message ?: "")
                }

                override fun onComplete() {

                }

            })
            .apply { addDisposable(this) }
    }


    fun querySwitchChannelDetails(subType: String?) {
        // The second argument is always null here.
        nativeDepositRepository.fetchDepositChannels(subType, null,TAG)
            .compose(SchedulersTransformer())
            .subscribeWith(object : DisposableSubscriber<List<DepositChannelModel>>() {
                override fun onNext(channelModels: List<DepositChannelModel>) {
                    // An empty list becomes a toast rather than a ShowChannelList with no entries.
                    if (channelModels.isNotEmpty()) {
                        emitEffect(VirtualCurrencyEffect.ShowChannelList(channelModels))
                    } else {
                        sendToast(R.string.has_none_available_channel)
                    }
                }

                override fun onError(t: Throwable) {
                    sendToast(t.message ?: "")
                }

                override fun onComplete() {

                }

            })
            .apply { addDisposable(this) }
    }


    /**
     * Builds the bind request from the phone and SMS code and submits it through
     * modifySecurityQuestion.
     */
    fun bindMobilePhoneNumber(phone: String, smsCode: String) {
        val request = SecurityBindRequest().apply {
            this.phone = phone
            sms = smsCode
        }
        securityBindRepository.modifySecurityQuestion(request)
            .compose(SchedulersTransformer())
            .subscribeWith(object : DisposableSubscriber<NullData>() {
                override fun onNext(t: NullData) {
                    // When userInfo is null nothing is cached, but PhoneBindSuccess is still
                    // emitted. Otherwise the cached user keeps a masked phone in phone, the raw
                    // number in phoneStr, and "1" in phoneLoginFlag.
                    GlobalCache.instance.userInfo?.apply {
                        this.phone = EncryptUtils.maskPhoneNumber(phone)
                        this.phoneStr = phone
                        phoneLoginFlag = "1"
                    }
                    emitEffect(VirtualCurrencyEffect.PhoneBindSuccess)
                }

                override fun onError(t: Throwable) {
                    sendToast(t.message ?: "")
                }

                override fun onComplete() {

                }

            })
            .apply { addDisposable(this) }
    }

    /**
     * Sends phone, the fixed "3" and validateCode to modifySecurityPassword. A success only emits
     * VerificationCodeSent; nothing is cached.
     */
    fun getSmsVerificationCode(phone: String, validateCode: String) {
        securityBindRepository.modifySecurityPassword(
            SecurityBindRequest(phone, "3", validateCode)
        )
            .compose(SchedulersTransformer())
            .subscribeWith(object : DisposableSubscriber<NullData>() {
                override fun onNext(t: NullData) {
                    emitEffect(VirtualCurrencyEffect.VerificationCodeSent)
                }

                override fun onError(t: Throwable) {
                    sendToast(t.message ?: "")
                }

                override fun onComplete() {

                }

            })
            .apply { addDisposable(this) }
    }

    /**
     * Passes the eight strings in this order, plus a literal 1 as the final argument, to
     * submitDeposit.
     */
    fun createDepositOrder(
        platformId: String,
        payUrl: String,
        payWay: String,
        orderAmount: String,
        useType: String,
        topushFlag: String,
        bankCode: String,
        realname: String
    ) {
        depositRepository.submitDeposit(
            platformId, payUrl, payWay, orderAmount, useType,
            topushFlag,
            bankCode,
            realname, 1
        ).compose(SchedulersTransformer())
            .subscribeWith(object : DisposableSubscriber<CurrencyPayUrlResponse>() {
                override fun onNext(response: CurrencyPayUrlResponse) {
                    // queryCurrencyPayUrl emits the same NavigateToOrder, so the screen handles
                    // both order paths alike.
                    emitEffect(VirtualCurrencyEffect.NavigateToOrder(response))
                }

                override fun onError(t: Throwable) {
                    sendToast(t.message ?: "")
                }

                override fun onComplete() {

                }
            }).apply { addDisposable(this) }
    }

    /**
     * Emits one ShowUsdtRate per rate string received for type.
     */
    fun queryUsdtRate(type: String) {
        depositRepository.getCurrencyExchangeRate(type)
            .compose(SchedulersTransformer())
            .subscribeWith(object : DisposableSubscriber<String>() {
                override fun onNext(rate: String) {
                    emitEffect(VirtualCurrencyEffect.ShowUsdtRate(rate))
                }

                // Errors are swallowed: no toast and no effect, so the screen keeps whatever rate
                // it last showed.
                override fun onError(t: Throwable) {
                }

                override fun onComplete() {
                }

            })
            .apply { addDisposable(this) }
    }

    /**
     * protocol, subType and amount are forwarded unchanged. The response is handled exactly like
     * one from createDepositOrder.
     */
    fun queryCurrencyPayUrl(protocol: String, subType: String, amount: String) {
        depositRepository.requestCurrencyPayUrl(protocol, subType, amount)
            .compose(SchedulersTransformer())
            .subscribeWith(object : DisposableSubscriber<CurrencyPayUrlResponse>() {
                override fun onNext(response: CurrencyPayUrlResponse) {
                    emitEffect(VirtualCurrencyEffect.NavigateToOrder(response))
                }

                override fun onError(t: Throwable) {
                    sendToast(t.message ?: "")
                }

                override fun onComplete() {

                }

            })
            .apply { addDisposable(this) }
    }
}
