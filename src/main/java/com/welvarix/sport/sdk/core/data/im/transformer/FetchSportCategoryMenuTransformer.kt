/*
 * Merges per-date sport-category responses into one IM SportCategoryUiModel, converting each
 * date's secl list with the selected market name and keeping results in the map's iteration order.
 */
package com.welvarix.sport.sdk.core.data.im.transformer

import com.welvarix.sport.sdk.core.common.PlatformIdentifier
import com.welvarix.sport.sdk.core.data.im.model.request.SportCategoryRequest
import com.welvarix.sport.sdk.core.data.im.model.response.SportCategoryByDateResponse
import com.welvarix.sport.sdk.core.data.im.transform.transform as transformSportCategory
import com.welvarix.sport.sdk.core.data.transformer.ResponseTransformer
import com.welvarix.sport.sdk.core.network.entities.ISportCategoryRequest
import com.welvarix.sport.sdk.core.network.entities.uiModels.SportCategory
import com.welvarix.sport.sdk.core.network.entities.uiModels.SportCategoryUiModel

class FetchSportCategoryMenuTransformer:
    ResponseTransformer<ISportCategoryRequest, Map<String, SportCategoryByDateResponse>, SportCategoryUiModel> {
    override fun transform(
        request: ISportCategoryRequest,
        response: Map<String, SportCategoryByDateResponse>,
        fromNetwork: Boolean
    ): SportCategoryUiModel {
        val sportCategories = arrayListOf<SportCategory>()
        if (response.isNotEmpty()) {
            // Entries with null secl, or whose conversion gives null, add nothing; an empty map
            // yields an empty items list.
            response.forEach { (date, value) ->
                val categories = value.secl?.run {
                    transformSportCategory(
                        date,
                        (request as SportCategoryRequest.Request).selectedMarketName
                    )
                }
                categories?.run {
                    sportCategories.add(this)
                }
            }
        }

        return SportCategoryUiModel(
            platformIdentifier = PlatformIdentifier.IM,
            items = sportCategories,
            fromNetwork = fromNetwork
        )
    }
}
