package com.norvonor.sport.ui.pages.home

import android.os.Looper
import android.view.View
import com.google.android.material.tabs.TabLayout
import com.norvonor.sport.ui.pages.bettingslip.BettingSlipActivity
import com.welvarix.commonlibrary.utils.kv.KeyValueUtils
import com.welvarix.php.yahu.data.source.utils.net.RepositoryManager
import com.welvarix.php.yahu.ui.module.usercenter.UserCenterFragment
import com.welvarix.php.yahu.ui.module.usercenter.usercenterplayer.UserCenterPlayerFragment
import com.welvarix.sport.sdk.core.App
import com.welvarix.sport.sdk.core.common.BaseUrlType
import com.welvarix.sport.sdk.core.common.PlatformIdentifier
import com.welvarix.sport.sdk.core.network.entities.response.LoggedInUser
import com.welvarix.yahu.R
import com.welvarix.yahu.testing.MainScreenRule
import com.welvarix.yahu.testing.SportFeed
import com.welvarix.yahu.testing.openStartedScreen
import com.welvarix.yahu.testing.single
import com.welvarix.yahu.testing.touch
import java.time.Duration
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.rules.RuleChain
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowToast

/**
 * The sports platforms' authorization through the app service: a guest gets the FB try-play domain; a player who
 * logs in gets the FB token and API address, and the SDK then asks the feed there for the player's preferences; a
 * player's bet list on "Mine" fetches the OB and FB codes it lacks and opens the betting slip, where the feed's
 * refusals of OB's and FB's bets show.
 */
@RunWith(RobolectricTestRunner::class)
@Config(instrumentedPackages = ["com.welvarix.php.yahu"])
class ThirdPartyAuthorizationCodeApiBuilderTest {
    private val main = MainScreenRule()
    private val server get() = main.server
    private val feed = SportFeed()
    @get:Rule val rules: RuleChain = RuleChain.outerRule(main).around(feed)

    private fun waitFor(done: () -> Boolean) {
        val end = System.currentTimeMillis() + 5_000
        while (!done() && System.currentTimeMillis() < end) Thread.sleep(50)
    }

    /** The app service's FB token answer: the token and the feed's address. */
    private fun answerTheFbToken() {
        server.answers["common/sport/fbsport/v2/getToken"] = """{"code":0,"success":true,"message":"","data":{"token":"fb-token-1",
            "themeBgColor":"","themeFgColor":"","serverInfo":{"apiServerAddress":"${feed.url}fb/","h5Address":"","pcAddress":"",
            "pushServerAddress":"","virtualAddress":""}}}"""
    }

    @Test
    fun aGuestGetsTheTryDomainAndAPlayerTheTokenAndAddress() {
        // the SDK's app service is the app's API domain, as the start sets it
        val api = KeyValueUtils.getKeyValue().getString("remoteMainApiUrl")
        RepositoryManager.getInstance().initRetrofits(api, api)
        server.answers["common/sport/fbsport/v1/getTryToken"] =
            """{"code":0,"success":true,"message":"","data":[{"type":1,"domainList":[{"domain":"${feed.url}try/","remark":"","weight":1}]}]}"""
        answerTheFbToken()

        App.appDataSource.logout() // a guest: no player or platform codes left from other tests of this sandbox
        ThirdPartyAuthorizationCodeApiBuilder.fetchTryAuthorizationCode()
        waitFor { App.getBaseUrl(BaseUrlType.FB) == "${feed.url}try/" }
        assertEquals("${feed.url}try/", App.getBaseUrl(BaseUrlType.FB))

        App.appDataSource.saveUser(LoggedInUser("t1", "player1"))
        ThirdPartyAuthorizationCodeApiBuilder.fetchRequiredThirdPartyApis()
        waitFor { feed.requests.isNotEmpty() }
        assertEquals("fb-token-1", App.appDataSource.getAuthorizationCode(PlatformIdentifier.FB))
        assertEquals(listOf("""{"languageType":"CMN"}"""), feed.sent("fb/v1/merchant/detail"))
    }

    @Test
    fun aPlayersBetListOnMineFetchesBothCodesAndOpensTheSlipWhereAnOBRefusalShows() {
        answerTheFbToken()
        server.answers["common/sport/ob/v3/getToken"] = """{"code":"0000000","msg":"","serverTime":0,"status":true,"data":{"userId":"c1",
            "domain":"","token":"ob-token-1","apiDomain":"","apiDomainList":"","wssDomain":"","imgDomain":""}}"""
        feed.answers["yewu12/user/getUserInfo"] = """{"userId":"c1","userName":"player1"}"""
        feed.refusals["yewurecord/order/betRecord/getH5OrderListPB"] = "0400404"
        feed.refusals["fb/v1/order/bet/list"] = "5047"
        App.appDataSource.logout()
        App.appDataSource.saveUser(LoggedInUser("t1", "player1"))
        KeyValueUtils.getKeyValue().putString("req_token", "t1")
        try {
            val mine = main.tab<UserCenterFragment>(4).childFragmentManager.single<UserCenterPlayerFragment>()
            mine.requireView().findViewById<View>(R.id.mine_player_account_be_list_tv).touch()
            // the page looks again 3 s after the tap: both codes' answers come back from the server's thread before it
            waitFor { listOf(PlatformIdentifier.OB, PlatformIdentifier.FB).none { App.appDataSource.getAuthorizationCode(it).isNullOrEmpty() } }
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3))

            assertTrue(server.requests.toString(), server.requests.any { it.startsWith("common/sport/ob/v3/getToken ") })
            assertEquals("ob-token-1" to "fb-token-1", App.appDataSource.getAuthorizationCode(PlatformIdentifier.OB) to App.appDataSource.getAuthorizationCode(PlatformIdentifier.FB))
            val slip = openStartedScreen()
            assertEquals(BettingSlipActivity::class.java, slip?.javaClass)

            // the slip opens on OB's bets, which the feed refuses: the player is told why
            repeat(30) { Thread.sleep(100); main.job.idle() }
            assertTrue(feed.requests.toString(), feed.sent("yewurecord/order/betRecord/getH5OrderListPB").isNotEmpty())
            assertTrue(ShadowToast.getTextOfLatestToast(), ShadowToast.showedToast("[400404]请求地址不存在"))

            // FB's bets, which the feed refuses as well
            slip!!.findViewById<TabLayout>(R.id.tabs).getTabAt(1)!!.view.touch()
            repeat(30) { Thread.sleep(100); main.job.idle() }
            assertTrue(feed.requests.toString(), feed.sent("fb/v1/order/bet/list").isNotEmpty())
            assertTrue(ShadowToast.getTextOfLatestToast(), ShadowToast.showedToast("[40002]Sdk illegal ip"))
        } finally {
            KeyValueUtils.getKeyValue().remove("req_token") // the sandbox is shared: a guest again
        }
    }
}
