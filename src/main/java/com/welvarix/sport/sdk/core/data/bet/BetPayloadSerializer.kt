package com.welvarix.sport.sdk.core.data.bet

import com.google.gson.Gson
import com.google.gson.GsonBuilder
import com.welvarix.sport.sdk.core.data.fb.model.request.BetInfoRequest
import com.welvarix.sport.sdk.core.data.ob.model.request.BetInfoRequest as OBBetInfoRequest

/**
 * 投注 payload 序列化工具。
 *
 * payload 字段：
 * - p: 平台标识 ("FB" 或 "OB")
 * - mi / mkid / mid / t 或 bi / om: 投注详细信息
 */
object BetPayloadSerializer {

    private val gson: Gson = GsonBuilder()
        .excludeFieldsWithModifiers(8)
        .create()

    /**
     * 序列化 FB 投注信息为 payload 字符串
     *
     * @param matchInfo FB 比赛信息
     * @param marketId 玩法ID
     * @param matchId 比赛ID
     * @param type 投注类型
     * @return 序列化后的 payload JSON 字符串
     */
    fun serializeFB(
        matchInfo: BetInfoRequest.Request.MatchInfo,
        marketId: Int,
        matchId: Int,
        type: Int
    ): String {
        // p is the platform tag BetRequestFactory reads first to decide which wrapper class to
        // parse the payload back into, so it must be "FB" here and "OB" below.
        val wrapper = FBPayloadWrapper(
            p = "FB",
            mi = matchInfo,
            mkid = marketId,
            mid = matchId,
            t = type
        )
        // The factory deserializes this JSON into this same wrapper class, so the wrapper's
        // properties define the payload format on both ends.
        return gson.toJson(wrapper)
    }

    /**
     * 序列化 OB 投注信息为 payload 字符串
     *
     * @param betInfo OB 投注信息
     * @param orderMaxBetMoney 最大投注限额
     * @return 序列化后的 payload JSON 字符串
     */
    fun serializeOB(
        betInfo: OBBetInfoRequest.Bet.Info,
        orderMaxBetMoney: OBBetInfoRequest.BetSelection.OrderMaxBetMoney
    ): String {
        val wrapper = OBPayloadWrapper(
            p = "OB",
            bi = betInfo,
            om = orderMaxBetMoney
        )
        return gson.toJson(wrapper)
    }

    /**
     * FB payload 包装类
     */
    data class FBPayloadWrapper(
        val p: String,
        val mi: BetInfoRequest.Request.MatchInfo,
        val mkid: Int,
        val mid: Int,
        val t: Int
    )

    /**
     * OB payload 包装类
     */
    data class OBPayloadWrapper(
        val p: String,
        val bi: OBBetInfoRequest.Bet.Info,
        val om: OBBetInfoRequest.BetSelection.OrderMaxBetMoney
    )
}
