package com.welvarix.php.yahu.data.source.entity.usercenter.order

import com.welvarix.php.yahu.data.source.entity.common.BaseProguard

/**
 * 账单详情
 */
data class BillCashOutDetailResponse(
    var billId: String, /// 账单编号
    var title: String, /// 账单标题
    var cashOutAmount: String, /// 提现金额
    var billStatus: Int, /// 账单状态码
    var billStatusStr: String, /// 账单状态
    var billCreateTime: String, /// 申请提现时间
    var expectedReviewTime: String, /// 预计受理时间
    var auditTime: String, /// 受理时间
    var expectedCashOutTime: String, /// 预计上账时间
    var executeTime: String, /// 执行时间
    var afterLocalAmount: String, /// 账户余额
    var bankName: String, /// 卡名称
    var remark: String, /// 说明信息
    var ext10: List<String>?
) : BaseProguard
