/*
 * Fetches tips for a content URL from the repository and publishes them to the UI, plus a separate
 * signal each time a load ends. setContentUrl must come first, because loadFtpTips reads
 * contentUrl when it starts the request. ensureInitialLoad loads only once per ViewModel, while
 * onSwipeRefresh reloads on every call. Every load, whether it succeeds or fails, ends by firing
 * refreshFinished so a refresh indicator can stop, and a failure also shows a toast.
 */
package com.welvarix.php.yahu.ui.module.common

import androidx.lifecycle.viewModelScope
import com.welvarix.php.yahu.data.source.entity.common.FtpTips
import com.welvarix.php.yahu.data.source.repository.app.AppRepository
import com.welvarix.php.yahu.data.source.utils.transformer.SchedulersTransformer
import com.welvarix.php.yahu.ui.mvvm.AppViewModel
import dagger.hilt.android.lifecycle.HiltViewModel
import io.reactivex.subscribers.DisposableSubscriber
import javax.inject.Inject
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.launch

@HiltViewModel
class CommonDescriptionViewModel @Inject constructor(
    private val appRepository: AppRepository
) : AppViewModel() {

    /**
     * With replay 1, the latest value is kept and replayed to a late collector; the one-slot
     * buffer only lets tryEmit succeed past one slow collector.
     */
    private val _ftpTips = MutableSharedFlow<FtpTipsRender>(
        replay = 1,
        extraBufferCapacity = 1
    )
    val ftpTips: SharedFlow<FtpTipsRender> = _ftpTips.asSharedFlow()

    /**
     * With replay 0, a collector that subscribes later never sees past completions. An emit made
     * while nothing collects is dropped rather than queued.
     */
    private val _refreshFinished = MutableSharedFlow<Unit>(
        replay = 0,
        extraBufferCapacity = 1
    )
    val refreshFinished: SharedFlow<Unit> = _refreshFinished.asSharedFlow()

    private var contentUrl: String = ""
    /**
     * Set and never reset, so only the first ensureInitialLoad call starts a request.
     */
    private var initialLoadStarted: Boolean = false

    /**
     * Runs once per result or error, so a source that emits several items fires refreshFinished
     * several times.
     */
    private fun finishRefresh() {
        // Fall back to a suspending emit when the buffer is full.
        if (!_refreshFinished.tryEmit(Unit)) {
            viewModelScope.launch { _refreshFinished.emit(Unit) }
        }
    }

    private fun loadFtpTips() {
        val flowable = appRepository.fetchFtpTips(contentUrl).compose(SchedulersTransformer())
        val subscriber = object : DisposableSubscriber<FtpTips>() {
            override fun onNext(tips: FtpTips) {
                _ftpTips.tryEmit(FtpTipsRender(tips = tips))
                finishRefresh()
            }

            override fun onComplete() {}

            override fun onError(t: Throwable) {
                // A throwable with no message gives an empty toast text.
                sendToast(t.message ?: "")
                finishRefresh()
            }
        }
        addDisposable(subscriber)
        flowable.subscribe(subscriber)
    }

    fun ensureInitialLoad() {
        if (initialLoadStarted) return
        initialLoadStarted = true
        loadFtpTips()
    }

    fun onSwipeRefresh() {
        loadFtpTips()
    }

    fun setContentUrl(url: String) {
        contentUrl = url
    }
}
