/*
 * Builds the OB sport category menu from a pair holding raw response data and an optional cached
 * model, taking one of three paths in order. A present cached model only gets its date filter list
 * refreshed. A favourite request gets the regular groups plus a favourites group built from
 * locally stored favourite events. Any other request gets the regular groups alone. Every path
 * reads the raw data through getListSafely with the key ALL, and the request must be the OB
 * Request class.
 */
package com.welvarix.sport.sdk.core.data.ob.transformer

import com.welvarix.sport.sdk.core.App
import com.welvarix.sport.sdk.core.common.PlatformIdentifier
import com.welvarix.sport.sdk.core.common.SportId
import com.welvarix.sport.sdk.core.data.ob.model.request.SportCategoryRequest.Request
import com.welvarix.sport.sdk.core.data.ob.model.response.SportCategoryResponse
import com.welvarix.sport.sdk.core.data.ob.transform.transformSportCategoryMenu
import com.welvarix.sport.sdk.core.data.transformer.ResponseTransformer
import com.welvarix.sport.sdk.core.network.entities.ISportCategoryRequest
import com.welvarix.sport.sdk.core.network.entities.uiModels.SportCategory
import com.welvarix.sport.sdk.core.network.entities.uiModels.SportCategoryUiModel

class FetchSportCategoryMenuTransformer :
    ResponseTransformer<ISportCategoryRequest, Pair<Any?, SportCategoryUiModel?>, SportCategoryUiModel> {

    override fun transform(
        request: ISportCategoryRequest,
        response: Pair<Any?, SportCategoryUiModel?>,
        fromNetwork: Boolean
    ): SportCategoryUiModel {
        // A hard cast: any other ISportCategoryRequest implementation throws ClassCastException
        // here.
        val sportCategoryRequest = request as Request
        val responseData = response.first
        val cachedModel = response.second
        val marketName = sportCategoryRequest.selectedMarketName

        // 1. 日期菜单逻辑 (优先处理)
        if (cachedModel != null) {
            // A cached model takes precedence over the favourite flag, so a favourite request that
            // comes with a cached model still only refreshes dates.
            return transformDateMenu(responseData, cachedModel)
        }

        // 2. 收藏逻辑
        if (sportCategoryRequest.isFavourite()) {
            return transformFavouriteMenu(
                responseData,
                marketName,
                fromNetwork,
                sportCategoryRequest.allowedSportIds
            )
        }

        // 3. 常规赛事菜单逻辑
        return transformRegularMenu(responseData, sportCategoryRequest, marketName, fromNetwork)
    }

    /**
     * A Map is looked up by key, and a missing or null entry gives an empty list. A bare List is
     * returned whole only for the key ALL. Any other shape, including null, gives an empty list.
     */
    private fun getListSafely(response: Any?, key: String): List<SportCategoryResponse> {
        return when (response) {
            is Map<*, *> -> {
                @Suppress("UNCHECKED_CAST")
                (response[key] as List<SportCategoryResponse>?) ?: emptyList()
            }
            is List<*> -> {
                if (key == "ALL") {
                    @Suppress("UNCHECKED_CAST")
                    response as List<SportCategoryResponse>
                } else {
                    emptyList()
                }
            }
            else -> emptyList()
        }
    }

    private fun transformDateMenu(
        responseData: Any?,
        cachedModel: SportCategoryUiModel
    ): SportCategoryUiModel {
        // A non-numeric menu id gives index -1.
        val filterDateList = getListSafely(responseData, "ALL").map {
            SportCategory.FilterDate(
                index = it.getMenuIdAsString().toIntOrNull() ?: -1,
                count = it.getCountAsInt(),
                dayOfWeek = it.getDayOfWeekAsString(),
                date = it.getMenuNameAsString(),
                field1 = it.getField1AsString()
            )
        }
        // The cached instance is changed in place and returned, so every holder of that model sees
        // the new date list.
        cachedModel.filterDateList = filterDateList
        return cachedModel
    }

    private fun transformFavouriteMenu(
        responseData: Any?,
        selectedMarketName: String?,
        fromNetwork: Boolean,
        allowedSportIds: List<Int>?
    ): SportCategoryUiModel {
        val responseList = getListSafely(responseData, "ALL")

        val regularGroups = responseList
            .asSequence()
            .filter { it.isLive() || it.isChampion() || it.isCombo() || it.isToday() || it.isEarly() || it.isCompetition() || it.isVR() }
            .mapNotNull {
                val sport = it.transformSportCategoryMenu(selectedMarketName, allowedSportIds.orEmpty())
                if (sport != null) {
                    sport
                } else null
            }
            .toList()
            .toMutableList()

        // 添加收藏数据
        val groups = App.appDataSource.getFavouriteEvent(PlatformIdentifier.OB)
        val sportIdList = arrayListOf<Int>()
        var syArRowCountSum = 0
        // The ids are Strings, so sorting is textual: "10" comes before "2".
        val sbList = groups?.sportList?.sortedBy { it.id }?.map { category ->
            val sportId = category.id.toIntOrNull() ?: 0
            sportIdList.add(sportId)
            val rowCount = category.eventIdList.size
            // Running total of favourite events across sports; two sports with 3 and 2 event ids
            // give 5.
            syArRowCountSum += rowCount
            SportCategory.Item(
                SportCategory.Item.Platform(SportCategory.Item.Platform.OB("", 6)),
                sportId,
                SportId.OB.sportName(sportId),
                category.eventIdList.size,
                sportIdList
            )
        }

        val sb = SportCategory("收藏", sbList.orEmpty(), syArRowCountSum)
        // Marked selected only when the selected market name exactly equals this favourites label.
        sb.isSelected = "收藏" == selectedMarketName
        regularGroups.add(sb)

        return SportCategoryUiModel(
            platformIdentifier = PlatformIdentifier.OB,
            items = regularGroups,
            fromNetwork = fromNetwork
        ).apply {
            // These flags are fixed on this path whatever the request says, whereas the regular
            // path copies both from the request.
            requestCollectMatches = true
            requestAllMarket = false
        }
    }

    private fun transformRegularMenu(
        responseData: Any?,
        request: Request,
        selectedMarketName: String?,
        fromNetwork: Boolean
    ): SportCategoryUiModel {
        val responseList = getListSafely(responseData, "ALL")

        val regularGroups = responseList
            .asSequence()
            .filter { it.isLive() || it.isChampion() || it.isCombo() || it.isToday() || it.isEarly() || it.isCompetition() || it.isVR() }
            .mapNotNull {
                val sport = it.transformSportCategoryMenu(selectedMarketName, request.allowedSportIds)
                if (sport != null) {
                    sport
                } else null
            }.toList()

        return SportCategoryUiModel(
            platformIdentifier = PlatformIdentifier.OB,
            items = regularGroups,
            fromNetwork = fromNetwork
        ).apply {
            requestCollectMatches = request.isFavourite()
            requestAllMarket = request.isAllMarket()
        }
    }
}
