/*
 * Builds a SportCategory menu from the sub-sport entries of a category list response. Entries are
 * reordered by the repository's display order when one exists, then filtered and sorted by sort
 * id. Each remaining entry becomes an item, and its event count is added to the category total.
 * Any exception is printed and yields null.
 */
package com.welvarix.sport.sdk.core.data.fb.transform

import com.welvarix.sport.sdk.core.common.SportId
import com.welvarix.sport.sdk.core.data.fb.FBApiRepository
import com.welvarix.sport.sdk.core.data.fb.model.response.CategoryListResponse
import com.welvarix.sport.sdk.core.network.entities.uiModels.SportCategory

fun CategoryListResponse.Sl.transformSportCategoryMenu(marketTypeName: String, allowedSportIds: List<Int> = emptyList()): SportCategory? {


    return try {
        val subSportCategories = mutableListOf<SportCategory.Item>()
        // Shared by every item; collects the sport ids of all items
        val selectedSportIds = mutableListOf<Int>()
        var totalCount = 0

        // Apply sport display order rule if available
        val displayOrder = FBApiRepository.getDisplaySportIds()
        val ssl = if (displayOrder.isEmpty()) {
            this@transformSportCategoryMenu.ssl
        } else {
            val orderMap = displayOrder.withIndex().associate { it.value to it.index }
            // Sids missing from the display order map to -1 and go first. Because the later
            // sortedBy on getSortId is stable, this order only breaks ties between equal sort ids.
            this@transformSportCategoryMenu.ssl.sortedWith(compareBy { orderMap[it.sid] ?: -1 })
        }

        ssl.filter {
            it.getSortId() != -1 && it.c > 0
        }.filter {
            // An empty allowedSportIds list means no sport is filtered out.
            allowedSportIds.isEmpty() || allowedSportIds.contains(it.sid)
        }.sortedBy {
            it.getSortId()
        }.onEach {cat ->
            selectedSportIds.add(cat.sid)
            // Each item gets the same growing list, so with sports 1 and 2 kept, the first item's
            // allSportIds ends up holding 2 as well.
            val sub = SportCategory.Item(
                platform = SportCategory.Item.Platform(),
                sportId = cat.sid,
                sportName = SportId.FB.sportName(cat.sid),
                eventCount = cat.c,
                allSportIds = selectedSportIds
            )
            totalCount += cat.c
            subSportCategories.add(sub)
        }

        val subSportCategory = SportCategory(
            marketTypeName = marketTypeName,
            items = subSportCategories,
            totalEventCount = totalCount
        )
        subSportCategory.isSelected = subSportCategory.isSelected
        subSportCategory
    } catch (e: Exception) {
        e.printStackTrace()
        null
    }
}
