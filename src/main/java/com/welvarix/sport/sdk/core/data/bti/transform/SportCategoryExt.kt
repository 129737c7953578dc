/*
 * Turns a BTI category list response into the sports menu model. Each sport that passes
 * excludeSportIds is bucketed into market groups by its live, today, early, combo and
 * champions-league event counts, and a favourites group built from locally stored favourite events
 * is added last. Groups go into one items list in a fixed order: live, today, early, combo,
 * champions league, favourites. When the request selects only early or only combo, a calendar of
 * filter dates is also built. Any exception is printed and the partly filled model is still
 * returned.
 */
package com.welvarix.sport.sdk.core.data.bti.transform

import com.welvarix.sport.sdk.core.App
import com.welvarix.sport.sdk.core.common.PlatformIdentifier
import com.welvarix.sport.sdk.core.common.SportId
import com.welvarix.sport.sdk.core.data.bti.model.request.SportCategoryRequest
import com.welvarix.sport.sdk.core.data.bti.model.response.CategoryListResponse
import com.welvarix.sport.sdk.core.network.entities.uiModels.SportCategory
import com.welvarix.sport.sdk.core.network.entities.uiModels.SportCategoryUiModel
import com.welvarix.sport.sdk.core.network.utils.TimeZoneHelper
import java.time.ZoneId

/**
 * request decides only whether a calendar is built; fromNetwork is passed through unchanged to the
 * returned model.
 */
fun CategoryListResponse.transformSportsMenu(
    request: SportCategoryRequest.Request,
    fromNetwork: Boolean
): SportCategoryUiModel {
    // Declared outside the try so that groups added before a failure still reach the returned
    // model.
    val items = kotlin.collections.ArrayList<SportCategory>()
    // 早盘日历模式列表
    var earlyDateList: java.util.ArrayList<SportCategory.FilterDate> = ArrayList()
    // 串关日历模式列表
    var comboDateList: java.util.ArrayList<SportCategory.FilterDate> = ArrayList()
    try {
        // Every market-group item gets this same empty list as allSportIds; only favourite items
        // get a filled list.
        val tempIdList = emptyList<Int>()

        // 滚球
        this.Sports?.filter {
            // Sports with a zero live count are dropped here, so the group below is added only if
            // at least one sport remains. A null Sports list skips the whole block.
            it.excludeSportIds(it.SportId) && it.EventCounts.liveEventsTotalCount > 0
        }?.run {
            val liveCountList: kotlin.collections.ArrayList<SportCategory.Item> = ArrayList()
            // Running sum used as the group total, e.g. sports with live counts 3 and 5 give a
            // total of 8.
            var liveCount = 0
            forEach {
                val sposrtTransInfo =
                    it.EventCounts.liveEventsTotalCount
                liveCountList.add(
                    SportCategory.Item(
                        platform = SportCategory.Item.Platform(),
                        sportId = it.SportId.toInt(),
                        sportName = it.sportName1,
                        eventCount = sposrtTransInfo,
                        allSportIds = tempIdList
                    )
                )
                liveCount += sposrtTransInfo
            }
            // 合并数据
            if (liveCountList.isNotEmpty()) {
                items.add(
                    SportCategory(
                        marketTypeName = "滚球",
                        items = liveCountList,
                        totalEventCount = liveCount
                    )
                )
            }
        }

        // 今日
        this.Sports?.filter {
            // Same pattern as the live block, keyed on todayEventsTotalCount.
            it.excludeSportIds(it.SportId) && it.EventCounts.todayEventsTotalCount > 0
        }?.run {
            var todayCount = 0
            val todayCountList: kotlin.collections.ArrayList<SportCategory.Item> = ArrayList()
            forEach {
                val sposrtTransInfo =
                    it.EventCounts.todayEventsTotalCount
                todayCountList.add(
                    SportCategory.Item(
                        platform = SportCategory.Item.Platform(),
                        sportId = it.SportId.toInt(),
                        sportName = it.sportName1,
                        eventCount = sposrtTransInfo,
                        allSportIds = tempIdList
                    )
                )
                todayCount += sposrtTransInfo
            }
            // 合并数据
            if (todayCountList.isNotEmpty()) {
                items.add(
                    SportCategory(
                        marketTypeName = "今日",
                        items = todayCountList,
                        totalEventCount = todayCount
                    )
                )
            }
        }

        // 早盘
        this.Sports?.filter {
            // Same pattern again, keyed on earlyEventsTotalCount; the calendar below is built only
            // if this group is non-empty.
            it.excludeSportIds(it.SportId) && it.EventCounts.earlyEventsTotalCount > 0
        }?.run {
            var earlyCount = 0
            val earlyCountList: kotlin.collections.ArrayList<SportCategory.Item> = ArrayList()
            forEach {
                val sposrtTransInfo = it.EventCounts.earlyEventsTotalCount
                earlyCountList.add(
                    SportCategory.Item(
                        platform = SportCategory.Item.Platform(),
                        sportId = it.SportId.toInt(),
                        sportName = it.sportName1,
                        eventCount = sposrtTransInfo,
                        allSportIds = tempIdList
                    )
                )
                earlyCount += sposrtTransInfo
            }
            // 合并数据
            if (earlyCountList.isNotEmpty()) {
                items.add(
                    SportCategory(marketTypeName = "早盘", items = earlyCountList, totalEventCount = earlyCount)
                )
                // 早盘日历模式
                if (request.early && !request.live && !request.today && !request.championsLeague && !request.combo) {
                    // Both lists are read by positions 0 to 6 in the loop below, so each needs at
                    // least seven entries. A shorter list throws, the catch absorbs it, and the
                    // groups after this one are lost.
                    val zoningDays = TimeZoneHelper.getDateOfWeekList()
                    val dayWeeks = TimeZoneHelper.getDayOfWeekList()
                    // 先把早盘的全部加进去
                    earlyDateList.add(
                        SportCategory.FilterDate(
                            index = 0,
                            count = 0,
                            dayOfWeek = "全部",
                            date = "全部",
                            field1 = null
                        )
                    )
                    // Builds entries 1 to 7 for day offsets 1 to 7, after the "all" entry at index
                    // 0, which carries a null field1. For example, loop index 0 gives FilterDate
                    // index 1 with the period of day offset 1, labelled by dayWeeks[0] and
                    // zoningDays[0].
                    for (index in 0 until 7) {
                        val timeWithIndex =
                            TimeZoneHelper.getSpecificDayPeriod(
                                index + 1,
                                targetZoneId = ZoneId.of("UTC"),
                                outputPattern = "yyyy-MM-dd'T'HH:mm:ss.SSS'Z'"
                            )
                        val dayWeek = dayWeeks[index]
                        val zoningDay = zoningDays[index]
                        // field1 holds the two strings of the UTC period pair joined by a comma.
                        // Every count starts at 0.
                        val bigDataValue =
                            timeWithIndex.first + "," + timeWithIndex.second
                        earlyDateList.add(
                            SportCategory.FilterDate(
                                index = index + 1,
                                count = 0,
                                dayOfWeek = dayWeek,
                                date = zoningDay,
                                field1 = bigDataValue
                            )
                        )
                    }
                }
            }
        }

        // 串关
        this.Sports?.filter {
            // Same pattern, keyed on comboEventsTotalCount; the combo calendar depends on this
            // group being non-empty.
            it.excludeSportIds(it.SportId) && it.EventCounts.comboEventsTotalCount > 0
        }?.run {
            var combCount = 0
            val combonCountList: kotlin.collections.ArrayList<SportCategory.Item> = ArrayList()
            forEach {
                val sposrtTransInfo =
                    it.EventCounts.comboEventsTotalCount
                combonCountList.add(
                    SportCategory.Item(
                        platform = SportCategory.Item.Platform(),
                        sportId = it.SportId.toInt(),
                        sportName = it.sportName1,
                        eventCount = sposrtTransInfo,
                        allSportIds = tempIdList
                    )
                )
                combCount += sposrtTransInfo
            }
            // 合并数据
            if (combonCountList.isNotEmpty()) {
                items.add(
                    SportCategory(
                        marketTypeName = "串关",
                        items = combonCountList,
                        totalEventCount = combCount
                    )
                )
                // 串关日历模式
                if (request.combo && !request.live && !request.today && !request.championsLeague && !request.early) {
                    val zoningDays = TimeZoneHelper.getDateOfWeekList()
                    val dayWeeks = TimeZoneHelper.getDayOfWeekList()
                    // The day-offset 0 period in UTC feeds both the "all" entry and the today
                    // entry.
                    val mTimeWithZero =
                        TimeZoneHelper.getSpecificDayPeriod(
                            0,
                            targetZoneId = ZoneId.of("UTC"),
                            outputPattern = "yyyy-MM-dd'T'HH:mm:ss.SSS'Z'"
                        )
                    // The "all" entry keeps only the first value of the day-0 pair and puts the
                    // literal text null after the comma, unlike the early "all" entry, whose
                    // field1 is a real null.
                    val mBigDataWithZero =
                        mTimeWithZero.first + ",null"
                    // 先把串关的全部加进去
                    comboDateList.add(
                        SportCategory.FilterDate(
                            index = 0,
                            count = 0,
                            dayOfWeek = "全部",
                            date = "全部",
                            field1 = mBigDataWithZero
                        )
                    )
                    // The today entry takes index 1 and uses the full day-0 pair.
                    val mBigDataWithOne =
                        mTimeWithZero.first + "," + mTimeWithZero.second
                    // 再加入今日
                    comboDateList.add(
                        SportCategory.FilterDate(
                            index = 1,
                            count = 0,
                            dayOfWeek = "今日",
                            date = "今日",
                            field1 = mBigDataWithOne
                        )
                    )
                    // Dates shift up by one compared with the early calendar: loop index 0 gives
                    // FilterDate index 2 for day offset 1, and loop index 6 gives index 8 for day
                    // offset 7.
                    for (index in 0 until 7) {
                        val timeWithIndex =
                            TimeZoneHelper.getSpecificDayPeriod(
                                index + 1,
                                targetZoneId = ZoneId.of("UTC"),
                                outputPattern = "yyyy-MM-dd'T'HH:mm:ss.SSS'Z'"
                            )
                        // Labels are read from the same positions as in the early calendar, so
                        // label index 0 pairs with day offset 1 here too.
                        val dayWeek = dayWeeks[index]
                        val zoningDay = zoningDays[index]
                        val bigDataValue =
                            timeWithIndex.first + "," + timeWithIndex.second
                        comboDateList.add(
                            SportCategory.FilterDate(
                                index = index + 2,
                                count = 0,
                                dayOfWeek = dayWeek,
                                date = zoningDay,
                                field1 = bigDataValue
                            )
                        )
                    }
                }
            }
        }

        //冠军
        this.Sports?.filter {
            // Same pattern, keyed on championsLeagueEventsTotalCount; no calendar is built for
            // this group.
            it.excludeSportIds(it.SportId) && it.EventCounts.championsLeagueEventsTotalCount > 0
        }?.run {
            var chamCount = 0
            val chaminCountList: kotlin.collections.ArrayList<SportCategory.Item> = ArrayList()
            forEach {
                val sposrtTransInfo =
                    it.EventCounts.championsLeagueEventsTotalCount
                chaminCountList.add(
                    SportCategory.Item(
                        platform = SportCategory.Item.Platform(),
                        sportId = it.SportId.toInt(),
                        sportName = it.sportName1,
                        eventCount = sposrtTransInfo,
                        allSportIds = tempIdList
                    )
                )
                chamCount += sposrtTransInfo
            }
            // 合并数据
            if (chaminCountList.isNotEmpty()) {
                items.add(
                    SportCategory(
                        marketTypeName = "冠军",
                        items = chaminCountList,
                        totalEventCount = chamCount
                    )
                )
            }
        }

        // Sum of event ids across all favourite sports, used as the favourites group total.
        var uidTotal = 0
        // Favourites are read from the local data source, not from this response, so the
        // favourites group does not depend on Sports.
        val favouriteEvent = App.appDataSource.getFavouriteEvent(PlatformIdentifier.BTI)
        // 收藏的运动 id 列表，所有收藏项共用
        val favouriteIdList = mutableListOf<Int>()
        var list = favouriteEvent?.sportList
            ?.sortedBy {
                // The sort compares id strings, so the order is lexicographic: "10" comes before
                // "9".
                it.id
            }
            ?.map {
                // A blank id maps to 0. Non-numeric text throws, which the catch turns into a
                // model without a favourites group.
                val sportId = if (it.id.isBlank()) 0 else it.id.toInt()
                favouriteIdList.add(sportId)
                // Adds this sport's event count, e.g. two sports with 2 and 3 favourite events
                // give a total of 5.
                uidTotal += it.eventIdList.size
                // Because every item holds the same list object, once mapping finishes each item's
                // allSportIds contains every favourite id. With ids "1" and "2", both items end up
                // with [1, 2].
                SportCategory.Item(
                    platform = SportCategory.Item.Platform(),
                    sportId = sportId,
                    sportName = SportId.BTI.getSportName(it.id),
                    eventCount = it.eventIdList.size,
                    allSportIds = favouriteIdList
                )
            } ?: emptyList()
        // Added even when there are no favourites, giving an empty group with total 0, unless an
        // earlier step threw.
        items.add(
            SportCategory(
                marketTypeName = "收藏",
                items = list,
                totalEventCount = uidTotal
            )
        )
    } catch (e: Exception) {
        // Swallows the failure. The model is still built from whatever was collected before the
        // exception.
        e.printStackTrace()
    }
    // The early calendar needs early without combo, and the combo calendar needs combo without
    // early, so at most one list is non-empty and the order of the checks below never drops data.
    // With neither, filterDateList is null.
    return SportCategoryUiModel(
        platformIdentifier = PlatformIdentifier.BTI,
        items = items,
        filterDateList = if (earlyDateList.isNotEmpty()) {
            earlyDateList
        } else if (comboDateList.isNotEmpty()) {
            comboDateList
        } else {
            null
        },
        fromNetwork = fromNetwork
    )
}
