/*
 * Models a serializable betting-slip response: a nullable number `d`, a string `mc` and an
 * optional list of wagers, each holding a list of wager items. The wager and item classes turn
 * integer status codes into Chinese display labels through `when` expressions. Unknown codes fall
 * back to the raw number as text or to an empty string. Every label is recomputed from constructor
 * fields on each access, so there is no shared state and no required call order.
 */
package com.welvarix.sport.sdk.core.data.im.model.response

import com.welvarix.sport.sdk.core.network.entities.BaseIMResponse
import java.io.Serializable

/**
 * `wl` defaults to an empty list only when a Kotlin caller omits it; because it is declared
 * nullable, readers must still handle null.
 */
data class BettingSlipResponse(
    val d: Number?,
    val mc: String,
    val wl: List<WagerList>? = emptyList()
) : BaseIMResponse(), Serializable {

    data class WagerList(
        val wid: String,
        val wil: List<Wil>,
        val bcs: Int, // 确认状态: (1:待定,2:确认,3:拒绝（危险进球）,4:取消)
        val bss: Int, // 注单结算状态(0:未结算)
        val sdt: String?,
        val btsdt: String?,
        val btbba: Double?,
        val bbp: Double?,
        val bts: Int, // 是否提前结算，1:提前结算
        val cs: Int,
        val cse: Boolean,
        val noc: Int,
        val ot: Int, // 盘口类型
        val pp: Double,
        val sa: Double,
        val edt: String,
        val wcdt: String,
        val wla: Double, // 输赢额度
        val wt: Int,
        val pid: String?
    ) : Serializable {

        // 盘口类型
        val oddsType: String
            get() {
                // Any `ot` outside 1–4 is shown as its raw number, so `ot = 7` yields "7" rather
                // than failing.
                return when (ot) {
                    1 -> {
                        "马来西亚盘"
                    }

                    2 -> {
                        "香港盘"
                    }

                    3 -> {
                        "欧洲盘"
                    }

                    4 -> {
                        "印度尼西亚盘"
                    }

                    else -> {
                        ot.toString()
                    }
                }
            }

        fun winLoseOfSettledStatus(): String {
            // The early-settlement label wins only if `btbba` is non-null and positive and `bts`
            // is 1. Otherwise the sign of `wla` decides, so `btbba = 0.0` with `bts = 1` still
            // falls through to the win/loss check.
            return if (btbba != null && btbba > 0.0 && bts == 1) {
                "已提前结算"
            } else {
                with(wla) {
                    // With `wla = -5.0` the result is the loss label, with `5.0` the win label,
                    // and only exactly `0.0` gives the push label.
                    if (this < 0) {
                        "输"
                    } else if (this > 0) {
                        "赢"
                    } else {
                        "走水"
                    }
                }
            }
        }

        fun isUnSettled(): Boolean {
            // Only code 0 counts as unsettled, so any other `bss` value, including an unrecognised
            // one, is treated as settled.
            return bss == 0
        }

        // 确认状态: (1:待定,2:确认,3:拒绝（危险进球）,4:取消)
        val notStartedBetConfirmationStatus: String
            get() {
                // An unrecognised `bcs` is shown as its number, as with `oddsType`.
                return when (bcs) {
                    1 -> {
                        "待定"
                    }

                    2 -> {
                        "确认"
                    }
                    3 -> {
                        "拒绝（危险进球）"
                    }
                    4 -> {
                        "取消"
                    }
                    else -> {
                        bcs.toString()
                    }
                }
            }

        /**
         * `as` is written in backticks because it is a Kotlin keyword.
         */
        data class Wil(
            val `as`: Int,
            val hs: Int,
            val htas: Int,
            val hths: Int,
            val ftas: Int?,
            val fths: Int?,
            val atid: Int,
            val atn: String?,
            val htid: Int,
            val htn: String?,
            val eon: String?,
            val otn: String?,
            val otid: Int,
            val bt: Int,
            val btn: String,
            val bts: Int,
            val cid: Int,
            val cn: String,
            val edt: String,
            val et: Int,
            val egt: Int,
            val eid: String,
            val h: Double,
            val m: Int,
            val md: Int,
            val o: String,
            val p: Int,
            val se: Int,
            val wics: Int, // 注单项确认状态
            val wicr: Int, // 注单项取消原因
            val wict: Int,
            val spe: String?,
            val ot: Int,
            val s: String,
            val gt: Int?,
            val dh: Int?,
            val wtl: List<Any>? = emptyList()
        ) : Serializable {

            // 注单项确认状态
            val wagerItemConfirmationStatus: String
                get() {
                    // Code 2 and every unrecognised code both give an empty string, so an empty
                    // label cannot tell a confirmed item from an unknown status.
                    return when (wics) {
                        1 -> {
                            "确认中"
                        }

                        2 -> {
                            ""
                        }

                        3 -> {
                            "商家拒单"
                        }

                        4 -> {
                            // For a cancelled item (`wics = 4`), `wict = 3` selects the
                            // event-cancelled label, and any other `wict` selects the
                            // wager-cancelled label.
                            if (wict == 3) {
                                "赛事被取消"
                            } else {
                                "注单被取消"
                            }
                        }

                        else -> {
                            ""
                        }
                    }
                }

            // 注单项取消原因
            val wagerItemCancelReasonDesc: String
                get() {
                    // Code 3 has no branch, so it yields an empty string just like 0 and unknown
                    // reasons.
                    return when (wicr) {
                        0 -> {
                            ""
                        }
                        1 -> {
                            "危险红牌"
                        }
                        2 -> {
                            "危险进球"
                        }
                        4 -> {
                            "商家拒绝"
                        }
                        5 -> {
                            "系统超时"
                        }
                        101 -> {
                            "赛事终止"
                        }
                        else -> {
                            ""
                        }
                    }
                }

        }
    }

}
