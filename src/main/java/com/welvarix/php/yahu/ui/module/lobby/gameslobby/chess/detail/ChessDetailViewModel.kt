/*
 * Drives the chess game detail screen by running RxJava requests against the balance, transfer and
 * game hall repositories and turning their results into ChessDetailEffect values. Every
 * subscription goes through SchedulersTransformer and is registered with addDisposable, and every
 * effect passes through one buffered channel that the UI collects as effects. bindMeta should run
 * before the login flow, because getGameLoginUrl caches the bound platName and transferCode for
 * webview games and click2GetLoginUrl recalls the bound transferCode. Login runs as a chain
 * (transfer status, optional recall, login URL). The balance, switch status, direct URL and game
 * list requests each stand alone.
 */
package com.welvarix.php.yahu.ui.module.lobby.gameslobby.chess.detail

import android.text.TextUtils
import androidx.lifecycle.viewModelScope
import com.welvarix.php.yahu.data.source.entity.gameslobby.OtherPlatBean
import com.welvarix.php.yahu.data.source.entity.gameslobby.GamesResponse
import com.welvarix.php.yahu.data.source.entity.gameslobby.OtherPlatLoginResponse
import com.welvarix.php.yahu.data.source.entity.usercenter.UniversalPlatform
import com.welvarix.php.yahu.data.source.interfaces.GamePlatBalanceDataSource
import com.welvarix.php.yahu.data.source.interfaces.GamePlatTransferDataSource
import com.welvarix.php.yahu.data.source.remote.entity.NullData
import com.welvarix.php.yahu.data.source.repository.game.GameHallDataSource
import com.welvarix.php.yahu.data.source.repository.user.AccountRepository
import com.welvarix.php.yahu.data.source.utils.net.GlobalCache
import com.welvarix.php.yahu.data.source.utils.net.error.ResponseThrowable
import com.welvarix.php.yahu.data.source.utils.transformer.SchedulersTransformer
import com.welvarix.php.yahu.ui.module.lobby.gameslobby.chess.mapper.ChessGameMapper
import com.welvarix.php.yahu.ui.mvvm.AppViewModel
import dagger.hilt.android.lifecycle.HiltViewModel
import io.reactivex.subscribers.DisposableSubscriber
import javax.inject.Inject
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.receiveAsFlow
import kotlinx.coroutines.launch

/**
 * 棋牌游戏详情 ViewModel。
 *
 * 负责：
 *  - 自动额度转换状态查询 / 转账
 *  - 获取第三方登录 url
 *  - 各平台余额查询
 *  - 游戏列表加载
 */
@HiltViewModel
class ChessDetailViewModel @Inject constructor(
    private val balanceRepository: GamePlatBalanceDataSource,
    private val transferRepository: GamePlatTransferDataSource,
    private val gameHallRepository: GameHallDataSource
) : AppViewModel() {

    /**
     * The buffer holds effects sent before the UI starts collecting. With receiveAsFlow, each
     * effect goes to only one collector and is consumed once.
     */
    private val effectsChannel = Channel<ChessDetailEffect>(Channel.BUFFERED)
    val effects = effectsChannel.receiveAsFlow()

    /**
     * Both fields stay null until bindMeta is called; nothing else in this class assigns them.
     */
    private var platName: String? = null
    private var transferCode: String? = null

    /**
     * Each effect is sent from its own coroutine in viewModelScope, so Rx callbacks never suspend
     * on a full buffer, and sends still pending stop when the scope is cleared.
     */
    private fun emitEffect(effect: ChessDetailEffect) {
        viewModelScope.launch { effectsChannel.send(effect) }
    }

    // region 元信息
    /** 绑定平台名与转账代码（openType 为 webview 时写入 GlobalCache）。 */
    fun bindMeta(platName: String?, transferCode: String?) {
        // transferCode set here is what click2GetLoginUrl passes to the recall request; both
        // values are copied into GlobalCache by getGameLoginUrl for webview games.
        this.platName = platName
        this.transferCode = transferCode
    }
    // endregion

    // region 登录流程

    /**
     * 先查询自动额度转换状态；开启时先转账再获取登录地址。
     * 接口异常时不阻塞玩家，照样继续登录。
     */
    fun click2GetLoginUrl(platCode: String?, gameCode: String?, gameName: String?) {
        // If status is "1", the recall request runs first and login follows when it ends. Any
        // other status, or a failed status request, goes straight to getGameLoginUrl. Login is
        // only triggered from onNext or onError, so a status stream that completes without
        // emitting starts no login.
        addDisposable(
            transferRepository.fetchGamePlatTransferStatus()
                .compose(SchedulersTransformer())
                .subscribeWith(object : DisposableSubscriber<String>() {
                    override fun onNext(status: String) {
                        if (TextUtils.equals("1", status)) {
                            addDisposable(
                                transferRepository.recallGamePlatTransfer(transferCode)
                                    .compose(SchedulersTransformer())
                                    .subscribeWith(object : DisposableSubscriber<NullData>() {
                                        // The recall result is ignored; only the end of the recall
                                        // matters, and both success and failure go on to the login
                                        // request.
                                        override fun onNext(t: NullData) = Unit
                                        override fun onError(t: Throwable) = getGameLoginUrl(platCode, gameCode, gameName)
                                        override fun onComplete() = getGameLoginUrl(platCode, gameCode, gameName)
                                    })
                            )
                        } else {
                            getGameLoginUrl(platCode, gameCode, gameName)
                        }
                    }

                    override fun onError(t: Throwable) = getGameLoginUrl(platCode, gameCode, gameName)
                    override fun onComplete() = Unit
                })
        )
    }

    /**
     * A null or empty platCode returns at once, with no request, toast or effect.
     */
    fun getGameLoginUrl(platCode: String?, gameCode: String?, gameName: String?) {
        if (platCode.isNullOrEmpty()) return
        addDisposable(
            gameHallRepository.loginOtherPlat(platCode, gameCode)
                .compose(SchedulersTransformer())
                .subscribeWith(object : DisposableSubscriber<OtherPlatLoginResponse>() {
                    override fun onNext(response: OtherPlatLoginResponse) {
                        // Only for openType "webview" is a UniversalPlatform built from the bound
                        // meta and stored globally. If bindMeta was never called, its value and
                        // code are null.
                        if (TextUtils.equals(response.openType, "webview")) {
                            val platform = UniversalPlatform()
                            platform.value = platName
                            platform.code = transferCode
                            GlobalCache.getInstance().universalPlatform = platform
                        }
                        // This effect is emitted for every openType, including null, and carries
                        // the gameName passed to this method.
                        emitEffect(
                            ChessDetailEffect.OpenLoginUrl(
                                openType = response.openType,
                                url = response.gameLoginUrl,
                                gameName = gameName
                            )
                        )
                    }

                    override fun onError(t: Throwable) {
                        // The server's error text is shown when present; a null or empty message
                        // falls back to the fixed retry text.
                        val msg = t.message.orEmpty()
                        sendToast(msg.ifEmpty { "进入游戏失败，请重试" })
                    }

                    override fun onComplete() = Unit
                })
        )
    }

    /** 自动额度转换开启时，将额度转入游戏平台。 */
    fun getAutoTransferStatus(transferCode: String?) {
        // Fire-and-forget: when status is "1" a transfer is started, status errors are swallowed,
        // and no login or effect follows.
        addDisposable(
            transferRepository.fetchGamePlatTransferStatus()
                .compose(SchedulersTransformer())
                .subscribeWith(object : DisposableSubscriber<String>() {
                    override fun onNext(status: String) {
                        if (TextUtils.equals(status, "1")) {
                            autoTransferMoneyToGamePlatform(transferCode)
                        }
                    }

                    override fun onError(t: Throwable) = Unit
                    override fun onComplete() = Unit
                })
        )
    }

    /** 直接请求转账到游戏平台，结果不做处理。 */
    fun autoTransferMoneyToGamePlatform(transferCode: String?) {
        addDisposable(
            transferRepository.recallGamePlatTransfer(transferCode)
                .compose(SchedulersTransformer())
                .subscribeWith(object : DisposableSubscriber<NullData>() {
                    // All outcomes are ignored, so the UI gets no signal that the transfer
                    // succeeded or failed.
                    override fun onNext(t: NullData) = Unit
                    override fun onError(t: Throwable) = Unit
                    override fun onComplete() = Unit
                })
        )
    }
    // endregion

    // region 直接取游戏链接（与登录链路分离）

    fun getGameOpenUrl(bean: OtherPlatBean, playMode: String?) {
        // If the game code, play mode or plat code is null, the method returns silently with no
        // request.
        val gameCode = bean.gameCode ?: return
        val mode = playMode ?: return
        val platCode = bean.platCode ?: return
        addDisposable(
            gameHallRepository.getChessGameUrl(gameCode, mode, platCode)
                .compose(SchedulersTransformer())
                .subscribeWith(object : DisposableSubscriber<String>() {
                    override fun onNext(gameOpenUrl: String) {
                        // This path always opens the URL with browserLoad false and needTransfer
                        // true.
                        emitEffect(ChessDetailEffect.OpenWebUrl(false, gameOpenUrl, true))
                    }

                    override fun onError(t: Throwable) {
                        val msg = t.message.orEmpty()
                        sendToast(msg.ifEmpty { "进入游戏失败，请重试" })
                    }
                    override fun onComplete() = Unit
                })
        )
    }
    // endregion

    // region 余额

    fun queryChessPlatBal(platCode: String?) {
        addDisposable(
            balanceRepository.fetchGamePlatBalanceAmount(platCode)
                .compose(SchedulersTransformer())
                .subscribeWith(object : DisposableSubscriber<String>() {
                    override fun onNext(balance: String) {
                        emitEffect(ChessDetailEffect.PlatBalance(balance = balance, isErrorMsg = false))
                    }

                    override fun onError(t: Throwable) {
                        // Only a ResponseThrowable with a non-empty message produces an effect,
                        // with isErrorMsg true; any other error emits nothing.
                        val errorMsg = (t as? ResponseThrowable)?.message
                        if (!TextUtils.isEmpty(errorMsg)) {
                            emitEffect(ChessDetailEffect.PlatBalance(balance = errorMsg!!, isErrorMsg = true))
                        }
                    }

                    override fun onComplete() = Unit
                })
        )
    }

    fun loadTransferSwitchStatus() {
        // A logged-out user gets the balance area shown without any request.
        if (!AccountRepository.obtain().hasToken()) {
            emitEffect(ChessDetailEffect.ShowBalanceArea(true))
            return
        }
        addDisposable(
            transferRepository.fetchGamePlatTransferStatus()
                .compose(SchedulersTransformer())
                .subscribeWith(object : DisposableSubscriber<String>() {
                    override fun onNext(status: String) {
                        // The area is shown only when the switch is off. Example: status "0" gives
                        // ShowBalanceArea(true); "1" or any other value gives false.
                        emitEffect(ChessDetailEffect.ShowBalanceArea(TextUtils.equals("0", status)))
                    }

                    override fun onError(t: Throwable) {
                        // A failed status request falls back to showing the area, the same as the
                        // logged-out case.
                        emitEffect(ChessDetailEffect.ShowBalanceArea(true))
                    }

                    override fun onComplete() = Unit
                })
        )
    }
    // endregion

    // region 游戏列表

    /** 按游戏分类拉取游戏列表。 */
    fun loadChessGames(gameCategory: String?) {
        // A null or empty category returns with no request.
        if (gameCategory.isNullOrEmpty()) return
        addDisposable(
            gameHallRepository.getGames(gameCategory)
                .compose(SchedulersTransformer())
                .subscribeWith(object : DisposableSubscriber<GamesResponse>() {
                    override fun onNext(response: GamesResponse) {
                        // A null dataList emits no Games effect. The mapper result is asserted
                        // non-null, so a null result would throw inside onNext.
                        val dataList = response.dataList ?: return
                        val games = ChessGameMapper.convertToOtherPlatBeans(dataList)!!
                        emitEffect(ChessDetailEffect.Games(games))
                    }

                    // List load errors are swallowed, and the UI receives no Games effect.
                    override fun onError(t: Throwable) = Unit
                    override fun onComplete() = Unit
                })
        )
    }
    // endregion
}
