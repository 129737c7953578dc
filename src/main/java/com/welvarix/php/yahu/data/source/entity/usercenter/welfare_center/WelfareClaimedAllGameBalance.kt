package com.welvarix.php.yahu.data.source.entity.usercenter.welfare_center

/**
 * loginname：登录名
 * platformId：平台ID
 * platformType：平台类型
 * */

data class WelfareClaimedAllGameBalance(
    val amount: String,
    val betmultiples: String,
    val createTime: String,
    val limitMoney: String,
    val loginname: String,
    val lowestAmount: String,
    val percent: String,
    val platformId: String,
    val platformName: String,
    val platformType: String,
    val executeTime: String,
    val giftamount: String,
    val titleId: String,
    val titleName: String
)
