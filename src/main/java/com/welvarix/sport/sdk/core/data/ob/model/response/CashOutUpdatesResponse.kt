/*
 * Serializable cash-out update per order. @Keep stops code shrinking from removing or renaming it.
 */
package com.welvarix.sport.sdk.core.data.ob.model.response

import androidx.annotation.Keep
import java.io.Serializable

@Keep
data class CashOutUpdatesResponse(
    val frontSettleAmount: String,
    val orderNo: String,
    val preSettleOrderStatus: Int
) : Serializable
