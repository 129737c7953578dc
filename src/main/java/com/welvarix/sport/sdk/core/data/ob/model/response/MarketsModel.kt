/*
 * Bundles market detail, categories and bet types in mutable fields that all start null.
 */
package com.welvarix.sport.sdk.core.data.ob.model.response

import java.io.Serializable

data class MarketsModel(
    var detail: MarketsResponse? = null,
    var categories: List<CategoryListResponse>? = null,
    var betTypes: List<MarketsByCategoryIdResponse>? = null,
) : Serializable
