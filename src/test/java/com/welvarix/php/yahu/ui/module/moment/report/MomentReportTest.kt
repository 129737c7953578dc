/*
 * Reports a post from a fan's page and checks what is sent. It logs in and stubs the user, the
 * fans list, an empty master detail and a one-post list. It then walks from the friend-circle tab
 * through the interaction notices and the fans list to Han's page, where it checks the post row's
 * layout. Next it opens the report page from the post's confirm dialog and commits once with no
 * reason, then again with reason 6 and typed text. Finally it checks the single saveReport body
 * and that the report page is finishing.
 */
package com.welvarix.php.yahu.ui.module.moment.report

import android.view.View
import android.widget.CheckBox
import android.widget.EditText
import androidx.recyclerview.widget.RecyclerView
import com.welvarix.commonlibrary.utils.kv.KeyValueUtils
import com.welvarix.php.yahu.ui.module.moment.MomentFragment
import com.welvarix.php.yahu.ui.module.moment.dialog.MomentReportConfirmDialog
import com.welvarix.php.yahu.ui.module.moment.information.mainpage.MomentMainPageFragment
import com.welvarix.php.yahu.ui.module.moment.information.mainpage.dynamic.SingleDynamicListFragment
import com.welvarix.php.yahu.ui.module.moment.interaction.InteractionContainerFragment
import com.welvarix.php.yahu.ui.module.moment.interaction.InteractionNoticeFragment
import com.welvarix.yahu.R
import com.welvarix.yahu.testing.MainScreenRule
import com.welvarix.yahu.testing.single
import com.welvarix.yahu.testing.touch
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/** Reporting a post, from a fan's page (the friend-circle tab's interaction notices, the fans list): the reason typed is sent with the post, and the report page closes. */
@Config(instrumentedPackages = ["com.welvarix.php.yahu"])
@RunWith(RobolectricTestRunner::class)
class MomentReportTest {

    @get:Rule val main = MainScreenRule()

    @Test
    fun aPostIsReportedWithTheTypedReason() {
        main.logIn()
        val settings = KeyValueUtils.getKeyValue()
        settings.putString("user_loginname", "player1")
        settings.putString("user_nickname", "me")
        main.server.answers["api/friend/user/1.0/getUser"] = """{"id":"m1","nickName":"me"}"""
        // The list holds only Han, so the fans list's first row opens his page.
        main.server.answers["api/friend/user/1.0/getList"] = """{"isFirstPage":true,"hasNextPage":false,"list":[{"id":"u8","userName":"han","nickName":"Han","isFollow":0}]}"""
        // Han is no red-list master: his page has only his posts
        main.server.answers["api/friend/pushOrder/external/1.0/findMasterDetailed"] = "{}"
        // Post c42 is the only one, so it becomes the first row of his post list.
        main.server.answers["api/friend/circle/2.0/pageList"] = """{"isFirstPage":true,"hasNextPage":false,"list":[
            {"id":"c42","userId":"u8","userName":"han","nickName":"Han","content":"Buy my tips","imageList":[]}]}"""
        val moments = main.tab<MomentFragment>(0).requireView()
        // open returns the screen started by touching the view, as an activity; the notices
        // fragment sits inside the interaction container.
        val notices = main.open(moments.findViewById(R.id.moment_message_iv)).supportFragmentManager.single<InteractionContainerFragment>()
            .childFragmentManager.single<InteractionNoticeFragment>().requireView()
        val fans = main.open(notices.findViewById(R.id.interaction_be_followed_tv))
        val hansPage = main.open(fans.findViewById<RecyclerView>(R.id.common_paging_rv).getChildAt(0))
        val posts = hansPage.supportFragmentManager.single<MomentMainPageFragment>().childFragmentManager.single<SingleDynamicListFragment>()

        val post = posts.requireView().findViewById<RecyclerView>(R.id.common_paging_rv).getChildAt(0)
        // a post without images or video shows no video cover
        assertEquals(View.GONE, post.findViewById<View>(R.id.video_cover_bg).visibility)
        // the author's avatar at a finger's size (40dp); a feed row shows no follow button or review status
        val avatar = post.findViewById<View>(R.id.iv_avatar)
        // 120 px is 40dp at a density of 3. Comparing one list of four values reports every
        // mismatch at once.
        assertEquals(listOf(120, 120, View.GONE, View.GONE), listOf(avatar.width, avatar.height,
            post.findViewById<View>(R.id.moment_follow_tv).visibility, post.findViewById<View>(R.id.tv_checking_status).visibility))
        post.findViewById<View>(R.id.dynamic_report_ib).touch()
        main.job.idle()
        // The confirm dialog is a child of the post list fragment, not of the activity.
        val confirm = posts.childFragmentManager.single<MomentReportConfirmDialog>().requireView()
        val report = main.open(confirm.findViewById(R.id.dialog_report_btn))
        // no reason picked yet: commit sends nothing
        report.findViewById<View>(R.id.report_commit_btn).touch()
        report.findViewById<CheckBox>(R.id.report_reason6_cb).touch()
        report.findViewById<EditText>(R.id.report_other_input_et).setText("selling tips")
        report.findViewById<View>(R.id.report_commit_btn).touch()
        main.job.idle()
        // single fails on zero or several matches, so it also proves the first commit, made with
        // no reason, sent no report.
        val sent = main.server.requests.single { it.startsWith("api/friend/report/1.0/saveReport ") }
        // Each expected fragment is mapped to whether the body contains it, so a failure shows
        // which one is missing.
        assertEquals(listOf(true, true, true), listOf("\"type\":\"1\"", "\"reportReason\":\"selling tips\"", "\"circleId\":\"c42\"").map { it in sent })
        assertEquals(true, report.isFinishing)
        // The keys set here, and momentUserId, are removed so later tests in the same process do
        // not see them.
        for (key in listOf("user_loginname", "user_nickname", "momentUserId")) settings.remove(key)
    }
}
