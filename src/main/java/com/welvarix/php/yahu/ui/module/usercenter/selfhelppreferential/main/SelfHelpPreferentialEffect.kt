/*
 * Sealed: two effects carry values, and two are data objects with no payload.
 */
package com.welvarix.php.yahu.ui.module.usercenter.selfhelppreferential.main

/**
 * One-off render effects of the self-help promotions page, sent by SelfHelpPreferentialViewModel.
 */
sealed class SelfHelpPreferentialEffect {
    data class RenderCouponsCount(val count: Int) : SelfHelpPreferentialEffect()

    /**
     * All three amounts arrive as Strings in one effect, so they render together.
     */
    data class RenderBonus(
        val vipFreeTurnover: String,
        val chips: String,
        val birthBonus: String
    ) : SelfHelpPreferentialEffect()

    data object RenderFreeChipsReceived : SelfHelpPreferentialEffect()

    data object RenderBirthdayBonusReceived : SelfHelpPreferentialEffect()
}
