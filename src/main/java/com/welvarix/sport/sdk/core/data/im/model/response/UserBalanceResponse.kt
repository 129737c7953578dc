/*
 * Serializable response model extending BaseIMResponse with four required fields: two strings, a
 * Double ab and an Int ob.
 */
package com.welvarix.sport.sdk.core.data.im.model.response

import com.welvarix.sport.sdk.core.network.entities.BaseIMResponse
import java.io.Serializable

data class UserBalanceResponse(
    val mc: String,
    val cc: String,
    val ab: Double,
    val ob: Int
) : BaseIMResponse(), Serializable
