/*
 * Serializable cash-out status entry per order. preBetAmount is typed Any?, so it accepts any
 * value or null, and readers must check its type.
 */
package com.welvarix.sport.sdk.core.data.ob.model.response

import java.io.Serializable

data class CashOutStatusListResponse(
    /**
     * 投注金额
     */
    val betAmount: Double,
    /**
     * 兑现比例
     */
    val csper: Double,
    /**
     * 订单号
     */
    val orderNo: String,
    /**
     * 状态
     */
    val orderStatus: Int,
    /**
     * 有效单金额
     */
    val preBetAmount: Any?,
    /**
     * 预结算金额
     */
    val preSettleMaxWin: Double
) : Serializable
