/*
 * Drives one slot-game category tab. It loads the game list from a local cache and from the
 * server, opens games (first recalling transferred funds when auto transfer is on), adds or
 * removes favourites and fetches the platform balance. Every result reaches the UI as a one-shot
 * effect through a buffered channel. Lobby-wide events from SlotLobbySharedEvents are filtered
 * against the category stored by bindAndLoad. A request version counter, shared by the cached and
 * the remote load, decides which result may still render. refreshFinished fires when a remote load
 * ends, whether it succeeds, fails or is stale.
 */
package com.welvarix.php.yahu.ui.module.lobby.gameslobby.slot.sub

import android.text.TextUtils
import androidx.lifecycle.viewModelScope
import com.welvarix.php.yahu.data.source.entity.gameslobby.SlotGameBean
import com.welvarix.php.yahu.data.source.entity.gameslobby.SlotGameQueryRequest
import com.welvarix.php.yahu.data.source.entity.gameslobby.SlotGameQueryResponse
import com.welvarix.php.yahu.data.source.interfaces.GamePlatBalanceDataSource
import com.welvarix.php.yahu.data.source.interfaces.GamePlatTransferDataSource
import com.welvarix.php.yahu.data.source.repository.game.GameHallDataSource
import com.welvarix.php.yahu.data.source.repository.user.AccountRepository
import com.welvarix.php.yahu.data.source.remote.entity.NullData
import com.welvarix.php.yahu.data.source.utils.net.error.ResponseThrowable
import com.welvarix.php.yahu.data.source.utils.transformer.SchedulersTransformer
import com.welvarix.php.yahu.ui.module.lobby.gameslobby.slot.SlotLobbySharedEvents
import com.welvarix.php.yahu.ui.mvvm.AppViewModel
import dagger.hilt.android.lifecycle.HiltViewModel
import io.reactivex.Flowable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import io.reactivex.subscribers.DisposableSubscriber
import javax.inject.Inject
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.flow.receiveAsFlow
import kotlinx.coroutines.launch

@HiltViewModel
class SlotPlatformSubViewModel @Inject constructor(
    private val balanceRepository: GamePlatBalanceDataSource,
    private val transferRepository: GamePlatTransferDataSource,
    private val gameHallRepository: GameHallDataSource,
    private val slotLobbySharedEvents: SlotLobbySharedEvents
) : AppViewModel() {
    /**
     * BUFFERED capacity lets sends finish without waiting while no one collects. Because of
     * receiveAsFlow, each effect goes to one collector only and is not replayed.
     */
    private val effectsChannel = Channel<SlotPlatformSubEffect>(Channel.BUFFERED)
    val effects: Flow<SlotPlatformSubEffect> = effectsChannel.receiveAsFlow()

    /**
     * There is no replay, so a Unit emitted while nothing collects is lost. The single extra slot
     * lets tryEmit succeed without suspending while collectors keep up.
     */
    private val _refreshFinished = MutableSharedFlow<Unit>(extraBufferCapacity = 1)
    val refreshFinished: SharedFlow<Unit> = _refreshFinished.asSharedFlow()

    /**
     * Set by bindAndLoad. Shared QuerySlot events are matched against it, and refresh reloads it.
     */
    private var currentSlotCode: String? = null
    /**
     * Set on a transfer success or when the tab is visible again. It is cleared only by a
     * successful balance fetch, and the UI reads it through isNeed2RefreshPlatBal.
     */
    private var needRefreshBalance = false
    // Incremented per list query; responses from older queries are ignored
    private var slotListRequestVersion = 0
    /**
     * Latest version whose remote response was rendered. Example: query 3's remote result arrives
     * before its cache read, so this becomes 3 and the cache callback sees 3 >= 3 and skips.
     */
    private var remoteRenderedRequestVersion = 0

    init {
        viewModelScope.launch {
            slotLobbySharedEvents.events.collect { event ->
                when (event) {
                    is SlotLobbySharedEvents.Event.QuerySlot -> {
                        // Only a tab with a non-empty bound category equal to the event's category
                        // reacts, so events meant for other tabs are dropped.
                        val currentCategory = currentSlotCode
                        val category = event.category
                        if (!TextUtils.isEmpty(currentCategory) && TextUtils.equals(currentCategory, category)) {
                            val request = event.request
                            // Bumping the version here makes any load still in flight stale before
                            // the new query starts.
                            slotListRequestVersion += 1
                            queryRemoteSlotList(request, category, slotListRequestVersion)
                        }
                    }

                    SlotLobbySharedEvents.Event.OneKeyTransferSuccess -> {
                        // Balance is not fetched here; the flag waits until the UI checks
                        // isNeed2RefreshPlatBal.
                        needRefreshBalance = true
                    }

                    else -> {}
                }
            }
        }
    }

    /**
     * Launching a coroutine lets Rx callbacks hand off effects without suspending. send waits only
     * when the buffer is full.
     */
    private fun emitEffect(effect: SlotPlatformSubEffect) {
        viewModelScope.launch {
            effectsChannel.send(effect)
        }
    }

    private fun finishRefresh() {
        // tryEmit returns false only when a slow collector has filled the buffer. The suspending
        // emit in a coroutine then delivers the signal instead of dropping it.
        if (!_refreshFinished.tryEmit(Unit)) {
            viewModelScope.launch {
                _refreshFinished.emit(Unit)
            }
        }
    }

    /**
     * Maps each itemCode to its itemValue. A repeated code keeps the last value, and a null or
     * empty list yields an empty map.
     */
    private fun generateGameTypesMap(typeList: List<SlotGameQueryResponse.TypeListBean>?): HashMap<String, String> {
        val tempMap = HashMap<String, String>()
        if (typeList.isNullOrEmpty()) return tempMap
        typeList.forEach { tempMap[it.itemCode] = it.itemValue }
        return tempMap
    }

    /**
     * Only success produces an OpenGame effect; a login failure is swallowed and the UI gets
     * nothing.
     */
    private fun getSlotLoginUrl(bean: SlotGameBean, try2Play: Boolean) {
        val subscriber = gameHallRepository.loginSlotGame(bean, try2Play)
            .compose(SchedulersTransformer())
            .subscribeWith(object : DisposableSubscriber<String>() {
                override fun onNext(openUrl: String) {
                    emitEffect(
                        SlotPlatformSubEffect.OpenGame(
                            SlotOpenUrlEffect(
                                openMode = bean.openMode,
                                url = openUrl,
                                gameCName = bean.gameCName
                            )
                        )
                    )
                }

                override fun onComplete() {}

                override fun onError(t: Throwable) {}
            })
        addDisposable(subscriber)
    }

    private fun loadTransferSwitchStatus() {
        val subscriber = transferRepository.fetchGamePlatTransferStatus()
            .compose(SchedulersTransformer())
            .subscribeWith(object : DisposableSubscriber<String>() {
                override fun onNext(s: String) {
                    // Only the exact string "1" means auto transfer is on; any other value, or an
                    // error, reports it as off.
                    emitEffect(SlotPlatformSubEffect.AutoTransferOpen(TextUtils.equals("1", s)))
                }

                override fun onComplete() {}

                override fun onError(t: Throwable) {
                    emitEffect(SlotPlatformSubEffect.AutoTransferOpen(false))
                }
            })
        addDisposable(subscriber)
    }

    private fun queryRemoteSlotList(
        request: SlotGameQueryRequest?,
        category: String?,
        requestVersion: Int
    ) {
        // querySlotGameList always builds a request, so a null here can only come from a shared
        // event. It still ends the refresh indicator.
        if (request == null) {
            finishRefresh()
            return
        }

        val subscriber = gameHallRepository.querySlotGames(request)
            .compose(SchedulersTransformer())
            .subscribeWith(object : DisposableSubscriber<SlotGameQueryResponse>() {
                override fun onNext(response: SlotGameQueryResponse) {
                    // A response whose version has been superseded ends the refresh but renders
                    // nothing.
                    if (requestVersion != slotListRequestVersion) {
                        finishRefresh()
                        return
                    }

                    // Recorded before emitting, so a cache read of the same version that arrives
                    // later is ignored.
                    remoteRenderedRequestVersion = requestVersion

                    response.jackpotBean?.let { jackpotBean ->
                        emitEffect(SlotPlatformSubEffect.Jackpot(jackpotBean))
                    }

                    val dataList = response.dataList
                    emitEffect(
                        SlotPlatformSubEffect.SlotData(
                            slots = dataList,
                            typeMap = generateGameTypesMap(response.typeList)
                        )
                    )

                    // Only non-empty lists with a category are cached, so an empty result never
                    // overwrites an earlier cache entry.
                    if (!dataList.isNullOrEmpty() && !category.isNullOrEmpty()) {
                        saveSlotListCache(category, response)
                    }

                    finishRefresh()
                }

                // A successful load calls finishRefresh in both onNext and onComplete, so
                // refreshFinished fires twice for it.
                override fun onComplete() {
                    finishRefresh()
                }

                override fun onError(t: Throwable) {
                    finishRefresh()
                }
            })
        addDisposable(subscriber)
    }

    private fun saveSlotListCache(category: String, response: SlotGameQueryResponse) {
        // Runs the blocking save on the io scheduler; the returned true and any error are ignored.
        val subscriber = Flowable.fromCallable {
            gameHallRepository.saveSlotGameList(category, response)
            true
        }
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribeWith(object : DisposableSubscriber<Boolean>() {
                override fun onNext(t: Boolean) {}

                override fun onComplete() {}

                override fun onError(t: Throwable) {}
            })
        addDisposable(subscriber)
    }

    fun bindAndLoad(slotCode: String?, loadLocal: Boolean) {
        currentSlotCode = slotCode
        // The transfer switch is queried only for a logged-in account; the list loads either way.
        if (AccountRepository.obtain().hasToken()) {
            loadTransferSwitchStatus()
        }
        querySlotGameList(slotCode, loadLocal)
    }

    fun click2AddCollect(id: String?, position: Int) {
        // A null id is sent as an empty string. Success reports the item at position as added
        // (isCancel false), and errors are silent.
        val subscriber = gameHallRepository.getGameDetail(id ?: "")
            .compose(SchedulersTransformer())
            .subscribeWith(object : DisposableSubscriber<String>() {
                override fun onNext(t: String) {
                    emitEffect(
                        SlotPlatformSubEffect.CollectChanged(
                            position = position,
                            isCancel = false
                        )
                    )
                }

                override fun onComplete() {}

                override fun onError(t: Throwable) {}
            })
        addDisposable(subscriber)
    }

    fun click2CancelCollect(id: String?, position: Int) {
        // Mirrors click2AddCollect but reports isCancel true. A null id likewise becomes an empty
        // string.
        val subscriber = gameHallRepository.getGameInfo(id ?: "")
            .compose(SchedulersTransformer())
            .subscribeWith(object : DisposableSubscriber<String>() {
                override fun onNext(t: String) {
                    emitEffect(
                        SlotPlatformSubEffect.CollectChanged(
                            position = position,
                            isCancel = true
                        )
                    )
                }

                override fun onComplete() {}

                override fun onError(t: Throwable) {}
            })
        addDisposable(subscriber)
    }

    fun click2PlayGame(bean: SlotGameBean, try2Play: Boolean) {
        // Trial play skips the transfer status check and any fund recall.
        if (try2Play) {
            getSlotLoginUrl(bean, true)
            return
        }

        val subscriber = transferRepository.fetchGamePlatTransferStatus()
            .compose(SchedulersTransformer())
            .subscribeWith(object : DisposableSubscriber<String>() {
                override fun onNext(s: String) {
                    // With auto transfer on, funds for bean.transferCode are recalled first. The
                    // login URL is requested whether the recall completes or fails, so a failed
                    // recall never blocks opening the game.
                    if (TextUtils.equals("1", s)) {
                        val recallSubscriber = transferRepository.recallGamePlatTransfer(bean.transferCode)
                            .compose(SchedulersTransformer())
                            .subscribeWith(object : DisposableSubscriber<NullData>() {
                                override fun onNext(t: NullData) {}

                                override fun onComplete() {
                                    getSlotLoginUrl(bean, try2Play)
                                }

                                override fun onError(t: Throwable) {
                                    getSlotLoginUrl(bean, try2Play)
                                }
                            })
                        addDisposable(recallSubscriber)
                    } else {
                        getSlotLoginUrl(bean, try2Play)
                    }
                }

                override fun onComplete() {}

                // If the status cannot be read, the game opens without a recall.
                override fun onError(t: Throwable) {
                    getSlotLoginUrl(bean, try2Play)
                }
            })
        addDisposable(subscriber)
    }

    fun isNeed2RefreshPlatBal(): Boolean = needRefreshBalance

    fun onVisibleAgain() {
        needRefreshBalance = true
    }

    fun querySlotGameList(category: String?, loadLocal: Boolean) {
        val request = SlotGameQueryRequest()
        request.gameCategory = category
        // Each call supersedes earlier loads. The cache read and the remote query share this
        // version and run at the same time.
        slotListRequestVersion += 1
        val requestVersion = slotListRequestVersion

        // The cache is read only when asked for and a category is present; refresh passes false.
        if (loadLocal && !category.isNullOrEmpty()) {
            val subscriber = Flowable.defer {
                val localSlotData = gameHallRepository.getLocalSlotGameList(category)
                if (localSlotData == null) {
                    // An empty Flowable completes without onNext, so a missing cache renders
                    // nothing.
                    Flowable.empty()
                } else {
                    Flowable.just(localSlotData)
                }
            }
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeWith(object : DisposableSubscriber<SlotGameQueryResponse>() {
                    override fun onNext(localSlotData: SlotGameQueryResponse) {
                        // Cached data is shown only if no newer query or remote result has arrived
                        if (requestVersion != slotListRequestVersion) return
                        // Cached data never replaces a remote result of the same or a newer
                        // version.
                        if (remoteRenderedRequestVersion >= requestVersion) return

                        localSlotData.jackpotBean?.let { jackpotBean ->
                            emitEffect(SlotPlatformSubEffect.Jackpot(jackpotBean))
                        }
                        emitEffect(
                            SlotPlatformSubEffect.SlotData(
                                slots = localSlotData.dataList,
                                typeMap = generateGameTypesMap(localSlotData.typeList)
                            )
                        )
                    }

                    override fun onComplete() {}

                    override fun onError(t: Throwable) {}
                })
            addDisposable(subscriber)
        }

        // The remote query is always issued, even when cached data was found.
        queryRemoteSlotList(request, category, requestVersion)
    }

    fun querySlotPlatBalance(platCode: String?) {
        val subscriber = balanceRepository.fetchGamePlatBalanceAmount(platCode)
            .compose(SchedulersTransformer())
            .subscribeWith(object : DisposableSubscriber<String>() {
                override fun onNext(balance: String) {
                    emitEffect(
                        SlotPlatformSubEffect.PlatBalance(
                            balance = balance,
                            isErrorMsg = false
                        )
                    )
                    // Cleared only on success, so a failed fetch leaves the refresh pending.
                    if (needRefreshBalance) {
                        needRefreshBalance = false
                    }
                }

                override fun onComplete() {}

                override fun onError(t: Throwable) {
                    // Only a ResponseThrowable with a non-empty message is shown; the message
                    // travels in balance with isErrorMsg true, and other errors are silent.
                    val error = t as? ResponseThrowable
                    val errorMessage = error?.message
                    if (!TextUtils.isEmpty(errorMessage)) {
                        emitEffect(
                            SlotPlatformSubEffect.PlatBalance(
                                balance = errorMessage!!,
                                isErrorMsg = true
                            )
                        )
                    }
                }
            })
        addDisposable(subscriber)
    }

    fun refresh() {
        // Reloads the bound category from the server only, skipping the cache.
        querySlotGameList(currentSlotCode, false)
    }
}
