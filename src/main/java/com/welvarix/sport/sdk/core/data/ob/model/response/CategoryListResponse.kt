/*
 * Serializable market category entry. plays is nullable, and it defaults to empty only when the
 * constructor omits it.
 */
package com.welvarix.sport.sdk.core.data.ob.model.response

import java.io.Serializable

data class CategoryListResponse(

    val id: String,
    val marketName: String,
    val orderNo: Int,
    val plays: List<Int>? = emptyList()

) : Serializable
