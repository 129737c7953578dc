/*
 * A Serializable data class for one date-menu entry. It has the same fields as FilterDate, except
 * that grade and parentId are typed as nullable Any.
 */
package com.welvarix.sport.sdk.core.data.ob.model.response

import java.io.Serializable

data class FilterDateMenu(
    val chinaBetting: Any?,
    val containLive: Boolean?,
    val count: Int?,
    val dayOfWeek: String?,
    val field1: String?,
    val field2: String?,
    val field3: String?,
    val grade: Any?,
    val menuId: String?,
    val menuName: String?,
    val menuType: Int?,
    val parentId: Any?,
    val subList: List<Any>?,
    val topMenuList: List<Any>?
) : Serializable
