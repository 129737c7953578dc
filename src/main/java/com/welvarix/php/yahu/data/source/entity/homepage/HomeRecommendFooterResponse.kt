/*
 * Holds a nullable list of WithdrawalInfo entries plus a total amount and a URL, both as strings.
 */
package com.welvarix.php.yahu.data.source.entity.homepage

data class HomeRecommendFooterResponse(
    val listMap: List<WithdrawalInfo>? = null,
    val totalAmount: String? = null,
    val url: String? = null,
)
