package com.welvarix.php.yahu.ui.module.fychat

import android.app.Application
import com.welvarix.php.yahu.data.source.auth.AuthSharedEvents
import com.welvarix.php.yahu.data.source.user.PlayerInfoSharedEvents
import com.welvarix.yahu.testing.JobRule
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/**
 * The chat tab and its guide page follow the host account: a login resets the chat session before
 * the pages reload and has the guide page reload the user info; a logout ends the chat session.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class ChatMainViewModelTest {

    @get:Rule val job = JobRule()

    @Test
    fun theHostAccountDrivesTheChatTabAndTheGuidePage() {
        val fyChatEvents = FyChatSharedEvents()
        val authEvents = AuthSharedEvents()
        val mainViewModel = ChatMainViewModel(fyChatEvents, authEvents)
        val initViewModel = ChatInitViewModel(fyChatEvents, authEvents, PlayerInfoSharedEvents())
        val effects = job.collect(mainViewModel.effects)
        val userInfoReloads = job.collect(initViewModel.scheduleRefresh)

        authEvents.emitLoginSuccess("player01", false)
        job.idle()
        fyChatEvents.emitLoginSuccess()
        job.idle()
        authEvents.emitLogout()
        job.idle()

        assertEquals(
            listOf(
                ChatMainEffect.ResetFySessionMemory, ChatMainEffect.RefreshPages,
                ChatMainEffect.RefreshPages,
                ChatMainEffect.AccountLogout,
            ),
            effects
        )
        assertEquals(1, userInfoReloads.size)
    }
}
