package com.welvarix.php.yahu.ui.module.usercenter.accountrecord.bet.betlist

/**
 * The totals of one platform's bets over the queried range, already formatted for display.
 */
data class BetPlatSummary(
    val betOrders: String,
    val betSum: String,
    val profitSum: String,
)
