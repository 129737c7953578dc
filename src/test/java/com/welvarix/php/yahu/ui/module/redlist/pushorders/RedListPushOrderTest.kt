/*
 * Drives plan publishing from the red-list tab with two fakes: main.server answers the app's API,
 * and feed answers the sports feed the bet picker reads. The permission answer's state sets the
 * path: "0" with a price list opens the push form on a new screen, while "1" with an
 * authentication list shows a dialog of requirements on the tab itself. On the form, the picked
 * price, the picked bet's league and option and the typed title all have to reach the single
 * release request.
 */
package com.welvarix.php.yahu.ui.module.redlist.pushorders

import android.os.Looper
import android.view.View
import android.widget.EditText
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.welvarix.php.yahu.ui.module.redlist.RedListMainFragment
import com.welvarix.php.yahu.ui.module.redlist.dialog.PushOrdersPermissionDialogFragment
import com.welvarix.php.yahu.ui.module.redlist.pushorders.select.PushOrdersSelectedPlanDialogFragment
import com.welvarix.yahu.R
import com.welvarix.yahu.testing.MainScreenRule
import com.welvarix.yahu.testing.SportFeed
import com.welvarix.yahu.testing.descendants
import com.welvarix.yahu.testing.shownTexts
import com.welvarix.yahu.testing.single
import com.welvarix.yahu.testing.tapLater
import com.welvarix.yahu.testing.touch
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

/**
 * Pushing a plan, from the red-list tab's publish button: the prices the backend allows are offered, the player's
 * open bets from the sports feed are offered in the plan picker, and the plan goes out with the picked price and bet;
 * a player not yet allowed to push is shown the requirements instead.
 */
@Config(instrumentedPackages = ["com.welvarix.php.yahu"])
@RunWith(RobolectricTestRunner::class)
class RedListPushOrderTest {

    @get:Rule val main = MainScreenRule()
    /**
     * A second rule for the sports feed, whose answers are keyed by feed path like the server's.
     */
    @get:Rule val feed = SportFeed()

    @Test
    fun aPlanIsPushedWithThePickedPriceAndBet() {
        main.logIn()
        main.server.answers["at/v1/pushOrder/findPushOrderPermissionInfo"] = """{"state":"0","pushOrdersPriceList":["8","18","28"]}"""
        // Kick-off lies ten hours ahead (10 × 3,600,000 ms), and the bet was placed one day
        // (86,400,000 ms) before it, so the match has not begun.
        val kickOff = System.currentTimeMillis() + 10 * 3_600_000L
        feed.answers["yewurecord/order/betRecord/getH5OrderListPB"] = """{"hasNext":false,"record":{"today":{"data":[{"orderNo":"B1","seriesType":"1",
            "orderStatus":"0","orderAmountTotal":100.0,"maxWinAmount":195.0,"betTime":"${kickOff - 86_400_000L}","marketType":"EU",
            "detailList":[{"matchType":1,"beginTime":"$kickOff","homeName":"Arsenal","awayName":"Chelsea","sportId":1,"sportName":"足球","matchId":"e1",
            "tournamentId":"c1","matchName":"Premier League","marketId":"m1","marketType":"EU","playId":1,"playOptionsId":"o1","playName":"全场独赢","marketValue":"Arsenal","oddFinally":"1.95"}]}]}}}"""
        val tab = main.tab<RedListMainFragment>(3).requireView()
        // With state "0" the publish button opens a new screen that holds the push form.
        val order = main.open(tab.findViewById(R.id.btn_publish)).supportFragmentManager.single<RedListPushOrderFragment>()
        val form = order.requireView()

        val prices = form.findViewById<RecyclerView>(R.id.rv_sell_price)
        // One cell per allowed price, in the answer's order.
        assertEquals(listOf("8", "18", "28"), prices.descendants().filter { it.id == R.id.tv }.map { (it as TextView).text.toString() })
        tapLater()
        // The second cell is price "18", which the release request must carry.
        prices.getChildAt(1).touch()

        // before a bet is chosen the picker reads what its reset restores
        assertEquals(order.getString(R.string.text_click_to_choose), form.findViewById<TextView>(R.id.tv_plan_choose).text.toString())
        form.findViewById<View>(R.id.tv_plan_choose).touch()
        main.job.idle()
        val picker = order.childFragmentManager.single<PushOrdersSelectedPlanDialogFragment>().requireView()
        val bets = picker.findViewById<RecyclerView>(R.id.rv)
        // The picker's bets come from the feed. Up to 50 rounds of a 100 ms real sleep and a
        // main-looper idle, about five seconds at most, run until rows appear.
        repeat(50) { if (bets.childCount == 0) { Thread.sleep(100); shadowOf(Looper.getMainLooper()).idle() } }
        assertTrue(bets.shownTexts().toString(), "Arsenal VS Chelsea" in bets.shownTexts())
        tapLater()
        // The first bet is picked and then confirmed; its matchName becomes the plan's league
        // name, and its play name and market value become the shown bet.
        bets.getChildAt(0).findViewById<View>(R.id.item).touch()
        picker.findViewById<View>(R.id.tvConfirm).touch()
        main.job.idle()
        assertEquals("Premier League", form.findViewById<TextView>(R.id.tv_plan_league_name).text.toString())
        // the picked bet shows under the plan
        assertEquals(listOf("全场独赢  Arsenal"), form.findViewById<RecyclerView>(R.id.rv_plans).shownTexts())

        form.findViewById<EditText>(R.id.et_plan_title).setText("Arsenal to win the derby")
        form.findViewById<EditText>(R.id.et_plan_analyse).setText("Strong at home")
        form.findViewById<View>(R.id.btn_confirm_push).touch()
        main.job.idle()
        // single: there must be exactly one release request, else the test fails.
        val sent = main.server.requests.single { it.startsWith("api/friend/pushOrder/external/1.0/releasePushOrderContent ") }
        // pushPrice comes from the second price cell, winAloneBetItemsId from the bet's
        // playOptionsId "o1", and title from the text typed above.
        assertEquals(listOf(true, true, true), listOf("\"pushPrice\":\"18\"", "\"winAloneBetItemsId\":\"o1\"", "\"title\":\"Arsenal to win the derby\"").map { it in sent })
    }

    @Test
    fun aPlayerNotYetAllowedSeesTheRequirements() {
        main.logIn()
        // State "1" means not allowed; each entry pairs a requirement text ("one") with a value
        // ("two").
        main.server.answers["at/v1/pushOrder/findPushOrderPermissionInfo"] = """{"state":"1","authenticationList":[{"one":"Level 3","two":"0"},{"one":"Ten posts","two":"1"}]}"""
        val tab = main.tab<RedListMainFragment>(3)
        tapLater()
        // No new screen this time: the dialog opens on the tab itself.
        tab.requireView().findViewById<View>(R.id.btn_publish).touch()
        main.job.idle()

        val requirements = tab.childFragmentManager.single<PushOrdersPermissionDialogFragment>().requireView().findViewById<RecyclerView>(R.id.rv)
        // Each requirement's text is followed by a space, and a last row states that all of them
        // must be met.
        assertEquals(listOf("Level 3 ", "Ten posts ", tab.getString(R.string.can_push_when_match_all_requirements)), requirements.shownTexts())
    }
}
