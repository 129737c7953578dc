/*
 * Builds SportCategory summaries from IM category lists. Both transforms keep only categories that
 * pass show, add up event counts and collect sport ids, skipping sport id -1 for both. If an
 * exception occurs, they return whatever they gathered up to that point.
 */
package com.welvarix.sport.sdk.core.data.im.transform

import com.welvarix.sport.sdk.core.data.im.model.response.CategoryModel
import com.welvarix.sport.sdk.core.data.im.model.response.SportCategoryByDateResponse
import com.welvarix.sport.sdk.core.network.entities.uiModels.SportCategory

fun List<CategoryModel>?.transform(marketTypeName: String, includeChampionsLeagueEvents: Boolean): SportCategory {
    val list: MutableList<SportCategory.Item> = mutableListOf()
    var totalEvents = 0
    try {
        val allSportIds = mutableListOf<Int>()
        // A null list gives an empty category with a total of 0.
        if (this == null) return SportCategory(marketTypeName, list, totalEvents)
        this.forEach { category ->
            val sportId = category.s
            // display is false only when includeChampionsLeagueEvents is true and the market name
            // is "串关". Every other combination gives true.
            val display = includeChampionsLeagueEvents.not().or(marketTypeName != "串关")
            val eventsCount = category.getEventsCount(sportId, display)
            if (category.show(sportId)) {
                if (sportId != -1) {
                    allSportIds.add(sportId)
                    totalEvents += eventsCount
                }
                // The single allSportIds list is passed to each item while the loop is still
                // filling it.
                list += SportCategory.Item(
                    platform = SportCategory.Item.Platform(),
                    sportId = sportId,
                    sportName = category.getSportName(),
                    eventCount = eventsCount,
                    allSportIds = allSportIds
                )
            }
        }
    } catch (e: Exception) {
        e.printStackTrace()
    }
    return SportCategory(marketTypeName, list, totalEvents)
}

fun List<SportCategoryByDateResponse.Secl>.transform(
    marketTypeName: String,
    selectedMarketName: String?
): SportCategory {
    val list: MutableList<SportCategory.Item> = mutableListOf()
    var totalEvents = 0
    try {
        val allSportIds = mutableListOf<Int>()
        this.forEach { category ->
            val sportId = category.s
            // Here the count is read straight from c, with no display flag involved.
            val eventsCount = category.c
            if (category.show(sportId)) {
                //需要统计包含“所有投注”选项中的数据
                if (sportId != -1) {
                    totalEvents += eventsCount
                    allSportIds.add(sportId)
                }
                list += SportCategory.Item(
                    platform = SportCategory.Item.Platform(),
                    sportId = sportId,
                    sportName = category.sportName,
                    eventCount = eventsCount,
                    allSportIds = allSportIds
                )
            }
        }
    } catch (e: Exception) {
        e.printStackTrace()
    }
    // isSelected is true when marketTypeName equals selectedMarketName, so a null selection never
    // matches.
    return SportCategory(marketTypeName, list, totalEvents).apply {
        isSelected = marketTypeName == selectedMarketName
    }
}
