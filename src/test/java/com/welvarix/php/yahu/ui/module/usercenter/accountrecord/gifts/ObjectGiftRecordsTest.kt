package com.welvarix.php.yahu.ui.module.usercenter.accountrecord.gifts

import android.os.Looper
import android.view.View
import com.welvarix.yahu.R
import com.welvarix.yahu.testing.MainScreenRule
import com.welvarix.yahu.testing.openStartedScreen
import com.welvarix.yahu.testing.shownTexts
import com.welvarix.yahu.testing.single
import java.time.Duration
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

/** Physical gifts, from the Mine tab's account records: the player's gifts the server lists show. */
@Config(instrumentedPackages = ["com.welvarix.php.yahu"])
@RunWith(RobolectricTestRunner::class)
class ObjectGiftRecordsTest {

    @get:Rule val main = MainScreenRule()

    @Test
    fun thePlayersGiftsShow() {
        main.server.answers["at/v1/queryOrderList"] = """{"code":"10000","message":"ok","list":[{"id":"g1","matterName":"球衣","addressee":"Li Lei"},
            {"id":"g2","matterName":"足球","addressee":"Li Lei"}]}"""
        val records = main.openFromTheMineTab(R.id.mine_player_account_record_tv)
        main.job.idle()
        records.findViewById<View>(R.id.real_gift_tv).performClick()
        val screen = openStartedScreen() as ObjectGiftRecordsActivity
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500))
        main.job.idle()

        val texts = screen.supportFragmentManager.single<ObjectGiftRecordsFragment>().requireView().shownTexts()
        assertTrue(texts.toString(), texts.containsAll(listOf("球衣", "足球")))
        assertTrue(main.server.requests.toString(), main.server.requests.any { it.startsWith("at/v1/queryOrderList") })
    }
}
