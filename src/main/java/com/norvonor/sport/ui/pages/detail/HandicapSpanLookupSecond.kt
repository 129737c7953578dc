/*
 * Gives each grid position the span width reported by the handicap market, passing every lookup to
 * getSpanSizeLookup.
 */
package com.norvonor.sport.ui.pages.detail

import androidx.recyclerview.widget.GridLayoutManager

import com.welvarix.sport.sdk.core.network.entities.uiModels.Market

class HandicapSpanLookupSecond(val handicap: Market.Handicap) : GridLayoutManager.SpanSizeLookup() {
    override fun getSpanSize(position: Int): Int = handicap.getSpanSizeLookup(position)
}
