/*
 * Tells a GridLayoutManager how many spans each adapter position occupies by passing every query
 * straight to the given Market.Handicap.
 */
package com.norvonor.sport.ui.pages.detail

import androidx.recyclerview.widget.GridLayoutManager
import com.welvarix.sport.sdk.core.network.entities.uiModels.Market

class HandicapSpanSizeLookup(
    private val handicap: Market.Handicap
) : GridLayoutManager.SpanSizeLookup() {
    override fun getSpanSize(position: Int): Int = handicap.getSpanSizeLookup(position)
}
