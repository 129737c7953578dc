/*
 * Builds the NIM sport category menu: five market tabs plus an optional list of date filters.
 * transform splits the response's sports into single and combo entries and builds each tab through
 * transformSportCategoryMenu with a different per-sport counter. It substitutes an empty tab
 * whenever that returns null, so the tab list always has five entries in the same order. The date
 * list comes from the early or combo builder when the request flags ask for it; both builders use
 * Asia/Shanghai day periods formatted by DATE_PATTERN.
 */
package com.welvarix.sport.sdk.core.data.nim.transformer

import com.welvarix.sport.sdk.core.common.PlatformIdentifier
import com.welvarix.sport.sdk.core.data.nim.model.request.SportCategoryRequest
import com.welvarix.sport.sdk.core.data.nim.model.response.SportCountResponse
import com.welvarix.sport.sdk.core.data.nim.transform.transformSportCategoryMenu
import com.welvarix.sport.sdk.core.data.transformer.ResponseTransformer
import com.welvarix.sport.sdk.core.network.entities.ISportCategoryRequest
import com.welvarix.sport.sdk.core.network.entities.uiModels.SportCategory
import com.welvarix.sport.sdk.core.network.entities.uiModels.SportCategoryUiModel
import com.welvarix.sport.sdk.core.network.utils.TimeZoneHelper
import com.welvarix.sport.sdk.core.network.utils.logDebug
import java.time.ZoneId

class FetchSportCategoryMenuTransformer : ResponseTransformer<
        ISportCategoryRequest,
        SportCountResponse,
        SportCategoryUiModel
        > {
    override fun transform(request: ISportCategoryRequest, response: SportCountResponse, fromNetwork: Boolean): SportCategoryUiModel {
        // Shadowing the parameter with a cast means any other ISportCategoryRequest throws
        // ClassCastException here.
        val request = request as SportCategoryRequest.Request
        val selectedMarketName = request.selectedMarketName
        val allowedSportIds = request.allowedSportIds
        val sport = response.sportCount ?: emptyList()
        // An isCombo of null counts as a single sport; only an explicit true goes to comboSports.
        val singleSports = sport.filter { it.isCombo != true }
        val comboSports = sport.filter { it.isCombo == true }

        val tabs = mutableListOf<SportCategory>()

        // Tabs are appended in a fixed order: rbFECount, todayFECount and earlyFECount over
        // singleSports, then count over comboSports, then orCount over singleSports. A missing
        // counter counts as 0, which drops that sport from the tab.
        tabs += singleSports.transformSportCategoryMenu("滚球", selectedMarketName, allowedSportIds) { it.rbFECount ?: 0 }
            ?: emptyCategory("滚球", selectedMarketName)
        tabs += singleSports.transformSportCategoryMenu("今日", selectedMarketName, allowedSportIds) { it.todayFECount ?: 0 }
            ?: emptyCategory("今日", selectedMarketName)
        tabs += singleSports.transformSportCategoryMenu("早盘", selectedMarketName, allowedSportIds) { it.earlyFECount ?: 0 }
            ?: emptyCategory("早盘", selectedMarketName)

        // Only a flagged request builds a date list; with both early and combo set, the early list
        // wins below and the combo one is discarded.
        val early = if (request.early) buildEarlyFilterDates() else null
        tabs += comboSports.transformSportCategoryMenu("串关", selectedMarketName, allowedSportIds) { it.count ?: 0 }
            ?: emptyCategory("串关", selectedMarketName)
        val combo = if (request.combo) buildComboFilterDates() else null
        tabs += singleSports.transformSportCategoryMenu("冠军", selectedMarketName, allowedSportIds) { it.orCount ?: 0 }
            ?: emptyCategory("冠军", selectedMarketName)
        return SportCategoryUiModel(
            platformIdentifier = PlatformIdentifier.NIM,
            items = tabs,
            filterDateList = early ?: combo,
            fromNetwork = fromNetwork
        ).also {
            // requestCollectMatches is not a constructor argument, so it is set after construction
            // from request.favourite.
            it.requestCollectMatches = request.favourite
        }.also {
            logDebug(
                "[NIM-Transformer] tabs=${tabs.joinToString { "${it.marketTypeName}(${it.items.size})" }} filterDate=${(early ?: combo)?.size} firstTabItems=${tabs.firstOrNull()?.items?.take(3)?.joinToString { i -> "${i.sportName}:${i.eventCount}" }}"
            )
        }
    }

    // Produces nine filters: an all entry whose field1 is today's start followed by ",null", a
    // today entry with today's full period, and seven day entries. Count runs 0 to 8 and index is
    // always 0. The day entry at position d takes its labels from position d of the TimeZoneHelper
    // lists but its period from offset d+1. A short list gives a null dayOfWeek and an empty date.
    private fun buildComboFilterDates(): List<SportCategory.FilterDate> {
        val dateWeekList = TimeZoneHelper.getDateOfWeekList()
        val dayOfWeekList = TimeZoneHelper.getDayOfWeekList()
        // Offset 0 is the current day in Asia/Shanghai; the pair's first and second values are
        // joined with a comma to form field1.
        val today = TimeZoneHelper.getSpecificDayPeriod(0, targetZoneId = ZoneId.of("Asia/Shanghai"), outputPattern = DATE_PATTERN)

        return mutableListOf<SportCategory.FilterDate>().apply {
            SportCategory.FilterDate(
                count = 0,
                index = 0,
                date = "全部",
                dayOfWeek = "全部",
                field1 = today.first
                    .let { "$it,null" }
            ).let(::add)
            SportCategory.FilterDate(
                count = 1,
                index = 0,
                date = "今日",
                dayOfWeek = "今日",
                field1 = today
                    .let { "${it.first},${it.second}" }
            ).let(::add)
            (0..6).forEach { day ->
                SportCategory.FilterDate(
                    count = day + 2,
                    index = 0,
                    dayOfWeek = dayOfWeekList.getOrNull(day),
                    date = dateWeekList.getOrNull(day).orEmpty(),
                    field1 = TimeZoneHelper.getSpecificDayPeriod(day + 1, targetZoneId = ZoneId.of("Asia/Shanghai"), outputPattern = DATE_PATTERN)
                        .let { "${it.first},${it.second}" }
                ).let(::add)
            }
        }
    }

    // Produces eight filters: an all entry with null field1, then seven days with count 1 to 7,
    // each period at offset d+1 from today in Asia/Shanghai. Unlike the combo list, there is no
    // today entry.
    private fun buildEarlyFilterDates(): List<SportCategory.FilterDate> {
        val dateWeekList = TimeZoneHelper.getDateOfWeekList()
        val dayOfWeekList = TimeZoneHelper.getDayOfWeekList()

        return mutableListOf<SportCategory.FilterDate>().apply {
            SportCategory.FilterDate(
                count = 0,
                index = 0,
                date = "全部",
                dayOfWeek = "全部",
                field1 = null,
            ).let(::add)
            (0..6).forEach { day ->
                SportCategory.FilterDate(
                    count = day + 1,
                    index = 0,
                    dayOfWeek = dayOfWeekList.getOrNull(day),
                    date = dateWeekList.getOrNull(day).orEmpty(),
                    field1 = TimeZoneHelper.getSpecificDayPeriod(day + 1, targetZoneId = ZoneId.of("Asia/Shanghai"), outputPattern = DATE_PATTERN)
                        .let { "${it.first},${it.second}" },
                ).let(::add)
            }
        }
    }

    // This is the fallback tab for when transformSportCategoryMenu returns null. It keeps the same
    // name-match selection, so a selected market stays highlighted even with no sports.
    private fun emptyCategory(
        marketTypeName: String,
        selectedMarketName: String?,
    ): SportCategory =
        SportCategory(
            marketTypeName = marketTypeName,
            items = emptyList(),
            totalEventCount = 0,
        ).apply {
            isSelected = marketTypeName == selectedMarketName
        }

    private companion object {
        /**
         * Used as the output pattern for every getSpecificDayPeriod call in both date builders.
         */
        const val DATE_PATTERN = "yyyy-MM-dd"
    }
}
