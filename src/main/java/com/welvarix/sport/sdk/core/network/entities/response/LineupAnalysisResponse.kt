/*
 * Converts nullable network responses into UI models for the odds-analysis and lineup-analysis
 * views. For odds, the input may first be expanded from a map format, then grouped by company and
 * type, and each group is folded into one Handicap row. That row's pre-match or live fields are
 * filled according to each entry's state. Each of the four type lists then gets a leading title
 * bar, plus a no-more-data bar when it holds no rows. For lineups, two teams are built from the
 * request's team names and the response's formations, then filled with title and subtitle bars
 * followed by position-sorted players, or with placeholder bars when the response is null.
 */
package com.welvarix.sport.sdk.core.network.entities.response

import com.welvarix.sport.sdk.core.common.UIComponentIdentifier
import com.welvarix.sport.sdk.core.data.ob.model.request.NanoDataSourcesRequest
import com.welvarix.sport.sdk.core.network.entities.uiModels.nano.LineupAnalysis
import com.welvarix.sport.sdk.core.network.entities.uiModels.nano.OddsAnalysis
import com.welvarix.sport.sdk.core.network.utils.formatOdds
import com.welvarix.sport.sdk.core.network.utils.formatToOneDecimalRounding
import com.welvarix.sport.sdk.core.network.utils.toValidOdds

// <editor-fold desc="阵容分析、欧赔分析数据">
// 将赔率分析数据转换成UI模型
fun List<OddsAnalysisResponse>?.toUiModel(): OddsAnalysis {
    // 创建handicapMap，并初始化为一个全新的、唯一的状态。
    val handicapMap: MutableMap<String, MutableList<OddsAnalysis.Handicap>> = mutableMapOf(
        "eu" to mutableListOf(),
        "asia" to mutableListOf(),
        "bs" to mutableListOf(),
        "cr" to mutableListOf()
    )

    // A null or empty input gives every type exactly a title bar and a no-more-data bar, with no
    // content rows.
    if (this.isNullOrEmpty()) {
        // 如果初始列表为空，我们使用上面创建的 handicapMap
        handicapMap.forEach { (type, _) ->
            handicapMap[type]?.addAll(
                listOf(
                    OddsAnalysis.createTitleBar(type),
                    OddsAnalysis.createNoMoreDataBar()
                )
            )
        }
    } else {
        // 在这里执行扁平化和扩充
        // 1. 先根据第一条数据判断是否为 Map 格式
        val mapOddsResponses = this.firstOrNull()
        // Only the first element decides the format; when it is map-type, every element is
        // expanded through adaptMapTypeOdds, and a null result contributes nothing.
        val flatData = if (mapOddsResponses?.isMapOddsType() == true){
            // 2. 遍历扩充。注意：这里 response 依然是 OddsAnalysisResponse 类型
            mutableListOf<OddsAnalysisResponse>().apply {
                this@toUiModel.forEach { response ->
                    // adaptMapTypeOdds 将 1 个对象变成 [EU, ASIA, ...] 的列表
                    addAll(response.adaptMapTypeOdds() ?: emptyList())
                }
            }
        } else this
        flatData.groupBy { it.company_name }.forEach { (companyName, list) ->
            val groupedData = list.groupBy { it.type }
            // Groups whose type is null, empty or not one of the four map keys are dropped without
            // a row.
            groupedData.forEach { (type, oddsList) ->
                if (!type.isNullOrEmpty() && handicapMap.containsKey(type)) {
                    // One Handicap per company and type starts as "--" placeholders; later entries
                    // in oddsList overwrite fields set by earlier ones, so the last pre-match and
                    // last live entry decide the shown values.
                    val handicap = OddsAnalysis.Handicap(
                        UIComponentIdentifier.CONTENT, "--", type, "", "--", "--", "--", "--", "--", "--",
                        false, "--", "--", "--", "--", "--", "--"
                    )
                    oddsList.forEach { odds ->
                        val (leftOdds, handicapValue, rightOdds,isLocked) = odds.createOddsList()
                        // Rates are computed only when all three strings are non-empty, while the
                        // field assignments further down still run for every entry.
                        if (leftOdds.isNotEmpty() && rightOdds.isNotEmpty() && handicapValue.isNotEmpty()) {
                            // Each win rate is the implied probability 1/odds as a percentage:
                            // left odds of 1.8 give 55.555…, which is formatted to one decimal
                            // before the percent sign.
                            val leftOddsValue = leftOdds.toValidOdds()
                            val rightOddsValue = rightOdds.toValidOdds()
                            val handicapValueFloat = handicapValue.toValidOdds()

                            // 胜率和返赛率计算
                            val homeWinRate = (1 / leftOddsValue) * 100
                            val awayWinRate = (1 / rightOddsValue) * 100
                            // Example for three odds of 2.0, 4.0 and 4.0: 50 + 25 + 25 = 100%. The
                            // middle value counts as a third outcome only for "eu"; other types
                            // use it as a line and sum just the two sides.
                            val totalOdds = if (type == "eu") (1 / leftOddsValue + 1 / rightOddsValue + 1 / handicapValueFloat) * 100 else (1 / leftOddsValue + 1 / rightOddsValue) * 100

                            // isNotStartedHandicap routes the rates to the pre-match fields,
                            // otherwise to the live fields of the same row.
                            if (odds.isNotStartedHandicap()) {
                                handicap.apply {
                                    this.homeWinRate = "${homeWinRate.formatToOneDecimalRounding()}%"
                                    this.awayWinRate = "${awayWinRate.formatToOneDecimalRounding()}%"
                                    this.restitutionRate = "${totalOdds.formatToOneDecimalRounding()}%"
                                }
                            } else {
                                handicap.apply {
                                    liveHomeWinRate = "${homeWinRate.formatToOneDecimalRounding()}%"
                                    liveAwayWinRate = "${awayWinRate.formatToOneDecimalRounding()}%"
                                    liveRestitutionRate = "${totalOdds.formatToOneDecimalRounding()}%"
                                }
                            }
                        }

                        // 设置handicap对象其他属性
                        if (!odds.isNotStartedHandicap()) {
                            // The live branch also records the score, defaulting to "0-0", sets
                            // locked only when isLocked equals "1", and mirrors that flag into
                            // showLockedView.
                            handicap.apply {
                                company = odds.company_name
                                homeLiveOdds = leftOdds.formatOdds()
                                awayLiveOdds = rightOdds.formatOdds()
                                // For "eu" the middle value is itself an odd and is formatted as
                                // one; for other types the line text is kept as received.
                                liveHandicap = if (type == "eu") handicapValue.formatOdds() else handicapValue
                                score = odds.score ?: "0-0"  // 默认值为 "0-0"
                                locked = isLocked == "1"
                                showLockedView.set(locked)
                            }
                        } else {
                            handicap.apply {
                                company = odds.company_name
                                homeOdds = leftOdds.formatOdds()
                                awayOdds = rightOdds.formatOdds()
                                this.handicap = if (type == "eu") handicapValue.formatOdds() else handicapValue
                                // Pre-match rows always carry an empty score, which the live
                                // branch replaces if a later live entry arrives.
                                score = ""
                            }
                        }
                    }
                    // 添加到最终的 handicapMap 中
                    handicapMap[type]?.add(handicap)
                }
            }
        }
        // 在所有数据处理完毕后，为每种列表添加 TitleBar，空列表再添加无数据提示
        handicapMap.forEach { (type, handicapList) ->
            if (handicapList.isEmpty()){
                handicapList.addAll(
                    listOf(
                        OddsAnalysis.createTitleBar(type),
                        OddsAnalysis.createNoMoreDataBar()
                    )
                )
            }else {
                // Inserting at index 0 after the rows are added puts the title bar ahead of every
                // company row.
                handicapList.add(0, OddsAnalysis.createTitleBar(type))
            }
        }
    }
    // All four keys are put in the map at creation and never removed, so the emptyList fallbacks
    // are not reached.
    return OddsAnalysis(
        eu = handicapMap["eu"] ?: emptyList(),
        asia = handicapMap["asia"] ?: emptyList(),
        overUnder = handicapMap["bs"] ?: emptyList(),
        cornerKick = handicapMap["cr"] ?: emptyList()
    )
}
// </editor-fold>

// <editor-fold desc="阵容数据">
private fun addPlaceholderData(homeTeam: LineupAnalysis.Team, awayTeam: LineupAnalysis.Team) {
    // The same three bar objects are added to all four lineup lists of the two teams.
    listOf(
        LineupAnalysis.createTitleBar(),
        LineupAnalysis.createSubTitleBar(),
        LineupAnalysis.createNoMoreDataBar()
    ).let { data ->
        homeTeam.apply {
            preferredLineup.addAll(data)
            substitutesLineup.addAll(data)
        }
        awayTeam.apply {
            preferredLineup.addAll(data)
            substitutesLineup.addAll(data)
        }
    }
}

/**
 * The formation map starts empty and is only filled for starters by populateTeamData.
 */
private fun createTeam(teamName: String?, formation: String?) = LineupAnalysis.Team(
    preferredFormation = formation.orEmpty(),
    preferredFormationMap = linkedMapOf(),
    teamName = teamName.orEmpty(),
    preferredLineup = mutableListOf(),
    substitutesLineup = mutableListOf()
)
/**
 * Null or unrecognised position codes get the "--" label.
 */
private fun getSoccerPositionStr(position: String?): String {
    return when (position) {
        "G" -> "门将"
        "D" -> "后卫"
        "M" -> "中场"
        "F" -> "前锋"
        else -> "--"
    }
}

private fun populateTeamData(
    team: LineupAnalysis.Team,
    playerData: List<SoccerLineupAnalysisResponse.TeamStr>,
    preferredFormation:String
) {
    // Only entries with first equal to 1 are starters; every other value, including null, goes to
    // substitutes.
    val (preferredLineup, substitutesLineup) = playerData.partition { it.first == 1 }
    // 自定义排序
    val customOrder = mapOf("G" to 1, "D" to 2, "M" to 3, "F" to 4, "--" to 99)

    //主力阵容
    team.preferredLineup.add(LineupAnalysis.createTitleBar(preferredFormation))
    team.preferredLineup.add(LineupAnalysis.createSubTitleBar())
    if (preferredLineup.isEmpty()){
        team.preferredLineup.add(LineupAnalysis.createNoMoreDataBar())
    }else {
        // Sorting uses the position rank, so F, G, D becomes G, D, F. The sort is stable, so
        // players sharing a position keep their input order. Codes missing from customOrder give a
        // null key, which sorts first.
        val sortedPlayerData = preferredLineup.sortedBy { customOrder[it.position ?: "--"] }
        sortedPlayerData.forEach {
            team.preferredLineup.add(it.toLineup(preferredFormation))
        }
        // The grouping skips the title and subtitle bars added above.
        team.preferredFormationMap.putAll(team.preferredLineup.drop(2).groupBy { it.position })
    }
    // 替补阵容
    team.substitutesLineup.add(LineupAnalysis.createTitleBar("替补名单"))
    // Each list always begins with a title bar and a subtitle bar, even when no players follow.
    team.substitutesLineup.add(LineupAnalysis.createSubTitleBar())
    if (substitutesLineup.isEmpty()){
        team.substitutesLineup.add(LineupAnalysis.createNoMoreDataBar())
    }else {
        val sortedPlayerData = substitutesLineup.sortedBy { customOrder[it.position ?: "--"] }
        sortedPlayerData.forEach {
            team.substitutesLineup.add(it.toLineup(preferredFormation))
        }
    }
}

/**
 * A null position becomes "--" for both the stored code and its label, and a null shirt number
 * shows as "--".
 */
private fun SoccerLineupAnalysisResponse.TeamStr.toLineup(preferredFormation:String): LineupAnalysis.Team.Lineup {
    val position = this.position ?: "--" // G, D, M, F
    val positionStr = getSoccerPositionStr(position)
    return LineupAnalysis.Team.Lineup(
        preferredFormation = preferredFormation,
        position = position,
        positionString = positionStr,
        name = this.name.orEmpty(),
        logo = this.logo.orEmpty(),
        shirtNumber = this.shirt_number?.toString() ?: "--"
    )
}

// 将SoccerLineupAnalysisResponse转换为LineupAnalysis
fun SoccerLineupAnalysisResponse?.toUiModel(
    request: NanoDataSourcesRequest.LineupAnalysisRequest
): LineupAnalysis {
    // Team names come from the request, so they are kept even when the response is null, while
    // formations then default to empty.
    val homeTeam = createTeam(request.homeTeamName, this?.home_formation)
    val awayTeam = createTeam(request.awayTeamName, this?.away_formation)

    if (this == null) {
        addPlaceholderData(homeTeam, awayTeam)
    } else {
        // The formation string labels the starters' title bar and is copied into every player row
        // of both lists.
        populateTeamData(homeTeam, this.home_str,this.home_formation.orEmpty())
        populateTeamData(awayTeam, this.away_str,this.away_formation.orEmpty())
    }

    return LineupAnalysis(homeTeam, awayTeam)
}

// </editor-fold>
