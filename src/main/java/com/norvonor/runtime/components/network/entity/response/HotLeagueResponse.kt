/*
 * Gson model of one league entry in a hot-league response. Every constructor parameter has a
 * default, so Kotlin emits a no-arg constructor and keys absent from the JSON keep "" or 0.
 * effectiveSourceLeagueId follows its own comment: source_league_id " " with source_league_id_web
 * "88" gives "88", while two blank values return the web value unchanged.
 */
package com.norvonor.runtime.components.network.entity.response

import com.google.gson.annotations.SerializedName

data class HotLeagueResponse(
        @SerializedName("create_time")
        var create_time: String = "",
        @SerializedName("league_id")
        var league_id: String = "",
        @SerializedName("league_name")
        var league_name: String = "",
        @SerializedName("league_type_name")
        var league_type_name: String = "",
        @SerializedName("logo")
        var logo: String = "",
        @SerializedName("matchs_count")
        var matchs_count: Int = 0,
        @SerializedName("product")
        var product: String = "",
        @SerializedName("sort_order")
        var sort_order: Int = 0,
        @SerializedName("source_league_id")
        var source_league_id: String = "",
        @SerializedName("source_league_id_web")
        var source_league_id_web: String = "",
        @SerializedName("sport_id")
        var sport_id: String = ""
) {
    /** 优先 [source_league_id]，为空白时用 [source_league_id_web]。 */
    fun effectiveSourceLeagueId(): String =
        source_league_id.ifBlank { source_league_id_web }
}
