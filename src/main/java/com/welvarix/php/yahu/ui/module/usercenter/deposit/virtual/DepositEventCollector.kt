package com.welvarix.php.yahu.ui.module.usercenter.deposit.virtual

import com.welvarix.php.yahu.data.source.event.DepositEvent
import kotlinx.coroutines.flow.FlowCollector

internal class DepositEventCollector(
    private val fragment: VirtualCurrencyFragment,
) : FlowCollector<DepositEvent> {
    override suspend fun emit(value: DepositEvent) = onDepositEvent(value)

    /**
     * Events with any other target are dropped without notice; channel and method pass through
     * unchanged.
     */
    private suspend fun onDepositEvent(event: DepositEvent) {
        // Only events aimed at the third-party deposit page switch the channel here
        if (event.type == "deposit_third") {
            fragment.renderChannelDetails(event.channel, event.index)
        }
    }
}
