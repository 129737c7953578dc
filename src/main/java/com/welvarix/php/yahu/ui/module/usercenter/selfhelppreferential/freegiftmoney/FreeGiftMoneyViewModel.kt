/*
 * Runs a screen that offers two free gifts, a VIP gift and a birthday gift. It fetches each from
 * FreeGiftMoneyDataSource, keeps the first successful response for each type, and reports results
 * to the UI as one-shot FreeGiftMoneyEffect events or as toasts. changePlatformsByType picks the
 * gift type and loads it from the cache or the network. The receive methods then claim the gift
 * for the platform at a list position, which does anything only after the matching load has cached
 * a response. Each Rx subscription is registered with addDisposable before it subscribes.
 */
package com.welvarix.php.yahu.ui.module.usercenter.selfhelppreferential.freegiftmoney

import android.text.TextUtils
import androidx.lifecycle.viewModelScope
import com.welvarix.php.yahu.data.source.entity.selfhelppreferential.BirthdayMoneyResponse
import com.welvarix.php.yahu.data.source.entity.selfhelppreferential.VipGiftResponse
import com.welvarix.php.yahu.data.source.entity.usercenter.UniversalPlatform
import com.welvarix.php.yahu.data.source.interfaces.FreeGiftMoneyDataSource
import com.welvarix.php.yahu.data.source.remote.entity.NullData
import com.welvarix.php.yahu.data.source.utils.net.error.ResponseThrowable
import com.welvarix.php.yahu.data.source.utils.transformer.SchedulersTransformer
import com.welvarix.php.yahu.ui.module.usercenter.selfhelppreferential.freegiftmoney.mapper.FreeGiftMoneyMapper
import com.welvarix.php.yahu.ui.mvvm.AppViewModel
import com.welvarix.yahu.R
import dagger.hilt.android.lifecycle.HiltViewModel
import io.reactivex.Flowable
import io.reactivex.subscribers.DisposableSubscriber
import javax.inject.Inject
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.receiveAsFlow
import kotlinx.coroutines.launch

@HiltViewModel
class FreeGiftMoneyViewModel @Inject constructor(
    private val freeGiftMoneyRepository: FreeGiftMoneyDataSource,
) : AppViewModel() {

    // 响应缓存
    private var birthdayMoneyResponse: BirthdayMoneyResponse? = null
    /**
     * Each cache stays null until its fetch succeeds. While it is null, a load goes to the network
     * and a receive call does nothing.
     */
    private var vipGiftResponse: VipGiftResponse? = null

    // --- Effects (一次性事件) ---
    private val _effects = Channel<FreeGiftMoneyEffect>(Channel.BUFFERED)
    /**
     * The buffered channel holds effects until the UI collects them, and receiveAsFlow hands each
     * effect to only one collector. An effect is not replayed to a later collector.
     */
    val effects: Flow<FreeGiftMoneyEffect> = _effects.receiveAsFlow()

    /**
     * Each effect is sent from its own coroutine in viewModelScope, so callers, including Rx
     * callbacks, never suspend.
     */
    private fun emitEffect(effect: FreeGiftMoneyEffect) {
        viewModelScope.launch {
            _effects.send(effect)
        }
    }

    // --- UI 动作 ---
    fun changePlatformsByType(type: Int) {
        // Type 0 selects the VIP gift and type 1 selects the birthday gift. Any other value shows
        // a hint toast and loads nothing.
        when (type) {
            0 -> {
                loadVipFreeChips()
            }

            1 -> {
                loadBirthdayGiftMoney()
            }

            else -> {
                sendToast(R.string.free_gift_money_type_hint)
            }
        }
    }

    fun receiveBirthdayGiftMoney(pos: Int) {
        // A position of -1 means no platform is selected in the UI.
        if (pos == -1) {
            sendToast(R.string.select_platform_hint)
            return
        }

        // 如果已缓存则直接请求接口
        birthdayMoneyResponse?.let { response ->
            val item = response.platformInfo?.get(pos)
            // The position indexes platformInfo directly. It lines up with the UI list because
            // toBirthdayPlatforms maps entries one to one in the same order. platValue is the
            // field the mapper stored as code.
            item?.let { pi ->
                val flowable: Flowable<NullData> =
                    freeGiftMoneyRepository.receiveGiftWithCode(pi.platValue)
                        .compose(SchedulersTransformer())
                val disposable = object : DisposableSubscriber<NullData>() {
                    override fun onError(t: Throwable) {
                        sendToast(t.message ?: "")
                    }

                    override fun onComplete() {
                    }

                    override fun onNext(t: NullData) {
                        // 领取成功：发副作用通知 UI
                        emitEffect(FreeGiftMoneyEffect.ReceiveSuccess)
                    }
                }
                // The subscriber is registered before subscribing so the request can be disposed
                // with the ViewModel. A success emits ReceiveSuccess, and an error toasts its
                // message, or an empty string when the message is null.
                addDisposable(disposable)
                flowable.subscribe(disposable)
            }
        }
    }

    fun receiveVipFreeChips(pos: Int) {
        if (pos == -1) {
            sendToast(R.string.select_platform_hint)
            return
        }

        // If there is no cached VIP response, or the platform list or its entry is null, the call
        // does nothing and gives no feedback.
        vipGiftResponse?.let { cached ->
            val platform = cached.platformList?.get(pos)
            platform?.let {
                val flowable: Flowable<NullData> = freeGiftMoneyRepository.receiveVipGift(it.code)
                    .compose(SchedulersTransformer())
                val disposable = object : DisposableSubscriber<NullData>() {
                    override fun onError(t: Throwable) {
                        sendToast(t.message ?: "")
                    }

                    override fun onComplete() {
                    }

                    override fun onNext(t: NullData) {
                        emitEffect(FreeGiftMoneyEffect.ReceiveSuccess)
                    }
                }
                addDisposable(disposable)
                flowable.subscribe(disposable)
            }
        }
    }

    // --- 私有请求实现：把数据转换为 UniversalPlatform 并通过 Effect 发出 ---
    private fun loadVipFreeChips() {
        // 如果已有缓存，优先用缓存（快速响应）
        vipGiftResponse?.let { cached ->
            if (cached.isCanReceive) {
                val displayNotification: String = cached.giftMoney
                val platforms: List<UniversalPlatform> =
                    FreeGiftMoneyMapper.toVipPlatforms(cached.platformList) ?: emptyList()

                emitEffect(
                    FreeGiftMoneyEffect.SetVipFreeChipsAndPlatforms(
                        displayNotification,
                        platforms
                    )
                )
                // 同时发一次渲染，表示可领取
                emitEffect(FreeGiftMoneyEffect.RenderReceiveStatus(true, null))
            } else {
                // msg holds the cached response's own text when it is not receivable.
                val msg = cached.msg
                emitEffect(FreeGiftMoneyEffect.RenderReceiveStatus(false, msg))
            }
            // A cache hit never refetches. Failed fetches are not cached, so the next selection
            // fetches again.
            return
        }

        // 否则走网络请求
        val flowable: Flowable<VipGiftResponse> =
            freeGiftMoneyRepository.fetchVipGift().compose(SchedulersTransformer())
        val disposable = object : DisposableSubscriber<VipGiftResponse>() {
            override fun onNext(t: VipGiftResponse) {
                vipGiftResponse = t
                // The response is marked receivable before it is cached, so later cache hits
                // replay the same receivable output without a new request.
                t.isCanReceive = true

                val displayNotification: String = t.giftMoney
                val platforms: List<UniversalPlatform> =
                    FreeGiftMoneyMapper.toVipPlatforms(t.platformList) ?: emptyList()

                emitEffect(
                    FreeGiftMoneyEffect.SetVipFreeChipsAndPlatforms(
                        displayNotification,
                        platforms
                    )
                )
                emitEffect(FreeGiftMoneyEffect.RenderReceiveStatus(true, null))
            }

            override fun onError(t: Throwable) {
                // Only a ResponseThrowable passes its message to the UI. Any other error renders
                // as not receivable with an empty message.
                val message = if (t is ResponseThrowable) t.message ?: "" else ""
                // The failure is not cached, so a later selection sends a new request.
                vipGiftResponse = null
                emitEffect(FreeGiftMoneyEffect.RenderReceiveStatus(false, message))
            }

            override fun onComplete() {
            }
        }
        addDisposable(disposable)
        flowable.subscribe(disposable)
    }

    private fun loadBirthdayGiftMoney() {
        birthdayMoneyResponse?.let { cached ->
            // 如果已有缓存（优先显示）
            renderBirthdayFromCache(cached)
            return
        }

        val flowable: Flowable<BirthdayMoneyResponse> =
            freeGiftMoneyRepository.fetchBirthdayMoney().compose(SchedulersTransformer())
        val disposable = object : DisposableSubscriber<BirthdayMoneyResponse>() {
            // A failed birthday fetch only shows a toast and emits no RenderReceiveStatus. The
            // cache stays null, so the next selection fetches again.
            override fun onError(t: Throwable) {
                sendToast(t.message ?: "")
            }

            override fun onComplete() {
            }

            override fun onNext(t: BirthdayMoneyResponse) {
                birthdayMoneyResponse = t
                renderBirthdayFromCache(t)
            }
        }
        addDisposable(disposable)
        flowable.subscribe(disposable)
    }

    /**
     * 职责：判断是否可领取，并发出 Effect（把数据映射为 UniversalPlatform）或发出渲染状态。
     */
    private fun renderBirthdayFromCache(response: BirthdayMoneyResponse) {
        // TextUtils.isEmpty is true for null or empty text, so any non-empty value of `is` counts
        // as receivable. msg serves as the headline when the gift is receivable and as the reason
        // when it is not.
        val isFlag = !TextUtils.isEmpty(response.`is`)
        if (isFlag) {
            val displayNotification: String = response.msg
            // A null result from the mapper becomes an empty list, so the effect always carries a
            // list.
            val platforms: List<UniversalPlatform> =
                FreeGiftMoneyMapper.toBirthdayPlatforms(response.platformInfo) ?: emptyList()

            emitEffect(
                FreeGiftMoneyEffect.SetBirthdayGiftMoneyAndPlatforms(
                    displayNotification,
                    platforms
                )
            )
            emitEffect(FreeGiftMoneyEffect.RenderReceiveStatus(true, null))
        } else {
            val msg = response.msg
            emitEffect(FreeGiftMoneyEffect.RenderReceiveStatus(false, msg))
        }
    }
}
