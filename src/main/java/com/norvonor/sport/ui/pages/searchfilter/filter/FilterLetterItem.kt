/*
 * Letter header row that holds its league rows as an expanded, hover-enabled group.
 */
package com.norvonor.sport.ui.pages.searchfilter.filter

import com.drake.brv.item.ItemExpand
import com.drake.brv.item.ItemHover
import com.drake.brv.item.ItemPosition

import java.io.Serializable

data class FilterLetterItem(
    val letter: String,
    val leauges: MutableList<FilterLeagueItem>,

    override var itemPosition: Int,
) : Serializable, ItemExpand, ItemPosition, ItemHover {
   override var isLiveGroup: Boolean = false
    override var itemHover: Boolean = true
    override var itemExpand: Boolean = true
    /**
     * Copied once at construction, so later itemPosition changes do not update it.
     */
    override var itemGroupPosition: Int = itemPosition
    /**
     * This is the leauges list itself, so later changes to it show up as the group's children.
     */
    override var itemSublist: List<Any?>? = leauges
    override var key: String = letter
}
