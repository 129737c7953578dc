package com.welvarix.sport.sdk.core.data.fb.transform

import com.welvarix.sport.sdk.core.data.fb.model.response.BettingSlipResponse

/**
 * Maps a single op's sr value to the record outcome code
 */
private fun toRecordOutcome(outcome: Int): Int = when (outcome) {
    // sr 0 and 1 both give -1, and sr 7 gives 10.
    0 -> -1
    1 -> -1
    2 -> 2
    3 -> 3
    4 -> 4
    5 -> 5
    6 -> 6
    7 -> 10
    else -> -1
}

/**
 * Derives a settled outcome code for the record (11 when cops and cots are both present,
 * -1 when no op is settled)
 */
fun BettingSlipResponse.Record.resolveSettledOutcome(profit: Double): Int {
    if (cops != null && cots != null) return 11

    // A null ops list counts as empty, and ops with sr 0 count as unsettled.
    val settledOps = (ops ?: emptyList()).filter { it.sr != 0 }
    if (settledOps.isEmpty()) return -1

    // Single bet → exact outcome
    if (ic <= 1) return toRecordOutcome(settledOps.first().sr)

    // Multi bet: decided by the settled ops first, then by profit
    if (settledOps.any { it.sr == 3 }) return 3
    // If every settled op is 2 or 7, the result is 2 and profit is not checked.
    if (settledOps.all { it.sr == 2 || it.sr == 7 }) return 2
    val anyHalf = settledOps.any { it.sr == 5 || it.sr == 6 }

    return when {
        // A positive profit gives 5 if any settled op is half (5 or 6), otherwise 4.
        profit > 0.0 -> if (anyHalf) 5 else 4
        profit < 0.0 -> 6
        else         -> 2
    }
}
