package com.welvarix.sport.sdk.core.data.fb.model.response

import com.welvarix.sport.sdk.core.network.entities.IUserPreferenceRequest

import java.io.Serializable

/**
 * Also an IUserPreferenceRequest; only wt, ct and cis may be null.
 */
data class UserPreferenceResponse(
    val bo: Int,
    val boc: Int,
    val co: Int,
    val pbc: Int,
    val pco: Int,
    val sss: List<Int>,
    val st: Int,
    val wt: Int?,
    val ct: Int?,
    val cis: List<Int>?

) : Serializable,IUserPreferenceRequest
