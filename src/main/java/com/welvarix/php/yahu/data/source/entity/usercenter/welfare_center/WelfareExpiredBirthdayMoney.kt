/*
 * Holds one expired birthday-money welfare record as immutable values, with its platform list and
 * birthday settings nested inside.
 */
package com.welvarix.php.yahu.data.source.entity.usercenter.welfare_center

/**
 * Kotlin construction needs all eighteen values, none nullable or defaulted; the time fields stay
 * unparsed strings.
 */
data class WelfareExpiredBirthdayMoney(
    val aliasTitle: String,
    val betMultiples: Int,
    val createtime: String,
    val endtime: String,
    val flag: Int,
    val id: Int,
    val isPhone: String,
    val isused: Int,
    val limitMoney: Int,
    val machineCodeEnabled: Int,
    val starttime: String,
    val times: Int,
    val timesflag: Int,
    val platformInfo: List<PlatformInfo>,
    val birthdayConfig: BirthdayConfig,
    val title: String,
    val updatetime: String,
    val vip: String
)
