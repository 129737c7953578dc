/*
 * Drives the screen for claiming a deposit coupon. It loads the main balance and the coupon's
 * platforms, chooses how to reach the deposit page, and submits the claim. Each request is an
 * RxJava subscription kept with addDisposable, and results reach the screen as effects through a
 * buffered channel. bindModel must be called before receive; otherwise receive does nothing, and a
 * successful claim also fires the shared coupon event.
 */
package com.welvarix.php.yahu.ui.module.usercenter.selfhelppreferential.coupons.depositcoupon

import androidx.lifecycle.viewModelScope
import com.welvarix.php.yahu.data.source.entity.deposit.OnlinePayUrlOldResponse
import com.welvarix.php.yahu.data.source.entity.usercenter.UserInfo
import com.welvarix.php.yahu.data.source.interfaces.CouponsDataSource
import com.welvarix.php.yahu.data.source.interfaces.OnlinePayUrlDataSource
import com.welvarix.php.yahu.data.source.interfaces.UserInfoDataSource
import com.welvarix.php.yahu.data.source.remote.DepositCouponsRepository
import com.welvarix.php.yahu.data.source.remote.entity.NullData
import com.welvarix.php.yahu.data.source.utils.transformer.SchedulersTransformer
import com.welvarix.php.yahu.ui.module.usercenter.selfhelppreferential.coupons.CouponsSharedEvents
import com.welvarix.php.yahu.ui.module.usercenter.selfhelppreferential.coupons.model.CouponUseModel
import com.welvarix.php.yahu.ui.module.usercenter.selfhelppreferential.coupons.model.CouponsModel
import com.welvarix.php.yahu.ui.module.usercenter.selfhelppreferential.deposit.model.PlatformViewModel
import com.welvarix.php.yahu.ui.mvvm.AppViewModel
import dagger.hilt.android.lifecycle.HiltViewModel
import io.reactivex.subscribers.DisposableSubscriber
import javax.inject.Inject
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.receiveAsFlow
import kotlinx.coroutines.launch

/**
 * 领取入款优惠
 */
@HiltViewModel
class DepositCouponReceiveViewModel
@Inject
constructor(
    private val userInfoRepository: UserInfoDataSource,
    private val onlinePayUrlRepository: OnlinePayUrlDataSource,
    private val couponsRepository: CouponsDataSource,
    val couponsSharedEvents: CouponsSharedEvents,
) : AppViewModel() {

    // Constructed here, not passed in through the constructor, so it cannot be replaced from
    // outside.
    private val depositCouponsRepository = DepositCouponsRepository()
    // Buffered, so effects sent before the screen collects are kept. Each effect goes to only one
    // collector.
    private val effectsChannel = Channel<DepositCouponReceiveEffect>(Channel.BUFFERED)
    val effects: Flow<DepositCouponReceiveEffect> = effectsChannel.receiveAsFlow()
    // Supplies the platform and coupon code for receive. It stays null until bindModel is called.
    private var couponsModel: CouponsModel? = null

    private fun emitEffect(effect: DepositCouponReceiveEffect) {
        viewModelScope.launch { effectsChannel.send(effect) }
    }

    fun bindModel(model: CouponsModel?) {
        couponsModel = model
    }

    fun gotoDepositPage() {
        addDisposable(onlinePayUrlRepository.fetchOnlinePayUrl("DepositCouponReceiveViewModel")
            .compose(SchedulersTransformer())
            .subscribeWith(object : DisposableSubscriber<OnlinePayUrlOldResponse>() {
                override fun onNext(response: OnlinePayUrlOldResponse) {
                    // Only the exact value "app" navigates inside the app. Any other value,
                    // including null, takes the URL path.
                    if (response.depositOpenType == "app") {
                        emitEffect(DepositCouponReceiveEffect.NavigateDeposit)
                    } else {
                        // Takes the openUrl of the first entry. A null or empty list, or a null
                        // first entry, gives null, and that null is still emitted.
                        val openUrl = response.onlinePayUrlListV2
                            ?.takeIf { it.isNotEmpty() }
                            ?.get(0)
                            ?.openUrl
                        emitEffect(DepositCouponReceiveEffect.OpenDepositUrl(response.openType, openUrl))
                    }
                }

                // A failure sends no effect; only its message is shown.
                override fun onError(t: Throwable) = sendToast(t.message ?: "")

                override fun onComplete() {

                }
            }))
    }

    fun loadMainBalance() {
        addDisposable(userInfoRepository.loadUserInfo(true)
            .compose(SchedulersTransformer())
            .subscribeWith(object : DisposableSubscriber<UserInfo>() {
                override fun onNext(userInfo: UserInfo) {
                    // The balance is the user's credit turned into text. If the load fails,
                    // nothing is sent and the shown balance stays as it was.
                    emitEffect(DepositCouponReceiveEffect.MainBalance(userInfo.credit.toString()))
                }

                override fun onError(t: Throwable) = Unit

                override fun onComplete() {

                }
            }))
    }

    fun queryPlatformByType(type: String?) {
        addDisposable(couponsRepository.fetchCouponPlatforms(type)
            .compose(SchedulersTransformer())
            .subscribeWith(object : DisposableSubscriber<ArrayList<PlatformViewModel>>() {
                // The type is passed through unchanged, even when null. The whole list arrives in
                // one effect, and a failure sends nothing.
                override fun onNext(platforms: ArrayList<PlatformViewModel>) {
                    emitEffect(DepositCouponReceiveEffect.ShowPlatforms(platforms))
                }

                override fun onError(t: Throwable) = Unit

                override fun onComplete() {

                }
            }))
    }

    fun receive(amount: String?, preferentialAmount: String?) {
        // The local copy shadows the field, so the callbacks keep using this model even if
        // bindModel is called again during the request.
        val couponsModel = couponsModel ?: return
        // Only amount goes to the server. preferentialAmount is not sent and is only echoed back
        // in the success result, and neither value is checked here.
        addDisposable(
                depositCouponsRepository.submitDepositCoupons(couponsModel.platformId, couponsModel.couponCode, amount)
                        .compose(SchedulersTransformer())
                        .subscribeWith(object : DisposableSubscriber<NullData>() {
                            override fun onNext(t: NullData) {
                                emitEffect(DepositCouponReceiveEffect.ReceivedSuccess(
                                    CouponUseModel(true, couponsModel.platformName, couponsModel.platformId, amount, preferentialAmount)
                                ))
                                // Other holders of couponsSharedEvents are told only after a
                                // successful submit, never when it fails.
                                couponsSharedEvents.emitEvent()
                            }
                            // A failed claim sends no effect and shows the error message, or an
                            // empty string when the error has no message.
                            override fun onError(t: Throwable) = sendToast(t.message ?: "")
                            override fun onComplete() {
                            }
                        }))
    }

}
