/*
 * Validates and normalizes host strings. It builds an ordered list without duplicates, capped at
 * 16 entries, from a primary domain and a comma-separated list.
 */
package com.welvarix.sport.sdk.core.data.ob.domainhealth

import okhttp3.HttpUrl.Companion.toHttpUrlOrNull

class OBDomainCandidateSet {

    /**
     * Only https URLs pass. A slash is appended before parsing, so a value is checked exactly as
     * normalize would store it.
     */
    fun isAcceptable(host: String): Boolean {
        val raw = host.trim()
        if (raw.isEmpty()) return false
        if (!raw.startsWith("https://", ignoreCase = true)) return false
        val withSlash = if (!raw.endsWith("/")) "$raw/" else raw
        return withSlash.toHttpUrlOrNull() != null
    }

    /**
     * Performs no validation and only trims the value and ensures a trailing slash.
     */
    fun normalize(host: String): String {
        val trimmed = host.trim()
        return if (trimmed.endsWith("/")) trimmed else "$trimmed/"
    }

    fun parse(apiDomain: String?, apiDomainList: String?): List<String> {
        // Duplicates are removed after normalizing, so a host given with and without a slash
        // counts once. The primary domain stays first.
        val ordered = LinkedHashSet<String>()
        apiDomain?.takeIf { it.isNotBlank() }?.takeIf { isAcceptable(it) }?.let { ordered.add(normalize(it)) }
        apiDomainList?.split(",")?.map { it.trim() }?.filter { it.isNotEmpty() && isAcceptable(it) }
            ?.forEach { ordered.add(normalize(it)) }
        // Keeps the first 16 entries in insertion order. Entries that fail validation are skipped
        // without notice.
        return ordered.take(MAX_CANDIDATES)
    }

    companion object {
        const val MAX_CANDIDATES = 16
    }
}
