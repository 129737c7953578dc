/*
 * Carries the wager id and toast text returned after a cash-out is submitted.
 */
package com.welvarix.sport.sdk.core.data.ob.model.response

import java.io.Serializable

data class SubmitCashOutResponse(
    val wagerId: String,
    val toast: String
)  : Serializable
{

}
