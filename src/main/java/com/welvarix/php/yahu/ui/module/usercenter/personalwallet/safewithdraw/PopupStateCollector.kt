/*
 * Forwards every anti-fraud popup state from the flow, unchanged and in emission order, to the
 * fragment's handler.
 */
package com.welvarix.php.yahu.ui.module.usercenter.personalwallet.safewithdraw

import com.welvarix.php.yahu.ui.common.antifraud.AntiFraudPopupState
import kotlinx.coroutines.flow.FlowCollector

internal class PopupStateCollector(
    private val fragment: WithdrawalFragment
) : FlowCollector<AntiFraudPopupState> {
    override suspend fun emit(value: AntiFraudPopupState) {
        fragment.handleAntiFraudPopupState(value)
    }
}
