/*
 * Turns DcDomainItem records into accepted host strings and routes each to an OB or FB callback.
 * applyResults drives the flow: acceptedHostOf filters and cleans each domain, and platformOf
 * decides both whether an item is accepted and which callback receives its host.
 */
package com.welvarix.sport.sdk.core.data.ob.domainhealth

import com.welvarix.sport.sdk.core.common.PlatformIdentifier
import com.welvarix.sport.sdk.core.common.secret.sanitizeDomainUrl
import com.welvarix.sport.sdk.core.common.secret.toDomainHttpUrlOrNull
import com.welvarix.sport.sdk.core.common.secret.visualizeIllegalChars
import com.welvarix.sport.sdk.core.data.ob.model.response.DcDomainItem

object DcDomainMapper {

    private const val SUBTAG = "DC"

    private val candidateSet = OBDomainCandidateSet()

    fun acceptedHostOf(item: DcDomainItem): String? {
        val domain = item.primaryDomain?.takeIf { it.isNotBlank() } ?: return null
        // The result is discarded here; the call only rejects items whose platform is not OB or
        // FB.
        platformOf(item.platForm) ?: return null
        val sanitized = sanitizeDomainUrl(domain)
        if (sanitized.toDomainHttpUrlOrNull() == null) {
            OBDomainPoolLog.e(SUBTAG, "应急域名无法解析, 已跳过: ${visualizeIllegalChars(domain)}")
            return null
        }
        // Sanitization changed the value, so the accepted host differs from the one the item
        // carried, and the warning logs the original.
        if (sanitized != domain) {
            OBDomainPoolLog.w(
                SUBTAG,
                "应急域名含非法字符, 已修复: ${visualizeIllegalChars(domain)}",
            )
        }
        return candidateSet.normalize(sanitized)
    }

    fun applyResults(
        items: List<DcDomainItem>,
        onObAccepted: (String) -> Unit,
        onFbAccepted: (String) -> Unit,
    ) {
        for (item in items) {
            val host = acceptedHostOf(item) ?: continue
            // platformOf runs a second time here; acceptedHostOf has already required OB or FB, so
            // else only covers the nullable result type.
            when (platformOf(item.platForm)) {
                PlatformIdentifier.OB -> onObAccepted(host)
                PlatformIdentifier.FB -> onFbAccepted(host)
                else -> Unit
            }
        }
    }

    /**
     * Matching ignores case but does not trim: "fb" gives FB, while " fb" makes valueOf throw and
     * yields null. Every other enum constant also yields null.
     */
    fun platformOf(platForm: String?): PlatformIdentifier? {
        val token = platForm?.takeIf { it.isNotBlank() } ?: return null
        val id = try {
            PlatformIdentifier.valueOf(token.uppercase())
        } catch (e: IllegalArgumentException) {
            return null
        }
        return when (id) {
            PlatformIdentifier.OB, PlatformIdentifier.FB -> id
            else -> null
        }
    }
}
