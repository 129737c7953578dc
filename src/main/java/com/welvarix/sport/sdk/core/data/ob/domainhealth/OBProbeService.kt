/*
 * Declares a suspendable per-host probe that answers with a single boolean.
 */
package com.welvarix.sport.sdk.core.data.ob.domainhealth

interface OBProbeService {
    suspend fun probe(host: String): Boolean
}
