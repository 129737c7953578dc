package com.welvarix.php.yahu.ui.module.tasks

import android.app.Application
import android.os.Looper
import com.welvarix.php.yahu.data.source.auth.AuthSharedEvents
import com.welvarix.php.yahu.data.source.entity.usercenter.welfare_center.WelfareRedDotResponse
import com.welvarix.php.yahu.data.source.remote.SelfHelpCheckInRepository
import com.welvarix.php.yahu.ui.module.usercenter.welfare_center.WelfareSharedEvents
import io.reactivex.Flowable
import io.reactivex.plugins.RxJavaPlugins
import io.reactivex.schedulers.Schedulers
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.cancel
import kotlinx.coroutines.launch
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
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
    private val scope = CoroutineScope(Dispatchers.Main.immediate)

    @Before
    fun setUp() = RxJavaPlugins.setIoSchedulerHandler { Schedulers.trampoline() }

    @After
    fun tearDown() {
        scope.cancel()
        RxJavaPlugins.reset()
    }

    @Test
    fun theReminderIsAskedForOnlyWhenLoggedInAndALogoutClearsIt() {
        val viewModel = TasksViewModel(repository, auth, WelfareSharedEvents())
        val logins = mutableListOf<Boolean>()
        scope.launch { viewModel.loginStatusChanged.collect { logins += it } }
        val idle = { shadowOf(Looper.getMainLooper()).idle() }

        viewModel.queryWelfareRemind(false)
        idle()
        assertEquals(0 to false, asked to viewModel.showWelfareDot.value)

        auth.emitLoginSuccess("player", false)
        idle()
        viewModel.queryWelfareRemind(logins.last()) // as the page does on each login change
        idle()
        assertEquals(1 to true, asked to viewModel.showWelfareDot.value)

        auth.emitLogout()
        idle()
        assertEquals(listOf(true, false), logins)
        assertEquals(false, viewModel.showWelfareDot.value)
    }
}
