/*
 * Builds platform-specific events-and-markets requests and holds a minimal serializable request
 * for pages. buildRealRequest casts a generic request to the concrete request class of the given
 * platform. It fills sort order, page size, odds format and load flags from that platform's sport
 * storage, obtained through DataManager. The IM path also reads polling deltas from
 * SportDataRepository and next-page competition ids from the UI model, then passes everything to
 * EventsAndMarketsRequest.createRealRequest. Any exception, including an unmatched platform, is
 * logged and becomes a null result.
 */
package com.norvonor.sport.ui.pages

import com.norvonor.sport.DataManager
import com.welvarix.sport.sdk.core.common.Me
import com.welvarix.sport.sdk.core.common.PlatformIdentifier
import com.welvarix.sport.sdk.core.data.im.model.request.EventsAndMarketsRequest
import com.welvarix.sport.sdk.core.network.entities.IEventsAndMarketsRequest
import com.welvarix.sport.sdk.core.network.entities.ISportCategoryRequest
import com.welvarix.sport.sdk.core.network.entities.request.DataStoreFileNameParams
import com.welvarix.sport.sdk.core.network.entities.uiModels.EventsAndMarketsUiModel
import com.welvarix.sport.sdk.core.network.utils.logDebug

import java.io.Serializable

/**
 * Plain request keyed by platform; sportCategory is mutable and exposed as a Java field, and
 * fetchLocalData overrides the interface property.
 */
data class BasicParameterRequest(
        val platformIdentifier: PlatformIdentifier,
        @JvmField var sportCategory: ISportCategoryRequest? = null,
        override var fetchLocalData: Boolean = false
) :  Serializable, IEventsAndMarketsRequest {

    override fun getDataStoreFileName(requestParams: DataStoreFileNameParams?): String = ""

    companion object {
        /**
         * Returns the request to send, or null when nothing should be sent or setup failed. OB, FB
         * and BTI set fields on the passed object and return it. isPullToRefresh is not read on
         * the IM path, while periodIds and the UI model are read only on the IM path.
         */
        fun buildRealRequest(platformIdentifier: PlatformIdentifier, request: IEventsAndMarketsRequest, isLoadMore: Boolean, isPullToRefresh: Boolean, pageSize: Int, isPolling: Boolean, periodIds: List<Int>?, eventsAndMarketsUiModel: EventsAndMarketsUiModel?): IEventsAndMarketsRequest? {
            return try {
                val sportDataStorage = DataManager.getInstance(platformIdentifier).sportStorage
                when (platformIdentifier) {
                    PlatformIdentifier.IM -> {
                        val nextPageCompetitionIds = eventsAndMarketsUiModel?.getNextPageCompetitionIds()
                        (request as EventsAndMarketsRequest.Request).apply {
                            // Storage gives sort and odds types as strings; toInt throws on
                            // non-numeric text, and the catch below turns that into null.
                            this.SortType = sportDataStorage.getSortType(platformIdentifier).toInt()
                            this.OddsType = sportDataStorage.getOddsType(platformIdentifier).toInt()
                        }.let {
                            // Deltas are only kept by the concrete repository
                            val repository = sportDataStorage as SportDataRepository
                            val delta = repository.getDelta(platformIdentifier, 1)
                            val specialDelta = repository.getDelta(platformIdentifier, 3)

                            // A poll with neither delta stored sends nothing: because let is
                            // inline, this return exits the whole function with null, not just the
                            // lambda.
                            if (isPolling && (delta.isNullOrBlank() && specialDelta.isNullOrBlank()))
                                return null

                            // Deltas are forwarded only when polling, so a first load or load-more
                            // gets null for both. Next-page competition ids are looked up
                            // separately for not-started and live entries and stay null without a
                            // UI model.
                            EventsAndMarketsRequest.createRealRequest(it, if (isPolling)  delta else null, if (isPolling) specialDelta else null, nextPageCompetitionIds?.get(Me.NotStarted), nextPageCompetitionIds?.get(Me.Live), pageSize, isLoadMore, periodIds)
                        }
                    }
                    // The safe cast means a request of another class skips all updates and is
                    // returned unchanged, whereas the hard casts for IM, FB and BTI throw into the
                    // catch.
                    PlatformIdentifier.OB -> {
                        (request as? com.welvarix.sport.sdk.core.data.ob.model.request.EventsAndMarketsRequest.Request)
                                ?.apply {
                                    this.sort = sportDataStorage.getSortType(platformIdentifier).toInt()
                                    this.cps = pageSize
                                    this.isHKOddsType = !sportDataStorage.isEUOddsType
                                    this.isLoadMore = isLoadMore
                                    this.isPullToRefresh = isPullToRefresh
                                    // Local data is used only for non-polling requests whose type
                                    // is not 6; for example, a first load with type 6 gives
                                    // !(false || true) = false.
                                    this.fetchLocalData = !(isPolling || this.type == 6)
                                } ?: request
                    }
                    PlatformIdentifier.FB -> {
                        (request as com.welvarix.sport.sdk.core.data.fb.model.request.EventsAndMarketsRequest.Request)
                                .apply {
                                    this.orderBy = sportDataStorage.getSortType(platformIdentifier).toInt()
                                    this.size = pageSize
                                    this.isHKOddsType = !sportDataStorage.isEUOddsType
                                    this.isLoadMore = isLoadMore
                                    this.isPullToRefresh = isPullToRefresh
                                    this.fetchLocalData = !isPolling
                                }
                    }
                    PlatformIdentifier.BTI -> {
                        (request as com.welvarix.sport.sdk.core.data.bti.model.request.EventsAndMarketsRequest.Request)
                                .apply {
                                    // BTI keeps the sort type as the raw string, while the other
                                    // branches convert it to Int.
                                    this.orderBy = sportDataStorage.getSortType(platformIdentifier)
                                    this.take = pageSize
                                    this.isHKOddsType = !sportDataStorage.isEUOddsType
                                    this.isLoadMore = isLoadMore
                                    this.isPullToRefresh = isPullToRefresh
                                    this.fetchLocalData = !isPolling
                                }
                    }
                    else -> {
                        // Thrown only to reach the catch below, so an unsupported platform ends as
                        // a logged null.
                        throw IllegalArgumentException("Can't to match platform with [$platformIdentifier]")
                    }
                }
            } catch (e : Exception) {
                e.printStackTrace()
                logDebug("[Exception] createRealRequest: ${e.localizedMessage ?: e.message}")
                null
            }
        }

        const val ARGS_REQUEST = "args_request"
        const val ARGS_DATA = "args_data"
        const val ARGS_ORDER_ITEM = "args_order_item"
        const val ARGS_DATA_EXTRA = "args_data_extra"
        const val ARGS_CAN_COMBO_SELECTION = "args_can_combo_selection"
        const val ARGS_PAGE_FROM = "args_page_from"
    }
}
