package com.welvarix.php.yahu.ui.module.usercenter.helpcenter

import android.content.Intent
import android.view.View
import android.widget.TextView
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager.widget.ViewPager
import com.welvarix.php.yahu.data.source.utils.net.GlobalCache
import com.welvarix.commonlibrary.utils.kv.KeyValueUtils
import com.welvarix.php.yahu.ui.module.usercenter.UserCenterFragment
import com.welvarix.php.yahu.ui.module.usercenter.helpcenter.questionsub.QuestionsSubFragment
import com.welvarix.php.yahu.ui.module.usercenter.helpcenter.search.QuestionSearchFragment
import com.welvarix.yahu.R
import com.welvarix.yahu.testing.MainScreenRule
import com.welvarix.yahu.testing.descendants
import com.welvarix.yahu.testing.openStartedScreen
import com.welvarix.yahu.testing.single
import com.welvarix.yahu.testing.tapLater
import com.welvarix.yahu.testing.touch
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

/**
 * The help centre, from the Mine tab's service icon: the question sections show, a section opens all its questions,
 * online service opens at its address, and the search finds the questions for what the player types; the exclusive
 * service shows the player's agents and the other ways to reach them.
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
        main.server.answers["at/v1/hcQueryTitleList"] = """[{"sbName":"充值问题","sbId":20,"list":[{"id":1,"qName":"如何充值"},
            {"id":2,"qName":"充值未到账"},{"id":3,"qName":"充值限额"},{"id":4,"qName":"充值方式"}]},{"sbName":"提款问题","sbId":30,"list":[{"id":5,"qName":"如何提款"}]}]"""
        main.server.answers["at/v1/getUKeFuMenu"] = """{"openType":"browser","url":"https://cs.example/live"}"""
        main.server.answers["at/v1/hcSearchQA"] = """[{"id":1,"qName":"如何充值"},{"id":2,"qName":"充值未到账"}]"""
        val mine = main.tab<UserCenterFragment>(4).requireView()
        mine.findViewById<View>(R.id.mine_player_service_ib).touch()
        val helpCentre = openStartedScreen() as FragmentActivity
        main.job.idle()
        fun texts(root: View, id: Int) = root.descendants().filter { it.id == id }.map { (it as TextView).text.toString() }
        // each section shows its first three questions
        val sections = helpCentre.findViewById<RecyclerView>(R.id.question_rv)
        assertEquals(listOf("充值问题", "提款问题"), texts(sections, R.id.type_tv))
        assertEquals(listOf("如何充值", "充值未到账", "充值限额", "如何提款"), texts(sections, R.id.sub_tv))
        // a section's name opens all its questions
        sections.getChildAt(0).findViewById<View>(R.id.type_tv).touch()
        main.job.idle()
        val section = helpCentre.supportFragmentManager.single<QuestionsSubFragment>().requireView()
        assertEquals(listOf("如何充值", "充值未到账", "充值限额", "充值方式"), texts(section.findViewById(R.id.question_rv), R.id.title_tv))
        helpCentre.supportFragmentManager.popBackStackImmediate()

        helpCentre.findViewById<View>(R.id.online_consult_tv).touch()
        main.job.idle()
        var opened = shadowOf(RuntimeEnvironment.getApplication()).nextStartedActivity
        // no browser is installed here: the system asks for one
        if (opened.action == Intent.ACTION_CHOOSER) opened = opened.getParcelableExtra(Intent.EXTRA_INTENT)!!
        assertEquals(Intent.ACTION_VIEW to "https://cs.example/live", opened.action to opened.dataString)

        helpCentre.findViewById<View>(R.id.question_search_ib).touch()
        val search = (openStartedScreen() as FragmentActivity).supportFragmentManager.single<QuestionSearchFragment>().requireView()
        main.job.idle()
        search.findViewById<TextView>(R.id.search_et).text = "充值"
        // the search waits for a second of no typing (on Rx's own clock)
        Thread.sleep(1500)
        main.job.idle()
        assertEquals("at/v1/hcSearchQA", main.server.requests.last { "充值" in it }.substringBefore(' '))
        val found = search.findViewById<RecyclerView>(R.id.result_rv)
        assertEquals(listOf("如何充值", "充值未到账"), texts(found, R.id.question_tv))
    }

    @Test
    fun theExclusiveServiceShowsTheAgentsCodesAndTheOtherWays() {
        KeyValueUtils.getKeyValue().putString("req_token", "t-1")
        GlobalCache.getInstance().userInfo = null
        main.server.answers["at/v2/getUserInfo"] = """{"qrcodeList":{"nickname":"Amy","remark":"10:00-22:00","list":[
            {"title":"WeChat amy","remark":"https://dl.example/wx"},{"title":"飞鱼 amy","remark":"https://dl.example/fy"}]}}"""
        main.server.answers["at/v1/queryQrcodeRecord"] = """{"status4Live800":"0","address4Live800":"https://cs.example/im"}"""
        val helpCentre = main.open(main.tab<UserCenterFragment>(4).requireView().findViewById(R.id.mine_player_service_ib))
        val service = main.open(helpCentre.findViewById(R.id.exclusive_cs_tv))
        tapLater()

        assertEquals("10:00-22:00", service.findViewById<TextView>(R.id.business_time_tv).text.toString())
        // the agents' pager gets the height its pages need from the code; the other ways are four
        val agents = service.findViewById<ViewPager>(R.id.service_vp).descendants().filter { it.id == R.id.item_account_tv && it.isShown }
        assertEquals(listOf("WeChat amy", "飞鱼 amy"), agents.map { (it as TextView).text.toString() })
        assertEquals(4, service.findViewById<RecyclerView>(R.id.exclusive_more_rv).childCount)
        assertTrue(main.server.requests.any { it.startsWith("at/v1/queryQrcodeRecord") })
    }
}
