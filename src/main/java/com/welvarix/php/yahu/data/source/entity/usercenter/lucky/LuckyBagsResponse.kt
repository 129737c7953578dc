/*
 * Wraps dataList, a read-only List of LuckyBagBean entries, in one mutable property.
 */
package com.welvarix.php.yahu.data.source.entity.usercenter.lucky

data class LuckyBagsResponse(
    var dataList: List<LuckyBagBean>
)
