package com.welvarix.sport.sdk.core.data.fb.model.response

import com.welvarix.sport.sdk.core.common.RecyclerViewLayoutStyle
import com.welvarix.sport.sdk.core.network.entities.uiModels.EventUiModel
import java.io.Serializable

data class EventsAndMarketsResponse(
    val size: Int
) : Serializable {

    data class Record(
        val ty: Int?,
        val nm: String
    ) : Serializable {

        data class Mg(
            val mty: Int,
            val nm: String,
        ) : Serializable {
            /**
             * Declared outside the constructor, so it is left out of equals, hashCode, toString
             * and copy.
             */
            var betTypeName: String? = null

            data class MK(
                val op: List<Op>,
                val li: String?,
            ) : Serializable {

                data class Op(
                    val na: String?,
                    val nm: String,
                    val ty: Int?, // 1:home 2:away 3:tie
                    val od: Double?, // odds; null or negative means locked
                    val otcm: Int?, // settlement outcome code
                    val li: String?, // handicap line
                ) : Serializable {
                    /**
                     * With two options this is true only when na exactly equals one team name.
                     * With three options it is true only when na is one of the three fixed draw
                     * labels. Any other option count gives false.
                     */
                    fun needShowTeamTitle(opSize: Int, homeTeamName: String, awawTeamName: String): Boolean {
                        return when (opSize) {
                            2 -> {
                                na == homeTeamName || na == awawTeamName
                            }
                            3 -> {
                                when {
                                    na == "\u548C" -> {
                                        true
                                    }
                                    "\u548C\u5C40"
                                    == na -> {
                                        true
                                    }
                                    "\u5E73\u5C40"
                                    == na -> {
                                        true
                                    }
                                    else -> false
                                }
                            }
                            else -> false
                        }

                    }
                    private fun parseNaToWinner(na: String?,homeTeamName: String, awayTeamName: String): Pair<String, String> {
                        // 空或空白，回傳空成對
                        if (na.isNullOrBlank()) return "" to ""

                        // Splitting on "-" means a negative number or a third segment, such as
                        // "-1-2" or "1-2-3", does not give exactly two parts and yields the empty
                        // pair.
                        val parts = na.split("-")
                        if (parts.size != 2) return "" to ""

                        val home = parts[0].trim().toIntOrNull()
                        val away = parts[1].trim().toIntOrNull()

                        // 解析失敗，回傳空成對
                        if (home == null || away == null) return "" to ""

                        return when {
                            home > away -> Pair("Home", homeTeamName)
                            home < away -> Pair("Away", awayTeamName)
                            else -> Pair("Tie", "和局")  // 和局
                        }
                    }

                    fun getBetOn(determineLayoutId: RecyclerViewLayoutStyle, m: Mg): String {
                        return when (determineLayoutId) {
                            // The layout is checked before the market name, so odds-only and
                            // single-column layouts never reach the handicap or team branches.
                            RecyclerViewLayoutStyle.TWO_COLUMNS_ONLY_ODDS, RecyclerViewLayoutStyle.THREE_COLUMNS_ONLY_ODDS -> na ?: nm
                            RecyclerViewLayoutStyle.SINGLE_COLUMN -> nm
                            else -> {
                                when {
                                    (m.nm.contains("让分") || m.nm.contains("让球") || m.nm.contains("让垒") || m.nm.contains("让局")) -> {
                                        "$na $nm"
                                    }

                                    nm.contains("主") || nm.contains("客") -> {
                                        // A name with "&" and a non-empty line shows na with the
                                        // line; otherwise na, falling back to nm.
                                        if (nm.contains("&") && !li.isNullOrEmpty()) {
                                            "$na $li"
                                        } else {
                                            "${na ?: nm}"
                                        }
                                    }

                                    else -> nm
                                }
                            }
                        }
                    }

                    fun getBetOnFilterTeamName(determineLayoutId: RecyclerViewLayoutStyle, m: Mg, hasTeamNameInTitle: Boolean): String {
                        return when (m.mty) {
                            1018 -> {
                                // Market 1018 shows the part after the single "-", so "A-B" gives
                                // "B". Names without exactly one "-" are shown whole.
                                val ops = nm.split("-")
                                return if (ops.size == 2) {
                                    ops.getOrNull(1) ?: nm
                                } else {
                                    nm
                                }
                            }
                            1078 -> nm
                            1115 -> {
                                // The split needs spaces around "&". For markets 1030 and 1032 the
                                // split is on bare "&", so "X & Y" gives " Y" with its leading
                                // space kept.
                                val ops = nm.split(" & ")
                                return if (ops.size == 2) {
                                    ops.getOrNull(1) ?: nm
                                } else nm
                            }
                            7010, 2008 -> {
                                val ops = nm.split("-")
                                return if (ops.size == 2) {
                                    ops.getOrNull(1) ?: nm
                                } else nm
                            }
                            1030, 1032 -> {
                                val ops = nm.split("&")
                                return if (ops.size == 2) {
                                    ops.getOrNull(1)
                                        ?: nm
                                } else nm
                            }

                            else -> when (determineLayoutId) {
                                RecyclerViewLayoutStyle.TWO_COLUMNS_ONLY_ODDS, RecyclerViewLayoutStyle.THREE_COLUMNS_ONLY_ODDS -> li ?: nm
                                RecyclerViewLayoutStyle.SINGLE_COLUMN -> nm
                                else -> {
                                    when {
                                        hasTeamNameInTitle -> li ?: nm  // 下注項有讓盤line 就顯示line
                                        else -> nm
                                    }
                                }
                            }
                        }
                    }

                    fun getBetOnForBetInfo(betTypeName: String): String {
                        return when {
                            // Handicap keywords are tested before the winner keywords, so a name
                            // containing both is treated as a handicap.
                            betTypeName.contains("让球") || betTypeName.contains("让分") || betTypeName.contains("让垒") || betTypeName.contains("让盘") || betTypeName.contains("让局") -> {
                                "$na $nm"
                            }
                            betTypeName.contains("独赢") || betTypeName.contains("胜负") -> {
                                // A null na gives an empty string rather than falling back to nm.
                                na ?: ""
                            }
                            else -> {
                                nm
                            }
                        }
                    }

                    fun getBetOnForMatchList(betTypeName: String): String {
                        return when {
                            betTypeName.contains("让球") || betTypeName.contains("让分") -> {
                                // Any ty other than 1, including null, is labelled as away.
                                if (ty == 1) "主 $nm" else "客 $nm"
                            }
                            betTypeName.contains("独赢") || betTypeName.contains("胜负") -> {
                                // Any ty other than 1 or 2, including null, is shown as the draw
                                // label.
                                when (ty) {
                                    1 -> "主胜"
                                    2 -> "客胜"
                                    else -> "和局"
                                }
                            }
                            else -> {
                                nm
                            }
                        }
                    }

                    fun getOutCome(): String {
                        return when (otcm) {
                            0 -> "NoResulted" //未结算
                            2 -> "Return" //退回
                            3 -> "Lost" //輸
                            4 -> "Won" //赢
                            5 -> "WinReturn"
                            6 -> "LooseReturn"
                            7 -> "Cancel" //取消
                            else -> {
                                // Unknown codes come back as their number in text, and a null otcm
                                // gives the text "null".
                                otcm.toString()
                            }
                        }
                    }

                    fun getBetTeam(source: EventUiModel): String {
                        return when (na) {
                            null -> {
                                ""
                            }
                            else -> {
                                // Matching uses contains, so na only has to include a team name,
                                // not equal it.
                                if (na.contains(source.homeTeamName) || na.contains(source.awayTeamName)) na else ""
                            }
                        }
                    }

                    fun getTitleId(source: EventUiModel, handicap: MK): String {
                        // A null ty returns an empty string before the table is consulted. Only
                        // the first element of the chosen pair is returned, so two codes that map
                        // to the same first element give the same result whatever their second
                        // element is.
                        return when (ty ?: return "") {
                            1, 110, 120, 121, in 130..132, in 140..143, in 150..154, in 160..165, in 170..176, in 180..187, in 190..198, in 350..355, 362, 604, in 607..609, 616, in 624..625, in 627..630, 633, in 637..644, 71, 73, 75, 23, 24, 17, 18, in 63..65 -> Pair("Home", source.homeTeamName)
                            2, in 66..68, in 101..109, in 112..119, in 123..129, in 134..139, in 145..149, in 156..159, in 167..169, 178, 179, 189, in 356..361, 363, in 601..603, 606, in 611..613, 615, in 617..623, 614, 626, 632, 635, 636, 72, 74, 76, 25, 26, 19, 20 -> Pair("Away", source.awayTeamName)
                            3, 100, 111, 122, 133, 144, 155, 166, 177, 188, 199, 277, 364, 600, 605, 610, 631, 634, 645, 69, 70, 222, 244, 27, 28, 21, 22 -> Pair("Tie", "和局")
                            // For codes 8 and 388 the winner comes from a score held in na: "2-1"
                            // gives "Home", "0-3" gives "Away", "1-1" gives "Tie", and anything
                            // unparsable gives "".
                            8, 388 -> parseNaToWinner(na, source.homeTeamName, source.awayTeamName)
                            // Codes 4 and 77 to 80 all yield "Over", including 78 and 80, because
                            // only the first element of the pair is returned.
                            4, in 77..80 -> {
                                Pair(
                                    "Over", when (ty) {
                                        77, 79 -> "大 ${handicap.li}"
                                        78, 80 -> "小 ${handicap.li}"
                                        else -> "大"
                                    }
                                )
                            }
                            5 -> Pair("Under", "小")
                            15 -> Pair("Exactly", "精确")
                            16 -> Pair("None", "无")
                            55 -> Pair("None", "平局")
                            87 -> Pair("None", "无进球")
                            else -> Pair("", "")
                        }.first
                    }

                    /**
                     * Zero odds count as open; only null or strictly negative odds lock the
                     * option.
                     */
                    fun locked(): Boolean = this.od == null || this.od < 0
                }


            }

        }
    }
}
