package com.welvarix.php.yahu.data.source.entity.usercenter.vip

/**
 * Only sportRebate may be null, and it defaults to null when omitted; every other rebate and prize
 * field must be given. Equality compares every field, remark included.
 */
data class VipGrade(
    val code: String,
    val aliacode: String,
    val level: Int,
    val minBetflow: Double,
    val name: String,
    val slotRebate: Double, //老虎机返点
    val liveSportRebate: Double, //视讯体育返点
    val sportRebate: Double? = null, //体育返点
    val fishChessLotterRebate: Double, //捕鱼，棋牌返点
    val singleDayMaxRebate: Double, //每日最大返点
    val secondDepositPrize: Double, //二次充值礼金
    val helpPrize: Double, //无损失救援金
    val signPrize: Double, //签到礼金
    val movieAccess: String, //电影权限
    val friendRebate: Double, //满足好友充提返现
    val upgradePrize: Double, //升级礼金
    val birthPrize: Double, //生日礼金
    val freeChip: Double, //免费筹码数
    val festivalGift: String, //节日礼包
    val mallDiscount: Double, //积分商城折扣
    val remark: String,
)
