/*
 * Turns tap-triggered grab requests into a stream of responses for the fragment. Each call
 * subscribes to the data source's grab request, toggles loading around it and pushes each response
 * into a buffered channel exposed as a flow. Creating the view model marks red packets available
 * in the data source, and the fragment can later clear that flag.
 */
package com.welvarix.php.yahu.ui.module.redpacket

import com.welvarix.php.yahu.data.source.entity.redpacket.GrabRedPacketResponse
import com.welvarix.php.yahu.data.source.interfaces.RedPacketDataSource
import com.welvarix.php.yahu.data.source.utils.transformer.SchedulersTransformer
import com.welvarix.php.yahu.ui.mvvm.AppViewModel

import dagger.hilt.android.lifecycle.HiltViewModel

import io.reactivex.subscribers.DisposableSubscriber

import javax.inject.Inject

import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.receiveAsFlow

/**
 * 红包雨 ViewModel
 */
@HiltViewModel
class RedPacketViewModel @Inject constructor(
    private val dataSource: RedPacketDataSource
) : AppViewModel() {

    /**
     * With a buffered channel read through receiveAsFlow, each response goes to only one collector
     * and is held until collected.
     */
    private val _grabResult = Channel<GrabRedPacketResponse>(Channel.BUFFERED)
    val grabResult: Flow<GrabRedPacketResponse> = _grabResult.receiveAsFlow()

    init {
        dataSource.setRedPacketAvailable(true)
    }

    /**
     * 抢红包
     */
    fun grabRedPacket() {
        dataSource
            .grabRedPacket()
            .compose(SchedulersTransformer())
            .subscribe(object : DisposableSubscriber<GrabRedPacketResponse>() {
                override fun onStart() {
                    super.onStart()
                    setLoading(true)
                }

                override fun onNext(response: GrabRedPacketResponse) {
                    // trySend never suspends, so if the buffer is full the response is dropped
                    // without notice.
                    _grabResult.trySend(response)
                }

                override fun onError(t: Throwable) {
                    setLoading(false)
                    sendToast(t.message ?: "")
                }

                override fun onComplete() {
                    setLoading(false)
                }
            }.also {
                addDisposable(it)
            })
    }

    /**
     * 刷新红包雨进行中状态
     */
    fun refreshRedPacketRainProgressStatus(isProgressing: Boolean) {
        dataSource.setRedPacketAvailable(isProgressing)
    }
}
