package com.welvarix.php.yahu.data.source.entity.usercenter.welfare_center

/**
 * 已领取月度反馈
 */
data class WelfareClaimedMonthlyFeedback(
        val agent: String,
        val amount: String,
        val betMultiples: String,
        val createTime: String,
        val executeTime: String,
        val flag: Int,
        val gifTamount: Double,
        val loginname: String,
        val msflag: Int,
        val mstype: Int,
        val passflag: Int,
        val pno: String,
        val proposer: String,
        val quickly: Int,
        val remark: String,
        val tempCreateTime: String,
        val type: Int,
        val unknowflag: Int,
        val whereisfrom: String
)
