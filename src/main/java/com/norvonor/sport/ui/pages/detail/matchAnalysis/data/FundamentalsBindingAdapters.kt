/*
 * Prepares the rows shown by the Fundamentals-tab RecyclerViews, whose adapter must be a
 * BindingListAdapter. submitLimitedList stores the full incoming list in a view tag, trims the
 * content rows in each sub-title group to the display limit held in another tag, recomputes each
 * group header's win/loss/draw figures and submits the result. The three RecyclerView binding
 * adapters read that stored list back, so they do nothing until submitLimitedList has run. The
 * league and team filters keep only the content rows that match the first content row and add a
 * no-more-data row to groups left empty; then they apply the same limit and statistics steps.
 * displayLimit saves its value in the tag that later submitLimitedList calls read.
 */
package com.norvonor.sport.ui.pages.detail.matchAnalysis.data

import androidx.recyclerview.widget.RecyclerView
import com.norvonor.runtime.components.bindables.BindingListAdapter
import com.norvonor.sport.R
import com.welvarix.sport.sdk.core.common.UIComponentIdentifier
import com.welvarix.sport.sdk.core.network.entities.uiModels.nano.DataAnalysis
import androidx.databinding.BindingAdapter

/**
 * Fundamentals 标签页的 BindingAdapter
 */
object FundamentalsBindingAdapters {

    /**
     * 设置RecyclerView的列表数据
     * 通过操作列表数据来实现"查看更多"功能
     */
    @JvmStatic
    fun submitLimitedList(view: RecyclerView, itemList: List<Any>?) {
        // If the adapter is not a BindingListAdapter, nothing is stored or submitted, and the
        // filter adapters later find no original data.
        val adapter = view.adapter
        if (adapter is BindingListAdapter<*, *>) {
            val originalData = itemList
            // The untrimmed list is kept so the filters and displayLimit can rebuild from it; a
            // null itemList stores null, which makes those adapters return early.
            view.setTag(R.id.adapter_original_data, originalData)

            // 获取存储在View的Tag中的显示数量限制
            val displayLimit = view.getTag(R.id.adapter_display_limit) as? Int ?: Int.MAX_VALUE

            // 根据显示限制过滤数据
            val contentToDisplay = itemList?.let { 
                // Trimming comes before the statistics, so a header counts only the rows left
                // visible: with five content rows and a limit of 3, its figures come from three
                // rows.
                limitContentPerGroup(it, displayLimit).let { list ->
                    // 为所有组补充统计数据
                    fillGroupStatistics(list)
                }
            }
            // A null itemList submits null rather than an empty list.
            @Suppress("UNCHECKED_CAST")
            (adapter as BindingListAdapter<Any, *>).submitList(contentToDisplay)
        }
    }

    /**
     * 计算原始数据中实际的CONTENT项目数量
     * 
     * @param originalData 原始数据列表
     * @return 实际的CONTENT项目数量
     */
    fun countContentItems(originalData: List<*>): Int {
        // Counts across all groups and ignores the limit, e.g. [SUB_TITLE_BAR, CONTENT, CONTENT,
        // NO_MORE_DATA] gives 2; unknown types count as zero.
        return originalData.count { item ->
            when (item) {
                is DataAnalysis.Fundamentals.HistoricalBattles ->
                    item.uiComponentIdentifier == UIComponentIdentifier.CONTENT
                is DataAnalysis.Fundamentals.RecentTeamResults ->
                    item.uiComponentIdentifier == UIComponentIdentifier.CONTENT
                is DataAnalysis.Fundamentals.LeaguePoints ->
                    item.uiComponentIdentifier == UIComponentIdentifier.CONTENT
                is DataAnalysis.Fundamentals.FutureSchedule ->
                    item.uiComponentIdentifier == UIComponentIdentifier.CONTENT
                else -> false
            }
        }
    }

    /**
     * 根据联赛名称过滤数据
     * 
     * @param itemList 原始数据列表
     * @param leagueName 要筛选的联赛名称
     * @return 过滤后的数据列表
     */
    fun filterByLeague(itemList: List<Any>, leagueName: String): List<Any> {
        val filteredData = mutableListOf<Any>()
        val subTitleIndexes = ArrayList<Int>()

        // Title and sub-title rows are always kept. Any other row, including the DEFAULT that
        // getIdentifier gives unknown types, is kept only if matchesLeague accepts it, and it
        // never accepts LeaguePoints or FutureSchedule.
        for (item in itemList) {
            when (item.getIdentifier()) {
                UIComponentIdentifier.TITLE_BAR -> {
                    filteredData.add(item)
                }
                UIComponentIdentifier.SUB_TITLE_BAR -> {
                    filteredData.add(item)
                    // The recorded index is the row's position in filteredData, not in itemList.
                    subTitleIndexes.add(filteredData.size - 1)
                }
                UIComponentIdentifier.CONTENT -> {
                    if (matchesLeague(item, leagueName)) {
                        filteredData.add(item)
                    }
                }
                else -> {
                    if (matchesLeague(item, leagueName)) {
                        filteredData.add(item)
                    }
                }
            }
        }

        // A group runs from its sub-title to the next one, or to the list end for the last group.
        // The ArrayList iterator reads current elements, so index shifts written below are seen by
        // later iterations.
        subTitleIndexes.forEachIndexed { index, titleIndex ->
            val groupEnd = if (index + 1 < subTitleIndexes.size) {
                subTitleIndexes[index + 1]
            } else {
                filteredData.size
            }
            val contentStart = titleIndex + 1
            // The bound check keeps the scan inside the list.
            val hasContent = (contentStart until groupEnd).any {
                it < filteredData.size && filteredData[it].getIdentifier() == UIComponentIdentifier.CONTENT
            }
            if (!hasContent) {
                // 该组没有内容时插入"没有更多数据"条
                val noMoreDataBar = when (itemList.firstOrNull()) {
                    is DataAnalysis.Fundamentals.HistoricalBattles ->
                        DataAnalysis.Fundamentals.HistoricalBattles.createNoMoreDataBar()
                    is DataAnalysis.Fundamentals.RecentTeamResults ->
                        DataAnalysis.Fundamentals.RecentTeamResults.createNoMoreDataBar()
                    else -> null
                }
                if (noMoreDataBar != null) {
                    // Inserting shifts every later row by one. With sub-titles at [1, 4] and an
                    // empty first group, the bar goes to 2 and the second sub-title moves to 5.
                    filteredData.add(contentStart, noMoreDataBar)
                    // 后续组的标题位置后移一位
                    for (j in index + 1 until subTitleIndexes.size) {
                        subTitleIndexes[j] = subTitleIndexes[j] + 1
                    }
                }
            }
        }
        return filteredData
    }

    /**
     * 根据主队和客队名称过滤数据
     * 
     * @param itemList 原始数据列表
     * @param homeTeam 主队名称
     * @param awayTeam 客队名称
     * @return 过滤后的数据列表
     */
    fun filterByTeams(itemList: List<Any>, homeTeam: String, awayTeam: String): List<Any> {
        val filteredData = mutableListOf<Any>()
        val subTitleIndexes = ArrayList<Int>()

        // Same pass as filterByLeague, but rows must match both team names in home/away order, so
        // a fixture with the sides swapped is dropped.
        for (item in itemList) {
            when (item.getIdentifier()) {
                UIComponentIdentifier.TITLE_BAR -> {
                    filteredData.add(item)
                }
                UIComponentIdentifier.SUB_TITLE_BAR -> {
                    filteredData.add(item)
                    subTitleIndexes.add(filteredData.size - 1)
                }
                UIComponentIdentifier.CONTENT -> {
                    if (matchesTeams(item, homeTeam, awayTeam)) {
                        filteredData.add(item)
                    }
                }
                else -> {
                    if (matchesTeams(item, homeTeam, awayTeam)) {
                        filteredData.add(item)
                    }
                }
            }
        }

        // Empty groups get the same no-more-data bar and index shifting as in filterByLeague.
        subTitleIndexes.forEachIndexed { index, titleIndex ->
            val groupEnd = if (index + 1 < subTitleIndexes.size) {
                subTitleIndexes[index + 1]
            } else {
                filteredData.size
            }
            val contentStart = titleIndex + 1
            val hasContent = (contentStart until groupEnd).any {
                it < filteredData.size && filteredData[it].getIdentifier() == UIComponentIdentifier.CONTENT
            }
            if (!hasContent) {
                // 该组没有内容时插入"没有更多数据"条
                val noMoreDataBar = when (itemList.firstOrNull()) {
                    is DataAnalysis.Fundamentals.HistoricalBattles ->
                        DataAnalysis.Fundamentals.HistoricalBattles.createNoMoreDataBar()
                    is DataAnalysis.Fundamentals.RecentTeamResults ->
                        DataAnalysis.Fundamentals.RecentTeamResults.createNoMoreDataBar()
                    else -> null
                }
                if (noMoreDataBar != null) {
                    filteredData.add(contentStart, noMoreDataBar)
                    // 后续组的标题位置后移一位
                    for (j in index + 1 until subTitleIndexes.size) {
                        subTitleIndexes[j] = subTitleIndexes[j] + 1
                    }
                }
            }
        }
        return filteredData
    }

    /**
     * Unknown types and null map to DEFAULT. limitContentPerGroup counts DEFAULT rows as content
     * only when the list has no sub-title.
     */
    fun Any?.getIdentifier(): UIComponentIdentifier {
        return when (this) {
            is DataAnalysis.Fundamentals.HistoricalBattles -> this.uiComponentIdentifier
            is DataAnalysis.Fundamentals.RecentTeamResults -> this.uiComponentIdentifier
            is DataAnalysis.Fundamentals.LeaguePoints -> this.uiComponentIdentifier
            is DataAnalysis.Fundamentals.FutureSchedule -> this.uiComponentIdentifier
            else -> UIComponentIdentifier.DEFAULT
        }
    }

    /**
     * The first loop copies every row unchanged, recording where each SUB_TITLE_BAR lands; the
     * copy is then trimmed in place.
     */
    fun limitContentPerGroup(itemList: List<Any>, limit: Int): List<Any> {
        val groupedByTitle = mutableListOf<Any>()
        val groupStartIndexes = mutableListOf<Int>()

        itemList.forEach {
            when (it.getIdentifier()) {
                UIComponentIdentifier.SUB_TITLE_BAR -> {
                    groupedByTitle.add(it)
                    groupStartIndexes.add(groupedByTitle.size - 1)
                }
                else -> {
                    groupedByTitle.add(it)
                }
            }
        }

        // With sub-titles, each group is capped on its own and rows before the first sub-title are
        // never removed. Without them, one cap applies to the whole list.
        if (groupStartIndexes.isNotEmpty()) {
            var itemsRemoved = 0
            groupStartIndexes.forEachIndexed { index, titleIndex ->
                val contentStartOffset = titleIndex - itemsRemoved + 1
                val contentEndOffset = if (index + 1 < groupStartIndexes.size) {
                    groupStartIndexes[index + 1] - itemsRemoved
                } else {
                    groupedByTitle.size
                }
                val contentIndexesInGroup =
                    (contentStartOffset until contentEndOffset).filter { it < groupedByTitle.size && groupedByTitle[it].getIdentifier() == UIComponentIdentifier.CONTENT }

                // Int.MAX_VALUE removes nothing and 0 removes every content row. A negative limit
                // makes drop throw IllegalArgumentException.
                if (contentIndexesInGroup.size > limit) {
                    val indexesToRemove = contentIndexesInGroup.drop(limit)
                    val numberOfRemovals = indexesToRemove.size
                    // 从后往前删除，防止索引错位
                    indexesToRemove.reversed().forEach { offsetIndex ->
                        if (offsetIndex < groupedByTitle.size) {
                            groupedByTitle.removeAt(offsetIndex)
                        }
                    }
                    itemsRemoved += numberOfRemovals
                }
            }
        } else {
            // Title, sub-title and NO_MORE_DATA rows pass through, and only the first limit of the
            // other rows are kept, e.g. limit 2 over three content rows keeps the first two.
            val finalData = mutableListOf<Any>()
            var count = 0
            itemList.forEach { item ->
                when (item.getIdentifier()) {
                    UIComponentIdentifier.TITLE_BAR, UIComponentIdentifier.SUB_TITLE_BAR, UIComponentIdentifier.NO_MORE_DATA -> finalData.add(
                        item
                    )
                    else -> {
                        if (count < limit) {
                            finalData.add(item)
                            count++
                        }
                    }
                }
            }
            return finalData
        }
        return groupedByTitle
    }

    /**
     * 检查item是否匹配指定的联赛
     */
    fun matchesLeague(item: Any?, leagueName: String?): Boolean {
        // An exact, case-sensitive comparison. A RecentTeamResults row without matchInfo compares
        // as an empty string; other types never match.
        return when (item) {
            is DataAnalysis.Fundamentals.HistoricalBattles -> {
                item.leagueName == leagueName
            }
            is DataAnalysis.Fundamentals.RecentTeamResults -> {
                item.matchInfo?.leagueName.orEmpty() == leagueName
            }
            else -> false
        }
    }

    /**
     * 检查item是否匹配指定的主客队
     */
    fun matchesTeams(item: Any?, homeTeam: String?, awayTeam: String?): Boolean {
        // Both names must be equal in the same home/away order. A missing matchInfo makes both
        // sides null, so such rows match only null names.
        return when (item) {
            is DataAnalysis.Fundamentals.HistoricalBattles -> {
                homeTeam == item.homeTeamName && awayTeam == item.awayTeamName
            }
            is DataAnalysis.Fundamentals.RecentTeamResults -> {
                homeTeam == item.matchInfo?.homeTeamName && awayTeam == item.matchInfo?.awayTeamName
            }
            else -> false
        }
    }

    /**
     * 填充组统计数据
     */
    fun fillGroupStatistics(filteredData: List<Any>): MutableList<Any> {
        // Works on a copy, so the caller's list is left unchanged.
        val mutableData = filteredData.toMutableList()
        // Only HistoricalBattles and RecentTeamResults sub-titles start groups; rows before the
        // first one are never changed.
        val groupIndices = mutableData.mapIndexedNotNull { index, item ->
            when (item) {
                is DataAnalysis.Fundamentals.HistoricalBattles -> {
                    if (item.uiComponentIdentifier == UIComponentIdentifier.SUB_TITLE_BAR) {
                        index
                    } else {
                        null
                    }
                }
                is DataAnalysis.Fundamentals.RecentTeamResults -> {
                    if (item.uiComponentIdentifier == UIComponentIdentifier.SUB_TITLE_BAR) {
                        index
                    } else {
                        null
                    }
                }
                else -> {
                    null
                }
            }
        }

        groupIndices.forEachIndexed { index, startIndex ->
            val endIndex = if (index + 1 < groupIndices.size) {
                groupIndices[index + 1]
            } else {
                mutableData.size
            }

            when (val groupTitle = mutableData[startIndex]) {
                is DataAnalysis.Fundamentals.HistoricalBattles -> {
                    // Only content rows of the header's own type are read, and null results are
                    // skipped.
                    val results = (startIndex + 1 until endIndex).mapNotNull { i ->
                        (mutableData[i] as? DataAnalysis.Fundamentals.HistoricalBattles)?.takeIf {
                            it.uiComponentIdentifier == UIComponentIdentifier.CONTENT
                        }?.result
                    }

                    // Results are matched against these three literals; any other value counts in
                    // none of them.
                    val defeat = results.count { it == "负" }
                    val victory = results.count { it == "胜" }
                    val draw = results.count { it == "平" }

                    // Written as wins, then losses, then draws, e.g. 3 wins, 1 loss and 0 draws
                    // gives "3胜1负0平". The header is replaced through copy, not changed in place.
                    mutableData[startIndex] = groupTitle.copy(
                        result = "${victory}胜${defeat}负${draw}平"
                    )
                }
                is DataAnalysis.Fundamentals.RecentTeamResults -> {
                    val contentItems = (startIndex + 1 until endIndex).mapNotNull { i ->
                        (mutableData[i] as? DataAnalysis.Fundamentals.RecentTeamResults)?.takeIf {
                            it.uiComponentIdentifier == UIComponentIdentifier.CONTENT
                        }?.matchInfo
                    }

                    // The total counts every content row with matchInfo, so it can exceed wins +
                    // losses + draws when some results fall outside the three literals.
                    val totalGames = contentItems.size
                    val results = contentItems.map { it.result }

                    val defeat = results.count { it == "负" }
                    val victory = results.count { it == "胜" }
                    val draw = results.count { it == "平" }

                    // A header without teamInfo keeps its old figures.
                    groupTitle.teamInfo?.let { originalTeamInfo ->
                        mutableData[startIndex] = groupTitle.copy(
                            teamInfo = originalTeamInfo.copy(
                                total = totalGames.toString(),
                                wins = victory.toString(),
                                losses = defeat.toString(),
                                draws = draw.toString()
                            )
                        )
                    }
                }
                else -> {}
            }
        }
        return mutableData
    }
}

/**
 * The bound value is a per-group content limit. The league to keep comes from the first content
 * row of the stored original list.
 */
@BindingAdapter("leagueFilter")
fun RecyclerView.bindLeagueFilter(limit: Int) {
    // Returns until submitLimitedList has stored a list in the tag.
    val adapter = this.adapter as? BindingListAdapter<Any, *> ?: return
    @Suppress("UNCHECKED_CAST")
    val originalData = this.getTag(R.id.adapter_original_data) as? List<Any> ?: return

    // 从原始数据中获取第一个 CONTENT 项的联赛名
    val firstContent = originalData.firstOrNull { item ->
        (item is DataAnalysis.Fundamentals.HistoricalBattles &&
                item.uiComponentIdentifier == UIComponentIdentifier.CONTENT) ||
                (item is DataAnalysis.Fundamentals.RecentTeamResults &&
                        item.uiComponentIdentifier == UIComponentIdentifier.CONTENT)
    }
    val targetLeagueName = when (firstContent) {
        is DataAnalysis.Fundamentals.HistoricalBattles -> firstContent.leagueName
        is DataAnalysis.Fundamentals.RecentTeamResults -> firstContent.matchInfo?.leagueName
        else -> null
    }
    // With no usable league name the displayed list stays as it was.
    if (targetLeagueName.isNullOrBlank()) return

    // 过滤并重新处理数据
    val filteredList = FundamentalsBindingAdapters.filterByLeague(originalData, targetLeagueName)
    val limitedList = FundamentalsBindingAdapters.limitContentPerGroup(filteredList, limit)
    val groupedList = FundamentalsBindingAdapters.fillGroupStatistics(limitedList)
    adapter.submitList(groupedList)
}

/**
 * Keeps rows whose home and away teams equal those of the first content row, then limits each
 * group and recomputes its header.
 */
@BindingAdapter("teamFilter")
fun RecyclerView.bindTeamFilter(limit: Int) {
    val adapter = this.adapter as? BindingListAdapter<Any, *> ?: return
    @Suppress("UNCHECKED_CAST")
    val originalData = this.getTag(R.id.adapter_original_data) as? List<Any> ?: return

    // 从原始数据中获取第一个 CONTENT 项的主队和客队名
    val firstContent = originalData.firstOrNull { item ->
        (item is DataAnalysis.Fundamentals.HistoricalBattles &&
                item.uiComponentIdentifier == UIComponentIdentifier.CONTENT) ||
                (item is DataAnalysis.Fundamentals.RecentTeamResults &&
                        item.uiComponentIdentifier == UIComponentIdentifier.CONTENT)
    }
    val targetHome = when (firstContent) {
        is DataAnalysis.Fundamentals.HistoricalBattles -> firstContent.homeTeamName
        is DataAnalysis.Fundamentals.RecentTeamResults -> firstContent.matchInfo?.homeTeamName
        else -> null
    }
    val targetAway = when (firstContent) {
        is DataAnalysis.Fundamentals.HistoricalBattles -> firstContent.awayTeamName
        is DataAnalysis.Fundamentals.RecentTeamResults -> firstContent.matchInfo?.awayTeamName
        else -> null
    }
    // Both names are required; if either is blank, nothing is submitted.
    if (targetHome.isNullOrBlank() || targetAway.isNullOrBlank()) return

    // 过滤并重新处理数据
    val filteredList = FundamentalsBindingAdapters.filterByTeams(originalData, targetHome, targetAway)
    val limitedList = FundamentalsBindingAdapters.limitContentPerGroup(filteredList, limit)
    val groupedList = FundamentalsBindingAdapters.fillGroupStatistics(limitedList)
    adapter.submitList(groupedList)
}

/**
 * The early returns come before the setTag, so a limit bound before any list is stored is not
 * saved, and submitLimitedList then keeps every row.
 */
@BindingAdapter("displayLimit")
fun RecyclerView.bindDisplayLimit(limit: Int) {
    val adapter = this.adapter as? BindingListAdapter<Any, *> ?: return
    @Suppress("UNCHECKED_CAST")
    val originalData = this.getTag(R.id.adapter_original_data) as? List<Any> ?: return

    // 保存 limit 值
    this.setTag(R.id.adapter_display_limit, limit)

    // Rebuilds from the unfiltered stored list, so any earlier league or team filtering is
    // replaced.
    val limitedList = FundamentalsBindingAdapters.limitContentPerGroup(originalData, limit)
    val groupedList = FundamentalsBindingAdapters.fillGroupStatistics(limitedList)
    adapter.submitList(groupedList)
}
