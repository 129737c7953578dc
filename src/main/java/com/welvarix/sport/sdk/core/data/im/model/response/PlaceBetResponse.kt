/*
 * Holds the response models returned after placing a bet: a pending-confirmation status, a single
 * ticket, a set of combo tickets and a general place-bet result, each extending BaseIMResponse and
 * Serializable. SingleTicket, ComboTickets and PlaceBet each expose getErrorsOrNull. It first maps
 * the inherited StatusCode through SdkExceptionFactory.IM.getErrorMessage. When that text is
 * empty, it falls back to a failure message chosen from a status field equal to 1. The combo and
 * place-bet models also derive counts and totals from their nested lists.
 */
package com.welvarix.sport.sdk.core.data.im.model.response

import android.text.TextUtils
import com.welvarix.sport.sdk.core.common.BetType
import com.welvarix.sport.sdk.core.common.SdkExceptionFactory
import com.welvarix.sport.sdk.core.network.entities.BaseIMResponse
import java.io.Serializable

class PlaceBetResponse {

    /**
     * Carries two nullable lists, pwsl for wagers still awaiting confirmation and wisl for
     * invalidated ones; neither list has logic tied to the other.
     */
    data class ConfirmationPendingWagerStatus(
        val ic: Boolean,
        val ips: Boolean,
        val twc: Int,
        val twr: Int,
        val uws: Boolean,
        val pwsl: List<Pwsl>? = emptyList(),//投注确认中的选项
        val wisl: List<Wisl>? = emptyList(),
    ) : BaseIMResponse(), Serializable {

        /**
         * 投注确认中的选项
         */
        data class Pwsl(
            val wid: String,//玩家投注单号
            val bcs: Int,//预约投注状态码
        ) : Serializable

        data class Wisl(
            val wics: Int,
            val wicr: Int,//注单无效理由
            val eid: Int//事件编号
        ) : Serializable {

            /**
             * Only codes 0, 1 and 2 map to a label; any other wicr falls through the when and
             * returns an empty string.
             */
            fun getWagerCanceledReason(): String {
                var reason = ""
                when (wicr) {
                    0 -> { //无原因
                        reason = "无原因"
                    }

                    1 -> { //危险红牌
                        reason = "危险红牌"
                    }

                    2 -> { //危险进球
                        reason = "危险进球"
                    }
                }

                return reason
            }
        }

    }


    data class SingleTicket(
        val wid: String?,//玩家投注单号
        val ab: Double,
        val ao: Double,//接受赔率
        val aos: String,//接受赔率（字符串）
        val est: Double,
        val pbs: Int,//预约投注状态码
    ) : BaseIMResponse(), Serializable {


        /**
         * Returns an empty string, never null, when there is nothing to report. For example, an
         * unmapped StatusCode with pbs 0 gives "", while the same code with pbs 1 gives the
         * generic failure text.
         */
        fun getErrorsOrNull(): String {
            var errorMsg = SdkExceptionFactory.IM.getErrorMessage(StatusCode)
            if (TextUtils.isEmpty(errorMsg) && pbs == 1) {
                errorMsg = "投注失败"
            }
            return errorMsg
        }

    }


    data class ComboTickets(//串关
        val awss: List<AwssModel>? = emptyList(),//已接受的选项
        val wil: List<WilModel>? = emptyList(),//注单列表
        val ab: Double,
        val pbs: Int,//预约投注状态码

    ) : BaseIMResponse(), Serializable {

        /**
         * 已接受的选项
         */
        data class AwssModel(
            val o: Double,//选项赔率（数字）
            val os: String,//选项赔率（字符串）
            val btsid: Int,//投注类型选项编号
            val eid: Int//事件编号
        ) : Serializable {
            fun getOdd(): Double {
                return o
            }

            fun getBetTypeSelectionId(): String {
                return btsid.toString()
            }
        }

        /**
         * 注单列表
         */
        data class WilModel(
            val wid: String,//玩家注单编号
            val csid: Int,//串关选项编号
            val noc: Int,//串关数量
            val sa: Double,//投注金额
            val bcs: Int,//预约投注状态码
            val bsc: Int,

        ) : Serializable {


            fun getComboSelection(): String {
                return BetType.IM.getComboSelection(csid)
            }

            /**
             * Maps noc 0 to 1, so a wager reporting no count is treated as one selection; every
             * other value, negatives included, is returned unchanged.
             */
            fun getComboCount(): Int {
                return try {
                    if (noc == 0) {
                        1
                    } else {
                        noc
                    }
                } catch (e: Exception) {
                    e.printStackTrace()
                    1
                }
            }

        }


        /**
         * The per-wager codes are consulted only after the generic failure text is set, meaning
         * the factory gave no message and pbs is 1. Later entries overwrite earlier ones, so the
         * last wager with bcs 3 or 4 decides. For bcs values [3, 4] the result is the cancelled
         * text. Entries with other codes keep whatever was set before.
         */
        fun getErrorsOrNull(): String {
            var errorMsg = SdkExceptionFactory.IM.getErrorMessage(StatusCode)
            if (TextUtils.isEmpty(errorMsg) && pbs == 1) {
                errorMsg = "投注失败"
                wil?.apply {

                    forEach {
                        if (it.bcs == 3) {//已拒绝(危险进球)
                            errorMsg = "已拒绝(危险进球)"
                        } else if (it.bcs == 4) {//已取消
                            errorMsg = "已取消"
                        }
                    }
                }
            }
            return errorMsg
        }

        /**
         * Counts wager entries, returning 0 for a null list; this differs from
         * WilModel.getComboCount, which is per wager.
         */
        fun getComboCount(): Int {
            return wil?.size ?: 0
        }

        /**
         * Sums sa across all wagers, giving 0.0 for a null or empty list; for stakes of 10.0 and
         * 5.5 it returns 15.5.
         */
        fun getBetAmount(): Double {
            var retBetAmount = 0.0
            wil?.forEach {
                retBetAmount += it.sa
            }
            return retBetAmount
        }

    }


    data class PlaceBet(//普通投注
        val availableBalance: Double,//玩家可用余额
        val serverTime: String,//服务器时间
        val acceptedWagerSelectionList: List<AcceptedWagerSelection>?,//已接受选项的清单
        val wagerSelectionInfos: List<WagerSelectionInfo>,//投注选项的注单资讯
        val updatedBetSetting: List<Any>?,//更新后的投注设置
        val updatedWagerSelectionInfos: List<Any>?,//已更新的投注选项

        ) : BaseIMResponse(), Serializable {

        /**
         * 已接受的投注选项
         */
        data class AcceptedWagerSelection(
            val betTypeSelectionId: Int,
            val eventId: Int,
            val stakeOdds: Double,
        ) : Serializable

        /**
         * 投注选项的注单资讯
         */
        data class WagerSelectionInfo(
            val wagerId: String?,//注单编号
            val betConfirmationStatus: Int,//注单状态
            val betStatusMessage: String,//注单状态的详细资讯
            val comboSelectionId: Int,//串关选项编号
            val estimatedPayoutFullAmount: Double,//预估的可能赢得金额
            val message: String?,

        ) : Serializable {


            fun getComboSelection(): String {
                return BetType.IM.getComboSelection(comboSelectionId)
            }

            fun getWinAmount(): Double {
                return estimatedPayoutFullAmount
            }

            /**
             * betStatusMessage must be empty or an integer string, since toInt throws on other
             * text. The generic failure text applies only when no mapped message exists and
             * betConfirmationStatus is 1.
             */
            fun getErrorsOrNull(): String {
                var errorMsg =
                    if (!TextUtils.isEmpty(betStatusMessage)) SdkExceptionFactory.IM.getErrorMessage(
                        betStatusMessage.toInt()
                    ) else ""
                if (TextUtils.isEmpty(errorMsg) && betConfirmationStatus == 1) {
                    errorMsg = "投注失败"
                }
                return errorMsg
            }
        }

        /**
         * StatusCode 100 counts as success and returns "" without looking at the selections.
         */
        fun getErrorsOrNull(): String {
            if (StatusCode != 100) {

                var errorMsg = SdkExceptionFactory.IM.getErrorMessage(StatusCode)
                if (TextUtils.isEmpty(errorMsg)) {//状态码无对应错误信息
                    // Only selections with betConfirmationStatus 1 are collected; each non-empty
                    // betStatusMessage then overwrites errorMsg, so the last one wins. If messages
                    // "3" and "7" are both present, the text for 7 is returned.
                    val errList = ArrayList<WagerSelectionInfo>()
                    wagerSelectionInfos.forEach {//遍历注单资讯
                        if (it.betConfirmationStatus == 1) {
                            errList.add(it)
                        }
                    }

                    errList.forEach {
                        if (!TextUtils.isEmpty(it.betStatusMessage)) {
                            errorMsg =
                                SdkExceptionFactory.IM.getErrorMessage(it.betStatusMessage.toInt())
                        }
                    }
                    if (TextUtils.isEmpty(errorMsg)) {
                        errorMsg = "投注失败"
                    }
                }
                return errorMsg
            }

            return ""
        }

        /**
         * Counts every wager selection info, including accepted ones, not only those that failed.
         */
        fun getComboCount(): Int {
            return wagerSelectionInfos.size
        }
    }

}
