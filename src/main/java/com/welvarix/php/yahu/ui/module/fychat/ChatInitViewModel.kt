/*
 * Keeps a chat page's user info in step with login state by turning shared app events into two
 * streams that the page collects. A login or register success from auth emits a signal on
 * scheduleRefresh. A chat UnRegister event, a player UserInfoLoaded event or onResume sends the
 * cached user info through userInfo, but only while logged in. getUserInfo starts a repository
 * load and discards its result, so the page sees data only through refreshUserInfo. All three
 * collectors run in viewModelScope.
 */
package com.welvarix.php.yahu.ui.module.fychat

import androidx.lifecycle.viewModelScope
import com.welvarix.php.yahu.data.source.auth.AuthSharedEvents
import com.welvarix.php.yahu.data.source.entity.usercenter.UserInfo
import com.welvarix.php.yahu.data.source.remote.UserInfoRepository
import com.welvarix.php.yahu.data.source.user.PlayerInfoSharedEvents
import com.welvarix.php.yahu.data.source.utils.net.GlobalCache
import com.welvarix.php.yahu.data.source.utils.transformer.SchedulersTransformer
import com.welvarix.php.yahu.ui.mvvm.AppViewModel
import com.welvarix.sport.sdk.core.App
import dagger.hilt.android.lifecycle.HiltViewModel
import io.reactivex.subscribers.DisposableSubscriber
import javax.inject.Inject
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.flow.receiveAsFlow
import kotlinx.coroutines.launch

@HiltViewModel
class ChatInitViewModel @Inject constructor(
    private val fyChatSharedEvents: FyChatSharedEvents,
    private val authSharedEvents: AuthSharedEvents,
    private val playerInfoSharedEvents: PlayerInfoSharedEvents
) : AppViewModel() {

    /**
     * The buffer holds values sent before the page starts collecting; once it is full, trySend
     * fails and that value is lost.
     */
    private val _userInfo = Channel<UserInfo?>(Channel.BUFFERED)
    /**
     * The channel is read as a fan-out, so with two collectors each value reaches only one of
     * them.
     */
    val userInfo: Flow<UserInfo?> = _userInfo.receiveAsFlow()

    /**
     * There is no replay, so a signal emitted while nobody collects is dropped; the one extra slot
     * lets tryEmit succeed without suspending.
     */
    private val _scheduleRefresh = MutableSharedFlow<Unit>(
        extraBufferCapacity = 1
    )
    val scheduleRefresh: SharedFlow<Unit> = _scheduleRefresh.asSharedFlow()

    fun refreshUserInfo() {
        // Reads the cached value, which may be null, and does not go to the network.
        _userInfo.trySend(GlobalCache.getInstance().userInfo)
    }

    init {
        viewModelScope.launch {
            fyChatSharedEvents.events.collect { event ->
                if (event is FyChatSharedEvents.Event.UnRegister &&
                    App.get().isLoggedIn()) {
                    refreshUserInfo()
                }
            }
        }
        viewModelScope.launch {
            authSharedEvents.events.collect { event ->
                when (event) {
                    is AuthSharedEvents.Event.LoginSuccess,
                    is AuthSharedEvents.Event.RegisterSuccess -> {
                        // tryEmit keeps this collector from suspending on a slow page.
                        _scheduleRefresh.tryEmit(Unit)
                    }

                    else -> Unit
                }
            }
        }
        viewModelScope.launch {
            playerInfoSharedEvents.events.collect { event ->
                if (event is PlayerInfoSharedEvents.Event.UserInfoLoaded &&
                    App.get().isLoggedIn()) {
                    refreshUserInfo()
                }
            }
        }
    }

    /** Loads the user info from the server; its UserInfoLoaded event then pushes it to the page. */
    fun getUserInfo() {
        // The subscriber is passed to addDisposable so it stays tied to this view model.
        UserInfoRepository.sharedInstance().loadUserInfo(false)
            .compose(SchedulersTransformer())
            .subscribe(object : DisposableSubscriber<UserInfo>() {
                override fun onNext(t: UserInfo) {}

                override fun onComplete() {}

                // A failed load leaves the page as it is.
                override fun onError(e: Throwable) {}
            }.also { addDisposable(it) })
    }

    /**
     * A logged-out page gets no user info on resume.
     */
    fun onResume() {
        if (App.get().isLoggedIn()) {
            refreshUserInfo()
        }
    }
}
