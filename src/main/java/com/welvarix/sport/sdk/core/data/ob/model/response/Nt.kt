/*
 * Serializable value pairing an integer id with a type string; generated equality compares both
 * fields.
 */
package com.welvarix.sport.sdk.core.data.ob.model.response

import java.io.Serializable

data class Nt(
    val id: Int,
    val type: String
) : Serializable
