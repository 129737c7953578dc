/*
 * Orders two MarketUiModel items by sortId through compareValues; each argument is cast to
 * MarketUiModel, so a null or other-typed argument throws.
 */
package com.welvarix.sport.sdk.core.data.ob.builder

import com.welvarix.sport.sdk.core.network.entities.uiModels.MarketUiModel

internal class MarketUiModelSortIdComparator<T>() : java.util.Comparator<T?> {
    override fun compare(o1: T?, o2: T?): Int {
        return compareValues(
            (o1 as MarketUiModel).sortId,
            (o2 as MarketUiModel).sortId
        )
    }
}
