package com.welvarix.php.yahu.data.source.entity.usercenter.welfare_center

/**
 * 领取的优惠券 实体类
 */
data class WelfareClaimedCouponConfig(
    val betMultiples: Int,
    val couponCode: String,
    val receiveTime: String,
    val updatetime: String,
    val executeTime: String,
    val couponTitle: String,
    val couponType: String,
    val effectiveEndTime: String,
    val effectiveStartTime: String,
    val giftAmount: String,
    val id: Int,
    val percent: Double,
    val isBetMultiples:String,
    val isShared: Int,
    val loginName: String,
    val oneBetMultiples:String,
    val platformName: String,
    val platformType: String,
    val platformTypeList: List<String>?,
    val remark: String,
    val status: String,
    val statusOne: String,
    val timeStatus: String,
)
