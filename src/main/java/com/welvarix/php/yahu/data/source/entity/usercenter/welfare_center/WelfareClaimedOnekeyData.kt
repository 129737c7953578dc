package com.welvarix.php.yahu.data.source.entity.usercenter.welfare_center

/**
 * 已领取一键领取
 */
data class WelfareClaimedOnekeyData(
        val amount: Double,
        val ecRate: String,
        val executeTime: String,
        val liveRate: String,
        val userLevel: Int
)
