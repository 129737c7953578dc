/*
 * Immutable holder for a rate, two amounts kept as strings, and an integer user level.
 */
package com.welvarix.php.yahu.data.source.entity.usercenter.welfare_center

data class Live(
    val rate: String,
    val totalValidAmount: String,
    val totalXimaAmount: String,
    val userLevel: Int
)
