/*
 * Orders Op entries by ascending ty. Equal ty values compare as 0, so a stable sort keeps their
 * input order.
 */
package com.welvarix.sport.sdk.core.data.fb.model.response

class OptionTypeComparator :
    Comparator<EventsAndMarketsResponse.Record.Mg.MK.Op> {
    override fun compare(
        first: EventsAndMarketsResponse.Record.Mg.MK.Op,
        second: EventsAndMarketsResponse.Record.Mg.MK.Op
    ): Int {
        return compareValues(first.ty, second.ty)
    }
}
