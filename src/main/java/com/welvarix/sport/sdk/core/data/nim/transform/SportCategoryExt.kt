/*
 * Builds one market tab of the sport menu from per-sport counts. The caller's eventCountOf picks
 * which counter the tab shows. Sports are dropped if they have no positive id, a zero count, or an
 * id outside allowedSportIds when that list is non-empty. The rest are ordered by orderNumber with
 * missing values last, and their counts are summed into the tab total. Any exception while
 * building makes the function return null instead of a tab.
 */
package com.welvarix.sport.sdk.core.data.nim.transform

import com.welvarix.sport.sdk.core.common.SportId
import com.welvarix.sport.sdk.core.data.nim.model.response.SportCountResponse
import com.welvarix.sport.sdk.core.network.entities.uiModels.SportCategory

fun List<SportCountResponse.SportCount>.transformSportCategoryMenu(
    marketTypeName: String,
    selectedMarketName: String?,
    allowedSportIds: List<Int> = emptyList(),
    eventCountOf: (SportCountResponse.SportCount) -> Int
): SportCategory? {
    return try {
        var totalCount = 0
        val items = mutableListOf<SportCategory.Item>()
        val sportIds = mutableListOf<Int>()

        this
            .asSequence()
            .filter { (it.sportId ?: 0) > 0 }
            .filter { eventCountOf(it) > 0 }
            .filter { allowedSportIds.isEmpty() || (it.sportId ?: 0) in allowedSportIds }
            .sortedWith { a, b ->
                (a.orderNumber ?: Int.MAX_VALUE)
                    .compareTo(b.orderNumber ?: Int.MAX_VALUE)
            }
            .forEach { sport ->
                val sportId = sport.sportId ?: 0
                // This same sportIds list object is handed to every item as allSportIds while this
                // loop keeps appending to it.
                sportIds.add(sportId)

                // eventCountOf is called again here after the filter, so it must return the same
                // value for a sport on both calls. Example: counts 3 and 5 give totalEventCount 8.
                val count = eventCountOf(sport)
                totalCount += count

                items.add(
                    SportCategory.Item(
                        platform = SportCategory.Item.Platform(),
                        sportId = sportId,
                        sportName = SportId.NIM.sportName(sportId),
                        eventCount = count,
                        allSportIds = sportIds,
                    )
                )
            }

        SportCategory(
            marketTypeName = marketTypeName,
            items = items,
            totalEventCount = totalCount,
        ).apply {
            // Selection is a plain name match, so a null selectedMarketName never selects a tab.
            isSelected = marketTypeName == selectedMarketName
        }
    } catch (e: Exception) {
        e.printStackTrace()
        null
    }
}
