package com.welvarix.php.yahu.ui.module.fychat

import android.app.Application
import android.os.Looper
import com.welvarix.php.yahu.data.source.auth.AuthSharedEvents
import com.welvarix.php.yahu.data.source.user.PlayerInfoSharedEvents
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.cancel
import kotlinx.coroutines.launch
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

/**
 * The chat tab and its guide page follow the host account: a login resets the chat session before
 * the pages reload and has the guide page reload the user info; a logout ends the chat session.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class ChatMainViewModelTest {

    private val scope = CoroutineScope(Dispatchers.Main.immediate)

    @After
    fun tearDown() = scope.cancel()

    @Test
    fun theHostAccountDrivesTheChatTabAndTheGuidePage() {
        val fyChatEvents = FyChatSharedEvents()
        val authEvents = AuthSharedEvents()
        val mainViewModel = ChatMainViewModel(fyChatEvents, authEvents)
        val initViewModel = ChatInitViewModel(fyChatEvents, authEvents, PlayerInfoSharedEvents())
        val effects = mutableListOf<ChatMainEffect>()
        var userInfoReloads = 0
        scope.launch { mainViewModel.effects.collect { effects += it } }
        scope.launch { initViewModel.scheduleRefresh.collect { userInfoReloads++ } }

        authEvents.emitLoginSuccess("player01", false)
        shadowOf(Looper.getMainLooper()).idle()
        fyChatEvents.emitLoginSuccess()
        shadowOf(Looper.getMainLooper()).idle()
        authEvents.emitLogout()
        shadowOf(Looper.getMainLooper()).idle()

        assertEquals(
            listOf(
                ChatMainEffect.ResetFySessionMemory, ChatMainEffect.RefreshPages,
                ChatMainEffect.RefreshPages,
                ChatMainEffect.AccountLogout,
            ),
            effects
        )
        assertEquals(1, userInfoReloads)
    }
}
