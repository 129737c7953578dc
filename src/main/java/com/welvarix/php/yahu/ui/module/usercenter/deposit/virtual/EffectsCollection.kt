/*
 * Collects the view model's effects into EffectCollector, suspending until cancelled.
 */
package com.welvarix.php.yahu.ui.module.usercenter.deposit.virtual

internal suspend fun collectEffects(fragment: VirtualCurrencyFragment) {
    fragment.viewModel.effects.collect(EffectCollector(fragment))
}
