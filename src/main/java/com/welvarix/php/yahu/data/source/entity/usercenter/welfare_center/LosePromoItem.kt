/*
 * Immutable record of one promotion entry: amounts, dates, status, level and a platform list.
 * Serializing it through Java's Serializable also needs its PlatformInfo and upperVipGrade values
 * to be serializable.
 */
package com.welvarix.php.yahu.data.source.entity.usercenter.welfare_center

import java.io.Serializable

data class LosePromoItem(
    val amount: Double,
    val betting: Double,
    val createTime: String,
    val validDate: String,
    val deduct: Double,
    val flag: Int,
    val getTime: String,
    val platform: String,
    val pno: String,
    val promo: Double? = 0.0,
    val promoDate: String,
    val userLevel: String,
    val rate: Double,
    val remark: String,
    val status: String,
    val times: Int,
    val platformInfo: List<PlatformInfo>,
    val username: String,
    val upperVipGrade: upperVipGrade
) : Serializable
