/*
 * Launches one coroutine per flow in the caller's scope. They route the order view model's
 * countdown, cancel-button state and effects, and the email-voucher view model's effects, to
 * fragment methods. invoke returns as soon as all four collectors are launched. The collectors
 * keep running until that scope is cancelled, so the scope decides how long the fragment observes.
 */
package com.welvarix.php.yahu.ui.module.usercenter.deposit.order

import com.welvarix.php.yahu.ui.module.usercenter.deposit.order.email.DepositEmailVoucherEffect
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

internal class ObserveViewModelBlock(
    private val fragment: DepositC2cThirdOrderFragment
) {
    suspend operator fun invoke(scope: CoroutineScope) {
        scope.launch {
            fragment.orderViewModel.paymentCountdown.collect { fragment.updatePaymentCountdown(it) }
        }
        scope.launch { fragment.orderViewModel.cancelButton.collect { fragment.updateCancelButtonState(it) } }
        scope.launch {
            fragment.orderViewModel.effects.collect { effect ->
                when (effect) {
                    // Makes the same navigateToSubmit call that InitVoucherDialogListener makes
                    // when a voucher is selected.
                    DepositC2cThirdOrderEffect.OrderCancelled -> fragment.navigateToSubmit()
                }
            }
        }
        scope.launch {
            fragment.emailVoucherViewModel.effects.collect { effect ->
                when (effect) {
                    is DepositEmailVoucherEffect.PlayTutorial -> {
                        fragment.showTutorialDialog(effect.videoUrl, effect.forceRead)
                    }

                    is DepositEmailVoucherEffect.VerifySubmitted -> {
                        fragment.navigateToResult()
                    }
                }
            }
        }
    }
}
