package com.norvonor.sport.ui.pages.matches.announcement

import com.norvonor.sport.DataManager
import com.welvarix.sport.sdk.core.common.PlatformIdentifier
import com.welvarix.yahu.testing.SportFeed
import com.welvarix.yahu.testing.settle
import com.welvarix.yahu.testing.useTheStartedApp
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Before
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/** The sports announcements on OB: the feed's notice list, each notice type a tab over its entries. */
// the started AppApplication sets up the sports SDK: a sandbox of its own
@Config(instrumentedPackages = ["com.welvarix.php.yahu"])
@RunWith(RobolectricTestRunner::class)
class AnnouncementDetailActivityTest {
    @get:Rule val feed = SportFeed()

    @Before
    fun setUp() = useTheStartedApp(feed.url)

    @After
    fun tearDown() = DataManager.setCurrentPlatform(PlatformIdentifier.FB)

    @Test
    fun anEmptyNoticeListShowsNoTabAndNoEntry() {
        DataManager.setCurrentPlatform(PlatformIdentifier.OB)
        feed.answers["yewu11/v2/notice/frontListPB"] = """{"nl":[]}"""
        val screen = Robolectric.buildActivity(AnnouncementDetailActivity::class.java).setup().get()
        settle()
        assertNotNull(feed.requests.toString(), screen.viewModel.refresh.value)
        assertEquals(0, screen.binding.tabLayout.tabCount)
        assertEquals(0, screen.binding.list.adapter!!.itemCount)
    }
}
