package com.welvarix.php.yahu.data.source.entity.usercenter.vip

/**
 *  Desc: vip投注跟进
 *
 */
data class UserPlatBetModel(
    val bet: Double,
    val platform: String,
    val platfromtext: String
)
