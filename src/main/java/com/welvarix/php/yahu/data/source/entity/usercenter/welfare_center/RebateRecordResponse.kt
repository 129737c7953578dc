/*
 * Pairs a date and its total String amount with Live and Slot breakdowns.
 */
package com.welvarix.php.yahu.data.source.entity.usercenter.welfare_center

data class RebateRecordResponse(
    val date: String,
    val totalXimaAmount: String,
    val live: Live,
    val slot: Slot
)
