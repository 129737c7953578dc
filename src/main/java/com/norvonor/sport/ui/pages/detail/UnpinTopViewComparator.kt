/*
 * Orders elements by their sortedByTopView() values; each must be a Market, or the cast throws
 * ClassCastException.
 */
package com.norvonor.sport.ui.pages.detail

import com.welvarix.sport.sdk.core.network.entities.uiModels.Market

internal class UnpinTopViewComparator<T> : Comparator<T> {
    override fun compare(
        o1: T,
        o2: T
    ): Int = compareValues((o1 as Market).sortedByTopView(), (o2 as Market).sortedByTopView())
}
