package com.welvarix.php.yahu.ui.module.usercenter.helpcenter

import android.app.Application
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.welvarix.php.yahu.data.source.entity.usercenter.OnlineCustomerResponse
import com.welvarix.php.yahu.data.source.entity.usercenter.QuestionMainModel
import com.welvarix.php.yahu.data.source.entity.usercenter.UserInfo
import com.welvarix.php.yahu.data.source.interfaces.CustomerServiceDataSource
import com.welvarix.php.yahu.data.source.interfaces.QuestionDataSource
import com.welvarix.php.yahu.data.source.interfaces.UserInfoDataSource
import com.welvarix.yahu.testing.JobRule
import com.welvarix.yahu.testing.fakeOf
import io.reactivex.Flowable
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/** Help centre: the question sections load once, a signed-in player also gets the exclusive-service code, and customer service opens at its URL. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class HelpCenterViewModelTest {

    @get:Rule val job = JobRule()
    private val calls = mutableListOf<String>()
    private val users = fakeOf<UserInfoDataSource>(calls) { _, _ ->
        Flowable.just(Gson().fromJson("""{"email":"li@mail.cn","qrcodeList":{"recommendCode":"VIP888"}}""", UserInfo::class.java))
    }
    private val service = fakeOf<CustomerServiceDataSource>(calls) { _, _ ->
        Flowable.just(Gson().fromJson("""{"openType":"web","url":"https://cs.example/live"}""", OnlineCustomerResponse::class.java))
    }
    private val questions = fakeOf<QuestionDataSource>(calls) { _, _ ->
        Flowable.just(Gson().fromJson<List<QuestionMainModel>>("""[{"sbName":"充值问题","sbId":1,"list":[{"qName":"如何充值","isHot":1}]}]""",
            object : TypeToken<List<QuestionMainModel>>() {}.type))
    }

    @Test
    fun sectionsLoadOnceTheServiceCodeShowsAndCustomerServiceOpens() {
        val viewModel = HelpCenterViewModel(users, service, questions)
        val effects = job.collect(viewModel.getEffects())
        assertEquals(false, viewModel.isBindPhoneOrEmail())

        viewModel.ensureLoaded(true)
        viewModel.ensureLoaded(true)
        viewModel.getLive800Url()
        job.idle()
        assertEquals(listOf("fetchQuestionMainList ", "loadUserInfo true", "fetchOnlineCustomer "), calls)
        assertEquals(listOf("充值问题"), viewModel.uiState.value.questions!!.map { it.sbName })
        assertEquals("VIP888", viewModel.uiState.value.exclusiveQrCode!!.recommendCode)
        assertEquals(true, viewModel.isBindPhoneOrEmail())
        assertEquals(listOf(HelpCenterEffect.OpenCustomerUrl("web", "https://cs.example/live")), effects)
        assertEquals(false, viewModel.loading.value)
    }
}
