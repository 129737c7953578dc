/*
 * Sorts markets ascending by sortedByTopView, and compareValues places a null result before any
 * non-null one.
 */
package com.norvonor.sport.ui.pages.detail

import com.welvarix.sport.sdk.core.network.entities.uiModels.Market

class MarketTopViewComparator<T> : Comparator<Market> {
    override fun compare(a: Market, b: Market): Int = compareValues(a.sortedByTopView(), b.sortedByTopView())
}
