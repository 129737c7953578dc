/*
 * Launches one child coroutine per flow in the receiver scope, so the four collections run side by
 * side and all end when that scope is cancelled.
 */
package com.welvarix.php.yahu.ui.module.usercenter.deposit.virtual

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

internal fun CoroutineScope.observeViewModelFlows(fragment: VirtualCurrencyFragment) {
    launch { collectMethodSelected(fragment) }
    launch { collectChannelSwitched(fragment) }
    launch { collectEffects(fragment) }
    launch { collectBannerImages(fragment) }
}
