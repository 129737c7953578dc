/*
 * Forwards each VirtualCurrencyEffect from the flow to the fragment's handleEffect.
 */
package com.welvarix.php.yahu.ui.module.usercenter.deposit.virtual

import com.welvarix.php.yahu.ui.module.usercenter.deposit.VirtualCurrencyEffect
import kotlinx.coroutines.flow.FlowCollector

internal class EffectCollector(
    private val fragment: VirtualCurrencyFragment,
) : FlowCollector<VirtualCurrencyEffect> {
    override suspend fun emit(value: VirtualCurrencyEffect) = onEffect(value)

    private suspend fun onEffect(effect: VirtualCurrencyEffect) {
        // Emits are handled one after another, so the next effect waits until this call returns.
        fragment.handleEffect(effect)
    }
}
