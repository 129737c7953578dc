/*
 * Describes one configured entry: amount drawn between amount and amountMax, valid from starttime
 * to endtime, with turnover multiple and bet-money limits.
 */
package com.welvarix.php.yahu.data.source.entity.usercenter.welfare_center

/**
 * All twenty-two fields are non-null without defaults, so every value must be supplied when
 * constructing.
 */
data class HbConfig(
    val amount: Double,//随机金额范围-最小值
    val amountMax: Double, //随机金额范围-最大值
    val createtime: String,
    val deposit: Double,//存款金额
    val endtime: String,//有效时间-结束时间
    val flag: Int,
    val hbType: Int,//红包类型
    val id: Int,//表id
    val imgUrl: String,//红包图片
    val isused: Int,
    val limitBetEndMoney: Double,//流水限制-结束金额
    val limitBetStartMoney: Double,//流水限制-开始金额
    val limitStartMoney: Double,
    val remark: String,
    val sendtype: Int,
    val starttime: String,//有效时间-开始时间
    val times: Int,//流水倍数
    val timesflag: Int,//流水倍数开启
    val title: String,//活动标题
    val type: Int,
    val updatetime: String,
    val vip: String
)
