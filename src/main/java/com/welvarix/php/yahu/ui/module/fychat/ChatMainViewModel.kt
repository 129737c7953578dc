/*
 * Turns chat and auth shared events into one-shot ChatMainEffect values on a buffered channel that
 * the main chat page collects. A chat LoginExpired or LoginSuccess event asks for a page refresh.
 * An auth login or registration asks for a session-memory reset and then a refresh. An auth logout
 * yields AccountLogout. onResume sets the shared home unread count to 0 when the account has no
 * token.
 */
package com.welvarix.php.yahu.ui.module.fychat

import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.viewModelScope
import com.welvarix.php.yahu.data.source.auth.AuthSharedEvents
import com.welvarix.php.yahu.data.source.repository.user.AccountRepository
import com.welvarix.php.yahu.ui.mvvm.AppViewModel
import com.welvarix.php.yahu.ui.pages.SharedHomeViewModel
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.receiveAsFlow
import kotlinx.coroutines.launch

@HiltViewModel
class ChatMainViewModel @Inject constructor(
    private val fyChatSharedEvents: FyChatSharedEvents,
    private val authSharedEvents: AuthSharedEvents,
) : AppViewModel() {

    /**
     * Each effect is delivered once; it is buffered until the page collects it.
     */
    private val _effects = Channel<ChatMainEffect>(Channel.BUFFERED)
    val effects: Flow<ChatMainEffect> = _effects.receiveAsFlow()

    init {
        viewModelScope.launch {
            fyChatSharedEvents.events.collect { event ->
                when (event) {
                    FyChatSharedEvents.Event.LoginExpired,
                    FyChatSharedEvents.Event.LoginSuccess -> {
                        _effects.trySend(ChatMainEffect.RefreshPages)
                    }
                    // UnRegister is ignored here; ChatInitViewModel reacts to it by resending the
                    // cached user info.
                    FyChatSharedEvents.Event.UnRegister -> Unit
                }
            }
        }
        viewModelScope.launch {
            authSharedEvents.events.collect { event ->
                when (event) {
                    is AuthSharedEvents.Event.LoginSuccess,
                    is AuthSharedEvents.Event.RegisterSuccess -> {
                        // The channel keeps send order, so the page resets the session memory
                        // before it refreshes.
                        _effects.trySend(ChatMainEffect.ResetFySessionMemory)
                        _effects.trySend(ChatMainEffect.RefreshPages)
                    }
                    is AuthSharedEvents.Event.Logout -> {
                        _effects.trySend(ChatMainEffect.AccountLogout)
                    }
                    // Auth expiry does nothing here; the refresh on expiry comes from the chat
                    // LoginExpired event.
                    AuthSharedEvents.Event.LoginExpired -> Unit
                }
            }
        }
    }

    fun onResume(activity: FragmentActivity?) {
        val accountRepository = AccountRepository.getInstance()
        if (!accountRepository.hasToken()) {
            activity?.let {
                // The provider is scoped to the activity, so this updates the SharedHomeViewModel
                // that the activity's other pages share; a null activity skips the update.
                ViewModelProvider(it).get(SharedHomeViewModel::class.java).updateServerUnreadCount(0)
            }
        }
    }
}
