/*
 * Drives the recommend page of the moment section: it loads each section of the page from remote
 * repositories and turns every result into a one-shot effect for the view, along with events
 * shared by sibling screens. Every request follows the same pattern: compose SchedulersTransformer
 * onto the stream, build a DisposableSubscriber, register it with addDisposable, then subscribe.
 * Most error and completion callbacks do nothing, so a failed section emits no effect. Some
 * requests start a second request from the first one's result, such as a board lookup followed by
 * that board's list. Banner clicks go through a launch flow that may check and recall a platform
 * transfer before it asks for a login URL or launches the LG client.
 */
package com.welvarix.php.yahu.ui.module.moment.recommend

import android.text.TextUtils
import androidx.lifecycle.viewModelScope
import com.welvarix.php.yahu.data.source.entity.gameslobby.GameCommonListModel
import com.welvarix.php.yahu.data.source.entity.gameslobby.SlotGameBean
import com.welvarix.php.yahu.data.source.remote.GamePlatTransferRepository
import com.welvarix.php.yahu.data.source.remote.entity.NullData
import com.welvarix.php.yahu.data.source.repository.game.GameHallDataSource
import com.welvarix.php.yahu.data.source.repository.moment.MomentRepository
import com.welvarix.php.yahu.data.source.repository.moment.entity.MomentBoardBean
import com.welvarix.php.yahu.data.source.repository.moment.entity.MomentGameListResponse
import com.welvarix.php.yahu.data.source.repository.moment.entity.MomentHomeListBean
import com.welvarix.php.yahu.data.source.repository.moment.entity.MomentHomeResponse
import com.welvarix.php.yahu.data.source.repository.moment.entity.MomentTaskBean
import com.welvarix.php.yahu.data.source.repository.moment.entity.MomentTopicBean
import com.welvarix.php.yahu.data.source.repository.moment.entity.MomentUserInfoResponse
import com.welvarix.php.yahu.data.source.repository.user.AccountRepository
import com.welvarix.php.yahu.data.source.utils.net.GlobalCache
import com.welvarix.php.yahu.data.source.utils.transformer.SchedulersTransformer
import com.welvarix.php.yahu.ui.module.moment.MomentSharedEvents
import com.welvarix.php.yahu.ui.module.moment.model.MomentTransferMapper
import com.welvarix.php.yahu.ui.mvvm.AppViewModel
import com.welvarix.php.yahu.utils.GLogger
import dagger.hilt.android.lifecycle.HiltViewModel
import io.reactivex.subscribers.DisposableSubscriber
import javax.inject.Inject
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.receiveAsFlow
import kotlinx.coroutines.launch

@HiltViewModel
class MomentRecommendViewModel @Inject constructor(
    private val momentRepository: MomentRepository,
    private val gameHallRepository: GameHallDataSource,
    private val momentSharedEvents: MomentSharedEvents,
) : AppViewModel() {

    /**
     * Both transfer-first launch paths use this repository to read the platform transfer status
     * and to recall a transfer.
     */
    private val transferRepository = GamePlatTransferRepository()

    /**
     * The channel is buffered, so effects sent while the view is not collecting wait in the buffer
     * instead of being dropped. Once the buffer is full, send suspends the coroutine launched by
     * emitEffect rather than its caller.
     */
    private val _effects = Channel<MomentRecommendEffect>(Channel.BUFFERED)
    /**
     * receiveAsFlow hands each effect to a single collector. A second collector would split the
     * effects with the first one rather than both of them seeing every effect.
     */
    val effects: Flow<MomentRecommendEffect> = _effects.receiveAsFlow()

    init {
        // The collection runs until viewModelScope is cancelled. Four shared event kinds map one
        // to one onto effects, and any other event is ignored.
        viewModelScope.launch {
            momentSharedEvents.eventFlow.collect { event ->
                when (event) {
                    is MomentSharedEvents.Event.BroadcastItemUpdated -> emitEffect(
                        MomentRecommendEffect.UpdateFageBroadcastItem(event.position, event.model),
                    )

                    is MomentSharedEvents.Event.HotspotItemUpdated -> emitEffect(
                        MomentRecommendEffect.UpdateHotspotItem(event.position, event.model),
                    )

                    is MomentSharedEvents.Event.TaskRefresh -> emitEffect(
                        MomentRecommendEffect.RenderSingleTask(event.tasks),
                    )

                    is MomentSharedEvents.Event.GuessVoteSuccess -> emitEffect(
                        MomentRecommendEffect.UpdateMomentGuessView(event.beans),
                    )

                    else -> Unit
                }
            }
        }
    }

    /**
     * Same as refresh: both restart the full set of page requests.
     */
    fun onPageCreate() {
        requestInit()
    }

    fun refresh() {
        requestInit()
    }

    fun handleClickBanner(model: GameCommonListModel) {
        gameLogin(model, "0")
    }

    /**
     * Toggles the like on a guess post. commitType is true unless isPaise is exactly "Y", so a
     * null or "N" value sends a like. The bean is changed only after the server call emits, and
     * the same instance is emitted again for rendering.
     */
    fun commitLikeGuess(bean: MomentHomeListBean) {
        val commitType = !TextUtils.equals(bean.isPaise, "Y")
        val sub = momentRepository.toggleCircleLike(bean.id, commitType)
            .compose(SchedulersTransformer())
        val subscriber = object : DisposableSubscriber<NullData>() {
            override fun onNext(t: NullData) {
                // Example: isPaise "N" and praiseCount 5 give commitType true, so after success
                // the bean holds 6 and "Y". A failed call leaves the bean untouched.
                if (commitType) {
                    bean.praiseCount += 1
                    bean.isPaise = "Y"
                } else {
                    bean.praiseCount -= 1
                    bean.isPaise = "N"
                }
                emitEffect(MomentRecommendEffect.RenderGuessBean(bean))
            }

            override fun onError(t: Throwable) = Unit
            override fun onComplete() = Unit
        }
        addDisposable(subscriber)
        sub.subscribe(subscriber)
    }

    /**
     * Starts six independent request chains at once: today's game banner, user tasks, the
     * broadcast board, the guess board, hot topics and information tabs. None of them waits for
     * another, and nothing here orders their effects.
     */
    private fun requestInit() {
        val todayGameRefresh =
            momentRepository.fetchGameList().compose(SchedulersTransformer())
        val todayGameSubscriber = object : DisposableSubscriber<MomentGameListResponse>() {
            override fun onNext(t: MomentGameListResponse) {
                emitEffect(
                    MomentRecommendEffect.RenderTodayGameBanner(
                        MomentTransferMapper.transferGameListData(t.list),
                    ),
                )
            }

            override fun onComplete() = Unit
            override fun onError(t: Throwable) = Unit

        }
        addDisposable(todayGameSubscriber)
        todayGameRefresh.subscribe(todayGameSubscriber)

        handleQueryMomentUserTasks()

        fetchBroadcastData()

        fetchGuessData()

        fetchHotspotDynamicData()

        fetchInformationTabs()
    }

    /**
     * Picks one of three paths. With no token, tasks are queried at once. With a token, no stored
     * moment user id and a non-empty cached login name, the user info is fetched first. In every
     * other case tasks are queried directly.
     */
    private fun handleQueryMomentUserTasks() {
        if (!AccountRepository.getInstance().hasToken()) {
            queryUserTask()
            return
        }
        val momentId = momentRepository.momentUserId
        val cachedUserInfo = GlobalCache.getInstance().userInfo
        // The moment user has to be resolved from the login name before its tasks can be queried
        if (momentId.isNullOrEmpty() && !cachedUserInfo?.loginname.isNullOrEmpty()) {
            // The response is not read here. Tasks are queried once per emitted item or after an
            // error, so a failed lookup still shows tasks, while a lookup that completes with no
            // item queries none. The empty-string fallback is never reached, because the guard
            // already requires a non-empty login name.
            val queryUserInfo = momentRepository.getUserInfo(cachedUserInfo?.loginname ?: "")
                .compose(SchedulersTransformer())
            val subscriber = object : DisposableSubscriber<MomentUserInfoResponse>() {
                override fun onNext(t: MomentUserInfoResponse) {
                    queryUserTask()
                }

                override fun onError(t: Throwable) {
                    queryUserTask()
                }

                override fun onComplete() = Unit
            }
            addDisposable(subscriber)
            queryUserInfo.subscribe(subscriber)


        } else {
            queryUserTask()
        }
    }

    /**
     * Each emitted task list is rendered as it is. The TaskRefresh shared event in init produces
     * the same effect.
     */
    private fun queryUserTask() {
        val queryTask = momentRepository.getTasks().compose(SchedulersTransformer())
        val subscriber = object : DisposableSubscriber<List<MomentTaskBean>>() {
            override fun onNext(t: List<MomentTaskBean>) {
                emitEffect(MomentRecommendEffect.RenderSingleTask(t))
            }

            override fun onError(t: Throwable) = Unit
            override fun onComplete() = Unit
        }
        addDisposable(subscriber)
        queryTask.subscribe(subscriber)
    }

    /**
     * Uses only the first level-0 board of type "index". With a board, it emits the header and
     * then loads that board's list. An empty result emits a header with id -1 and no title, and no
     * list is requested.
     */
    private fun fetchBroadcastData() {
        val queryBroadcastTitle = momentRepository.fetchBoardsByLevel(0, "index")
            .compose(SchedulersTransformer())
        val subscriber = object : DisposableSubscriber<List<MomentBoardBean>>() {
            override fun onNext(t: List<MomentBoardBean>) {
                if (t.isNotEmpty()) {
                    val index = t[0]
                    emitEffect(
                        MomentRecommendEffect.RenderBroadcastHeader(
                            index.id,
                            index.boardTitle,
                        ),
                    )
                    // The list request is chained here because it needs the board id from this
                    // response.
                    loadBroadcastList(index.id)
                } else {
                    emitEffect(MomentRecommendEffect.RenderBroadcastHeader(-1, null))
                }
            }

            override fun onError(t: Throwable) = Unit
            override fun onComplete() = Unit
        }
        addDisposable(subscriber)
        queryBroadcastTitle.subscribe(subscriber)
    }

    /**
     * Same lookup as the broadcast section, but for "guess" boards. An empty result emits nothing
     * at all.
     */
    private fun fetchGuessData() {
        val queryGuessTitle = momentRepository.fetchBoardsByLevel(0, "guess")
            .compose(SchedulersTransformer())
        val subscriber = object : DisposableSubscriber<List<MomentBoardBean>>() {
            override fun onNext(t: List<MomentBoardBean>) {
                if (t.isNotEmpty()) {
                    val boardBean = t[0]
                    emitEffect(MomentRecommendEffect.RenderGuessTitle(boardBean.boardTitle))
                    // The board id is stored in the global cache as sortIndex before the post is
                    // requested, so the value outlives this view model.
                    GlobalCache.getInstance().sortIndex = boardBean.id
                    requestGuess(boardBean.id)
                }
            }

            override fun onError(t: Throwable) = Unit
            override fun onComplete() = Unit
        }
        addDisposable(subscriber)
        queryGuessTitle.subscribe(subscriber)
    }

    private fun fetchHotspotDynamicData() {
        val queryHotTopic =
            momentRepository.getTopicList().compose(SchedulersTransformer())
        val subscriber = object : DisposableSubscriber<List<MomentTopicBean>>() {
            override fun onNext(t: List<MomentTopicBean>) {
                // Caps the list at 11 topics: 15 topics become the first 11, while 11 or fewer
                // pass through unchanged. subList returns a view over the received list, not a
                // copy.
                val list = if (t.size > 11) t.subList(0, 11) else t
                emitEffect(MomentRecommendEffect.RenderHotTopicList(list))
            }

            override fun onError(t: Throwable) = Unit
            override fun onComplete() = Unit
        }
        addDisposable(subscriber)
        queryHotTopic.subscribe(subscriber)
    }

    private fun fetchInformationTabs() {
        val queryBoard = momentRepository.fetchBoardsByLevel(1, "index")
            .compose(SchedulersTransformer())
        val subscriber = object : DisposableSubscriber<List<MomentBoardBean>>() {
            override fun onNext(t: List<MomentBoardBean>) {
                // Level-1 "index" boards become the tabs, and the whole list is passed on, even
                // when it is empty.
                emitEffect(MomentRecommendEffect.RenderInformationTabs(t))
            }

            override fun onError(t: Throwable) = Unit
            override fun onComplete() = Unit
        }
        addDisposable(subscriber)
        queryBoard.subscribe(subscriber)
    }

    private fun loadBroadcastList(sortIndex: Int) {
        val flush = momentRepository.getBoardPage(sortIndex, 1, 4)
            .compose(SchedulersTransformer())
        val subscriber = object : DisposableSubscriber<MomentHomeResponse>() {
            override fun onNext(t: MomentHomeResponse) {
                // Every response replaces the rendered broadcast list with its posts, mapped
                // through transferBroadcastListData with true.
                emitEffect(
                    MomentRecommendEffect.RenderBroadcastList(
                        MomentTransferMapper.transferBroadcastListData(true, t.list),
                    ),
                )
            }

            override fun onError(t: Throwable) = Unit
            override fun onComplete() = Unit
        }
        addDisposable(subscriber)
        flush.subscribe(subscriber)
    }

    /**
     * Only the first post of the response is used. An empty list emits RenderGuessTitle(null)
     * instead, after fetchGuessData has already emitted the board's title.
     */
    private fun requestGuess(sortIndex: Int) {
        val queryGuess = momentRepository.fetchBoardList(sortIndex, 1, 1)
            .compose(SchedulersTransformer())
        val subscriber = object : DisposableSubscriber<MomentHomeResponse>() {
            override fun onNext(t: MomentHomeResponse) {
                val data = t.list
                if (data.isNotEmpty()) {
                    emitEffect(MomentRecommendEffect.RenderGuessBean(data[0]))
                } else {
                    emitEffect(MomentRecommendEffect.RenderGuessTitle(null))
                }
            }

            override fun onError(t: Throwable) = Unit
            override fun onComplete() = Unit
        }
        addDisposable(subscriber)
        queryGuess.subscribe(subscriber)
    }

    /**
     * Builds the SlotGameBean for the login call, then routes by game type and play mode. The LG
     * category with game code "lg" never fetches a login URL; it launches the client instead. In
     * both routes, playMode "0" checks the transfer status first. handleClickBanner always passes
     * "0", so calls from this file only take the transfer-first paths.
     */
    private fun gameLogin(
        model: GameCommonListModel,
        playMode: String,
    ) {
        val gameCategory = model.gameCategory
        val transferCode = model.transferCode
        val isBrowser = model.isBrowserOpen
        val bean = SlotGameBean().apply {
            id = model.id
            gameId = model.gameId
            gameCode = model.gameCode
            this.playMode = playMode
            trdFlag = model.trdFlag
            this.gameCategory = gameCategory
            gameLanguage = model.language
        }
        // Example: category "XY" gives "common/game/gameXYLogin".
        val gameUrl = String.format("common/game/game%1\$sLogin", gameCategory)
        GLogger.logDebugTag("MomentRecommendViewModel.gameCategory", gameCategory)
        if (TextUtils.equals("LG", gameCategory) &&
            TextUtils.equals("lg", model.gameCode)
        ) {
            if (!TextUtils.equals("0", playMode)) {
                openLGClient()
                return
            } else {
                transferThenOpenLGClient(transferCode)
                return
            }
        }
        if (!TextUtils.equals("0", playMode)) {
            fetchGameLoginUrl(bean, gameUrl, transferCode, gameCategory, isBrowser)
        } else {
            transferThenFetchGameUrl(bean, gameUrl, transferCode, gameCategory, isBrowser, model)
        }
    }

    /**
     * Reads the transfer status first. Status "1" with a non-empty transfer code recalls the
     * transfer and fetches the login URL only when the recall completes, so a recall error stops
     * the launch. Any other status, or "1" without a code, fetches the URL right away. If the
     * status stream errors, nothing is fetched.
     */
    private fun transferThenFetchGameUrl(
        data: SlotGameBean,
        key: String,
        transferCode: String?,
        gameCategory: String?,
        isBrowser: Boolean,
        model: GameCommonListModel,
    ) {
        val transferReceiver =
            transferRepository.fetchGamePlatTransferStatus().compose(SchedulersTransformer())
        val subscriber = object : DisposableSubscriber<String>() {
            // Set on the first status, so that onComplete fetches the URL only when the stream
            // ended without any status. Without this flag, a status followed by completion would
            // fetch twice.
            private var statusReceived = false

            override fun onNext(status: String) {
                statusReceived = true
                // Status "1" with a transfer code: recall the transfer before fetching the login URL
                if (TextUtils.equals("1", status)) {
                    if (!transferCode.isNullOrEmpty()) {
                        val recall = transferRepository.recallGamePlatTransfer(transferCode!!)
                            .compose(SchedulersTransformer())
                        val recallSubscriber = object : DisposableSubscriber<NullData>() {
                            override fun onNext(t: NullData) = Unit
                            override fun onError(t: Throwable) = Unit
                            // The fetch is triggered from onComplete rather than onNext, so the
                            // login URL is fetched even when the recall emits no item.
                            override fun onComplete() =
                                fetchGameLoginUrl(data, key, transferCode, gameCategory, isBrowser)
                        }
                        addDisposable(recallSubscriber)
                        recall.subscribe(recallSubscriber)
                    } else fetchGameLoginUrl(data, key, transferCode, gameCategory, isBrowser)
                } else fetchGameLoginUrl(data, key, transferCode, gameCategory, isBrowser)
            }

            override fun onComplete() {
                if (!statusReceived) fetchGameLoginUrl(
                    data,
                    key,
                    transferCode,
                    gameCategory,
                    isBrowser,
                )
            }

            override fun onError(t: Throwable) = Unit
        }
        addDisposable(subscriber)
        transferReceiver.subscribe(subscriber)
    }

    /**
     * Mirrors transferThenFetchGameUrl step for step, but every branch that would fetch a login
     * URL emits LaunchLGClient instead.
     */
    private fun transferThenOpenLGClient(transferCode: String?) {
        val transferReceiver =
            transferRepository.fetchGamePlatTransferStatus().compose(SchedulersTransformer())
        val subscriber = object : DisposableSubscriber<String>() {
            private var statusReceived = false

            override fun onNext(status: String) {
                statusReceived = true
                // Status "1" with a transfer code: recall the transfer before launching the client
                if (TextUtils.equals("1", status)) {
                    if (!transferCode.isNullOrEmpty()) {
                        val recall = transferRepository.recallGamePlatTransfer(transferCode!!)
                            .compose(SchedulersTransformer())
                        val recallSubscriber = object : DisposableSubscriber<NullData>() {
                            override fun onNext(t: NullData) = Unit
                            override fun onError(t: Throwable) = Unit
                            override fun onComplete() = openLGClient()

                        }
                        addDisposable(recallSubscriber)
                        recall.subscribe(recallSubscriber)
                    } else openLGClient()
                } else openLGClient()
            }

            override fun onComplete() {
                // The flag set in onNext makes this launch happen only when the status stream
                // ended with no status, so the client is not launched twice.
                if (!statusReceived) openLGClient()
            }

            override fun onError(t: Throwable) = Unit
        }
        addDisposable(subscriber)
        transferReceiver.subscribe(subscriber)
    }

    private fun fetchGameLoginUrl(
        bean: SlotGameBean,
        key: String,
        transferCode: String?,
        gameCategory: String?,
        isBrowserLauncher: Boolean,
    ) {
        // Each URL the login call emits becomes an OpenGameUrl effect that carries the model's
        // browser flag and category. A failed login emits nothing.
        val loginSub = gameHallRepository.loginSlotGame(bean, false).compose(SchedulersTransformer())
        val subscriber = object : DisposableSubscriber<String>() {
            override fun onNext(loginUrl: String) {
                emitEffect(
                    MomentRecommendEffect.OpenGameUrl(
                        isBrowser = isBrowserLauncher,
                        url = loginUrl,
                        gameCategory = gameCategory,
                    ),
                )
            }

            override fun onError(t: Throwable) = Unit
            override fun onComplete() = Unit
        }
        addDisposable(subscriber)
        loginSub.subscribe(subscriber)
    }

    private fun openLGClient() {
        emitEffect(MomentRecommendEffect.LaunchLGClient)
    }

    /**
     * Launches one coroutine per effect, so subscriber callbacks can emit without suspending. An
     * effect still waiting when viewModelScope is cancelled is never sent.
     */
    private fun emitEffect(effect: MomentRecommendEffect) {
        viewModelScope.launch { _effects.send(effect) }
    }
}
