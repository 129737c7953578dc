/*
 * A serializable IP-limit record read by Moshi's generated adapter or by Gson; both map the JSON
 * key cs_url to url, and urlType defaults to null.
 */
package com.welvarix.sport.sdk.core.network.entities

import com.google.gson.annotations.SerializedName
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import java.io.Serializable

@JsonClass(generateAdapter = true)
data class IPLimit(
    val ip: String,
    val city: String,
    @SerializedName("cs_url")
    @Json(name = "cs_url")
    val url: String,
    val urlType: String? = null,
    val openType: String
) : Serializable
