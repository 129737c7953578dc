/*
 * Walks from the friend-circle tab's recommend page to the task centre and claims one task with a
 * single tap. The fake server is given a task list before the screens open, and the token is set
 * so the claim is made as a logged-in user. The test passes only if exactly one addPoints request
 * was sent, it carries the task's ids, and the reward dialog is found inside the tasks fragment.
 * The @After hook blanks the token again.
 */
package com.welvarix.php.yahu.ui.module.moment.recommend.tasks

import android.view.View
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.RecyclerView
import com.welvarix.commonlibrary.utils.kv.KeyValueUtils
import com.welvarix.php.yahu.ui.module.moment.MomentFragment
import com.welvarix.php.yahu.ui.module.moment.dialog.MomentTaskReceiveDialog
import com.welvarix.php.yahu.ui.module.moment.recommend.MomentRecommendFragment
import com.welvarix.yahu.R
import com.welvarix.yahu.testing.MainScreenRule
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

/** Friend circle, task centre: one tap on a finished task's button claims its points, and the reward shows. */
// the started AppApplication initialises the SDKs' singletons: a sandbox of its own, shared with the start's tests
@Config(instrumentedPackages = ["com.welvarix.php.yahu"])
@RunWith(RobolectricTestRunner::class)
class MomentTaskClaimTest {

    @get:Rule val main = MainScreenRule()

    @After fun logOut() { KeyValueUtils.getKeyValue().putString("req_token", "") } // the sandbox is shared: a guest again

    @Test
    fun oneTapClaimsTheRewardAndItShows() {
        // The task has id 2 and userTaskId 21; the claim's check further down expects these back
        // as the strings "2" and "21".
        main.server.answers["api/friend/task/1.0/queryTasks"] = """[{"id":2,"userTaskId":21,"taskType":0,"isComplete":2,"taskTitle":"Like three posts","prize":10}]"""
        // The token is set before the tap, so the screens opened next see a logged-in user.
        KeyValueUtils.getKeyValue().putString("req_token", "t-1")
        val recommend = main.tab<MomentFragment>(0).childFragmentManager.single<MomentRecommendFragment>()
        tapLater()
        recommend.requireView().findViewById<View>(R.id.recommend_task_mtv).touch()
        // The cast is needed because the fragment manager used in the last step is read from this
        // screen.
        val screen = openStartedScreen() as FragmentActivity
        tapLater()

        val groups = screen.findViewById<RecyclerView>(R.id.moment_task_rv)
        // The list is nested: the first group row holds its own RecyclerView, and that list's
        // first row is the stubbed task.
        val tasks = groups.findViewHolderForAdapterPosition(0)!!.itemView.findViewById<RecyclerView>(R.id.item_sub_rv)
        tasks.findViewHolderForAdapterPosition(0)!!.itemView.findViewById<View>(R.id.item_task_goto_finish_tv).touch()
        tapLater()

        val claims = main.server.requests.filter { it.startsWith("api/friend/task/1.0/addPoints ") }
        // The list of claims is the failure message, so a count other than 1 shows what was sent.
        assertEquals(claims.toString(), 1, claims.size)
        assertEquals(true, claims.single().contains("\"circleId\":\"2\"") && claims.single().contains("\"userTaskId\":\"21\""))
        // Finding the dialog is the check that the reward shows.
        screen.supportFragmentManager.single<MomentTasksFragment>().childFragmentManager.single<MomentTaskReceiveDialog>()
    }
}
