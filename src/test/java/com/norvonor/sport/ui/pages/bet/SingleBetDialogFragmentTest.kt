package com.norvonor.sport.ui.pages.bet

import android.os.Looper
import android.widget.TextView
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleRegistry
import androidx.lifecycle.ProcessLifecycleOwner
import com.norvonor.runtime.components.managers.popup.OrderStatusPopupManager
import com.norvonor.sport.DataManager
import com.norvonor.sport.R
import com.norvonor.sport.ui.pages.detail.MatchDetailActivity
import com.welvarix.php.yahu.navigation.AppNavigator
import com.welvarix.sport.sdk.core.App
import com.welvarix.sport.sdk.core.common.PlatformIdentifier
import com.welvarix.sport.sdk.core.data.fb.model.request.MarketsRequest
import com.welvarix.sport.sdk.core.data.fb.model.request.PlaceBetRequest
import com.welvarix.sport.sdk.core.network.entities.uiModels.BetUiModel
import com.welvarix.sport.sdk.core.network.entities.response.LoggedInUser
import com.welvarix.sport.sdk.core.network.entities.uiModels.EventUiModel
import com.welvarix.yahu.testing.SportFeed
import com.welvarix.yahu.testing.descendants
import com.welvarix.yahu.testing.settle
import com.welvarix.yahu.testing.shownTexts
import com.welvarix.yahu.testing.touch
import com.welvarix.yahu.testing.useTheStartedApp
import java.time.Duration
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.After
import org.junit.Before
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowToast

/**
 * A single bet as the match detail opens it (a tap on an odd): the dialog asks the feed for that market's bet info and
 * shows the selection, its odds and the player's balance; an amount typed on its keypad and confirmed goes to the
 * feed as the bet, and the result shows.
 */
// the started AppApplication sets up the sports SDK: a sandbox of its own
@Config(instrumentedPackages = ["com.welvarix.php.yahu"])
@RunWith(RobolectricTestRunner::class)
class SingleBetDialogFragmentTest {
    @get:Rule val feed = SportFeed()

    @Before
    fun setUp() = useTheStartedApp(feed.url)

    /** The match opened last, closed after the case: the bet dialog's and the match's pollings are shared by the app. */
    private var match: ActivityController<MatchDetailActivity>? = null

    @After
    fun closeTheMatch() {
        match?.pause()?.stop()?.destroy()
    }

    @Test
    fun aTappedOddOpensTheBetWithItsInfoAndTheBalanceAndTheKeypadAmountIsBet() {
        feed.answers["v1/order/bet/singlePass"] = """[{"st":4,"id":"O1","ops":[{"mid":"3001","od":"1.85","of":1,"bod":"1.85"}]}]"""
        val (detail, dialog) = openTheHomeWinsBet()

        assertEquals(listOf("""{"betMatchMarketList":[{"marketId":501,"matchId":3001,"type":1}],"isSelectSeries":false,"isHKOddsType":false,"languageType":"CMN"}"""),
            feed.sent("v1/order/batchBetMatchMarketOfJumpLine"))
        val shown = dialog.dialog!!.window!!.decorView.shownTexts()
        assertTrue(shown.toString(), shown.containsAll(listOf("Premier League", "Home FC", "1.85", "1x2", "Home FC vs Away FC")))
        assertTrue(shown.toString(), shown.any { it.contains("500.0") })
        assertEquals(false, dialog.binding.root.findViewById<TextView>(R.id.tv_market_closed).isShown) // an open market hides its row

        // 5 on the keypad, cleared by the field's clear button, then 100 and confirm
        dialog.type("5")
        settle()
        assertEquals("5", dialog.viewModel.inputBetAmount.get())
        dialog.binding.amountInput.binding.actionClearBetAmount.touch()
        assertEquals("", dialog.viewModel.inputBetAmount.get())
        dialog.type("1", "0", "0")
        settle()
        assertEquals("100", dialog.viewModel.inputBetAmount.get())
        assertTrue(dialog.binding.confirmButton.isEnabled)
        dialog.confirm()

        val bet = feed.sent("v1/order/bet/singlePass").single()
        assertTrue(bet, bet.contains("\"unitStake\":100.0") && bet.contains("\"optionType\":1,\"odds\":1.85"))
        assertTrue(detail.supportFragmentManager.fragments.filterIsInstance<SingleBetDialogFragment>().isEmpty())
        assertEquals(1, detail.supportFragmentManager.fragments.filterIsInstance<BetResultDialogFragment>().size)
    }

    @Test
    fun aBetTheFeedRefusesShowsItsErrorAndOpensNoResultSheet() {
        // the feed refuses the bet: a failure code in its answer (a negative one, which the FB token interceptor leaves
        // to the bet's own check), no orders placed
        feed.refusals["v1/order/bet/singlePass"] = "-1"
        feed.answers["v1/order/bet/singlePass"] = "[]"
        val (detail, dialog) = openTheHomeWinsBet()

        dialog.type("1", "0", "0")
        settle()
        dialog.confirm()

        assertTrue(feed.sent("v1/order/bet/singlePass").single().contains("\"unitStake\":100.0"))
        // no result sheet opens: the refusal's error shows (a toast) and the bet stays open to try again
        assertEquals(0, detail.supportFragmentManager.fragments.filterIsInstance<BetResultDialogFragment>().size)
        assertEquals(ShadowToast.getTextOfLatestToast(), 1, ShadowToast.shownToastCount())
        assertTrue(dialog.dialog!!.isShowing)
    }

    @Test
    fun anOrderStillConfirmingIsAskedAgainWhenOneNetworkErrorFollowsThreeConfirmingAnswers() {
        App.appDataSource.saveUser(LoggedInUser("t1", "player1"))
        val status = "v1/order/getStakeOrderStatus"
        feed.answers[status] = """[{"st":1,"oid":"O1"}]""" // still confirming
        val model = BetUiModel(BetUiModel.Platform(fb = BetUiModel.Platform.FB(confirmationPendingWagerStatusRequest = listOf("O1"))),
            emptyList(), false, PlatformIdentifier.FB, "2", "", false, null)
        val app = ProcessLifecycleOwner.get().lifecycle as LifecycleRegistry
        app.currentState = Lifecycle.State.STARTED // the app in the foreground, where the manager asks
        val manager = OrderStatusPopupManager.getInstance()
        try {
            manager.enqueueOrder(manager.createOrderItem("O1", PlatformIdentifier.FB, PlaceBetRequest.createConfirmationPendingWagerStatus(model)))
            repeat(150) { if (feed.sent(status).size < 3) Thread.sleep(100) }
            feed.statuses[status] = 503 // the fourth ask meets a network error: the order is asked again
            repeat(60) { if (feed.sent(status).size < 4) Thread.sleep(100) }
            feed.statuses.clear()
            repeat(60) { if (feed.sent(status).size < 5) Thread.sleep(100) }
            assertEquals(5, feed.sent(status).size)
        } finally {
            manager.destroy()
            app.currentState = Lifecycle.State.CREATED
        }
    }

    /**
     * The player, on FB, opens the match (its 1x2 market) and taps the home win's odd: the bet dialog, once the feed's
     * bet info for it has come.
     */
    private fun openTheHomeWinsBet(): Pair<MatchDetailActivity, SingleBetDialogFragment> {
        App.appDataSource.saveUser(LoggedInUser("t1", "player1"))
        DataManager.setCurrentPlatform(PlatformIdentifier.FB)
        val start = System.currentTimeMillis() + 3_600_000
        feed.answers["v1/match/getMatchDetail"] = """{"id":3001,"nm":"Home FC vs Away FC","sid":1,"bt":$start,"ms":4,"fid":0,"fmt":0,"ne":1,"tms":10,
            "lg":{"id":11,"na":"Premier League","or":1,"lurl":"","sid":1,"rid":1,"rnm":"England","hot":true,"slid":1},
            "ts":[{"id":1,"na":"Home FC","lurl":""},{"id":2,"na":"Away FC","lurl":""}],
            "mg":[{"mty":1005,"pe":1001,"nm":"1x2","mks":[{"id":501,"ss":1,"au":1,"mbl":1,"li":"","op":[
              {"na":"Home FC","nm":"Home FC","ty":1,"od":1.85,"li":""},{"na":"Draw","nm":"Draw","ty":3,"od":3.2,"li":""},
              {"na":"Away FC","nm":"Away FC","ty":2,"od":4.1,"li":""}]}]}]}"""
        feed.answers["v1/order/batchBetMatchMarketOfJumpLine"] = """{"bms":[{"mid":3001,"op":{"na":"Home FC","nm":"Home FC","ty":1,"od":1.85,"otcm":0,"li":""},
            "smax":1000,"smin":10,"ss":1,"au":1,"re":"","omid":501,"ip":0}],"sos":[],"mon":1,"msl":1}"""
        feed.answers["v1/user/base"] = """{"bl":"500","currencyId":1,"uid":"u1","cbs":[]}"""
        AppNavigator.navigateToMatchDetail(MarketsRequest.createMarketsRequest(3001), EventUiModel(platformIdentifier = PlatformIdentifier.FB, eventId = "3001", sportId = 1))
        match = Robolectric.buildActivity(MatchDetailActivity::class.java, shadowOf(RuntimeEnvironment.getApplication()).nextStartedActivity).setup()
        val detail = match!!.get()
        settle()

        // the player taps the home win's odd of the 1x2 market, once the screen has drawn its markets (with none
        // cached, the page shows its loading for half a second first)
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500))
        detail.window.decorView.descendants().filterIsInstance<TextView>().first { it.isShown && it.text.toString() == "1.85" }.touch()
        settle()

        val dialog = detail.supportFragmentManager.fragments.filterIsInstance<SingleBetDialogFragment>().single()
        repeat(50) { if (dialog.viewModel.uiModel?.betSelectionItems.isNullOrEmpty()) { Thread.sleep(100); shadowOf(Looper.getMainLooper()).idle() } }
        return detail to dialog
    }

    /** [digits] on the dialog's keypad, at a finger's pace: no pause between the keys. */
    private fun SingleBetDialogFragment.type(vararg digits: String) = digits.forEach { key ->
        val keys = binding.keypad.binding.list.descendants().filterIsInstance<TextView>().filter { it.id == R.id.tv_number }
        keys.first { it.text.toString() == key }.touch()
    }

    /**
     * A tap on confirm, and three seconds for the feed's answer. Robolectric's activity has no display, and the result's
     * match rows (a marquee that reads the display's refresh rate when laid out) throw when the sheet is laid out: the
     * looper is run past that alone.
     */
    private fun SingleBetDialogFragment.confirm() {
        fun pastTheDisplay(step: () -> Unit) {
            try { step() } catch (e: UnsupportedOperationException) { if (e.message?.contains("display") != true) throw e }
        }
        pastTheDisplay { binding.confirmButton.touch() }
        repeat(30) {
            Thread.sleep(100)
            pastTheDisplay { shadowOf(Looper.getMainLooper()).idle() }
        }
    }
}
