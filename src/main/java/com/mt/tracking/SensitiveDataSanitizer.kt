/*
 * Replaces the value in each case-insensitive `key=value` pair whose key is listed, up to a comma,
 * whitespace or '&'. For example, "a=1&Token=xyz" becomes "a=1&Token=[redacted]".
 */
package com.mt.tracking

import kotlin.text.MatchResult
import kotlin.text.Regex

internal object SensitiveDataSanitizer {

    private val pattern = Regex(
        "(?i)(access_token|token|password|passwd|pwd|secret|privateKey|private_key|payPassword|pay_password)=([^,\\s&]+)"
    )

    fun sanitize(text: String?): String? {
        if (text == null) return null
        return text.replace(pattern, ::redactMatch)
    }

    private fun redactMatch(match: MatchResult): CharSequence {
        return "${match.groups[1]?.value}=[redacted]"
    }
}
