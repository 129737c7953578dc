/*
 * Expands a response whose data field is a Base64 string. The string is decoded with
 * AESUtil.base64DecodeForOB, parsed as a JSON array or object, and put back in place of the
 * string. Any other body is returned unchanged.
 */
package com.welvarix.sport.sdk.core.network.convert

import com.welvarix.sport.sdk.core.network.utils.AESUtil
import org.json.JSONArray
import org.json.JSONObject

/**
 * OB 下注接口：当 data 为 Base64 压缩 JSON 时展开为 JSON 对象。
 */
object OBPlaceBetEnvelopeDecoder {

    fun expandCompressedData(rawBody: String): String {
        return try {
            val json = JSONObject(rawBody)
            val dataOb = json.opt("data")
            // Only a code of exactly "0000000" with a non-empty string in data is expanded;
            // numbers, objects or null in data pass through.
            if (json.optString("code") != "0000000" || dataOb !is String || dataOb.isEmpty()) {
                rawBody
            } else {
                val decodeString = AESUtil.base64DecodeForOB(dataOb)
                /**
                 * 先尝试解析为 JSONArray，失败再尝试 JSONObject；都失败则保留原始内容
                 */
                val dataObject: Any? =
                    kotlin.runCatching { JSONArray(decodeString) }.getOrNull()
                        ?: kotlin.runCatching { JSONObject(decodeString) }.getOrNull()
                if( dataObject != null){
                    json.put("data", dataObject)
                    json.toString()
                }else{
                    rawBody
                }
            }
        } catch (_: Exception) {
            // Unparseable raw JSON or a failing decode ends here and yields the original body.
            rawBody
        }
    }
}
