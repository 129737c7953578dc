/*
 * Loads the slot prize list and the favourite-platform list and turns their results into one-shot
 * effects for the screen, plus a separate signal when a pull-to-refresh has ended. loadSlotData
 * fires both requests at once, and the prize response also starts a timer that sends a tick effect
 * every two seconds. The screen's onPause and onResume stop and restart that timer.
 * refreshFromPull marks a refresh so that the first request to finish reports it.
 */
package com.welvarix.php.yahu.ui.module.home.slot

import androidx.lifecycle.viewModelScope

import com.welvarix.php.yahu.data.source.entity.gameslobby.SlotFavoritePlatsResponse
import com.welvarix.php.yahu.data.source.repository.game.GameHallDataSource
import com.welvarix.php.yahu.data.source.repository.game.entity.SlotPrizeBean
import com.welvarix.php.yahu.data.source.repository.game.entity.SlotPrizeListResponse
import com.welvarix.php.yahu.data.source.utils.transformer.SchedulersTransformer
import com.welvarix.php.yahu.ui.mvvm.AppViewModel

import dagger.hilt.android.lifecycle.HiltViewModel

import io.reactivex.Flowable
import io.reactivex.disposables.Disposable
import io.reactivex.subscribers.DisposableSubscriber

import java.util.concurrent.TimeUnit

import javax.inject.Inject

import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.flow.receiveAsFlow
import kotlinx.coroutines.launch

@HiltViewModel
class HomeGameSlotViewModel @Inject constructor(
    private val gameHallRepository: GameHallDataSource
) : AppViewModel() {

    /**
     * Buffered channel: each effect reaches one collector once, and effects sent while the screen
     * isn't collecting wait in the buffer.
     */
    private val effectsChannel = Channel<HomeGameSlotEffect>(Channel.BUFFERED)

    val effects: Flow<HomeGameSlotEffect> = effectsChannel.receiveAsFlow()

    /**
     * There is no replay, so a finish signal emitted while nothing collects is dropped; the extra
     * slot lets emit return without waiting on a slow collector.
     */
    private val _refreshFinished = MutableSharedFlow<Unit>(extraBufferCapacity = 1)

    val refreshFinished: SharedFlow<Unit> = _refreshFinished.asSharedFlow()

    private var prizeLooperDisposable: Disposable? = null
    private var looperEnabled = false
    private var pullRefreshInProgress = false

    private fun emitEffect(effect: HomeGameSlotEffect) {
        // Sending from a coroutine keeps the Rx callback from blocking when the buffer is full.
        viewModelScope.launch {
            effectsChannel.send(effect)
        }
    }

    private fun finishPullRefreshIfNeeded() {
        if (!pullRefreshInProgress) {
            return
        }

        // Clearing the flag first means only the first of the two requests to end emits
        // refreshFinished; the later one returns early.
        pullRefreshInProgress = false
        viewModelScope.launch {
            _refreshFinished.emit(Unit)
        }
    }

    private fun startPrizeLooper() {
        // Stopping first keeps at most one timer alive when the looper is restarted, for example
        // by a second response or by onResume.
        stopPrizeLooper()
        // The first tick comes after 1 second, then one every 2 seconds; errors are ignored.
        prizeLooperDisposable = Flowable.interval(1, 2, TimeUnit.SECONDS)
            .subscribe({
                emitEffect(HomeGameSlotEffect.Looper2NextItem)
            }, {}).also(::addDisposable)
    }

    private fun stopPrizeLooper() {
        prizeLooperDisposable?.dispose()
        prizeLooperDisposable = null
    }

    fun loadSlotData() {
        gameHallRepository.getSlotPrizeList()
            .compose(SchedulersTransformer())
            .subscribe(object : DisposableSubscriber<SlotPrizeListResponse>() {
                override fun onNext(response: SlotPrizeListResponse) {
                    val list = mutableListOf<SlotPrizeBean>()
                    list.addAll(response.list)
                    // Short lists are padded by appending the items three more times
                    if (list.size < 20) {
                        // For example, 5 items become 20 and 19 become 76; an empty list stays
                        // empty, yet the looper still starts.
                        repeat(3) {
                            list.addAll(response.list)
                        }
                    }

                    emitEffect(HomeGameSlotEffect.RenderSlotPrizeList(list))
                    // This is remembered so that onResume restarts the timer only once prize data
                    // has been shown.
                    looperEnabled = true
                    startPrizeLooper()
                }

                override fun onError(t: Throwable?) {
                    finishPullRefreshIfNeeded()
                }

                override fun onComplete() {
                    finishPullRefreshIfNeeded()
                }
            }.also(::addDisposable))

        gameHallRepository.getSlotFavoritePlats()
            .compose(SchedulersTransformer())
            .subscribe(object : DisposableSubscriber<SlotFavoritePlatsResponse>() {
                override fun onNext(response: SlotFavoritePlatsResponse) {
                    emitEffect(HomeGameSlotEffect.RenderSlotList(response.platInfo))
                }

                override fun onError(t: Throwable?) {
                    finishPullRefreshIfNeeded()
                }

                override fun onComplete() {
                    finishPullRefreshIfNeeded()
                }
            }.also(::addDisposable))
    }

    override fun onCleared() {
        stopPrizeLooper()
        super.onCleared()
    }

    fun onPause() {
        stopPrizeLooper()
    }

    fun onResume() {
        if (looperEnabled) {
            startPrizeLooper()
        }
    }

    fun refreshFromPull() {
        pullRefreshInProgress = true
        loadSlotData()
    }
}
