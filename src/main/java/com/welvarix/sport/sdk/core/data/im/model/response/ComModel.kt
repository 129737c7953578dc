/*
 * Serializable record like Com, but cid and m are strings, no flags.
 */
package com.welvarix.sport.sdk.core.data.im.model.response

import java.io.Serializable

data class ComModel(
    val c: Int,
    val cid: String,
    val cn: String,
    val m: String,
    val maxdt: String,
    val mindt: String
) : Serializable
