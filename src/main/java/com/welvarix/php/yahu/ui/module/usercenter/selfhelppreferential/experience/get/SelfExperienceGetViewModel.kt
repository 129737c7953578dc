/*
 * Backs the screen for claiming experience funds on a game platform. loadPage fetches the
 * claimable platforms, maps them to balance rows, publishes them as one page and then starts one
 * balance request per row. Each balance result returns as an update tagged with its row index.
 * commitExperience sends a claim for one platform and reports the outcome twice: through the
 * shared event bus and as a one-shot effect. Rx results reach the UI through coroutine flows:
 * shared flows for the page and the refresh signal, and buffered channels for updates and effects.
 */
package com.welvarix.php.yahu.ui.module.usercenter.selfhelppreferential.experience.get

import androidx.lifecycle.viewModelScope

import com.welvarix.php.yahu.data.source.entity.selfhelppreferential.ExperienceClaimPlatformResponse
import com.welvarix.php.yahu.data.source.entity.selfhelppreferential.ExperienceGetResponse
import com.welvarix.php.yahu.data.source.entity.transfer.GamePlatBalanceInfo
import com.welvarix.php.yahu.data.source.interfaces.GamePlatBalanceDataSource
import com.welvarix.php.yahu.data.source.interfaces.SelfHelpExperienceDataSource
import com.welvarix.php.yahu.data.source.utils.net.error.ResponseThrowable
import com.welvarix.php.yahu.data.source.utils.transformer.SchedulersTransformer
import com.welvarix.php.yahu.ui.module.usercenter.selfhelppreferential.experience.ExperienceSharedEvents
import com.welvarix.php.yahu.ui.mvvm.AppViewModel
import com.welvarix.php.yahu.ui.utils.GamePlatMapper

import dagger.hilt.android.lifecycle.HiltViewModel

import io.reactivex.subscribers.DisposableSubscriber

import javax.inject.Inject

import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.receiveAsFlow
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.launch

@HiltViewModel
class SelfExperienceGetViewModel @Inject constructor(
    private val mGamePlatBalanceDataSource: GamePlatBalanceDataSource,
    private val mSelfExperienceData: SelfHelpExperienceDataSource,
    private val experienceSharedEvents: ExperienceSharedEvents
) : AppViewModel() {

    /**
     * Has no replay, so an emission made with no active collector is dropped. The one extra slot
     * lets an emission to a slow collector return without suspending.
     */
    private val _listResult = MutableSharedFlow<ExperienceGetListResult>(extraBufferCapacity = 1)
    val listResult: SharedFlow<ExperienceGetListResult> = _listResult.asSharedFlow()

    /**
     * Signals that a load attempt ended, whether it succeeded or not; with no replay, a signal
     * sent while nothing collects is lost.
     */
    private val _refreshFinished = MutableSharedFlow<Unit>(extraBufferCapacity = 1)
    val refreshFinished: SharedFlow<Unit> = _refreshFinished.asSharedFlow()

    /**
     * The buffered channel holds each update until a collector takes it, so updates sent while
     * nothing collects arrive later instead of being dropped. Each value goes to just one
     * collector.
     */
    private val balanceUpdatesChannel = Channel<ExperienceGetBalanceUpdate>(Channel.BUFFERED)
    val balanceUpdates: Flow<ExperienceGetBalanceUpdate> = balanceUpdatesChannel.receiveAsFlow()

    /**
     * Same delivery rule as balanceUpdates: each claim outcome is received once, by a single
     * collector.
     */
    private val effectsChannel = Channel<ExperienceGetEffect>(Channel.BUFFERED)
    val effects: Flow<ExperienceGetEffect> = effectsChannel.receiveAsFlow()

    /**
     * Sends from a new coroutine so the Rx callback that calls this never suspends; if the buffer
     * is full, the launched coroutine waits instead of the caller.
     */
    private fun emitBalanceUpdate(update: ExperienceGetBalanceUpdate) {
        viewModelScope.launch {
            balanceUpdatesChannel.send(update)
        }
    }

    private fun emitEffect(effect: ExperienceGetEffect) {
        viewModelScope.launch {
            effectsChannel.send(effect)
        }
    }

    private fun finishRefresh() {
        // tryEmit fails only when a collector exists and the one-slot buffer is already full; a
        // suspending emit then waits for room. With no collector it succeeds and the signal is
        // discarded.
        if (!_refreshFinished.tryEmit(Unit)) {
            viewModelScope.launch {
                _refreshFinished.emit(Unit)
            }
        }
    }

    /**
     * 提交领取体验金请求
     *
     * @param platModel 游戏平台模型
     */
    fun commitExperience(platModel: GamePlatBalanceInfo) {
        addDisposable(
            mSelfExperienceData
                .getExperience(platModel.platCode)
                .compose(SchedulersTransformer())
                .subscribeWith(object : DisposableSubscriber<ExperienceGetResponse>() {
                    // On success, the shared event is fired before the local effect is queued;
                    // goldAmount is passed on in its string form.
                    override fun onNext(result: ExperienceGetResponse) {
                        experienceSharedEvents.emitGetSuccess()
                        emitEffect(
                            ExperienceGetEffect.GetExperienceSuccess(
                                balance = result.goldAmount.toString(),
                                plat = platModel.plat
                            )
                        )
                    }

                    // Any error is treated as a rejection.
                    override fun onError(t: Throwable) {
                        // If the error is not a ResponseThrowable, the code in the message
                        // interpolates as null, e.g. a plain IOException gives a message ending in
                        // (null).
                        val res = t as? ResponseThrowable
                        // On failure, two shared events fire, the fail notice and the request to
                        // go to self-help, before the local effect is queued.
                        experienceSharedEvents.emitGetFail()
                        experienceSharedEvents.emitToSelfHelp()
                        emitEffect(
                            ExperienceGetEffect.GetExperienceFail(
                                "经系统审核，您不符合活动要求\n无法领取体验金(${res?.code})"
                            )
                        )

                    }

                    override fun onComplete() {

                    }
                })
        )
    }

    /**
     * 加载可领取体验金的平台列表
     *
     * @param pageIndex 页码索引
     * @param pageSize 每页大小
     */
    fun loadPage(pageIndex: Int, pageSize: Int) {
        // Fetches all claimable platforms in one request, and the result is always published as a
        // single complete first page.
        addDisposable(
            mSelfExperienceData
                .getExperienceClaimPlatforms()
                .compose(SchedulersTransformer())
                .subscribeWith(object : DisposableSubscriber<List<ExperienceClaimPlatformResponse>>() {
                    override fun onNext(result: List<ExperienceClaimPlatformResponse>) {
                        // An empty list ends the refresh without publishing a page, so collectors
                        // of listResult receive nothing for this load.
                        if (result.isEmpty()) {
                            finishRefresh()
                            return
                        }
                        
                        // Mapped into an ArrayList of balance rows; its order fixes the positions
                        // used by every later balance update.
                        val gamePlatList = GamePlatMapper.fromExperiencePlatforms(result)
                    
                            // The list is emitted before balances are requested, so update
                            // positions match this list; it waits for a collector if the screen
                            // is stopped.
                            val pageResult = ExperienceGetListResult(
                                items = gamePlatList,
                                isFirstPage = true,
                                hasMoreData = false
                            )
                            // Launched so that waiting for a collector never blocks the Rx
                            // callback.
                            viewModelScope.launch {
                                // Suspends until at least one collector subscribes, because an
                                // emission with no subscriber would be lost.
                                _listResult.subscriptionCount.first { it > 0 }
                                _listResult.emit(pageResult)
                            }

                            handleLoadPlatBalances(gamePlatList)
                            // The refresh is reported finished as soon as the balance requests
                            // start; balances arrive afterwards through balanceUpdates.
                            finishRefresh()
                       
                    }

                    // A failed fetch only ends the refresh; no page or effect is published.
                    override fun onError(t: Throwable) {
                        finishRefresh()
                    }

                    override fun onComplete() {
                    }
                })
        )
    }

    /**
     * 处理平台余额加载（遍历列表并调用handleLoadSingleBalance）
     *
     * @param list 游戏平台列表
     */
    private fun handleLoadPlatBalances(list: ArrayList<GamePlatBalanceInfo>) {
        // Row i pairs with list[i], e.g. the third row's update carries position 2.
        for (index in list.indices) {
            handleLoadSingleBalance(index, list[index])
        }
    }

    /**
     * 处理单个平台余额加载
     *
     * @param index 索引
     * @param platInfo 游戏平台信息
     */
    private fun handleLoadSingleBalance(index: Int, platInfo: GamePlatBalanceInfo) {
        // The request is only built here; it starts when subscribed below.
        val loadBalance =
            mGamePlatBalanceDataSource
                .fetchGamePlatBalanceAmount(platInfo.platCode)
                .compose(SchedulersTransformer())
        val subscriber = object : DisposableSubscriber<String>() {
            // A balance string fills the row at index, and error stays null.
            override fun onNext(result: String) {
                emitBalanceUpdate(
                    ExperienceGetBalanceUpdate(
                        position = index,
                        balance = result,
                        error = null,
                        platCode = platInfo.platCode
                    )
                )
            }

            // On failure, the update carries a null balance and the exception message as its
            // error, which is also null when the throwable has no message.
            override fun onError(t: Throwable) {
                emitBalanceUpdate(
                    ExperienceGetBalanceUpdate(
                        position = index,
                        balance = null,
                        error = t.message,
                        platCode = platInfo.platCode
                    )
                )
            }

            override fun onComplete() {
            }
        }
        // Registered before the subscribe call, so addDisposable already holds the subscriber when
        // the request starts.
        addDisposable(subscriber)
        loadBalance.subscribe(subscriber)
    }
}
