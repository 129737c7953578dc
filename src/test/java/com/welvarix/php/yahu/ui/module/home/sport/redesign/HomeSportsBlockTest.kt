package com.welvarix.php.yahu.ui.module.home.sport.redesign

import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager2.widget.ViewPager2
import com.norvonor.sport.ui.pages.matches.MatchListsFragment
import com.welvarix.php.yahu.ui.module.home.HomeFragment
import com.welvarix.yahu.R
import com.welvarix.yahu.testing.MainScreenRule
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/**
 * The home tab's sports page: the sports platforms from the server in a menu, and the app's own match lists entered
 * for the native one.
 */
// the started AppApplication initialises the SDKs' singletons: a sandbox of its own, shared with the start's tests
@Config(instrumentedPackages = ["com.welvarix.php.yahu"])
@RunWith(RobolectricTestRunner::class)
class HomeSportsBlockTest {

    @get:Rule val main = MainScreenRule()

    @Test
    fun theSportsPageListsThePlatformsAndShowsTheNativeOnesMatchLists() {
        main.server.answers["at/v1/getProtogenesis"] = """[{"platCode":"OB","nativeId":"1","gameName":"OB sports"},
            {"platCode":"SB","nativeId":"0","gameName":"Saba","gameCode":"sb1"}]"""
        val home = main.tab<HomeFragment>(2)
        home.requireView().findViewById<ViewPager2>(R.id.home_vp).currentItem = 2
        main.job.idle()

        val sports = home.childFragmentManager.fragments.filterIsInstance<HomeGameSportRedesignFragment>().single()
        val menu = sports.requireView().findViewById<RecyclerView>(R.id.recyclerView)
        assertEquals(2, menu.adapter!!.itemCount)
        assertEquals(MatchListsFragment::class.java, sports.childFragmentManager.findFragmentById(R.id.fragmentContainer)?.javaClass)
    }
}
