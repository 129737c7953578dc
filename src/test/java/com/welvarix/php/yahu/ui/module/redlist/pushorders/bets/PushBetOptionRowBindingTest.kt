/*
 * Checks the handicap row of the push order's bet options without the main screen: a plain
 * Application with the app theme is enough to inflate the row through DataBindingUtil. The first
 * test binds the row the way the adapter does and reads it back: child 0 is the title, then comes
 * one cell per option, with the draw moved to the end and a settled option shown as a
 * BetResultItemView. The second test binds one BetOptionViewGroup to handicaps of different sizes
 * in turn, as a recycled list row is.
 */
package com.welvarix.php.yahu.ui.module.redlist.pushorders.bets

import android.app.Application
import android.view.ContextThemeWrapper
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import android.widget.TextView
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import com.welvarix.sport.sdk.core.network.entities.uiModels.Market
import com.welvarix.sport.sdk.core.network.entities.uiModels.expert.RecommendedBetOption
import com.welvarix.yahu.R
import com.welvarix.yahu.databinding.ItemRedListPushBetOptionsContentBinding
import com.welvarix.yahu.testing.descendants
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config

/**
 * A handicap row of the red-list push order's bet options: DataBindingUtil finds the row's binding
 * through the app's mapper, and binding the handicap as the adapter does shows its title and one
 * cell per option (draw last; a settled option of a purchased plan as a result cell).
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class PushBetOptionRowBindingTest {

    /**
     * One option of the Arsenal–Chelsea match, neither locked nor recommended; only its text, odds
     * and matchResult vary.
     */
    private fun option(text: String, odds: String, result: String) = RecommendedBetOption.BetOption(
        Market.Odd.Platform(), "1", "Arsenal", "Chelsea", "m1", text, text, odds,
        isLocked = false, isRecommendedOdds = false, matchResult = result,
    )

    /**
     * All texts under a view, nested ones included, in tree order.
     */
    private fun texts(view: View): List<String> = view.descendants().filterIsInstance<TextView>().map { it.text.toString() }

    @Test
    fun handicapRowShowsTitleAndOptionsInOrder() {
        // The plain Application carries no theme, so the app theme is wrapped around it for the
        // layout's themed attributes.
        val context = ContextThemeWrapper(RuntimeEnvironment.getApplication(), R.style.AppTheme)
        val binding: ItemRedListPushBetOptionsContentBinding = DataBindingUtil.inflate(
            LayoutInflater.from(context), R.layout.item_red_list_push_bet_options_content,
            FrameLayout(context), false,
        )
        // Three options, given with the draw first: the draw and the home line have result "0",
        // Chelsea has "2".
        val handicap = RecommendedBetOption.Handicap(
            "全场让球", "h1",
            listOf(option("平局", "3.20", "0"), option("Arsenal -0.5", "1.95", "0"), option("Chelsea", "4.10", "2")),
        )
        // as RedListPushBetOptionsAdapter.ContentViewHolder.bind: variable 13 the handicap, 6 purchased
        binding.setVariable(13, handicap)
        binding.setVariable(6, true)
        // Runs the pending bindings now; otherwise the row would stay unbound until the next
        // frame.
        binding.executePendingBindings()

        val row = binding.root as BetOptionViewGroup
        // The title plus three option cells.
        assertEquals(4, row.childCount)
        assertEquals("全场让球", (row.getChildAt(0) as TextView).text.toString())
        val home = row.getChildAt(1) as BetOptionItemView
        // "Arsenal -0.5" is shown as "主 -0.5": the home team's name gives way to a short label,
        // and the line stays.
        assertTrue(texts(home).toString(), texts(home).containsAll(listOf("1.95", "主 -0.5")))
        // Chelsea, with matchResult "2" on a purchased plan, becomes a result cell.
        assertTrue(row.getChildAt(2) is BetResultItemView)
        // The draw, first in the given list, ends up last.
        val draw = row.getChildAt(3) as BetOptionItemView
        assertTrue(texts(draw).toString(), texts(draw).containsAll(listOf("3.20", "平局")))
        // Each option cell inflates its content through data binding, so the binding found from
        // the content's root is the one the cell keeps.
        assertTrue(DataBindingUtil.getBinding<ViewDataBinding>(home.getChildAt(0)) === home.binding)
    }

    @Test
    fun aReusedRowShowsTheOptionsOfTheHandicapItIsBoundTo() {
        val context = ContextThemeWrapper(RuntimeEnvironment.getApplication(), R.style.AppTheme)
        // Built directly rather than inflated, and bound through its own bind.
        val row = BetOptionViewGroup(context)
        val handicap = RecommendedBetOption.Handicap("全场让球", "h1", listOf(option("Arsenal -0.5", "1.95", "0")))
        val total = RecommendedBetOption.Handicap("全场大小", "h2", listOf(option("Chelsea", "2.40", "0"), option("平局", "3.20", "0")))
        // as a list reuses its rows: one with fewer options, then one with more, and back
        row.bind(handicap, true)
        row.bind(total, true)
        // The title plus two cells; the first option cell is Chelsea's, since the draw goes last.
        assertEquals(3, row.childCount)
        assertTrue(texts(row.getChildAt(1)).toString(), "2.40" in texts(row.getChildAt(1)))
        row.bind(handicap, true)
        // Rebinding to fewer options drops the extra cell instead of leaving it in place with old
        // data.
        assertEquals(2, row.childCount)
        assertTrue(texts(row.getChildAt(1)).toString(), "1.95" in texts(row.getChildAt(1)))
    }
}
