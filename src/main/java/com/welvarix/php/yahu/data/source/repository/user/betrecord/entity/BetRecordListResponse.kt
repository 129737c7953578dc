/*
 * Holds the totals for a query, profit, bet amount and order count, and the rows, which may be
 * null.
 */
package com.welvarix.php.yahu.data.source.repository.user.betrecord.entity

import com.welvarix.php.yahu.data.source.entity.common.BaseProguard

data class BetRecordListResponse(
        var profitSum: Float, //总计
        var betSum: Float, //总投注额
        var betOrders: Int, //投注总单数
        var list: List<BetListBean>?
) : BaseProguard
