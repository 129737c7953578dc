/*
 * Serializable request whose login name Gson writes under the key loginname.
 */
package com.welvarix.sport.sdk.core.network.entities.request

import com.google.gson.annotations.SerializedName

import java.io.Serializable

data class LoginWrongTimeRequest(
    @SerializedName("loginname")
    val loginName: String
) : Serializable
