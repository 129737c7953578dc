/*
 * Opens the message inbox from the Mine tab through MainScreenRule. The server's replies are set
 * per path in main.server.answers, sent requests are recorded as "path json" in
 * main.server.requests, and main.job.idle runs the pending work. The first test follows the list,
 * marking a message read, the edit bar, reading all and deleting. The second checks that a
 * checkbox ticked on one message does not stay ticked on the later messages that reuse its row
 * view while scrolling. A token stored under req_token signs the player in.
 */
package com.welvarix.php.yahu.ui.module.usercenter.message.inbox

import android.view.View
import android.widget.CheckBox
import android.widget.TextView
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import com.welvarix.commonlibrary.utils.kv.KeyValueUtils
import com.welvarix.php.yahu.ui.module.usercenter.UserCenterFragment
import com.welvarix.php.yahu.ui.module.usercenter.message.readallordeletemessages.ReadAllOrDeleteMessagesDialog
import com.welvarix.yahu.R
import com.welvarix.yahu.testing.MainScreenRule
import com.welvarix.yahu.testing.descendants
import com.welvarix.yahu.testing.dragUpUntil
import com.welvarix.yahu.testing.openStartedScreen
import com.welvarix.yahu.testing.single
import com.welvarix.yahu.testing.tapLater
import com.welvarix.yahu.testing.touch
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/**
 * The message inbox, from the Mine tab's message icon: the messages show over the page, an opened one is marked read,
 * and in edit mode (from the first tap on edit) all are marked read and the chosen ones deleted (their ids joined by
 * the app's comma string).
 */
// the started AppApplication initialises the SDKs' singletons: a sandbox of its own, shared with the start's tests
@Config(instrumentedPackages = ["com.welvarix.php.yahu"])
@RunWith(RobolectricTestRunner::class)
class MessageInboxTest {

    @get:Rule val main = MainScreenRule()

    /**
     * Removing the token after each test means later tests start as a guest.
     */
    @After fun signOut() { KeyValueUtils.getKeyValue().remove("req_token") }

    @Test
    fun theMessagesShowAndAreReadAllAndDeleted() {
        KeyValueUtils.getKeyValue().putString("req_token", "t-1")
        // This is a single page of two messages, and ids 1 and 2 are what the batch requests later
        // join.
        main.server.answers["at/v1/getMailListByPage"] = """{"pageNumber":1,"totalPages":1,"pageContents":[
            {"id":1,"title":"Welcome","content":"Hello","userstatus":0,"createdateString":"2024-05-01 10:00:00"},
            {"id":2,"title":"Bonus","content":"You got 8","userstatus":1,"createdateString":"2024-05-02 10:00:00"}]}"""
        val mine = main.tab<UserCenterFragment>(4).requireView()
        mine.findViewById<View>(R.id.mine_player_message_ib).touch()
        val inbox = (openStartedScreen() as FragmentActivity).supportFragmentManager.single<MessageInboxFragment>()
        main.job.idle()
        val list = inbox.requireView().findViewById<RecyclerView>(R.id.message_inbox_rv)
        // Collects every title view under the list in order, so it returns an empty list once the
        // rows are gone.
        fun titles() = list.descendants().filter { it.id == R.id.message_inbox_item_lv0_title_tv }.map { (it as TextView).text.toString() }
        assertEquals(listOf("Welcome", "Bonus"), titles())

        // Tapping the first row's content opens message id 1. last picks the newest readedMail
        // request.
        list.getChildAt(0).findViewById<View>(R.id.message_inbox_item_lv0_txt_content_parent_ll).touch()
        main.job.idle()
        assertEquals("at/v1/readedMail {\"mailId\":1}", main.server.requests.last { it.startsWith("at/v1/readedMail") })

        // the list fills the page in its refresh layout; the read-all/delete bar shows from the first tap on edit
        val bar = inbox.requireView().findViewById<View>(R.id.message_inbox_read_all_or_delete_parent_ll)
        // Both facts are compared as one pair. The minimum height of 240 dp is converted to pixels
        // by density: at 1.5, the list must be taller than 360 px.
        assertEquals(false to true, bar.isShown to (list.parent is SwipeRefreshLayout && list.height > 240 * list.resources.displayMetrics.density))
        inbox.mRightFunctionTv!!.touch()
        tapLater()
        // After the first tap on edit, the right title button reads cancel and the bar shows.
        assertEquals(true to inbox.getString(R.string.cancel), bar.isShown to inbox.mRightFunctionTv!!.text.toString())
        // Ticks both messages' boxes.
        list.descendants().filterIsInstance<CheckBox>().forEach { it.touch() }
        // Taps a bar button, idles so the confirm dialog is added, then taps confirm on the newest
        // dialog. last() skips any earlier dialog still held by the child manager.
        fun confirm(button: Int) {
            inbox.requireView().findViewById<View>(button).touch()
            main.job.idle()
            inbox.childFragmentManager.fragments.filterIsInstance<ReadAllOrDeleteMessagesDialog>().last().requireView()
                .findViewById<View>(R.id.read_all_or_delete_messages_confirm_btn).touch()
            main.job.idle()
        }
        confirm(R.id.message_inbox_read_all_btn)
        // The ticked ids 1 and 2 go out as the single string "1,2".
        assertEquals("at/v1/batchReadTopic {\"topicId\":\"1,2\"}", main.server.requests.last { it.startsWith("at/v1/batchReadTopic") })
        confirm(R.id.message_inbox_delete_btn)
        assertEquals("at/v1/deleteMail {\"id\":\"1,2\"}", main.server.requests.last { it.startsWith("at/v1/deleteMail") })
        // After the delete is confirmed, no title remains in the list.
        assertEquals(emptyList<String>(), titles())
    }

    @Test
    fun aCheckedMessageLeavesNoOtherCheckedWhenTheListScrolls() {
        KeyValueUtils.getKeyValue().putString("req_token", "t-1")
        // Builds one page of 40 read messages, titled M1 to M40. The prefix and postfix wrap the
        // joined objects into the page JSON.
        main.server.answers["at/v1/getMailListByPage"] = (1..40).joinToString(",", """{"pageNumber":1,"totalPages":1,"pageContents":[""", "]}") {
            """{"id":$it,"title":"M$it","content":"Hello","userstatus":1,"createdateString":"2024-05-01 10:00:00"}""" }
        main.tab<UserCenterFragment>(4).requireView().findViewById<View>(R.id.mine_player_message_ib).touch()
        val inbox = (openStartedScreen() as FragmentActivity).supportFragmentManager.single<MessageInboxFragment>()
        main.job.idle()
        val list = inbox.requireView().findViewById<RecyclerView>(R.id.message_inbox_rv)
        inbox.mRightFunctionTv!!.touch()
        tapLater()
        // Ticks only the first row, which is M1.
        list.descendants().filterIsInstance<CheckBox>().first().touch()
        // the first row's view is taken for later messages as the list scrolls to its end
        list.dragUpUntil(main.job::idle) { list.descendants().any { it is TextView && it.text.toString() == "M40" } }

        // Mapping any ticked box to its visibility makes a failure show what was found, for
        // example [true], against the expected empty list.
        assertEquals(emptyList<Boolean>(), list.descendants().filterIsInstance<CheckBox>().filter { it.isChecked }.map { it.isShown })
    }
}
