/*
 * Holds a JWT, a URL and img_address as non-null strings in a Serializable data class.
 */
package com.welvarix.sport.sdk.core.data.bti.model.response

import java.io.Serializable

data class BTIAuthResponse(
    val jwt: String,
    val url: String,
    val img_address: String
): Serializable {
    /**
     * No field of the outer class refers to this nested class.
     */
    data class HotLeague(
        val category: String,
        val code: String,
        val description: String,
        val id: Int,
        val lockFlag: String,
        val productCode: String,
        val value: String,
    ): Serializable
}
