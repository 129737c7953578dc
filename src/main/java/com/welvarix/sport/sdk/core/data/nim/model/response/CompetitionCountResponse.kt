/*
 * Models a JSON response of per-competition counts, which Gson fills by matching the PascalCase
 * keys named in @SerializedName to Kotlin properties. The outer class holds status fields and a
 * list of CompetitionCount entries, and each entry may nest one ExtraInfo.
 */
package com.welvarix.sport.sdk.core.data.nim.model.response

import com.google.gson.annotations.SerializedName
import java.io.Serializable

/**
 * Every property is nullable because Gson leaves a field null when its key is missing from the
 * JSON, so callers must check each value before use.
 */
data class CompetitionCountResponse(
    @SerializedName("StatusCode")
    val statusCode: Int?,

    @SerializedName("StatusDesc")
    val statusDesc: String?,

    @SerializedName("ServerTime")
    val serverTime: String?,

    @SerializedName("CompetitionCount")
    val competitionCount: List<CompetitionCount>?
) : Serializable {

    /**
     * Also Serializable, because Java serialization of the outer object fails with
     * NotSerializableException if any element in the list is not.
     */
    data class CompetitionCount(
        @SerializedName("SportId")
        val sportId: Int?,

        @SerializedName("RSportId")
        val rSportId: Int?,

        @SerializedName("SportName")
        val sportName: String?,

        @SerializedName("OrderNumber")
        val orderNumber: Int?,

        @SerializedName("CompetitionId")
        val competitionId: Int?,

        @SerializedName("CompetitionName")
        val competitionName: String?,

        @SerializedName("PMOrderNumber")
        val pmOrderNumber: Int?,

        @SerializedName("RBOrderNumber")
        val rbOrderNumber: Int?,

        @SerializedName("Market")
        val market: Int?,

        @SerializedName("ProgrammeId")
        val programmeId: Int?,

        @SerializedName("ProgrammeName")
        val programmeName: String?,

        @SerializedName("ProgrammeOrderNumber")
        val programmeOrderNumber: Int?,

        @SerializedName("Count")
        val count: Int?,

        @SerializedName("ExtraInfo")
        val extraInfo: ExtraInfo?
    ) : Serializable

    /**
     * Left null on its parent entry when the ExtraInfo key is absent.
     */
    data class ExtraInfo(
        @SerializedName("MarbleCount")
        val marbleCount: Int?,

        @SerializedName("LapCount")
        val lapCount: Int?,

        @SerializedName("IsLive")
        val isLive: Boolean?
    ) : Serializable
}
