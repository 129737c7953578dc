package com.welvarix.php.yahu.ui.module.usercenter.message.inbox

import com.welvarix.php.yahu.data.source.entity.usercenter.MessageListResponse
import com.welvarix.php.yahu.data.source.interfaces.MessageDataSource
import com.welvarix.php.yahu.data.source.remote.entity.NullData
import com.welvarix.php.yahu.ui.module.usercenter.message.inbox.model.MessageInboxItemLv1ViewModel
import com.welvarix.php.yahu.ui.mvvm.AppUiEvent
import com.welvarix.yahu.R
import com.welvarix.yahu.testing.JobRule
import com.welvarix.yahu.testing.fakeOf
import io.reactivex.Flowable
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/**
 * The message inbox: the first page fills the list, the next page is appended, and an opened message is marked read;
 * all loaded messages are marked read and the chosen ones deleted (the ids joined by the app's comma string, so in
 * the manifest's AppApplication).
 */
@RunWith(RobolectricTestRunner::class)
@Config(instrumentedPackages = ["com.welvarix.php.yahu"])
class MessageInboxViewModelTest {

    @get:Rule val job = JobRule()
    private val asked = mutableListOf<String>()

    private fun page(number: Int, vararg ids: Int) = MessageListResponse().apply {
        setPageNumber(number)
        setTotalPages(2)
        // a missing entry is skipped; only userstatus 1 is read; the time is shown to the minute
        setPageContents(ids.map { id ->
            MessageListResponse.PageContentsBean().apply {
                setId(id)
                setTitle("t$id")
                setContent("c$id")
                setUserstatus(id % 2)
                setCreatedateString("2024-05-0$id 10:00:00")
            }
        } + null)
    }

    private val repository = fakeOf<MessageDataSource>(asked) { name, args ->
        when (name) {
            "fetchMessageList" -> Flowable.just(if (args[0] == 1) page(1, 1, 2) else page(2, 3))
            "readMessage", "deleteMessageBatch", "deleteMessage" -> Flowable.just(NullData.getInstance())
            else -> throw AssertionError("not asked by the inbox: $name")
        }
    }

    @Test
    fun theInboxLoadsPageByPageAndMarksAnOpenedMessageRead() {
        val viewModel = MessageInboxViewModel(repository)

        viewModel.ensureInitialLoad(false)
        viewModel.ensureInitialLoad(false) // a second start of the page does not load again
        job.idle()
        val first = viewModel.listUiState.value!!
        assertEquals(listOf(1, 2), first.items.map { it.id })
        assertEquals(listOf(true, false), first.items.map { it.isReaded })
        assertEquals("2024-05-01 10:00", first.items[0].createTime)
        assertEquals("c1", (first.items[0].childNode!!.single() as MessageInboxItemLv1ViewModel).content)
        assertEquals(true to false, first.hasMoreData to first.isAppend)

        viewModel.loadMoreData(false)
        job.idle()
        val next = viewModel.listUiState.value!!
        assertEquals(listOf(3), next.items.map { it.id })
        assertEquals(false to true, next.hasMoreData to next.isAppend)

        viewModel.openedMessage(3)
        job.idle()
        assertEquals(listOf("fetchMessageList 1/20", "fetchMessageList 2/20", "readMessage 3"), asked)
    }

    @Test
    fun allLoadedMessagesAreMarkedReadAndTheChosenOnesDeleted() {
        val viewModel = MessageInboxViewModel(repository)
        val events = job.collect(viewModel.oneShotEvents)
        val toasts = job.collect(viewModel.events)
        viewModel.loadInitData(true)
        job.idle()
        viewModel.loadMoreData(true)
        job.idle()

        viewModel.readedAllMail()
        listOf(1, 2, 3).forEach(viewModel::addId)
        viewModel.removeId(2)
        viewModel.deleteChosenMessages()
        job.idle()
        viewModel.deleteChosenMessages() // the deleted ones are no longer chosen
        job.idle()

        assertEquals(listOf("deleteMessageBatch 1,2,3", "deleteMessage 1,3"), asked.drop(2))
        assertEquals(listOf(MessageInboxOneShotEvent.ReadAllMail, MessageInboxOneShotEvent.RemoveDeleted(arrayListOf(1, 3))), events)
        assertEquals(listOf(AppUiEvent.ToastRes(R.string.no_message_chosen_msg)), toasts)
        assertEquals(false, viewModel.loading.value)
    }
}
