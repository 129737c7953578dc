/*
 * Sizes grid cells by passing each adapter position to the handicap market and returning its span
 * count unchanged.
 */
package com.norvonor.sport.ui.pages.detail

import androidx.recyclerview.widget.GridLayoutManager

import com.welvarix.sport.sdk.core.network.entities.uiModels.Market

class HandicapSpanLookupThird(val handicap: Market.Handicap) : GridLayoutManager.SpanSizeLookup() {
    override fun getSpanSize(position: Int): Int = handicap.getSpanSizeLookup(position)
}
