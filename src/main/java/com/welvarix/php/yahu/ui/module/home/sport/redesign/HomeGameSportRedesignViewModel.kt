/*
 * Backs a sport home screen by loading a list of sport platforms and turning user taps into a game
 * login URL. Results reach the UI as one-shot effects: emitEffect pushes each one into a buffered
 * channel, and the screen reads them from the effects flow. The list is shown from local data
 * first, then from the network, and it is only re-rendered when its JSON form has changed.
 * Entering a game takes two calls in order: first the transfer status is fetched, which may start
 * recallGamePlatTransfer in the background, and then the platform login is requested. The
 * enteringGame flag blocks a second entry until the first one ends.
 */
package com.welvarix.php.yahu.ui.module.home.sport.redesign

import androidx.lifecycle.viewModelScope
import com.norvonor.sport.data.OtherPlatBean
import com.norvonor.sport.ui.pages.matches.mvi.event.SportModuleSharedEvents
import com.blankj.utilcode.util.GsonUtils
import com.welvarix.php.yahu.data.source.entity.app.SportMaintainResponse
import com.welvarix.php.yahu.data.source.entity.gameslobby.OtherPlatLoginResponse
import com.welvarix.php.yahu.data.source.interfaces.GamePlatTransferDataSource
import com.welvarix.php.yahu.data.source.remote.entity.NullData
import com.welvarix.php.yahu.data.source.repository.app.AppRepository
import com.welvarix.php.yahu.data.source.repository.game.GameHallDataSource
import com.welvarix.php.yahu.data.source.utils.transformer.SchedulersTransformer
import com.welvarix.php.yahu.ui.module.app.AppNavigationSharedEvents
import com.welvarix.php.yahu.ui.module.app.main.MainUiSharedEvents
import com.welvarix.php.yahu.ui.mvvm.AppViewModel
import dagger.hilt.android.lifecycle.HiltViewModel
import io.reactivex.subscribers.DisposableSubscriber
import java.util.concurrent.atomic.AtomicBoolean
import javax.inject.Inject
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.receiveAsFlow
import kotlinx.coroutines.launch

@HiltViewModel
class HomeGameSportRedesignViewModel @Inject constructor(
    private val gamePlatTransferRepository: GamePlatTransferDataSource,
    private val appRepository: AppRepository,
    private val gameHallRepository: GameHallDataSource,
    private val appNavigationSharedEvents: AppNavigationSharedEvents,
    private val mainUiSharedEvents: MainUiSharedEvents,
    private val sportModuleSharedEvents: SportModuleSharedEvents
) : AppViewModel() {

    /**
     * The buffer holds effects sent before the screen starts collecting; receiveAsFlow gives each
     * effect to a single collector instead of broadcasting it.
     */
    private val effectsChannel = Channel<HomeGameSportRedesignEffect>(Channel.BUFFERED)
    val effects: Flow<HomeGameSportRedesignEffect> = effectsChannel.receiveAsFlow()
    /**
     * Set by compareAndSet in click2EnterGame; cleared on every end path of fetchGameLoginUrl and
     * in the status error handler, so a new tap is only accepted after the previous attempt
     * finishes.
     */
    internal val enteringGame = AtomicBoolean(false)
    /**
     * JSON of the last list sent as RenderGameList; comparing strings lets an identical network
     * result skip a redundant re-render.
     */
    private var lastRenderedPlatformListJson: String? = null
    /** 当前展示的体育平台列表 */
    private var otherGameModels: MutableList<OtherPlatBean>? = null

    /**
     * Runs for the lifetime of viewModelScope; events whose plat is null are dropped and the
     * others become HandleSkipSportWeb effects.
     */
    init {
        viewModelScope.launch {
            sportModuleSharedEvents.eventsFlow.collect { event ->
                val platform = event.plat ?: return@collect
                emitEffect(HomeGameSportRedesignEffect.HandleSkipSportWeb(platform))
            }
        }
    }

    /**
     * Only reached from getAutoTransferStatus when the status is "1"; each emitted item yields
     * SuccessTransferBalance, and failures produce no effect.
     */
    private fun autoTransferMoneyToGamePlatform(transferCode: String) {
        gamePlatTransferRepository.recallGamePlatTransfer(transferCode)
            .compose(SchedulersTransformer())
            .also {
                val subscriber =
                    object : DisposableSubscriber<NullData?>() {
                        override fun onNext(t: NullData?) {
                            emitEffect(HomeGameSportRedesignEffect.SuccessTransferBalance)
                        }

                        override fun onComplete() {
                        }

                        override fun onError(t: Throwable?) {
                        }
                    }
                // The subscriber is registered with the base class before subscribing, the same
                // pattern every request here follows.
                addDisposable(subscriber)
                it.subscribe(subscriber)
            }
    }

    /**
     * Only the first entry of a non-empty response is emitted; a null or empty list and any error
     * produce nothing.
     */
    fun getSportMaintain(platform: String) {
        appRepository.fetchSportMaintain(platform).compose(SchedulersTransformer()).also {
            val subscriber =
                object : DisposableSubscriber<List<SportMaintainResponse>?>() {
                    override fun onNext(t: List<SportMaintainResponse>?) {
                        if (!t.isNullOrEmpty()) {
                            emitEffect(HomeGameSportRedesignEffect.SportMaintain(t.first()))
                        }
                    }

                    override fun onComplete() {
                    }

                    override fun onError(t: Throwable?) {
                    }
                }
            addDisposable(subscriber)
            it.subscribe(subscriber)
        }
    }

    fun loadGameList() {
        // The local list is passed with finishRefreshWhenSkipped false, so an empty or unchanged
        // cache does not end a refresh that the network call still owns.
        renderGameListIfChanged(gameHallRepository.getLocalSportList(), finishRefreshWhenSkipped = false)

        gameHallRepository.getSportPlatList()
            .compose(SchedulersTransformer())
            .also {
                val subscriber =
                    object : DisposableSubscriber<List<OtherPlatBean>?>() {
                        override fun onNext(t: List<OtherPlatBean>?) {
                            // The network result passes true, so the refresh indicator is finished
                            // even when nothing is re-rendered.
                            renderGameListIfChanged(t, finishRefreshWhenSkipped = true)
                        }

                        override fun onComplete() {
                        }

                        override fun onError(t: Throwable?) {
                            emitEffect(HomeGameSportRedesignEffect.RenderGameListError)
                        }
                    }
                addDisposable(subscriber)
                it.subscribe(subscriber)
            }
    }

        /**
         * Forwards the app bar expansion state to the main UI shared events unchanged.
         */
        fun notifyAppBarState(isFullyExpanded: Boolean, isFullyCollapsed: Boolean) {
        mainUiSharedEvents.emitAppBarState(isFullyExpanded, isFullyCollapsed)
    }

        /**
         * Forwards the title expansion state to the navigation shared events unchanged.
         */
        fun notifyHomeTitleExpand(isExpand: Boolean) {
        appNavigationSharedEvents.emitHomeTitleExpand(isExpand)
    }

    /**
     * Example: the cache gives [A,B], which is rendered and stored as JSON; the network then
     * returns [A,B], the JSON matches, and only FinishGameListRefresh is sent; if it returns
     * [A,B,C], the list is rendered again. A null or empty list leaves the stored JSON and
     * otherGameModels unchanged, so the previous list stays on screen.
     */
    private fun renderGameListIfChanged(
        list: List<OtherPlatBean>?,
        finishRefreshWhenSkipped: Boolean
    ) {
        if (list.isNullOrEmpty()) {
            if (finishRefreshWhenSkipped) {
                emitEffect(HomeGameSportRedesignEffect.FinishGameListRefresh)
            }
            return
        }
        val nextJson = GsonUtils.toJson(list)
        if (lastRenderedPlatformListJson == nextJson) {
            if (finishRefreshWhenSkipped) {
                emitEffect(HomeGameSportRedesignEffect.FinishGameListRefresh)
            }
            return
        }
        lastRenderedPlatformListJson = nextJson
        // The same mutable copy is both stored in otherGameModels and sent in the effect, so both
        // refer to one list instance.
        val mutableList = list.toMutableList()
        otherGameModels = mutableList
        emitEffect(HomeGameSportRedesignEffect.RenderGameList(mutableList))
    }

    /**
     * Each effect is sent from its own coroutine, so a full buffer suspends that coroutine instead
     * of the caller.
     */
    internal fun emitEffect(effect: HomeGameSportRedesignEffect) {
        viewModelScope.launch {
            effectsChannel.send(effect)
        }
    }

    /**
     * Any status other than "1" does nothing, and errors are ignored.
     */
    fun getAutoTransferStatus(transferCode: String) {
        gamePlatTransferRepository.fetchGamePlatTransferStatus()
            .compose(SchedulersTransformer())
            .also {
                val subscriber =
                    object : DisposableSubscriber<String>() {
                        override fun onNext(t: String) {
                            if ("1" == t) {
                                autoTransferMoneyToGamePlatform(transferCode)
                            }
                        }

                        override fun onComplete() {
                        }

                        override fun onError(t: Throwable) {
                        }
                    }
                addDisposable(subscriber)
                it.subscribe(subscriber)
            }
    }

    /**
     * Fire-and-forget: every callback is empty, so unlike autoTransferMoneyToGamePlatform it emits
     * no success effect, and entering the game does not wait for it.
     */
    internal fun transferInBackground(transferCode: String) {
        gamePlatTransferRepository.recallGamePlatTransfer(transferCode)
            .compose(SchedulersTransformer())
            .also { flowable ->
                val subscriber =
                    object : DisposableSubscriber<NullData?>() {
                        override fun onNext(t: NullData?) {}
                        override fun onComplete() {}
                        override fun onError(t: Throwable?) {}
                    }
                addDisposable(subscriber)
                flowable.subscribe(subscriber)
            }
    }

    /**
     * Final step of click2EnterGame. Every exit path clears enteringGame and the loading state. A
     * native sport returns right away without requesting a URL, and a missing platCode shows a
     * toast instead of calling login.
     */
    internal fun fetchGameLoginUrl(isNativeSport: Boolean, model: OtherPlatBean) {
        if (isNativeSport) {
            enteringGame.set(false)
            setLoading(false)
            return
        }
        val platCode = model.platCode
        if (platCode.isNullOrEmpty()) {
            enteringGame.set(false)
            setLoading(false)
            sendToast("平台信息异常，请重试")
            return
        }
        gameHallRepository.loginOtherPlat(platCode, model.gameCode)
            .compose(SchedulersTransformer())
            .also { flowable ->
                val subscriber = object : DisposableSubscriber<OtherPlatLoginResponse>() {
                    override fun onNext(t: OtherPlatLoginResponse?) {
                        enteringGame.set(false)
                        setLoading(false)
                        val openTypeUrl = t?.gameLoginUrl
                        // Both the URL and openType must be non-empty. The transfer code is passed
                        // on only when openType is exactly "webview"; for example, openType
                        // "webview" with transferCode "T1" passes "T1", while any other openType
                        // passes null.
                        if (!openTypeUrl.isNullOrEmpty() && !t?.openType.isNullOrEmpty()) {
                            emitEffect(
                                HomeGameSportRedesignEffect.OpenGameUrl(
                                        t?.openType,
                                    openTypeUrl,
                                    model.gameName,
                                    if ("webview" == t?.openType) model.transferCode else null
                                    )
                                )
                        } else {
                            sendToast("获取游戏地址失败，请重试")
                        }
                    }

                    override fun onError(t: Throwable?) {
                        enteringGame.set(false)
                        setLoading(false)
                        // A null or empty error message falls back to the generic toast text.
                        var msg = t?.message ?: ""
                        if (msg.isEmpty()) msg = "获取游戏地址失败，请重试"
                        sendToast(msg)
                    }

                    override fun onComplete() {}
                }
                addDisposable(subscriber)
                flowable.subscribe(subscriber)
            }
    }

    /**
     * Same login-and-open logic as fetchGameLoginUrl, but it takes the fields directly and never
     * touches enteringGame, because its caller does not set that flag.
     */
    internal fun openSportWebH5(
        platCode: String,
        gameCode: String?,
        gameName: String?,
        transferCode: String?
    ) {
        gameHallRepository.loginOtherPlat(platCode, gameCode)
            .compose(SchedulersTransformer())
            .also { flowable ->
                val subscriber = object : DisposableSubscriber<OtherPlatLoginResponse>() {
                    override fun onNext(t: OtherPlatLoginResponse?) {
                        setLoading(false)
                        val openTypeUrl = t?.gameLoginUrl
                        if (!openTypeUrl.isNullOrEmpty() && !t?.openType.isNullOrEmpty()) {
                    emitEffect(
                        HomeGameSportRedesignEffect.OpenGameUrl(
                                        t?.openType,
                                    openTypeUrl,
                                    gameName,
                                    if ("webview" == t?.openType) transferCode else null
                                )
                            )
                        } else {
                            sendToast("获取游戏地址失败，请重试")
                        }
                    }

                    override fun onError(t: Throwable?) {
                        setLoading(false)
                        var msg = t?.message ?: ""
                        if (msg.isEmpty()) msg = "获取游戏地址失败，请重试"
                        sendToast(msg)
                    }

                    override fun onComplete() {}
                }
                addDisposable(subscriber)
                flowable.subscribe(subscriber)
            }
    }

    fun click2EnterGame(model: OtherPlatBean) {
        // A tap made while an entry is in progress returns here without starting a second request.
        if (!enteringGame.compareAndSet(false, true)) return
        setLoading(true)
        // Example: nativeId "1" with platCode "FB" counts as native; nativeId "1" with any code
        // other than "OB" or "FB", or any other nativeId, does not.
        val isNativeSport =
            model.nativeId == "1" && (model.platCode == "OB" || model.platCode == "FB")
        val transferCode = model.transferCode
        // Tracks whether onNext ran, so that onComplete starts the login only when the stream
        // ended without emitting a status; otherwise the login would run twice.
        var hasReceivedStatus = false
        gamePlatTransferRepository.fetchGamePlatTransferStatus()
            .compose(SchedulersTransformer())
            .also { flowable ->
                val subscriber = object : DisposableSubscriber<String>() {
                    override fun onNext(t: String?) {
                        hasReceivedStatus = true
                        // The background call starts only for status "1" with a non-empty
                        // transferCode; the login below runs in every case without waiting for it.
                        if ("1" == t) {
                            if (!transferCode.isNullOrEmpty()) {
                                transferInBackground(transferCode)
                            }
                        }
                        fetchGameLoginUrl(isNativeSport, model)
                    }

                    // Clears both the flag and the loading state so the user can tap again.
                    override fun onError(t: Throwable?) {
                        enteringGame.set(false)
                        setLoading(false)
                        var msg = t?.message ?: ""
                        if (msg.isEmpty()) msg = "进入游戏失败，请重试"
                        sendToast(msg)
                    }

                    override fun onComplete() {
                        if (!hasReceivedStatus) {
                            fetchGameLoginUrl(isNativeSport, model)
                        }
                    }
                }
                addDisposable(subscriber)
                flowable.subscribe(subscriber)
            }
    }

    fun click2GetPlatUrl(
        platCode: String?,
        gameCode: String?,
        transferCode: String?,
        gameName: String?,
        gotoSportWeb: Boolean
    ) {
        // Returns without showing loading when platCode is missing or gotoSportWeb is false.
        if (platCode.isNullOrEmpty()) return
        if (!gotoSportWeb) return
        setLoading(true)
        // Serves the same purpose as in click2EnterGame: the URL request runs once, either after a
        // status is received or when the stream completes empty.
        var hasReceivedStatus = false
        gamePlatTransferRepository.fetchGamePlatTransferStatus()
            .compose(SchedulersTransformer())
            .also {
                val subscriber =
                    object : DisposableSubscriber<String>() {
                        override fun onNext(t: String?) {
                            hasReceivedStatus = true
                            if ("1" == t) {
                                if (!transferCode.isNullOrEmpty()) {
                                    transferInBackground(transferCode)
                                }
                            }
                            openSportWebH5(platCode, gameCode, gameName, transferCode)
                        }

                // Only the loading state is reset here, since this flow does not use enteringGame.
                override fun onError(t: Throwable?) {
                    setLoading(false)
                            var msg = t?.message ?: ""
                            if (msg.isEmpty()) msg = "进入游戏失败，请重试"
                            sendToast(msg)
                        }

                        override fun onComplete() {
                            if (!hasReceivedStatus) {
                                openSportWebH5(platCode, gameCode, gameName, transferCode)
                            }
                        }
                    }
                addDisposable(subscriber)
                it.subscribe(subscriber)
            }
    }
}
