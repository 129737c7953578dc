package com.welvarix.php.yahu.ui.module.redlist.homebottom.event

import android.view.View
import android.widget.TextView
import com.google.android.material.appbar.AppBarLayout
import androidx.recyclerview.widget.RecyclerView
import com.welvarix.php.yahu.ui.module.redlist.RedListMainFragment
import com.welvarix.yahu.R
import com.welvarix.yahu.testing.MainScreenRule
import com.welvarix.yahu.testing.descendants
import com.welvarix.yahu.testing.dragUpUntil
import com.welvarix.yahu.testing.single
import com.welvarix.yahu.testing.tapLater
import com.welvarix.yahu.testing.touch
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import org.robolectric.annotation.Config
import org.robolectric.util.ReflectionHelpers

/** The red-list tab's events page lists the matches with tips; a guest who taps one is asked to log in. */
// the started AppApplication initialises the SDKs' singletons: a sandbox of its own, shared with the start's tests
@Config(instrumentedPackages = ["com.welvarix.php.yahu"])
@RunWith(RobolectricTestRunner::class)
class RedListEventsTest {

    @get:Rule val main = MainScreenRule()

    @Test
    fun theEventsShowAndAGuestsTapAsksForALogin() {
        main.server.answers["api/friend/pushOrder/external/1.0/findMatchPreferredPageList"] = """{"isFirstPage":true,"hasNextPage":false,"list":[
            {"matchId":"m1","leagueId":"l1","leagueName":"Premier League","homeTeamName":"Arsenal","awayTeamName":"Chelsea","matchTime":"20:00","matchType":1,"pushOrdersNum":3,"listHeadUrl":[]},
            {"matchId":"m2","leagueId":"l1","leagueName":"Premier League","homeTeamName":"Leeds","awayTeamName":"Everton","matchTime":"22:00","matchType":1,"pushOrdersNum":1,"listHeadUrl":[]}]}"""
        val tab = main.tab<RedListMainFragment>(3)
        val events = tab.childFragmentManager.single<EventSelectionFragment>().requireView()
        // the pages take the tab below their titles once the header above them has scrolled away
        val header = tab.requireView().findViewById<AppBarLayout>(R.id.bar_layout)
        val pages = tab.requireView().findViewById<View>(R.id.vp2)
        assertEquals(header.bottom to (pages.parent as View).height, pages.top to pages.bottom - header.totalScrollRange)
        // the header is scrolled away, as a finger does to reach the events
        header.setExpanded(false, false)
        tapLater(100)

        val list = events.findViewById<RecyclerView>(R.id.common_paging_rv)
        assertEquals(listOf("Arsenal", "Leeds"), list.descendants().filter { it.id == R.id.item_team_left_name_tv }.map { (it as TextView).text.toString() })
        assertEquals(true, main.server.requests.any { it.startsWith("api/friend/pushOrder/external/1.0/findMatchPreferredPageList") })

        shadowOf(RuntimeEnvironment.getApplication()).clearNextStartedActivities()
        list.getChildAt(0).touch()
        assertEquals("com.welvarix.php.yahu.ui.module.usercenter.login.LoginActivity",
            shadowOf(RuntimeEnvironment.getApplication()).nextStartedActivity.component!!.className)

        // football only: the events are asked for again for football (match type 0)
        tab.requireView().findViewById<View>(R.id.rb_football).touch()
        main.job.idle()
        assertEquals(true, main.server.requests.last { it.startsWith("api/friend/pushOrder/external/1.0/findMatchPreferredPageList") }.contains("\"matchType\":\"0\""))
    }

    @Test
    fun aNextPageShowsOnceWhenTheAppComesBackAndTheOneAfterIsPageThree() {
        val events = "api/friend/pushOrder/external/1.0/findMatchPreferredPageList"
        fun page(first: Boolean, ids: IntRange) = """{"isFirstPage":$first,"hasNextPage":true,"list":[${ids.joinToString { """{"matchId":"m$it",
            "leagueId":"l1","leagueName":"Premier League","homeTeamName":"Home $it","awayTeamName":"Away $it","matchTime":"20:00","matchType":1,"pushOrdersNum":1,"listHeadUrl":[]}""" }}]}"""
        main.server.answers[events] = page(true, 1..20)
        val tab = main.tab<RedListMainFragment>(3)
        val list = tab.childFragmentManager.single<EventSelectionFragment>().requireView().findViewById<RecyclerView>(R.id.common_paging_rv)
        // the header is scrolled away, as a finger does to reach the events
        tab.requireView().findViewById<AppBarLayout>(R.id.bar_layout).setExpanded(false, false)
        tapLater(100)
        main.server.answers[events] = page(false, 21..22)
        // a finger drags the list up, slowly and held still before it lifts, until its end shows and page [n] is asked for
        fun dragUntilPageIsAskedFor(n: Int) = list.dragUpUntil(main.job::idle) { main.server.requests.any { it.startsWith(events) && "\"pageNum\":$n," in it } }
        dragUntilPageIsAskedFor(2)
        val rows = list.adapter!!.itemCount

        // the app goes to the background and comes back (the main screen's controller): page 2 shows once, the next is page 3
        ReflectionHelpers.getField<ActivityController<*>>(shadowOf(tab.requireActivity()), "controller").pause().stop().restart().start().resume()
        main.job.idle()
        assertEquals(rows, list.adapter!!.itemCount)
        dragUntilPageIsAskedFor(3)
        assertTrue(main.server.requests.toString(), main.server.requests.any { it.startsWith(events) && "\"pageNum\":3," in it })
    }
}
