/*
 * Holds the parsed reply of a sport count request. Gson fills the outer class from a JSON object
 * whose keys match each SerializedName, and each entry of the SportCount array becomes a nested
 * SportCount. That SportCount in turn carries lists of Competition, EventGroupType, Programme and
 * FilterType entries. No logic runs here, and every property is nullable, so a key missing from
 * the JSON arrives as null and callers must check before use. Every class, nested ones included,
 * implements Serializable, so a whole response graph can go through Java serialization.
 */
package com.welvarix.sport.sdk.core.data.nim.model.response

import com.google.gson.annotations.SerializedName
import java.io.Serializable

/**
 * As a data class, equality and hashCode cover all four properties, including a deep comparison of
 * the sportCount list, so two replies differing only in serverTime are unequal.
 */
data class SportCountResponse(
    @SerializedName("StatusCode")
    val statusCode: Int?,
    @SerializedName("StatusDesc")
    val statusDesc: String?,
    @SerializedName("ServerTime")
    val serverTime: String?,
    @SerializedName("SportCount")
    val sportCount: List<SportCount>?
) : Serializable {

    /**
     * One entry per sport. The counters are independent integers from the server and are never
     * summed or checked against the nested lists here, so count need not equal the total of
     * competitionList counts.
     */
    data class SportCount(
        @SerializedName("SportId")
        val sportId: Int?,
        @SerializedName("SportName")
        val sportName: String?,
        @SerializedName("OrderNumber")
        val orderNumber: Int?,
        @SerializedName("Count")
        val count: Int?,
        @SerializedName("EarlyFECount")
        val earlyFECount: Int?,
        @SerializedName("TodayFECount")
        val todayFECount: Int?,
        @SerializedName("RBFECount")
        val rbFECount: Int?,
        @SerializedName("ORCount")
        val orCount: Int?,
        @SerializedName("RBTotalCount")
        val rbTotalCount: Int?,
        @SerializedName("IsCombo")
        val isCombo: Boolean?,
        @SerializedName("IsHasLive")
        val isHasLive: Boolean?,
        @SerializedName("CompetitionList")
        val competitionList: List<Competition>?,
        @SerializedName("EventGroupTypes")
        val eventGroupTypes: List<EventGroupType>?,
        @SerializedName("ProgrammeList")
        val programmeList: List<Programme>?,
        @SerializedName("FilterTypes")
        val filterTypes: List<FilterType>?
    ) : Serializable

    /**
     * Carries three separate ordering fields. Sorting by any of them needs a rule for null, since
     * Int? values do not sort on their own.
     */
    data class Competition(
        @SerializedName("CompetitionId")
        val competitionId: Int?,
        @SerializedName("CompetitionName")
        val competitionName: String?,
        @SerializedName("Count")
        val count: Int?,
        @SerializedName("EarlyFECount")
        val earlyFECount: Int?,
        @SerializedName("TodayFECount")
        val todayFECount: Int?,
        @SerializedName("RBFECount")
        val rbFECount: Int?,
        @SerializedName("RBCount")
        val rbCount: Int?,
        @SerializedName("ORCount")
        val orCount: Int?,
        @SerializedName("IsHasLive")
        val isHasLive: Boolean?,
        @SerializedName("PMOrderNumber")
        val pmOrderNumber: Int?,
        @SerializedName("RBOrderNumber")
        val rbOrderNumber: Int?,
        @SerializedName("PopularOrderNumber")
        val popularOrderNumber: Int?
    ) : Serializable

    /**
     * Has no name field, unlike Programme and FilterType.
     */
    data class EventGroupType(
        @SerializedName("EventGroupTypeId")
        val eventGroupTypeId: Int?,
        @SerializedName("Count")
        val count: Int?,
        @SerializedName("EarlyFECount")
        val earlyFECount: Int?,
        @SerializedName("TodayFECount")
        val todayFECount: Int?,
        @SerializedName("RBFECount")
        val rbFECount: Int?,
        @SerializedName("ORCount")
        val orCount: Int?,
        @SerializedName("IsHasLive")
        val isHasLive: Boolean?
    ) : Serializable

    /**
     * Shares most counter keys with Competition but lacks PMOrderNumber and RBOrderNumber, so
     * popularOrderNumber is its only ordering field.
     */
    data class Programme(
        @SerializedName("ProgrammeId")
        val programmeId: Int?,
        @SerializedName("ProgrammeName")
        val programmeName: String?,
        @SerializedName("Count")
        val count: Int?,
        @SerializedName("EarlyFECount")
        val earlyFECount: Int?,
        @SerializedName("TodayFECount")
        val todayFECount: Int?,
        @SerializedName("RBFECount")
        val rbFECount: Int?,
        @SerializedName("RBCount")
        val rbCount: Int?,
        @SerializedName("ORCount")
        val orCount: Int?,
        @SerializedName("IsHasLive")
        val isHasLive: Boolean?,
        @SerializedName("PopularOrderNumber")
        val popularOrderNumber: Int?
    ) : Serializable

    /**
     * Has the same keys as EventGroupType plus a name. Because isHasLive is a Boolean?, a missing
     * key reads as null rather than false.
     */
    data class FilterType(
        @SerializedName("FilterTypeId")
        val filterTypeId: Int?,
        @SerializedName("FilterTypeName")
        val filterTypeName: String?,
        @SerializedName("Count")
        val count: Int?,
        @SerializedName("EarlyFECount")
        val earlyFECount: Int?,
        @SerializedName("TodayFECount")
        val todayFECount: Int?,
        @SerializedName("RBFECount")
        val rbFECount: Int?,
        @SerializedName("ORCount")
        val orCount: Int?,
        @SerializedName("IsHasLive")
        val isHasLive: Boolean?
    ) : Serializable
}
