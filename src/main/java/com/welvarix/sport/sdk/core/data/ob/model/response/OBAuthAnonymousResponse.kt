/*
 * Serializable result carrying a token and domain settings for API, socket and image hosts.
 */
package com.welvarix.sport.sdk.core.data.ob.model.response

import com.google.gson.annotations.SerializedName
import java.io.Serializable

/**
 * The JSON key data fills token; the nullable fields may be absent from a reply.
 */
data class OBAuthAnonymousResponse(
    @SerializedName("data")
    val token: String,
    val domain:String,
    val apiDomain:String,
    val apiDomainList:String?,
    val wssDomain:String?,
    val imgDomain:String,
    val loginName:String?,
    val url:String?
):Serializable{

}
