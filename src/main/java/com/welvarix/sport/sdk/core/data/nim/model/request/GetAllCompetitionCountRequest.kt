/*
 * Holds the request parameters, which Gson writes under capitalized keys. Only timeStamp and
 * sportId have no default, so callers must supply both. languageCode defaults to "cmn", and the
 * nullable fields default to null.
 */
package com.welvarix.sport.sdk.core.data.nim.model.request

import com.google.gson.annotations.SerializedName
import java.io.Serializable

data class GetAllCompetitionCountRequest(
    @SerializedName("TimeStamp")
    val timeStamp: String,

    @SerializedName("LanguageCode")
    val languageCode: String = "cmn",

    @SerializedName("SportId")
    val sportId: Int,

    @SerializedName("IsCombo")
    val isCombo: Boolean? = null,

    @SerializedName("Market")
    val market: Int? = null,

    @SerializedName("EventDate")
    val eventDate: String? = null,

    @SerializedName("IncludeCloseEvent")
    val includeCloseEvent: Boolean = false,

    @SerializedName("SportIds")
    val sportIds: List<Int>? = null
) : Serializable
