/*
 * Holds the details of one plan purchase in a data class that is both BaseProguard and
 * Serializable, so it can be passed between components in serialized form.
 */
package com.welvarix.php.yahu.data.source.repository.redlist.entity

import com.welvarix.php.yahu.data.source.entity.common.BaseProguard
import java.io.Serializable

data class PlanBoughtInfoResponse(
    val buyOf: Int,
    val consumptionAmount: String,
    val credit: String,
    val freeTimes: Int = 0,
    val numberBuy: Int,
    val price: Int,
    val totalpoints: Double
):BaseProguard,Serializable{
    /**
     * Gives the same result as calling the primary constructor without freeTimes: it forwards the
     * six other values in order and fills freeTimes with 0.
     */
    constructor(
        buyOf: Int,
        consumptionAmount: String,
        credit: String,
        numberBuy: Int,
        price: Int,
        totalpoints: Double
    ):this(
        buyOf,
        consumptionAmount,
        credit,
        0,
        numberBuy,
        price,
        totalpoints
    )
}
