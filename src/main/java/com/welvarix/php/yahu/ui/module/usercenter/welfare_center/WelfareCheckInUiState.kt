/*
 * Holds check-in state: a judge string, total signed days, and nullable monthly and continuous
 * CheckDay lists.
 */
package com.welvarix.php.yahu.ui.module.usercenter.welfare_center

import com.welvarix.php.yahu.data.source.entity.usercenter.CheckDay

data class WelfareCheckInUiState(
    val judge: String,
    val totalSignDays: Int,
    val monthSignData: List<CheckDay>?,
    val continuousSignData: List<CheckDay>?,
)
