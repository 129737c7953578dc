/*
 * Serializable response record of three integer ids and an optional sels list.
 */
package com.welvarix.sport.sdk.core.data.im.model.response

import java.io.Serializable

data class AleModel(
    val sid: Int,
    val egtid: Int,
    val ono: Int,
    val sels: List<SelsModel>? = listOf(),
) : Serializable
