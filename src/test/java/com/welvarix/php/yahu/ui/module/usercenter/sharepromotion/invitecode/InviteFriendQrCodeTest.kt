/*
 * Tests the share page, which is opened by storing a login token and tapping the Mine tab's
 * recommend entry. The token is removed again after each test. Card tests serve a small PNG from a
 * temp file as the picture. Because the image loads off the main thread, they poll the main looper
 * until the container's background is set. The tests then check the card, its save to external
 * storage, the rules rows and rates, and the invited-records page with its counts.
 */
package com.welvarix.php.yahu.ui.module.usercenter.sharepromotion.invitecode

import android.Manifest
import android.graphics.Bitmap
import android.graphics.drawable.BitmapDrawable
import android.os.Environment
import android.os.Looper
import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView
import androidx.fragment.app.FragmentActivity
import com.blankj.utilcode.util.ScreenUtils
import com.welvarix.commonlibrary.utils.kv.KeyValueUtils
import androidx.viewpager.widget.ViewPager
import com.welvarix.php.yahu.ui.module.record.fragment.invitedrecord.FriendRecordFragment
import com.welvarix.php.yahu.ui.module.record.fragment.invitedrecord.myfriends.MyFriendRecordsFragment
import com.welvarix.php.yahu.ui.module.usercenter.UserCenterFragment
import com.welvarix.yahu.R
import com.welvarix.yahu.testing.MainScreenRule
import com.welvarix.yahu.testing.descendants
import com.welvarix.yahu.testing.openStartedScreen
import com.welvarix.yahu.testing.single
import com.welvarix.yahu.testing.touch
import java.io.File
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowEnvironment

/**
 * Inviting friends face to face, from the Mine tab's recommend-friends entry: the share page shows the player's link,
 * its QR entry opens the card with the invite QR code placed on it, its rules entry lists the commission rates, and its
 * invited count opens the invited friends' records on their tab.
 */
// the started AppApplication initialises the SDKs' singletons: a sandbox of its own, shared with the start's tests
@Config(instrumentedPackages = ["com.welvarix.php.yahu"])
@RunWith(RobolectricTestRunner::class)
class InviteFriendQrCodeTest {

    @get:Rule val main = MainScreenRule()

    /**
     * Runs after each test, so the token stored by sharePage does not carry over into the next
     * test in the sandbox.
     */
    @After fun signOut() { KeyValueUtils.getKeyValue().remove("req_token") }

    /** The share page a logged-in player opens from the Mine tab. */
    private fun sharePage(): FragmentActivity {
        // The token is stored before the Mine tab is opened.
        KeyValueUtils.getKeyValue().putString("req_token", "t-1")
        val mine = main.tab<UserCenterFragment>(4).requireView()
        return main.open(mine.findViewById(R.id.mine_player_recommended_friends_tv))
    }

    @Test
    fun theSharePageOpensTheQrCodeCard() {
        // the card's background, served from a file
        val card = File.createTempFile("card", ".png").apply {
            // A blank 60×100 ARGB PNG at quality 100; its file URI is served as the picture, so
            // the card background loads from local disk.
            outputStream().use { Bitmap.createBitmap(60, 100, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, it) }
        }
        // url and address differ; the link text on the share page is expected to hold url.
        main.server.answers["at/v1/everyday/queryFriendBonusNew"] = """{"url":"https://invite.example/r/abc","address":"https://invite.example/abc",
            "picture":"${card.toURI()}","num":2,"activeUsers":1,"reward":"8","royaltyRate":"0.5%"}"""
        val share = sharePage()
        // num 2 is shown as the invited count.
        assertEquals("2", share.findViewById<TextView>(R.id.successful_invited_count_tv).text.toString())
        assertEquals(true, share.findViewById<TextView>(R.id.invited_link_of_mine_tv).text.contains("https://invite.example/r/abc"))

        share.findViewById<View>(R.id.scan_code_f2f_tv).touch()
        val qrPage = (openStartedScreen() as FragmentActivity).supportFragmentManager.single<InviteFriendQrCodeFragment>().requireView()
        val qrCode = qrPage.findViewById<ImageView>(R.id.invite_qr_code_iv)
        // The QR image's width is 300/750 of the screen width; for example, a 1080 px screen gives
        // 1080 * 300 / 750 = 432.
        assertEquals(ScreenUtils.getScreenWidth() * 300 / 750, (qrCode.layoutParams as FrameLayout.LayoutParams).width)
        // Glide loads the background on its own threads; the code is drawn once it is there
        for (wait in 1..50) {
            shadowOf(Looper.getMainLooper()).idle()
            if (qrPage.findViewById<View>(R.id.container_fl).background != null) break
            Thread.sleep(100)
        }
        // The background is the bitmap decoded from the served PNG.
        assertEquals(true, qrPage.findViewById<View>(R.id.container_fl).background is BitmapDrawable)
        // the layout's placeholder is a shape; the code is a bitmap
        assertEquals(true, qrCode.drawable is BitmapDrawable)
    }

    @Test
    fun theSaveButtonSavesTheDrawnCardToTheGallery() {
        val card = File.createTempFile("card", ".png").apply {
            outputStream().use { Bitmap.createBitmap(60, 100, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, it) }
        }
        main.server.answers["at/v1/everyday/queryFriendBonusNew"] = """{"url":"https://invite.example/r/abc","address":"https://invite.example/abc",
            "picture":"${card.toURI()}","num":2,"reward":"8"}"""
        // External storage is marked mounted before the card screen opens.
        ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED)
        // the player has let the app write to the storage
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE)
        sharePage().findViewById<View>(R.id.scan_code_f2f_tv).touch()
        val screen = openStartedScreen() as FragmentActivity
        val qrPage = screen.supportFragmentManager.single<InviteFriendQrCodeFragment>().requireView()
        for (wait in 1..50) {
            shadowOf(Looper.getMainLooper()).idle()
            if (qrPage.findViewById<View>(R.id.container_fl).background != null) break
            Thread.sleep(100)
        }

        // The title bar's right button saves the drawn card.
        screen.findViewById<View>(R.id.main_title_right_function_tv).touch()
        main.job.idle()
        // listFiles gives null when the "ae" folder is absent; orEmpty turns that into an empty
        // array, so the assertion fails with its message instead of throwing.
        val saved = File(Environment.getExternalStorageDirectory(), "ae").listFiles().orEmpty()
        // Some saved file must start with "invite_" and be non-empty.
        assertTrue(saved.joinToString(), saved.any { it.name.startsWith("invite_") && it.length() > 0 })
    }

    @Test
    fun theRulesShowTheCommissionRatesAndTheTopRate() {
        // No picture is served here; only the rules page is checked.
        main.server.answers["at/v1/everyday/queryFriendBonusNew"] = """{"url":"https://invite.example/r/abc","num":2,"reward":"8"}"""
        main.server.answers["at/v1/everyday/getFriendRule"] = """{"vipList":[{"code":"VIP0","value":"0.5%"},{"code":"VIP1","value":"0.8%"},
            {"code":"VIP2","value":"1.2%"}]}"""
        val rules = main.open(sharePage().findViewById(R.id.common_header_function_tv))

        // Opening the rules page sends exactly one rules request.
        assertEquals(1, main.server.requests.count { it.startsWith("at/v1/everyday/getFriendRule ") })
        val rows = rules.findViewById<View>(R.id.details_rv).descendants()
        // Three VIP entries are answered, but only VIP0 and VIP1 become rows; VIP2's rate "1.2%"
        // is expected in the top-rate label instead.
        assertEquals(listOf("VIP0", "VIP1"), rows.filter { it.id == R.id.item_title_tv }.map { (it as TextView).text.toString() })
        assertEquals(listOf("0.5%", "0.8%"), rows.filter { it.id == R.id.item_data_tv }.map { (it as TextView).text.toString() })
        assertTrue(rules.findViewById<TextView>(R.id.max_bonus_tv).text.contains("1.2%"))
    }

    @Test
    fun theInvitedCountOpensTheFriendsRecordsUnderTheirTabs() {
        // activeUsers 1, num 2 and recommendTotal "5" feed the three counts checked at the end.
        main.server.answers["at/v1/everyday/queryFriendBonusNew"] = """{"url":"https://invite.example/r/abc","num":2,"activeUsers":1,"recommendTotal":"5","reward":"8"}"""
        val records = main.open(sharePage().findViewById(R.id.successful_invited_entrance_ll))
        val page = records.supportFragmentManager.single<FriendRecordFragment>().requireView()
        val pager = page.findViewById<ViewPager>(R.id.invited_record_content_vp)
        val tabs = page.findViewById<View>(R.id.invited_record_type_ctl)

        // the friends' page, below the button and above the tabs, fills the space between them
        assertEquals(1, pager.currentItem)
        // Pairs are compared, so the pager's top must equal the button's bottom and its bottom
        // must equal the tabs' top.
        assertEquals(page.findViewById<View>(R.id.invite_immediate_btn).bottom to tabs.top, pager.top to pager.bottom)
        val friends = records.supportFragmentManager.single<FriendRecordFragment>().childFragmentManager.single<MyFriendRecordsFragment>().requireView()
        // The monthly actives, valid and registered labels show 1, 2 and 5, taken from
        // activeUsers, num and recommendTotal.
        assertEquals(listOf("1", "2", "5"), listOf(R.id.activist_of_month_count_tv, R.id.valid_activate_count_tv, R.id.whole_registered_count_tv)
            .map { friends.findViewById<TextView>(it).text.toString() })
    }
}
