@file:JvmName("MarketUiModelKT")
@file:JvmMultifileClass

package com.welvarix.sport.sdk.core.network.entities.uiModels

import com.welvarix.sport.sdk.core.common.RecyclerViewLayoutStyle

/**
 * 生成空盘口 赔率占位
 */
fun placeHolderOdd(layoutId: RecyclerViewLayoutStyle, itemId: Int): Market.Odd {
    // Numeric fields hold "-1" and the rest empty strings, so this odd carries no real price;
    // targetID is itemId as text.
    val odd = Market.Odd(
        platform = Market.Odd.Platform(),
        marketID = itemId,
        theTelegramTypeId = "",
        actualGoes = "",
        betType = "",
        odds = "-1",
        betId = "",
        sort = -1,
        betLogo = "",
        bold = "",
        market = "",
        optionSource = "",
        seriesId = "",
        seriesType = "",
        sortId = "",
        oddOperator = "",
        mult = "",
        targetID = itemId.toString(),
        gameID = "-1",
        totalScore = "-1",
        handicap = "-1",
        status = "-1",
        isLocked = false,
        layoutStyle = layoutId,
        isSelected = false,
        position = 0
    )
    // Marks this odd as filler so it can be told apart from a real one.
    odd.placeHolder = true
    return odd
}
