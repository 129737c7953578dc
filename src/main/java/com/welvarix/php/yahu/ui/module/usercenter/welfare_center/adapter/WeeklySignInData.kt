/*
 * One day of the weekly sign-in strip: display date and weekday, flags for its position relative
 * to today, and the sign tag.
 */
package com.welvarix.php.yahu.ui.module.usercenter.welfare_center.adapter

import com.chad.library.adapter.base.entity.MultiItemEntity

// 7天数据实体类
data class WeeklySignInData(
    val date: String,    // 日期（如06-08）
    val weekDay: String, //周几
    val isToday: Boolean = false,//今天
    val isTomorrow: Boolean = false,//明天
    val signTag:String,//签到标签
    val isBeforeToday: Boolean = false//过去
) : MultiItemEntity {
    override var itemType: Int = 0
}
