/*
 * Holds the string keys of the remote API's operations, one compile-time constant per operation.
 * The keys fall into groups (user, menus, events, live, quote, orders, hotSearch, vr) and most
 * read as group.action.
 */
package com.welvarix.sport.sdk.core.data.ob

/**
 * Declared internal, so only this module can reach the keys. Each const val is copied as a literal
 * into every place that uses it.
 */
internal object OBApiCodes {
    const val USER_VALIDATE = "user.validate" // 验证用户
    const val USER_WALLET = "user.wallet" // 获取用户钱包
    const val USER_ANNOUNCEMENT = "user.announcement" // 获取用户公告
    const val USER_PREFERENCES = "user.preferences" // 上报用户偏好

    const val MENUS_INIT = "menus.init" // 菜单栏榜单
    const val MENUS_DATE_MENU = "menus.dateMenu" // 菜单栏日期
    const val MENUS_COLLECT_COUNT = "menus.collectCount" // 菜单栏添加到收藏夹数量

    const val EVENTS_LISTING = "events.listing" // 获取盘口信息
    const val EVENTS_COLLECT = "events.collect" // 获取盘口信息
    const val EVENTS_SEARCH = "events.search" // 搜索比赛
    const val EVENTS_RESULT = "events.result" // 比赛结果
    const val EVENTS_FILTER = "events.filter" // 筛选比赛
    const val EVENTS_LEAGUE = "events.league" // 盘口联赛信息
    const val EVENTS_DETAIL = "events.detail" // 获取比赛详情
    const val EVENTS_BY_MIDS = "events.byMids" // 获取比赛详情

    const val LIVE_STREAMING = "live.streaming" // 视频直播
    /**
     * This is the only key without a dotted group prefix.
     */
    const val MATCH_TIMING_INFO = "matchTimingInfo" // 比赛定时器

    const val QUOTE_PRECHECK = "quote.preCheck" // 投注前校验
    const val QUOTE_PLACE = "quote.place" // 投注
    const val QUOTE_TRACK = "quote.track" // 订单追踪

    const val USER_FAVOURITE = "user.favourite" // 添加删除收藏

    const val ORDERS_LIST = "orders.list" // 获取用户注单
    const val ORDERS_CASHOUT = "orders.cashOut" // 兑奖

    const val HOT_SEARCH_SPORT = "hotSearch.sport" // 热门搜索

    const val VR_RANKING = "vr.ranking" // VR电竞榜单
    const val VR_LISTING = "vr.listing" // VR电竞菜单
    const val VR_DETAIL = "vr.detail" // VR电竞赛事
}
