/*
 * Holds a user's balance, with the frozen amount kept as text.
 */
package com.welvarix.sport.sdk.core.data.ob.model.response

import java.io.Serializable

data class UserBalanceResponse(
    val uid: String,
    val amount: Double,
    val frozenAmount: String
) : Serializable
