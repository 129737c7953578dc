package com.welvarix.php.yahu.ui.module.usercenter.message.inbox

import android.app.Application
import android.os.Looper
import com.welvarix.php.yahu.data.source.entity.usercenter.MessageListResponse
import com.welvarix.php.yahu.data.source.interfaces.MessageDataSource
import com.welvarix.php.yahu.data.source.remote.entity.NullData
import io.reactivex.Flowable
import io.reactivex.plugins.RxJavaPlugins
import io.reactivex.schedulers.Schedulers
import java.lang.reflect.Proxy
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

/** The message inbox: the first page fills the list, the next page is appended, and an opened message is marked read. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class MessageInboxViewModelTest {

    private val asked = mutableListOf<String>()

    private fun page(number: Int, vararg ids: Int) = MessageListResponse().apply {
        setPageNumber(number)
        setTotalPages(2)
        setPageContents(ids.map { id ->
            MessageListResponse.PageContentsBean().apply {
                setId(id)
                setTitle("t$id")
                setContent("c$id")
                setCreatedateString("2024-05-0$id 10:00:00")
            }
        })
    }

    private val repository = Proxy.newProxyInstance(
        MessageDataSource::class.java.classLoader, arrayOf(MessageDataSource::class.java)
    ) { _, method, args ->
        asked += "${method.name}${args.toList()}"
        when (method.name) {
            "fetchMessageList" -> Flowable.just(if (args[0] == 1) page(1, 1, 2) else page(2, 3))
            "readMessage" -> Flowable.just(NullData.getInstance())
            else -> throw AssertionError("not asked by the inbox: ${method.name}")
        }
    } as MessageDataSource

    @Before
    fun setUp() = RxJavaPlugins.setIoSchedulerHandler { Schedulers.trampoline() }

    @After
    fun tearDown() = RxJavaPlugins.reset()

    @Test
    fun theInboxLoadsPageByPageAndMarksAnOpenedMessageRead() {
        val viewModel = MessageInboxViewModel(repository)

        viewModel.ensureInitialLoad(false)
        viewModel.ensureInitialLoad(false) // a second start of the page does not load again
        shadowOf(Looper.getMainLooper()).idle()
        val first = viewModel.listUiState.value!!
        assertEquals(listOf(1, 2), first.items.map { it.id })
        assertEquals(true to false, first.hasMoreData to first.isAppend)

        viewModel.loadMoreData(false)
        shadowOf(Looper.getMainLooper()).idle()
        val next = viewModel.listUiState.value!!
        assertEquals(listOf(3), next.items.map { it.id })
        assertEquals(false to true, next.hasMoreData to next.isAppend)

        viewModel.openedMessage(3)
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(listOf("fetchMessageList[1, 20]", "fetchMessageList[2, 20]", "readMessage[3]"), asked)
    }
}
