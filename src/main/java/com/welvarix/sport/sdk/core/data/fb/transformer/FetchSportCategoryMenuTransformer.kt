/*
 * Builds the FB sport-category menu. Each item in the response's `sl` list that passes
 * filterDisplayMarketTypes and converts to a non-null SportCategory is added in order, and a
 * favourites category built from stored favourite events is appended last. While walking the
 * categories, it may also build one list of date filters, either the early-market list or the
 * combo list, depending on which request flag is set alone. The chosen list, or null, becomes
 * filterDateList on the result.
 */
package com.welvarix.sport.sdk.core.data.fb.transformer

import com.welvarix.sport.sdk.core.App
import com.welvarix.sport.sdk.core.common.PlatformIdentifier
import com.welvarix.sport.sdk.core.common.SportId
import com.welvarix.sport.sdk.core.data.fb.model.request.SportCategoryRequest
import com.welvarix.sport.sdk.core.data.fb.model.response.CategoryListResponse
import com.welvarix.sport.sdk.core.data.fb.transform.transformSportCategoryMenu
import com.welvarix.sport.sdk.core.data.transformer.ResponseTransformer
import com.welvarix.sport.sdk.core.network.entities.ISportCategoryRequest
import com.welvarix.sport.sdk.core.network.entities.uiModels.SportCategory
import com.welvarix.sport.sdk.core.network.entities.uiModels.SportCategoryUiModel
import com.welvarix.sport.sdk.core.network.utils.TimeZoneHelper
import java.time.ZoneId

class FetchSportCategoryMenuTransformer :
    ResponseTransformer<ISportCategoryRequest, FBResponseWrapper<CategoryListResponse>, SportCategoryUiModel> {
    override fun transform(
        request: ISportCategoryRequest,
        response: FBResponseWrapper<CategoryListResponse>,
        fromNetwork: Boolean
    ): SportCategoryUiModel {
        // Any request other than SportCategoryRequest.Request fails here with ClassCastException.
        val sportCategoryRequest = request as SportCategoryRequest.Request
        val sportCategoryList = arrayListOf<SportCategory>()
        val defaultFilterDateList = arrayListOf<SportCategory.FilterDate>()
        val comboOrderOptionsFilterDateList = arrayListOf<SportCategory.FilterDate>()
        // mapNotNull keeps each source item paired with its converted category, so the checks
        // below can still call filterEarly and filterCombo on the source.
        response.response.sl
            .filter { it.filterDisplayMarketTypes() }
            .mapNotNull { sl ->
                sl.transformSportCategoryMenu(
                    marketTypeName = sl.getMarketTypeName(),
                    allowedSportIds = emptyList(),
                )?.let { sl to it }
            }.forEach { (sl, category) ->
                //带早盘选项
                if (defaultFilterDateList.isEmpty() && sl.filterEarly() && sportCategoryRequest.early && !sportCategoryRequest.live && !sportCategoryRequest.today && !sportCategoryRequest.championsLeague && !sportCategoryRequest.combo) {
                    // Reached only for the first category passing filterEarly, and only when early
                    // is the only one of the five request flags set. The isEmpty check stops later
                    // categories from adding the dates again.
                    val dates = TimeZoneHelper.getDateOfWeekList()
                    val daysOfWeek = TimeZoneHelper.getDayOfWeekList()
                    // Entry 0 is the all-dates option and has no time range.
                    defaultFilterDateList.add(
                        SportCategory.FilterDate(0, 0, "全部", "全部", null)
                    )
                    // Offsets 1 to 7 are requested, and labels come from daysOfWeek[i] and dates[i],
                    // so both lists need at least seven entries. Etc/GMT+4 is UTC−4, because the
                    // sign in Etc zone names is inverted.
                    for (i in 0.until(7)) {
                        // The period is split into start and end, then stored in the entry as the
                        // string "start,end" with filter id i + 1.
                        val (startTime, endTime) = TimeZoneHelper.getSpecificDayPeriod(
                            (i + 1),
                            targetZoneId = ZoneId.of("Etc/GMT+4"),
                            outputPattern = null
                        )
                        defaultFilterDateList.add(
                            SportCategory.FilterDate(
                                (i + 1),
                                0,
                                daysOfWeek[i],
                                dates[i],
                                "$startTime,$endTime"
                            )
                        )
                    }
                }
                // This mirrors the early branch for combo: the list is built once, for the first
                // category passing filterCombo, when combo is the only one of the five flags set.
                // Since the early branch requires !combo and this one requires !early, at most one
                // of the two lists is ever filled.
                if (comboOrderOptionsFilterDateList.isEmpty() && sl.filterCombo() && sportCategoryRequest.combo && !sportCategoryRequest.live && !sportCategoryRequest.today && !sportCategoryRequest.championsLeague && !sportCategoryRequest.early) {
                    val dates = TimeZoneHelper.getDateOfWeekList()
                    val daysOfWeek = TimeZoneHelper.getDayOfWeekList()
                    // Offset 0 supplies the range used by the first two entries.
                    val (startTime0, endTime0) = TimeZoneHelper.getSpecificDayPeriod(
                        0,
                        targetZoneId = ZoneId.of("Etc/GMT+4"),
                        outputPattern = null
                    )
                    // Entry 0 stores the offset-0 start and the literal text null in place of an
                    // end time.
                    comboOrderOptionsFilterDateList.add(
                        SportCategory.FilterDate(
                            0,
                            0,
                            "全部",
                            "全部",
                            "$startTime0,null"
                        )
                    )
                    // Entry 1 is the offset-0 period with both bounds.
                    comboOrderOptionsFilterDateList.add(
                        SportCategory.FilterDate(
                            1,
                            0,
                            "今日",
                            "今日",
                            "$startTime0,$endTime0"
                        )
                    )
                    // Ids here are one ahead of the offsets because ids 0 and 1 are taken. For
                    // example, i = 0 gives offset 1, id 2 and labels daysOfWeek[0] and dates[0],
                    // while i = 6 gives offset 7 and id 8.
                    for (i in 0.until(7)) {
                        val (startTime, endTime) = TimeZoneHelper.getSpecificDayPeriod(
                            (i + 1),
                            targetZoneId = ZoneId.of("Etc/GMT+4"),
                            outputPattern = null
                        )
                        comboOrderOptionsFilterDateList.add(
                            SportCategory.FilterDate(
                                (i + 2),
                                0,
                                daysOfWeek[i],
                                dates[i],
                                "$startTime,$endTime"
                            )
                        )
                    }
                }
                sportCategoryList.add(category)
            }

        // Favourites are read for the token type carried by the response.
        val favouriteEvent = App.appDataSource.getFavouriteEvent(
            platformIdentifier = PlatformIdentifier.FB,
            tokenType = response.tokenType
        )
        // Shared by every favourite item; collects the ids of all favourite sports
        val sportIdList = arrayListOf<Int>()
        // Running total of favourite event ids across all sports, used as the favourites
        // category's totalEventCount.
        var postSum = 0
        // Sorting is on the id string, so "10" sorts before "2", and an id that is not an integer
        // becomes sport id 0. Every item's allSportIds is the same list object, so once the map
        // finishes, each item sees the ids of all favourite sports, not only those before it.
        val favouriteList = favouriteEvent?.sportList?.sortedBy { it.id }?.map {
            val sportId = it.id.toIntOrNull() ?: 0
            sportIdList.add(sportId)
            postSum += it.eventIdList.size
            SportCategory.Item(
                platform = SportCategory.Item.Platform(),
                sportId = sportId,
                sportName = SportId.FB.sportName(sportId),
                eventCount = it.eventIdList.size,
                allSportIds = sportIdList,
            )
        }?: emptyList()
        // The favourites category is always appended last. When there are no favourites, it has no
        // items and a total of 0.
        sportCategoryList.add(
            SportCategory(
                marketTypeName = "收藏",
                items = favouriteList,
                totalEventCount = postSum
            )
        )
        // The early list is used if filled, otherwise the combo list, otherwise null; the branch
        // conditions above leave at most one of them non-empty.
        return SportCategoryUiModel(
            platformIdentifier = PlatformIdentifier.FB,
            items = sportCategoryList,
            filterDateList = if (defaultFilterDateList.isEmpty()) {
                if (comboOrderOptionsFilterDateList.isEmpty()) {
                    null
                } else {
                    comboOrderOptionsFilterDateList
                }
            } else {
                defaultFilterDateList
            },
            fromNetwork = fromNetwork
        )
    }

}
