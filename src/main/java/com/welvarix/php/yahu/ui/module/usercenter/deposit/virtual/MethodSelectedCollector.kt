/*
 * Passes each DepositMethodSelection from the flow straight to the fragment's selectMethod.
 */
package com.welvarix.php.yahu.ui.module.usercenter.deposit.virtual

import com.welvarix.php.yahu.ui.module.usercenter.deposit.DepositMethodSelection
import kotlinx.coroutines.flow.FlowCollector

internal class MethodSelectedCollector(
    private val fragment: VirtualCurrencyFragment,
) : FlowCollector<DepositMethodSelection> {
    override suspend fun emit(value: DepositMethodSelection) = onMethodSelected(value)

    private suspend fun onMethodSelected(selection: DepositMethodSelection) {
        // The collector takes the next selection only after this call returns.
        fragment.selectMethod(selection)
    }
}
