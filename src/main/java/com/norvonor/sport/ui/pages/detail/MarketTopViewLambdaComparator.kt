/*
 * Compares markets by their sortedByTopView results, so sorting with it puts lower values, and
 * nulls, first.
 */
package com.norvonor.sport.ui.pages.detail

import com.welvarix.sport.sdk.core.network.entities.uiModels.Market

class MarketTopViewLambdaComparator<T> : Comparator<Market> {
    override fun compare(o1: Market, o2: Market): Int =
        compareValues(o1.sortedByTopView(), o2.sortedByTopView())

}
