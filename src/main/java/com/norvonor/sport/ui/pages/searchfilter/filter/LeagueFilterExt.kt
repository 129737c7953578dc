/*
 * Groups leagues by the uppercase first letter of their pinyin name, with blank or unconvertible
 * names under "#". Leagues with a placeholder also go into a leading "热" group, so they appear
 * twice.
 */
package com.norvonor.sport.ui.pages.searchfilter.filter

import com.welvarix.sport.sdk.core.network.entities.uiModels.LeagueUiModel

import java.util.ArrayList
import java.util.Locale

fun groupLeaguesByInitial(source: List<LeagueUiModel>): Map<String, List<LeagueUiModel>> {
    val targetList = ArrayList<LeagueUiModel>()
    val tempMap: MutableMap<String, MutableList<LeagueUiModel>> = mutableMapOf()
    val targetMap: MutableMap<String, List<LeagueUiModel>> = mutableMapOf()
    for (league in source) {
        val toPinyin = FindFirstLetter.toPinyin(league.leagueName)
        val first = toPinyin.uppercase(Locale.getDefault())
        val firstLetter = if (first.isBlank()) "#" else FindFirstLetter.firstLetter(first)
        if (league.placeholder != null) targetList.add(league)
        val hasList = if (tempMap.containsKey(firstLetter)) tempMap[firstLetter]!! else arrayListOf()
        hasList.add(league)
        tempMap[firstLetter] = hasList
    }
    // Keys sort by character code, so "#" comes before "A".
    val sortedMap = tempMap.toSortedMap()
    // Added first so that the insertion-ordered map keeps it ahead of the sorted letters.
    if (targetList.isNotEmpty()) targetMap.put("热", targetList)
    targetMap.putAll(sortedMap)
    return targetMap
}
