/*
 * Describes one bag entry: curPoints, targetPoints, getAmount and type are Ints, while the flags,
 * sort and titles are Strings.
 */
package com.welvarix.php.yahu.data.source.entity.usercenter.lucky

data class LuckyBagBean(
    var pointsFlag: String,
    var bonusText: String,
    var getFlag: String,
    var getAmount: Int,
    var curPoints: Int,
    var targetPoints: Int,
    var sort: String,
    var type: Int,
    var bagTitle: String,
    var btnTitle: String
)
