/*
 * Describes one sport menu entry with nested sub-menus and date filters; getSportId and
 * getSportName turn nullable fields into plain values.
 */
package com.welvarix.sport.sdk.core.data.ob.model.response

import java.io.Serializable

data class SportMenu(
    val count: Int,
    val field1: String?,
    val field2: String?,
    val field3: String?,
    val field4: String?,
    val menuId: String,
    val chinaBetting: Int?,
    val containLive: Boolean,
    val dayOfWeek: String?,
    val menuType: Int?,
    val name: String?,
    val grade: Int?,
    val menuName: String?,
    val parentId: String?,
    val subList: List<SubMenuSport>?,
    val topMenuList: List<FilterDate>?
) : Serializable{
    /**
     * A null or blank field1 yields -1 for that fixed menu name and 0 otherwise; any other field1
     * is parsed, and a non-numeric value throws NumberFormatException.
     */
    fun getSportId():Int{
        return if(field1.isNullOrBlank()){
            if(menuName == "收藏"){
                -1
            } else{
                0
            }
        }else{
            Integer.parseInt(field1)
        }
    }

    fun getSportName():String{
        return menuName ?: ""
    }
}
