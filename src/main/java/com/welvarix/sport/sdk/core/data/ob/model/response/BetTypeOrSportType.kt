package com.welvarix.sport.sdk.core.data.ob.model.response

import java.io.Serializable

/**
 * 根据用户所支持的  球的  比赛类型列表
 *
 * @property containLive 是否展示多个盘口
 *    true：在原有的 早盘，滚球，今日，综合过关 项的基础上再添加展示最热,全场,手动滚球,全场提前,全场MU/欧盘,半场即时/MU欧盘/提前,
 *    false：只展示 早盘，滚球，今日，综合过关
 */
data class BetTypeOrSportType(
    val chinaBetting: Any?,
    val containLive: Boolean?,//是否展示多个盘口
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
    val subList: List<Any?>?,
    val topMenuList: List<Any?>?

) : Serializable
