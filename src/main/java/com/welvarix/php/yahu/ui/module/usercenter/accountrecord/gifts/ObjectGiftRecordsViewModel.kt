/*
 * Loads object gift records from the data source through RxJava and republishes the outcome as
 * shared flows for the screen to collect. loadPage subscribes. Each response becomes a list result
 * marked as first page with no more data, followed by a refresh-finished signal. An error ends the
 * refresh on page 1 and signals a load-more failure on any later page.
 */
package com.welvarix.php.yahu.ui.module.usercenter.accountrecord.gifts

import androidx.lifecycle.viewModelScope

import com.welvarix.php.yahu.data.source.repository.user.objectgift.ObjectGiftDataSource
import com.welvarix.php.yahu.data.source.repository.user.objectgift.entity.ObjectGiftRequest
import com.welvarix.php.yahu.data.source.repository.user.objectgift.entity.ObjectGiftResponse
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
class ObjectGiftRecordsViewModel @Inject constructor(
    private val objectGiftDataSource: ObjectGiftDataSource
) : AppViewModel() {

    /**
     * With replay of one, a collector that subscribes late still gets the latest list. The extra
     * slot lets tryEmit succeed without suspending.
     */
    private val _listResult = MutableSharedFlow<ObjectGiftRecordsListResult>(
        replay = 1,
        extraBufferCapacity = 1,
    )
    val listResult: SharedFlow<ObjectGiftRecordsListResult> = _listResult.asSharedFlow()

    /**
     * There is no replay, so a failure emitted while nobody collects is lost and never reaches
     * later collectors.
     */
    private val _loadMoreFailed = MutableSharedFlow<Unit>(
        extraBufferCapacity = 1,
    )
    val loadMoreFailed: SharedFlow<Unit> = _loadMoreFailed.asSharedFlow()

    private val _refreshFinished = MutableSharedFlow<Unit>(
        extraBufferCapacity = 1,
    )
    val refreshFinished: SharedFlow<Unit> = _refreshFinished.asSharedFlow()

    private fun finishRefresh() {
        // Falls back to a suspending emit when the buffer is full.
        if (!_refreshFinished.tryEmit(Unit)) {
            viewModelScope.launch {
                _refreshFinished.emit(Unit)
            }
        }
    }

    /**
     * The request sent is always ObjectGiftRequest("0"), whatever page and pageSize hold.
     */
    fun loadPage(page: Int, pageSize: Int) {
        val observer = object :
            DisposableSubscriber<ObjectGiftResponse>() {
            override fun onNext(t: ObjectGiftResponse) {
                // tryEmit never suspends. If a slow collector keeps both buffer slots full, it
                // returns false and this result is dropped.
                _listResult.tryEmit(
                    ObjectGiftRecordsListResult(
                        items = t.list,
                        isFirstPage = true,
                        hasMoreData = false
                    )
                )
                finishRefresh()
            }

            override fun onError(t: Throwable) {
                // A failed first page only needs the refresh ended. Later pages report through
                // loadMoreFailed instead.
                if (page == 1) {
                    finishRefresh()
                } else {
                    viewModelScope.launch {
                        _loadMoreFailed.emit(Unit)
                    }
                }
            }

            override fun onComplete() {}
        }
        // The subscriber is handed to the view model's disposables before the subscription starts.
        addDisposable(observer)
        objectGiftDataSource.fetchObjectGifts(ObjectGiftRequest("0"))
            .compose(SchedulersTransformer())
            .subscribe(observer)
    }
}
