/*
 * Holds one market as received in a response, along with its selections (WsModel), and turns their
 * values into display strings and a grouping key. The odd, odd-id and handicap getters pick a
 * selection by its position in ws: 0 for home, 1 for away and 2 for the third outcome. The
 * handicap getters choose a formatter by bti. createGroupId builds a string of "|x" tags from its
 * arguments alone. Every getter returns null when ws is null. It returns an empty string when the
 * position is missing, because the thrown exception is caught and logged through Timber.
 */
package com.welvarix.sport.sdk.core.data.im.model.response

import android.annotation.SuppressLint
import com.welvarix.sport.sdk.core.common.PlatformIdentifier
import com.welvarix.sport.sdk.core.network.utils.getNoMoreThanTwoDigits
import java.io.Serializable
import kotlin.math.abs
import timber.log.Timber

/**
 * Implements java.io.Serializable, so the nested WsModel must be Serializable too, and it is. The
 * getters below expose several fields under longer names: betType is btn, betTypeId is bti,
 * periods is pi and locked() is il.
 */
data class MlsModel(
    val bti: Int,
    val btn: String,
    val mi: Long,
    val ml: Int,
    val pi: Int,
    val il: Boolean,
    val ws: List<WsModel>? = emptyList()
) : Serializable {
    /**
     * Declared in the body rather than the constructor, so the data-class equals, hashCode, copy
     * and toString ignore it. A copy() starts again at 0.
     */
    var subEventId: Int = 0

    /**
     * One selection of the market. hdp is the line that the two formatting methods render, o and
     * eo are compared by isEuOdd, and wsi is what the odd-id getters return.
     */
    data class WsModel(
        val hdp: Double,
        val o: Double,
        val eo: Double,
        val si: Int,
        val wsi: Long,
        val ics: Boolean,
        val s: String,
    ) : Serializable {
        /**
         * An exact Double comparison with no tolerance: 1.9 and 1.9000001 count as different.
         */
        val isEuOdd: Boolean
            get() = o == eo

        /*让球：
        *   主队
        *       盘口要翻转，<0,取正,>=0,取负
        *       盘口转义 ：按转义表
        *   客队
        *       盘口不用翻转
        *       盘口转义：按转义表
        * */
        fun handicapForDisplayAboutBetTypeAH(isHomeTeam: Boolean): String {
            // The home side reverses the sign and the away side keeps it, with zero or positive
            // shown as "+" for away and "-" for home. For hdp -0.25 the home side gets "+" and the
            // away side gets "-".
            val flag = if (isHomeTeam) if (hdp < 0) "+" else "-" else if (hdp < 0) "-" else "+"
            val absHandicap = abs(hdp)
            // Matches the absolute value against exact quarter lines. Each .25 or .75 line becomes
            // a split of the two neighbouring half-steps, so home with hdp -1.25 gives "+1/1.5".
            // Zero gives "0" and drops the flag. Whole lines, .5 lines and anything beyond 20.75
            // (for example 1.5, or 21.25) go to else, which formats the value with
            // getNoMoreThanTwoDigits behind the flag.
            val strHandicap = when (absHandicap) {
                0.0 -> "0"
                0.25 -> "${flag}0/0.5"
                0.75 -> "${flag}0.5/1"
                1.25 -> "${flag}1/1.5"
                1.75 -> "${flag}1.5/2"
                2.25 -> "${flag}2/2.5"
                2.75 -> "${flag}2.5/3"
                3.25 -> "${flag}3/3.5"
                3.75 -> "${flag}3.5/4"
                4.25 -> "${flag}4/4.5"
                4.75 -> "${flag}4.5/5"
                5.25 -> "${flag}5/5.5"
                5.75 -> "${flag}5.5/6"
                6.25 -> "${flag}6/6.5"
                6.75 -> "${flag}6.5/7"
                7.25 -> "${flag}7/7.5"
                7.75 -> "${flag}7.5/8"
                8.25 -> "${flag}8/8.5"
                8.75 -> "${flag}8.5/9"
                9.25 -> "${flag}9/9.5"
                9.75 -> "${flag}9.5/10"
                10.25 -> "${flag}10/10.5"
                10.75 -> "${flag}10.5/11"
                11.25 -> "${flag}11/11.5"
                11.75 -> "${flag}11.5/12"
                12.25 -> "${flag}12/12.5"
                12.75 -> "${flag}12.5/13"
                13.25 -> "${flag}13/13.5"
                13.75 -> "${flag}13.5/14"
                14.25 -> "${flag}14/14.5"
                14.75 -> "${flag}14.5/15"
                15.25 -> "${flag}15/15.5"
                15.75 -> "${flag}15.5/16"
                16.25 -> "${flag}16/16.5"
                16.75 -> "${flag}16.5/17"
                17.25 -> "${flag}17/17.5"
                17.75 -> "${flag}17.5/18"
                18.25 -> "${flag}18/18.5"
                18.75 -> "${flag}18.5/19"
                19.25 -> "${flag}19/19.5"
                19.75 -> "${flag}19.5/20"
                20.25 -> "${flag}20/20.5"
                20.75 -> "${flag}20.5/21"
                else -> "${flag}${getNoMoreThanTwoDigits(absHandicap)}"
            }
            return strHandicap
        }

        /*                        * 已知大小：
                        * 盘口的转意
                        *  直接转成：
        *       盘口转义：按转义表
        * */
        fun handicapForDisplayAboutBetTypeOU(): String {
            // Uses the same split table as the AH formatter, but with no abs() and no sign flag. A
            // negative hdp therefore matches no branch and goes to else. Example: 2.75 gives
            // "2.5/3".
            val strHandicap = when (hdp) {
                0.0 -> "0"
                0.25 -> "0/0.5"
                0.75 -> "0.5/1"
                1.25 -> "1/1.5"
                1.75 -> "1.5/2"
                2.25 -> "2/2.5"
                2.75 -> "2.5/3"
                3.25 -> "3/3.5"
                3.75 -> "3.5/4"
                4.25 -> "4/4.5"
                4.75 -> "4.5/5"
                5.25 -> "5/5.5"
                5.75 -> "5.5/6"
                6.25 -> "6/6.5"
                6.75 -> "6.5/7"
                7.25 -> "7/7.5"
                7.75 -> "7.5/8"
                8.25 -> "8/8.5"
                8.75 -> "8.5/9"
                9.25 -> "9/9.5"
                9.75 -> "9.5/10"
                10.25 -> "10/10.5"
                10.75 -> "10.5/11"
                11.25 -> "11/11.5"
                11.75 -> "11.5/12"
                12.25 -> "12/12.5"
                12.75 -> "12.5/13"
                13.25 -> "13/13.5"
                13.75 -> "13.5/14"
                14.25 -> "14/14.5"
                14.75 -> "14.5/15"
                15.25 -> "15/15.5"
                15.75 -> "15.5/16"
                16.25 -> "16/16.5"
                16.75 -> "16.5/17"
                17.25 -> "17/17.5"
                17.75 -> "17.5/18"
                18.25 -> "18/18.5"
                18.75 -> "18.5/19"
                19.25 -> "19/19.5"
                19.75 -> "19.5/20"
                20.25 -> "20/20.5"
                20.75 -> "20.5/21"
                else -> getNoMoreThanTwoDigits(hdp).toString()
            }
            return strHandicap
        }
    }

    val betType: String
        get() = btn

    val betTypeId: Int
        get() = bti

    val periods: Int
        get() = pi

    fun locked(): Boolean = il

    /**
     * True only for a period id of exactly 1. Any other pi, including 0, counts as not full time.
     */
    val isFullTime: Boolean
        get() = pi == 1

    /**
     * True only when ml is exactly 1.
     */
    val isMainMarket: Boolean
        get() = ml == 1

    /**
     * The parameters betTypeId and isFullTime shadow the properties of the same name. Inside this
     * function both names refer to the arguments and never to bti or pi of this instance, so
     * callers must pass them explicitly.
     */
    @SuppressLint("SwitchIntDef")
    fun createGroupId(
        platformIdentifier: PlatformIdentifier,
        sportId: Int,
        betTypeId: Int,
        cornerKick: Boolean = false,
        partTime: Boolean = false,
        isFullTime: Boolean = false
    ): String {
        // Gives an empty string when the platform is not IM or the sport id is not 1, 2, 8 or 19.
        // Tags are appended in a fixed order, so one bet type can collect several. For sport 1
        // with bet type 2, no corner kick and no part time, the result is "|h|s". Bet type 54
        // under the same flags gives "|h|m".
        return buildString {
            when (platformIdentifier) {
                PlatformIdentifier.IM -> {
                    when (sportId) {
                        1 -> {
                            // 角球
                            if (cornerKick) append("|c")
                            // "|h" is added whether or not cornerKick is set.
                            if (betTypeId in intArrayOf(
                                    1,
                                    2,
                                    31,
                                    32,
                                    35,
                                    54,
                                    93,
                                    94
                                )
                            ) append("|h")
                            // 指定玩法列表
                            if (!cornerKick) {
                                // "|s" applies only to bet types that are not corner kicks.
                                if (betTypeId in intArrayOf(
                                        2, 5, 6, 7, 13, 14, 15, 16, 17, 18, 21, 22, 23, 93, 94,
                                        37, 38, 42, 43, 46, 56, 57, 58, 59, 60, 61, 62
                                    )
                                ) append(
                                    "|s"
                                )
                            }
                            // 半场
                            if (partTime) append("|2")
                            // "|d" and the "|m" check below ignore both cornerKick and partTime.
                            if (betTypeId in intArrayOf(6, 62, 158)) append("|d")
                            if (betTypeId in intArrayOf(
                                    48, 49, 50,
                                    51, 52, 53, 54, 47
                                )
                            ) append("|m")
                            // 非角球时只有列表内玩法归入 "|l"，角球一律归入
                            if (!cornerKick) {
                                if (betTypeId in intArrayOf(
                                        8,
                                        13,
                                        14,
                                        15,
                                        16,
                                        17,
                                        18,
                                        19,
                                        20,
                                        21,
                                        22,
                                        23,
                                        24,
                                        25,
                                        26,
                                        27,
                                        28,
                                        29,
                                        30,
                                        33,
                                        34,
                                        35,
                                        36,
                                        37,
                                        39,
                                        40,
                                        41,
                                        44,
                                        45,
                                        46,
                                        47,
                                        55,
                                        56,
                                        57,
                                        58,
                                        59,
                                        63,
                                        64,
                                        65,
                                        66,
                                        67,
                                        68,
                                        69,
                                        70,
                                        72,
                                        73,
                                        74,
                                        75,
                                        76,
                                        77,
                                        78,
                                        79,
                                        80
                                    )
                                ) append("|l")
                            } else {
                                // With cornerKick set, the result always ends in "|l". Corner bet
                                // type 1 gives "|c|h|l".
                                append("|l")
                            }
                        }

                        // For sport 2, "|1" needs partTime false and isFullTime true. Full-time
                        // bet type 35 gives "|1|l". Bet type 1 with both flags false gives "|2".
                        // With partTime true and isFullTime false it gives "|3|2", because the two
                        // checks are independent.
                        2 -> {
                            // 全场指定玩法
                            if (!partTime && isFullTime && betTypeId in intArrayOf(
                                    1, 2, 4, 5, 9, 35, 39, 81, 83, 84, 85, 86, 87, 88, 92, 93, 94
                                )
                            ) {
                                append("|1")
                            }
                            // 半场
                            if (partTime) {
                                append("|3")
                            }
                            // 非全场普通玩法
                            if (!isFullTime && betTypeId in intArrayOf(1, 2, 3, 4, 5, 39)) {
                                append("|2")
                            }
                            if (betTypeId in intArrayOf(
                                    35, 39,
                                    81, 82, 83, 84, 85, 86, 87, 88, 89, 90, 91, 92, 93, 94
                                )
                            ) {
                                append("|l")
                            }
                        }

                        // Here "|1" does not check partTime, so bet type 1 with both flags true
                        // gives "|1|2".
                        8 -> {
                            // 全场指定玩法
                            if (isFullTime && betTypeId in intArrayOf(1, 2, 4, 5)) {
                                append("|1")
                            }
                            // 半场
                            if (partTime) {
                                append("|2")
                            }
                        }

                        // Same shape as sport 8, with a shorter full-time list: bet type 4 gets no
                        // "|1" here.
                        19 -> {
                            // 全场指定玩法
                            if (isFullTime && betTypeId in intArrayOf(1, 2, 5)) {
                                append("|1")
                            }
                            // 半场
                            if (partTime) {
                                append("|2")
                            }
                        }
                    }
                }

                else -> {}
            }
        }

    }

    /**
     * ws null returns null through the safe call. An empty ws throws IndexOutOfBoundsException,
     * which is caught and logged, and the method then returns "".
     */
    fun getHomeOdd(): String? {
        try {
            return ws?.get(0)?.o?.toString()
        } catch (e: Exception) {
            Timber.e("Failed to . ${e.message}")
            e.printStackTrace()
        }
        return ""
    }

    /**
     * Returns the selection id wsi as text, for example 123456 gives "123456". Same null and empty
     * rules as getHomeOdd.
     */
    fun getHomeOddId(): String? {
        try {
            return ws?.get(0)?.wsi?.toString()
        } catch (e: Exception) {
            Timber.e("Failed to . ${e.message}")
            e.printStackTrace()
        }
        return ""
    }

    /**
     * Reads position 1, so a list with a single selection lands in the catch and returns "".
     */
    fun getAwayOdd(): String? {
        try {
            return ws?.get(1)?.o?.toString()
        } catch (e: Exception) {
            Timber.e("Failed to . ${e.message}")
            e.printStackTrace()
        }
        return ""
    }

    fun getAwayOddId(): String? {
        try {
            return ws?.get(1)?.wsi?.toString()
        } catch (e: Exception) {
            Timber.e("Failed to . ${e.message}")
            e.printStackTrace()
        }
        return ""
    }

    /**
     * Position 2 exists only when ws holds three or more selections. Otherwise the caught
     * exception yields "".
     */
    fun getNOdd(): String? {
        try {
            return ws?.get(2)?.o?.toString()
        } catch (e: Exception) {
            Timber.e("Failed to . ${e.message}")
            e.printStackTrace()
        }
        return ""
    }

    fun getNOddId(): String? {
        try {
            return ws?.get(2)?.wsi?.toString()
        } catch (e: Exception) {
            Timber.e("Failed to . ${e.message}")
            e.printStackTrace()
        }
        return ""
    }

    /**
     * bti 1 formats with the sign flipped for home, and bti 2 uses the unsigned split format. Any
     * other bti returns Double.toString, so 1.5 gives "1.5" and 0.25 stays "0.25" rather than
     * "0/0.5".
     */
    fun getHomeHandicap(): String? {
        try {
            when (bti) {
                1 -> {
                    return ws?.get(0)?.handicapForDisplayAboutBetTypeAH(true)
                }

                2 -> {
                    return ws?.get(0)?.handicapForDisplayAboutBetTypeOU()
                }

                else -> {
                    return ws?.get(0)?.hdp?.toString()
                }

            }

        } catch (e: Exception) {
            Timber.e("Failed to . ${e.message}")
            e.printStackTrace()
        }
        return ""
    }

    /**
     * Uses position 1 and passes false, so the handicap sign is kept. Under bti 1, hdp -0.75 gives
     * "-0.5/1" here, while the same value at position 0 in getHomeHandicap gives "+0.5/1".
     */
    fun getAwayHandicap(): String? {
        try {
            when (bti) {
                1 -> {
                    return ws?.get(1)?.handicapForDisplayAboutBetTypeAH(false)
                }

                2 -> {
                    return ws?.get(1)?.handicapForDisplayAboutBetTypeOU()
                }

                else -> {
                    return ws?.get(1)?.hdp?.toString()
                }

            }

        } catch (e: Exception) {
            Timber.e("Failed to . ${e.message}")
            e.printStackTrace()
        }
        return ""
    }

}
