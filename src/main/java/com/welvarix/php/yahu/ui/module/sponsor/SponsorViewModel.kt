/*
 * Loads sponsor images and reports them as one-off events. loadSponsorList subscribes to the
 * repository's sponsor stream and keeps only active items. It then publishes a SponsorListResult
 * on listResult and a signal on refreshFinished. The result is held until something collects
 * listResult, while the finish signal goes out on each next item or error.
 */
package com.welvarix.php.yahu.ui.module.sponsor

import androidx.lifecycle.viewModelScope
import com.welvarix.php.yahu.data.source.entity.homepage.SponsorImageBean
import com.welvarix.php.yahu.data.source.repository.home.HomeRepository
import com.welvarix.php.yahu.data.source.utils.transformer.SchedulersTransformer
import com.welvarix.php.yahu.ui.mvvm.AppViewModel
import dagger.hilt.android.lifecycle.HiltViewModel
import io.reactivex.subscribers.DisposableSubscriber
import javax.inject.Inject
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.launch

/**
 * 企业赞助图片页面的 ViewModel。
 *
 * - SharedFlow 承载一次性 UI 事件
 * - 不带 loading/error 状态字段
 */
@HiltViewModel
class SponsorViewModel
@Inject constructor(
    private val homeRepository: HomeRepository
) : AppViewModel() {

    private val _listResult =
        MutableSharedFlow<SponsorListResult>(extraBufferCapacity = 1)
    val listResult: SharedFlow<SponsorListResult> = _listResult.asSharedFlow()

    /** 请求结束（成功或失败）时发出，用于收尾刷新。 */
    private val _refreshFinished =
        MutableSharedFlow<Unit>(extraBufferCapacity = 1)
    val refreshFinished: SharedFlow<Unit> = _refreshFinished.asSharedFlow()

    /**
     * 加载赞助图片列表。
     *
     * page == 1 视为"首页整批"，hasMoreData 一律为 false。
     * 错误时仅发出刷新结束事件。
     */
    fun loadSponsorList(page: Int, pageSize: Int) {
        // The repository call takes no paging arguments; page only decides isFirstPage.
        val flowable = homeRepository.fetchSponsorImages()
            .compose(SchedulersTransformer())
        val subscriber = object : DisposableSubscriber<List<SponsorImageBean>>() {
            override fun onNext(list: List<SponsorImageBean>) {
                val filtered = SponsorImageUtils.filterActive(list)
                val pageResult = SponsorListResult(
                    items = filtered,
                    isFirstPage = page == 1,
                    //单页模型上一律 false
                    hasMoreData = false
                )
                viewModelScope.launch {
                    // With no replay, an emit with no collector would be dropped, so the coroutine
                    // waits until a collector exists. If none arrives, it is cancelled along with
                    // viewModelScope.
                    _listResult.subscriptionCount.first { it > 0 }
                    _listResult.emit(pageResult)
                }
                // tryEmit does not wait for collectors, so this signal can arrive before
                // listResult and is lost if nothing is collecting refreshFinished.
                _refreshFinished.tryEmit(Unit)
            }

            override fun onError(t: Throwable) {
                _refreshFinished.tryEmit(Unit)
            }

            // A stream that completes without any item sends no refreshFinished event.
            override fun onComplete() = Unit
        }
        addDisposable(subscriber)
        flowable.subscribe(subscriber)
    }
}
