package com.welvarix.php.yahu.ui.module.moment

import androidx.lifecycle.viewModelScope
import com.welvarix.php.yahu.data.source.repository.moment.MomentRepository
import com.welvarix.php.yahu.data.source.repository.moment.entity.MomentDynamicStatusResponse
import com.welvarix.php.yahu.data.source.repository.moment.entity.MomentUpdateCountResponse
import com.welvarix.php.yahu.data.source.utils.transformer.SchedulersTransformer
import com.welvarix.php.yahu.ui.module.moment.model.MomentUpdateCountModel
import com.welvarix.php.yahu.ui.mvvm.AppViewModel
import dagger.hilt.android.lifecycle.HiltViewModel
import io.reactivex.subscribers.DisposableSubscriber
import javax.inject.Inject
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.launch

/**
 * The friend-circle tab: switches to the dynamic page when another moment screen asks for it, and
 * keeps the interaction counts the notice screen opens with.
 */
@HiltViewModel
class MomentViewModel @Inject constructor(
    private val momentRepository: MomentRepository,
    private val momentSharedEvents: MomentSharedEvents,
) : AppViewModel() {

    private val _skipToDynamic = MutableSharedFlow<Unit>(extraBufferCapacity = 1)
    val skipToDynamic: SharedFlow<Unit> = _skipToDynamic.asSharedFlow()

    /** The last counts received; the interaction notice screen seeds its red dots from them. */
    var updateCountModel = MomentUpdateCountModel()
        private set

    init {
        viewModelScope.launch {
            momentSharedEvents.eventFlow.collect { event ->
                if (event is MomentSharedEvents.Event.SkipToDynamic) _skipToDynamic.emit(Unit)
            }
        }
    }

    /** Comments, likes and mentions, then the count of posts under review; failures keep the old counts. */
    fun queryUpdateCount() {
        addDisposable(
            momentRepository.fetchUpdateCount()
                .compose(SchedulersTransformer())
                .subscribeWith(object : DisposableSubscriber<MomentUpdateCountResponse>() {
                    override fun onNext(t: MomentUpdateCountResponse) {
                        updateCountModel = updateCountModel.copy(comments = t.comments, praise = t.praise, mentionMe = t.mentionMe)
                    }

                    override fun onError(t: Throwable?) {}
                    override fun onComplete() {}
                })
        )
        addDisposable(
            momentRepository.fetchDynamicStatus(false, 0, 1)
                .compose(SchedulersTransformer())
                .subscribeWith(object : DisposableSubscriber<MomentDynamicStatusResponse>() {
                    override fun onNext(t: MomentDynamicStatusResponse) {
                        updateCountModel = updateCountModel.copy(count = t.count)
                    }

                    override fun onError(t: Throwable?) {}
                    override fun onComplete() {}
                })
        )
    }
}
