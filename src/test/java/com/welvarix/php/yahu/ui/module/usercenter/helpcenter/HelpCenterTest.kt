package com.welvarix.php.yahu.ui.module.usercenter.helpcenter

import android.content.Intent
import android.view.View
import android.widget.TextView
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.RecyclerView
import com.welvarix.commonlibrary.utils.kv.KeyValueUtils
import com.welvarix.php.yahu.ui.module.usercenter.UserCenterFragment
import com.welvarix.php.yahu.ui.module.usercenter.helpcenter.search.QuestionSearchFragment
import com.welvarix.yahu.R
import com.welvarix.yahu.testing.MainScreenRule
import com.welvarix.yahu.testing.descendants
import com.welvarix.yahu.testing.forgetTheLastTap
import com.welvarix.yahu.testing.openStartedScreen
import com.welvarix.yahu.testing.single
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

/**
 * The help centre, from the Mine tab's service icon: the question sections show, online service opens at its address,
 * and the search finds the questions for what the player types.
 */
// the started AppApplication initialises the SDKs' singletons: a sandbox of its own, shared with the start's tests
@Config(instrumentedPackages = ["com.welvarix.php.yahu"])
@RunWith(RobolectricTestRunner::class)
class HelpCenterTest {

    @get:Rule val main = MainScreenRule()

    @After fun signOut() { KeyValueUtils.getKeyValue().remove("req_token") }

    @Test
    fun theSectionsShowOnlineServiceOpensAndTheSearchFindsQuestions() {
        KeyValueUtils.getKeyValue().putString("req_token", "t-1")
        main.server.answers["at/v1/hcQueryTitleList"] = """[{"sbName":"充值问题","sbId":1,"list":[]},{"sbName":"提款问题","sbId":2,"list":[]}]"""
        main.server.answers["at/v1/getUKeFuMenu"] = """{"openType":"browser","url":"https://cs.example/live"}"""
        main.server.answers["at/v1/hcSearchQA"] = """[{"id":1,"qName":"如何充值"},{"id":2,"qName":"充值未到账"}]"""
        val mine = main.tab<UserCenterFragment>(4).requireView()
        forgetTheLastTap()
        mine.findViewById<View>(R.id.mine_player_service_ib).performClick()
        val helpCentre = openStartedScreen() as FragmentActivity
        main.job.idle()
        fun texts(root: View, id: Int) = root.descendants().filter { it.id == id }.map { (it as TextView).text.toString() }
        val sections = helpCentre.findViewById<RecyclerView>(R.id.question_rv)
        assertEquals(2, sections.adapter!!.itemCount)
        assertEquals(listOf("充值问题"), texts(sections, R.id.type_tv).take(1))

        helpCentre.findViewById<View>(R.id.online_consult_tv).performClick()
        main.job.idle()
        var opened = shadowOf(RuntimeEnvironment.getApplication()).nextStartedActivity
        // no browser is installed here: the system asks for one
        if (opened.action == Intent.ACTION_CHOOSER) opened = opened.getParcelableExtra(Intent.EXTRA_INTENT)!!
        assertEquals(Intent.ACTION_VIEW to "https://cs.example/live", opened.action to opened.dataString)

        helpCentre.findViewById<View>(R.id.question_search_ib).performClick()
        val search = (openStartedScreen() as FragmentActivity).supportFragmentManager.single<QuestionSearchFragment>().requireView()
        main.job.idle()
        search.findViewById<TextView>(R.id.search_et).text = "充值"
        // the search waits for a second of no typing (on Rx's own clock)
        Thread.sleep(1500)
        main.job.idle()
        assertEquals("at/v1/hcSearchQA", main.server.requests.last { "充值" in it }.substringBefore(' '))
        val found = search.findViewById<RecyclerView>(R.id.result_rv)
        assertEquals(2, found.adapter!!.itemCount)
        assertEquals(listOf("如何充值"), texts(found, R.id.question_tv).take(1))
    }
}
