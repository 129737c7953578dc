package com.welvarix.php.yahu.ui.module.usercenter.accountrecord.gifts

import android.app.Activity
import android.view.View
import com.welvarix.commonlibrary.utils.kv.KeyValueUtils
import com.welvarix.php.yahu.ui.module.usercenter.UserCenterFragment
import com.welvarix.yahu.R
import com.welvarix.yahu.testing.MainScreenRule
import com.welvarix.yahu.testing.openStartedScreen
import com.welvarix.yahu.testing.shownTexts
import com.welvarix.yahu.testing.touch
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/** Mine, account record, physical gifts: a logged-in player's gift orders list under the period filter, filling the page. */
// the started AppApplication initialises the SDKs' singletons: a sandbox of its own, shared with the start's tests
@Config(instrumentedPackages = ["com.welvarix.php.yahu"])
@RunWith(RobolectricTestRunner::class)
class ObjectGiftRecordsScreenTest {

    @get:Rule val main = MainScreenRule()

    private fun tap(screen: View, id: Int): Activity {
        screen.findViewById<View>(id).touch()
        main.job.idle()
        return openStartedScreen()!!.also { main.job.idle() }
    }

    @Test
    fun theGiftOrdersListUnderThePeriodFilter() {
        KeyValueUtils.getKeyValue().putString("req_token", "t-1")
        main.server.answers["at/v1/queryOrderList"] = """{"code":"10000","message":"ok","list":[
            {"id":"g1","matterName":"Team shirt","activityName":"Spring draw","status":"Shipped"},
            {"id":"g2","matterName":"Match ball","activityName":"Cup quiz","status":"Pending"}]}"""
        val records = tap(main.tab<UserCenterFragment>(4).requireView(), R.id.mine_player_account_record_tv)
        val page = tap(records.window.decorView, R.id.real_gift_tv).window.decorView

        assertTrue(page.shownTexts().containsAll(listOf("Team shirt", "Spring draw", "Match ball", "Cup quiz")))
        // the list's refresh layout takes the page from under the filter to the bottom
        val refresh = page.findViewById<View>(R.id.common_swipe)
        assertEquals(page.findViewById<View>(R.id.record_period_filter_mi).bottom to (refresh.parent as View).height, refresh.top to refresh.bottom)
        assertTrue(main.server.requests.any { it.startsWith("at/v1/queryOrderList") })
        KeyValueUtils.getKeyValue().remove("req_token")
    }
}
