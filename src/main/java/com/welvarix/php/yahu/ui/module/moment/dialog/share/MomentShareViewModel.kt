/*
 * View model behind the share dialog that reports a share to the moment repository by calling
 * markCircleRead with the circle id. The call is fire-and-forget: the subscriber ignores every
 * value, completion and error, so the dialog gets no feedback either way.
 */
package com.welvarix.php.yahu.ui.module.moment.dialog.share

import com.welvarix.php.yahu.data.source.remote.entity.NullData
import com.welvarix.php.yahu.data.source.repository.moment.MomentDataSource
import com.welvarix.php.yahu.data.source.utils.transformer.SchedulersTransformer
import com.welvarix.php.yahu.ui.mvvm.AppViewModel
import dagger.hilt.android.lifecycle.HiltViewModel
import io.reactivex.subscribers.DisposableSubscriber
import javax.inject.Inject

@HiltViewModel
class MomentShareViewModel @Inject constructor(private val momentRepository: MomentDataSource) : AppViewModel() {

    fun commitShareDynamic(
        circleId: String
    ) {
        val flowable = momentRepository.markCircleRead(circleId).compose(SchedulersTransformer())
        val subscriber = object : DisposableSubscriber<NullData>() {
            override fun onNext(t: NullData) {
            }

            override fun onComplete() {
            }

            override fun onError(t: Throwable) {
            }
        }
        // Handed to the base class's addDisposable before subscribing, so the subscription is
        // registered with AppViewModel from the start.
        addDisposable(subscriber)
        flowable.subscribe(subscriber)
    }
}
