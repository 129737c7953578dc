/*
 * Describes one sport menu entry, holding its label, sportId, total match count, optional extra
 * fields and untyped sub-entries.
 */
package com.welvarix.sport.sdk.core.data.ob.model.response

import java.io.Serializable

data class SportCategoryCollectMenuResponse(
    val count: Int,//所有球类总场次
    val field1: String?,
    val field2: String?,
    val field3: String?,
    val menuId: String?,
    val menuType: Int?,
    val name: String,//今日滚球
    val sportId: String,
    val subList: List<Any>? = null
) : Serializable
