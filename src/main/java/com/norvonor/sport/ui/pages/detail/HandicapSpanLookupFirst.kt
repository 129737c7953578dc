/*
 * Supplies a GridLayoutManager span lookup that asks the handicap market how many columns each
 * adapter position spans.
 */
package com.norvonor.sport.ui.pages.detail

import androidx.recyclerview.widget.GridLayoutManager

import com.welvarix.sport.sdk.core.network.entities.uiModels.Market

class HandicapSpanLookupFirst(val handicap: Market.Handicap) : GridLayoutManager.SpanSizeLookup() {
    override fun getSpanSize(position: Int): Int {
        return handicap.getSpanSizeLookup(position)
    }
}
