/*
 * Runnable that writes an amount into the fragment's deposit input, puts the cursor after it and
 * passes the warning to updateAmountState; the amountOverflow flag is cleared whatever happens.
 */
package com.welvarix.php.yahu.ui.module.usercenter.deposit.virtual

import com.welvarix.yahu.databinding.FragmentVirtualCurrencyBinding

internal class AmountInputUpdater(
    private val fragment: VirtualCurrencyFragment,
    private val amount: String,
    private val warning: String,
) : Runnable {
    override fun run() {
        try {
            fragment.binding!!.depositBalanceInput.setText(amount)
            // Clamps to the text the field actually holds in case it kept fewer characters than
            // amount, e.g. "12345" kept as "123" gives position 3.
            val start = amount.length.coerceAtMost(fragment.binding!!.depositBalanceInput.text?.length ?: 0)
            fragment.binding!!.depositBalanceInput.setSelection(start)
            fragment.updateAmountState(true, warning)
        } catch (_: IndexOutOfBoundsException) {
            // Fall back to placing the cursor at the end of the current text
            fragment.binding!!.depositBalanceInput.setSelection(fragment.binding!!.depositBalanceInput.text?.length ?: 0)
        } finally {
            // Runs even after a failure, so the overflow flag never stays set.
            fragment.amountOverflow = false
        }
    }
}
