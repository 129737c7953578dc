package com.welvarix.sport.sdk.core.data.fb.model.response

import com.welvarix.sport.sdk.core.network.entities.uiModels.EventUiModel
import java.io.Serializable
import java.net.URI

data class EventsAndMarketsResponse(
    private val record: List<Record>,
) : Serializable {
    data class Record(
        val vs: Vs,
        private val mmp: List<Mmp>,
        private val rc: Int,
        private val dys: List<Dys>,
        private val mrks: List<Ms2>,
        private val lv: List<Lv>,

        private val nsg: List<Nsg>,
        private val scoreHistory: List<Any>,
        private val ts: List<Ts>,
        private val id: Int,
        private val sb: Sb,
    ) : Serializable {

        data class Nsg(
            val sc: List<Int>?,
            val tyg: Int,
            val pe: Int,
        ) : Serializable

        data class Sb(
            val ihs: Int?,
            val ias: Int?,
            val rp: String?,
            val rd: Int?,
            val ry: Int?,
            val sv: String?,
            val srr: Int?,
            val bs: Int?,
            val bb: Int?,
            val bo: Int?,
            val bbs: String?,
            val hhs: Int?,
            val has: Int?,
        ) : Serializable {
            fun mapToBaseballState(): EventUiModel.Score.ScoreBoard.BaseballState {
                // Null becomes 0 and out-of-range values are clamped, so bb = 7 gives 4 balls.
                val balls = this.bb?.coerceIn(0, 4) ?: 0
                val strikes = this.bs?.coerceIn(0, 3) ?: 0
                // Balls come before strikes in this pair.
                val count = listOf(balls, strikes)
                val bases = parseBases()
                val outs = this.bo?.coerceIn(0, 3) ?: 0

                return EventUiModel.Score.ScoreBoard.BaseballState(count, bases, outs)
            }

            // Occupied bases as three flags, given either as "1/0/1" or as "101".
            fun parseBases(): List<Boolean> {
                val basesString = this.bbs
                return when {
                    basesString.isNullOrEmpty() -> listOf(false, false, false)
                    basesString.contains("/") -> {
                        // Exactly three parts are required, so "1/0" falls back to all false. Any
                        // part other than "1" counts as empty.
                        basesString.split("/").map { it == "1" }.takeIf { it.size == 3 }
                            ?: listOf(false, false, false)
                    }

                    // Only the first three characters are read, so "1010" gives true, false, true.
                    basesString.length >= 3 -> {
                        listOf(basesString[0] == '1', basesString[1] == '1', basesString[2] == '1')
                    }

                    else -> listOf(false, false, false)
                }
            }
        }

        data class Ts(
            val lurl: String,
            val na: String,
            val id: Int,
        ) : Serializable

        data class Vs(
            val have: Boolean?,
            val m3u8HD: String?,
            val flvSD: String?,
            val web: String?,
            val flvHD: String?,
        ) : Serializable {
            /**
             * The order sets preference: flvHD, flvSD, m3u8HD, then web. distinct keeps each URL
             * at its first position.
             */
            fun collectValidUrls(): List<String> = buildList {
                addValidUrl(flvHD)
                addValidUrl(flvSD)
                addValidUrl(m3u8HD)
                addValidUrl(web)
            }.distinct()

            private fun MutableList<String>.addValidUrl(url: String?) {
                normalizeUrl(url)?.let(::add)
            }

            private fun normalizeUrl(raw: String?): String? {
                if (raw.isNullOrBlank()) return null
                val trimmed = raw.trim()
                return try {
                    val uri = URI(trimmed)
                    val scheme = uri.scheme?.lowercase()
                    if ((scheme == "https" || scheme == "http") && !uri.host.isNullOrBlank()) {
                        trimmed
                    } else {
                        null
                    }
                } catch (_: Exception) {
                    null
                }
            }
        }
    }
}
