/*
 * Sends moment reports to the repository and tells the screen about each success through a
 * one-shot effect stream. Both commit methods follow the same path. Each builds a request Flowable
 * and applies SchedulersTransformer. It then registers a DisposableSubscriber with addDisposable
 * and subscribes. Every item the subscriber receives is turned into ReportSuccess, which is sent
 * on a buffered channel that the UI collects as effects.
 */
package com.welvarix.php.yahu.ui.module.moment.report

import androidx.lifecycle.viewModelScope
import com.welvarix.php.yahu.data.source.remote.entity.NullData
import com.welvarix.php.yahu.data.source.repository.moment.MomentDataSource
import com.welvarix.php.yahu.data.source.utils.transformer.SchedulersTransformer
import com.welvarix.php.yahu.ui.mvvm.AppViewModel
import dagger.hilt.android.lifecycle.HiltViewModel
import io.reactivex.subscribers.DisposableSubscriber
import javax.inject.Inject
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.receiveAsFlow
import kotlinx.coroutines.launch

@HiltViewModel
class MomentReportViewModel @Inject constructor(
    private val momentRepository: MomentDataSource
) : AppViewModel() {

    /**
     * BUFFERED lets send store effects while no collector is active; receiveAsFlow hands each
     * effect to exactly one collector, once.
     */
    private val effectsChannel = Channel<MomentReportEffect>(Channel.BUFFERED)
    val effects: Flow<MomentReportEffect> = effectsChannel.receiveAsFlow()

    /**
     * send suspends when the buffer is full, so it runs in a coroutine on viewModelScope instead
     * of blocking the Rx callback.
     */
    private fun emitEffect(effect: MomentReportEffect) {
        viewModelScope.launch {
            effectsChannel.send(effect)
        }
    }

    /***
     * 提交动态相关举报
     */
    fun commitReportDone(id: String, reason: String?, isDynamic: Boolean) {
        // Reports a dynamic or one of its comments by id; isDynamic is passed through to the
        // repository to choose which.
        val flowable = momentRepository.reportDynamic(id, reason, isDynamic)
            .compose(SchedulersTransformer())
        val subscriber = object : DisposableSubscriber<NullData>() {
            override fun onNext(t: NullData) {
                // Fires once per emitted item, so a request that emits twice produces two
                // ReportSuccess effects.
                emitEffect(MomentReportEffect.ReportSuccess)
            }

            override fun onError(t: Throwable) {

            }

            override fun onComplete() {
            }
        }
        // Registered before subscribe, so the subscriber is already tracked when the first result
        // can arrive.
        addDisposable(subscriber)
        flowable.subscribe(subscriber)
    }

    /***
     * 提交动态评论相关举报
     */
    fun commitReportLiveMessage(
        circleId: String?,
        reason: String?,
        msgContent: String,
        beUserId: String
    ) {
        // Reports a user over a circle message; msgContent and beUserId go to reportUser with the
        // optional circle id and reason.
        val flowable = momentRepository.reportUser(circleId, reason, msgContent, beUserId)
            .compose(SchedulersTransformer())
        val subscriber = object : DisposableSubscriber<NullData>() {
            override fun onNext(t: NullData) {
                emitEffect(MomentReportEffect.ReportSuccess)
            }

            override fun onError(t: Throwable) {

            }

            override fun onComplete() {
            }
        }
        addDisposable(subscriber)
        flowable.subscribe(subscriber)
    }

}
