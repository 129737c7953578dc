/*
 * Holds bet data as nullable lists of Bms and Sos plus two Int fields. Bms nests an OP, and its
 * checks read the ss and au codes. OP turns od and otcm into a lock flag and outcome names. Sos
 * builds a combo label from its own counts.
 */
package com.welvarix.sport.sdk.core.data.fb.model.response

import java.io.Serializable

data class BetInfoResponse(
    val bms: List<Bms>?,
    val sos: List<Sos>?,
    val mon: Int,
    val msl: Int,
) : Serializable {

    data class Bms(
        val mid: Int,
        val op: OP?,
        val smax: Double,
        val smin: Double,
        val ss: Int,
        val au: Int,
        val re: String?,
        val omid: Int,
        val ip: Int,
    ) : Serializable {

        data class OP(
            val na: String,
            val nm: String,
            val ty: Int?,
            val od: Double?,
            val otcm: Int,
            val li: String?,
        ) : Serializable {

            /**
             * A missing or negative od counts as locked; zero does not, so od = 0.0 returns false.
             */
            fun locked(): Boolean = od == null || od < 0.0

            fun getBetTeam() = na

            fun getBetTypeName() = nm

            /**
             * Maps the outcome code to its name; unknown codes are returned as digits.
             */
            fun getOutCome() = when (otcm) {
                0 -> "NoResulted"
                2 -> "Return"
                3 -> "Lost"
                4 -> "Won"
                5 -> "WinReturn"
                6 -> "LooseReturn"
                7 -> "Cancel"
                else -> otcm.toString()
            }

        }

        /**
         * The three ss checks test 1, 0 and -1; any other value makes all three false.
         */
        fun marketActive() = ss == 1

        fun marketSuspended() = ss == 0

        fun marketClosed() = ss == -1

        fun canComboSelection() = au == 1
    }

    data class Sos(
        val sn: Int,
        val `in`: Int,
        val sodd: Double,
        val mi: Double,
        val mx: Double,
    ) : Serializable {

        /**
         * With sn = 3 this gives "3串1"; with sn = 0, eventCount = 4 and in = 11 it gives "4串11".
         */
        fun comboSelection(eventCount: Int) = if (sn != 0) "${sn}串1" else "${eventCount}串${`in`}"
    }
}
