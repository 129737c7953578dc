/*
 * A Serializable data class for one date-menu entry, in which every field is nullable and several
 * are held only as untyped Any values.
 */
package com.welvarix.sport.sdk.core.data.ob.model.response

import java.io.Serializable

data class FilterDate(
    val chinaBetting: Any?,
    val containLive: Boolean?,
    val count: Int?,
    val dayOfWeek: String?,
    val field1: String?,
    val field2: String?,
    val field3: String?,
    val grade: Int?,
    val menuId: String?,
    val menuName: String?,
    val menuType: Int?,
    val parentId: String?,
    val subList: List<Any>?,
    val topMenuList: List<Any>?
) : Serializable
