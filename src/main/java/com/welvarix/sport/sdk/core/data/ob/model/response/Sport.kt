/*
 * Pairs a sport's display name with its string id.
 */
package com.welvarix.sport.sdk.core.data.ob.model.response

import java.io.Serializable

data class Sport(
    val sportName: String,
    val id: String
) : Serializable
