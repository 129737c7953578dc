/*
 * Describes one deposit amount tier with its gift amount, level and ratio, plus mutable recommend
 * and selection flags.
 */
package com.welvarix.php.yahu.data.source.entity.deposit

import java.io.Serializable

data class GiftAmount(
    var isRecommendAmount: Boolean = false,
    var isSelect: Boolean = false,

    val amount: String,
    val giftAmount: String,
    val level: String,
    val ratio: String
) : Serializable
