/*
 * Every field defaults to null; images maps string keys to strings.
 */
package com.welvarix.php.yahu.data.source.entity.antifraud

data class DepositWithdrawPopupBannerResponse(
    val needShow: Boolean? = null,
    val configId: Int? = null,
    val images: Map<String, String>? = null,
)
