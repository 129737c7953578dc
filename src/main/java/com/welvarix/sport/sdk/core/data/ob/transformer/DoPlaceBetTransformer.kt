/*
 * Converts a place-bet response into an OB-platform BetUiModel, dispatching on whether the
 * response is a success or a failure. A failure returns the request with its failed market ids and
 * a user-facing message. A success first classifies the bet as single, series (code 100),
 * multi-part series or fallback, and derives selections and one overall status code from the order
 * statuses. It then builds one BetImpl per order detail, splitting team names and a trailing score
 * out of the match text. Finally it maps the status code to tips, a status string and formatted
 * totals.
 */
package com.welvarix.sport.sdk.core.data.ob.transformer

import android.text.TextUtils
import com.welvarix.sport.sdk.core.common.MarketType
import com.welvarix.sport.sdk.core.common.PlatformIdentifier
import com.welvarix.sport.sdk.core.data.ob.model.request.PlaceBetRequest
import com.welvarix.sport.sdk.core.data.ob.model.response.PlaceBetResponse
import com.welvarix.sport.sdk.core.data.transformer.ResponseTransformer
import com.welvarix.sport.sdk.core.network.entities.IPlaceBetRequest
import com.welvarix.sport.sdk.core.network.entities.IPlaceBetResponse
import com.welvarix.sport.sdk.core.network.entities.constraints.IBet
import com.welvarix.sport.sdk.core.network.entities.constraints.impl.BetImpl
import com.welvarix.sport.sdk.core.network.entities.uiModels.BetUiModel
import com.welvarix.sport.sdk.core.network.utils.formatToTwoDecimalNoRounding

class DoPlaceBetTransformer :
    ResponseTransformer<IPlaceBetRequest, IPlaceBetResponse, BetUiModel> {

    override fun transform(
        request: IPlaceBetRequest,
        response: IPlaceBetResponse,
        fromNetwork: Boolean,
    ): BetUiModel {
        // The unchecked cast throws ClassCastException for any request that is not a
        // PlaceBetRequest.PlaceBet, and any response other than Success or Failed throws
        // IllegalArgumentException.
        val placeBetRequest = request as PlaceBetRequest.PlaceBet

        return when (response) {
            is PlaceBetResponse.Success -> transformSuccess(placeBetRequest, response)
            is PlaceBetResponse.Failed -> transformFailed(placeBetRequest, response)
            else -> throw IllegalArgumentException("不支持的响应类型: ${response.javaClass.simpleName}")
        }
    }

    private fun transformFailed(
        request: PlaceBetRequest.PlaceBet,
        response: PlaceBetResponse.Failed
    ): BetUiModel {
        // 提取失败的市场ID
        val failedMarketIds = HashSet<String>()
        // Null data leaves the set empty, and duplicate market ids collapse into one entry.
        response.data?.forEach { item ->
            failedMarketIds.add(item.data.marketId)
        }

        // The bare 投注失败 message is swapped for a longer explanation; an empty message falls back
        // to the same text when the model is built.
        val msg =
            if ("投注失败" == response.msg) "投注失败，\n您所选投注的赔率，盘口及有效性产生变化。" else response.msg
        // The multi-part flag given to the model is true only for a request whose series type is
        // not 100, whose mode is not single, and which has more than one series order.
        val isSerial = request.seriesOrders.firstOrNull()?.seriesType == 100
        val isSingle = request.betModeType == "is_single"
        // Mutates the caller's request object, which is then embedded in the returned model.
        request.failedMarketIds = failedMarketIds

        return BetUiModel(
            BetUiModel.Platform(
                ob = BetUiModel.Platform.OB(
                    placeBetRequest = request
                )
            ),
            arrayListOf(),
            !isSerial && !isSingle && request.seriesOrders.size > 1,
            PlatformIdentifier.OB,
            "1",
            if (TextUtils.isEmpty(response.msg)) "投注失败，\n您所选投注的赔率，盘口及有效性产生变化。" else msg,
            response.msg == "盘口失效",
            "",
        )
    }


    /**
     * 转换成功响应
     */
    private fun transformSuccess(
        request: PlaceBetRequest.PlaceBet,
        response: PlaceBetResponse.Success
    ): BetUiModel {
        // Mode precedence follows the order of the when below: single, then series code 100, then
        // multi-part series, then fallback. endure is false whenever the series list is null or
        // empty.
        val isSerial = response.data.seriesOrderRespList?.firstOrNull()?.seriesCode == 100
        val isSingle = request.betModeType == "is_single"
        val endure = !isSerial && !isSingle && !response.data.seriesOrderRespList.isNullOrEmpty()

        val selections = mutableListOf<IBet.BetSelection>()
        val betAllCode: Int = when {
            isSingle -> {
                response.data.orderDetailRespList.forEach {
                    selections.add(
                        IBet.BetSelection(
                            PlatformIdentifier.OB,
                            it.orderNo,
                            when (it.orderStatusCode) {
                                // Order status 0 maps to selection status "1", 1 maps to "0", and
                                // anything else maps to "2"; every branch repeats this mapping.
                                0 -> "1"
                                1 -> "0"
                                else -> "2"
                            },
                            null,
                            it.getTotalBetAmount(),
                            it.getTotalWinAmount(),
                            0.0,
                            0.0,
                            0,
                            "0",
                            "单注",
                            0.0,
                            true,
                            false
                        )
                    )
                }
                // The overall code is 2 if any status is 2, otherwise 3 if any non-null status is
                // neither 1 nor 2, otherwise 1. For example, [1, 0] gives 3, [0, 2] gives 2, and
                // [1, null] gives 1.
                val hasBetting = response.data.orderDetailRespList.any { it.orderStatusCode == 2 }
                val hasOtherStatus = response.data.orderDetailRespList.any {
                    it.orderStatusCode != null && it.orderStatusCode != 1 && it.orderStatusCode != 2
                }
                when {
                    hasBetting -> 2
                    hasOtherStatus -> 3
                    else -> 1
                }
            }

            isSerial -> {
                // first() cannot fail here, because isSerial being true already required a first
                // element with series code 100.
                val seriesBet = response.data.seriesOrderRespList.first()
                // The overall code ends up as this series order's own status.
                val code = seriesBet.orderStatusCode.takeIf { code -> code != 1 } ?: 1
                selections.add(
                    IBet.BetSelection(
                        PlatformIdentifier.OB,
                        seriesBet.orderNo,
                        when (seriesBet.orderStatusCode) {
                            0 -> "1"
                            1 -> "0"
                            else -> "2"
                        },
                        null,
                        seriesBet.getBetAmount2(),
                        seriesBet.getWinAmount2(),
                        0.0,
                        0.0,
                        0,
                        "0",
                        "单注",
                        0.0,
                        true,
                        false
                    )
                )
                code
            }

            endure -> {
                var code = 1
                // The last status that is not 1 wins: [1, 0, 1] gives 0, [2, 0] gives 0, and all-1
                // stays 1. Each series order becomes one selection, and only the last one has true
                // in the boolean slot after the final 0.0.
                response.data.seriesOrderRespList.forEachIndexed { index, sort ->
                    if (sort.orderStatusCode != 1) {
                        code = sort.orderStatusCode
                    }
                    selections.add(
                        IBet.BetSelection(
                            PlatformIdentifier.OB,
                            sort.orderNo,
                            when (sort.orderStatusCode) {
                                0 -> "1"
                                1 -> "0"
                                else -> "2"
                            },
                            null,
                            sort.getBetAmount2(),
                            sort.getWinAmount2(),
                            0.0,
                            0.0,
                            sort.seriesSum,
                            "-1",
                            sort.seriesValue,
                            0.0,
                            index == response.data.seriesOrderRespList.size - 1,
                            false
                        )
                    )
                }
                code
            }

            else -> {
                // Only the first order detail is used. A null or 1 status gives 1 and any other
                // status is kept; an empty list yields 1 with no selections.
                val sort = response.data.orderDetailRespList.firstOrNull()
                if (sort != null) {
                    val result = sort.orderStatusCode
                    val code = if (result != null && result != 1) result else 1
                    selections.add(
                        IBet.BetSelection(
                            PlatformIdentifier.OB,
                            sort.orderNo,
                            when (sort.orderStatusCode) {
                                0 -> "1"
                                1 -> "0"
                                else -> "2"
                            },
                            null,
                            sort.getTotalBetAmount(),
                            sort.getTotalWinAmount(),
                            0.0,
                            0.0,
                            0,
                            "0",
                            "单注",
                            0.0,
                            true,
                            false
                        )
                    )
                    code
                } else {
                    1
                }
            }
        }

        val betList = mutableListOf<BetImpl>()
        response.data.orderDetailRespList.forEachIndexed { index, orderDetail ->
            val needPlaceBets = if (isSingle) mutableListOf(selections[index]) else selections
            var matchName = orderDetail.matchInfo.trim()
            // vsRegex matches "vs" or "vs." surrounded by whitespace, in any case. scoreRegex
            // matches a trailing bracketed pair of optionally negative integers separated by a
            // colon, a full-width colon or a hyphen.
            val vsRegex = Regex("\\s+vs\\.?\\s+", RegexOption.IGNORE_CASE)
            val scoreRegex = Regex("\\s*\\(\\s*(-?\\d+)\\s*[:\uff1a-]\\s*(-?\\d+)\\s*\\)\\s*\$")
            val hasVs = vsRegex.containsMatchIn(matchName)
            // 比赛信息末尾括号中的比分
            var homeScore = ""
            var awayScore = ""
            // Scores are parsed only when the text contains vs. For example, "Lions vs Bears
            // (2:1)" gives scores 2 and 1 and the name "Lions vs Bears", which later splits into
            // Lions and Bears.
            if (hasVs) {
                val match = scoreRegex.find(matchName)
                if (match != null) {
                    homeScore = match.groupValues[1]
                    awayScore = match.groupValues[2]
                }
                matchName = scoreRegex.replace(matchName, "").trim()
            }
            // Splitting at most once keeps any later vs inside the away name. With a single part
            // the away team falls back to the home value, and without vs both teams are the whole
            // name.
            val (homeTeam0, awayTeam0) = if (hasVs) {
                val split = vsRegex.split(matchName, 2).map { it.trim() }
                split.getOrElse(0) { matchName } to split.getOrElse(1) { split.getOrElse(0) { matchName } }
            } else {
                matchName to matchName
            }
            // Unparsable odds become 0.0, so "abc" yields 0.0 and the text "0.0". The text is
            // re-derived from the double, so "1.50" becomes "1.5".
            val odds = orderDetail.oddsValues.toDoubleOrNull() ?: 0.0
            betList.add(
                BetImpl(
                    PlatformIdentifier.OB,
                    IBet.Platform(),
                    needPlaceBets,
                    odds,
                    odds.toString(),
                    orderDetail.playOptionsId,
                    0,
                    orderDetail.playName,
                    orderDetail.oddsType,
                    orderDetail.matchName,
                    "",
                    0,
                    "",
                    "",
                    homeTeam0,
                    awayTeam0,
                    orderDetail.playOptionName,
                    orderDetail.teamName,
                    orderDetail.marketValues,
                    homeScore,
                    awayScore,
                    MarketType.OB.getMarketTypeForBetInfoApi(orderDetail.matchType),
                    false,
                    false,
                    true,
                )
            )
        }

        // Tips appear only for codes 3 and 0, using the response message or the fallback
        // explanation when that message is empty.
        val betTips = when (betAllCode) {
            3, 0 -> if (TextUtils.isEmpty(response.msg)) "投注失败，\n您所选投注的赔率，盘口及有效性产生变化。" else response.msg
            else -> ""
        }


        return BetUiModel(
            BetUiModel.Platform(
                ob = BetUiModel.Platform.OB(
                    placeBetRequest = request
                )
            ),
            betList,
            endure,
            PlatformIdentifier.OB,
            when (betAllCode) {
                // Code 1 gives "0", code 2 gives "2", and any other code, including 0 and 3, gives
                // "1".
                1 -> "0"
                2 -> "2"
                else -> "1"
            },
            betTips,
            false,
            "",
        ).apply {
            // Totals are taken from the whole response data rather than summed from the per-order
            // amounts above, and are formatted with formatToTwoDecimalNoRounding.
            totalBetAmount =
                response.data.getTotalBetAmount().formatToTwoDecimalNoRounding()
            totalWinAmount =
                response.data.getTotalWinAmount().formatToTwoDecimalNoRounding()
        }
    }
}
