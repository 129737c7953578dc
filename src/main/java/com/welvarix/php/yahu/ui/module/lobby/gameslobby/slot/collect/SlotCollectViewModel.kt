/*
 * Backs the slot favourites screen. loadCollectedSlots fetches the collected slot games, pairs
 * them with a type code-to-name map built from the local list stored under "tag_category",
 * publishes both as uiState, and signals refreshFinished. One-off actions go out through effects:
 * opening a game URL and removing a favourite at a list position. Opening a real game (not trial
 * play) first reads the transfer status; when it is "1", the transfer is recalled before the login
 * URL is fetched, and on every other outcome the URL is fetched anyway. Each Rx subscription is
 * passed to addDisposable.
 */
package com.welvarix.php.yahu.ui.module.lobby.gameslobby.slot.collect

import android.text.TextUtils
import androidx.lifecycle.viewModelScope
import com.welvarix.php.yahu.data.source.entity.gameslobby.SlotGameBean
import com.welvarix.php.yahu.data.source.entity.gameslobby.SlotGameQueryResponse
import com.welvarix.php.yahu.data.source.interfaces.GamePlatTransferDataSource
import com.welvarix.php.yahu.data.source.remote.entity.NullData
import com.welvarix.php.yahu.data.source.repository.game.GameHallDataSource
import com.welvarix.php.yahu.data.source.utils.transformer.SchedulersTransformer
import com.welvarix.php.yahu.ui.mvvm.AppViewModel
import dagger.hilt.android.lifecycle.HiltViewModel
import io.reactivex.subscribers.DisposableSubscriber
import javax.inject.Inject
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.receiveAsFlow
import kotlinx.coroutines.launch

/**
 * Slot收藏页面 ViewModel
 */
@HiltViewModel
class SlotCollectViewModel @Inject constructor(
    private val transferRepository: GamePlatTransferDataSource,
    private val gameHallRepository: GameHallDataSource
) : AppViewModel() {

    /**
     * Null until the first successful load; each load replaces the whole state.
     */
    private val _uiState = MutableStateFlow<SlotCollectUiState?>(null)
    val uiState = _uiState.asStateFlow()

    /**
     * extraBufferCapacity of 1 lets tryEmit succeed with no suspended collector.
     */
    private val _refreshFinished = MutableSharedFlow<Unit>(extraBufferCapacity = 1)
    val refreshFinished: SharedFlow<Unit> = _refreshFinished.asSharedFlow()

    /**
     * Buffered so effects sent before the screen collects are kept; receiveAsFlow hands each
     * effect to one collector only, with no replay.
     */
    private val effectsChannel = Channel<SlotCollectEffect>(Channel.BUFFERED)
    val effects: Flow<SlotCollectEffect> = effectsChannel.receiveAsFlow()

    private fun emitEffect(effect: SlotCollectEffect) {
        // send can suspend when the buffer is full, hence the coroutine.
        viewModelScope.launch {
            effectsChannel.send(effect)
        }
    }

    private fun finishRefresh() {
        // A single load can call this twice (onNext, then onComplete), so listeners may get more
        // than one signal per refresh; when the buffer is full, a suspending emit is launched
        // instead.
        if (_refreshFinished.tryEmit(Unit).not()) {
            viewModelScope.launch {
                _refreshFinished.emit(Unit)
            }
        }
    }

    private fun generateGameTypesMap(typeList: List<SlotGameQueryResponse.TypeListBean>?): HashMap<String, String> {
        val map = HashMap<String, String>()
        // A null or empty list gives an empty map, not null; a repeated itemCode keeps the last
        // itemValue.
        if (typeList?.isNotEmpty() == true) {
            typeList.forEach {
                map[it.itemCode] = it.itemValue
            }
        }
        return map
    }

    fun refresh() {
        loadCollectedSlots()
    }

    internal fun getSlotLoginUrl(bean: SlotGameBean, try2Play: Boolean) {
        gameHallRepository.loginSlotGame(bean, try2Play)
            .compose(SchedulersTransformer())
            .subscribeWith(object : DisposableSubscriber<String>() {
                override fun onNext(url: String) {
                    // Empty URLs emit nothing, and onError does nothing, so no effect is sent in
                    // either case.
                    if (!TextUtils.isEmpty(url)) {
                        emitEffect(SlotCollectEffect.OpenGameUrl(url))
                    }
                }

                override fun onComplete() {}

                override fun onError(e: Throwable) {}
            })
            .also { addDisposable(it) }
    }

    fun click2CancelCollect(id: String?, position: Int) {
        // A null id is sent as an empty string.
        gameHallRepository.getGameInfo(id ?: "")
            .compose(SchedulersTransformer())
            .subscribeWith(object : DisposableSubscriber<String>() {
                override fun onNext(s: String) {
                    // Emits once for every value the stream gives, carrying the caller's position;
                    // an error emits nothing.
                    emitEffect(SlotCollectEffect.CancelSuccess(position))
                }

                override fun onComplete() {}

                override fun onError(t: Throwable) {}
            })
            .also { addDisposable(it) }
    }

    fun click2GetGameLoginUrl(bean: SlotGameBean, try2Play: Boolean = false) {
        // Trial play skips the transfer status check and recall.
        if (try2Play) {
            getSlotLoginUrl(bean, true)
            return
        }

        transferRepository.fetchGamePlatTransferStatus()
            .compose(SchedulersTransformer())
            .subscribeWith(object : DisposableSubscriber<String>() {
                override fun onNext(status: String) {
                    // Only the exact status "1" triggers a recall before login.
                    if (TextUtils.equals("1", status)) {
                        transferRepository.recallGamePlatTransfer(bean.transferCode)
                            .compose(SchedulersTransformer())
                            .subscribeWith(object : DisposableSubscriber<NullData>() {
                                override fun onNext(t: NullData) { }
                                // The login URL is requested whether the recall completes or
                                // fails, so a failed recall does not block opening the game.
                                override fun onComplete() {
                                    getSlotLoginUrl(bean, try2Play)
                                }
                                override fun onError(t: Throwable) {
                                    getSlotLoginUrl(bean, try2Play)
                                }
                            }).also { addDisposable(it) }
                    } else {
                        getSlotLoginUrl(bean, try2Play)
                    }
                }

                // If the status stream completes without a value, no login URL is requested.
                override fun onComplete() { }
                override fun onError(t: Throwable) {
                    // A failed status check still goes on to fetch the login URL.
                    getSlotLoginUrl(bean, try2Play)
                }
            }).also { addDisposable(it) }
    }

    fun loadCollectedSlots() {
        gameHallRepository.getSlotGameList()
            .compose(SchedulersTransformer())
            .subscribeWith(object : DisposableSubscriber<List<SlotGameBean>>() {
                override fun onNext(collections: List<SlotGameBean>) {
                    val response =
                        gameHallRepository.getLocalSlotGameList("tag_category")

                    val typeMap = if (response != null) {
                        generateGameTypesMap(response.typeList)
                    } else {
                        null
                    }
                    _uiState.value = SlotCollectUiState(
                        slots = collections,
                        typesMap = typeMap
                    )
                    finishRefresh()
                }

                override fun onComplete() {
                    finishRefresh()
                }

                // On error, uiState keeps its previous value and the refresh is still ended.
                override fun onError(t: Throwable) {
                    finishRefresh()
                }
            }).also { addDisposable(it) }
    }

}
