/*
 * Sealed, so the page can handle every effect in an exhaustive when.
 */
package com.welvarix.php.yahu.ui.module.usercenter.selfhelppreferential.deposit.discount

/**
 * One-off render effects of the self-deposit discount page, sent by SelfDepositDiscountViewModel.
 */
sealed class SelfDepositDiscountEffect {
    data class RenderMainBalance(val balance: String) : SelfDepositDiscountEffect()

    /**
     * Both amounts are Doubles, unlike the String balance and transfer amount.
     */
    data class RenderBonusAmount(val actualAmount: Double, val bonusAmount: Double) : SelfDepositDiscountEffect()

    data class RenderReceivedSuccessView(val transferAmount: String) : SelfDepositDiscountEffect()

    data class ShowSuccessToast(val message: String) : SelfDepositDiscountEffect()
}
