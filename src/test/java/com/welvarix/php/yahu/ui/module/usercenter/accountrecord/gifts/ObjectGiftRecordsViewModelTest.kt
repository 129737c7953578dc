package com.welvarix.php.yahu.ui.module.usercenter.accountrecord.gifts

import android.app.Application
import com.google.gson.Gson
import com.welvarix.php.yahu.data.source.repository.user.objectgift.ObjectGiftDataSource
import com.welvarix.php.yahu.data.source.repository.user.objectgift.entity.ObjectGiftPageContent
import com.welvarix.php.yahu.data.source.repository.user.objectgift.entity.ObjectGiftRequest
import com.welvarix.php.yahu.data.source.repository.user.objectgift.entity.ObjectGiftResponse
import com.welvarix.yahu.testing.JobRule
import com.welvarix.yahu.testing.fakeOf
import io.reactivex.Flowable
import java.io.IOException
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/** Physical-gift records: the player's gifts load as one page and end the refresh; a failed later page ends the load-more. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class ObjectGiftRecordsViewModelTest {

    @get:Rule val job = JobRule()
    private val calls = mutableListOf<String>()
    private var offline = false
    private val gifts = fakeOf<ObjectGiftDataSource>(calls) { _, _ ->
        if (offline) Flowable.error(IOException("offline"))
        else Flowable.just(Gson().fromJson("""{"code":"10000","message":"ok","list":[{"id":"g1","matterName":"球衣","addressee":"Li Lei"}]}""",
            ObjectGiftResponse::class.java))
    }

    @Test
    fun giftsLoadAsOnePageAndAFailedLaterPageEndsTheLoadMore() {
        val viewModel = ObjectGiftRecordsViewModel(gifts)
        val pages = job.collect(viewModel.listResult)
        val refreshed = job.collect(viewModel.refreshFinished)
        val failed = job.collect(viewModel.loadMoreFailed)

        viewModel.loadPage(1, 20)
        job.idle()
        offline = true
        viewModel.loadPage(2, 20)
        job.idle()
        assertEquals(listOf("球衣"), pages.single().items!!.map { (it as ObjectGiftPageContent).matterName })
        assertEquals(true to false, pages.single().isFirstPage to pages.single().hasMoreData)
        assertEquals(1 to 1, refreshed.size to failed.size)
        assertEquals(List(2) { "fetchObjectGifts " + ObjectGiftRequest("0") }, calls)
    }
}
