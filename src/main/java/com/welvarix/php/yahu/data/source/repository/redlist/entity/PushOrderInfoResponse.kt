/*
 * Nullable purchase figures for a push order, all defaulting to null; credit and totalpoints are
 * strings while the rest are Int.
 */
package com.welvarix.php.yahu.data.source.repository.redlist.entity

import com.welvarix.php.yahu.data.source.entity.common.BaseProguard

data class PushOrderInfoResponse(
    val buyOf: Int? = null,
    val consumptionAmount: Int? = null,
    val credit: String? = null,
    val freeTimes: Int? = null,
    val numberBuy: Int? = null,
    val price: Int? = null,
    val totalpoints: String? = null
) : BaseProguard
