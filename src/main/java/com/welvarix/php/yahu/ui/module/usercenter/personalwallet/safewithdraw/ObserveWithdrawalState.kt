/*
 * Starts three independent coroutines in the receiver scope, each collecting one view-model flow.
 * A slow collector cannot block the others, and all three end when the scope is cancelled.
 */
package com.welvarix.php.yahu.ui.module.usercenter.personalwallet.safewithdraw

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

internal fun CoroutineScope.observeWithdrawalState(fragment: WithdrawalFragment) {
    launch { fragment.withdrawalViewModel.effects.collect(EffectCollector(fragment)) }
    launch { fragment.antiFraudViewModel.bannerImages.collect(BannerImagesCollector(fragment)) }
    launch { fragment.antiFraudViewModel.popupState.collect(PopupStateCollector(fragment)) }
}
