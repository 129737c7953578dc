package com.welvarix.php.yahu.ui.module.common

import android.app.Application
import com.google.gson.Gson
import com.welvarix.commonlibrary.utils.kv.KeyValueType
import com.welvarix.commonlibrary.utils.kv.KeyValueUtils
import com.welvarix.php.yahu.data.source.entity.common.FtpTips
import com.welvarix.php.yahu.data.source.repository.app.AppRepository
import com.welvarix.php.yahu.data.source.repository.app.AppService
import com.welvarix.php.yahu.ui.mvvm.AppUiEvent
import com.welvarix.yahu.testing.JobRule
import com.welvarix.yahu.testing.fakeOf
import io.reactivex.Flowable
import java.io.IOException
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config

/** Description pages: the page's text is fetched once from its content address through the app's repository, a swipe fetches it again, a failure says so and ends the refresh. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class CommonDescriptionViewModelTest {

    @get:Rule val job = JobRule()
    private val calls = mutableListOf<String>()
    private var offline = false

    private val repository by lazy { object : AppRepository() {
        @Suppress("UNCHECKED_CAST")
        override fun <T : Any?> getDbService(service: Class<T>): T = fakeOf<AppService>(calls) { _, _ ->
            if (offline) Flowable.error<FtpTips>(IOException("timeout"))
            else Flowable.just(Gson().fromJson("""{"html":true,"htmlText":"<p>存款说明</p>","htmlTextSize":14}""", FtpTips::class.java))
        } as T
    } }

    @Test
    fun theTextIsFetchedOnceFromItsAddressAndASwipeFetchesAgain() {
        KeyValueUtils.init(RuntimeEnvironment.getApplication(), KeyValueType.ALL, "at")
        val viewModel = CommonDescriptionViewModel(repository)
        val tips = job.collect(viewModel.ftpTips)
        val refreshed = job.collect(viewModel.refreshFinished)
        val toasts = job.collect(viewModel.events)

        viewModel.setContentUrl("https://static.example/tips/deposit.json")
        viewModel.ensureInitialLoad()
        viewModel.ensureInitialLoad()
        job.idle()
        assertEquals(listOf("fetchFtpTips https://static.example/tips/deposit.json"), calls)
        assertEquals("<p>存款说明</p>", tips.single().tips.htmlText)

        offline = true
        viewModel.onSwipeRefresh()
        job.idle()
        assertEquals(2, calls.size)
        assertEquals(listOf(AppUiEvent.Toast("timeout")), toasts)
        assertEquals(2, refreshed.size)
    }
}
