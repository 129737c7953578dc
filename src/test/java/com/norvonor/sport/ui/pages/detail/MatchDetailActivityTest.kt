package com.norvonor.sport.ui.pages.detail

import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import com.google.android.exoplayer2.Player
import com.norvonor.sport.DataManager
import com.norvonor.sport.R
import com.norvonor.sport.ui.pages.detail.matchAnalysis.MatchAnalysisFragment
import com.norvonor.sport.ui.pages.detail.matchAnalysis.data.DataAnalysisFragment
import com.norvonor.sport.ui.pages.detail.matchAnalysis.lineup.LineupAnalysisFragment
import com.norvonor.sport.ui.pages.detail.matchAnalysis.odds.OddsAnalysisFragment
import com.sun.net.httpserver.HttpServer
import com.welvarix.commonlibrary.utils.kv.KeyValueType
import com.welvarix.commonlibrary.utils.kv.KeyValueUtils
import com.welvarix.php.yahu.navigation.AppNavigator
import com.welvarix.php.yahu.ui.module.demo.DemoActivity
import com.welvarix.sport.sdk.core.App
import com.welvarix.sport.sdk.core.common.BaseUrlType
import com.welvarix.sport.sdk.core.common.PlatformIdentifier
import com.welvarix.sport.sdk.core.data.fb.model.request.MarketsRequest
import com.welvarix.sport.sdk.core.data.im.model.request.MarketsRequest as IMMarketsRequest
import com.welvarix.sport.sdk.core.network.entities.uiModels.EventUiModel
import com.welvarix.sport.sdk.core.network.entities.uiModels.nano.NanoDataSourcesUiModel
import com.welvarix.sport.sdk.core.network.entities.uiModels.nano.OddsAnalysis
import com.welvarix.yahu.testing.SportFeed
import com.welvarix.yahu.testing.descendants
import com.welvarix.yahu.testing.settle
import com.welvarix.yahu.testing.touch
import java.io.ByteArrayInputStream
import java.io.ByteArrayOutputStream
import java.io.ObjectInputStream
import java.io.ObjectOutputStream
import java.net.InetSocketAddress
import java.nio.ByteBuffer
import java.nio.ByteOrder
import java.time.Duration
import net.lucode.hackware.magicindicator.buildins.commonnavigator.titles.ClipPagerTitleView
import net.lucode.hackware.magicindicator.buildins.commonnavigator.titles.CommonPagerTitleView
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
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
 * The match detail as the app opens it (its navigator, with the event's markets request): the event from the feed
 * (a market's title folds its odds), its live video (the player on the stream the feed names, served here) and its analysis tab.
 */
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

    private val screens = mutableListOf<ActivityController<MatchDetailActivity>>()

    /** The screens this test opened are left, as a player leaves them: they stop listening for odd taps. */
    @After
    fun leaveTheScreens() = screens.forEach { it.pause() }

    private fun texts(v: View): List<String> = when (v) {
        is TextView -> if (v.isShown && v.text.isNotEmpty()) listOf(v.text.toString()) else emptyList()
        is ClipPagerTitleView -> if (v.isShown) listOf(v.text) else emptyList()
        is ViewGroup -> (0 until v.childCount).flatMap { texts(v.getChildAt(it)) }
        else -> emptyList()
    }

    /** The match as the FB feed gives it: [more] adds fields (its status, video ...), [markets] markets after its 1x2. */
    private fun answerTheMatch(more: String = "\"ms\":4", markets: String = "") {
        val start = System.currentTimeMillis() + 3_600_000
        feed.answers["v1/match/getMatchDetail"] = """{"id":3001,"nm":"Home FC vs Away FC","sid":1,"bt":$start,$more,"fid":0,"fmt":0,"ne":1,"tms":10,
            "lg":{"id":11,"na":"Premier League","or":1,"lurl":"","sid":1,"rid":1,"rnm":"England","hot":true,"slid":1},
            "ts":[{"id":1,"na":"Home FC","lurl":""},{"id":2,"na":"Away FC","lurl":""}],
            "mg":[{"mty":1005,"pe":1001,"nm":"1x2","mks":[{"id":501,"ss":1,"au":1,"mbl":1,"li":"","op":[
              {"na":"Home FC","nm":"Home FC","ty":1,"od":1.85,"li":""},{"na":"Draw","nm":"Draw","ty":3,"od":3.2,"li":""},
              {"na":"Away FC","nm":"Away FC","ty":2,"od":4.1,"li":""}]}]}$markets]}"""
    }

    /** Opens the detail of the match as the app does, and lets its first markets request come back. */
    private fun openTheDetail(): ActivityController<MatchDetailActivity> {
        DataManager.setCurrentPlatform(PlatformIdentifier.FB)
        val event = EventUiModel(platformIdentifier = PlatformIdentifier.FB, eventId = "3001", sportId = 1)

        AppNavigator.navigateToMatchDetail(MarketsRequest.createMarketsRequest(3001), event)
        val screen = Robolectric.buildActivity(MatchDetailActivity::class.java, shadowOf(app).nextStartedActivity).setup().also { screens += it }
        settle()
        return screen
    }

    @Test
    fun theDetailShowsTheEventTheFeedGives() {
        answerTheMatch()
        val activity = openTheDetail().get()

        assertEquals(listOf("""{"matchId":3001,"isHKOddsType":false,"languageType":"CMN"}"""), feed.sent("v1/match/getMatchDetail").take(1))
        val shown = texts(activity.window.decorView)
        assertTrue(shown.toString(), shown.containsAll(listOf("Home FC", "Away FC", "Premier League")))
        // the header (toolbar, score board / live area, match info) stays above the markets, which take the rest of
        // the screen; their pages fill the space below their tabs, and a page's list fills its page
        val header = activity.binding.appbar
        val container = activity.findViewById<View>(R.id.top_fragment_container)
        assertTrue(activity.binding.layoutMatchInfo.root.bottom <= header.bottom && container.top == header.bottom)
        assertEquals(activity.binding.root.height, container.bottom)
        val markets = activity.matchDetailFragment.binding
        assertTrue(markets.viewPager.bottom == markets.root.height && markets.viewPager.height > 0)
        val page = activity.matchDetailFragment.childFragmentManager.fragments.filterIsInstance<MatchDetailHandicapFragment>().first()
        assertEquals(markets.viewPager.height, page.requireView().findViewById<View>(R.id.list).height)

        // a touch on a market's title folds its odds away (with none cached, the page shows its markets half a second on)
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500))
        assertTrue(texts(page.requireView()).toString(), "1.85" in texts(page.requireView()))
        page.requireView().descendants().first { it.id == R.id.action_expandOrCollapse }.touch()
        assertFalse(texts(page.requireView()).toString(), "1.85" in texts(page.requireView()))

        // the toolbar's back button leaves the detail
        activity.binding.layoutToolbar.actionBack.touch()
        assertTrue(activity.isFinishing)
    }

    @Test
    fun anOverUnderLineShowsBothItsTitlesEachAboveItsOwnOdds() {
        answerTheMatch(markets = """,{"mty":1007,"pe":1001,"nm":"全场大小","mks":[{"id":502,"ss":1,"au":1,"mbl":1,"li":"2.5","op":[
              {"na":"大","nm":"大 2.5","ty":77,"od":1.92,"li":"2.5"},{"na":"小","nm":"小 2.5","ty":78,"od":1.88,"li":"2.5"}]}]}""")
        val page = openTheDetail().get().matchDetailFragment.childFragmentManager.fragments.filterIsInstance<MatchDetailHandicapFragment>().first().requireView()
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500))

        val shown = texts(page)
        assertTrue(shown.toString(), shown.containsAll(listOf("大 2.5", "小 2.5", "1.92", "1.88")))
        // the over's title and odds on the left half, the under's on the right
        fun middle(text: String) = page.descendants().first { it is TextView && it.isShown && it.text == text }
            .let { IntArray(2).apply { it.getLocationOnScreen(this) }[0] + it.width / 2 }
        val half = IntArray(2).apply { page.getLocationOnScreen(this) }[0] + page.width / 2
        assertTrue(listOf("大 2.5", "1.92").all { middle(it) < half } && listOf("小 2.5", "1.88").all { middle(it) > half })
    }

    @Test
    fun anIMMatchWhoseRequestNamesAVideoOpensWithItsVideoEntrance() {
        DataManager.setCurrentPlatform(PlatformIdentifier.IM)
        val event = EventUiModel(platformIdentifier = PlatformIdentifier.IM, eventId = "3001", sportId = 1)

        AppNavigator.navigateToMatchDetail(IMMarketsRequest.createMarketsRequest(1, 1, 3001, 3, videoUrls = listOf("${feed.url}live.flv")), event)
        val activity = Robolectric.buildActivity(MatchDetailActivity::class.java, shadowOf(app).nextStartedActivity).setup().also { screens += it }.get()
        settle()
        assertTrue("the video entrance shows for a match with a live video", activity.binding.layoutMatchInfo.frameLayout1.isShown)
    }

    /** A server on this machine: [answer] gives the status and body for each path; [got] takes down each path asked. */
    private fun localServer(got: MutableList<String>, answer: (String) -> Pair<Int, ByteArray>) =
        HttpServer.create(InetSocketAddress("127.0.0.1", 0), 0).apply {
            createContext("/") { exchange ->
                synchronized(got) { got += exchange.requestURI.path }
                val (status, body) = answer(exchange.requestURI.path)
                exchange.sendResponseHeaders(status, if (body.isEmpty()) -1 else body.size.toLong())
                exchange.responseBody.use { it.write(body) }
            }
            start()
        }

    /** Lets the player's threads and the screen's time run, a tenth of a second a step, until [done] or [seconds] pass. */
    private fun playUntil(seconds: Int, done: () -> Boolean = { false }) {
        for (step in 1..seconds * 10) {
            Thread.sleep(20)
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))
            if (done()) return
        }
    }

    @Test
    fun theLiveVideoPlaysTheStreamTheFeedGivesPausesWithTheAppAndCloses() {
        val got = mutableListOf<String>()
        val media = localServer(got) { 200 to WAV }
        try {
            val stream = "http://127.0.0.1:${media.address.port}/live.wav"
            answerTheMatch(""""ms":5,"vs":{"have":true,"flvSD":"$stream"}""")
            val screen = openTheDetail()
            val activity = screen.get()
            val entrance = activity.binding.layoutMatchInfo.frameLayout1
            assertTrue("the video entrance shows for a match with a live video", entrance.isShown)

            entrance.touch()
            playUntil(5) { activity.liveFragment?.view?.findViewById<View>(R.id.replay_text)?.isShown == true }
            val live = activity.liveFragment!!
            val video = live.binding.videoPlayerView
            val player = video.exoPlayerSurface.player
            assertEquals(listOf("/live.wav"), got)
            assertEquals(stream, player.currentMediaItem?.localConfiguration?.uri.toString())
            assertFalse("the live page takes the match info's place", activity.binding.layoutMatchInfo.root.isShown)
            assertTrue("played to its end, the video offers a replay", video.replayText.isShown)

            // the first video shows its guide over the page, which its button closes
            val content = activity.findViewById<ViewGroup>(android.R.id.content)
            val guide = content.getChildAt(content.childCount - 1)
            guide.findViewById<View>(R.id.container).touch()
            assertFalse(guide.isAttachedToWindow)

            // the app goes to the background and comes back: the video waits for the start button
            assertTrue(player.playWhenReady)
            screen.pause().stop()
            assertFalse(player.playWhenReady)
            screen.restart().start().resume()
            playUntil(1)
            assertTrue(video.startLayout.isShown)
            video.findViewById<View>(R.id.start).touch()
            playUntil(5) { got.size == 2 && player.playbackState == Player.STATE_ENDED }
            assertEquals(listOf("/live.wav", "/live.wav"), got)
            assertTrue(player.playWhenReady)

            // its controls hid while it played: a touch on the video shows them (a touch within 300 ms of the last one, by
            // the wall clock, is a double tap), and their close button closes the page
            Thread.sleep(300)
            live.binding.videoPlayerController.touch()
            playUntil(1)
            live.binding.videoPlayerController.functions.actionBack.touch()
            playUntil(1)
            assertNull(activity.liveFragment)
            assertTrue(entrance.isShown)
        } finally {
            media.stop(0)
        }
    }

    @Test
    fun aLiveStreamThatCannotBeHadIsTriedOnBothLinesThenThePageCloses() {
        val got = mutableListOf<String>()
        val media = localServer(got) { 404 to ByteArray(0) }
        try {
            val stream = "http://127.0.0.1:${media.address.port}/live.wav"
            answerTheMatch(""""ms":5,"vs":{"have":true,"flvSD":"$stream"}""")
            val activity = openTheDetail().get()

            activity.binding.layoutMatchInfo.frameLayout1.touch()
            playUntil(20) { ShadowToast.shownToastCount() > 0 }
            assertEquals("线路一不可用，正在尝试线路二。", ShadowToast.getTextOfLatestToast())
            // the second line fails as well; the player stays idle until its buffering timeout gives up
            playUntil(40) { activity.liveFragment == null }
            assertEquals("暂无可用视频源，请稍后再试。", ShadowToast.getTextOfLatestToast())
            assertNull(activity.liveFragment)
            assertTrue(activity.binding.layoutMatchInfo.root.isShown)
        } finally {
            media.stop(0)
        }
    }

    @Test
    fun theAnalysisTabShowsTheMatchStatusTheAppServerGives() {
        val got = mutableListOf<String>()
        val server = localServer(got) { path ->
            200 to when {
                path.endsWith("getMatchCondition") ->
                    """{"code":"0000000","data":{"match_id":"3001","nm_match_id":"3001","stats_str":[{"type":3,"home":2,"away":1},{"type":25,"home":3,"away":1}]}}"""
                path.endsWith("getMatchLineup") ->
                    """{"code":"0000000","data":{"home_color":"","away_color":"","home_formation":"4-4-2","away_formation":"4-3-3","confirmed":1,"match_id":3001,"away_str":[],
                       "home_str":[{"captain":0,"first":1,"id":7,"incidents":[],"name":"Keeper One","position":"G","rating":"7.0","shirt_number":1,"team_id":1,"x":0,"y":0}]}}"""
                path.endsWith("getMatchOddsLive") ->
                    """{"code":"0000000","data":[{"company_name":"Bet365","create_time":"","match_id":3001,"odds":[1.9,0.5,"0.95,0.5,0.9,0",0.98,1],"score":"0-0","type":"asia"}]}"""
                else -> """{"code":"0000000","data":null}"""
            }.toByteArray()
        }
        val product = App.getBaseUrl(BaseUrlType.PRODUCT)
        App.setBaseUrl(BaseUrlType.PRODUCT, "http://127.0.0.1:${server.address.port}/")
        try {
            answerTheMatch(""""ms":5""")
            val activity = openTheDetail().get()
            val detail = activity.matchDetailFragment
            val tab = detail.binding.indicator.descendants().first { it is TextView && it.text == "分析" }
            generateSequence(tab) { it.parent as? View }.first { it is CommonPagerTitleView }.touch()
            val analysis = { detail.childFragmentManager.fragments.filterIsInstance<MatchAnalysisFragment>().singleOrNull()?.view }
            playUntil(5) { analysis()?.let { "75%" in texts(it) } == true }

            val shown = texts(analysis()!!)
            assertTrue(shown.toString(), shown.containsAll(listOf("赛况", "数据", "阵容", "赔率", "75%", "25%")))
            assertTrue(got.toString(), "/common/sport/ob/v1/getMatchCondition" in got)

            // the analysis' other tabs: the data's own tabs, the lineup and the odds the server gives
            val pages = detail.childFragmentManager.fragments.filterIsInstance<MatchAnalysisFragment>().single().childFragmentManager
            fun open(tab: String, page: Class<*>, text: String): List<String> {
                val title = analysis()!!.descendants().first { it is TextView && it.text == tab }
                generateSequence(title) { it.parent as? View }.first { it is CommonPagerTitleView }.touch()
                val shownOnPage = { texts(pages.fragments.single { it.javaClass == page }.requireView()) }
                playUntil(15) { text in shownOnPage() }
                return shownOnPage()
            }
            val data = open("数据", DataAnalysisFragment::class.java, "技术面")
            assertTrue(data.toString(), data.containsAll(listOf("基本面", "盘面", "技术面")))
            val lineup = open("阵容", LineupAnalysisFragment::class.java, "Keeper One")
            assertTrue(lineup.toString(), "Keeper One" in lineup)
            val odds = open("赔率", OddsAnalysisFragment::class.java, "Bet365")
            assertTrue(odds.toString(), "Bet365" in odds)
            assertTrue(got.toString(), got.containsAll(listOf("/common/sport/ob/v1/getMatchData", "/common/sport/ob/v1/getMatchLineup", "/common/sport/ob/v1/getMatchOddsLive")))
        } finally {
            App.setBaseUrl(BaseUrlType.PRODUCT, product)
            server.stop(0)
        }
    }

    /** The analysis' model declares itself Serializable: its odds go through Java serialization too. */
    @Test
    fun theOddsOfTheAnalysisAreSerialized() {
        val odds = OddsAnalysis(listOf(OddsAnalysis.createTitleBar("asia")), emptyList(), emptyList(), emptyList())
        val model = NanoDataSourcesUiModel(oddsAnalysis = odds, platformIdentifier = PlatformIdentifier.OB)
        val bytes = ByteArrayOutputStream().also { ObjectOutputStream(it).use { out -> out.writeObject(model) } }
        val read = ObjectInputStream(ByteArrayInputStream(bytes.toByteArray())).use { it.readObject() } as NanoDataSourcesUiModel

        assertEquals("asia", read.oddsAnalysis?.eu?.single()?.type)
    }

    @Test
    fun theLeaguesMatchesSheetComesBackWhenTheScreenTurns() {
        DataManager.setCurrentPlatform(PlatformIdentifier.FB)
        val host = Robolectric.buildActivity(DemoActivity::class.java).setup()
        val event = EventUiModel(platformIdentifier = PlatformIdentifier.FB, eventId = "3001", sportId = 1)
        MatchesBottomSheet(MarketsRequest.createMarketsRequest(3001), "Premier League", listOf(event)).show(host.get().supportFragmentManager, "matches")
        settle()

        host.recreate()
        settle()
        val sheet = host.get().supportFragmentManager.findFragmentByTag("matches") as MatchesBottomSheet
        assertEquals("Premier League", sheet.requireView().findViewById<TextView>(R.id.tv_league_name).text.toString())
        assertEquals("3001", (sheet.adapter.models?.single() as EventUiModel).eventId)
    }

    private companion object {
        /** A tenth of a second of silence, 8 kHz 16-bit mono WAV: the stream the live page plays. */
        val WAV: ByteArray = ByteBuffer.allocate(44 + 1600).order(ByteOrder.LITTLE_ENDIAN).apply {
            put("RIFF".toByteArray()); putInt(36 + 1600); put("WAVEfmt ".toByteArray())
            putInt(16); putShort(1); putShort(1); putInt(8000); putInt(16000); putShort(2); putShort(16)
            put("data".toByteArray()); putInt(1600)
        }.array()
    }
}
