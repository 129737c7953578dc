/*
 * Describes one second-level menu entry, held in SportMenu.subList, with every field nullable and
 * its own BetTypeOrSportType children and FilterDate list; it adds no methods.
 */
package com.welvarix.sport.sdk.core.data.ob.model.response

import java.io.Serializable

data class SubMenuSport(
    val chinaBetting: Any?,
    val containLive: Boolean?,
    val count: Int?,
    val dayOfWeek: String?,
    val field1: String?,
    val field2: String?,
    val field3: String?,
    val field4: String?,
    val grade: Int?,
    val menuId: String?,
    val menuName: String?,
    val menuType: Int?,
    val parentId: String?,
    val name: String?,
    val subList: List<BetTypeOrSportType>?,
    val topMenuList: List<FilterDate>?
) : Serializable{

}
