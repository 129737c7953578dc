/*
 * Bet-record totals, with the bet total and profit kept as strings.
 */
package com.welvarix.php.yahu.ui.module.usercenter.accountrecord.bet

data class BetRecordsSummary(
    val orderCount: Int,
    val betTotal: String,
    val profit: String,
)
