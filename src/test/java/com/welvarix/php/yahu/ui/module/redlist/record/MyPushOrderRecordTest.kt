package com.welvarix.php.yahu.ui.module.redlist.record

import android.os.Looper
import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.tabs.TabLayout
import com.welvarix.php.yahu.ui.module.moment.MomentFragment
import com.welvarix.php.yahu.ui.module.moment.interaction.InteractionContainerFragment
import com.welvarix.yahu.R
import com.welvarix.yahu.testing.MainScreenRule
import com.welvarix.yahu.testing.descendants
import com.welvarix.yahu.testing.openStartedScreen
import com.welvarix.yahu.testing.single
import com.welvarix.yahu.testing.touch
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RuntimeEnvironment
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowChoreographer
import java.time.Duration

/** The player's published plans, the interaction page's second tab (from the friend-circle tab): the first page of records lists with their league, text and review state, and a record's detail shows its bets. */
@Config(instrumentedPackages = ["com.welvarix.php.yahu"])
@RunWith(RobolectricTestRunner::class)
class MyPushOrderRecordTest {

    @get:Rule val main = MainScreenRule()

    @Test
    fun thePublishedPlansListWithTheirStateAndARecordShowsItsBets() {
        main.logIn()
        main.server.answers["api/friend/pushOrder/external/1.0/findMyPushOrderRecord"] = """{"isFirstPage":true,"hasNextPage":false,"list":[
            {"id":5,"leagueName":"英超","matchType":"0","state":"1","title":"Derby pick","createTime":"2026-12-01 20:00"}]}"""
        val moments = main.tab<MomentFragment>(0).requireView()
        val screen = main.open(moments.findViewById(R.id.moment_message_iv))
        val container = screen.supportFragmentManager.single<InteractionContainerFragment>()
        screen.findViewById<TabLayout>(R.id.title_tab_tl).getTabAt(1)!!.view.touch()
        main.job.idle()

        val records = container.childFragmentManager.single<MyPushOrderRecordFragment>().requireView().findViewById<RecyclerView>(R.id.common_paging_rv)
        val row = records.getChildAt(0)
        fun text(id: Int) = row.findViewById<TextView>(id).text.toString()
        assertEquals(listOf("英超", screen.getString(R.string.status_checking), "Derby pick", "2026-12-01 20:00"),
            listOf(R.id.tv_title, R.id.tv_status_count, R.id.tv_content, R.id.tv_time).map(::text))
        assertEquals(true, main.server.requests.any { it.startsWith("api/friend/pushOrder/external/1.0/findMyPushOrderRecord {\"pageNum\":\"1\"") })

        // the record's detail shows its bets. Its team names are marquees: they read their screen's display (Robolectric
        // gives an activity a display only when asked to; otherwise the application's context stands in) and scroll on
        // every frame (Robolectric's frames follow one another at once unless its clock drives them)
        main.server.answers["api/friend/pushOrder/external/1.0/findMyPushOrderRecordDetailed"] = """{"id":5,"title":"Derby pick","price":18,"eventStatus":0,
            "homeTeamName":"Arsenal","awayTeamName":"Chelsea","betItemsList":[{"one":"全场独赢","two":"Arsenal","four":"1.95"},{"one":"全场大小","two":"大 2.5","four":"1.80"}]}"""
        shadowOf(RuntimeEnvironment.getApplication()).clearNextStartedActivities()
        row.touch()
        System.setProperty("robolectric.createActivityContexts", "true")
        ShadowChoreographer.setPaused(true)
        val detail = try { openStartedScreen()!! } finally { System.clearProperty("robolectric.createActivityContexts") }
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))
        // the layout pass of the next frame, which the held frames keep back
        val screenView = detail.window.decorView
        screenView.measure(View.MeasureSpec.makeMeasureSpec(screenView.width, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(screenView.height, View.MeasureSpec.EXACTLY))
        screenView.layout(0, 0, screenView.width, screenView.height)
        val bets = detail.findViewById<RecyclerView>(R.id.rv_bets)
        assertEquals(listOf("全场独赢", "全场大小"), bets.descendants().filter { it.id == R.id.tv_bet_title && it.isShown }.map { (it as TextView).text.toString() })
        assertEquals(true, main.server.requests.any { it.startsWith("api/friend/pushOrder/external/1.0/findMyPushOrderRecordDetailed ") && "\"5\"" in it })
    }
}
