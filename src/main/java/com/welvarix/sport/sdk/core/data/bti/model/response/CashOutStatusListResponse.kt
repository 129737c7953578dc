/*
 * Pairs a cash-out Amount with its Status string, and neither is nullable.
 */
package com.welvarix.sport.sdk.core.data.bti.model.response

import java.io.Serializable

data class CashOutStatusListResponse(
    val Amount: Double,
    val Status: String
): Serializable
