/*
 * Serializable holder of plan figures (totalRelease, redOrderRate, rofitRate, maxStreamRed) and a
 * userId, all nullable.
 */
package com.welvarix.php.yahu.ui.module.redlist.single

import java.io.Serializable

data class PlanTransferModel(
    val totalRelease: Int?,
    val redOrderRate: String?,
    val rofitRate: String?,
    val maxStreamRed: Int?,
    val userId: String?
) : Serializable
