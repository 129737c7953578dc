/*
 * Builds sport-category requests from boolean filters, optional dates and a market name, and turns
 * each request's fields into a JSON file name for its stored data. The factory copies every
 * argument into a Request, and getDataStoreFileName reads those fields back. Allowed sport ids and
 * fetchLocalData are transient, so Java serialization skips them, and neither appears in the file
 * name.
 */
package com.welvarix.sport.sdk.core.data.fb.model.request

import com.welvarix.sport.sdk.core.network.entities.ISportCategoryRequest
import com.welvarix.sport.sdk.core.network.entities.request.DataStoreFileNameParams
import com.welvarix.sport.sdk.core.network.utils.getDateBy
import java.io.Serializable

class SportCategoryRequest {
    companion object {
        @JvmField
        val DEFAULT_ALLOWED_FB_SPORT_IDS: List<Int> = listOf(1, 3, 177, 178, 5, 13, 15, 47, 7, 16, 8, 2, 6, 4, 18, 19, 51, 14, 20)

        /**
         * JvmOverloads lets Java callers omit trailing arguments and still get these defaults.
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
            allowedSportIds: List<Int> = DEFAULT_ALLOWED_FB_SPORT_IDS,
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
        @Transient var allowedSportIds: List<Int> = DEFAULT_ALLOWED_FB_SPORT_IDS,
        @Transient override var fetchLocalData: Boolean = false
    ) : ISportCategoryRequest, Serializable {
        override fun getDataStoreFileName(requestParams: DataStoreFileNameParams?): String {
            // The first branch wins when today and early are both set: today=true with early=true
            // gives "fb_menu_", while today=true alone gives "fb_menu_A_".
            val category = if (today && early) {
                "fb_menu_"
            } else if (live || today) {
                "fb_menu_A_"
            } else {
                "fb_menu_B_"
            }
            // Null strings render as the text "null", and the trailing getDateBy value makes the
            // name change with that result even when all flags match.
            return "${category}${today}_${live}_${early}_${combo}_${favourite}_${championsLeague}_${selectedMarketName}_${dateFrom}_${dateTo}_${getDateBy("yyyy-MM-dd", -2)}.json"
        }

        data class RealRequest(
            val languageType: String = "CMN"
        ) : Serializable
    }
}
