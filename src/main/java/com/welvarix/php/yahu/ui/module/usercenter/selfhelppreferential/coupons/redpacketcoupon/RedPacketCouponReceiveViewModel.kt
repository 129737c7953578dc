/*
 * Lets the user claim a red packet coupon onto a chosen platform. queryUsagePlats loads the usable
 * platforms for a type string and publishes them as a ShowPlatforms effect. The screen must then
 * call bindModel and saveSelectedPlatform before receive. If either value is missing, receive
 * returns without a request or any message. A successful claim publishes ReceivedSuccess and also
 * fires the shared coupons event, so that other coupon screens can react.
 */
package com.welvarix.php.yahu.ui.module.usercenter.selfhelppreferential.coupons.redpacketcoupon

import androidx.lifecycle.viewModelScope
import com.welvarix.php.yahu.data.source.interfaces.CouponsDataSource
import com.welvarix.php.yahu.data.source.remote.SelfHelpRedPacketRepository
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
import kotlinx.coroutines.flow.receiveAsFlow
import kotlinx.coroutines.launch

@HiltViewModel
class RedPacketCouponReceiveViewModel @Inject constructor(
    private val couponsRepository: CouponsDataSource,
    internal val couponsSharedEvents: CouponsSharedEvents,
) : AppViewModel() {

    /**
     * Created directly rather than injected, unlike couponsRepository.
     */
    private val redPacketRepository: SelfHelpRedPacketRepository = SelfHelpRedPacketRepository()

    private var couponsModel: CouponsModel? = null

    private var selectedPlatform: PlatformViewModel? = null

    /**
     * The buffered channel holds effects until the screen collects them. With receiveAsFlow, each
     * effect reaches only one collector, even if several are active.
     */
    private val effectsChannel = Channel<RedPacketCouponReceiveEffect>(Channel.BUFFERED)
    val effects = effectsChannel.receiveAsFlow()
    /**
     * Sending inside viewModelScope means callers, including Rx callbacks, never suspend, and
     * sends stop once the scope is cancelled.
     */
    internal fun emitEffect(effect: RedPacketCouponReceiveEffect) {
        viewModelScope.launch {
            effectsChannel.send(effect)
        }
    }

    fun bindModel(model: CouponsModel?) {
        couponsModel = model
    }

    /**
     * Each emitted list is copied into an ArrayList for the effect. Errors and completion are
     * ignored, so a failed query simply shows no platforms.
     */
    fun queryUsagePlats(types: String) {
        val flowable = couponsRepository.fetchCouponPlatforms(types)
            .compose(SchedulersTransformer())
        val disposer = object : DisposableSubscriber<List<PlatformViewModel>>() {
            override fun onNext(t: List<PlatformViewModel>) {
                emitEffect(RedPacketCouponReceiveEffect.ShowPlatforms(ArrayList(t)))
            }

            override fun onError(t: Throwable) {
            }

            override fun onComplete() {
            }

        }
        // The subscriber is registered with the view model before subscribing, so it is tracked
        // from the first emission.
        addDisposable(disposer)
        flowable.subscribe(disposer)


    }

    fun receive(couponCode: String) {
        // Both preconditions are read once here and captured by the subscriber. A later
        // saveSelectedPlatform call therefore does not change an in-flight claim.
        val platf = this.selectedPlatform ?: return
        val couponsModel = this.couponsModel ?: return
        val flowable = redPacketRepository.submitRedPacket(platf.code, couponCode)
            .compose(SchedulersTransformer())
        val subscriber = object : DisposableSubscriber<NullData>() {
            override fun onNext(t: NullData) {
                // The success model takes the platform's name and code and the gift amount of the
                // bound coupons model.
                val useModel = CouponUseModel(
                    false,
                    platf.name,
                    platf.code,
                    couponsModel.giftAmount
                )
                emitEffect(RedPacketCouponReceiveEffect.ReceivedSuccess(useModel))
                // The screen effect is queued before the shared event is raised.
                couponsSharedEvents.emitEvent()
            }

            // A failure shows its message; neither the success effect nor the shared event is sent.
            override fun onError(t: Throwable) {
                // A throwable with no message produces a toast with empty text.
                sendToast(t.message ?: "")
            }

            override fun onComplete() {
            }

        }
        addDisposable(subscriber)
        flowable.subscribe(subscriber)
    }

    /**
     * The last platform saved wins, and one must be saved before receive does anything.
     */
    fun saveSelectedPlatform(plat: PlatformViewModel) {
        this.selectedPlatform = plat
    }
}
