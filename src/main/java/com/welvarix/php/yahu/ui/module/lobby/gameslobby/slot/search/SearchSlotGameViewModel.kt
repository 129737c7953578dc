/*
 * Runs the slot game search screen: searches games, keeps local search history, resolves game
 * login URLs and adds or removes favourites through the injected repositories. Each remote call is
 * a Flowable composed with SchedulersTransformer, and its subscriber is registered through
 * addDisposable before subscribing. Results leave only as SearchSlotGameEffect values, sent
 * through a buffered channel that the screen collects as the effects flow. An error from the
 * search, login URL or favourite calls emits nothing.
 */
package com.welvarix.php.yahu.ui.module.lobby.gameslobby.slot.search

import android.text.TextUtils

import androidx.lifecycle.viewModelScope

import com.welvarix.php.yahu.data.source.entity.gameslobby.SlotGameBean
import com.welvarix.php.yahu.data.source.entity.gameslobby.SlotGameQueryRequest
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
import kotlinx.coroutines.flow.receiveAsFlow
import kotlinx.coroutines.launch

@HiltViewModel
class SearchSlotGameViewModel @Inject constructor(
    private val transferRepository: GamePlatTransferDataSource,
    private val gameHallRepository: GameHallDataSource
) : AppViewModel() {

    /**
     * With receiveAsFlow, each effect reaches only one collector, and the buffer holds effects
     * until one is collecting.
     */
    private val effectsChannel = Channel<SearchSlotGameEffect>(Channel.BUFFERED)
    val effects = effectsChannel.receiveAsFlow()

    /**
     * Sending happens in a viewModelScope coroutine, so a full buffer suspends that coroutine
     * instead of the caller.
     */
    private fun emitEffect(effect: SearchSlotGameEffect) {
        viewModelScope.launch { effectsChannel.send(effect) }
    }

    /**
     * A null or empty list gives an empty map, and a repeated itemCode keeps its last value, e.g.
     * ("A","x"),("A","y") gives {"A"="y"}.
     */
    private fun generateGameTypesMap(typeList: List<SlotGameQueryResponse.TypeListBean>?): HashMap<String, String> {
        val defaultMap = HashMap<String, String>()
        if (typeList.isNullOrEmpty()) return defaultMap
        typeList.forEach { defaultMap[it.itemCode] = it.itemValue }
        return defaultMap
    }

    /**
     * Official games go straight to login with try2Play true. Otherwise the transfer status is
     * read first; status "1" recalls bean.transferCode before login, and any other status or a
     * status error logs in at once with try2Play false.
     */
    fun click2GetSlotLoginUrl(bean: SlotGameBean, isOfficial: Boolean) {
        if (isOfficial) {
            getSlotLoginUrl(bean, true)
            return
        }
        val flowable = transferRepository.fetchGamePlatTransferStatus()
            .compose(SchedulersTransformer())
        val subscriber = object : DisposableSubscriber<String>() {
            override fun onNext(t: String) {
                // TextUtils.equals tolerates a null status.
                if (TextUtils.equals("1", t)) {
                    val recallFlowable = transferRepository.recallGamePlatTransfer(bean.transferCode)
                        .compose(SchedulersTransformer())
                    val recallSubscriber = object : DisposableSubscriber<NullData>() {
                        override fun onNext(t: NullData) {
                        }

                        // Login follows the recall whether it completes or fails.
                        override fun onComplete() {
                            getSlotLoginUrl(bean, isOfficial)
                        }

                        override fun onError(t: Throwable) {
                            getSlotLoginUrl(bean, isOfficial)
                        }
                    }
                    addDisposable(recallSubscriber)
                    recallFlowable.subscribe(recallSubscriber)
                    // Returning here stops a second login request for the same status value.
                    return
                }
                getSlotLoginUrl(bean, isOfficial)
            }

            // If the status stream completes without a value, no login is requested.
            override fun onComplete() {
            }

            override fun onError(t: Throwable) {
                getSlotLoginUrl(bean, isOfficial)
            }
        }
        addDisposable(subscriber)
        flowable.subscribe(subscriber)
    }

    /**
     * Each URL string emitted by loginSlotGame becomes an OpenGameUrl effect.
     */
    private fun getSlotLoginUrl(bean: SlotGameBean, try2Play: Boolean) {
        val flowable = gameHallRepository.loginSlotGame(bean, try2Play)
            .compose(SchedulersTransformer())
        val subscriber = object : DisposableSubscriber<String>() {
            override fun onNext(t: String) {
                emitEffect(SearchSlotGameEffect.OpenGameUrl(t))
            }

            override fun onComplete() {
            }

            override fun onError(t: Throwable) {
            }
        }
        addDisposable(subscriber)
        flowable.subscribe(subscriber)
    }

    /**
     * A null id is sent as an empty string; every emission, whatever its content, reports a
     * removal at position.
     */
    fun click2DeleteCollect(id: String?, position: Int) {
        val flowable = gameHallRepository.getGameInfo(id ?: "")
            .compose(SchedulersTransformer())
        val subscriber = object : DisposableSubscriber<String>() {
            override fun onNext(t: String) {
                emitEffect(SearchSlotGameEffect.CollectChanged(position, true))
            }

            override fun onComplete() {
            }

            override fun onError(t: Throwable) {
            }
        }
        addDisposable(subscriber)
        flowable.subscribe(subscriber)
    }

    /**
     * Mirrors click2DeleteCollect but calls getGameDetail and reports an addition (isDelete
     * false).
     */
    fun click2CollectGame(id: String?, position: Int) {
        val flowable = gameHallRepository.getGameDetail(id ?: "")
            .compose(SchedulersTransformer())
        val subscriber = object : DisposableSubscriber<String>() {
            override fun onNext(t: String) {
                emitEffect(SearchSlotGameEffect.CollectChanged(position, false))
            }

            override fun onComplete() {
            }

            override fun onError(t: Throwable) {
            }
        }
        addDisposable(subscriber)
        flowable.subscribe(subscriber)
    }

    /**
     * History is stored as one comma-separated string, e.g. "a,b" becomes ["a","b"]; null or empty
     * storage emits nothing.
     */
    fun queryLocalSearchRecord() {
        val records = gameHallRepository.getSlotSearchHistory()
        if (TextUtils.isEmpty(records)) return
        // The non-null assertion holds because TextUtils.isEmpty is true for null, which returned
        // above.
        val list = if (records!!.contains(","))
            records.split(",") else listOf(records)
        emitEffect(SearchSlotGameEffect.Histories(list))
    }

    fun click2Search(input: String?) {
        val request = SlotGameQueryRequest()
        request.gameCName = input
        // The term is saved before the query runs, so searches that fail are still recorded; a
        // null input is stored as "".
        gameHallRepository.addSlotSearchHistory(input ?: "")
        val flowable = gameHallRepository.querySlotGames(request)
            .compose(SchedulersTransformer())
        val subscriber = object : DisposableSubscriber<SlotGameQueryResponse>() {
            override fun onNext(t: SlotGameQueryResponse) {
                emitEffect(
                    SearchSlotGameEffect.SearchResult(
                        t.dataList,
                        generateGameTypesMap(t.typeList)
                    )
                )
            }

            override fun onComplete() {
            }

            // A failed query emits no SearchResult.
            override fun onError(t: Throwable) {
            }
        }
        addDisposable(subscriber)
        flowable.subscribe(subscriber)
    }

    /**
     * Only storage is cleared; no Histories effect is emitted.
     */
    fun clearLocalSearchRecord() {
        gameHallRepository.clearSlotSearchHistory()
    }
}
