/*
 * Builds a SportCategory menu model from a SportCategoryResponse, or returns null when there are
 * no sub-menus or building throws. Filtered sub-menus each become one SportCategory.Item, in
 * either a VR shape with competitions or a regular sport shape. Along the way their counts are
 * summed and their menu and sport ids are collected. The joined menu ids are written onto any
 * aggregate-looking item, and non-VR items are reordered before selection is decided.
 */
package com.welvarix.sport.sdk.core.data.ob.transform

import com.welvarix.sport.sdk.core.data.ob.model.response.SportCategoryResponse
import com.welvarix.sport.sdk.core.network.entities.uiModels.SportCategory

fun SportCategoryResponse.transformSportCategoryMenu(
    selectedMarketName: String?,
    allowedSportIds: List<Int> = emptyList()
): SportCategory? {
    // An empty sub-list short-circuits to null before any list is allocated, so callers get null
    // rather than a category with no items.
    if (getSubListAsSportMenu().isEmpty()) return null
    return try {
        var eventCount = 0
        val items = mutableListOf<SportCategory.Item>()
        val categorizeSportIds = mutableListOf<Int>()
        val menuIdArray = mutableListOf<String>()

        // The menu named 全部 is dropped, zero-count menus survive only for VR, and an empty
        // allowedSportIds means no restriction, which VR also bypasses. For example, allowed [1,
        // 2] keeps a sport-3 menu only when isVR() is true.
        getSubListAsSportMenu().asSequence()
            .filterNot { it.menuName == "全部" }
            .filter { it.count > 0 || isVR() }
            .filter { allowedSportIds.isEmpty() || isVR() || allowedSportIds.contains(it.getSportId()) }
            .forEach { menu ->
                eventCount += menu.count
                // VR items get the fixed market type 900 and sport id 0, with one VRCompetition
                // per sub-entry; a missing field1 or name becomes an empty string.
                val item = if (isVR()) {
                    menuIdArray.add(menu.menuId)
                    val vrCompetitions = mutableListOf<SportCategory.Item.Platform.OB.VR.VRCompetition>()
                    menu.subList?.forEach {
                        vrCompetitions.add(
                            SportCategory.Item.Platform.OB.VR.VRCompetition(
                                csid = menu.menuId,
                                tid = it.field1 ?: "",
                                competitionName = it.name ?: "",
                                field3 = it.field3,
                                field4 = it.field4,
                            )
                        )
                    }
                    SportCategory.Item(
                        platform = SportCategory.Item.Platform(
                            ob = SportCategory.Item.Platform.OB(
                                menuId = menu.menuId,
                                marketType = 900,
                                vr = SportCategory.Item.Platform.OB.VR(
                                    vrCompetitions
                                ),
                            )
                        ),
                        sportId = 0,
                        sportName = menu.name ?: "",
                        eventCount = menu.count,
                        allSportIds = categorizeSportIds,
                    )
                } else {
                    // Sport id 0 is not recorded, so that menu's id is also left out of the joined
                    // string. The same categorizeSportIds list object is handed to every item
                    // while it is still being filled.
                    if (menu.getSportId() != 0) {
                        categorizeSportIds.add(menu.getSportId())
                        menuIdArray.add(menu.menuId)
                    }
                    SportCategory.Item(
                        platform = SportCategory.Item.Platform(
                            ob = SportCategory.Item.Platform.OB(
                                menuId = menu.menuId,
                                marketType = getMenuTypeAsInt(),
                            )
                        ),
                        sportId = menu.getSportId(),
                        sportName = menu.getSportName(),
                        eventCount = menu.count,
                        allSportIds = categorizeSportIds,
                    )
                }
                items.add(item)
            }

        // Joins ids with commas and no trailing separator: ["1", "4"] gives "1,4", and an empty
        // list gives "".
        val menuIdJoinResult = buildString {
            menuIdArray.forEachIndexed { index, s ->
                append(s)
                if (index != menuIdArray.size - 1) {
                    append(",")
                }
            }
        }
        items.asSequence()
            .filter { it.sportId == 0 && "全部" == it.sportName }
            .forEach { it.platform.ob?.menuId = menuIdJoinResult }

        SportCategory(
            marketTypeName = getMenuNameAsString(),
            items = if (!isVR()) {
                // The sorts are stable, so the last key dominates: sportId -1 comes first, then
                // items with events, with ascending sportId inside each group. For example, ids 5
                // (0 events), 2 (3 events) and -1 (0 events) end up as -1, 2, 5.
                items.sortedBy { it.sportId }.sortedByDescending { it.eventCount > 0 }
                    .sortedByDescending { it.sportId == -1 }
            } else {
                items
            },
            totalEventCount = eventCount
        ).apply {
            // Selection is plain equality between this response's menu name and
            // selectedMarketName.
            this.isSelected = this@transformSportCategoryMenu.getMenuNameAsString() == selectedMarketName
        }
    } catch (e: Exception) {
        // Any exception while building is printed and turned into null, the same result an empty
        // menu gives.
        e.printStackTrace()
        null
    }
}
