/*
 * Holds one claimed lose-promo record as read-only values, with nothing computed here. Its dates
 * and status stay plain Strings.
 */
package com.welvarix.php.yahu.data.source.entity.usercenter.welfare_center

/**
 * All sixteen non-null properties feed the generated equals, hashCode and copy.
 */
data class WelfareClaimedLosePromo(
    val amount: Double,
    val betting: Double,
    val createTime: String,
    val deduct: Double,
    val flag: Int,
    val getTime: String,
    val platform: String,
    val validDate: String,
    val pno: String,
    val promo: String,
    val promoDate: String,
    val rate: Double,
    val remark: String,
    val status: String,
    val times: Int,
    val username: String
)
