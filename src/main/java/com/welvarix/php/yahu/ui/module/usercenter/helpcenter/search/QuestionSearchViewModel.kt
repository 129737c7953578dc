/*
 * Runs one keyword search at a time against the question data source and publishes each outcome on
 * a shared flow. search disposes the previous subscriber before subscribing a new one. As a
 * result, an older request that finishes late cannot replace newer results. A list is emitted on
 * success and null on error, and only the latest search's outcome reaches collectors.
 */
package com.welvarix.php.yahu.ui.module.usercenter.helpcenter.search

import com.welvarix.php.yahu.data.source.entity.usercenter.QuestionDetailModel
import com.welvarix.php.yahu.data.source.interfaces.QuestionDataSource
import com.welvarix.php.yahu.data.source.utils.transformer.SchedulersTransformer
import com.welvarix.php.yahu.ui.mvvm.AppViewModel
import dagger.hilt.android.lifecycle.HiltViewModel
import io.reactivex.subscribers.DisposableSubscriber
import javax.inject.Inject
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.asSharedFlow

@HiltViewModel
class QuestionSearchViewModel @Inject constructor(private val questionDataSource: QuestionDataSource) : AppViewModel() {

    /**
     * With no replay, a value emitted while nothing collects is dropped. The one-slot buffer lets
     * tryEmit succeed without suspending when a collector is briefly behind.
     */
    private val _results = MutableSharedFlow<List<QuestionDetailModel>?>(extraBufferCapacity = 1)
    val results: SharedFlow<List<QuestionDetailModel>?> = _results.asSharedFlow()

    /**
     * Holds the current search's subscriber so the next search can cancel it.
     */
    private var searchSubscriber: DisposableSubscriber<List<QuestionDetailModel>>? = null

    fun search(keyword: String) {
        // Disposing first stops the previous request from emitting after this one starts.
        searchSubscriber?.dispose()
        val flowable = questionDataSource.fetchQuestionDetailList(keyword)
            .compose(SchedulersTransformer())
        val subscriber = object : DisposableSubscriber<List<QuestionDetailModel>>() {
                override fun onStart() {
                    super.onStart()

                }

                override fun onNext(list: List<QuestionDetailModel>) {
                    _results.tryEmit(list)
                }

                override fun onComplete() {

                }

                override fun onError(t: Throwable) {
                    // Null marks a failed search for the collector; the error itself is not passed
                    // on.
                    _results.tryEmit(null)
                }
            }
        searchSubscriber = subscriber
        addDisposable(subscriber)
        flowable.subscribe(subscriber)
    }
}
