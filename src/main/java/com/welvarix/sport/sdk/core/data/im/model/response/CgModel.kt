/*
 * Serializable response record whose optional cs list, empty by default, is returned unchanged by
 * leagues.
 */
package com.welvarix.sport.sdk.core.data.im.model.response

import java.io.Serializable

data class CgModel(
    val spn: String?,
    val sid: Int,
    val egtid: Int,
    val pic: Boolean,
    val gic: Boolean,
    val cs: List<CsModel>? = listOf(), // 聯盟
) : Serializable {

    fun leagues(): List<CsModel>? = cs
}
