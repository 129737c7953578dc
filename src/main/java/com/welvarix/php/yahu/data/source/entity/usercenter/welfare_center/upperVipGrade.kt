/*
 * Immutable record of one grade's settings: rebate rates, prize amounts, limits, text fields and
 * create/update audit fields, all non-nullable.
 */
package com.welvarix.php.yahu.data.source.entity.usercenter.welfare_center

import java.io.Serializable

/**
 * Implements java.io.Serializable, so any property added here must also be of a serializable type,
 * as String, Int and Double are.
 */
data class upperVipGrade (
    val aliacode: String,
    val birthPrize: String,
    val code: String,
    val createBy: String,
    val createDate: String,
    val festivalGift: String,
    val fishChessLotterRebate: Double,
    val freeChip: Int,
    val friendRebate: Double,
    val helpPrize: Int,
    val id: String,
    val level: Int,
    val liveSportRebate: Double,
    val mallDiscount: Double,
    val minBetflow: Int,
    val movieAccess: String,
    val name: String,
    val remark: String,
    val secondDepositPrize: Int,
    val signPrize: Int,
    val singleDayMaxRebate: String,
    val slotRebate: Double,
    val updateBy: String,
    val updateDate: String,
    val upgradePrize: Int
) : Serializable
