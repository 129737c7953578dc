/*
 * Holds Double rates beside String amounts and times; equality and copy come from the data class
 * properties.
 */
package com.welvarix.php.yahu.data.source.entity.usercenter.welfare_center

data class OnekeyData(
    val ecRate: Double,
    val amount: String,
    val liveRate: Double,
    val userLevel: Int,
    val executeTime: String,
    val singleDayMaxRebate: String,
    val upperVipGrade: upperVipGrade
)
