/*
 * Serializable record of one cash-out result for an order, holding its amounts, profit, remaining
 * stake, settlement type and status codes.
 */
package com.welvarix.sport.sdk.core.data.ob.model.response

import java.io.Serializable

data class CashOutDetailResponse(
    //创建时间
    val createTime: String,
    val orderNo: String,
    //订单状态
    val orderStatus: Int,
    //使用了多少场有效单的钱
    val preBetAmount: Double,
    val preOrderNo: String,
    //盈利
    val profit: Double,
    //剩余投注金额
    val remainingBetAmount: Double,
    //提现值
    val settleAmount: Double,
    //结算类型
    val settleType: Int,
    val type: Int
) : Serializable
