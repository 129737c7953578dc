/*
 * Holds a purchase-history response and turns raw bet and selection codes into Chinese display
 * labels. A PurchasesResponse carries an optional list of Bet, each with optional CashOutDataModel
 * and Selection entries, and every class is Serializable. The label methods only read their own
 * fields, so they can be called in any order.
 */
package com.welvarix.sport.sdk.core.data.bti.model.response

import com.welvarix.sport.sdk.core.utils.RegexPatterns
import java.io.Serializable

/**
 * @description 交易记录的实体类
 */
data class PurchasesResponse(
    val Purchases: List<Bet>?,
    val PurchasesCount: Int
) : Serializable {
    /**
     * One purchased bet; the two label methods below read only BetName and BetStatusId.
     */
    data class Bet(
        val PurchaseTicketId: String,//订单号
        val CreationDate: String,//购买时间
        val OddStyleId: Int,//赔率类型
        val NumberOfBets: Int,
        val NumberOfLines: Int,
        val ComboSize: Int,
        val BetName: String,//玩法名称
        val Stake: Double,//下注金额
        val TotalStake: Double,//下注总金额
        val UnitStake: Double,
        val Gain: String,//返奖额度
        val AmountToWin: Double,
        val BetTicketId: String,
        val BetTypeId: Int,//玩法ID
        val BetClientOdds: String,//赔率
        val BetTrueOdds: Double,
        val BetStatusId: Int,//订单状态
        val CashOutData: CashOutDataModel?,//cashout
        val CurrentBetBalance: String?,
        val Selections: List<Selection>?//注单详情
    ) : Serializable {
        /**
         * Picks the label from the first case-insensitive prefix of BetName that matches, with
         * "System" matched anywhere in the name; a name matching no case is returned unchanged.
         */
        fun getComboSelection(selectionIdsCount: Int?) =
            if (BetName.startsWith("Single", true)) {
                "单注"
            } else if (BetName.startsWith("Combo", true)) {
                // Only Combo labels use the caller's count: 2 through 10 give "N串1", while null or
                // any other value falls back to the generic combo label.
                when (selectionIdsCount) {
                    2 -> "串关 2串1"
                    3 -> "串关 3串1"
                    4 -> "串关 4串1"
                    5 -> "串关 5串1"
                    6 -> "串关 6串1"
                    7 -> "串关 7串1"
                    8 -> "串关 8串1"
                    9 -> "串关 9串1"
                    10 -> "串关 10串1"
                    else -> "串关投注"
                }
            } else if (BetName.startsWith("Trixie", true)) {
                "串关 3串4"
            } else if (BetName.startsWith("Patent", true)) {
                "串关 3串7"
            } else if (BetName.startsWith("Yankee", true)) {
                "串关 洋基"
            } else if (BetName.startsWith("SuperYankee", true)) {
                "串关 超级洋基"
            } else if (BetName.startsWith("Lucky15", true)) {
                "串关 幸运15"
            } else if (BetName.startsWith("Lucky31", true)) {
                "串关 幸运31"
            } else if (BetName.startsWith("Lucky63", true)) {
                "串关 幸运63"
            } else if (BetName.startsWith("Heinz", true)) {
                "串关 亨氏"
            } else if (BetName.startsWith("SuperHeinz", true)) {
                "串关 超级亨氏"
            } else if (BetName.startsWith("Goliath", true)) {
                "串关 大亨"
            } else if (BetName.contains("System", true)) {
                // Each match of RegexPatterns.digitFromString is parsed with toInt, which throws
                // NumberFormatException if a match is not a valid Int.
                val score = RegexPatterns.digitFromString.findAll(BetName)
                    .map {
                        it.value.toInt()
                    }.toList()
                // Needs exactly two numbers: matches 2 and 3 give a label ending "2/3", while any
                // other count returns BetName as is.
                if (score.size == 2) {
                    "串关 系统投注 ${score[0]}/${score[1]}"
                } else BetName
            } else BetName


        /**
         * Maps BetStatusId to a status label; 0 and every unlisted id give an empty string.
         */
        fun getOrderStatus() = when (BetStatusId) {
            0 -> {
                ""
            }
            1 -> {
                "输"
            }
            2 -> {
                "赢"
            }
            3 -> {
                "走水"
            }
            4 -> {
                "注单取消"
            }
            // Ids 16, 17 and 32 map to half-loss, half-win and early settlement; the same ids and
            // labels appear in wagerItemSettlementStatus.
            16 -> {
                "输半"
            }
            17 -> {
                "赢半"
            }
            32 -> {
                "提前结算"
            }
            else -> {
                ""
            }
        }
    }

    /**
     * Cash-out data for one bet; Status is compared as an exact, case-sensitive string.
     */
    data class CashOutDataModel(
        val Amount: Double,
        val Status: String
    ) : Serializable {
        /**
         * Each of these four checks is true for only one Status value, so at most one of them can
         * be true for a given object.
         */
        fun cashOutAvailableStatus() = Status == "Available"

        fun cashOutDeclinedStatus() = Status == "Declined"

        fun cashOutNewOfferStatus() = Status == "NewOffer"

        fun cashOutPendingStatus() = Status == "Pending"
    }

    /**
     * One leg of a bet, with teams, market, odds and its own settlement code in SelectionStatus.
     */
    data class Selection(
        val SelectionId: String,
        val Score1: Int,
        val Score2: Int,
        val SelectionName: String,//投注内容
        val Team1name: String,//队1
        val Team2name: String,//队2
        val LeagueName: String,//联赛名称
        val SportName: String,//运动项名称
        val EventName: String,
        val MarketName: String,//盘类型名称
        val SportId: Int,
        val EventId: String,
        val EventTypeId: Int,//盘类型ID
        val MarketId: String,
        val Result: String,
        val Points: Double,
        val SelectionClientOdds: String,//客户赔率
        val SelectionTrueOdds: Double,
        val StartEventDate: String,//开始时间
        val SelectionStatus: Int,
        val IsSelectionLive: Boolean
    ) : Serializable {
        /**
         * Uses the same mapping as getOrderStatus, applied to SelectionStatus; there is no 0
         * branch, but 0 still falls to else and returns an empty string.
         */
        fun wagerItemSettlementStatus() = when (SelectionStatus) {
            1 -> {
                "输"
            }
            2 -> {
                "赢"
            }
            3 -> {
                "走水"
            }
            4 -> {
                "注单取消"
            }
            16 -> {
                "输半"
            }
            17 -> {
                "赢半"
            }
            32 -> {
                "提前结算"
            }
            else -> {
                ""
            }
        }
    }
}
