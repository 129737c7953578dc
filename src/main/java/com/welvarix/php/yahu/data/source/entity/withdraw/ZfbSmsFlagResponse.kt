package com.welvarix.php.yahu.data.source.entity.withdraw

import com.google.gson.JsonElement
import com.google.gson.JsonObject
import com.welvarix.php.yahu.data.source.entity.common.BaseProguard

/**
 * 提现：支付宝短信校验开关
 *
 * 解析逻辑：
 * - 如果返回的开关字段等于 "0"（或 0/0.0）：需要短信校验
 * - 字段缺失或无法解析：默认需要短信校验
 * - 否则：跳过短信校验
 */
data class ZfbSmsFlagResponse(
    /** true：需要短信校验；false：跳过短信校验 */
    val zfbSmsNeeded: Boolean = true
) : BaseProguard {

    /**
     * A null element, or a JSON null, keeps the default, so the SMS check stays
     * required.
     */
    companion object {
        fun from(element: JsonElement?): ZfbSmsFlagResponse {
            if (element == null || element.isJsonNull) return ZfbSmsFlagResponse()

            // 原始值（字符串/数字）直接判断
            if (element.isJsonPrimitive) {
                // If asString throws, raw is null and matches neither text. Only the exact texts "0"
                // and "0.0" mark the check as needed, so "00" or "0.00" skip it.
                val raw = runCatching { element.asString }.getOrNull()
                val needed = raw == "0" || raw == "0.0"
                return ZfbSmsFlagResponse(needed)
            }
            if (!element.isJsonObject) return ZfbSmsFlagResponse()

            val obj = element.asJsonObject
            // 取第一个存在且非空的开关字段
            val el = firstPresent(obj, "zfbSmsFlag", "zfbFlag", "flag", "zfbSms")
            val needed = parseNeeded(el, defaultNeeded = true)
            return ZfbSmsFlagResponse(needed)
        }

        /**
         * Returns null when no key qualifies, which parseNeeded turns into its default.
         */
        private fun firstPresent(obj: JsonObject, vararg keys: String): JsonElement? {
            for (k in keys) {
                if (obj.has(k) && !obj.get(k).isJsonNull) return obj.get(k)
            }
            return null
        }

        private fun parseNeeded(el: JsonElement?, defaultNeeded: Boolean): Boolean {
            if (el == null || el.isJsonNull) return defaultNeeded
            return when {
                // Numeric zero means needed, so 0 and 0.0 give true and 1 gives false.
                el.isJsonPrimitive && el.asJsonPrimitive.isNumber -> el.asInt == 0
                // 兼容字符串 "0"/"1"
                el.isJsonPrimitive -> el.asString == "0"
                else -> defaultNeeded
            }
        }
    }
}
