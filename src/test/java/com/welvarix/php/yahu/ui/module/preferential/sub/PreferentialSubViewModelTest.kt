package com.welvarix.php.yahu.ui.module.preferential.sub

import android.app.Application
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.welvarix.commonlibrary.utils.kv.KeyValueType
import com.welvarix.commonlibrary.utils.kv.KeyValueUtils
import com.welvarix.php.yahu.data.source.auth.AuthSharedEvents
import com.welvarix.php.yahu.data.source.entity.deposit.OnlinePayUrlOldResponse
import com.welvarix.php.yahu.data.source.entity.preferential.PreferentialResponse
import com.welvarix.php.yahu.data.source.interfaces.OnlinePayUrlDataSource
import com.welvarix.php.yahu.data.source.remote.entity.ResponseInfo
import com.welvarix.php.yahu.data.source.repository.preferential.PreferentialRepository
import com.welvarix.php.yahu.data.source.repository.preferential.PreferentialService
import com.welvarix.yahu.testing.JobRule
import com.welvarix.yahu.testing.fakeOf
import io.reactivex.Flowable
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config

/**
 * Promotions tab: a type's promotions come from the app's own service and repository, the first page is kept and shown
 * first the next time, a full page means more to load; a login asks for one refresh; the deposit button opens the pay page.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class PreferentialSubViewModelTest {

    @get:Rule val job = JobRule()
    private val calls = mutableListOf<String>()
    private val gson = Gson()
    private val listType = object : TypeToken<ResponseInfo<List<PreferentialResponse>>>() {}.type

    private fun page(vararg titles: String): ResponseInfo<List<PreferentialResponse>> = gson.fromJson(
        """{"code":"10000","data":[${titles.mapIndexed { i, t -> """{"id":${i + 1},"activityTitle":"$t"}""" }.joinToString(",")}]}""", listType)

    /** The app's repository, its Retrofit service answered from the test. */
    private val repository by lazy { object : PreferentialRepository() {
        @Suppress("UNCHECKED_CAST")
        override fun <T : Any?> getApiService(service: Class<T>): T = fakeOf<PreferentialService>(calls) { name, args ->
            if (name != "getTypeInitData") throw AssertionError(name)
            Flowable.just(if (gson.toJson(args[0]).contains("\"pageIndex\":1")) page("首存送100%", "周末返水") else page("生日礼金"))
        } as T
    } }
    private val payUrls = fakeOf<OnlinePayUrlDataSource>(calls) { _, _ ->
        Flowable.just(gson.fromJson("""{"depositOpenType":"web","openType":"browser","onlinePayUrlListV2":[{"openUrl":"https://pay.example"}]}""",
            OnlinePayUrlOldResponse::class.java))
    }

    @Test
    fun promotionsLoadAndAreKeptAndTheDepositButtonOpensThePayPage() {
        KeyValueUtils.init(RuntimeEnvironment.getApplication(), KeyValueType.ALL, "at")
        val auth = AuthSharedEvents()
        val viewModel = PreferentialSubViewModel(repository, payUrls, auth)
        val effects = job.collect(viewModel.effects)
        job.idle()

        viewModel.loadPage("1", 1, 2)
        job.idle()
        val first = viewModel.listResult.value!!
        assertEquals(Triple(listOf("首存送100%", "周末返水"), true, true), Triple(first.items.map { it.activityTitle }, first.isFirstPage, first.hasMoreData))
        viewModel.loadPage("1", 2, 2)
        job.idle()
        val second = viewModel.listResult.value!!
        assertEquals(Triple(listOf("生日礼金"), false, false), Triple(second.items.map { it.activityTitle }, second.isFirstPage, second.hasMoreData))

        val kept = mutableListOf<List<String>>()
        PreferentialSubViewModel(object : PreferentialRepository() {
            override fun fetchTypeInitData(preferentialType: String?, pageIndex: Int, pageSize: Int) = Flowable.never<List<PreferentialResponse>>()
        }, payUrls, auth).apply { loadPage("1", 1, 2); job.idle(); kept += listResult.value!!.items.map { it.activityTitle } }
        assertEquals(listOf(listOf("首存送100%", "周末返水")), kept)

        auth.emitLoginSuccess("player1", false)
        viewModel.openDeposit()
        job.idle()
        assertEquals(true to false, viewModel.consumeRefreshOnVisible() to viewModel.consumeRefreshOnVisible())
        assertEquals(listOf(PreferentialSubEffect.OpenDepositUrl("browser", "https://pay.example")), effects)
    }
}
