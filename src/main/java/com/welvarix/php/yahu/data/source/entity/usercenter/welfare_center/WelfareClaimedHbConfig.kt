/*
 * Holds the values of one claimed welfare record and has no logic of its own. The money fields are
 * Doubles, and the time fields stay Strings that this class never parses.
 */
package com.welvarix.php.yahu.data.source.entity.usercenter.welfare_center

/**
 * As a data class, it builds equals, hashCode, copy and toString from all twenty-two properties.
 * None of them is nullable, so a caller must supply every one.
 */
data class WelfareClaimedHbConfig(
    val amount: Double,
    val amountMax: Double,
    val createtime: String,
    val deposit: Double,
    val endtime: String,
    val flag: Int,
    val hbType: Int,
    val id: Int,
    val imgUrl: String,
    val isused: Int,
    val limitBetEndMoney: Double,
    val limitBetStartMoney: Double,
    val limitStartMoney: Double,
    val remark: String,
    val sendtype: Int,
    val starttime: String,
    val times: Int,
    val timesflag: Int,
    val title: String,
    val type: Int,
    val updatetime: String,
    val vip: String
)
