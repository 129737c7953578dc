package com.welvarix.php.yahu.data.source.entity.usercenter.vip

/**
 *  Desc: vip成长信息（不包含vip进度记录）
 *
 */
data class VipAndBetDetailResponse(
    val betFlow: Double,//当前用量
    val loginname: String,
    val nextvip: VipGrade,//下一个vip信息
    val selfvip: VipGrade,//自己当前的vip信息
    val vipGradeList: MutableList<VipGrade>,
    val viplevel: Int//vip等级
)
