package com.welvarix.php.yahu.ui.module.home.recommend

import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.welvarix.commonlibrary.utils.kv.KeyValueUtils
import com.welvarix.php.yahu.data.source.utils.net.GlobalCache
import com.welvarix.php.yahu.ui.module.app.webview.WebViewActivity
import com.welvarix.php.yahu.ui.module.home.HomeFragment
import com.welvarix.php.yahu.ui.module.lobby.gameslobby.slot.SlotPlatformActivity
import com.welvarix.yahu.R
import com.welvarix.yahu.testing.MainScreenRule
import com.welvarix.yahu.testing.descendants
import com.welvarix.yahu.testing.openStartedScreen
import com.welvarix.yahu.testing.single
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
import org.robolectric.shadows.ShadowToast

/**
 * The home tab's recommended platforms: the server's platforms are listed; a player tapping a slot platform enters its
 * lobby, which lists the platform's games, and a game opens in the web view with its login link; a chess platform opens
 * the chess hall, whose game, with auto-transfer on, moves the money to the platform and opens in the web view.
 */
// the started AppApplication initialises the SDKs' singletons: a sandbox of its own, shared with the start's tests
@Config(instrumentedPackages = ["com.welvarix.php.yahu"])
@RunWith(RobolectricTestRunner::class)
class HomeRecommendPlatformsTest {

    @get:Rule val main = MainScreenRule()

    @After
    fun aGuestAgain() {
        KeyValueUtils.getKeyValue().putString("req_token", "") // the sandbox is shared
        GlobalCache.getInstance().status = null // and so is the auto-transfer switch the chess hall turned on
    }

    private fun platformsOfTheHomeTab(): RecyclerView {
        KeyValueUtils.getKeyValue().putString("req_token", "t-1")
        main.server.answers["at/v1/getRealAndOtherGameLobbyInfo"] = """[
            {"type":"SLOT","platCode":"MG","gameName":"MG slots","icon":"http://127.0.0.1:9/mg.png","transferCode":"MG"},
            {"type":"CHESS","platCode":"KY","gameName":"KY chess","icon":"http://127.0.0.1:9/ky.png","transferCode":"KY"}]"""
        val page = main.tab<HomeFragment>(2).childFragmentManager.single<HomeRecommendFragment>().requireView()
        return page.findViewById(R.id.homeRecommendRv)
    }

    @Test
    fun aPlayerEntersASlotPlatformFromHomeAndOpensAGame() {
        main.server.answers["common/game/queryGameCollectPlat"] = "{}"
        main.server.answers["at/gameTransfer/getTransferSwitch"] = "\"0\""
        main.server.answers["common/game/queryList"] = """{"categoryList":[{"itemCode":"MG","itemValue":"MG slots"}],
            "dataList":[{"id":"g1","gameCName":"Lucky Koi","gameCategory":"MG","gameCode":"koi","openMode":"2","transferCode":"MG","gameStatus":"1"},
                        {"id":"g2","gameCName":"Gold Rush","gameCategory":"MG","gameCode":"rush","openMode":"2","transferCode":"MG","gameStatus":"1"}]}"""
        main.server.answers["common/game/gameMGLogin"] = "\"http://127.0.0.1:9/koi\""
        val platforms = platformsOfTheHomeTab()
        assertEquals(2, platforms.childCount)
        // the platforms lie at the page's foot: the page is scrolled to them
        platforms.getChildAt(0).touch()
        val lobby = openStartedScreen() as SlotPlatformActivity
        main.job.idle()

        val games = lobby.window.decorView.descendants().filterIsInstance<RecyclerView>().single { it.id == R.id.slot_content_rv && it.isShown }
        assertTrue(games.height > 0)
        assertEquals(listOf("Lucky Koi", "Gold Rush"), games.descendants().filter { it.id == R.id.item_game_name_tv }.map { (it as TextView).text.toString() })
        assertTrue(main.server.requests.toString(), main.server.requests.any { it.startsWith("common/game/queryList ") && it.contains("\"MG\"") })

        (0 until games.childCount).map { games.getChildAt(it) }.first { it.findViewById<View>(R.id.item_game_name_tv) != null }.touch()
        main.job.idle()
        assertTrue(main.server.requests.toString(), main.server.requests.any { it.startsWith("common/game/gameMGLogin ") && it.contains("koi") })
        val opened = shadowOf(RuntimeEnvironment.getApplication()).nextStartedActivity
        assertEquals(WebViewActivity::class.java.name, opened.component!!.className)
    }

    @Test
    fun aPlayerEntersTheChessHallFromHomeAndAGameOpensAfterTheAutoTransfer() {
        val platforms = platformsOfTheHomeTab()
        GlobalCache.getInstance().status = null // the auto-transfer switch is kept for the run: the sandbox is shared
        // the hall asks the same path for its categories
        main.server.answers["at/v1/getRealAndOtherGameLobbyInfo"] = """[{"name":"KY chess","data":[{"platCode":"KY"}]}]"""
        main.server.answers["at/gameTransfer/getTransferSwitch"] = "\"1\""
        main.server.answers["common/game/queryChessList"] = """{"dataList":[{"gameCName":"Texas","gameCategory":"KY","gameCode":"620","transferCode":"KY"},
            {"gameCName":"Blackjack","gameCategory":"KY","gameCode":"600","transferCode":"KY"}]}"""
        main.server.answers["at/gameTransfer/getGamePlatBalance"] = "\"88.00\""
        main.server.answers["common/game/gameCommonChessUrl"] = "\"http://127.0.0.1:9/ky620\""
        val hall = main.open(platforms.getChildAt(1))

        val games = hall.window.decorView.descendants().filterIsInstance<RecyclerView>().single { it.id == R.id.chess_sub_rv && it.isShown }
        assertEquals(2, games.childCount)
        // the games take the page below the balance (and above the transfer button when it shows)
        val button = hall.findViewById<View>(R.id.chess_transfer_btn)
        assertEquals((games.parent as View).height - (if (button.visibility == View.GONE) 0 else button.height), games.bottom)
        val balance = hall.findViewById<TextView>(R.id.chess_plat_balance_tv).text.toString()
        assertTrue("$balance ${main.server.requests}", balance.endsWith("88.00"))
        shadowOf(RuntimeEnvironment.getApplication()).clearNextStartedActivities()
        games.getChildAt(0).touch()
        main.job.idle()

        assertTrue(main.server.requests.toString(), main.server.requests.any { it.startsWith("common/game/gameCommonChessUrl ") && "620" in it && "KY" in it })
        assertTrue(main.server.requests.toString(), main.server.requests.any { it.startsWith("at/gameTransfer/transferGame ") && "KY" in it })
        val opened = shadowOf(RuntimeEnvironment.getApplication()).nextStartedActivity
        assertEquals(WebViewActivity::class.java.name, opened.component!!.className)
    }

    @Test
    fun aChessHallWhosePlatformsTheServerRefusesSaysWhy() {
        val platforms = platformsOfTheHomeTab()
        main.server.refusals["at/v1/getRealAndOtherGameLobbyInfo"] = "系统繁忙"
        main.open(platforms.getChildAt(1))

        assertEquals("系统繁忙", ShadowToast.getTextOfLatestToast())
    }
}
