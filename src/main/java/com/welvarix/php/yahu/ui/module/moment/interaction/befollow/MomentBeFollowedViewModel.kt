/*
 * Loads one page of follow/fans data for a user (type 2) from the repository as an RxJava stream
 * and hands the result to the UI as one-shot effects. Each loaded list goes out through a buffered
 * channel read via effects. A separate shared flow tells collectors when a first-page load has
 * ended, whether it succeeded, failed or was skipped. Later pages never send that signal.
 */
package com.welvarix.php.yahu.ui.module.moment.interaction.befollow

import androidx.lifecycle.viewModelScope
import com.welvarix.php.yahu.data.source.repository.moment.MomentDataSource
import com.welvarix.php.yahu.data.source.repository.moment.entity.MomentFollowFansListResponse
import com.welvarix.php.yahu.data.source.utils.transformer.SchedulersTransformer
import com.welvarix.php.yahu.ui.mvvm.AppViewModel
import dagger.hilt.android.lifecycle.HiltViewModel
import io.reactivex.subscribers.DisposableSubscriber
import javax.inject.Inject
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.flow.receiveAsFlow
import kotlinx.coroutines.launch

@HiltViewModel
class MomentBeFollowedViewModel @Inject constructor(
    private val momentRepository: MomentDataSource
) : AppViewModel() {

    /**
     * There is no replay, so a signal sent while nothing collects is lost. The one-slot buffer
     * lets emit finish without waiting for a slow collector.
     */
    private val _refreshFinished = MutableSharedFlow<Unit>(extraBufferCapacity = 1)
    val refreshFinished = _refreshFinished.asSharedFlow()

    /**
     * A channel hands each effect to one collector only and holds effects sent while nobody is
     * collecting.
     */
    private val _effects = Channel<MomentBeFollowedEffect>(Channel.BUFFERED)
    val effects = _effects.receiveAsFlow()

    private fun emitEffect(effect: MomentBeFollowedEffect) {
        viewModelScope.launch {
            _effects.send(effect)
        }
    }

    private fun finishRefresh() {
        viewModelScope.launch {
            _refreshFinished.emit(Unit)
        }
    }

    /**
     * 加载被关注列表（用户被其他人关注，typeId=2）
     *
     * @param userId 用户ID
     * @param page 页码，从1开始
     * @param pageSize 每页数量
     */
    fun loadPage(userId: String?, page: Int, pageSize: Int) {
        // The request is skipped, but page 1 still sends the refresh signal so a collector waiting
        // on it is released.
        if (userId.isNullOrEmpty()) {
            if (page == 1) {
                finishRefresh()
            }
            return
        }

        val flowable = momentRepository.getFollowFansList(userId, 2, page, pageSize) // typeId=2 表示被关注列表
            .compose(SchedulersTransformer())
        val subscriber = object : DisposableSubscriber<MomentFollowFansListResponse>() {
            override fun onComplete() {}

            override fun onNext(it: MomentFollowFansListResponse) {
                emitEffect(MomentBeFollowedEffect.RenderFollowFans(it.list))
                if (page == 1) {
                    finishRefresh()
                }
            }

            // No effect is sent on error, so the shown list stays unchanged.
            override fun onError(t: Throwable) {
                if (page == 1) {
                    finishRefresh()
                }
            }
        }
        addDisposable(subscriber)
        flowable.subscribe(subscriber)
    }
}
