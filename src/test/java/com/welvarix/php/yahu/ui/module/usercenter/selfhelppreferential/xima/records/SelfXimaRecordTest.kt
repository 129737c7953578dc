/*
 * Checks the rebate records page reached from the Mine tab, with the server's answers set per path
 * before the page loads. openRecords logs in and follows three entries down to the records
 * fragment, then returns its view. The first test reads the day headers and records and taps a
 * record to see its details. The second test serves a first page of twenty days and replaces the
 * answer before a drag reaches the end, so the second request is answered with page 2.
 */
package com.welvarix.php.yahu.ui.module.usercenter.selfhelppreferential.xima.records

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.welvarix.php.yahu.ui.module.usercenter.UserCenterFragment
import com.welvarix.php.yahu.ui.module.usercenter.usercenterplayer.UserCenterPlayerFragment
import com.welvarix.yahu.R
import com.welvarix.yahu.testing.MainScreenRule
import com.welvarix.yahu.testing.dragUpUntil
import com.welvarix.yahu.testing.shownTexts
import com.welvarix.yahu.testing.single
import com.welvarix.yahu.testing.tapLater
import com.welvarix.yahu.testing.touch
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/** Mine, self-help, rebate, its records: each day's records stand under its date, a tapped record shows its details below it; scrolled to its end, the list shows the next page. */
@Config(instrumentedPackages = ["com.welvarix.php.yahu"])
@RunWith(RobolectricTestRunner::class)
class SelfXimaRecordTest {

    @get:Rule val main = MainScreenRule()

    /**
     * Walks Mine (tab 4) → self-help → rebate → record entry; each main.open gives the screen that
     * the tapped view starts.
     */
    private fun openRecords(): View {
        main.logIn()
        val mine = main.tab<UserCenterFragment>(4).childFragmentManager.single<UserCenterPlayerFragment>().requireView()
        val hub = main.open(mine.findViewById(R.id.mine_player_selfhelp_preferential_tv))
        val rebate = main.open(hub.findViewById(R.id.self_help_preferential_wash_tv))
        val page = main.open(rebate.findViewById(R.id.xima_record_enter_tv)).supportFragmentManager.single<SelfXimaRecrodFragment>().requireView()
        tapLater()
        return page
    }

    @Test
    fun recordsStandUnderTheirDateAndATapShowsTheirDetails() {
        // Two days with one record each; only the first record carries startTime and endTime,
        // which the details assertion below needs.
        main.server.answers["at/v1/self/getXimaBill"] = """{"pageNumber":1,"totalPages":1,"pageContents":[
            {"2024-05-02":[{"pno":"X3","amount":"4","rate":"0.5","remark":"slot","executeTime":"2024-05-02 09:00:00.0",
              "startTime":"2024-05-01 00:00:00.0","endTime":"2024-05-01 23:59:59.0"}]},
            {"2024-05-01":[{"pno":"X2","amount":"7.5","rate":"0.8","remark":"live","executeTime":"2024-05-01 10:00:00.0"}]}]}"""
        val page = openRecords()

        val rows = page.shownTexts()
        // The trailing ".0" of executeTime is dropped: "2024-05-02 09:00:00.0" must show as
        // "2024-05-02 09:00:00".
        assertTrue(rows.toString(), rows.containsAll(listOf("2024-05-02", "4", "2024-05-02 09:00:00", "2024-05-01", "7.5", "2024-05-01 10:00:00")))
        // A request is recorded as its path, a space, then its body, so the trailing space matches
        // this path and no longer one.
        assertTrue(main.server.requests.any { it.startsWith("at/v1/self/getXimaBill ") })

        // Child 0 is the first date's header "2024-05-02", so child 1 is the X3 record under it.
        page.findViewById<RecyclerView>(R.id.common_paging_rv).getChildAt(1).touch()
        tapLater()
        // The period joins startTime and endTime, each without ".0", around the separator in the
        // expected text.
        assertTrue(page.shownTexts().toString(), page.shownTexts().containsAll(listOf("编号：X3", "洗码率：0.5", "洗码类型：slot",
            "统计时间段：2024-05-01 00:00:00至2024-05-01 23:59:59")))
    }

    @Test
    fun scrolledToTheEndTheNextPageShows() {
        val bill = "at/v1/self/getXimaBill"
        // Days 1 to 20 give dates 2024-05-10 to 2024-05-29 and records P1 to P20, each with an
        // amount equal to its day; totalPages 2 leaves one page to load.
        main.server.answers[bill] = """{"pageNumber":1,"totalPages":2,"pageContents":[${(1..20).joinToString { day ->
            """{"2024-05-${day + 9}":[{"pno":"P$day","amount":"$day","executeTime":"2024-05-${day + 9} 09:00:00.0"}]}""" }}]}"""
        val page = openRecords()
        // The answer is replaced only after the first page has shown, so only a later request for
        // this path gets page 2.
        main.server.answers[bill] = """{"pageNumber":2,"totalPages":2,"pageContents":[
            {"2024-05-02":[{"pno":"X9","amount":"77","executeTime":"2024-05-02 08:00:00.0"}]}]}"""

        // a finger drags the list up, slowly and held still before it lifts, until its end shows and the next page is asked for
        val list = page.findViewById<RecyclerView>(R.id.common_paging_rv)
        // Drags until some request body begins with pageNum 2, idling the job between moves.
        list.dragUpUntil(main.job::idle) { main.server.requests.any { it.startsWith("$bill {\"pageNum\":2") } }
        assertTrue(main.server.requests.toString(), main.server.requests.any { it.startsWith("$bill {\"pageNum\":2") })
        // Page 2's single day, amount and time must be in the list once it has loaded.
        assertTrue(page.shownTexts().toString(), page.shownTexts().containsAll(listOf("2024-05-02", "77", "2024-05-02 08:00:00")))
    }
}
