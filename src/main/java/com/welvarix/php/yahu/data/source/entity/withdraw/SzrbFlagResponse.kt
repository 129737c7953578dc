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
            // A null element, or one for which s() holds, gives the default.
            if (element == null || element.s()) {
                return SzrbFlagResponse()
            }
            // When t() holds, keys are tried in list order and the earliest usable one wins.
            if (element.t()) {
                val obj = element.h()
                // first present, non-null flag among the known keys
                val candidate = listOf("szrbFlag", "flag", "szrmbFlag", "SzrbSmsFlag")
                        .asSequence()
                        .mapNotNull { key -> obj.w(key)?.takeIf { !it.s() } }
                        .firstOrNull()
                return SzrbFlagResponse(parseNeeded(candidate))
            } else if (element.u()) {
                return SzrbFlagResponse(parseNeeded(element))
            }
            return SzrbFlagResponse()
        }

        /**
         * Only a zero turns SMS off: b() equal to 0 when l().F() holds, otherwise q() equal to
         * "0"; anything else gives true.
         */
        private fun parseNeeded(element: JsonElement?): Boolean {
            if (element == null || element.s()) return true
            if (element.u() && element.l().F()) {
                return element.b() == 0
            }
            if (element.u()) {
                return element.q() == "0"
            }
            return true
        }
    }
}
