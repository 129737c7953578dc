/*
 * Routes every virtual method selection from the deposit model to MethodSelectedCollector and
 * suspends until cancelled.
 */
package com.welvarix.php.yahu.ui.module.usercenter.deposit.virtual

internal suspend fun collectMethodSelected(fragment: VirtualCurrencyFragment) {
    fragment.depositModel.virtualMethodSelected.collect(MethodSelectedCollector(fragment))
}
