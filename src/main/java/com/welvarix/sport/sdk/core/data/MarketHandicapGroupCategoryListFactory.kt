/*
 * Builds fixed lists of market-group categories for three platforms. Each entry pairs the caller's
 * platform identifier with a Chinese label, a code string and an integer. Every call returns a new
 * list, and in all three lists the first entry is 所有盘口 with number 0.
 */
package com.welvarix.sport.sdk.core.data

import com.welvarix.sport.sdk.core.common.PlatformIdentifier
import com.welvarix.sport.sdk.core.network.entities.uiModels.MarketUiModel

/**
 * BTI codes all start with "|", and the numbers run from 0 to 17 in steps of one, with 其他 set
 * apart at 100. A new category needs an unused number and a code in the same "|" form.
 */
fun generateBTIMarketHandicapGroupCategoryList(platformIdentifier: PlatformIdentifier): List<MarketUiModel> {
    // Built as a mutable list but returned as List, so callers get a read-only type.
    return mutableListOf(
        MarketUiModel(platformIdentifier, "所有盘口", "", 0),
        MarketUiModel(platformIdentifier, "主要", "|z", 1),
        MarketUiModel(platformIdentifier, "进球", "|4", 2),
        MarketUiModel(platformIdentifier, "快速投注", "|6", 3),
        MarketUiModel(platformIdentifier, "时段", "|9", 4),
        MarketUiModel(platformIdentifier, "球员", "|1", 5),
        MarketUiModel(platformIdentifier, "角球", "|5", 6),
        MarketUiModel(platformIdentifier, "罚牌", "|8", 7),
        MarketUiModel(platformIdentifier, "半场", "|2", 8),
        MarketUiModel(platformIdentifier, "节", "|3", 9),
        MarketUiModel(platformIdentifier, "盘", "|p", 10),
        MarketUiModel(platformIdentifier, "局", "|j", 11),
        MarketUiModel(platformIdentifier, "首先获得", "|a", 12),
        MarketUiModel(platformIdentifier, "特殊投注", "|7", 13),
        MarketUiModel(platformIdentifier, "加时", "|b", 14),
        MarketUiModel(platformIdentifier, "点球", "|c", 15),
        MarketUiModel(platformIdentifier, "得分", "|f", 16),
        MarketUiModel(platformIdentifier, "联赛盘口", "|d", 17),
        MarketUiModel(platformIdentifier, "其他", "|others", 100),
    )
}

/**
 * FB codes have no "|" prefix and can be several characters long. The numbers run without gaps
 * from 0 to 18, 19 entries in all, so the next free number is 19.
 */
fun generateFBMarketHandicapGroupCategoryList(platformIdentifier: PlatformIdentifier): List<MarketUiModel> {
    return mutableListOf(
        MarketUiModel(platformIdentifier, "所有盘口", "", 0),
        MarketUiModel(platformIdentifier, "热门", "p", 1),
        MarketUiModel(platformIdentifier, "让球 & 大/小", "h", 2),
        MarketUiModel(platformIdentifier, "进球", "s", 3),
        MarketUiModel(platformIdentifier, "半场", "f", 4),
        MarketUiModel(platformIdentifier, "角球", "c", 5),
        MarketUiModel(platformIdentifier, "特殊投注", "i", 6),
        MarketUiModel(platformIdentifier, "波胆", "cs", 7),
        MarketUiModel(platformIdentifier, "罚牌", "b", 8),
        MarketUiModel(platformIdentifier, "其它", "o", 9),
        MarketUiModel(platformIdentifier, "节", "q", 10),
        MarketUiModel(platformIdentifier, "15分钟", "t", 11),
        MarketUiModel(platformIdentifier, "赛局", "j", 12),
        MarketUiModel(platformIdentifier, "赛盘", "set", 13),
        MarketUiModel(platformIdentifier, "准确前二", "z", 14),
        MarketUiModel(platformIdentifier, "点球大战", "ps", 15),
        MarketUiModel(platformIdentifier, "晋级球队", "pro", 16),
        MarketUiModel(platformIdentifier, "赢得冠军", "1st", 17),
        MarketUiModel(platformIdentifier, "赢得季军", "3rd", 18),
    )
}

/**
 * IM codes use the "|" prefix like BTI. The numbers run from 0 to 8, then jump to 99 for 特殊投注 and
 * 100 for 其他, which leaves room between them.
 */
fun generateIMMarketHandicapGroupCategoryList(platformIdentifier: PlatformIdentifier): List<MarketUiModel> {
    return mutableListOf(
        MarketUiModel(platformIdentifier, "所有盘口", "", 0),
        MarketUiModel(platformIdentifier, "让球&大/小", "|h", 1),
        MarketUiModel(platformIdentifier, "波胆", "|d", 2),
        MarketUiModel(platformIdentifier, "角球", "|c", 3),
        MarketUiModel(platformIdentifier, "进球", "|s", 4),
        MarketUiModel(platformIdentifier, "全场", "|1", 5),
        MarketUiModel(platformIdentifier, "半场", "|2", 6),
        MarketUiModel(platformIdentifier, "节", "|3", 7),
        MarketUiModel(platformIdentifier, "时段", "|m", 8),
        MarketUiModel(platformIdentifier, "特殊投注", "|l", 99),
        MarketUiModel(platformIdentifier, "其他", "|o", 100),
    )
}
