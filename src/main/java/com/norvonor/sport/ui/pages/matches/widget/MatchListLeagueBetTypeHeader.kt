/*
 * Keeps a league's three bet-type column titles in step with the odds page shown for its first
 * event. applyBetTypeTitles takes that page's slice of the event's title map, shortens half-time
 * labels and notifies the league. updateLeagueBetTypeTitles and mergeLeagueBetTypeTitles decide
 * when to call it. The merge runs when a new list replaces an old one, matching leagues by key so
 * titles survive a refresh.
 */
package com.norvonor.sport.ui.pages.matches.widget

import android.util.SparseArray
import com.welvarix.sport.sdk.core.network.entities.uiModels.EventUiModel
import com.welvarix.sport.sdk.core.network.entities.uiModels.EventsAndMarketsExpandItem
import com.welvarix.sport.sdk.core.network.entities.uiModels.LeagueUiModel

/**
 * 更新联赛 [LeagueUiModel.betTypeTitles]。
 */
object MatchListLeagueBetTypeHeader {

    /** 将上半场独赢、让球、大小简化为半场标签。 */
    fun normalizeHalfTimeTitle(raw: String): String {
        if (raw.isEmpty()) return raw
        return raw
            .replace("上半场独赢", "半场独赢")
            .replace("上半场让球", "半场让球")
            .replace("上半场大小", "半场大小")
    }

    fun applyBetTypeTitles(
        league: LeagueUiModel,
        event: EventUiModel,
        page: Int,
    ) {
        // Example: an event with 2 pages and page 5 clamps to index 1, so base is 3 and keys 3, 4
        // and 5 fill positions 0, 1 and 2. A missing key becomes "".
        val idx = clampPageIndex(event, page)
        val map = event.buildBetTypeTitles()
        val base = idx * 3
        // Always holds exactly three entries, even when the map lacks some keys.
        league.betTypeTitles = SparseArray<String>(3).apply {
            repeat(3) { i ->
                put(i, normalizeHalfTimeTitle(map[base + i] ?: ""))
            }
        }
        league.notifyChange()
    }

    /** 非新手模式下，首场赛事有多页赔率时按页码更新联赛标题。 */
    fun updateLeagueBetTypeTitles(
        league: LeagueUiModel,
        noviceMode: Boolean,
        liveMainMarketsPageIndex: Int,
    ) {
        // Novice mode and single-page events leave the league's existing titles untouched.
        if (!noviceMode) {
            val event = findFirstEvent(league)
            if (event != null && BetOddsPagerAdapter.calcPageCount(event) > 1) {
                applyBetTypeTitles(league, event, liveMainMarketsPageIndex)
            }
        }
    }

    fun clampPageIndex(event: EventUiModel, page: Int): Int {
        val n = BetOddsPagerAdapter.calcPageCount(event)
        // With one page or none the result is always 0. Otherwise a negative page becomes 0 and an
        // overly large one becomes n - 1.
        return if (n <= 1) 0 else page.coerceIn(0, n - 1)
    }

    /**
     * Keeps the source keys and normalizes each value into a new array rather than sharing the
     * previous one.
     */
    private fun translateBetTypeTitles(src: SparseArray<String>): SparseArray<String> {
        return SparseArray<String>(src.size()).apply {
            for (i in 0 until src.size()) {
                put(src.keyAt(i), normalizeHalfTimeTitle(src.valueAt(i)))
            }
        }
    }

    /** 从任意列表中筛出 [LeagueUiModel]（兼容 [EventsAndMarketsExpandItem] 混排）。 */
    private fun filterLeagues(models: List<*>?): List<LeagueUiModel> {
        if (models.isNullOrEmpty()) return emptyList()
        // Expand items contribute their leagues. Every other item type is dropped.
        val flattened = buildList<Any?> {
            models.forEach { item ->
                when (item) {
                    is LeagueUiModel -> add(item)
                    is EventsAndMarketsExpandItem -> addAll(item.leagues() as List<*>)
                }
            }
        }
        return flattened.filterIsInstance<LeagueUiModel>()
    }

    /**
     * 为新列表中的联赛设置标题（[previous] 中没有联赛时不处理）：
     *
     * - 首场赛事有多页赔率且给出了页码时，按该页重算标题；
     * - 否则沿用 [previous] 中同联赛 key 的 [LeagueUiModel.betTypeTitles]；
     * - 无前帧标题但给出了页码时，按该页重算。
     */
    fun mergeLeagueBetTypeTitles(
        incoming: List<*>?,
        previous: List<*>?,
        fallbackLiveMainMarketsPage: Int?,
    ) {
        if (incoming.isNullOrEmpty()) return
        val previousLeagues = filterLeagues(previous)
        // With no previous leagues, incoming leagues are left as they are even when a page is
        // given.
        if (previousLeagues.isEmpty()) return
        // If several previous leagues share a key, the last one wins.
        val prevByKey = previousLeagues.associateBy { it.key }
        filterLeagues(incoming).forEach { league ->
            val prevLeague = prevByKey[league.key]
            val prevTitles = prevLeague?.betTypeTitles

            val eventForTitles = findFirstEvent(league)

            val onViewPager = fallbackLiveMainMarketsPage != null &&
                eventForTitles != null &&
                BetOddsPagerAdapter.calcPageCount(eventForTitles) > 1

            when {
                onViewPager -> {
                    applyBetTypeTitles(league, eventForTitles!!, fallbackLiveMainMarketsPage!!)
                }

                prevTitles != null -> {
                    league.betTypeTitles = translateBetTypeTitles(prevTitles)
                }

                // Reached only when the page count is at most 1, so the titles come from page 0.
                // If no branch applies, the league keeps whatever titles it already had.
                fallbackLiveMainMarketsPage != null && eventForTitles != null -> {
                    applyBetTypeTitles(league, eventForTitles, fallbackLiveMainMarketsPage)
                }
            }
        }
    }

    /**
     * Returns null when there are no events, when none is an EventUiModel, or when events() throws
     * a ClassCastException.
     */
    private fun findFirstEvent(league: LeagueUiModel): EventUiModel? = try {
        league.events().filterIsInstance<EventUiModel>().firstOrNull()
    } catch (_: ClassCastException) {
        null
    }
}
