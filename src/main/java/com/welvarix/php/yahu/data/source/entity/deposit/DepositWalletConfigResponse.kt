/*
 * Carries deposit wallet configuration values with no behavior of its own; every field defaults to
 * null, so any of them may be absent.
 */
package com.welvarix.php.yahu.data.source.entity.deposit

data class DepositWalletConfigResponse(
    val lastCurrencyAmount: String? = null,
    val usdtGiftProportion: Float? = null,
    val usdtAvailable: Float? = null,
    val usdtMaxGift: Float? = null,
    val firstUPayFlag: String? = null,
    val uPayMaxGift: Float? = null,
    val uPayGiftProportion: Float? = null,
    val uPayAvailable: Float? = null
)
