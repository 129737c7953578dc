package com.norvonor.sport.ui.pages.detail

import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import com.norvonor.sport.DataManager
import com.welvarix.commonlibrary.utils.kv.KeyValueType
import com.welvarix.commonlibrary.utils.kv.KeyValueUtils
import com.welvarix.php.yahu.navigation.AppNavigator
import com.welvarix.sport.sdk.core.common.PlatformIdentifier
import com.welvarix.sport.sdk.core.data.fb.model.request.MarketsRequest
import com.welvarix.sport.sdk.core.network.entities.uiModels.EventUiModel
import com.welvarix.yahu.testing.SportFeed
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

/** The match detail as the app opens it (its navigator, with the event's markets request): the event from the feed. */
// the started AppApplication sets up the sports SDK: a sandbox of its own
@Config(instrumentedPackages = ["com.welvarix.php.yahu"])
@RunWith(RobolectricTestRunner::class)
class MatchDetailActivityTest {
    private val app get() = RuntimeEnvironment.getApplication()
    @get:Rule val feed = SportFeed()

    @Before
    fun setUp() {
        // ARouter keeps the application it started with (one a process on a device); each test has its own
        for (router in listOf("launcher._ARouter", "core.LogisticsCenter")) {
            Class.forName("com.alibaba.android.arouter.$router").getDeclaredField("mContext").apply { isAccessible = true }.set(null, app)
        }
        KeyValueUtils.init(app, KeyValueType.ALL, "at")
        KeyValueUtils.getKeyValue().putString("remoteMainApiUrl", feed.url)
        KeyValueUtils.getKeyValue().putString("remoteMomentMainApiUrl", feed.url)
    }

    private fun texts(v: View): List<String> = when (v) {
        is TextView -> if (v.isShown && v.text.isNotEmpty()) listOf(v.text.toString()) else emptyList()
        is ViewGroup -> (0 until v.childCount).flatMap { texts(v.getChildAt(it)) }
        else -> emptyList()
    }

    @Test
    fun theDetailShowsTheEventTheFeedGives() {
        DataManager.setCurrentPlatform(PlatformIdentifier.FB)
        val start = System.currentTimeMillis() + 3_600_000
        feed.answers["v1/match/getMatchDetail"] = """{"id":3001,"nm":"Home FC vs Away FC","sid":1,"bt":$start,"ms":4,"fid":0,"fmt":0,"ne":1,"tms":10,
            "lg":{"id":11,"na":"Premier League","or":1,"lurl":"","sid":1,"rid":1,"rnm":"England","hot":true,"slid":1},
            "ts":[{"id":1,"na":"Home FC","lurl":""},{"id":2,"na":"Away FC","lurl":""}],
            "mg":[{"mty":1005,"pe":1001,"nm":"1x2","mks":[{"id":501,"ss":1,"au":1,"mbl":1,"li":"","op":[
              {"na":"Home FC","nm":"Home FC","ty":1,"od":1.85,"li":""},{"na":"Draw","nm":"Draw","ty":3,"od":3.2,"li":""},
              {"na":"Away FC","nm":"Away FC","ty":2,"od":4.1,"li":""}]}]}]}"""
        val event = EventUiModel(platformIdentifier = PlatformIdentifier.FB, eventId = "3001", sportId = 1)

        AppNavigator.navigateToMatchDetail(MarketsRequest.createMarketsRequest(3001), event)
        val activity = Robolectric.buildActivity(MatchDetailActivity::class.java, shadowOf(app).nextStartedActivity).setup().get()
        repeat(30) { Thread.sleep(100); shadowOf(Looper.getMainLooper()).idle() }

        assertEquals(listOf("""{"matchId":3001,"isHKOddsType":false,"languageType":"CMN"}"""), feed.sent("v1/match/getMatchDetail").take(1))
        val shown = texts(activity.window.decorView)
        assertTrue(shown.toString(), shown.containsAll(listOf("Home FC", "Away FC", "Premier League")))
    }
}
