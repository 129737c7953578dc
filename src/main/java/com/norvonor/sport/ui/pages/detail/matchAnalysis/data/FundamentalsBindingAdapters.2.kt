package com.norvonor.sport.ui.pages.detail.matchAnalysis.data

import androidx.databinding.BindingAdapter
import androidx.recyclerview.widget.RecyclerView
import com.norvonor.runtime.components.bindables.BindingListAdapter
import com.norvonor.sport.R
import com.welvarix.sport.sdk.core.common.UIComponentIdentifier
import com.welvarix.sport.sdk.core.network.entities.uiModels.nano.DataAnalysis

@BindingAdapter("leagueFilter")
fun RecyclerView.bindLeagueFilter(limit: Int) {
    val adapter = this.adapter as? BindingListAdapter<Any, *> ?: return
    // The filters always start from the full list kept in the adapter_original_data tag, so each
    // call filters the complete data again rather than an already filtered list. Without that tag,
    // nothing is submitted.
    val originalData = this.getTag(R.id.adapter_original_data) as? List<*> ?: return

    // 从原始数据中获取第一个 CONTENT 项的联赛名
    val firstContent = originalData.firstOrNull { item ->
        (item is DataAnalysis.Fundamentals.HistoricalBattles &&
                item.uiComponentIdentifier == UIComponentIdentifier.CONTENT) ||
                (item is DataAnalysis.Fundamentals.RecentTeamResults &&
                        item.uiComponentIdentifier == UIComponentIdentifier.CONTENT)
    }
    // The league of the first CONTENT row, of either row type, becomes the filter key. Title,
    // subtitle and other rows never supply it.
    val targetLeagueName = when (firstContent) {
        is DataAnalysis.Fundamentals.HistoricalBattles -> firstContent.leagueName
        is DataAnalysis.Fundamentals.RecentTeamResults -> firstContent.matchInfo?.leagueName
        else -> null
    }
    // A null or blank league leaves the list that is already shown unchanged.
    if (targetLeagueName.isNullOrBlank()) return

    // 过滤并重新处理数据
    val filteredList = FundamentalsBindingAdapters.filterByLeague(originalData, targetLeagueName)
    // The steps run in order: filter, then cap each group to limit, then fill group statistics.
    // The statistics therefore see only the capped rows.
    val limitedList = FundamentalsBindingAdapters.limitContentPerGroup(filteredList, limit)
    val groupedList = FundamentalsBindingAdapters.fillGroupStatistics(limitedList)
    adapter.submitList(groupedList)
}

@BindingAdapter("teamFilter")
fun RecyclerView.bindTeamFilter(limit: Int) {
    val adapter = this.adapter as? BindingListAdapter<Any, *> ?: return
    val originalData = this.getTag(R.id.adapter_original_data) as? List<*> ?: return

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
    // Both team names are required. If either is missing or blank, the current list stays as it
    // is.
    if (targetHome.isNullOrBlank() || targetAway.isNullOrBlank()) return

    // 过滤并重新处理数据
    val filteredList = FundamentalsBindingAdapters.filterByTeams(originalData, targetHome, targetAway)
    val limitedList = FundamentalsBindingAdapters.limitContentPerGroup(filteredList, limit)
    val groupedList = FundamentalsBindingAdapters.fillGroupStatistics(limitedList)
    adapter.submitList(groupedList)
}

@BindingAdapter("displayLimit")
fun RecyclerView.bindDisplayLimit(limit: Int) {
    val adapter = this.adapter as? BindingListAdapter<Any, *> ?: return
    val originalData = this.getTag(R.id.adapter_original_data) as? List<*> ?: return

    // 保存 limit 值
    this.setTag(R.id.adapter_display_limit, limit)

    val limitedList = FundamentalsBindingAdapters.limitContentPerGroup(originalData, limit)
    val groupedList = FundamentalsBindingAdapters.fillGroupStatistics(limitedList)
    adapter.submitList(groupedList)
}
