/*
 * Holds one self-deposit record row as display strings, serializable so it can be passed between
 * Android components.
 */
package com.welvarix.php.yahu.ui.module.usercenter.welfare_center.dialog.record

import java.io.Serializable

data class SelfDepositRecordItem(
    val platform: String,
    val type: String,
    val ratio: String,
    val turnover: String,
    val minTransferOut: String,
    val transferInAmount: String,
    val bonusAmount: String,
    val date: String
) : Serializable
