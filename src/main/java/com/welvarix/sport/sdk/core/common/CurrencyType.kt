/*
 * Numeric currency codes grouped under FB; the codes are not contiguous, so none can be derived
 * from another.
 */
package com.welvarix.sport.sdk.core.common

object CurrencyType {
    object FB {
        const val CNY = 1
        const val USD = 2
        const val VND = 10
        const val PHP = 13
        const val BTC = 201
        const val ETC = 207
        const val USDT = 200
        const val BUSD = 208
        const val USDC = 209
    }
}
