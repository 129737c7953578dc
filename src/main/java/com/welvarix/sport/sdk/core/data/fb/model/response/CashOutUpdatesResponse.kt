/*
 * Holds one cash-out order update as a Serializable data class, and turns its nullable cancel
 * reason code into a fixed Chinese display label through a single lookup.
 */
package com.welvarix.sport.sdk.core.data.fb.model.response

import java.io.Serializable

/**
 * 获取cashOut订单变更信息
 */
data class CashOutUpdatesResponse(
    val id: String,
    val cashOutPayoutStake: Double,
    val cashOutProfitStake: Double,
    val cashOutStake: Double,
    val createTime: Long,
    val cancelTime: Long?,
    val cancelReasonCode: Int?,
    val cancelCashOutAmountTo: Double?,
    val currencyId: Int,
    val exchangeRate: Int,
    val orderId: String,
    val remark: String?,
    val orderStatus: Int,
):Serializable
{

    // The result depends only on cancelReasonCode, not on orderStatus, cancelTime or remark, so
    // the same code always yields the same label.
    fun getCancelReason(): String {
        // A null code matches no branch and falls to the else label, as do unlisted codes such as
        // 23 or 31.
        return when (cancelReasonCode) {

            0->"其他原因"
            1->"无人进球"
            2->"无正确比分"
            3->"赛果无法验证"
            4->"赛制变更"
            5->"赛事取消"
            6->"无进球球员信息"
            7->"消极比赛"
            8->"并列胜出"
            9->"退赛或违规"
            10->"赛事腰斩"
            11->"赛事延期"
            12->"赔率错误"
            13->"统计信息错误"
            14->"未提供赛果"
            15->"需要客户端结算"
            16->"起始投手变更"
            17->"比赛场地更换"
            18->"回滚"
            19->"赛事中断"
            20->"赛事信息错误"
            21->"可疑赛事"
            24->"比分错误"
            25->"VAR"
            26->"红牌"
            // Branch order has no effect here because every key is a distinct constant, so 22
            // placed after 26 still matches only 22.
            22->"错误玩法"
            27->"Cashout 取消"
            28->"角球比分不正确"
            29->"赛事进球无效"
            30->"盘口不正确"
            1001->"官方在视频助理裁判 (VAR) 审查后判定进球无效"
            1002->"赛果更正"

            else -> "结算失败，商家拒单"
        }
    }

}
