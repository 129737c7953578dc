/*
 * Collects the filters for the sport category menu and turns them into a cache file name. The
 * nested Request holds the filter flags, the market name and the date range. The companion factory
 * builds a Request and gives Java callers overloads with default values. The file name uses only
 * the non-transient fields, so allowedSportIds and fetchLocalData never change it, and Java
 * serialization skips both of them.
 */
package com.welvarix.sport.sdk.core.data.nim.model.request

import com.welvarix.sport.sdk.core.network.entities.ISportCategoryRequest
import com.welvarix.sport.sdk.core.network.entities.request.DataStoreFileNameParams
import java.io.Serializable
import kotlin.jvm.Transient

class SportCategoryRequest {
    data class Request(
        var today: Boolean = false,
        var live: Boolean = false,
        var early: Boolean = false,
        var combo: Boolean = false,
        var favourite: Boolean = false,
        var championsLeague: Boolean = false,
        var selectedMarketName: String? = null,
        var dateFrom: String? = null,
        var dateTo: String? = null,
        @Transient var allowedSportIds: List<Int> = emptyList(),
        @Transient override var fetchLocalData: Boolean = false,
    ) : ISportCategoryRequest, Serializable {
        /**
         * Each value goes in as its string form, so a null becomes the text "null". For example,
         * today=true with all else default gives
         * nim_menu_true_false_false_false_false_false_null_null_null.json.
         */
        override fun getDataStoreFileName(requestParams: DataStoreFileNameParams?): String {
            return "nim_menu_${today}_$live" +
                "_${early}_${combo}_${favourite}_$championsLeague" +
                "_${selectedMarketName}" +
                "_${dateFrom}_$dateTo.json"
        }
    }

    companion object {
        /**
         * JvmOverloads creates overloads that drop trailing parameters. Java callers must
         * therefore follow this declared order, where the dates come before selectedMarketName,
         * unlike in Request.
         */
        @JvmStatic
        @JvmOverloads
        fun createSportCategoryRequest(
            today: Boolean = false,
            live: Boolean = false,
            early: Boolean = false,
            combo: Boolean = false,
            favourite: Boolean = false,
            championsLeague: Boolean = false,
            dateFrom: String? = null,
            dateTo: String? = null,
            selectedMarketName: String? = null,
            allowedSportIds: List<Int> = emptyList(),
            fetchLocalData: Boolean = false
        ): Request {
            return Request(
                today = today,
                live = live,
                early = early,
                combo = combo,
                favourite = favourite,
                championsLeague = championsLeague,
                selectedMarketName = selectedMarketName,
                dateFrom = dateFrom,
                dateTo = dateTo,
                allowedSportIds = allowedSportIds,
                fetchLocalData = fetchLocalData
            )
        }
    }
}
