/*
 * Builds the BTI sport-category menu from per-sport event counts. Five count fields (live, today,
 * early, combo and champions-league) each get the same pass: sports with a positive count become
 * items, and a SportCategory with their summed count is added only if any qualify. A favourites
 * category from the app data source comes last. When the request asks only for early or only for
 * combo events, UTC day-period date filters are built as well. Exceptions are printed and
 * swallowed, so the model returns whatever categories were added before the failure.
 */
package com.welvarix.sport.sdk.core.data.bti.transformer

import com.welvarix.sport.sdk.core.App
import com.welvarix.sport.sdk.core.common.PlatformIdentifier
import com.welvarix.sport.sdk.core.common.SportId
import com.welvarix.sport.sdk.core.data.bti.model.request.SportCategoryRequest
import com.welvarix.sport.sdk.core.data.bti.model.response.CategoryListResponse
import com.welvarix.sport.sdk.core.data.transformer.ResponseTransformer
import com.welvarix.sport.sdk.core.network.entities.ISportCategoryRequest
import com.welvarix.sport.sdk.core.network.entities.uiModels.SportCategory
import com.welvarix.sport.sdk.core.network.entities.uiModels.SportCategoryUiModel
import com.welvarix.sport.sdk.core.network.utils.TimeZoneHelper
import java.time.ZoneId

internal class FetchSportCategoryMenuTransformer : ResponseTransformer<ISportCategoryRequest, CategoryListResponse, SportCategoryUiModel> {
  override fun transform(request: ISportCategoryRequest, response: CategoryListResponse, fromNetwork: Boolean): SportCategoryUiModel {
    val req = request as SportCategoryRequest.Request
    val list = arrayListOf<SportCategory>()
    val sportDateFilters = arrayListOf<SportCategory.FilterDate>()
    val sportComboFilters = arrayListOf<SportCategory.FilterDate>()
    try {
      // This empty list is passed to every count-based item as its last argument, and nothing adds
      // to it.
      val excludeSportIds = listOf<Int>()

      //滚球
      val liveCount: Int
      val liveList = arrayListOf<SportCategory.Item>().also { liveList ->
        var count = 0
        response.Sports?.filter {
          // This calls the sport element's own excludeSportIds method, not the local list of the
          // same name, and keeps the sport only when that returns true and its live count is
          // positive.
          it.excludeSportIds(it.SportId)
              && it.EventCounts.liveEventsTotalCount > 0
        }?.forEach {
          val eventCount = it.EventCounts.liveEventsTotalCount
          liveList.add(
            SportCategory.Item(
              SportCategory.Item.Platform(),
              it.SportId.toInt(),
              it.sportName1,
              eventCount,
              excludeSportIds
            )
          )
          // Example: sports with live counts 3, 0 and 5 give two items and a live total of 8.
          count += eventCount
        }
        liveCount = count
      }
      // A kind with no qualifying sports gets no category at all, so the menu lists only kinds
      // that have events.
      if (liveList.isNotEmpty())
        list.add(
          SportCategory(
            marketTypeName = "滚球",
            items = liveList,
            totalEventCount = liveCount
          )
        )

      //今日
      val todayCount: Int
      // The today, early, combo and champions-league blocks repeat the live pattern, each with its
      // own count field.
      val todayList = arrayListOf<SportCategory.Item>().also { todayList ->
        var count = 0
        response.Sports?.filter {
          it.excludeSportIds(it.SportId)
              && it.EventCounts.todayEventsTotalCount > 0
        }?.forEach {
          val eventCount = it.EventCounts.todayEventsTotalCount
          todayList.add(
            SportCategory.Item(
              SportCategory.Item.Platform(),
              it.SportId.toInt(),
              it.sportName1,
              eventCount,
              excludeSportIds
            )
          )
          count += eventCount
        }
        todayCount = count
      }
      if (todayList.isNotEmpty())
        list.add(
          SportCategory(
            marketTypeName = "今日",
            items = todayList,
            totalEventCount = todayCount
          )
        )

      //早盘
      val earlyCount: Int
      val earlyList = arrayListOf<SportCategory.Item>().also { earlyList ->
        var count = 0
        response.Sports?.filter {
          it.excludeSportIds(it.SportId)
              && it.EventCounts.earlyEventsTotalCount > 0
        }?.forEach {
          val eventCount = it.EventCounts.earlyEventsTotalCount
          earlyList.add(
            SportCategory.Item(
              SportCategory.Item.Platform(),
              it.SportId.toInt(),
              it.sportName1,
              eventCount,
              excludeSportIds
            )
          )
          count += eventCount
        }
        earlyCount = count
      }
      if (earlyList.isNotEmpty()) {
        list.add(
          SportCategory(
            marketTypeName = "早盘",
            items = earlyList,
            totalEventCount = earlyCount
          )
        )
        // Date filters are built only when early is the only one of the five flags set; the combo
        // block below requires the opposite, so at most one filter list is ever filled.
        if (req.early && !req.live && !req.today && !req.championsLeague && !req.combo) {
          val zoneId = ZoneId.of("UTC")
          val dateOfWeekList = TimeZoneHelper.getDateOfWeekList()
          val dayOfWeekList = TimeZoneHelper.getDayOfWeekList()
          // The index 0 entry stands for every date and carries no period in field1.
          sportDateFilters.add(
            SportCategory.FilterDate(
              index = 0,
              count = 0,
              dayOfWeek = "全部",
              date = "全部",
              field1 = null
            )
          )
          // Entries 1 to 7 take their labels from list positions 0 to 6, so both helper lists need
          // at least seven entries; field1 holds the day's UTC start and end joined by a comma.
          sportDateFilters.addAll((1..7).map {
            val dayPeriod = TimeZoneHelper.getSpecificDayPeriod(
              it,
              targetZoneId = zoneId,
              outputPattern = "yyyy-MM-dd'T'HH:mm:ss.SSS'Z'"
            )
            SportCategory.FilterDate(
              index = it,
              count = 0,
              dayOfWeek = dayOfWeekList[it - 1],
              date = dateOfWeekList[it - 1],
              field1 = "${dayPeriod.first},${dayPeriod.second}"
            )
          })
        }
      }

      //串关
      val comboCount: Int
      val comboList = arrayListOf<SportCategory.Item>().also { comboList ->
        var count = 0
        response.Sports?.filter {
          it.excludeSportIds(it.SportId)
              && it.EventCounts.comboEventsTotalCount > 0
        }?.forEach {
          val eventCount = it.EventCounts.comboEventsTotalCount
          comboList.add(
            SportCategory.Item(
              SportCategory.Item.Platform(),
              it.SportId.toInt(),
              it.sportName1,
              eventCount,
              excludeSportIds
            )
          )
          count += eventCount
        }
        comboCount = count
      }
      if (comboList.isNotEmpty()) {
        list.add(
          SportCategory(
            marketTypeName = "串关",
            items = comboList,
            totalEventCount = comboCount
          )
        )
        if (req.combo && !req.live && !req.today && !req.championsLeague && !req.early) {
          val zoneId = ZoneId.of("UTC")
          val dateOfWeekList = TimeZoneHelper.getDateOfWeekList()
          val dayOfWeekList = TimeZoneHelper.getDayOfWeekList()
          val zeroDayPeriod = TimeZoneHelper.getSpecificDayPeriod(
            0,
            targetZoneId = zoneId,
            outputPattern = "yyyy-MM-dd'T'HH:mm:ss.SSS'Z'"
          )
          // The combo "all" entry starts at day 0 and has the literal text null as its end, so it
          // has no upper bound.
          val allPeriod = "${zeroDayPeriod.first},null"
          sportComboFilters.add(
            SportCategory.FilterDate(
              index = 0,
              count = 0,
              dayOfWeek = "全部",
              date = "全部",
              field1 = allPeriod
            )
          )
          // Index 1 covers day 0 on its own.
          sportComboFilters.add(
            SportCategory.FilterDate(
              index = 1,
              count = 0,
              dayOfWeek = "今日",
              date = "今日",
              field1 = "${zeroDayPeriod.first},${zeroDayPeriod.second}"
            )
          )
          // Indexes are shifted by two here: it = 0 gives index 2, day offset 1 and labels from
          // position 0, so the seven date entries cover the same days as the early filters.
          sportComboFilters.addAll((0..6).map {
            val dayPeriod = TimeZoneHelper.getSpecificDayPeriod(
              it + 1,
              targetZoneId = zoneId,
              outputPattern = "yyyy-MM-dd'T'HH:mm:ss.SSS'Z'"
            )
            SportCategory.FilterDate(
              index = it + 2,
              count = 0,
              dayOfWeek = dayOfWeekList[it],
              date = dateOfWeekList[it],
              field1 = "${dayPeriod.first},${dayPeriod.second}"
            )
          })
        }
      }

      //冠军
      val championsLeagueCount: Int
      val championsLeagueList = arrayListOf<SportCategory.Item>().also { championsList ->
        var count = 0
        response.Sports?.filter {
          it.excludeSportIds(it.SportId)
              && it.EventCounts.championsLeagueEventsTotalCount > 0
        }?.forEach {
          val eventCount = it.EventCounts.championsLeagueEventsTotalCount
          championsList.add(
            SportCategory.Item(
              SportCategory.Item.Platform(),
              it.SportId.toInt(),
              it.sportName1,
              eventCount,
              excludeSportIds
            )
          )
          count += eventCount
        }
        championsLeagueCount = count
      }
      if (championsLeagueList.isNotEmpty()) {
        list.add(
          SportCategory(
            marketTypeName = "冠军",
            items = championsLeagueList,
            totalEventCount = championsLeagueCount
          )
        )
      }

      //收藏
      var favouriteCount = 0
      // Favourites are read again here, separately from the count-based categories above.
      val favouriteList = App.appDataSource.getFavouriteEvent(PlatformIdentifier.BTI)
      val favouriteIds = arrayListOf<Int>()
      // Sorting compares ids as strings, so "10" comes before "2". A blank id maps to 0, while a
      // non-numeric id throws; the catch below then drops the favourites category.
      val items = favouriteList?.sportList?.sortedBy { it.id }?.map {
        val itemId = if (it.id.isBlank()) 0 else it.id.toInt()
        // The same favouriteIds list instance is passed to every item while it is still being
        // filled.
        favouriteIds.add(itemId)
        favouriteCount += it.eventIdList.size
        SportCategory.Item(
          platform = SportCategory.Item.Platform(),
          sportId = itemId,
          sportName = SportId.BTI.getSportName(it.id),
          eventCount = it.eventIdList.size,
          allSportIds = favouriteIds
        )
      } ?: emptyList<SportCategory.Item>()
      // Unlike the other categories, favourites is added even when it has no items.
      list.add(
        SportCategory(
          marketTypeName = "收藏",
          items = items,
          totalEventCount = favouriteCount
        )
      )
    } catch (e: Exception) {
      // No exception is rethrown, so callers get a partial menu rather than an error.
      e.printStackTrace()
    }
    //早盘>串关
    val dateList = sportDateFilters.ifEmpty { null }
      ?: sportComboFilters.ifEmpty { null }

    return SportCategoryUiModel(
      platformIdentifier = PlatformIdentifier.BTI,
      items = list,
      filterDateList = dateList,
      fromNetwork = fromNetwork
    )
  }
}
