/*
 * Holds one event's statistics as a serializable data model: a title, a sport id, both team names,
 * a soccer group, a basketball group and a mutable list of other statistics. Every constructor
 * parameter is non-null and has no default, so both sport groups must be supplied whatever the
 * sport id is. Every nested type also implements Serializable, which Java serialization needs for
 * every object the whole graph reaches.
 */
package com.welvarix.sport.sdk.core.network.entities.uiModels.nano

import java.io.Serializable

/**
 * 赛事数据统计数据
 */
data class EventStatusAnalysis(
    var title: String,
    var sportId: String,
    var homeTeamName: String,
    var awayTeamName: String,
    var soccer: Soccer,
    var basketball: BasketBall,
    var otherDataStatistics: MutableList<OtherDataStatistics>,
): Serializable{
    // 足球数据
    data class Soccer(
        var dangerousOffense:Info,             // 危险进攻
        var possessionRate: Info,         // 控球率
        var yellowCardCount:Info,              // 黄卡数
        var redCardCount:Info,                 // 红卡数
        var cornerKickCount: Info              // 角球数
    ):Serializable

    // 篮球数据
    data class BasketBall(
        var threePointShootingPercentage: Info,         // 三分球命中率
        var shootingPercentage:Info,                    // 投篮命中率
        var freeThrowPercentage: Info,                  // 罚球命中率
        var foulCount: Info,                            // 犯规次数
        var remainingTimeouts: Info,                    // 剩余暫停次數
    ):Serializable

    /**
     * One statistic as a home and away pair: the display texts are Strings and the progress values
     * are separate Ints, and nothing ties them together. For example, Info("Corners") gives "0",
     * "0", 0 and 0.
     */
    data class Info(
        var title: String,                                   // 标题
        var homeTeam: String = "0",                          // 主队
        var awayTeam: String = "0",                          // 客队
        var homeTeamProgressValue: Int = 0,                  // 主队进度值
        var awayTeamProgressValue: Int = 0                   // 客队进度值
    ):Serializable

    // 其他数据
    data class OtherDataStatistics(
        var type: Int,             // 类型
        var title: String,             // 标题
        var maxValue: Int,             // 最大值
        var homeTeamValue: Int,        // 主队数值
        var awayTeamValue: Int         // 客队数值
    ):Serializable
}
