package com.welvarix.php.yahu.ui.module.home.recommend

import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.welvarix.commonlibrary.utils.kv.KeyValueUtils
import com.welvarix.php.yahu.ui.module.app.webview.WebViewActivity
import com.welvarix.php.yahu.ui.module.home.HomeFragment
import com.welvarix.php.yahu.ui.module.lobby.gameslobby.slot.SlotPlatformActivity
import com.welvarix.yahu.R
import com.welvarix.yahu.testing.MainScreenRule
import com.welvarix.yahu.testing.descendants
import com.welvarix.yahu.testing.openStartedScreen
import com.welvarix.yahu.testing.single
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
 * The home tab's recommended platforms: the server's platforms are listed; a player tapping a slot platform enters its
 * lobby, which lists the platform's games, and a game opens in the web view with its login link.
 */
// the started AppApplication initialises the SDKs' singletons: a sandbox of its own, shared with the start's tests
@Config(instrumentedPackages = ["com.welvarix.php.yahu"])
@RunWith(RobolectricTestRunner::class)
class HomeRecommendPlatformsTest {

    @get:Rule val main = MainScreenRule()

    @After
    fun aGuestAgain() {
        KeyValueUtils.getKeyValue().putString("req_token", "") // the sandbox is shared
    }

    @Test
    fun aPlayerEntersASlotPlatformFromHomeAndOpensAGame() {
        KeyValueUtils.getKeyValue().putString("req_token", "t-1")
        main.server.answers["at/v1/getRealAndOtherGameLobbyInfo"] = """[
            {"type":"SLOT","platCode":"MG","gameName":"MG slots","icon":"http://127.0.0.1:9/mg.png","transferCode":"MG"},
            {"type":"CHESS","platCode":"KY","gameName":"KY chess","icon":"http://127.0.0.1:9/ky.png","transferCode":"KY"}]"""
        main.server.answers["common/game/queryGameCollectPlat"] = "{}"
        main.server.answers["at/gameTransfer/getTransferSwitch"] = "\"0\""
        main.server.answers["common/game/queryList"] = """{"categoryList":[{"itemCode":"MG","itemValue":"MG slots"}],
            "dataList":[{"id":"g1","gameCName":"Lucky Koi","gameCategory":"MG","gameCode":"koi","openMode":"2","transferCode":"MG","gameStatus":"1"},
                        {"id":"g2","gameCName":"Gold Rush","gameCategory":"MG","gameCode":"rush","openMode":"2","transferCode":"MG","gameStatus":"1"}]}"""
        main.server.answers["common/game/gameMGLogin"] = "\"http://127.0.0.1:9/koi\""
        val page = main.tab<HomeFragment>(2).childFragmentManager.single<HomeRecommendFragment>().requireView()

        val platforms = page.findViewById<RecyclerView>(R.id.homeRecommendRv)
        assertEquals(2, platforms.childCount)
        platforms.getChildAt(0).performClick()
        val lobby = openStartedScreen() as SlotPlatformActivity
        main.job.idle()

        val games = lobby.window.decorView.descendants().filterIsInstance<RecyclerView>().single { it.id == R.id.slot_content_rv && it.isShown }
        assertTrue(games.height > 0)
        assertEquals(listOf("Lucky Koi", "Gold Rush"), games.descendants().filter { it.id == R.id.item_game_name_tv }.map { (it as TextView).text.toString() })
        assertTrue(main.server.requests.toString(), main.server.requests.any { it.startsWith("common/game/queryList ") && it.contains("\"MG\"") })

        (0 until games.childCount).map { games.getChildAt(it) }.first { it.findViewById<View>(R.id.item_game_name_tv) != null }.performClick()
        main.job.idle()
        assertTrue(main.server.requests.toString(), main.server.requests.any { it.startsWith("common/game/gameMGLogin ") && it.contains("koi") })
        val opened = shadowOf(RuntimeEnvironment.getApplication()).nextStartedActivity
        assertEquals(WebViewActivity::class.java.name, opened.component!!.className)
    }
}
