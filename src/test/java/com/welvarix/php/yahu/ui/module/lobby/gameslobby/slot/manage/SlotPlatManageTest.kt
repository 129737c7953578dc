/*
 * Follows a logged-in player from the home tab's second menu text to the slot lobby and on to its
 * platform-management page. The collect-platform query answers with PG and JDB as liked and CQ9
 * and MG as not. The first test moves both unliked platforms into the liked grid, takes one off
 * again and checks the list sent on finishing. The second test makes the same moves and then
 * checks which platform pages the lobby keeps. Each touch is followed by idling the rule's job, so
 * the answers are applied before the next count.
 */
package com.welvarix.php.yahu.ui.module.lobby.gameslobby.slot.manage

import android.graphics.Rect
import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.welvarix.php.yahu.ui.module.home.HomeFragment
import com.welvarix.php.yahu.ui.module.home.slot.HomeGameSlotFragment
import com.welvarix.php.yahu.ui.module.lobby.gameslobby.slot.SlotLobbyFragment
import com.welvarix.php.yahu.ui.module.lobby.gameslobby.slot.sub.SlotPlatformSubFragment
import com.welvarix.yahu.R
import com.welvarix.yahu.testing.MainScreenRule
import com.welvarix.yahu.testing.descendants
import com.welvarix.yahu.testing.single
import com.welvarix.yahu.testing.tapLater
import com.welvarix.yahu.testing.touch
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/** Managing the slot platforms, from the slot lobby's "more": the saved favourites are the liked ones, the rest "more"; adding and taking off ones and finishing sends the new list and closes the page. */
@Config(instrumentedPackages = ["com.welvarix.php.yahu"])
@RunWith(RobolectricTestRunner::class)
class SlotPlatManageTest {

    /**
     * Supplies the stubbed server and the tab, log-in and open helpers both tests use. As a JUnit
     * rule field, it is made anew for each test instance.
     */
    @get:Rule val main = MainScreenRule()

    @Test
    fun theSavedFavouritesAreLikedAndAnAddedOneIsSentOnFinishing() {
        main.logIn()
        main.server.answers["at/v1/queryGameCollectPlatInfo"] = """{"platInfo":[{"platCode":"PG","platValue":"PG电子"}]}"""
        main.server.answers["common/game/queryGameCollectPlat"] = """{"platFormList":"JDB,PG","platInfo":[{"platCode":"PG","platValue":"PG电子","isCollect":"1"},
            {"platCode":"CQ9","platValue":"CQ9电子","isCollect":"0"},{"platCode":"JDB","platValue":"JDB电子","isCollect":"1"},{"platCode":"MG","platValue":"MG电子","isCollect":"0"}]}"""
        val home = main.tab<HomeFragment>(2)
        // The menu's second text is taken by index; the next lookup of a single
        // HomeGameSlotFragment fails if it opened anything else.
        home.requireView().findViewById<View>(R.id.home_mi).descendants().filterIsInstance<TextView>()[1].touch()
        main.job.idle()
        val slotPage = home.childFragmentManager.single<HomeGameSlotFragment>().requireView()
        val lobby = main.open(slotPage.findViewById<RecyclerView>(R.id.gameSlotPlatsRv).getChildAt(0))
        val manage = main.open(lobby.findViewById(R.id.slot_more_ib))

        val likes = manage.findViewById<RecyclerView>(R.id.slot_likes_rv)
        val more = manage.findViewById<RecyclerView>(R.id.slot_more_rv)
        // Two liked and two more, as the isCollect flags give: PG and JDB with "1", CQ9 and MG
        // with "0".
        assertEquals(2 to 2, likes.childCount to more.childCount)
        // each add square lies on its own platform's tile
        fun View.box(id: Int) = findViewById<View>(id).run { Rect(left, top, right, bottom) }
        assertEquals(true, more.getChildAt(0).run { box(R.id.item_bg_iv).contains(box(R.id.item_add_plat_iv)) })
        // Each add moves the first tile of "more" into the liked grid, so touching child 0 twice
        // takes CQ9 and then MG. The grids end at 4 to 0.
        repeat(2) {
            more.getChildAt(0).findViewById<View>(R.id.item_add_plat_iv).touch()
            main.job.idle()
        }
        assertEquals(4 to 0, likes.childCount to more.childCount)
        // more than three liked: each can be taken off again, down to three, which show no delete
        likes.getChildAt(1).findViewById<View>(R.id.item_delete_plat_iv).touch()
        main.job.idle()
        // Child 1 of the liked grid was PG, since the liked order is JDB, PG, CQ9, MG. Taking it
        // off leaves JDB, CQ9, MG, which is the list expected in the request.
        assertEquals(3 to 1, likes.childCount to more.childCount)
        assertEquals(0, likes.descendants().count { it.id == R.id.item_delete_plat_iv && it.isShown })
        manage.findViewById<View>(R.id.main_title_right_function_tv).touch()
        main.job.idle()
        // The request is matched as the whole logged string, path then JSON body, so the key order
        // and spacing must agree exactly.
        assertEquals(true, main.server.requests.contains("common/game/addGameCollectPlat {\"platFormList\":\"JDB,CQ9,MG\"}"))
        assertEquals(true, manage.isFinishing)
    }

    @Test
    fun takingOffTheFirstFavouriteGivesTheLobbysTabsThatMoveUpTheirOwnPages() {
        main.logIn()
        main.server.answers["at/v1/queryGameCollectPlatInfo"] = """{"platInfo":[{"platCode":"PG","platValue":"PG电子"}]}"""
        main.server.answers["common/game/queryGameCollectPlat"] = """{"platFormList":"JDB,PG","platInfo":[{"platCode":"PG","platValue":"PG电子","isCollect":"1"},
            {"platCode":"CQ9","platValue":"CQ9电子","isCollect":"0"},{"platCode":"JDB","platValue":"JDB电子","isCollect":"1"},{"platCode":"MG","platValue":"MG电子","isCollect":"0"}]}"""
        main.server.answers["common/game/queryList"] = """{"categoryList":[{"itemCode":"PG","itemValue":"PG电子"},{"itemCode":"CQ9","itemValue":"CQ9电子"},
            {"itemCode":"JDB","itemValue":"JDB电子"},{"itemCode":"MG","itemValue":"MG电子"}],"dataList":[]}"""
        val home = main.tab<HomeFragment>(2)
        home.requireView().findViewById<View>(R.id.home_mi).descendants().filterIsInstance<TextView>()[1].touch()
        main.job.idle()
        val slotPage = home.childFragmentManager.single<HomeGameSlotFragment>().requireView()
        val lobby = main.open(slotPage.findViewById<RecyclerView>(R.id.gameSlotPlatsRv).getChildAt(0))
        tapLater()
        val lobbyFragment = lobby.supportFragmentManager.single<SlotLobbyFragment>()
        // The codes are sorted, so only which platforms have pages is compared, not the order the
        // fragment manager holds them in.
        fun pages() = lobbyFragment.childFragmentManager.fragments.filterIsInstance<SlotPlatformSubFragment>().map { it.requireArguments().getString("code") }.sorted()
        // Before any change, pages exist for JDB and PG.
        assertEquals(listOf("JDB", "PG"), pages())
        val manage = main.open(lobby.findViewById(R.id.slot_more_ib))
        val likes = manage.findViewById<RecyclerView>(R.id.slot_likes_rv)
        val more = manage.findViewById<RecyclerView>(R.id.slot_more_rv)
        // Adds CQ9 and then MG, making the liked list JDB, PG, CQ9, MG before its first entry is
        // taken off.
        repeat(2) {
            more.getChildAt(0).findViewById<View>(R.id.item_add_plat_iv).touch()
            main.job.idle()
        }
        // JDB, the first liked, is taken off: PG, CQ9 and MG are the tabs, PG moving up to the first
        likes.getChildAt(0).findViewById<View>(R.id.item_delete_plat_iv).touch()
        main.job.idle()
        manage.findViewById<View>(R.id.main_title_right_function_tv).touch()
        tapLater()

        // the lobby shows the first tab and keeps the next one: a page of each platform
        assertEquals(listOf("CQ9", "PG"), pages())
    }
}
