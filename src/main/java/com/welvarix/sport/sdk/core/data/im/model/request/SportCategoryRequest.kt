/*
 * Defines the request models for loading sport categories: Request holds filter flags, a market
 * name and a date range, while FilterByDateRequest holds a page type, date bounds and a programme
 * id. Both implement ISportCategoryRequest and Serializable, and mark fetchLocalData @Transient so
 * it is left out of Java serialization.
 */
package com.welvarix.sport.sdk.core.data.im.model.request

import com.welvarix.sport.sdk.core.network.entities.ISportCategoryRequest
import com.welvarix.sport.sdk.core.network.entities.request.DataStoreFileNameParams
import java.io.Serializable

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
        @Transient
        override var fetchLocalData: Boolean = false
    ) : ISportCategoryRequest, Serializable {

        /**
         * Ignores requestParams and always returns the same empty name, whatever the flags are.
         */
        override fun getDataStoreFileName(requestParams: DataStoreFileNameParams?): String {
            return ""
        }

        /**
         * isCombo is a String rather than a Boolean.
         */
        data class RealRequestBody(val Markets: List<Int>, val isCombo: String) : Serializable
    }

    data class FilterByDateRequest(
        var pageType: String = "1",
        var startDate: String? = null,
        var endDate: String? = null,
        var programmeld: Number? = null,
        @Transient
        override var fetchLocalData: Boolean = false
    ) : ISportCategoryRequest, Serializable {

        override fun getDataStoreFileName(requestParams: DataStoreFileNameParams?): String {
            return ""
        }
    }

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
            selectedMarketName: String? = null
        ): Request {
            // Named arguments are needed here because the factory takes selectedMarketName last
            // but the constructor lists it before dateFrom. fetchLocalData is left at false.
            return Request(
                today = today,
                live = live,
                early = early,
                combo = combo,
                favourite = favourite,
                championsLeague = championsLeague,
                selectedMarketName = selectedMarketName,
                dateFrom = dateFrom,
                dateTo = dateTo
            )
        }
    }
}
