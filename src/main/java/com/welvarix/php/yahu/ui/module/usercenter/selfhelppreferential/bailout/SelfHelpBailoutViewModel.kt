/*
 * Fetches bailout record pages and a platform list, and runs cancel, claim and one-key-get
 * requests through the repository's Rx Flowables, each switched by SchedulersTransformer and
 * registered with addDisposable. List pages, load-more failures and refresh completion go out on
 * three SharedFlows, while platform lists and claim results are sent as one-shot effects through a
 * buffered Channel read as a Flow. Platforms load at construction, so the first ShowPlatList
 * effect can be sent before the screen collects, and the channel holds it until then.
 */
package com.welvarix.php.yahu.ui.module.usercenter.selfhelppreferential.bailout

import io.reactivex.subscribers.DisposableSubscriber
import androidx.lifecycle.viewModelScope

import com.welvarix.php.yahu.data.source.entity.selfhelppreferential.BailoutRecordResponse
import com.welvarix.php.yahu.data.source.entity.selfhelppreferential.PlatformsResponse
import com.welvarix.php.yahu.data.source.entity.usercenter.selfhelp.BailoutsResponse
import com.welvarix.php.yahu.data.source.interfaces.SelfHelpBailoutDataSource
import com.welvarix.php.yahu.data.source.remote.entity.NullData
import com.welvarix.php.yahu.data.source.utils.net.error.ResponseThrowable
import com.welvarix.php.yahu.data.source.utils.transformer.SchedulersTransformer
import com.welvarix.php.yahu.ui.mvvm.AppViewModel
import com.welvarix.php.yahu.ui.utils.GamePlatMapper

import dagger.hilt.android.lifecycle.HiltViewModel

import javax.inject.Inject

import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.receiveAsFlow
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.launch

@HiltViewModel
class SelfHelpBailoutViewModel @Inject constructor(private val selfHelpBailoutRepository: SelfHelpBailoutDataSource) :
    AppViewModel() {

        // 用 SharedFlow 传递列表结果与刷新事件
        private val _listResult = MutableSharedFlow<SelfHelpBailoutListResult>(extraBufferCapacity = 1)
        private val listResultFlow = _listResult.asSharedFlow()
        /**
         * replay = 1 lets a collector that subscribes late still see the last load-more failure;
         * loadPage clears this cache before each request so an old failure is not replayed.
         */
        private val _loadMoreFailed = MutableSharedFlow<Unit>(replay = 1, extraBufferCapacity = 1)
        private val loadMoreFailedFlow = _loadMoreFailed.asSharedFlow()
        /**
         * No replay, so a refresh signal emitted with no active collector is dropped.
         */
        private val _refreshFinished = MutableSharedFlow<Unit>(extraBufferCapacity = 1)
        private val refreshFinishedFlow = _refreshFinished.asSharedFlow()

        // 一次性副作用
        private val _effects = Channel<SelfHelpBailoutEffect>(Channel.BUFFERED)

        /**
         * Only page-1 results call this, on both success and error, so a refresh always ends.
         */
        private fun finishRefresh() {
            viewModelScope.launch { _refreshFinished.emit(Unit) }
        }
        private val effectsFlow = _effects.receiveAsFlow()
        
    
    /**
     * Each effect goes out on its own coroutine, and receiveAsFlow hands each one to a single
     * collector only.
     */
    private fun emitEffect(e: SelfHelpBailoutEffect) {
        viewModelScope.launch { _effects.send(e) }
    }


    init {
        loadPlatforms()
    }

    /**
     * The response body is ignored; a successful cancel only reloads the platform list, which then
     * arrives as a ShowPlatList effect.
     */
    fun cancelButtonClick(pno : String, platform : String){
        selfHelpBailoutRepository.getBailouts(pno, false)
            .compose(SchedulersTransformer())
            .subscribe(object : DisposableSubscriber<BailoutsResponse>() {
                override fun onNext(t: BailoutsResponse) {
                    loadPlatforms()
                }

                override fun onError(t: Throwable) {
                    // A throwable without a message produces a toast with an empty string.
                    sendToast(t.message?:"")
                }

                override fun onComplete() {
                }

            }.also { it -> addDisposable(it) })
    }

    /**
     * On success the item for this pno is refreshed first, then the amount from the response is
     * reported together with the platform.
     */
    fun claimButtonClick(pno : String, platform : String) {
        selfHelpBailoutRepository.getBailoutsWithCode(pno, true, platform)
            .compose(SchedulersTransformer())
            .subscribe(object : DisposableSubscriber<BailoutsResponse>() {
                override fun onNext(t: BailoutsResponse) {
                    emitEffect(SelfHelpBailoutEffect.NotifyItemByPno(pno))
                    emitEffect(SelfHelpBailoutEffect.OnGetSuccess(t.amount, platform))
                }

                override fun onError(t: Throwable) {
                    sendToast(t.message?:"")
                }

                override fun onComplete() {
                }

            }.also { it -> addDisposable(it) })
    }


    /**
     * Read-only views of the private flows and channel for the screen to collect.
     */
    val effects: Flow<SelfHelpBailoutEffect> = effectsFlow
    val listResult: SharedFlow<SelfHelpBailoutListResult> = listResultFlow
    val loadMoreFailed: SharedFlow<Unit> = loadMoreFailedFlow
    val refreshFinished: SharedFlow<Unit> = refreshFinishedFlow


    /**
     * Page 1 counts as a refresh. For example, pageNumber 2 of totalPages 3 gives hasMoreData
     * true, while 3 of 3 gives false.
     */
    fun loadPage(page: Int, rows: Int) {
        _loadMoreFailed.resetReplayCache()
        selfHelpBailoutRepository.getBailoutRecord(page, rows)
            .compose(SchedulersTransformer())
            .subscribe(object : DisposableSubscriber<BailoutRecordResponse>() {
                override fun onNext(t: BailoutRecordResponse) {
                    // The result waits for a collector, so a page that arrives while the screen is stopped is kept.
                    val pageResult = SelfHelpBailoutListResult(
                        items = t.pageContents,
                        isFirstPage = page == 1,
                        hasMoreData = t.pageNumber < t.totalPages,
                        totalReceived = "${t.statics3}"
                    )
                    // Suspends until at least one subscriber exists, then emits; finishRefresh
                    // below does not wait for this, so the refresh signal can arrive before the
                    // page.
                    viewModelScope.launch {
                        _listResult.subscriptionCount.first { it > 0 }
                        _listResult.emit(pageResult)
                    }
                    if(page == 1) finishRefresh()
                }

                // A failed first page only ends the refresh, while a failed later page emits
                // loadMoreFailed instead.
                override fun onError(t: Throwable) {
                    sendToast(t.message?:"")
                    if(page == 1) {
                        finishRefresh()
                    }else{
                        viewModelScope.launch { _loadMoreFailed.emit(Unit) }
                    }
                }

                override fun onComplete() {
                }

            }.also { it -> addDisposable(it) })
    }

    fun loadPlatforms() {
        selfHelpBailoutRepository.getPlatforms()
            .compose(SchedulersTransformer())
            .subscribe(object : DisposableSubscriber<PlatformsResponse>() {
                override fun onNext(t: PlatformsResponse) {
                    // The raw platformList is converted by GamePlatMapper before being sent as a
                    // single ShowPlatList effect.
                    val list = GamePlatMapper.toPlatBalanceInfos(t.platformList)
                    emitEffect(SelfHelpBailoutEffect.ShowPlatList(list))
                }

                override fun onError(t: Throwable) {
                    sendToast(t.message?:"")
                }

                override fun onComplete() {
                }

            }.also { it -> addDisposable(it) })
    }

    /**
     * Success carries an empty amount string, because the NullData response has no amount to
     * report.
     */
    fun oneKeyGet(pNos : String, platform : String) {
        selfHelpBailoutRepository.submitBailout(pNos, true, platform)
            .compose(SchedulersTransformer())
            .subscribe(object : DisposableSubscriber<NullData>() {
                override fun onNext(t: NullData?) {
                    emitEffect(SelfHelpBailoutEffect.OnGetSuccess("", platform))
                }

                override fun onError(t: Throwable) {
                    // A ResponseThrowable with code "35002" is reported as success with its
                    // message as the amount text, and the return skips the error toast; all other
                    // errors only show a toast.
                    if (t is ResponseThrowable) {
                        if(t.code == "35002"){
                            emitEffect(SelfHelpBailoutEffect.OnGetSuccess(t.message, platform))
                            return
                        }
                    }
                    sendToast(t.message?:"")
                }

                override fun onComplete() {
                }

            }.also { it -> addDisposable(it) })
    }


}
