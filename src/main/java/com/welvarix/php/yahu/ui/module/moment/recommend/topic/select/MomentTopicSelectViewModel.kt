/*
 * Loads the moment topic list through RxJava and passes it to the UI as one-time effects sent over
 * a channel that is exposed as a Flow. loadTopics turns loading on, registers its subscriber
 * through addDisposable, and then subscribes with SchedulersTransformer applied. Each emission
 * clears loading and sends a RenderTopicList effect. An error only clears loading and sends no
 * effect.
 */
package com.welvarix.php.yahu.ui.module.moment.recommend.topic.select

import androidx.lifecycle.viewModelScope
import com.welvarix.php.yahu.data.source.repository.moment.MomentDataSource
import com.welvarix.php.yahu.data.source.repository.moment.entity.MomentTopicBean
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
class MomentTopicSelectViewModel @Inject constructor(
    private val momentRepository: MomentDataSource
) : AppViewModel() {
    /**
     * With a buffered channel, sends do not wait for a collector, so effects queue until the UI
     * collects them. receiveAsFlow hands each effect to only one collector.
     */
    private val effectsChannel = Channel<MomentTopicSelectEffect>(Channel.BUFFERED)
    val effects: Flow<MomentTopicSelectEffect> = effectsChannel.receiveAsFlow()

    private fun emitEffect(effect: MomentTopicSelectEffect) {
        viewModelScope.launch {
            effectsChannel.send(effect)
        }
    }

    fun loadTopics() {
        setLoading(true)
        val subscriber = object : DisposableSubscriber<List<MomentTopicBean>>() {
            override fun onNext(topics: List<MomentTopicBean>?) {
                setLoading(false)
                // A null list is sent as an empty list, so the UI never receives null.
                emitEffect(MomentTopicSelectEffect.RenderTopicList(topics ?: emptyList()))
            }

            override fun onError(t: Throwable) {
                setLoading(false)
            }

            override fun onComplete() = Unit
        }
        addDisposable(subscriber)
        momentRepository.getTopicList()
            .compose(SchedulersTransformer())
            .subscribe(subscriber)
    }
}
