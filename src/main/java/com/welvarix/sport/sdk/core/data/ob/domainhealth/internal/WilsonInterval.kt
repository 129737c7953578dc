/*
 * Computes Wilson score confidence bounds for a success proportion. Both public functions check z,
 * return the widest bound for empty samples, then share wilsonBand and clamp the result to [0, 1].
 */
package com.welvarix.sport.sdk.core.data.ob.domainhealth.internal

import kotlin.math.sqrt
import kotlin.ranges.coerceIn

/** Wilson 区间的中心、半宽与分母（边界 = (center ± margin) / denom）。 */
private fun wilsonBand(
    successCount: Long,
    sampleCount: Long,
    z: Double,
): WilsonBand {
    val nPos = sampleCount.toDouble()
    val phat = successCount / nPos
    val z2 = z * z
    val denom = 1 + z2 / nPos
    val center = phat + z2 / (2 * nPos)
    val margin =
        z * sqrt((phat * (1 - phat) / nPos) + (z2 / (4 * nPos * nPos)))
    return WilsonBand(center, margin, denom)
}

/** Wilson 区间**下界**（`z` 默认 1.96 ≈ 95%）。 */
internal fun wilsonLowerBound(
    successCount: Long,
    sampleCount: Long,
    z: Double = 1.96,
): Double {
    require(z > 0.0) { "z 必须为正" }
    // A zero count would divide by zero in wilsonBand.
    if (sampleCount <= 0L) return 0.0
    val (center, margin, denom) = wilsonBand(successCount, sampleCount, z)
    // Example: 8 successes in 10 samples with z 1.96 gives about 0.49, and the upper bound is
    // about 0.94.
    return ((center - margin) / denom).coerceIn(0.0, 1.0)
}

/** Wilson 区间**上界**（`z` 默认 1.96 ≈ 95%）。 */
internal fun wilsonUpperBound(
    successCount: Long,
    sampleCount: Long,
    z: Double = 1.96,
): Double {
    require(z > 0.0) { "z 必须为正" }
    if (sampleCount <= 0L) return 1.0
    val (center, margin, denom) = wilsonBand(successCount, sampleCount, z)
    return ((center + margin) / denom).coerceIn(0.0, 1.0)
}
