/*
 * Serializable data record where only bon and hcnr are non-null; every other field may hold null.
 */
package com.welvarix.sport.sdk.core.data.im.model.response

import java.io.Serializable

data class EiModel(
    val srv: String?,
    val bon: Int,
    val hp: String?,
    val ap: String?,
    val hcnr: Boolean,
    val cr: Int?,
    val ci: Double?,
    val pc: Double?,
    val th: Double?,
    val tl: Double?,
    val to: Double?
) : Serializable
