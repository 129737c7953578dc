/*
 * Builds paged announcement requests: a companion factory fills a Request with page number, page
 * size, optional sort orders and fetchTop10, then sets languageType on it.
 */
package com.welvarix.sport.sdk.core.data.fb.model.request

import com.welvarix.sport.sdk.core.network.entities.IAnnouncementRequest
import java.io.Serializable

class AnnouncementRequest {
    companion object {
        @JvmStatic
        @JvmOverloads
        fun createAnnouncementRequest(
            fetchTop10: Boolean,
            pageNumber: Int,
            pageSize: Int = 50,
            orders: List<Request.Order>? = null,
            languageType: String = "CMN"
        ): Request {
            return Request(
                orders = orders,
                current = pageNumber,
                size = pageSize,
                fetchTop10 = fetchTop10
            ).apply {
                // languageType is not a Request constructor parameter, so it is assigned on the
                // built instance.
                this.languageType = languageType
            }
        }
    }

    data class Request(
        var orders: List<Order>? = null,
        var current: Int = 1,
        var size: Int = 50,
        // Transient so it's never serialized
        @Transient var fetchTop10: Boolean
    ) : FBHttpRequest(), IAnnouncementRequest, Serializable {
        data class Order(
            var column: String,
            var asc: Boolean
        ) : Serializable
    }
}
