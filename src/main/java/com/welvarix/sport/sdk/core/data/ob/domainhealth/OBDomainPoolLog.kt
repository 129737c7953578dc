/*
 * Forwards domain-pool diagnostics to Timber at debug, warn or error level, tagging each message
 * with the shared prefix plus the caller's subtag, for example SDK.DOMAIN.LEARNING.
 */
package com.welvarix.sport.sdk.core.data.ob.domainhealth

import timber.log.Timber

/**
 * OB domain pool / routing diagnostics.
 */
object OBDomainPoolLog {

    private const val TAG_PREFIX: String = "SDK.DOMAIN."

    fun d(subtag: String, message: String) {
        Timber.tag(TAG_PREFIX + subtag).d(message)
    }

    fun w(subtag: String, message: String) {
        Timber.tag(TAG_PREFIX + subtag).w(message)
    }

    fun e(subtag: String, message: String) {
        Timber.tag(TAG_PREFIX + subtag).e(message)
    }
}
