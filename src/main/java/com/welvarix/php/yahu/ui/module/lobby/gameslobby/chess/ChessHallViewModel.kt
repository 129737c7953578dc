/*
 * Loads the chess platform list from the game hall data source as an Rx Flowable and exposes it as
 * a StateFlow. The flow starts as null until the first result, and each emitted list replaces its
 * value. Errors become a toast instead. The subscriber is passed to addDisposable before it
 * subscribes.
 */
package com.welvarix.php.yahu.ui.module.lobby.gameslobby.chess

import com.welvarix.php.yahu.data.source.entity.gameslobby.ChessPlatBean
import com.welvarix.php.yahu.data.source.repository.game.GameHallDataSource
import com.welvarix.php.yahu.data.source.utils.transformer.SchedulersTransformer
import com.welvarix.php.yahu.ui.mvvm.AppViewModel
import dagger.hilt.android.lifecycle.HiltViewModel
import io.reactivex.subscribers.DisposableSubscriber
import javax.inject.Inject
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow

@HiltViewModel
class ChessHallViewModel @Inject constructor(
    private val gameHallRepository: GameHallDataSource
) : AppViewModel() {

    /**
     * Null means not loaded yet. Errors never write here, so the fragment's null filter keeps its
     * screen unchanged.
     */
    private val _chessPlats = MutableStateFlow<List<ChessPlatBean>?>(null)
    val chessPlats: StateFlow<List<ChessPlatBean>?> = _chessPlats.asStateFlow()

    /**
     * 加载棋牌平台列表数据
     */
    fun loadChessPlats() {
        val flowable = gameHallRepository.getChessPlats()
            .compose(SchedulersTransformer())
        val subscriber = object : DisposableSubscriber<List<ChessPlatBean>>() {
            override fun onNext(t: List<ChessPlatBean>) {
                _chessPlats.value = t
            }

            // A failure leaves the list unloaded and shows its message.
            override fun onError(t: Throwable) {
                // An error with no message sends an empty string.
                sendToast(t.message ?: "")
            }

            override fun onComplete() {
            }
        }
        addDisposable(subscriber)
        // Each call subscribes again, and a new result replaces the previous value.
        flowable.subscribe(subscriber)
    }

}
