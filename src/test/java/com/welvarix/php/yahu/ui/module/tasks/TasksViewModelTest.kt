package com.welvarix.php.yahu.ui.module.tasks

import android.app.Application
import com.welvarix.php.yahu.data.source.auth.AuthSharedEvents
import com.welvarix.php.yahu.data.source.entity.usercenter.welfare_center.WelfareRedDotResponse
import com.welvarix.php.yahu.data.source.remote.SelfHelpCheckInRepository
import com.welvarix.php.yahu.ui.module.usercenter.welfare_center.WelfareSharedEvents
import com.welvarix.yahu.testing.JobRule
import io.reactivex.Flowable
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/** The tasks page: the welfare reminder is asked for only when logged in, and a logout clears it. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class TasksViewModelTest {

    private var asked = 0
    private val repository = object : SelfHelpCheckInRepository() {
        override fun getWelfareRedDot(): Flowable<WelfareRedDotResponse> =
            Flowable.just(WelfareRedDotResponse(true)).also { asked++ }
    }
    private val auth = AuthSharedEvents()
    @get:Rule val job = JobRule()

    @Test
    fun theReminderIsAskedForOnlyWhenLoggedInAndALogoutClearsIt() {
        val viewModel = TasksViewModel(repository, auth, WelfareSharedEvents())
        val logins = job.collect(viewModel.loginStatusChanged)

        viewModel.queryWelfareRemind(false)
        job.idle()
        assertEquals(0 to false, asked to viewModel.showWelfareDot.value)

        auth.emitLoginSuccess("player", false)
        job.idle()
        viewModel.queryWelfareRemind(logins.last()) // as the page does on each login change
        job.idle()
        assertEquals(1 to true, asked to viewModel.showWelfareDot.value)

        auth.emitLogout()
        job.idle()
        assertEquals(listOf(true, false), logins)
        assertEquals(false, viewModel.showWelfareDot.value)
    }
}
