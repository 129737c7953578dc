/*
 * One selectable league row; its stable list id is leagueId read as a number.
 */
package com.norvonor.sport.ui.pages.searchfilter.filter

import com.drake.brv.item.ItemPosition
import com.drake.brv.item.ItemStableId

import java.io.Serializable

data class FilterLeagueItem(
    val leagueName: String,
    val leagueId: String,
    val leagueLogo: String?,
    val eventCount: Int,
    val sportId:Int,
    val isChecked:Boolean,

    override var itemPosition: Int,
) : Serializable, ItemPosition, ItemStableId {
    /**
     * A leagueId such as "12a" makes toLong throw NumberFormatException.
     */
    override fun getItemId(): Long = leagueId.toLong()
}
