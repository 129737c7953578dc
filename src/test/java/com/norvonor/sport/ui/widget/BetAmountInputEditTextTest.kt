package com.norvonor.sport.ui.widget

import android.app.Application
import android.view.ContextThemeWrapper
import android.view.View
import com.norvonor.sport.R
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config

/**
 * The bet slip's amount field: its data-binding layout comes through DataBindingUtil and the sport
 * module's mapper; the state the bet dialogs hand in (updateState) reaches the input through the
 * binding, and the input stays disabled until the slip has a hint (the limits) to show.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class BetAmountInputEditTextTest {

    @Test
    fun amountFieldShowsTheStateTheSlipHandsIn() {
        val view = BetAmountInputEditText(ContextThemeWrapper(RuntimeEnvironment.getApplication(), R.style.AppTheme))
        val binding = view.binding
        assertTrue(binding.root.parent === view)
        binding.executePendingBindings()
        assertFalse(binding.input.isEnabled)

        BetAmountInputEditText.updateState(view, false, "100", "10 - 5000", true)
        binding.executePendingBindings()

        assertEquals("100", binding.input.text.toString())
        assertEquals("10 - 5000", binding.input.hint.toString())
        assertTrue(binding.input.isEnabled)
        assertEquals(View.VISIBLE, binding.actionClearBetAmount.visibility)
        assertEquals(View.GONE, binding.shimmerFrameLayout.visibility)
    }
}
