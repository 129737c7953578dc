package com.welvarix.php.yahu.data.source.entity.usercenter.welfare_center

import com.welvarix.php.yahu.data.source.entity.common.BaseProguard

/**
 * 入款券领取记录 响应数据
 */
data class DepositCouponRecordResponse(
    val platform: String? = null,
    val platformName: String? = null,
    val type: String? = null,
    val rate: String? = null,// 会员彩金百分比
    val betMultiples: String? = null,// 打码量
    val betMultiplesTotal: String? = null,// 打码量
    val cashInAmount: String? = null,// 存款金额
    val giftAmount: String? = null,// 领取彩金
    val executeTime: String? = null,// 创建时间
) : BaseProguard
