/*
 * Keeps the bet amount input's cursor right after each edit and has the combo bet dialog recompute
 * its totals on every text change.
 */
package com.norvonor.sport.ui.pages.bet

import android.text.Editable
import android.text.TextWatcher
import com.norvonor.sport.databinding.ViewBetAmountInputEdittextBinding

class BetAmountTextWatcher(
    private val binding: ViewBetAmountInputEdittextBinding,
    private val fragment: ComboBetDialogFragment,
) : TextWatcher {

    override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) = Unit

    override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {
        // The cursor lands just past the new text; for example, start 3 with count 2 puts it at 5.
        binding.input.setSelection(start + count)
        fragment.updateBetTotals()
    }

    override fun afterTextChanged(s: Editable?) = Unit
}
