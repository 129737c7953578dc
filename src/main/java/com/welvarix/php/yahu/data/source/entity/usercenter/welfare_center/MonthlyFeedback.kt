/*
 * Holds one monthly entry as immutable fields with no logic, with its platform entries nested as a
 * list of PlatformInfo.
 */
package com.welvarix.php.yahu.data.source.entity.usercenter.welfare_center

/**
 * Fields such as deposit, limitMoney and starttime are Strings, so callers must parse them before
 * summing or ordering.
 */
data class MonthlyFeedback(
    val aliasTitle: String,
    val betMultiples: Int,
    val createtime: String,
    val deposit: String,
    val endtime: String,
    val validdate: String,
    val flag: Int,
    val id: Int,
    val isPhone: String,
    val isused: Int,
    val limitMoney: String,
    val machineCodeEnabled: Int,
    val starttime: String,
    val times: Int,
    val timesflag: Int,
    val title: String,
    val updatetime: String,
    val platformInfo: List<PlatformInfo>,
    val vip: String,
    val upperVipGrade: upperVipGrade
)
