package com.sk.weichat.util

import android.net.Uri

object StringUtils {
    /**
     * Splits a stored deep link such as "michat://action=user&shikuId=123" (or just its
     * "action=user&shikuId=123" part) into its key/value pairs; null for an empty value.
     */
    @JvmStatic
    fun dealSchemeMiChatData(data: String?): Map<String, String>? {
        if (data.isNullOrEmpty()) return null
        var query: String = data
        val scheme = query.indexOf("://")
        if (scheme >= 0) query = query.substring(scheme + 3)
        val map = LinkedHashMap<String, String>()
        for (pair in query.split('&')) {
            val eq = pair.indexOf('=')
            if (eq <= 0) continue
            map[Uri.decode(pair.substring(0, eq))] = Uri.decode(pair.substring(eq + 1))
        }
        return map
    }
}
