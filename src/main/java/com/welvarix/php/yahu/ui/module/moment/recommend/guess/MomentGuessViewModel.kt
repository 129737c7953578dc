/*
 * Drives the guess comment screen by loading comment pages from the moment repository and by
 * sending likes, new comments and votes. Paged data, load-more failures and end-of-refresh signals
 * go out on three shared flows. One-shot results travel as MomentGuessEffect values over a
 * buffered channel. Every request runs through SchedulersTransformer, and its subscriber is
 * registered with addDisposable. Vote results are also forwarded to MomentSharedEvents.
 */
package com.welvarix.php.yahu.ui.module.moment.recommend.guess

import androidx.lifecycle.viewModelScope
import com.welvarix.php.yahu.data.source.remote.entity.NullData
import com.welvarix.php.yahu.data.source.repository.moment.MomentDataSource
import com.welvarix.php.yahu.data.source.repository.moment.entity.MomentCommentListResponse
import com.welvarix.php.yahu.data.source.repository.moment.entity.VoteThemeBean
import com.welvarix.php.yahu.data.source.repository.user.AccountRepository
import com.welvarix.php.yahu.data.source.utils.net.GlobalCache
import com.welvarix.php.yahu.data.source.utils.transformer.SchedulersTransformer
import com.welvarix.php.yahu.ui.module.moment.MomentSharedEvents
import com.welvarix.php.yahu.ui.module.moment.model.MomentCommentModel
import com.welvarix.php.yahu.ui.module.moment.model.MomentTransferMapper
import com.welvarix.php.yahu.ui.mvvm.AppViewModel
import com.welvarix.yahu.R
import dagger.hilt.android.lifecycle.HiltViewModel
import io.reactivex.subscribers.DisposableSubscriber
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
class MomentGuessViewModel @Inject constructor(
    private val momentRepository: MomentDataSource,
    private val accountRepository: AccountRepository,
    private val momentSharedEvents: MomentSharedEvents
) : AppViewModel() {

    /**
     * This flow has no replay, so a value emitted while no collector is present is dropped; that
     * is why loadPage waits for a subscriber before it emits.
     */
    private val _listResult = MutableSharedFlow<MomentGuessListResult>(extraBufferCapacity = 1)
    val listResult: SharedFlow<MomentGuessListResult> = _listResult.asSharedFlow()

    /**
     * Replays the last failure to a collector that subscribes late. loadPage clears this cache at
     * the start of each load, so a stale failure is not replayed.
     */
    private val _loadMoreFailed = MutableSharedFlow<Unit>(replay = 1, extraBufferCapacity = 1)
    val loadMoreFailed: SharedFlow<Unit> = _loadMoreFailed.asSharedFlow()

    private val _refreshFinished = MutableSharedFlow<Unit>(extraBufferCapacity = 1)
    val refreshFinished: SharedFlow<Unit> = _refreshFinished.asSharedFlow()

    /**
     * Effects sent before the UI collects are queued in the buffer, and each effect reaches only
     * one collector.
     */
    private val effectsChannel = Channel<MomentGuessEffect>(Channel.BUFFERED)
    val effects: Flow<MomentGuessEffect> = effectsChannel.receiveAsFlow()

    /**
     * send can suspend when the buffer is full, so it runs in a coroutine and callers do not
     * block.
     */
    private fun emitEffect(effect: MomentGuessEffect) {
        viewModelScope.launch {
            effectsChannel.send(effect)
        }
    }

    private fun finishRefresh() {
        viewModelScope.launch { _refreshFinished.emit(Unit) }
    }

    /**
     * True only when there is a token and a non-empty phone; missing user info or a missing phone
     * counts as not bound.
     */
    fun isBindPhone(): Boolean {
        return accountRepository.hasToken()
                && GlobalCache.instance.userInfo?.phone?.isNotEmpty() == true
    }

    fun setupNickname(): String? {
        return accountRepository.getNickname()
    }

    /**
     * A page value of 1 is treated as a refresh and higher pages as load-more, which decides the
     * signal a failure raises.
     */
    fun loadPage(guessId: String?, page: Int, pageSize: Int) {
        _loadMoreFailed.resetReplayCache()
        // With no guess id nothing is requested, but a first-page call still emits refreshFinished
        // so the refresh can end.
        if (guessId.isNullOrEmpty()) {
            if (page == 1) finishRefresh()
            return
        }
        momentRepository.getCommentList(guessId, page, pageSize)
            .compose(SchedulersTransformer())
            .subscribe(object : DisposableSubscriber<MomentCommentListResponse>() {
                override fun onNext(resp: MomentCommentListResponse) {
                    val isFirst = resp.isFirstPage
                    val pageResult = MomentGuessListResult(
                        MomentTransferMapper.transferCommentListData(isFirst, resp.list),
                        isFirst,
                        resp.hasNextPage
                    )
                    viewModelScope.launch {
                        // Suspends until a collector exists, so the replay-less flow does not drop
                        // the page.
                        _listResult.subscriptionCount.first { it > 0 }
                        _listResult.emit(pageResult)
                    }
                    emitEffect(MomentGuessEffect.RenderCommentCount(resp.total))
                    // The end of a refresh follows the response's own first-page flag, not the
                    // requested page number.
                    if (isFirst) finishRefresh()
                }

                override fun onError(t: Throwable) {
                    // A failed first page only ends the refresh. A failed later page raises
                    // loadMoreFailed instead.
                    if (page == 1) {
                        finishRefresh()
                    } else {
                        viewModelScope.launch { _loadMoreFailed.emit(Unit) }
                    }
                }

                override fun onComplete() = Unit
            }.apply { addDisposable(this) })
    }

    fun likeComment(pos: Int, like: Boolean, commentModel: MomentCommentModel) {
        // Comments without an id are skipped, and no effect is sent for them.
        val commentId = commentModel.commentId ?: return
        momentRepository.likeComment(commentId, like)
            .compose(SchedulersTransformer())
            .subscribe(object : DisposableSubscriber<NullData>() {
                // The effect carries the list position together with the model that
                // updateCommentLike returns for the new like state.
                override fun onNext(data: NullData) {
                    emitEffect(
                        MomentGuessEffect.LikeCommentSuccess(
                            pos,
                            MomentTransferMapper.updateCommentLike(like, commentModel)
                        )
                    )
                }

                // Failures are ignored, so the UI receives no effect and keeps its previous like
                // state.
                override fun onError(t: Throwable) = Unit
                override fun onComplete() = Unit
            }.apply { addDisposable(this) })
    }

    fun commentGuessDone(id: String, text: String, userId: String?) {
        momentRepository.addComment(id, text, userId)
            .compose(SchedulersTransformer())
            .subscribe(object : DisposableSubscriber<NullData>() {
                override fun onNext(data: NullData) {
                    sendToast(R.string.send_success)
                    // After a successful send, the UI is asked to reload the paged list.
                    emitEffect(MomentGuessEffect.RefreshPagingList)
                }

                override fun onError(t: Throwable) = sendToast(t.message ?: "")
                override fun onComplete() = Unit
            }.apply { addDisposable(this) })
    }

    fun commitVote(voteItems: ArrayList<String>) {
        momentRepository.submitVote(voteItems)
            .compose(SchedulersTransformer())
            .subscribe(object : DisposableSubscriber<List<VoteThemeBean>>() {
                override fun onNext(beans: List<VoteThemeBean>) {
                    emitEffect(MomentGuessEffect.RenderVoteSuccess(beans))
                    // Success is reported twice: as a local effect for this screen and through the
                    // shared events object.
                    momentSharedEvents.emitGuessVoteSuccess(beans)
                }

                override fun onError(t: Throwable) = sendToast(t.message ?: "")
                override fun onComplete() = Unit
            }.apply { addDisposable(this) })
    }
}
