package com.norvonor.sport.ui.pages.home

import android.app.Application
import com.welvarix.commonlibrary.utils.kv.KeyValueUtils
import com.welvarix.php.yahu.data.source.utils.net.RepositoryManager
import com.welvarix.sport.sdk.core.App
import com.welvarix.sport.sdk.core.common.BaseUrlType
import com.welvarix.sport.sdk.core.common.PlatformIdentifier
import com.welvarix.sport.sdk.core.network.entities.response.LoggedInUser
import com.welvarix.yahu.testing.AppServer
import com.welvarix.yahu.testing.SportFeed
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.rules.RuleChain
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/**
 * The sports platforms' authorization through the app service: a guest gets the FB try-play domain; a player who
 * logs in gets the FB token and API address, and the SDK then asks the feed there for the player's preferences.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class ThirdPartyAuthorizationCodeApiBuilderTest {
    private val server = AppServer()
    private val feed = SportFeed()
    @get:Rule val rules: RuleChain = RuleChain.outerRule(server).around(feed)

    private fun waitFor(done: () -> Boolean) {
        val end = System.currentTimeMillis() + 5_000
        while (!done() && System.currentTimeMillis() < end) Thread.sleep(50)
    }

    @Test
    fun aGuestGetsTheTryDomainAndAPlayerTheTokenAndAddress() {
        // the SDK's app service is the app's API domain, as the start sets it
        val api = KeyValueUtils.getKeyValue().getString("remoteMainApiUrl")
        RepositoryManager.getInstance().initRetrofits(api, api)
        server.answers["common/sport/fbsport/v1/getTryToken"] =
            """{"code":0,"success":true,"message":"","data":[{"type":1,"domainList":[{"domain":"${feed.url}try/","remark":"","weight":1}]}]}"""
        server.answers["common/sport/fbsport/v2/getToken"] = """{"code":0,"success":true,"message":"","data":{"token":"fb-token-1",
            "themeBgColor":"","themeFgColor":"","serverInfo":{"apiServerAddress":"${feed.url}fb/","h5Address":"","pcAddress":"",
            "pushServerAddress":"","virtualAddress":""}}}"""

        ThirdPartyAuthorizationCodeApiBuilder.fetchTryAuthorizationCode()
        waitFor { App.getBaseUrl(BaseUrlType.FB) == "${feed.url}try/" }
        assertEquals("${feed.url}try/", App.getBaseUrl(BaseUrlType.FB))

        App.appDataSource.saveUser(LoggedInUser("t1", "player1"))
        ThirdPartyAuthorizationCodeApiBuilder.fetchRequiredThirdPartyApis()
        waitFor { feed.requests.isNotEmpty() }
        assertEquals("fb-token-1", App.appDataSource.getAuthorizationCode(PlatformIdentifier.FB))
        assertEquals(listOf("""{"languageType":"CMN"}"""), feed.sent("fb/v1/merchant/detail"))
    }
}
