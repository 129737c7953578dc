/*
 * Runnable that puts a given amount into the deposit field, moves the cursor to the end, clears
 * the gift choice, sets orderType to 1, refreshes the amount info and enables submit for
 * accountName.
 */
package com.welvarix.php.yahu.ui.module.usercenter.deposit.rmb

import com.welvarix.yahu.databinding.FragmentRmbBinding
import kotlin.math.min

internal class ChannelDetailsRunnable(
    private val fragment: RmbFragment,
    private val binding: FragmentRmbBinding,
    private val amountText: String,
    private val accountName: String
): Runnable {
    override fun run() {

        try {
            binding.depositAmountEt.setText(amountText)
            // min keeps the cursor within the text the field really holds; amount "500" with
            // stored text "50" gives index 2.
            val index = min(amountText.length, binding.depositAmountEt.text?.length?:0)
            binding.depositAmountEt.setSelection(index)
            fragment.clearGiftSelection()
            fragment.orderType = 1
            fragment.updateAmountInfo()

            fragment.setSubmitEnabled(true, accountName)
        } catch (e: IndexOutOfBoundsException) {
            // If this catch runs, the steps from clearGiftSelection onward are skipped for this
            // run.
            binding.depositAmountEt.setSelection(binding.depositAmountEt.text?.length?:0)
        } finally {
            // The over-limit flag is cleared on every path, even after the catch.
            fragment.amountOverLimit = false
        }
    }
}
