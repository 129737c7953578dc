/*
 * Orders two Market items by their sortId using compareValues; each argument is cast to Market, so
 * a null or non-Market argument throws.
 */
package com.welvarix.sport.sdk.core.data.ob.builder

import com.welvarix.sport.sdk.core.network.entities.uiModels.Market

internal class MarketSortIdComparator<T>() : java.util.Comparator<T?> {
    override fun compare(o1: T?, o2: T?): Int {
        return compareValues(
            (o1 as Market).sortId,
            (o2 as Market).sortId
        )
    }
}
