/*
 * Models a category list reply: Hl entries, Sl groups each holding Ssl items, and the Int totals
 * ht and tc. Sl turns its ty code into a display label, falling back to des for codes it does not
 * list, and offers one boolean check per ty code. Ssl turns its sid into a fixed display rank. No
 * state is shared between the nested classes.
 */
package com.welvarix.sport.sdk.core.data.fb.model.response

import java.io.Serializable

data class CategoryListResponse(
    val hls: List<Hl>,
    val ht: Int,
    val sl: List<Sl>,
    val tc: Int,
) : Serializable {
    data class Hl(
        val id: Int,
        val lurl: String,
        val mt: Int,
        val na: String,
    ) : Serializable

    data class Sl(
        val des: String,
        val ssl: List<Ssl>,
        val tc: Int,
        val ty: Int,
    ) : Serializable {
        data class Ssl(
            val c: Int,
            val sid: Int,
        ) : Serializable {
            // Display order of the sport id; -1 for unknown ids
            fun getSortId(): Int {
                // Listed ids get ranks 1 to 19 with no gaps. For example, sid 177 gets rank 3 and
                // so comes before sid 5 at rank 5. An ascending sort on this value would put every
                // unlisted sid, at -1, ahead of them all.
                return when (sid) {
                    1 -> 1
                    3 -> 2
                    177 -> 3
                    178 -> 4
                    5 -> 5
                    13 -> 6
                    15 -> 7
                    47 -> 8
                    7 -> 9
                    16 -> 10
                    8 -> 11
                    2 -> 12
                    6 -> 13
                    4 -> 14
                    18 -> 15
                    19 -> 16
                    51 -> 17
                    14 -> 18
                    20 -> 19
                    else -> -1
                }
            }
        }

        fun getMarketTypeName(): String {
            // Codes 3 and 6 share one label. Any code not listed, such as 9, returns des
            // unchanged.
            return when (ty) {
                0 -> {
                    "全部"
                }

                1 -> {
                    "滚球"
                }

                2 -> {
                    "串关"
                }

                3, 6 -> {
                    "今日"
                }

                4 -> {
                    "早盘"
                }

                5 -> {
                    "竞彩"
                }

                7 -> {
                    "冠军"
                }

                8 -> {
                    "非冠军赛事"
                }

                else -> {

                    des
                }
            }
        }

        fun filterOutright(): Boolean {
            return this.ty == 7
        }

        fun filterLive(): Boolean {
            return this.ty == 1
        }

        fun filterCombo(): Boolean {
            return this.ty == 2
        }

        fun filterToday(): Boolean {
            // Only ty 6 matches here, not ty 3, although both get the same label.
            return this.ty == 6
        }

        fun filterEarly(): Boolean {
            return this.ty == 4
        }

        fun filterCSL(): Boolean {
            return this.ty == 5
        }

        /**
         * True for ty 1, 2, 4, 6 and 7, the codes tested by the single-code checks above, but not
         * for 5. Codes 0, 3, 5 and 8 are left out.
         */
        fun filterDisplayMarketTypes(): Boolean {
            return this.ty == 1
                    || this.ty == 2
                    || this.ty == 4
                    || this.ty == 6
                    || this.ty == 7
        }
    }
}
