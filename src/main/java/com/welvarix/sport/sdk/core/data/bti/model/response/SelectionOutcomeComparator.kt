/*
 * Orders market selections by outcome type: empty or null labels first, then Home, Away, Tie and
 * any other label.
 */
package com.welvarix.sport.sdk.core.data.bti.model.response

import com.welvarix.sport.sdk.core.data.bti.model.response.EventsAndMarketsResponse.Event.Market.Selection
import kotlin.comparisons.compareValues

/**
 * Both arguments are cast to Selection, so any other type throws ClassCastException.
 */
class SelectionOutcomeComparator<T> : Comparator<Any> {
    override fun compare(
        o1: Any,
        o2: Any
    ): Int = compareValues(getWeight(o1 as Selection), getWeight(o2 as Selection))

    /**
     * Case-insensitive substring checks run in order, so a label containing both Home and Away
     * weighs 1.
     */
    private fun getWeight(o1: Selection): Int {
        val label1 = o1.OutcomeType
        return if (label1.isNullOrEmpty()) 0
        else when {
            label1.contains("Home", ignoreCase = true) -> 1
            label1.contains("Away", ignoreCase = true) -> 2
            label1.contains("Tie", ignoreCase = true) -> 3
            else -> 4
        }
    }

}
