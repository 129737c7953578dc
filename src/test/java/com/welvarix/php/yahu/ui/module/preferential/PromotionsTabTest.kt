package com.welvarix.php.yahu.ui.module.preferential

import android.content.Intent
import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.welvarix.commonlibrary.utils.kv.KeyValueUtils
import com.welvarix.php.yahu.ui.module.preferential.detail.PreferentialDetailActivity
import com.welvarix.php.yahu.ui.module.preferential.sub.PreferentialSubFragment
import com.welvarix.yahu.R
import com.welvarix.yahu.testing.MainScreenRule
import com.welvarix.yahu.testing.openStartedScreen
import com.welvarix.yahu.testing.single
import com.welvarix.yahu.testing.touch
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

/**
 * The promotions tab, the main screen's second: a type's promotions show as cards; a card opens its detail, and a
 * deposit card opens the pay page a signed-in player is given.
 */
// the started AppApplication initialises the SDKs' singletons: a sandbox of its own, shared with the start's tests
@Config(instrumentedPackages = ["com.welvarix.php.yahu"])
@RunWith(RobolectricTestRunner::class)
class PromotionsTabTest {

    @get:Rule val main = MainScreenRule()

    @After fun signOut() { KeyValueUtils.getKeyValue().remove("req_token") }

    @Test
    fun thePromotionsShowAndOpenTheirDetailAndThePayPage() {
        KeyValueUtils.getKeyValue().putString("req_token", "t-1")
        main.server.answers["at/v1/latest/page"] = """{"typeData":[{"itemNo":"1","value":"全部"}]}"""
        main.server.answers["at/v1/latest/querytype"] = """[{"id":1,"activityTitle":"首存送100%","receiveNumber":12},
            {"id":2,"activityTitle":"Deposit now","openUrl":"APP://Deposit"}]"""
        main.server.answers["at/v1/getOnlinePayUrl"] = """{"depositOpenType":"web","openType":"browser","onlinePayUrlListV2":[{"openUrl":"https://pay.example"}]}"""
        val tab = main.tab<PreferentialFragment>(1)
        val page = tab.childFragmentManager.single<PreferentialSubFragment>().requireView()
        // the pages fill the tab below their titles
        val pages = tab.requireView().findViewById<View>(R.id.preferential_vp)
        assertEquals(tab.requireView().findViewById<View>(R.id.preferential_ctl).bottom to tab.requireView().height, pages.top to pages.bottom)

        val list = page.findViewById<RecyclerView>(R.id.common_paging_rv)
        val cards = (0 until 2).map { list.getChildAt(it) }
        assertEquals(listOf("首存送100%", "Deposit now"), cards.map { it.findViewById<TextView>(R.id.preferential_sub_item_title_tv).text.toString() })
        assertEquals("12", cards[0].findViewById<TextView>(R.id.preferential_sub_item_player_get_count_tv).text.toString().substringBefore(page.context.getString(R.string.person_received)))

        cards[0].touch()
        val detail = openStartedScreen()!!
        assertEquals(PreferentialDetailActivity::class.java, detail.javaClass)
        main.job.idle()
        // the banner takes the screen's width (its height is set from it)
        assertEquals(detail.window.decorView.width, detail.findViewById<View>(R.id.preferential_detail_image_iv).width)
        assertEquals("at/v1/latest/single {\"id\":1}", main.server.requests.last { it.startsWith("at/v1/latest/single") })

        cards[1].touch()
        main.job.idle()
        assertEquals(true, main.server.requests.any { it.startsWith("at/v1/getOnlinePayUrl") })
        var opened = shadowOf(RuntimeEnvironment.getApplication()).nextStartedActivity
        // no browser is installed here: the system asks for one
        if (opened.action == Intent.ACTION_CHOOSER) opened = opened.getParcelableExtra(Intent.EXTRA_INTENT)!!
        assertEquals(Intent.ACTION_VIEW to "https://pay.example", opened.action to opened.dataString)
    }
}
