/*
 * Runs the claim and lookup actions of the welfare-in-progress screen. Each public method starts
 * one request from an injected data source, and its subscriber turns loading on, then off. It then
 * turns the result into a WelfareInProgressEffect or a toast. Every outcome goes out as a one-off
 * effect through a single buffered channel, not as held state. Claims for free chips, rescue fund
 * and birthday bonus also notify SelfHelpPreferentialSharedEvents. No method depends on an earlier
 * call. The only shared things are that channel, the loading flag and the cached user info that
 * updateBirthday rewrites.
 */
package com.welvarix.php.yahu.ui.module.usercenter.welfare_center.welfare_in_progress

import android.text.TextUtils
import androidx.lifecycle.viewModelScope
import com.welvarix.php.yahu.data.source.entity.deposit.OnlinePayUrlOldResponse
import com.welvarix.php.yahu.data.source.entity.selfhelppreferential.BirthdayMoneyResponse
import com.welvarix.php.yahu.data.source.entity.selfhelppreferential.PlatformsResponse
import com.welvarix.php.yahu.data.source.entity.selfhelppreferential.VipGiftResponse
import com.welvarix.php.yahu.data.source.entity.transfer.GamePlatBalanceInfo
import com.welvarix.php.yahu.data.source.entity.usercenter.FanShuiResponse
import com.welvarix.php.yahu.data.source.entity.usercenter.selfhelp.BailoutsResponse
import com.welvarix.php.yahu.data.source.interfaces.DepositRedPacketDataSource
import com.welvarix.php.yahu.data.source.interfaces.FreeGiftMoneyDataSource
import com.welvarix.php.yahu.data.source.interfaces.OnlinePayUrlDataSource
import com.welvarix.php.yahu.data.source.interfaces.SelfHelpBailoutDataSource
import com.welvarix.php.yahu.data.source.interfaces.SelfHelpXiMaDataSource
import com.welvarix.php.yahu.data.source.interfaces.UserInfoDataSource
import com.welvarix.php.yahu.data.source.remote.entity.NullData
import com.welvarix.php.yahu.data.source.utils.net.GlobalCache
import com.welvarix.php.yahu.data.source.utils.net.error.ResponseThrowable
import com.welvarix.php.yahu.data.source.utils.transformer.SchedulersTransformer
import com.welvarix.php.yahu.ui.module.usercenter.selfhelppreferential.SelfHelpPreferentialSharedEvents
import com.welvarix.php.yahu.ui.mvvm.AppViewModel
import com.welvarix.php.yahu.ui.utils.GamePlatMapper
import com.welvarix.php.yahu.ui.utils.NumberUtil
import dagger.hilt.android.lifecycle.HiltViewModel
import io.reactivex.subscribers.DisposableSubscriber
import javax.inject.Inject
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.receiveAsFlow
import kotlinx.coroutines.launch

/**
 * ViewModel for Welfare In Progress screen
 */
@HiltViewModel
class WelfareInProgressViewModel @Inject constructor(
    private val freeGiftMoneyRepository: FreeGiftMoneyDataSource,
    private val userInfoRepository: UserInfoDataSource,
    private val selfHelpXiMaRepository: SelfHelpXiMaDataSource,
    private val selfHelpBailoutRepository: SelfHelpBailoutDataSource,
    private val depositRedPacketRepository: DepositRedPacketDataSource,
    private val onlinePayUrlRepository: OnlinePayUrlDataSource,
    private val selfHelpPreferentialSharedEvents: SelfHelpPreferentialSharedEvents,
) : AppViewModel() {

    // Effect channel for one-off UI effects
    private val effectsChannel = Channel<WelfareInProgressEffect>(Channel.BUFFERED)
    /**
     * receiveAsFlow hands each effect to exactly one collector. Effects sent while nothing is
     * collecting wait in the buffer until the UI starts collecting again.
     */
    val effects: Flow<WelfareInProgressEffect> = effectsChannel.receiveAsFlow()

    /**
     * Sends from a new viewModelScope coroutine so subscriber callbacks never suspend. If the
     * buffer is full, only that coroutine waits, and clearing the ViewModel cancels any send still
     * pending.
     */
    private fun emitEffect(effect: WelfareInProgressEffect) {
        viewModelScope.launch {
            effectsChannel.send(effect)
        }
    }

    // ================================================================
    // VIP gift
    // ================================================================

    fun checkVipGift() {
        // Asks for the VIP gift. On success it emits the gift amount as text and the platform list
        // for the UI to render. Server error codes map to recharge, no-claim or toast outcomes in
        // onError.
        val observable = freeGiftMoneyRepository.fetchVipGift()
            .compose(SchedulersTransformer())

        val subscriber = object : DisposableSubscriber<VipGiftResponse>() {
            override fun onStart() {
                // Overriding onStart replaces DisposableSubscriber's default unbounded request, so
                // this call is needed or no item would arrive. The same pattern repeats in every
                // subscriber below.
                request(Long.MAX_VALUE)
                setLoading(true)
            }

            override fun onNext(vipGiftResponse: VipGiftResponse) {
                setLoading(false)
                emitEffect(WelfareInProgressEffect.RenderBonusAndPlats(
                    vipGiftResponse.getGiftMoney().toString(),
                    vipGiftResponse.getPlatformList()
                ))
            }

            override fun onError(throwable: Throwable) {
                setLoading(false)
                // Any throwable that is not a ResponseThrowable becomes null here, so it has no
                // code and falls through to the toast branch.
                val rt = throwable as? ResponseThrowable
                // Code "10004" asks the UI to offer a recharge, and "10003" shows the no-claim
                // view with the first label. Any other non-empty code shows it with the second
                // label. In all three cases a null message emits nothing.
                if (!TextUtils.isEmpty(rt?.code)) {
                    when {
                        TextUtils.equals(rt?.code, "10004") -> {
                            rt?.message?.let { emitEffect(WelfareInProgressEffect.ShowRecharge(it)) }
                        }
                        TextUtils.equals(rt?.code, "10003") -> {
                            rt?.message?.let { emitEffect(WelfareInProgressEffect.RenderNoClaimView(it, "已领取")) }
                        }
                        else -> {
                            rt?.message?.let { emitEffect(WelfareInProgressEffect.RenderNoClaimView(it, "不可领取")) }
                        }
                    }
                } else {
                    sendToast(rt?.message ?: "请求失败")
                }
            }

            override fun onComplete() {}
        }

        // The subscriber is handed to addDisposable before subscribing, so it is already
        // registered when the stream begins emitting.
        addDisposable(subscriber)
        observable.subscribe(subscriber)
    }

    fun commitFreeChipsClaim(plat: GamePlatBalanceInfo) {
        // Claims the VIP gift for the chosen platform's code. Unlike the rescue and birthday
        // claims, success here emits no RefreshParent.
        val observable = freeGiftMoneyRepository.receiveVipGift(plat.getPlatCode())
            .compose(SchedulersTransformer())

        val subscriber = object : DisposableSubscriber<NullData>() {
            override fun onStart() {
                request(Long.MAX_VALUE)
                setLoading(true)
            }

            override fun onNext(nullData: NullData) {
                setLoading(false)
                // Free-chip and rescue-fund claims fire the second shared event, while the
                // birthday bonus fires the first.
                selfHelpPreferentialSharedEvents.emitSecondEvent()
                emitEffect(WelfareInProgressEffect.OnGetFreeChipsSuccess(plat.getPlat()))
            }

            override fun onError(throwable: Throwable) {
                setLoading(false)
                val rt = throwable as? ResponseThrowable
                sendToast(rt?.message ?: "领取失败")
            }

            override fun onComplete() {}
        }

        addDisposable(subscriber)
        observable.subscribe(subscriber)
    }

    // ================================================================
    // 救援金 - Rescue Fund
    // ================================================================

    fun commitRescueFundClaim(pno: String, platform: GamePlatBalanceInfo) {
        // Sends pno, a fixed true flag and the platform code. The BailoutsResponse body is not
        // read, and only arrival of an item counts as success.
        val observable = selfHelpBailoutRepository
            .getBailoutsWithCode(pno, true, platform.getPlatCode())
            .compose(SchedulersTransformer())

        val subscriber = object : DisposableSubscriber<BailoutsResponse>() {
            override fun onStart() {
                request(Long.MAX_VALUE)
                setLoading(true)
            }

            override fun onNext(bailoutsResponse: BailoutsResponse) {
                setLoading(false)
                selfHelpPreferentialSharedEvents.emitSecondEvent()
                // The success effect goes out before RefreshParent, so both are queued in that
                // order from separate coroutines.
                emitEffect(WelfareInProgressEffect.OnGetRescueFundSuccess(platform.getPlat()))
                emitEffect(WelfareInProgressEffect.RefreshParent)
            }

            override fun onError(throwable: Throwable) {
                setLoading(false)
                val rt = throwable as? ResponseThrowable
                sendToast(rt?.message ?: "救援金领取失败")
            }

            override fun onComplete() {}
        }

        addDisposable(subscriber)
        observable.subscribe(subscriber)
    }

    // ================================================================
    // 生日礼金 - Birthday Gift
    // ================================================================

    fun getBirthdayBonus(platform: GamePlatBalanceInfo) {
        // Claims the birthday bonus on the platform picked from the list that
        // queryBirthdayBonusPlatforms rendered.
        val observable = freeGiftMoneyRepository
            .receiveGiftWithCode(platform.getPlatCode())
            .compose(SchedulersTransformer())

        val subscriber = object : DisposableSubscriber<NullData>() {
            override fun onStart() {
                request(Long.MAX_VALUE)
                setLoading(true)
            }

            override fun onNext(nullData: NullData) {
                setLoading(false)
                selfHelpPreferentialSharedEvents.emitFirstEvent()
                emitEffect(WelfareInProgressEffect.OnGetBirthdayBonusSuccess(platform.getPlat()))
                emitEffect(WelfareInProgressEffect.RefreshParent)
            }

            override fun onError(throwable: Throwable) {
                setLoading(false)
                val rt = throwable as? ResponseThrowable
                sendToast(rt?.message ?: "领取失败")
            }

            override fun onComplete() {}
        }

        addDisposable(subscriber)
        observable.subscribe(subscriber)
    }

    fun openDeposit() {
        // The companion TAG is the only argument passed to fetchOnlinePayUrl.
        val observable = onlinePayUrlRepository.fetchOnlinePayUrl(TAG)
            .compose(SchedulersTransformer())

        val subscriber = object : DisposableSubscriber<OnlinePayUrlOldResponse>() {
            override fun onStart() {
                request(Long.MAX_VALUE)
                setLoading(true)
            }

            override fun onNext(response: OnlinePayUrlOldResponse) {
                setLoading(false)

                // A depositOpenType of exactly "app" opens the in-app deposit screen. Any other
                // value, including null, takes the URL branch.
                if (response.getDepositOpenType() == "app") {
                    emitEffect(WelfareInProgressEffect.NavigateDeposit)
                } else {
                    // Only the first V2 entry is used. A null or empty list, or a null open URL,
                    // yields an empty url, and a null open type likewise becomes an empty string.
                    // For example, with no entries and no open type, the effect is
                    // OpenDepositUrl("", "").
                    val url = if (response.getOnlinePayUrlListV2().isNullOrEmpty()) ""
                              else response.getOnlinePayUrlListV2()[0].getOpenUrl() ?: ""
                    val openType = response.getOpenType() ?: ""
                    emitEffect(WelfareInProgressEffect.OpenDepositUrl(openType, url))
                }
            }

            // A failure clears the loading state and shows its message.
            override fun onError(throwable: Throwable) {
                setLoading(false)
                sendToast(throwable.message ?: "")
            }

            override fun onComplete() {}
        }

        addDisposable(subscriber)
        observable.subscribe(subscriber)
    }

    fun queryBirthdayBonusPlatforms() {
        val observable = freeGiftMoneyRepository.fetchBirthdayMoney()
            .compose(SchedulersTransformer())

        val subscriber = object : DisposableSubscriber<BirthdayMoneyResponse>() {
            override fun onStart() {
                request(Long.MAX_VALUE)
                setLoading(true)
            }

            override fun onNext(response: BirthdayMoneyResponse) {
                setLoading(false)
                // A non-empty getIs value means the bonus is claimable. Null or empty sends the
                // birthday, message and amount to the cannot-claim effect instead.
                if (!response.getIs().isNullOrEmpty()) {
                    // Birthday bonus available - show platform picker
                    val platList = GamePlatMapper.fromBirthdayMoneyPlatforms(response.getPlatformInfo())
                    emitEffect(WelfareInProgressEffect.RenderBirthdayBonusPlatforms(
                        response.getBirthDay(),
                        response.getAmount(),
                        platList
                    ))
                } else {
                    // Birthday bonus cannot be claimed
                    emitEffect(WelfareInProgressEffect.CantBirthdayBonus(
                        response.getBirthDay(),
                        response.getMsg(),
                        response.getAmount()
                    ))
                }
            }

            override fun onError(throwable: Throwable) {
                setLoading(false)
                val rt = throwable as? ResponseThrowable
                sendToast(rt?.message ?: "获取生日礼金平台列表失败")
            }

            override fun onComplete() {}
        }

        addDisposable(subscriber)
        observable.subscribe(subscriber)
    }

    fun queryRescueFundPlatforms(amount: String) {
        // The amount is never sent to the server. It is only echoed into the render effect next to
        // the fetched platforms.
        val observable = selfHelpBailoutRepository.platforms
            .compose(SchedulersTransformer())

        val subscriber = object : DisposableSubscriber<PlatformsResponse>() {
            override fun onStart() {
                request(Long.MAX_VALUE)
                setLoading(true)
            }

            override fun onNext(platformsResponse: PlatformsResponse) {
                setLoading(false)
                val platList = GamePlatMapper.toPlatBalanceInfos(platformsResponse.getPlatformList())
                emitEffect(WelfareInProgressEffect.RenderRescueFundPlatforms(amount, platList))
            }

            override fun onError(throwable: Throwable) {
                setLoading(false)
                val rt = throwable as? ResponseThrowable
                sendToast(rt?.message ?: "获取平台列表失败")
            }

            override fun onComplete() {}
        }

        addDisposable(subscriber)
        observable.subscribe(subscriber)
    }

    fun receiveHb(hbId: Int, hbType: Int) {
        // hbType is not sent with the claim. It only travels through to OnReceiveHbSuccess so the
        // UI knows which packet kind succeeded.
        val observable = depositRedPacketRepository.claimDepositRedPacket(hbId)
            .compose(SchedulersTransformer())

        val subscriber = object : DisposableSubscriber<String?>() {
            override fun onStart() {
                request(Long.MAX_VALUE)
                setLoading(true)
            }

            override fun onNext(amount: String?) {
                setLoading(false)
                // A null amount from the server is shown as "0".
                emitEffect(WelfareInProgressEffect.OnReceiveHbSuccess(amount ?: "0", hbType))
                emitEffect(WelfareInProgressEffect.RefreshParent)
            }

            override fun onError(throwable: Throwable) {
                setLoading(false)
                val rt = throwable as? ResponseThrowable
                sendToast(rt?.message ?: "红包领取失败")
            }

            override fun onComplete() {}
        }

        addDisposable(subscriber)
        observable.subscribe(subscriber)
    }

    fun submitSelfRebate() {
        val observable = selfHelpXiMaRepository.fanShui
            .compose(SchedulersTransformer())

        val subscriber = object : DisposableSubscriber<FanShuiResponse>() {
            override fun onStart() {
                request(Long.MAX_VALUE)
                setLoading(true)
            }

            override fun onNext(msgResponse: FanShuiResponse) {
                setLoading(false)
                // Adds the live and slot amounts, with a null amount counted as "0". For example,
                // "12.5" and "0" give 12.5 and report success with the server message and the full
                // response. Two "0" amounts give 0.0 and report failure with a fixed message and
                // no response.
                val totalRebate = NumberUtil.parseDouble(msgResponse.live.ximaAmount ?: "0") +
                                  NumberUtil.parseDouble(msgResponse.slot.ximaAmount ?: "0")

                if (totalRebate <= 0.0) {
                    emitEffect(WelfareInProgressEffect.ExecSelfRebateResult(false, "暂无返水", null))
                } else {
                    emitEffect(WelfareInProgressEffect.ExecSelfRebateResult(true, msgResponse.message, msgResponse))
                }
                // RefreshParent follows the result whether the total was positive or not, but
                // never after an error.
                emitEffect(WelfareInProgressEffect.RefreshParent)
            }

            override fun onError(throwable: Throwable) {
                setLoading(false)
                val rt = throwable as? ResponseThrowable
                // Unlike the other methods, errors here go out as a failed ExecSelfRebateResult
                // rather than a toast, so the UI handles both outcomes in one place.
                emitEffect(WelfareInProgressEffect.ExecSelfRebateResult(false, rt?.message ?: "返水失败", null))
            }

            override fun onComplete() {}
        }

        addDisposable(subscriber)
        observable.subscribe(subscriber)
    }

    fun updateBirthday(birthday: String) {
        // Only the birthday argument is filled, and every other profile field is passed as null.
        val observable = userInfoRepository.updateUserInfo(null, null, birthday, null, null, null)
            .compose(SchedulersTransformer())

        val subscriber = object : DisposableSubscriber<NullData>() {
            override fun onStart() {
                request(Long.MAX_VALUE)
                setLoading(true)
            }

            override fun onNext(nullData: NullData) {
                setLoading(false)
                // After a successful update, the birthday is written into the cached user info so
                // later reads see it without a fresh fetch. If nothing is cached, setBirthday is
                // skipped and null is stored back.
                val userInfo = GlobalCache.getInstance().userInfo
                userInfo?.setBirthday(birthday)
                GlobalCache.getInstance().userInfo = userInfo

                emitEffect(WelfareInProgressEffect.UpdateUserInfoSuccess(birthday))
                emitEffect(WelfareInProgressEffect.RefreshParent)
            }

            override fun onError(throwable: Throwable) {
                setLoading(false)
                val rt = throwable as? ResponseThrowable
                sendToast(rt?.message ?: "更新失败")
            }

            override fun onComplete() {}
        }

        addDisposable(subscriber)
        observable.subscribe(subscriber)
    }

    companion object {
        /**
         * Sent as the caller tag in openDeposit.
         */
        private const val TAG = "WelfareInProgressViewModel"
    }
}
