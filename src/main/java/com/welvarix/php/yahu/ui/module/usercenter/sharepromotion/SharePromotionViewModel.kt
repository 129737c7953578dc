/*
 * Loads the share-promotion summary and the invite-rule percentages through RxJava subscribers,
 * and exposes them as a StateFlow of screen state plus a buffered channel of one-shot effects.
 * loadData fetches the init response, caches it for the JSON getters and rebuilds the whole UI
 * state. It runs once through ensureLoaded, again on each refresh, and whenever a shared INVITE or
 * FRIEND transfer-out event arrives. click2GetInvitedRule fetches the percent list once, caches it
 * and emits ShowTurnoverPercent. Both requests set loading in onStart and clear it in onNext or
 * onError.
 */
package com.welvarix.php.yahu.ui.module.usercenter.sharepromotion

import androidx.lifecycle.viewModelScope
import com.google.gson.Gson
import com.welvarix.php.yahu.data.source.entity.usercenter.FriendGiftBonusInitResponse
import com.welvarix.php.yahu.data.source.entity.usercenter.FriendInvitedRuleResponse
import com.welvarix.php.yahu.data.source.interfaces.FriendGiftBonusDataSource
import com.welvarix.php.yahu.data.source.utils.transformer.SchedulersTransformer
import com.welvarix.php.yahu.ui.module.usercenter.personalwallet.TransferSharedEvents
import com.welvarix.php.yahu.ui.mvvm.AppViewModel
import dagger.hilt.android.lifecycle.HiltViewModel
import io.reactivex.subscribers.DisposableSubscriber
import javax.inject.Inject
import kotlinx.coroutines.launch
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.receiveAsFlow
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.update

@HiltViewModel
class SharePromotionViewModel @Inject constructor(
    private val friendGiftBonusDataSource: FriendGiftBonusDataSource,
    private val transferSharedEvents: TransferSharedEvents,
) : AppViewModel() {

    /**
     * Set on the first ensureLoaded call and never reset, so later ensureLoaded calls do nothing;
     * refresh and loadData bypass it.
     */
    private var initialLoadStarted = false
    /**
     * Last successful init response; it stays null until loadData's first onNext and is left
     * unchanged when a request fails.
     */
    private var initResponse: FriendGiftBonusInitResponse? = null

    private val gson = Gson()

    /** 营收比例列表，从独立接口获取后缓存复用 */
    var turnoverPercentList: List<FriendInvitedRuleResponse.PercentBean>? = null
        private set

    /** 获取初始化信息的原始 JSON */
    fun getInitResponseJson(): String? = initResponse?.let { gson.toJson(it) }

    /** 获取平台列表 JSON */
    fun getTransferPlatsJson(): String? {
        // Returns null both before any successful load and when the response has no platformList.
        val resp = initResponse ?: return null
        return resp.platformList?.let { gson.toJson(it) }
    }

    // region Data

    private val _uiState = MutableStateFlow(SharePromotionUiState())
    val uiState: StateFlow<SharePromotionUiState> = _uiState.asStateFlow()

    /**
     * BUFFERED lets send queue effects while no collector is active; receiveAsFlow hands each
     * effect to only one collector, once.
     */
    private val _effects = Channel<SharePromotionEffect>(Channel.BUFFERED)
    val effects: Flow<SharePromotionEffect> = _effects.receiveAsFlow()

    // endregion

    init {
        // Collects for the ViewModel's lifetime; transfer-out events of any other kind are
        // ignored.
        viewModelScope.launch {
            transferSharedEvents.bonusTransferOutEvents.collect { event ->
                val kind = event.kind
                if (kind == TransferSharedEvents.BonusTransferOutKind.INVITE ||
                    kind == TransferSharedEvents.BonusTransferOutKind.FRIEND
                ) {
                    // Not gated by initialLoadStarted, so this can start a load even before
                    // ensureLoaded has run.
                    loadData()
                }
            }
        }
    }

    // region One-shot Events

    fun click2GetInvitedRule(fromDialog: Boolean, bonusPerUser: String) {
        // On a cache hit the effect is emitted at once, with no request and no loading flag.
        if (turnoverPercentList != null) {
            emitTurnoverPercent(fromDialog, turnoverPercentList!!, bonusPerUser)
            return
        }

        // fromDialog reaches the request only until a list is cached; after that the cached list
        // serves both flag values.
        val flowable = friendGiftBonusDataSource.fetchFriendInvitedRule(fromDialog)
            .compose(SchedulersTransformer<FriendInvitedRuleResponse>())

        val subscriber = object : DisposableSubscriber<FriendInvitedRuleResponse>() {
            override fun onStart() {
                super.onStart()
                setLoading(true)
            }

            override fun onNext(invitedRuleResponse: FriendInvitedRuleResponse) {
                setLoading(false)
                // A null vipList clears loading but caches and emits nothing, so the next click
                // fetches again.
                val pctList = invitedRuleResponse.vipList ?: return
                turnoverPercentList = pctList
                emitTurnoverPercent(fromDialog, pctList, bonusPerUser)
            }

            // A failure only clears loading; no effect is emitted and the cache stays empty.
            override fun onError(t: Throwable) {
                setLoading(false)
            }

            override fun onComplete() {}
        }

        addDisposable(subscriber)
        flowable.subscribe(subscriber)
    }

    private fun emitTurnoverPercent(
        isDialog: Boolean,
        list: List<FriendInvitedRuleResponse.PercentBean>,
        bonusPerUser: String,
    ) {
        // send is a suspending call, so it is launched in viewModelScope; with no collector the
        // effect waits in the buffer.
        viewModelScope.launch {
            _effects.send(
                SharePromotionEffect.ShowTurnoverPercent(
                    isDialog,
                    list,
                    bonusPerUser,
                ),
            )
        }
    }

    // endregion

    // region Public Methods

    /** 初始加载（仅执行一次） */
    fun ensureLoaded() {
        if (initialLoadStarted) return
        initialLoadStarted = true
        loadData()
    }

    /** 重新加载数据 */
    fun refresh() {
        // Unlike ensureLoaded, this always starts a new request, even if one is still running.
        loadData()
    }

    // endregion

    // region Data Loading

    fun loadData() {
        // Each call starts an independent request; when calls overlap, the state comes from
        // whichever onNext arrives last.
        val flowable = friendGiftBonusDataSource.fetchFriendGiftBonusInit()
            .compose(SchedulersTransformer<FriendGiftBonusInitResponse>())

        val subscriber = object : DisposableSubscriber<FriendGiftBonusInitResponse>() {
            override fun onStart() {
                super.onStart()
                setLoading(true)
            }

            override fun onNext(bonusInitResponse: FriendGiftBonusInitResponse) {
                setLoading(false)
                // Stored for getInitResponseJson and getTransferPlatsJson.
                initResponse = bonusInitResponse
                _uiState.update {
                    // Builds a new state from the response alone and discards the previous one;
                    // isLoaded becomes true and stays true on later loads.
                    SharePromotionUiState(
                        invitingUrl = bonusInitResponse.url,
                        domain = bonusInitResponse.address,
                        pictureUrl = bonusInitResponse.picture,
                        actualBonus = bonusInitResponse.money,
                        yesterdayBonus = bonusInitResponse.yesterdayMoney,
                        accumulateBonus = bonusInitResponse.sumMoney,
                        successInvite = bonusInitResponse.num,
                        activistCount = bonusInitResponse.activeUsers,
                        bonusPerUser = bonusInitResponse.reward,
                        royaltyRate = bonusInitResponse.royaltyRate,
                        isLoaded = true,
                    )
                }
            }

            // On failure the previous state and initResponse are kept; only the loading flag is
            // cleared.
            override fun onError(t: Throwable) {
                setLoading(false)
            }

            override fun onComplete() {}
        }

        addDisposable(subscriber)
        flowable.subscribe(subscriber)
    }

    // endregion

    public override fun onCleared() {
        // Adds no behaviour beyond the base class; the override only widens visibility to public.
        super.onCleared()
    }
}
