/*
 * Turns payload JSON strings made by BetPayloadSerializer back into IBetInfoRequest objects for
 * the FB or OB platform. Each public builder reads only the "p" field through parsePlatform, then
 * decodes the full payload into the matching wrapper, checks its required fields, and passes them
 * to that platform's factory. The odds flag becomes "HK" or "EU" for OB and stays a boolean for
 * FB. Blank input, malformed JSON, missing fields and unknown platforms all surface as
 * IllegalArgumentException.
 */
package com.welvarix.sport.sdk.core.data.bet

import com.google.gson.Gson
import com.google.gson.GsonBuilder
import com.google.gson.JsonParser
import com.welvarix.sport.sdk.core.data.fb.model.request.BetInfoRequest as FBBetInfoRequest
import com.welvarix.sport.sdk.core.data.ob.model.request.BetInfoRequest as OBBetInfoRequest
import com.welvarix.sport.sdk.core.network.convert.adapter.SafeListTypeAdapterFactory
import com.welvarix.sport.sdk.core.network.entities.IBetInfoRequest

/**
 * 投注请求工厂。
 * 负责把已由 [BetPayloadSerializer] 序列化好的 payload 反解为 FB/OB 对应的投注请求对象。
 */
object BetRequestFactory {

    /**
     * Excludes fields by the same modifier as the serializer's Gson, so both sides read and write
     * the same set of fields.
     */
    private val gson: Gson = GsonBuilder()
        .excludeFieldsWithModifiers(8)
        .registerTypeAdapterFactory(SafeListTypeAdapterFactory())
        .create()

    // ---- payload 解析与校验 ----

    private fun parseFbWrapper(payload: String): BetPayloadSerializer.FBPayloadWrapper {
        // Any Gson failure, such as malformed JSON or a field of the wrong type, is rethrown as
        // IllegalArgumentException with the original as its cause, so callers handle one exception
        // type.
        val wrapper = try {
            gson.fromJson(payload, BetPayloadSerializer.FBPayloadWrapper::class.java)
        } catch (e: Exception) {
            throw IllegalArgumentException("非法投注 payload: ${e.javaClass.simpleName}", e)
        }
        // Gson fills fields reflectively and ignores Kotlin nullability, so a payload without "mi"
        // yields a wrapper whose non-null property is actually null. The wrapper itself is null
        // when the payload is a JSON null.
        if (wrapper == null || wrapper.mi == null) {
            throw IllegalArgumentException("非法投注 payload: 缺少 FB 投注字段")
        }
        return wrapper
    }

    private fun parseObWrapper(payload: String): BetPayloadSerializer.OBPayloadWrapper {
        val wrapper = try {
            gson.fromJson(payload, BetPayloadSerializer.OBPayloadWrapper::class.java)
        } catch (e: Exception) {
            throw IllegalArgumentException("非法投注 payload: ${e.javaClass.simpleName}", e)
        }
        // Both bi and om are required because every OB builder below passes them on, so a missing
        // om fails here rather than inside the OB factory.
        if (wrapper == null || wrapper.bi == null || wrapper.om == null) {
            throw IllegalArgumentException("非法投注 payload: 缺少 OB 投注字段")
        }
        return wrapper
    }

    private fun parsePlatform(payload: String): String {
        if (payload.isBlank()) throw IllegalArgumentException("非法投注 payload: 空内容")
        val platform = try {
            // Only the root's "p" is read. A non-object root makes asJsonObject throw, and a
            // non-primitive p becomes null. A numeric p such as 1 reads as "1" and later falls to
            // the unsupported-platform branch.
            JsonParser.parseString(payload).asJsonObject
                .get("p")
                ?.takeIf { it.isJsonPrimitive }
                ?.asString
        } catch (e: Exception) {
            throw IllegalArgumentException("非法投注 payload: ${e.javaClass.simpleName}", e)
        }
        return platform ?: throw IllegalArgumentException("非法投注 payload: 缺少平台标识 p")
    }

    // ---- 投注请求构建 ----

    fun createSingleBetInfoRequest(payload: String, isHKOddsType: Boolean): IBetInfoRequest {
        // The payload is parsed twice: once loosely for p, then fully into the chosen platform's
        // wrapper.
        return when (val platform = parsePlatform(payload)) {
            "OB" -> {
                val w = parseObWrapper(payload)
                OBBetInfoRequest.Companion.createSingleBetInfoRequest(
                    w.bi,
                    w.om,
                    if (isHKOddsType) "HK" else "EU"
                )
            }
            "FB" -> {
                val w = parseFbWrapper(payload)
                FBBetInfoRequest.Companion.createBetInfoRequest(
                    false, // 单注
                    listOf(
                        FBBetInfoRequest.BetInfo(
                            w.mi,
                            FBBetInfoRequest.Request.BetMatchMarket(w.mkid, w.mid, w.t)
                        )
                    ),
                    isHKOddsType
                )
            }
            else -> throw IllegalArgumentException("不支持的平台: $platform")
        }
    }

    fun createParlayBetInfoRequest(payloads: List<String>, isHKOddsType: Boolean): IBetInfoRequest {
        if (payloads.isEmpty()) throw IllegalArgumentException("串关至少需要一条 payload")
        // Only the first payload's p picks the platform. Every payload, including later ones, is
        // then parsed as that platform's wrapper, and one bad payload aborts the whole list.
        return when (val platform = parsePlatform(payloads.first())) {
            "OB" -> {
                val wrappers = payloads.map { parseObWrapper(it) }
                OBBetInfoRequest.Companion.createComboBetInfoRequest(
                    wrappers.map { it.bi }.toList(),
                    wrappers.map { it.om }.toList(),
                    if (isHKOddsType) "HK" else "EU"
                )
            }
            "FB" -> {
                val wrappers = payloads.map { parseFbWrapper(it) }
                val bets = wrappers.map { w ->
                    FBBetInfoRequest.BetInfo(
                        w.mi,
                        FBBetInfoRequest.Request.BetMatchMarket(w.mkid, w.mid, w.t)
                    )
                }
                FBBetInfoRequest.Companion.createBetInfoRequest(
                    true, // 串关
                    bets,
                    isHKOddsType
                )
            }
            else -> throw IllegalArgumentException("不支持的平台: $platform")
        }
    }

    fun createMultiSelectOneBetInfoRequest(payloads: List<String>, isHKOddsType: Boolean): IBetInfoRequest {
        if (payloads.isEmpty()) throw IllegalArgumentException("多选中一波胆至少需要 1 条 payload")
        val platform = parsePlatform(payloads.first())
        // A non-OB platform is rejected after only the first payload has been read, before any
        // wrapper is built.
        if (platform != "OB") {
            throw IllegalArgumentException("多选中一波胆暂仅支持 OB 平台: $platform")
        }

        val wrappers = payloads.map { parseObWrapper(it) }
        return OBBetInfoRequest.Companion.createMultiSelectOneBetInfoRequest(
            wrappers.map { it.bi }.toList(),
            wrappers.map { it.om }.toList(),
            if (isHKOddsType) "HK" else "EU"
        )
    }

    fun createMultiSingleBetInfoRequest(payloads: List<String>, isHKOddsType: Boolean): IBetInfoRequest {
        // The multi-select-one builder accepts a single payload, but this one needs at least two,
        // so a one-element list throws here.
        if (payloads.size < 2) throw IllegalArgumentException("多注单投至少需要 2 条 payload")
        val platform = parsePlatform(payloads.first())
        if (platform != "OB") {
            throw IllegalArgumentException("多注单投暂仅支持 OB 平台: $platform")
        }

        val wrappers = payloads.map { parseObWrapper(it) }
        return OBBetInfoRequest.Companion.createMultiSingleBetInfoRequest(
            wrappers.map { it.bi }.toList(),
            wrappers.map { it.om }.toList(),
            if (isHKOddsType) "HK" else "EU"
        )
    }
}
