package com.welvarix.php.yahu.ui.module.usercenter.selfhelppreferential.bailout

import android.view.View
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.RecyclerView
import com.google.gson.JsonParser
import com.welvarix.commonlibrary.utils.kv.KeyValueUtils
import com.welvarix.php.yahu.ui.module.usercenter.UserCenterFragment
import com.welvarix.php.yahu.ui.module.usercenter.selfhelppreferential.bailout.record.SelfBailoutRecordFragment
import com.welvarix.php.yahu.ui.module.usercenter.selfhelppreferential.dialog.selectplat.PlatSelectDialog
import com.welvarix.yahu.R
import com.welvarix.yahu.testing.MainScreenRule
import com.welvarix.yahu.testing.openStartedScreen
import com.welvarix.yahu.testing.shownTexts
import com.welvarix.yahu.testing.single
import com.welvarix.yahu.testing.tapLater
import com.welvarix.yahu.testing.touch
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/**
 * Mine, self-help, rescue fund: the listed rescue funds fill the page under its header; the one-key claim takes every
 * listed rescue fund into the platform the player picks; the received records are listed by day, a tapped one with its
 * remark.
 */
// the started AppApplication initialises the SDKs' singletons: a sandbox of its own, shared with the start's tests
@Config(instrumentedPackages = ["com.welvarix.php.yahu"])
@RunWith(RobolectricTestRunner::class)
class SelfHelpBailoutTest {

    @get:Rule val main = MainScreenRule()

    @After fun logOut() { KeyValueUtils.getKeyValue().putString("req_token", "") } // the sandbox is shared: a guest again

    /** The rescue fund page a logged-in player opens from Mine, self-help. */
    private fun rescueFund(): FragmentActivity {
        KeyValueUtils.getKeyValue().putString("req_token", "t-1")
        val mine = main.tab<UserCenterFragment>(4)
        tapLater()
        mine.requireView().findViewById<View>(R.id.mine_player_selfhelp_preferential_tv).touch()
        openStartedScreen()!!.findViewById<View>(R.id.self_help_preferential_rescue_gold_tv).touch()
        return (openStartedScreen() as FragmentActivity).also { tapLater() }
    }

    @Test
    fun theOneKeyClaimSendsEveryListedRecordOnThePlatformPicked() {
        main.server.answers["at/v1/self/queryLPPlatform"] = """{"platformList":[{"code":"AG","value":"AG真人"},{"code":"PG","value":"PG电子"}]}"""
        main.server.answers["at/v1/self/queryLosePromo"] = """{"pageNumber":1,"totalPages":1,"statics3":30.0,"pageContents":[
            {"pno":"p1","promo":10.0,"status":"0"},{"pno":"p2","promo":20.0,"status":"0"}]}"""
        main.server.answers["at/gameTransfer/getGamePlatBalance"] = "\"5.00\""
        val screen = rescueFund()
        // the listed rescue funds fill the page under its header
        val list = screen.findViewById<RecyclerView>(R.id.common_paging_rv)
        assertEquals((list.parent as View).height, list.bottom)

        screen.findViewById<View>(R.id.bailout_commit_btn).touch()
        tapLater()
        val dialog = screen.supportFragmentManager.single<SelfHelpBailoutFragment>().childFragmentManager.single<PlatSelectDialog>().requireView()
        dialog.findViewById<RecyclerView>(R.id.dialog_plat_rv).findViewHolderForAdapterPosition(1)!!.itemView.touch()
        dialog.findViewById<View>(R.id.dialog_commit_btn).touch()
        tapLater()

        val sent = JsonParser.parseString(main.server.requests.single { it.startsWith("at/v1/self/updateLosePromoList ") }.substringAfter(' ')).asJsonObject
        assertEquals(listOf("p1,p2", "PG"), listOf(sent.get("pno").asString, sent.get("platform").asString))
        val success = openStartedScreen()!!.window.decorView.shownTexts()
        assertTrue(success.toString(), success.containsAll(listOf("领取成功", "已转入PG平台")))
    }

    @Test
    fun theRecordsAreListedByDay() {
        main.server.answers["at/v1/self/getLostPromoRecord"] = """{"pageNumber":1,"totalPages":1,"pageContents":[{"2024-05-01":[
            {"amount":"50","gettime":"2024-05-01 12:30:45.0","remark":"PG rescue"},{"amount":"8","gettime":"2024-05-01 09:00:00","remark":"CQ9 rescue"}]}]}"""
        val screen = rescueFund()
        screen.findViewById<View>(R.id.bailout_receive_record_tv).touch()
        tapLater()

        val page = screen.supportFragmentManager.single<SelfBailoutRecordFragment>().requireView()
        val records = page.shownTexts()
        assertTrue(records.toString(), records.containsAll(listOf("2024-05-01", "50", "2024-05-01 12:30:45", "8", "2024-05-01 09:00:00")))
        assertTrue(main.server.requests.toString(), main.server.requests.any { it.startsWith("at/v1/self/getLostPromoRecord ") })

        // a tap on a record opens its remark below it
        page.findViewById<RecyclerView>(R.id.common_paging_rv).getChildAt(1).touch()
        tapLater()
        assertTrue(page.shownTexts().toString(), "备注：PG rescue" in page.shownTexts())
    }
}
