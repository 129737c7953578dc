/*
 * Carries the three Wilson score terms that wilsonBand computes and both bound functions use.
 */
package com.welvarix.sport.sdk.core.data.ob.domainhealth.internal

internal data class WilsonBand(
    val center: Double,
    val margin: Double,
    val denom: Double,
)
