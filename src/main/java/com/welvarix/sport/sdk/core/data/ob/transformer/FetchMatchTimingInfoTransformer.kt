/*
 * Turns a match-timing response into a UI model with one Match for each requested match that the
 * response also contains. transform indexes the response by match id and groups the request items
 * by match to collect play ids and a match-process id. For each match it then maps the status and
 * scores every play id. A score comes from mpsc first and otherwise from the msc entry whose
 * prefix resolveCurrentScorePrefix picks, with sport 3 handled by baseballScorePrefix.
 */
package com.welvarix.sport.sdk.core.data.ob.transformer

import com.welvarix.sport.sdk.core.App
import com.welvarix.sport.sdk.core.R
import com.welvarix.sport.sdk.core.common.PlatformIdentifier
import com.welvarix.sport.sdk.core.common.SportId
import com.welvarix.sport.sdk.core.data.ob.model.request.MatchTimingInfoRequest
import com.welvarix.sport.sdk.core.data.ob.model.response.TimeInfoByMatchIdResponse
import com.welvarix.sport.sdk.core.data.transformer.ResponseTransformer
import com.welvarix.sport.sdk.core.network.entities.IMatchTimingInfoRequest
import com.welvarix.sport.sdk.core.network.entities.uiModels.MatchTimingInfoUiModel
import com.welvarix.sport.sdk.core.network.entities.uiModels.MatchTimingInfoUiModel.Match

class FetchMatchTimingInfoTransformer : ResponseTransformer<IMatchTimingInfoRequest, Any, MatchTimingInfoUiModel> {

    override fun transform(
        request: IMatchTimingInfoRequest, response: Any, fromNetwork: Boolean
    ): MatchTimingInfoUiModel {
        // Only MatchTimingInfoRequest.Request carries the items used below, so any other request
        // type is rejected with a localized message naming the transformer and the request.
        if (request !is MatchTimingInfoRequest.Request) throw IllegalArgumentException(
            App.context.getString(
                R.string.sdk_request_type_could_not_be_matched,
                "MatchTimingInfoTransformer",
                request.toString()
            )
        )

        // The cast throws if the response has another type, and when two entries share a mid,
        // associateBy keeps the last one.
        val timeInfoData = (response as TimeInfoByMatchIdResponse).data.associateBy { it.mid }

        // A play id requested twice for one match is scored only once.
        val matchPlayMap = request.items.groupBy { it.matchId }
            .mapValues { (_, items) -> items.map { it.playId }.distinct() }

        // Takes the first item of the match whose matchProcessId is neither null nor empty, or
        // null when none qualifies; it later overrides the response's mmp.
        val matchProcessIdByMatchMap = request.items.groupBy { it.matchId }
            .mapValues { (_, items) ->
                items.firstNotNullOfOrNull { it.matchProcessId?.takeIf(String::isNotEmpty) }
            }

        val matches = matchPlayMap.mapNotNull { (matchId, playIds) ->
            val match = timeInfoData[matchId] ?: return@mapNotNull null
            val matchProcessIdFallback = matchProcessIdByMatchMap[matchId]
            val status = when (match.ms) {
                0 -> Match.EventStatus.NOT_STARTED
                1 -> Match.EventStatus.IN_PLAY
                2 -> Match.EventStatus.PAUSED
                3 -> Match.EventStatus.FINISHED
                4 -> Match.EventStatus.CLOSED
                5 -> Match.EventStatus.CANCELED
                6 -> Match.EventStatus.ABANDONED
                // Codes 7 and 9 both map to DELAYED, 111 counts as IN_PLAY like 1, and any
                // unlisted code becomes UNKNOWN.
                7, 9 -> Match.EventStatus.DELAYED
                8 -> Match.EventStatus.UNKNOWN
                10 -> Match.EventStatus.INTERRUPTED
                110 -> Match.EventStatus.ABOUT_TO_START
                111 -> Match.EventStatus.IN_PLAY
                else -> Match.EventStatus.UNKNOWN
            }
            // The maps in the mpsc list are merged into one, and a key found in several maps keeps
            // the value from the later map.
            val matchPeriodScoreMap = (match.mpsc ?: emptyList()).flatMap(Map<String, String>::entries)
                .associate { (scoreKey, score) -> scoreKey to score }
            val currentScore = resolveCurrentScoreFromMsc(match, matchProcessIdFallback)
            val playIdToScoreMap = playIds.mapNotNull { playId ->
                val score = matchPeriodScoreMap[playId] ?: currentScore
                score?.let { playId to it }
            }.toMap()

            Match(
                eventId = match.mid,
                sportId = match.sportId(),
                sportName = SportId.OB.sportName(match.sportId()),
                eventDateTime = match.mlet,
                eventStatus = status,
                liveTime = match.liveTime(),
                timePart = match.timePart(),
                periodDuration = match.mlet,
                scoreByPlayIds = playIdToScoreMap,
                scoreExtensions = match.mpsc,
            )
        }

        return MatchTimingInfoUiModel(
            matches = matches, platformIdentifier = PlatformIdentifier.OB
        )
    }

    private fun baseballScorePrefix(mmp: String): String {
        val code = mmp.toIntOrNull()
        when {
            // Codes pair up into innings, e.g. 403 gives (403-399)/2 = 2 and so the prefix S121|.
            code != null && code in 401..418 -> {
                val innings = (code - 399) / 2      // 401/402 → 1, 403/404 → 2 …
                return "S${119 + innings}|"
            }
            code != null && code in 421..437 -> {
                val odd = code % 2 == 1
                // Both codes of a pair land on the same innings: 421 gives (421-419)/2 = 1 and 422
                // gives (422-420)/2 = 1, both S120|.
                val innings = if (odd) (code - 419) / 2 else (code - 420) / 2
                return "S${119 + innings}|"
            }
            // For other five-character values the last two characters are the innings, e.g.
            // "40012" gives 12 and S131|; values outside 10..20 fall through.
            mmp.length == 5 -> {
                val innings = mmp.substring(3).toIntOrNull()
                if (innings != null && innings in 10..20) return "S${119 + innings}|"
            }
        }
        // Non-numeric values and codes outside every branch use S1|.
        return "S1|"
    }

    private fun resolveCurrentScoreFromMsc(
        timeInfo: TimeInfoByMatchIdResponse.Data, matchProcessIdOverride: String? = null
    ): String? {
        // With no msc entries there is no current score, so play ids without a period score get
        // dropped.
        val mscList = timeInfo.msc ?: return null
        if (mscList.isEmpty()) return null
        val currentMatchProcessId = if (!matchProcessIdOverride.isNullOrEmpty()) {
            matchProcessIdOverride
        } else {
            timeInfo.mmp
        }

        val scorePrefix = resolveCurrentScorePrefix(
            sportId = timeInfo.sportId(),
            mmp = currentMatchProcessId,
        )
        // Returns the text after the prefix of the first matching entry, e.g. msc
        // ["S1|2:1","S2|1:0"] for sport 1 with mmp "6" gives prefix S2| and "1:0".
        return mscList.firstOrNull { it.startsWith(scorePrefix) }?.substring(scorePrefix.length) ?: run {
            // When the chosen prefix is already S1| there is nothing left to try, so a miss yields
            // null; otherwise the S1| entry is the fallback.
            if (scorePrefix == "S1|") return null
            mscList.firstOrNull { it.startsWith("S1|") }?.substring(3)
        }
    }

    // Maps a sport and its current match period to the score key prefix used in the msc entries.
    private fun resolveCurrentScorePrefix(sportId: Int, mmp: String): String {
        return when (sportId) {
            1, 11, 14 -> when (mmp) { "6" -> "S2|"; "7" -> "S3|"; "41" -> "S701|"; "42" -> "S702|"; "110" -> "S7|"; "50" -> "S170|"; "120" -> "S170|"; else -> "S1|" }
            2 -> when (mmp) { "1" -> "S2|"; "2" -> "S3|"; "40", "110" -> "S7|"; "301" -> "S19|"; "302" -> "S20|"; "303" -> "S21|"; "304" -> "S22|"; "31" -> "S20|"; "32" -> "S22|"; "13" -> "S19|"; "14" -> "S20|"; "15" -> "S21|"; "16" -> "S22|"; else -> "S1|" }
            3 -> baseballScorePrefix(mmp)
            4 -> when (mmp) { "1" -> "S120|"; "2" -> "S121|"; "3" -> "S122|"; "40", "110" -> "S7|"; "50", "120" -> "S170|"; "301" -> "S120|"; "302" -> "S121|"; else -> "S1|" }
            5 -> when (mmp) { "11" -> "S71|"; "1100" -> "S71|"; "304" -> "S71|"; "10" -> "S55|"; "1000" -> "S55|"; "303" -> "S55|"; "9" -> "S39|"; "900" -> "S39|"; "302" -> "S39|"; "8" -> "S23|"; "800" -> "S23|"; "301" -> "S23|"; "12", "1200" -> "S87|"; else -> "S1|" }
            6 -> when (mmp) { "13" -> "S19|"; "14" -> "S20|"; "15" -> "S21|"; "16" -> "S22|"; "301" -> "S19|"; "302" -> "S20|"; "303" -> "S21|"; "40", "110" -> "S7|"; else -> "S1|" }
            7 -> "S1|"
            8, 9 -> when (mmp) { "8" -> "S120|"; "9" -> "S121|"; "10" -> "S122|"; "11" -> "S123|"; "12" -> "S124|"; "301" -> "S120|"; "302" -> "S121|"; "303" -> "S122|"; "304" -> "S123|"; "305" -> "S124|"; "306", "441" -> "S125|"; "442" -> "S126|"; else -> "S1|" }
            10, 13 -> when (mmp) { "8" -> "S120|"; "9" -> "S121|"; "10" -> "S122|"; "11" -> "S123|"; "12" -> "S124|"; "301" -> "S120|"; "302" -> "S121|"; "303" -> "S122|"; "304" -> "S123|"; else -> "S1|" }
            15 -> when (mmp) { "31" -> "S2|"; "120" -> "S170|"; "50" -> "S170|"; "13" -> "S19|"; "14" -> "S20|"; "15" -> "S21|"; "16" -> "S22|"; "301" -> "S19|"; "302" -> "S20|"; "303" -> "S21|"; "440", "444" -> "S7|"; "6" -> "S2|"; "7" -> "S3|"; else -> "S1|" }
            16 -> when (mmp) { "50" -> "S170|"; "120" -> "S170|"; "13" -> "S19|"; "14" -> "S20|"; "15" -> "S21|"; "16" -> "S22|"; "301" -> "S19|"; "302" -> "S20|"; "303" -> "S21|"; else -> "S1|" }
            37 -> when (mmp) { "8" -> "S371|"; "9" -> "S372|"; "301" -> "S371|"; "302" -> "S372|"; else -> "S1|" }
            100, 101, 102, 103, 104 -> {
                // A numeric mmp from 1 to 11 maps directly, e.g. 3 gives 119+3 = 122 and S122|,
                // while anything else uses S1|.
                val ddm = mmp.toIntOrNull(); if (ddm != null && ddm in 1..11) "S${119 + ddm}|" else "S1|"
            }
            else -> "S1|"
        }
    }

}
