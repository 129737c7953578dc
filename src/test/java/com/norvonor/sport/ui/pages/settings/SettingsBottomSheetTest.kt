package com.norvonor.sport.ui.pages.settings

import android.view.View
import android.widget.ToggleButton
import com.norvonor.runtime.QYApp
import com.norvonor.sport.DataManager
import com.norvonor.sport.R
import com.norvonor.sport.ui.pages.matches.MatchListsFragment
import com.welvarix.commonlibrary.utils.kv.KeyValueType
import com.welvarix.commonlibrary.utils.kv.KeyValueUtils
import com.welvarix.php.yahu.ui.module.demo.DemoActivity
import com.welvarix.sport.sdk.core.common.PlatformIdentifier
import com.welvarix.yahu.testing.SportFeed
import com.welvarix.yahu.testing.settle
import com.welvarix.yahu.testing.touch
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config

/**
 * The sports settings as the match list opens them, pressed by a finger: sorting by time is kept (the betting
 * preference beside it left as it was), and on closing the list asks again in that order; on OB the odds type and
 * the betting preference are sent to the feed.
 */
// the started AppApplication sets up the sports SDK: a sandbox of its own
@Config(instrumentedPackages = ["com.welvarix.php.yahu"])
@RunWith(RobolectricTestRunner::class)
class SettingsBottomSheetTest {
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

    /** The match list of [platform] in a host, and its settings sheet opened from the filter bar. */
    private fun openSettings(platform: PlatformIdentifier): SettingsBottomSheet {
        DataManager.setCurrentPlatform(platform)
        val host = Robolectric.buildActivity(DemoActivity::class.java).setup().get()
        val page = QYApp.getInstance().appRouter.build("/matches_page/main;Fragment").navigation() as MatchListsFragment
        host.supportFragmentManager.beginTransaction().add(android.R.id.content, page).commitNow()
        settle()
        page.childFragmentManager.fragments.single().requireView().findViewById<View>(R.id.filter_settings).touch()
        settle()
        return page.childFragmentManager.fragments.filterIsInstance<SettingsBottomSheet>().single()
    }

    @Test
    fun sortingByTimeIsKeptAndTheListAsksAgainInThatOrder() {
        val sheet = openSettings(PlatformIdentifier.FB)
        val preference = sheet.requireView().findViewById<ToggleButton>(R.id.switch_betting_preference)
        val preferred = preference.isChecked
        sheet.requireView().findViewById<View>(R.id.switch_sorting_roles).touch()
        assertEquals("0", DataManager.getInstance(PlatformIdentifier.FB).sportStorage.getSortType(PlatformIdentifier.FB))
        assertEquals(preferred, preference.isChecked)

        sheet.dismiss()
        settle()
        val asked = feed.sent("v1/match/getList")
        assertTrue(asked.toString(), asked.first().contains("\"orderBy\":1") && asked.last().contains("\"orderBy\":0"))
    }

    @Test
    fun theOddsTypeAndTheBettingPreferenceAreSentToTheOBFeed() {
        // European odds and odds changes accepted (the defaults), whatever an earlier test in this sandbox chose
        DataManager.getInstance(PlatformIdentifier.OB).sportStorage.apply { putOddsType(1); putAutomaticallyAcceptOddsChange(1) }
        val sheet = openSettings(PlatformIdentifier.OB)
        sheet.requireView().findViewById<View>(R.id.switch_handicap_settings).touch()
        settle()
        sheet.requireView().findViewById<View>(R.id.switch_betting_preference).touch()
        settle()
        assertEquals(
            listOf("""{"userBetPrefer":1,"userMarketPrefer":"HK"}""", """{"userBetPrefer":2,"userMarketPrefer":"HK"}"""),
            feed.sent("yewu12/v1/betOrder/recordUserPreference")
        )
    }

    @Test
    fun theBettingPreferenceShowsTheStoredChoiceAndKeepsItWhenTheOBFeedRefusesAChange() {
        // Hong Kong odds and odds changes accepted
        DataManager.getInstance(PlatformIdentifier.OB).sportStorage.apply { putOddsType(2); putAutomaticallyAcceptOddsChange(1) }
        feed.refusals["yewu12/v1/betOrder/recordUserPreference"] = "1"
        val sheet = openSettings(PlatformIdentifier.OB)
        val preference = sheet.requireView().findViewById<ToggleButton>(R.id.switch_betting_preference)
        assertTrue(preference.isChecked)
        preference.touch()
        settle()
        assertTrue(preference.isChecked)
        assertEquals(1, DataManager.getInstance(PlatformIdentifier.OB).sportStorage.getAutomaticallyAcceptOddsChanged(PlatformIdentifier.OB))
    }
}
