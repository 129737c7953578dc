/*
 * Feeds each channel-switch event to DepositEventCollector, suspending until the calling coroutine
 * is cancelled.
 */
package com.welvarix.php.yahu.ui.module.usercenter.deposit.virtual

internal suspend fun collectChannelSwitched(fragment: VirtualCurrencyFragment) {
    fragment.depositModel.channelSwitched.collect(DepositEventCollector(fragment))
}
