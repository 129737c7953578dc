/*
 * Pairs current totals with a list of CowPointBean entries; deposit and bet are Doubles, and
 * points and level are Ints.
 */
package com.welvarix.php.yahu.data.source.entity.usercenter.lucky

data class CowPointsResponse(
    var curPorints: Int,
    var curDeposit: Double,
    var curValidBet: Double,
    var curVipLevel: Int,
    var cowList: List<CowPointBean>
)
