/*
 * Groups a rate and two totals, all held as text, with an integer userLevel.
 */
package com.welvarix.php.yahu.data.source.entity.usercenter.welfare_center

data class Slot(
    val rate: String,
    val totalValidAmount: String,
    val totalXimaAmount: String,
    val userLevel: Int
)
