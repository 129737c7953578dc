/*
 * Serializable wrapper around one nullable CgModel list that is empty by default.
 */
package com.welvarix.sport.sdk.core.data.im.model.response

import java.io.Serializable

data class LeaguesResponse(
    val cg: List<CgModel>? = emptyList()
) : Serializable
