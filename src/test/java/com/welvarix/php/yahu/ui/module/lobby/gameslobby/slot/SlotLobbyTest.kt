package com.welvarix.php.yahu.ui.module.lobby.gameslobby.slot

import android.os.Bundle
import android.os.Parcel
import android.view.View
import android.widget.EditText
import android.widget.TextView
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.RecyclerView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.google.gson.JsonParser
import com.welvarix.php.yahu.data.source.entity.gameslobby.SlotGameBean
import com.welvarix.commonlibrary.utils.kv.KeyValueUtils
import com.welvarix.php.yahu.ui.module.home.HomeFragment
import com.welvarix.php.yahu.ui.module.home.slot.HomeGameSlotFragment
import com.welvarix.php.yahu.ui.module.lobby.gameslobby.slot.sub.SlotPlatformSubFragment
import com.welvarix.php.yahu.ui.module.lobby.gameslobby.transfer.PlatTransferInDialogFragment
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
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowInstrumentation
import org.robolectric.shadows.ShadowToast

/**
 * The slot lobby, entered from the home tab's slot page: a player collects a game and it is marked collected, or asks
 * for a trial game's trial login; money moves from the main wallet into the platform through the transfer-in dialog;
 * the title's collection, platform management, search history and filter list their rows.
 */
// the started AppApplication initialises the SDKs' singletons: a sandbox of its own, shared with the start's tests
@Config(instrumentedPackages = ["com.welvarix.php.yahu"])
@RunWith(RobolectricTestRunner::class)
class SlotLobbyTest {

    @get:Rule val main = MainScreenRule()

    @After fun logOut() { KeyValueUtils.getKeyValue().putString("req_token", "") } // the sandbox is shared: a guest again

    /** The PG platform's page of the lobby a logged-in player opens from the home tab's slot page, with [jackpot] (JSON) if given. */
    private fun lobbyPage(jackpot: String? = null): SlotPlatformSubFragment =
        openLobby(jackpot).supportFragmentManager.single<SlotLobbyFragment>().childFragmentManager.single()

    /** The lobby a logged-in player opens from the home tab's slot page, with [jackpot] (JSON) if given. */
    private fun openLobby(jackpot: String? = null): FragmentActivity {
        main.server.answers["at/v1/queryGameCollectPlatInfo"] = """{"platInfo":[{"platCode":"PG","platValue":"PG电子"}]}"""
        main.server.answers["common/game/queryGameCollectPlat"] = """{"platFormList":""}"""
        // the lobby's categories and the platform's games come from one query
        main.server.answers["common/game/queryList"] = """{${jackpot?.let { "\"GAME_AMA\":$it," } ?: ""}"categoryList":[{"itemCode":"PG","itemValue":"PG电子"}],
            "dataList":[{"id":"g7","gameCName":"Fortune Ox","collectFlag":"N","transferCode":"PG","gameCategory":"PG","gameStatus":"3"}],
            "tagList":[{"itemCode":"hot","itemValue":"热门"}],"typeList":[{"itemCode":"5","itemValue":"5轴"}],"lineList":[{"itemCode":"9","itemValue":"9线"}]}"""
        main.server.answers["at/gameTransfer/getTransferSwitch"] = "\"0\""
        main.server.answers["at/gameTransfer/getGamePlatBalance"] = "\"300.00\""
        KeyValueUtils.getKeyValue().putString("req_token", "t-1")
        val home = main.tab<HomeFragment>(2)
        home.requireView().findViewById<View>(R.id.home_mi).descendants().filterIsInstance<TextView>().single { it.text.toString() == "电子" }.touch()
        tapLater()
        val slotPage = home.childFragmentManager.fragments.filterIsInstance<HomeGameSlotFragment>().single().requireView()
        slotPage.findViewById<RecyclerView>(R.id.gameSlotPlatsRv).findViewHolderForAdapterPosition(0)!!.itemView.touch()
        val lobby = openStartedScreen() as FragmentActivity
        tapLater()
        return lobby
    }

    @Test
    fun aFailedCategoryQueryIsReported() {
        main.server.refusals["common/game/queryList"] = "网络异常"
        openLobby()

        assertEquals("网络异常", ShadowToast.getTextOfLatestToast())
    }

    @Test
    fun collectingAGameSendsTheAddAndMarksItCollected() {
        val page = lobbyPage()
        val games = page.requireView().findViewById<RecyclerView>(R.id.slot_content_rv)
        val adapter = games.adapter as BaseQuickAdapter<*, *>
        main.server.answers["common/game/addGameCollect"] = "\"ok\""
        games.descendants().single { it.id == R.id.item_collected_iv }.touch()
        tapLater()

        assertEquals(listOf("common/game/addGameCollect {\"id\":\"g7\"}"), main.server.requests.filter { it.contains("GameCollect ") })
        assertEquals("Y", (adapter.data.single() as SlotGameBean).collectFlag)
        // the title's close leaves the lobby
        page.requireActivity().findViewById<View>(R.id.cancel_iv).touch()
        assertTrue(page.requireActivity().isFinishing)
    }

    @Test
    fun aTrialGamesTryButtonAsksForItsTrialLogin() {
        lobbyPage().requireView().findViewById<View>(R.id.slot_content_rv).descendants().single { it.id == R.id.item_try_status_tv }.touch()
        tapLater()

        val sent = JsonParser.parseString(main.server.requests.single { it.startsWith("common/game/gamePGLogin ") }.substringAfter(' ')).asJsonObject
        assertEquals(listOf("g7", "1"), listOf("id", "playMode").map { sent.get(it)?.asString })
    }

    @Test
    fun theTitlesCollectionManageSearchAndFilterScreensListTheirRows() {
        val lobbyFragment = lobbyPage().requireParentFragment()
        val lobby = lobbyFragment.requireView()
        fun texts(root: View, list: Int, text: Int) = root.findViewById<View>(list).descendants().filter { it.id == text }.map { (it as TextView).text.toString() }
        main.server.answers["common/game/queryGameCollect"] = """[{"id":"g7","gameCName":"Fortune Ox","collectFlag":"Y","transferCode":"PG"},
            {"id":"g8","gameCName":"Lucky Koi","collectFlag":"Y","transferCode":"PG"}]"""
        val collection = main.open(lobby.findViewById(R.id.slot_collection_ib)).window.decorView
        tapLater()
        assertEquals(listOf("Fortune Ox", "Lucky Koi"), texts(collection, R.id.collection_rv, R.id.item_game_name_tv))

        // the liked platforms and the others: each grid as tall as its rows, in the page's scroll
        main.server.answers["common/game/queryGameCollectPlat"] = """{"platFormList":"","platInfo":[{"platCode":"PG","isCollect":"1"},
            {"platCode":"CQ9","isCollect":"1"},{"platCode":"JDB"},{"platCode":"MG"},{"platCode":"FC"},{"platCode":"JILI"}]}"""
        val manage = main.open(lobby.findViewById(R.id.slot_more_ib)).window.decorView
        tapLater()
        for ((grid, rows) in listOf(R.id.slot_likes_rv to 2, R.id.slot_more_rv to 4)) {
            val list = manage.findViewById<RecyclerView>(grid)
            assertEquals(rows to list.height, list.childCount to list.layoutManager!!.getDecoratedBottom(list.getChildAt(rows - 1)))
        }

        KeyValueUtils.getKeyValue().putString("slot_search_history", "Ox,Koi")
        val search = main.open(lobby.findViewById(R.id.slot_search_tv)).window.decorView
        tapLater()
        assertEquals(listOf("Ox", "Koi"), search.descendants().filter { it.id == R.id.item_search_tv }.map { (it as TextView).text.toString() })
        // a search with no hits, then one with two: the hits lie in two columns of one row
        main.server.answers["common/game/queryList"] = """{"dataList":[]}"""
        search.descendants().first { it.id == R.id.item_search_tv }.touch()
        main.server.answers["common/game/queryList"] = """{"dataList":[{"id":"g7","gameCName":"Fortune Ox"},{"id":"g9","gameCName":"Ox King"}]}"""
        search.findViewById<View>(R.id.search_tv).touch()
        tapLater()
        val hits = search.descendants().filter { it.id == R.id.item_game_name_tv }.map { it.parent as View }
        assertEquals(2 to 1, hits.map { it.left }.distinct().size to hits.map { it.top }.distinct().size)

        // the filter's four groups fill the panel between its buttons
        lobby.findViewById<View>(R.id.slot_filter_tv).touch()
        tapLater()
        val filter = lobbyFragment.childFragmentManager.findFragmentByTag("SlotFilterFragment")!!.requireView()
        assertEquals(listOf("游戏平台", "游戏特点", "游戏类型", "赔钱线数"), texts(filter, R.id.filter_rv, R.id.filter_item_title_tv))
        assertEquals(filter.height, filter.findViewById<View>(R.id.reset_tv).bottom)
    }

    @Test
    fun theOpenFilterOutlivesTheAppGoingToTheBackgroundAndBack() {
        val lobbyFragment = lobbyPage(jackpot = """{"platcode":"PG"}""").requireParentFragment()
        lobbyFragment.requireView().findViewById<View>(R.id.slot_filter_tv).touch()
        tapLater()
        // the player leaves the app: the system has the lobby save its state and keeps it in a parcel; back, the lobby is made anew from it
        val lobby = lobbyFragment.requireActivity()
        val saved = Bundle().also { ShadowInstrumentation.getInstrumentation().callActivityOnSaveInstanceState(lobby, it) }
        val parcel = Parcel.obtain().apply { writeBundle(saved); setDataPosition(0) }
        val back = Robolectric.buildActivity(lobby.javaClass, lobby.intent).setup(parcel.readBundle(lobby.classLoader)).get()
        tapLater()

        val filter = back.supportFragmentManager.single<SlotLobbyFragment>().childFragmentManager.findFragmentByTag("SlotFilterFragment")!!.requireView()
        assertEquals(listOf("游戏平台", "游戏特点", "游戏类型", "赔钱线数"),
            filter.findViewById<View>(R.id.filter_rv).descendants().filter { it.id == R.id.filter_item_title_tv }.map { (it as TextView).text.toString() })
    }

    @Test
    fun theTransferInMovesTheAmountFromTheMainWalletToThePlatform() {
        val page = lobbyPage()
        page.requireView().findViewById<View>(R.id.slot_transfer_btn).touch()
        tapLater()
        val dialog = page.childFragmentManager.single<PlatTransferInDialogFragment>().requireView()
        dialog.findViewById<EditText>(R.id.transfer_input_bal_cet).setText("50")
        dialog.findViewById<View>(R.id.confirm_btn).touch()
        tapLater()

        val sent = JsonParser.parseString(main.server.requests.single { it.startsWith("at/v1/transfer ") }.substringAfter(' ')).asJsonObject
        assertEquals(listOf("at", "pg", "50"), listOf("source", "target", "amount").map { sent.get(it)?.asString })
        val mainBalance = dialog.findViewById<TextView>(R.id.transfer_main_bal_tv).text.toString()
        assertTrue(mainBalance, mainBalance.endsWith("250.00"))
    }
}
