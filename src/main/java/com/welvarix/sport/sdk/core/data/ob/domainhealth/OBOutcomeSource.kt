/*
 * Tells whether an outcome came from business traffic, admission probes or monitor probes.
 */
package com.welvarix.sport.sdk.core.data.ob.domainhealth

enum class OBOutcomeSource {
    BUSINESS_REQUEST,
    ADMISSION_PROBE,
    MONITOR_PROBE,
}
