/*
 * Runs the inbox screen by fetching pages of messages, publishing each result as a list snapshot,
 * and sending deletions, all-read and load-more failures as one-shot events. Each network call
 * passes through SchedulersTransformer and a DisposableSubscriber registered with addDisposable.
 * loadInitData, loadMoreData and onRefresh set the paging fields before loadData runs. Ticked ids
 * are collected for deleteChosenMessages, and ids of loaded messages are collected for
 * readedAllMail.
 */
package com.welvarix.php.yahu.ui.module.usercenter.message.inbox

import com.welvarix.php.yahu.data.source.entity.usercenter.MessageListResponse
import com.welvarix.php.yahu.data.source.interfaces.MessageDataSource
import com.welvarix.php.yahu.data.source.remote.entity.NullData
import com.welvarix.php.yahu.data.source.utils.transformer.SchedulersTransformer
import com.welvarix.php.yahu.ui.module.usercenter.message.inbox.model.MessageInboxItemLv0ViewModel
import com.welvarix.php.yahu.ui.mvvm.AppViewModel
import com.welvarix.php.yahu.ui.utils.UiUtils
import com.welvarix.yahu.R
import dagger.hilt.android.lifecycle.HiltViewModel
import io.reactivex.subscribers.DisposableSubscriber
import javax.inject.Inject
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.flow.asStateFlow

/** 消息收件箱列表页 ViewModel：列表快照、分页、批量删除、全部已读。 */
@HiltViewModel
class MessageInboxViewModel @Inject constructor(
    private val messageDataSource: MessageDataSource
) : AppViewModel() {

    // ---------- State ----------

    private val _listUiState = MutableStateFlow<MessageInboxListUiState?>(null)
    /**
     * Stays null until the first page arrives, so collectors can tell a list that has not loaded
     * from an empty one.
     */
    val listUiState: StateFlow<MessageInboxListUiState?> = _listUiState.asStateFlow()

    // ---------- Event ----------

    private val _oneShotEvents = MutableSharedFlow<MessageInboxOneShotEvent>(extraBufferCapacity = 1)
    /**
     * With no replay, events sent while nobody collects are dropped, and the single extra slot
     * lets tryEmit return without suspending.
     */
    val oneShotEvents = _oneShotEvents.asSharedFlow()

    /** 刷新结束信号。 */
    private val _refreshFinished = MutableSharedFlow<Unit>(extraBufferCapacity = 1)
    /**
     * onNext, onComplete and onError each fire this, so the screen can stop its refresh spinner.
     */
    val refreshFinished = _refreshFinished.asSharedFlow()

    // ---------- Internal state ----------

    private var initialLoadStarted = false
    private val pageSize = 20
    /**
     * This is the last page that loaded, and it moves only after a load-more succeeds.
     */
    private var currentPage = 1
    /**
     * True while a load-more request is in flight, so the callbacks append instead of replacing,
     * and onRefresh ignores pulls while it is set.
     */
    private var isLoadMore = false

    /**
     * Holds ids ticked in edit mode; a duplicate add is stored twice and removeId drops one copy.
     */
    private val selectedIds = ArrayList<Int>()
    /**
     * Holds ids of every message on the loaded pages; it is rebuilt on a first-page load and
     * extended on load-more.
     */
    private val inboxMailIds = ArrayList<Int>()

    private fun emitOneShot(event: MessageInboxOneShotEvent) {
        _oneShotEvents.tryEmit(event)
    }

    private fun finishRefresh() {
        _refreshFinished.tryEmit(Unit)
    }

    /**
     * 拉取 [page] 页的数据。
     * - 加载更多：只发出新一页的项，[MessageInboxListUiState.isAppend]=true，成功后更新当前页码。
     * - 否则：整表替换。
     * 错误分支在加载更多时额外 emit [MessageInboxOneShotEvent.LoadMoreFailed]。
     */
    private fun loadData(page: Int, isOpenEdit: Boolean) {
        val flowable = messageDataSource.fetchMessageList(page, pageSize)
            .compose(SchedulersTransformer())
        val subscriber = object : DisposableSubscriber<MessageListResponse>() {
            override fun onStart() {
                super.onStart()
            }

            override fun onNext(response: MessageListResponse) {
                // replace is the opposite of isLoadMore, so a refresh rebuilds the id list while
                // the next page appends to it.
                mergeInboxMailIdsFromResponse(response, replace = !isLoadMore)
                val freshItems = MessageInboxMapper.toItemViewModels(response, isOpenEdit).wrapInboxList()
                // For example, pageNumber 2 of totalPages 3 gives true, and page 3 of 3 gives
                // false.
                val hasMore = response.pageNumber < response.totalPages
                if (isLoadMore) {
                    _listUiState.value = MessageInboxListUiState(freshItems, hasMore, true)
                    // The page counter moves only here, so a failed load-more asks for the same
                    // page again next time.
                    currentPage = page
                    isLoadMore = false
                } else {
                    _listUiState.value = MessageInboxListUiState(freshItems, hasMore, false)
                }
                finishRefresh()
            }

            override fun onComplete() {
                finishRefresh()
            }

            override fun onError(t: Throwable) {
                // A failed first-page load keeps the previous snapshot and only ends the refresh.
                if (isLoadMore) {
                    isLoadMore = false
                    emitOneShot(MessageInboxOneShotEvent.LoadMoreFailed)
                }
                finishRefresh()
            }
        }
        addDisposable(subscriber)
        flowable.subscribe(subscriber)
    }

    private fun mergeInboxMailIdsFromResponse(response: MessageListResponse, replace: Boolean) {
        val contents = response.pageContents
        // Null or empty contents clear the ids on a replace and leave them unchanged on an append;
        // null entries are skipped.
        if (contents != null && contents.isNotEmpty()) {
            if (replace) {
                inboxMailIds.clear()
            }
            for (bean in contents) {
                if (bean != null) {
                    inboxMailIds.add(bean.id)
                }
            }
        } else if (replace) {
            inboxMailIds.clear()
        }
    }

    // ---------- Operations ----------

    fun addId(id: Int) {
        selectedIds.add(id)
    }

    fun deleteChosenMessages() {
        if (selectedIds.isEmpty()) {
            sendToast(R.string.no_message_chosen_msg)
            return
        }
        // The selected ids are joined into one request argument using the app's comma string.
        val ids = MessageInboxMapper.joinIntegers(selectedIds, UiUtils.getStringFromApp(R.string.comma_en))
        val flowable = messageDataSource.deleteMessage(ids).compose(SchedulersTransformer())
        val subscriber = object : DisposableSubscriber<NullData>() {
            override fun onStart() {
                super.onStart()
                setLoading(true)
            }

            override fun onNext(nullData: NullData) {
                // The ids are copied before clearing, so the event still holds the deleted ids
                // after selectedIds is emptied.
                val removed = ArrayList(selectedIds)
                emitOneShot(MessageInboxOneShotEvent.RemoveDeleted(removed))
                selectedIds.clear()
            }

            override fun onComplete() {
                setLoading(false)
            }

            override fun onError(t: Throwable) {
                setLoading(false)
            }
        }
        addDisposable(subscriber)
        flowable.subscribe(subscriber)
    }

    fun ensureInitialLoad(isOpenEdit: Boolean) {
        // Loads the first page at most once for each ViewModel, so a re-created screen does not
        // fetch again.
        if (initialLoadStarted) return
        initialLoadStarted = true
        loadInitData(isOpenEdit)
    }

    fun loadInitData(isOpenEdit: Boolean) {
        currentPage = 1
        isLoadMore = false
        loadData(1, isOpenEdit)
    }

    fun loadMoreData(isOpenEdit: Boolean) {
        // The flag must be set before loadData, whose callbacks read it; with currentPage 1, page
        // 2 is requested.
        isLoadMore = true
        loadData(currentPage + 1, isOpenEdit)
    }

    fun onRefresh(isOpenEdit: Boolean) {
        // While a load-more is pending, a pull-to-refresh only ends its spinner, so two requests
        // never compete over the paging fields.
        if (isLoadMore) {
            finishRefresh()
            return
        }
        loadInitData(isOpenEdit)
    }

    fun openedMessage(id: Int) {
        // Tells the server one message was read; every result is ignored and the list state stays
        // the same.
        val flowable = messageDataSource.readMessage(id).compose(SchedulersTransformer())
        val subscriber = object : DisposableSubscriber<NullData>() {
            override fun onStart() {
                super.onStart()
            }

            override fun onNext(nullData: NullData) {}
            override fun onComplete() {}
            override fun onError(t: Throwable) {}
        }
        addDisposable(subscriber)
        flowable.subscribe(subscriber)
    }

    fun readedAllMail() {
        if (inboxMailIds.isEmpty()) {
            sendToast(R.string.no_data)
            return
        }
        // Only messages on the pages loaded so far are in inboxMailIds, so only those ids are sent
        // in the batch.
        val ids = MessageInboxMapper.joinIntegers(inboxMailIds, UiUtils.getStringFromApp(R.string.comma_en))
        val flowable = messageDataSource.deleteMessageBatch(ids).compose(SchedulersTransformer())
        val subscriber = object : DisposableSubscriber<NullData>() {
            override fun onStart() {
                super.onStart()
                setLoading(true)
            }

            override fun onNext(nullData: NullData) {
                emitOneShot(MessageInboxOneShotEvent.ReadAllMail)
            }

            override fun onComplete() {
                setLoading(false)
            }

            override fun onError(t: Throwable) {
                setLoading(false)
            }
        }
        addDisposable(subscriber)
        flowable.subscribe(subscriber)
    }

    fun removeAllIds() {
        selectedIds.clear()
    }

    fun removeId(id: Int) {
        selectedIds.remove(id)
    }

    fun isSelected(id: Int): Boolean = id in selectedIds
}

/** 映射结果为 null 时返回空列表。 */
private fun List<MessageInboxItemLv0ViewModel>?.wrapInboxList(): List<MessageInboxItemLv0ViewModel> =
    this ?: emptyList()
