/*
 * Serializable response with id and st, plus a mutable purchaseId assigned after construction.
 */
package com.welvarix.sport.sdk.core.data.fb.model.response

import java.io.Serializable

data class SubmitCashOutResponse(
    val id: String,
    val st: Int
) : Serializable {
    /**
     * 可写的购买 ID，不参与 equals/hashCode/toString
     */
    var purchaseId: String? = null
}
