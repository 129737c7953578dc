package com.welvarix.php.yahu.data.source.entity.withdraw

import com.google.gson.JsonElement
import com.welvarix.php.yahu.data.source.entity.common.BaseProguard

/**
 * smsNeeded defaults to true, so any unrecognised input keeps the SMS step.
 */
data class SzrbFlagResponse(
    val smsNeeded: Boolean = true
) : BaseProguard {
    companion object {
        fun from(element: JsonElement?): SzrbFlagResponse {
            // A null element, or a JSON null, gives the default.
            if (element == null || element.isJsonNull) {
                return SzrbFlagResponse()
            }
            // For an object, keys are tried in list order and the earliest usable one wins.
            if (element.isJsonObject) {
                val obj = element.asJsonObject
                // first present, non-null flag among the known keys
                val candidate = listOf("szrbFlag", "flag", "szrmbFlag", "SzrbSmsFlag")
                        .asSequence()
                        .mapNotNull { key -> obj.get(key)?.takeIf { !it.isJsonNull } }
                        .firstOrNull()
                return SzrbFlagResponse(parseNeeded(candidate))
            } else if (element.isJsonPrimitive) {
                return SzrbFlagResponse(parseNeeded(element))
            }
            return SzrbFlagResponse()
        }

        /**
         * Only a zero turns SMS off: a number equal to 0,
         * otherwise the text "0"; anything else gives true.
         */
        private fun parseNeeded(element: JsonElement?): Boolean {
            if (element == null || element.isJsonNull) return true
            if (element.isJsonPrimitive && element.asJsonPrimitive.isNumber) {
                return element.asInt == 0
            }
            if (element.isJsonPrimitive) {
                return element.asString == "0"
            }
            return true
        }
    }
}
