package com.welvarix.php.yahu.ui.module.usercenter.everydaygift.selfhelpcheckin.bonusdetails

import android.view.View
import android.widget.EditText
import android.widget.TextView
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.RecyclerView
import com.welvarix.php.yahu.ui.module.preferential.PreferentialFragment
import com.welvarix.php.yahu.ui.module.preferential.sub.PreferentialSubFragment
import com.welvarix.php.yahu.ui.module.usercenter.everydaygift.bonustransferout.BonusTransferOutActivity
import com.welvarix.php.yahu.ui.module.usercenter.everydaygift.bonustransferout.BonusTransferOutFragment
import com.welvarix.php.yahu.ui.module.usercenter.everydaygift.bonustransferout.dialog.BonusTransferPlatSelectDialog
import com.welvarix.php.yahu.ui.module.usercenter.everydaygift.selfhelpcheckin.bonusdetails.income.BonusIncomeFragment
import com.welvarix.php.yahu.ui.module.usercenter.welfare_center.WelfareCenterFragment
import com.welvarix.yahu.R
import com.welvarix.yahu.testing.MainScreenRule
import com.welvarix.yahu.testing.openStartedScreen
import com.welvarix.yahu.testing.shownTexts
import com.welvarix.yahu.testing.single
import com.welvarix.yahu.testing.tapLater
import com.welvarix.yahu.testing.touch
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/** The welfare centre's bonus details (a promotion opens the centre): the bonus balance, the income records on their page below the tabs, and the transfer out to a platform picked by a finger. */
@Config(instrumentedPackages = ["com.welvarix.php.yahu"])
@RunWith(RobolectricTestRunner::class)
class BonusDetailsTest {

    @get:Rule val main = MainScreenRule()

    /** The logged-in player's bonus details, opened from the welfare centre a promotion opens. */
    private fun openTheBonusDetails(): FragmentActivity {
        main.logIn()
        main.server.answers["at/v1/latest/page"] = """{"typeData":[{"itemNo":"1","value":"全部"}]}"""
        main.server.answers["at/v1/latest/querytype"] = """[{"id":3,"activityTitle":"Welfare centre","openUrl":"APP:///welfare/center"}]"""
        main.server.answers["at/v1/self/queryHBSelectNew"] = """{"amount":"88"}"""
        main.server.answers["at/v1/everyday/queryPlatformList"] = """{"platformList":[{"code":"AG","value":"AG Live"}]}"""
        main.server.answers["at/v1/record/getPreferentialRecords"] = """{"pageNumber":1,"totalPages":1,"pageContents":[
            {"id":1,"activityName":"Sign-in bonus","tempCreateTime":"2024-05-01 10:00","amountStr":"8.00","giftType":101}]}"""
        val promotions = main.tab<PreferentialFragment>(1).childFragmentManager.single<PreferentialSubFragment>().requireView()
        promotions.findViewById<RecyclerView>(R.id.common_paging_rv).getChildAt(0).touch()
        val welfare = openStartedScreen()!!
        tapLater(2000)
        val details = main.open(welfare.findViewById(R.id.tv_details))
        tapLater()
        return details
    }

    @Test
    fun theBalanceAndTheIncomeRecordsShowAndTheBonusIsTransferredOut() {
        val details = openTheBonusDetails()
        val page = details.supportFragmentManager.single<BonusDetailsFragment>().requireView()
        assertTrue(page.findViewById<TextView>(R.id.bonus_detail_my_bonus_balance_tv).text.toString().matches(Regex("¥ *88(\\.00)?")))
        // the type filter starts on all (its label is set only when a type is picked)
        assertEquals(page.context.getString(R.string.all_cn), page.findViewById<TextView>(R.id.bonus_type_switch_tv).text.toString())
        val pages = page.findViewById<View>(R.id.container_vp)
        assertEquals((page.findViewById<View>(R.id.bonus_type_switch_ctl).parent as View).bottom to (pages.parent as View).height, pages.top to pages.bottom)
        val income = details.supportFragmentManager.single<BonusDetailsFragment>().childFragmentManager.single<BonusIncomeFragment>().requireView()
        assertTrue(income.shownTexts().toString(), income.shownTexts().containsAll(listOf("Sign-in bonus", "2024-05-01 10:00", "+8.00")))
        assertTrue(main.server.requests.any { it.startsWith("at/v1/record/getPreferentialRecords ") })

        // the finger on "transfer out" (not under the tabs) fetches the platforms and opens the transfer with them
        page.findViewById<View>(R.id.bonus_detail_transfer_out_tv).touch()
        main.job.idle()
        val transfer = openStartedScreen()!!
        assertTrue(transfer is BonusTransferOutActivity)
        assertTrue(transfer.intent.getStringExtra("platJson").toString(), "AG Live" in transfer.intent.getStringExtra("platJson").orEmpty())
        // no input error at open; an amount over the bonus shows it
        main.job.idle()
        val error = transfer.findViewById<View>(R.id.bonus_input_error_tip_tv)
        assertEquals(false, error.isShown)
        transfer.findViewById<EditText>(R.id.bonus_input_bal_cet).setText("100")
        assertEquals(true, error.isShown)

        // no platform yet: the finger on the empty platform row opens the platforms, and the one picked shows in the row
        main.job.idle()
        val platform = transfer.findViewById<TextView>(R.id.bonus_select_plat_tv)
        platform.touch()
        main.job.idle()
        (transfer as FragmentActivity).supportFragmentManager.single<BonusTransferOutFragment>().childFragmentManager.single<BonusTransferPlatSelectDialog>()
            .requireView().findViewById<RecyclerView>(R.id.plat_rv).findViewHolderForAdapterPosition(0)!!.itemView.touch()
        main.job.idle()
        assertTrue(platform.text.toString(), platform.text.startsWith("AG Live"))
    }

    @Test
    fun aLonePointTypedAsTheAmountKeepsTheTransferOffAndTheScreenUp() {
        val page = openTheBonusDetails().supportFragmentManager.single<BonusDetailsFragment>().requireView()
        page.findViewById<View>(R.id.bonus_detail_transfer_out_tv).touch()
        main.job.idle()
        val transfer = openStartedScreen()!!
        main.job.idle()
        val amount = transfer.findViewById<EditText>(R.id.bonus_input_bal_cet)
        val confirm = transfer.findViewById<View>(R.id.transfer_commit_btn)
        // an amount within the bonus (88) turns the transfer on
        amount.setText("50")
        assertTrue(confirm.isEnabled)
        // the player clears it and types a point: no amount yet, so the transfer is off again and the screen stays up
        amount.setText(".")
        main.job.idle()
        assertEquals(".", amount.text.toString())
        assertFalse(confirm.isEnabled)
        assertFalse(transfer.isFinishing)
        assertEquals(false, transfer.findViewById<View>(R.id.bonus_input_error_tip_tv).isShown)
    }
}
