package com.welvarix.php.yahu.ui.module.redlist.record

import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.tabs.TabLayout
import com.welvarix.php.yahu.ui.module.moment.MomentFragment
import com.welvarix.php.yahu.ui.module.moment.interaction.InteractionContainerFragment
import com.welvarix.yahu.R
import com.welvarix.yahu.testing.MainScreenRule
import com.welvarix.yahu.testing.single
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/** The player's published plans, the interaction page's second tab (from the friend-circle tab): the first page of records lists with their league, text and review state. */
@Config(instrumentedPackages = ["com.welvarix.php.yahu"])
@RunWith(RobolectricTestRunner::class)
class MyPushOrderRecordTest {

    @get:Rule val main = MainScreenRule()

    @Test
    fun thePublishedPlansListWithTheirState() {
        main.logIn()
        main.server.answers["api/friend/pushOrder/external/1.0/findMyPushOrderRecord"] = """{"isFirstPage":true,"hasNextPage":false,"list":[
            {"id":5,"leagueName":"英超","matchType":"0","state":"1","title":"Derby pick","createTime":"2026-12-01 20:00"}]}"""
        val moments = main.tab<MomentFragment>(0).requireView()
        val screen = main.open(moments.findViewById(R.id.moment_message_iv))
        val container = screen.supportFragmentManager.single<InteractionContainerFragment>()
        screen.findViewById<TabLayout>(R.id.title_tab_tl).getTabAt(1)!!.select()
        main.job.idle()

        val records = container.childFragmentManager.single<MyPushOrderRecordFragment>().requireView().findViewById<RecyclerView>(R.id.common_paging_rv)
        val row = records.getChildAt(0)
        fun text(id: Int) = row.findViewById<TextView>(id).text.toString()
        assertEquals(listOf("英超", screen.getString(R.string.status_checking), "Derby pick", "2026-12-01 20:00"),
            listOf(R.id.tv_title, R.id.tv_status_count, R.id.tv_content, R.id.tv_time).map(::text))
        assertEquals(true, main.server.requests.any { it.startsWith("api/friend/pushOrder/external/1.0/findMyPushOrderRecord {\"pageNum\":\"1\"") })
    }
}
