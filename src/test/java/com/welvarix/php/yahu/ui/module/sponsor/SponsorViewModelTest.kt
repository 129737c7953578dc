package com.welvarix.php.yahu.ui.module.sponsor

import android.app.Application
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.welvarix.commonlibrary.utils.kv.KeyValueType
import com.welvarix.commonlibrary.utils.kv.KeyValueUtils
import com.welvarix.php.yahu.data.source.entity.homepage.SponsorImageBean
import com.welvarix.php.yahu.data.source.remote.entity.ResponseInfo
import com.welvarix.php.yahu.data.source.repository.home.HomeRepository
import com.welvarix.php.yahu.data.source.repository.home.HomeService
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

/** Sponsors: the sponsor images come from the app's service through its repository, closed ones are left out, a refused request still ends the refresh. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class SponsorViewModelTest {

    @get:Rule val job = JobRule()
    private val calls = mutableListOf<String>()
    private var answer = """{"code":"10000","data":[{"id":1,"title":"Club A","status":1,"jumpUrl":"https://a.example"},
        {"id":2,"title":"Club B","status":2},{"id":3,"title":"Club C","status":1}]}"""

    private val repository by lazy { object : HomeRepository() {
        @Suppress("UNCHECKED_CAST")
        override fun <T : Any?> getApiService(service: Class<T>): T = fakeOf<HomeService>(calls) { _, _ ->
            Flowable.just(Gson().fromJson<ResponseInfo<List<SponsorImageBean>>>(answer, object : TypeToken<ResponseInfo<List<SponsorImageBean>>>() {}.type))
        } as T
    } }

    @Test
    fun openSponsorsAreListedAndARefusalStillEndsTheRefresh() {
        KeyValueUtils.init(RuntimeEnvironment.getApplication(), KeyValueType.ALL, "at")
        val viewModel = SponsorViewModel(repository)
        val results = job.collect(viewModel.listResult)
        val finished = job.collect(viewModel.refreshFinished)

        viewModel.loadSponsorList(1, 20)
        job.idle()
        assertEquals(listOf("Club A", "Club C"), results.single().items.map { it.title })
        assertEquals(true to false, results.single().isFirstPage to results.single().hasMoreData)

        answer = """{"code":"50001","message":"维护中"}"""
        viewModel.loadSponsorList(1, 20)
        job.idle()
        assertEquals(1, results.size)
        assertEquals(2, finished.size)
        assertEquals(listOf("getSponsorImageList", "getSponsorImageList"), calls.map { it.substringBefore(' ') })
    }
}
