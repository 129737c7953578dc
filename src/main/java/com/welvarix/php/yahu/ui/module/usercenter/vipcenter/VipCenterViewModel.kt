/*
 * Holds the state for the VIP center screen. On creation it fetches the user's VIP and bet detail
 * and the VIP sheet config through the injected repository. Each detail result replaces vipInfo
 * and rebuilds vipPrivileges from the user's level and grade. The sheet result is only written to
 * GlobalCache, and the bundled asset copy is used when the remote call errors. checkPromotion
 * sends a one-shot PromoteSuccess effect, then fetches the detail again with isCache false so the
 * screen reflects the claim. Every RxJava subscriber is passed to addDisposable before it
 * subscribes.
 */
package com.welvarix.php.yahu.ui.module.usercenter.vipcenter

import android.text.TextUtils
import androidx.lifecycle.viewModelScope
import com.google.gson.Gson
import com.welvarix.php.yahu.AppApplication
import com.welvarix.php.yahu.data.source.entity.usercenter.VipCenterSheetResponse
import com.welvarix.php.yahu.data.source.entity.usercenter.vip.VipAndBetDetailResponse
import com.welvarix.php.yahu.data.source.entity.usercenter.vip.VipGrade
import com.welvarix.php.yahu.data.source.interfaces.SelfPromotionDataSource
import com.welvarix.php.yahu.data.source.remote.entity.NullData
import com.welvarix.php.yahu.data.source.utils.net.GlobalCache
import com.welvarix.php.yahu.data.source.utils.transformer.SchedulersTransformer
import com.welvarix.php.yahu.ui.module.usercenter.vipcenter.model.VipPrivilegeModel
import com.welvarix.php.yahu.ui.mvvm.AppViewModel
import com.welvarix.yahu.R
import dagger.hilt.android.lifecycle.HiltViewModel
import io.reactivex.Flowable
import io.reactivex.subscribers.DisposableSubscriber
import javax.inject.Inject
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.receiveAsFlow
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.launch

/**
 * VIP中心 ViewModel
 *
 *   1. @HiltViewModel 构造函数注入 Repository。
 *   2. StateFlow 用私有 [_xxx] + 公开只读 [xxx]。
 */
@HiltViewModel
class VipCenterViewModel @Inject constructor(
    private val vipPromotionRepository: SelfPromotionDataSource
) : AppViewModel() {

    /**
     * Null until the first detail response arrives, so observers must handle the empty state.
     */
    private val _vipInfo = MutableStateFlow<VipAndBetDetailResponse?>(null)
    val vipInfo: StateFlow<VipAndBetDetailResponse?> = _vipInfo.asStateFlow()

    /**
     * Starts empty and is replaced as a whole on each detail response, never appended to.
     */
    private val _vipPrivileges = MutableStateFlow<List<VipPrivilegeModel>>(emptyList())
    val vipPrivileges: StateFlow<List<VipPrivilegeModel>> = _vipPrivileges.asStateFlow()

    // ===== 副作用 Effect 通道 =====
    // - Channel + receiveAsFlow：一次性、不粘性，Activity 侧用 collect 消费
    // - buffer=BUFFERED：无 collector 时先缓存
    private val _effects = Channel<VipCenterEffect>(Channel.BUFFERED)
    /**
     * receiveAsFlow gives each effect to just one collector, so two collectors would split the
     * effects between them.
     */
    val effects: Flow<VipCenterEffect> = _effects.receiveAsFlow()

    /**
     * Both requests start at construction and run independently, so their results can arrive in
     * either order. The first detail fetch uses isCache true.
     */
    init {
        requestVipInitData(true)
        loadVipSheetConfig()
    }

    /** 发射一次副作用（一次性消费，不粘性） */
    private fun emitEffect(effect: VipCenterEffect) {
        // send suspends only while the buffer is full. The coroutine is cancelled with
        // viewModelScope, so an effect that is still unsent when the view model is cleared is
        // lost.
        viewModelScope.launch { _effects.send(effect) }
    }

    /**
     * 根据 VipGrade + vipLevel（用户等级）构建 VIP 权限列表模型
     */
    private fun buildVipPrivilegeList(vipLevel: Int, vipGrade: VipGrade): List<VipPrivilegeModel> {
        // Grade flags must be exactly "Y". A null flag is not equal to "Y", so a missing flag
        // keeps that privilege locked.
        val hasMovie = TextUtils.equals("Y", vipGrade.movieAccess)
        val hasFestival = TextUtils.equals("Y", vipGrade.festivalGift)

        // VIP1 及以上
        val vip0Feature = vipLevel > 0
        // VIP2 及以上
        val vip1Feature = vipLevel > 1

        // 不具备特性时显示的默认文本
        val unlockVip1Text = "V1以上享有"

        // List order is the display order. For example, vipLevel 1 gives vip0Feature true and
        // vip1Feature false, so the rebate, deposit, rescue and sign-in rows show values, while
        // the upgrade, birthday, chip and discount rows show the V2 text. The movie and festival
        // rows depend only on the grade flags, not on the level. The invite rebate row is unlocked
        // for every level.
        return listOf(
            VipPrivilegeModel(1, vip0Feature, "体育返水", if (vip0Feature) "${vipGrade.sportRebate ?: 0.0}%" else unlockVip1Text, R.drawable.vip_rv_icon_normal_01, R.drawable.vip_rv_icon_active_01),
            VipPrivilegeModel(1, vip0Feature, "老虎机返水", if (vip0Feature) "${vipGrade.slotRebate}%" else unlockVip1Text, R.drawable.vip_rv_icon_normal_00, R.drawable.vip_rv_icon_active_00),
            VipPrivilegeModel(1, vip0Feature, "真人返水", if (vip0Feature) "${vipGrade.liveSportRebate}%" else unlockVip1Text, R.drawable.vip_rv_icon_normal_14, R.drawable.vip_rv_icon_active_14),
            VipPrivilegeModel(1, vip0Feature, "电竞/棋牌/捕鱼/彩票返水", if (vip0Feature) "${vipGrade.fishChessLotterRebate}%" else unlockVip1Text, R.drawable.vip_rv_icon_normal_02, R.drawable.vip_rv_icon_active_02),
            VipPrivilegeModel(0, vip0Feature, "次存优惠", if (vip0Feature) "${vipGrade.secondDepositPrize}%" else unlockVip1Text, R.drawable.vip_rv_icon_normal_04, R.drawable.vip_rv_icon_active_04),
            VipPrivilegeModel(2, vip0Feature, "救援金", if (vip0Feature) "${vipGrade.helpPrize}%" else unlockVip1Text, R.drawable.vip_rv_icon_normal_05, R.drawable.vip_rv_icon_active_05),
            VipPrivilegeModel(4, vip0Feature, "签到礼金", if (vip0Feature) "¥${vipGrade.signPrize}" else unlockVip1Text, R.drawable.vip_rv_icon_normal_06, R.drawable.vip_rv_icon_active_06),
            VipPrivilegeModel(3, hasMovie, "深夜剧场", "全员免费观赏", R.drawable.vip_rv_icon_normal_07, R.drawable.vip_rv_icon_active_07),
            // 所有等级均享有
            VipPrivilegeModel(5, true, "邀请返利", "${vipGrade.friendRebate}%", R.drawable.vip_rv_icon_normal_08, R.drawable.vip_rv_icon_active_08),
            // === VIP2+ ===
            VipPrivilegeModel(6, vip1Feature, "晋级礼金", if (vip1Feature) "¥${vipGrade.upgradePrize}" else "V2以上享有", R.drawable.vip_rv_icon_normal_09, R.drawable.vip_rv_icon_active_09),
            VipPrivilegeModel(7, vip1Feature, "生日礼金", if (vip1Feature) "¥${vipGrade.birthPrize}" else "V2以上享有", R.drawable.vip_rv_icon_normal_10, R.drawable.vip_rv_icon_active_10),
            VipPrivilegeModel(8, vip1Feature, "免费筹码", if (vip1Feature) "¥${vipGrade.freeChip}" else "V2以上享有", R.drawable.vip_rv_icon_normal_11, R.drawable.vip_rv_icon_active_11),
            VipPrivilegeModel(10, hasFestival, "节日礼品",
                if (hasFestival) "已享有" else "V10以上享有",
                R.drawable.vip_rv_icon_normal_12, R.drawable.vip_rv_icon_active_12
            ),
            VipPrivilegeModel(9, vip1Feature, "商城折扣", if (vip1Feature) "${vipGrade.mallDiscount}折" else "V2以上享有", R.drawable.vip_rv_icon_normal_13, R.drawable.vip_rv_icon_active_13),
        )
    }

    // ===== 从 assets 加载 VIP 权重表（远程加载失败时的降级方案）=====
    private fun loadSheetDataFromAssets(): io.reactivex.Flowable<VipCenterSheetResponse> {
        // Reading the file, parsing it, and the !! on the application instance all run inside the
        // try. Any exception from them becomes an error Flowable instead of being thrown to the
        // caller.
        return try {
            val application = AppApplication.getInstance()!!
            val json = com.welvarix.php.yahu.utils.GetJsonDataUtil.readAssetFile(
                application,
                "vip_center.json"
            )
            // An empty file is turned into an error instead of being handed to Gson.
            if (json.isNotEmpty()) {
                io.reactivex.Flowable.just(Gson().fromJson(json, VipCenterSheetResponse::class.java))
            } else {
                io.reactivex.Flowable.error(Throwable("vip_center.json 文件为空"))
            }
        } catch (e: Exception) {
            e.printStackTrace()
            io.reactivex.Flowable.error<VipCenterSheetResponse>(e)
        }
    }

    // ===== 加载 VIP 权重表（getVipCenterSheet）=====
    private fun loadVipSheetConfig() {
        // Any remote error switches to the asset copy. If the fallback fails as well, onError
        // ignores that error, so the user sees no message.
        val flowable: Flowable<VipCenterSheetResponse> =
            vipPromotionRepository.getVipCenterSheet()
                .onErrorResumeNext { _: Throwable ->
                    // 远程失败时降级为本地 assets，不触发 Toast
                    loadSheetDataFromAssets()
                }
                .compose(SchedulersTransformer<VipCenterSheetResponse>())
        val subscriber = object : DisposableSubscriber<VipCenterSheetResponse>() {
            // Requests an unbounded number of items, so the response is delivered as soon as it is
            // emitted.
            override fun onStart() = request(Long.MAX_VALUE)
            override fun onNext(response: VipCenterSheetResponse) {
                // The sheet is only stored in the shared cache. This view model exposes no state
                // for it.
                GlobalCache
                    .getInstance()
                    .updateVipCenterSheet(response)
            }
            override fun onError(t: Throwable) { }
            override fun onComplete() { }
        }
        // Registered before subscribing, so the subscriber is already tracked when the request
        // starts.
        addDisposable(subscriber)
        flowable.subscribe(subscriber)
    }

    // ===== 请求 VIP 用户信息（使用 getVipAndBetDetail）=====
    private fun requestVipInitData(isCache: Boolean) {
        // isCache is passed straight to the repository. The constructor passes true and the
        // refresh after a promotion passes false.
        val flowable: Flowable<VipAndBetDetailResponse> =
            vipPromotionRepository.getVipAndBetDetail(isCache)
                .compose(SchedulersTransformer<VipAndBetDetailResponse>())
        val subscriber = object : DisposableSubscriber<VipAndBetDetailResponse>() {
            override fun onStart() = request(Long.MAX_VALUE)
            override fun onNext(bean: VipAndBetDetailResponse) {
                // vipInfo is set before vipPrivileges, so a collector of both can briefly see the
                // new info alongside the old list.
                _vipInfo.value = bean
                _vipPrivileges.value = buildVipPrivilegeList(bean.viplevel, bean.selfvip)
            }
            // On error, both state flows keep their previous values. The message is shown, or an
            // empty string if the throwable has no message.
            override fun onError(t: Throwable) { sendToast(t.message ?: "") }
            override fun onComplete() { }
        }
        addDisposable(subscriber)
        flowable.subscribe(subscriber)
    }

    // ===== 申请晋级 =====
    fun checkPromotion(which: Int) {
        // which is passed to receiveVipReward and repeated in the success effect. Its meaning
        // comes from the caller.
        val flowable: Flowable<NullData> =
            vipPromotionRepository.receiveVipReward(which)
                .compose(SchedulersTransformer<NullData>())
        val subscriber = object : DisposableSubscriber<NullData>() {
            override fun onStart() = request(Long.MAX_VALUE)
            // Success is tied to a delivered item, so a stream that completes without an item
            // gives neither the effect nor the refresh.
            override fun onNext(any: NullData) {
                // 通知界面晋级成功
                emitEffect(VipCenterEffect.PromoteSuccess(which))
                // 重新拉取 VIP 用户信息，刷新 UI
                requestVipInitData(false)
            }
            // On failure no effect is sent and the VIP detail is not fetched again.
            override fun onError(t: Throwable) { sendToast(t.message ?: "") }
            override fun onComplete() { }
        }
        addDisposable(subscriber)
        flowable.subscribe(subscriber)
    }
}
