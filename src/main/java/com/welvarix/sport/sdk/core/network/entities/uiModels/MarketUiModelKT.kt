/*
 * Builds a Market.Odd with blank or "-1" fields and marks it as a placeholder, so a list row can
 * have an item without network data.
 */
@file:JvmName("MarketUiModelKT")
@file:JvmMultifileClass

package com.welvarix.sport.sdk.core.network.entities.uiModels

import com.welvarix.sport.sdk.core.common.RecyclerViewLayoutStyle

/**
 * 生成空盘口 赔率占位
 */
fun placeHolderOdd(layoutId: RecyclerViewLayoutStyle, itemId: Int): Market.Odd {
    // itemId is used both as the row id, as a Long, and as oddId, as a String, so itemId 7 gives
    // recyclerViewItemId 7L and oddId "7".
    val odd = Market.Odd(
        platform = Market.Odd.Platform(),
        recyclerViewItemId = itemId.toLong(),
        key = "",
        handicapId = "",
        betTypeName = "",
        level = "-1",
        titleId = "",
        betTypeId = -1,
        betOn = "",
        betOnFilterTeamName = "",
        betTeam = "",
        homeTeamScore = "",
        awayTeamScore = "",
        homeTeamName = "",
        awayTeamName = "",
        odd = "",
        handicapValue = "",
        oddId = itemId.toString(),
        displayOdd = "-1",
        leagueId = "-1",
        handicap = "-1",
        eventId = "-1",
        canComboSelection = false,
        recyclerViewLayoutStyle = layoutId,
        fromNetwork = false,
        itemPosition = 0
    )
    // placeHolder is not a constructor argument, so it has to be set on the built object before it
    // is returned.
    odd.placeHolder = true
    return odd
}
