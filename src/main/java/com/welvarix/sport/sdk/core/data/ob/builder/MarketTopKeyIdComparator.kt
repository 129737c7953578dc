/*
 * Orders two Market items by their topKeyId using compareValues; each argument is cast to Market,
 * so a null or non-Market argument throws.
 */
package com.welvarix.sport.sdk.core.data.ob.builder

import com.welvarix.sport.sdk.core.network.entities.uiModels.Market

internal class MarketTopKeyIdComparator<T>() : java.util.Comparator<T?> {
    override fun compare(o1: T?, o2: T?): Int {
        return compareValues(
            (o1 as Market).topKeyId,
            (o2 as Market).topKeyId
        )
    }
}
