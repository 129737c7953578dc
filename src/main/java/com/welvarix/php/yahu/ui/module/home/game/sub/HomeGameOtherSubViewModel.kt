/*
 * Loads the platform list for one game-hall tab, picking among three repository calls by game
 * type, and keeps the shown list so balance results can later be written back into the same row
 * objects. Results reach the screen as one-shot effects through a channel. Login and logout events
 * and shared home-game events arrive through collectors started in init, and each becomes an
 * effect, a single-balance request or a chart-url request. Every Rx subscriber is registered with
 * addDisposable before it subscribes. Entering a game first asks for the transfer status, may
 * start a background recall of funds, and then requests the login url.
 */
package com.welvarix.php.yahu.ui.module.home.game.sub

import android.text.TextUtils
import androidx.lifecycle.viewModelScope
import com.welvarix.php.yahu.data.source.auth.AuthSharedEvents
import com.welvarix.php.yahu.data.source.entity.common.CommonUrlV2Response
import com.welvarix.php.yahu.data.source.entity.gameslobby.ChessPlatBean
import com.welvarix.php.yahu.data.source.entity.gameslobby.OtherPlatBean
import com.welvarix.php.yahu.data.source.entity.gameslobby.OtherPlatLoginResponse
import com.welvarix.php.yahu.data.source.entity.transfer.GamePlatLimitResponse
import com.welvarix.php.yahu.data.source.interfaces.GamePlatBalanceDataSource
import com.welvarix.php.yahu.data.source.interfaces.GamePlatTransferDataSource
import com.welvarix.php.yahu.data.source.remote.entity.NullData
import com.welvarix.php.yahu.data.source.repository.game.GameHallDataSource
import com.welvarix.php.yahu.data.source.utils.transformer.SchedulersTransformer
import com.welvarix.php.yahu.ui.module.home.game.HomeGameSharedEvents
import com.welvarix.php.yahu.ui.mvvm.AppViewModel
import dagger.hilt.android.lifecycle.HiltViewModel
import io.reactivex.subscribers.DisposableSubscriber
import javax.inject.Inject
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.flow.receiveAsFlow
import kotlinx.coroutines.launch

/**
 * 游戏大厅子页面的 VM，处理数据请求 + 事件派发
 */
@HiltViewModel
class HomeGameOtherSubViewModel @Inject constructor(
    private val gamePlatTransferRepository: GamePlatTransferDataSource,
    private val gamePlatBalanceRepository: GamePlatBalanceDataSource,
    private val gameHallRepository: GameHallDataSource,
    private val authSharedEvents: AuthSharedEvents,
    private val homeGameSharedEvents: HomeGameSharedEvents,
) : AppViewModel() {

    /**
     * The buffered channel keeps effects sent while no collector is active, and receiveAsFlow
     * hands each effect to exactly one collector, so an effect is neither replayed nor duplicated.
     */
    private val effectsChannel =
        Channel<HomeGameOtherSubEffect>(Channel.BUFFERED)
    val effects = effectsChannel.receiveAsFlow()

    // 下拉刷新完成通知
    private val _refreshFinished = kotlinx.coroutines.flow.MutableSharedFlow<Unit>(extraBufferCapacity = 1)
    /**
     * A shared flow without replay keeps nothing for later subscribers, so a refresh signal
     * emitted while the screen is not collecting is lost.
     */
    val refreshFinished = _refreshFinished.asSharedFlow()

    // 下拉刷新是否进行中
    private var pullRefreshInProgress = false

    // 当前页面是否可见，用于决定是否触发网络请求
    private var isPageVisible: Boolean = false
    // 保存当前展示的列表数据，用于回写余额
    private var otherGameModels: MutableList<OtherPlatBean>? = null
    // 路子图平台单独保存一份 bean，打开路子图时使用
    private var liveLZTPlat: OtherPlatBean? = null

    /**
     * Both collectors run for the whole life of viewModelScope; any other auth event is ignored.
     */
    init {
        // 登录/登出事件 → 转成页面效果
        viewModelScope.launch {
            authSharedEvents.events.collect { event ->
                when (event) {
                    is AuthSharedEvents.Event.LoginSuccess -> emitEffect(
                        HomeGameOtherSubEffect.LoginToRefreshBalance
                    )
                    AuthSharedEvents.Event.LoginExpired, is AuthSharedEvents.Event.Logout -> emitEffect(
                        HomeGameOtherSubEffect.RevertToNotLogin
                    )
                    else -> {}
                }
            }
        }
        // 首页游戏共享事件
        viewModelScope.launch {
            homeGameSharedEvents.events.collect { event ->
                when (event) {
                    is HomeGameSharedEvents.Event.PlatformBalanceRefresh ->
                        refreshSinglePlatBalance(event.platCode, isPageVisible)
                    HomeGameSharedEvents.Event.LiveLZTEnter -> handleLiveLZT()
                }
            }
        }
    }

    private fun emitEffect(effect: HomeGameOtherSubEffect) {
        viewModelScope.launch { effectsChannel.send(effect) }
    }

    // ---- 用户可见动作 ----

    fun loadGameList(gameType: String) {
        // The "QP" branch converts chess entries into OtherPlatBean rows, and transfer2ChessModel
        // also replaces otherGameModels as a side effect.
        if (gameType == "QP") {
            val singleSubscriber = object : DisposableSubscriber<List<ChessPlatBean>>() {
                override fun onNext(list: List<ChessPlatBean>) {
                    emitEffect(HomeGameOtherSubEffect.RenderGameList(transfer2ChessModel(list)))
                }
                // Only the terminal callbacks end a pull refresh, so the signal comes after the
                // list has been rendered or the load has failed.
                override fun onError(t: Throwable) { finishPullRefreshIfNeeded() }
                override fun onComplete() { finishPullRefreshIfNeeded() }
            }
            addDisposable(singleSubscriber)
            gameHallRepository.getChessPlats().compose(SchedulersTransformer()).subscribe(singleSubscriber)
        } else if (gameType == "REAL") {
            val liveSubscriber = object : DisposableSubscriber<List<OtherPlatBean>>() {
                override fun onNext(list: List<OtherPlatBean>) {
                    val models = list.toMutableList()
                    var top: OtherPlatBean? = null
                    var position = 0
                    // The loop does not stop at a match, so the last matching entry wins. For
                    // example, [A, 路子图, B] gives position 1, inserting at 0 gives [路子图, A, 路子图,
                    // B], and removeAt(2) leaves [路子图, A, B].
                    for ((index, model) in models.withIndex()) {
                        if (model.gameName == "路子图") {
                            position = index
                            top = model
                        }
                    }
                    // 路子图置顶，并移除其原位置
                    if (top != null) {
                        models.add(0, top)
                        liveLZTPlat = top
                        models.removeAt(position + 1)
                    }
                    val newModels = mutableListOf<OtherPlatBean>().apply { addAll(models) }
                    otherGameModels = newModels
                    emitEffect(HomeGameOtherSubEffect.RenderGameList(newModels))
                }
                override fun onError(t: Throwable) { finishPullRefreshIfNeeded() }
                override fun onComplete() { finishPullRefreshIfNeeded() }
            }
            addDisposable(liveSubscriber)
            // The "REAL" type uses getPlatList, while every other type except "QP" goes through
            // fetchPlatSelections.
            gameHallRepository.getPlatList(gameType).compose(SchedulersTransformer()).subscribe(liveSubscriber)
        } else {
            val subscriber = object : DisposableSubscriber<List<OtherPlatBean>>() {
                override fun onNext(list: List<OtherPlatBean>) {
                    val newModels = list.toMutableList()
                    otherGameModels = newModels
                    emitEffect(HomeGameOtherSubEffect.RenderGameList(newModels))
                }
                override fun onError(t: Throwable) { finishPullRefreshIfNeeded() }
                override fun onComplete() { finishPullRefreshIfNeeded() }
            }
            addDisposable(subscriber)
            gameHallRepository.fetchPlatSelections(gameType).compose(SchedulersTransformer()).subscribe(subscriber)
        }
    }

    /** 下拉刷新：标记进行中后委托给 loadGameList 走完整流程 */
    fun refreshFromPull(gameType: String) {
        // The flag must be set before loading so that the load's onError or onComplete sees it and
        // emits refreshFinished.
        pullRefreshInProgress = true
        loadGameList(gameType)
    }

    /** 记录页面可见性（用于事件推送时跳过不可见页面的请求） */
    fun setPageVisible(visible: Boolean) {
        isPageVisible = visible
    }

    /** 发出路子图进入事件 */
    fun notifyLiveLZTEnter() {
        homeGameSharedEvents.sendLiveLZTEnter()
    }

    /** 查询列表中所有平台的余额 */
    fun queryAllPlatBalance(pageVisible: Boolean) {
        // This method checks the pageVisible argument, not the stored isPageVisible field.
        if (!pageVisible) return
        val models = otherGameModels ?: return
        if (models.isEmpty()) return
        // Each row with a transferCode gets its own request, and rows without one are skipped. The
        // row object is changed in place, and the captured index tells the screen which row to
        // redraw. The list sent in RenderGameList is the same instance as otherGameModels, so the
        // screen reads the updated values.
        for (index in 0 until models.count()) {
            val model = models[index]
            val transferCode = model.transferCode
            if (TextUtils.isEmpty(transferCode)) continue
            val subscriber = object : DisposableSubscriber<GamePlatLimitResponse>() {
                override fun onNext(viewData: GamePlatLimitResponse) {
                    model.status = viewData.status
                    model.balance = viewData.balance
                    model.errorMsg = transferMessage(viewData.msg)
                    emitEffect(HomeGameOtherSubEffect.RefreshPlatBalance(index))
                }
                // A failed balance query leaves the row unchanged and shows nothing.
                override fun onError(t: Throwable) {}
                override fun onComplete() {}
            }
            addDisposable(subscriber)
            gamePlatBalanceRepository.fetchGamePlatLimit(transferCode!!).compose(SchedulersTransformer()).subscribe(subscriber)
        }
    }

    /** 只刷新指定平台的余额 */
    private fun refreshSinglePlatBalance(platCode: String?, pageVisible: Boolean) {
        if (!pageVisible) return
        val models = otherGameModels ?: return
        // Rows are matched on transferCode, so the push has to carry the transfer code rather than
        // the platCode field. A null platCode would match a row whose transferCode is null.
        val changedIndex = models.indexOfFirst { it.transferCode == platCode }
        if (changedIndex < 0) return
        val model = models[changedIndex]
        val subscriber = object : DisposableSubscriber<GamePlatLimitResponse>() {
            override fun onNext(viewData: GamePlatLimitResponse) {
                model.status = viewData.status
                model.balance = viewData.balance
                model.errorMsg = transferMessage(viewData.msg)
                emitEffect(HomeGameOtherSubEffect.RefreshPlatBalance(changedIndex))
            }
            override fun onError(t: Throwable) {}
            override fun onComplete() {}
        }
        addDisposable(subscriber)
        gamePlatBalanceRepository.fetchGamePlatLimit(platCode).compose(SchedulersTransformer()).subscribe(subscriber)
    }

    // ---- 进入游戏 ----

    fun click2EnterGame(model: OtherPlatBean) {
        val subscriber = object : DisposableSubscriber<String>() {
            private var nonTransfer = false
            // A native sport entry needs nativeId "1" and a platCode of "OB" or "FB". For such
            // entries fetchGameLoginUrl returns early, so no login url is requested here.
            private val isNativeSport = model.nativeId == "1" && ("OB" == model.platCode || "FB" == model.platCode)
            private val transferCode = model.transferCode

            // nonTransfer records that a value arrived, so onComplete does not request the login
            // url a second time. A status of "1" starts a recall of this platform's funds, but the
            // login request runs at once without waiting for the recall.
            override fun onNext(s: String) {
                nonTransfer = true
                if (TextUtils.equals("1", s)) {
                    if (!transferCode.isNullOrEmpty()) {
                        transferInBackground(transferCode)
                    }
                }
                fetchGameLoginUrl(isNativeSport, model)
            }
            // A failed status check still proceeds to login.
            override fun onError(t: Throwable) { fetchGameLoginUrl(isNativeSport, model) }
            // A stream that completes without any value still leads to the login request.
            override fun onComplete() { if (!nonTransfer) fetchGameLoginUrl(isNativeSport, model) }
        }
        addDisposable(subscriber)
        gamePlatTransferRepository.fetchGamePlatTransferStatus().compose(SchedulersTransformer()).subscribe(subscriber)
    }

    private fun fetchGameLoginUrl(isSportNative: Boolean, bean: OtherPlatBean) {
        if (isSportNative) {
            // 原生体育不请求登录地址
            return
        }
        val platCode = bean.platCode ?: return
        val subscriber = object : DisposableSubscriber<OtherPlatLoginResponse>() {
            override fun onNext(response: OtherPlatLoginResponse) {
                // The transfer code is passed only when openType is "webview"; for any other open
                // type it is null.
                emitEffect(
                    HomeGameOtherSubEffect.OpenGameUrl(
                        openType = response.openType,
                        url = response.gameLoginUrl,
                        gameName = bean.gameName,
                        transferCode = if (response.openType == "webview") bean.transferCode else null
                    )
                )
            }
            override fun onError(t: Throwable) {
                // An error with a null or empty message falls back to a generic failure text.
                sendToast(t.message.orEmpty().ifEmpty { "进入游戏失败，请重试" })
            }
            override fun onComplete() {}
        }
        addDisposable(subscriber)
        gameHallRepository.loginOtherPlat(platCode, bean.gameCode).compose(SchedulersTransformer()).subscribe(subscriber)
    }

    /**
     * The recall runs in the background, and its result and any error are ignored.
     */
    private fun transferInBackground(transferCode: String) {
        val subscriber = object : DisposableSubscriber<NullData>() {
            override fun onNext(t: NullData) {}
            override fun onError(t: Throwable) {}
            override fun onComplete() {}
        }
        addDisposable(subscriber)
        gamePlatTransferRepository.recallGamePlatTransfer(transferCode).compose(SchedulersTransformer()).subscribe(subscriber)
    }

    // ---- 路子图 ----

    fun handleLiveLZT() {
        val subscriber = object : DisposableSubscriber<CommonUrlV2Response>() {
            override fun onNext(response: CommonUrlV2Response) {
                // Only the first url in gameUrlListV2 is used. If the list is null or empty, no
                // effect is emitted.
                val url = response.gameUrlListV2?.firstOrNull()?.openUrl ?: return
                emitEffect(
                    HomeGameOtherSubEffect.OpenLiveLZT(
                        openType = response.openType,
                        url = url,
                        gameName = liveLZTPlat?.gameNameOne,
                        transferCode = liveLZTPlat?.transferCode
                    )
                )
            }
            override fun onError(t: Throwable) {}
            override fun onComplete() {}
        }
        addDisposable(subscriber)
        gameHallRepository.getCommonUrl().compose(SchedulersTransformer()).subscribe(subscriber)
    }

    // ---- 内联工具 ----

    /** 下拉刷新进行中时发出刷新完成信号 */
    private fun finishPullRefreshIfNeeded() {
        // After the flag is cleared, only the first terminal callback following a pull emits the
        // signal. Ordinary loads never emit it.
        if (!pullRefreshInProgress) return
        pullRefreshInProgress = false
        viewModelScope.launch { _refreshFinished.emit(Unit) }
    }

    private fun transferMessage(msg: String?): String? =
        when {
            // A null message stays null, any message containing 维护 becomes the fixed maintenance
            // text, and all others pass through unchanged.
            msg == null -> msg
            msg.contains("维护") -> "维护中！"
            else -> msg
        }

    private fun transfer2ChessModel(list: List<ChessPlatBean>): List<OtherPlatBean> {
        val chessModels = mutableListOf<OtherPlatBean>()
        for (entity in list) {
            // Only the first element of data is used, and it is cast to OtherPlatBean. Empty data
            // throws IndexOutOfBoundsException, and any other element type throws
            // ClassCastException, which reaches the subscriber's onNext.
            val plat = entity.data[0] as OtherPlatBean
            chessModels.add(
                OtherPlatBean().apply {
                    icon = entity.icon
                    gameName = entity.name
                    platCode = plat.platCode
                    transferCode = plat.transferCode
                }
            )
        }
        // Storing the converted list lets the balance queries and single-platform refreshes work
        // on chess rows as well.
        otherGameModels = chessModels
        return chessModels
    }
}
