/*
 * Builds sport-category menu requests from filter flags and turns each into a cache file name. The
 * companion factory copies its arguments into a Request, which derives a data-store file name from
 * its filter fields plus today's date, so a change in filters or day gives a different file.
 * fetchLocalData is @Transient, so Java serialization skips it, and it is not part of the name.
 */
package com.welvarix.sport.sdk.core.data.bti.model.request

import com.welvarix.sport.sdk.core.network.entities.ISportCategoryRequest
import com.welvarix.sport.sdk.core.network.entities.request.DataStoreFileNameParams
import com.welvarix.sport.sdk.core.network.utils.getToday
import java.io.Serializable

class SportCategoryRequest {
    companion object {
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
                fetchLocalData = fetchLocalData
            )
        }
    }

    /**
     * Fields are var, so changing one after creation changes the file name this request produces.
     */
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
        @Transient
        override var fetchLocalData: Boolean = false
    ) : ISportCategoryRequest, Serializable {
        /**
         * requestParams is unused; nulls print as "null". Example: Request(live = true) yields
         * bti_menu_A_false_true_false_false_false_false_null_null_null_ plus today's date and
         * .json, while today with early takes bti_menu_ before the A check.
         */
        override fun getDataStoreFileName(requestParams: DataStoreFileNameParams?): String {
            // Prefix depends on the selected tab; the full file name encodes every filter plus the current date.
            return (if (today && early) "bti_menu_" else if (live || today) "bti_menu_A_" else "bti_menu_B_") +
                    "$today" + "_" +
                    "$live" + "_" +
                    "$early" + "_" +
                    "$combo" + "_" +
                    "$favourite" + "_" +
                    "$championsLeague" + "_" +
                    "$selectedMarketName" + "_" +
                    "$dateFrom" + "_" +
                    "$dateTo" + "_" +
                    "${getToday("yyyy-MM-dd")}" + ".json"
        }
    }
}
