/*
 * Turns a basketball lineup response list into a LineupAnalysis with a home team and an away team.
 * toUiModel creates both teams empty. It then either fills every list with placeholder bars, or
 * splits the rows by type and passes each side to populateTeamData. That function splits starters
 * from substitutes, sorts each group by position code, adds title rows and converts rows with
 * toLineup. It also groups starters by position into the formation map. Lists are filled in place,
 * so populating a team twice would add a second set of bars.
 */
@file:JvmName("LineupAnalysisResponseKT")
@file:JvmMultifileClass

package com.welvarix.sport.sdk.core.network.entities.response

import com.welvarix.sport.sdk.core.data.ob.model.request.NanoDataSourcesRequest
import com.welvarix.sport.sdk.core.network.entities.uiModels.nano.LineupAnalysis

/**
 * Maps a position code to its display label; null or any unlisted code gives "--".
 */
private fun getBasketballPositionStr(position: String?) = when (position) {
    "C" -> "\u4e2d\u950b"
    "F" -> "\u524d\u950b"
    "G" -> "\u540e\u536b"
    "PF" -> "\u5927\u524d\u950b"
    "PG" -> "\u7ec4\u7ec7\u540e\u536b"
    "SF" -> "\u5c0f\u524d\u950b"
    "SG" -> "\u5f97\u5206\u540e\u536b"
    else -> "--"
}

fun List<BasketballLineupAnalysisResponse>?.toUiModel(request: NanoDataSourcesRequest.LineupAnalysisRequest): LineupAnalysis {
    val homeTeam = createTeam(request.homeTeamName)
    val awayTeam = createTeam(request.awayTeamName)
    // A null or empty list gives only placeholder bars, and both formation maps stay empty.
    if (isNullOrEmpty()) {
        addPlaceholderData(homeTeam, awayTeam)
    } else {
        /**
         * "type": 1,1：主队阵容、2：客队阵容
         */
        val homeLineup = filter { it.type == 1 }
        // Every row whose type is not 1 counts as away, including unexpected values.
        val awayLineup = filter { it.type != 1 }

        populateTeamData(homeTeam, homeLineup)
        populateTeamData(awayTeam, awayLineup)
    }

    return LineupAnalysis(homeTeam, awayTeam)
}

private fun addPlaceholderData(homeTeam: LineupAnalysis.Team, awayTeam: LineupAnalysis.Team) {
    val placeholders = listOf(
        LineupAnalysis.createTitleBar(),
        LineupAnalysis.createSubTitleBar(),
        LineupAnalysis.createNoMoreDataBar()
    )
    // The same three bar instances are shared by all four lists.
    homeTeam.preferredLineup.addAll(placeholders)
    awayTeam.preferredLineup.addAll(placeholders)
    homeTeam.substitutesLineup.addAll(placeholders)
    awayTeam.substitutesLineup.addAll(placeholders)
}

/**
 * 创建空的队伍数据
 * @param teamName 队伍名称
 * @param formation 阵型，为空时使用空字符串
 */
private fun createTeam(teamName: String, formation: String? = null) = LineupAnalysis.Team(
        formation ?: "",
        linkedMapOf(), teamName,
        mutableListOf(),
        mutableListOf()
    )


/**
 * Value of confirmed that marks a starter; any other value puts the row among the substitutes.
 */
private const val START_FORMATION = 0
private fun populateTeamData(team: LineupAnalysis.Team, teamItemList: List<BasketballLineupAnalysisResponse>?) {

    /**
     * ＜注＞
     * confirmed 0：为首发阵容、1：为替补阵容
     */
    val preferredItems = teamItemList.orEmpty().filter { it.confirmed == START_FORMATION }
    val substituteItems = teamItemList.orEmpty().filter { it.confirmed != START_FORMATION }

    // Codes not listed map to null, which sortedBy places before every ranked code. A missing
    // position becomes "--" and sorts last at 99. For example, [PF, null, G] comes out as G(1),
    // PF(7), then the null row. Rows of equal rank keep their input order.
    val sortOrderMap = mapOf(
        "G" to 1,
        "PG" to 2,
        "SG" to 3,
        "C" to 4,
        "F" to 5,
        "SF" to 6,
        "PF" to 7,
        "--" to 99
    )

    team.preferredLineup.apply {
        add(LineupAnalysis.createTitleBar())
        team.preferredLineup.add(LineupAnalysis.createSubTitleBar())
        if (preferredItems.isEmpty())
            team.preferredLineup.add(LineupAnalysis.createNoMoreDataBar())
        else {
            preferredItems.sortedBy { sortOrderMap[it.position ?: "--"] }.forEach {
                team.preferredLineup.add(it.toLineup())
            }

            /**
             * 阵型图，将首发阵容，按 position 分类
             */
            team.preferredFormationMap.apply {
                // mutableMapOf keeps insertion order, so groups follow the order in which their
                // first player appears in the sorted list.
                val groupByPosition: MutableMap<String, ArrayList<LineupAnalysis.Team.Lineup>> =
                    mutableMapOf()
                // This skips the title and subtitle rows at the head of the list.
                team.preferredLineup.drop(2).forEach {
                    // Keys come from Lineup.position, which is already "--" when the response had
                    // none.
                    groupByPosition.getOrPut(it.position) {
                        arrayListOf()
                    }.add(it)
                }
                putAll(groupByPosition)
            }
        }
    }

    team.substitutesLineup.apply {
        add(LineupAnalysis.createTitleBar("\u66ff\u8865\u540d\u5355"))
        team.substitutesLineup.add(LineupAnalysis.createSubTitleBar())

        if (substituteItems.isEmpty())
            team.substitutesLineup.add(LineupAnalysis.createNoMoreDataBar())
        else
            substituteItems.sortedBy { sortOrderMap[it.position ?: "--"] }.forEach { team.substitutesLineup.add(it.toLineup()) }
    }
}

/**
 * A missing name or logo becomes an empty string, a missing shirt number or position becomes "--",
 * and preferredFormation is always empty.
 */
private fun BasketballLineupAnalysisResponse.toLineup(): LineupAnalysis.Team.Lineup {
    return LineupAnalysis.Team.Lineup(
        preferredFormation = "",
        position = position ?: "--",
        positionString = getBasketballPositionStr(position),
        name = name_zh.orEmpty(),
        shirtNumber = shirt_number ?: "--",
        logo = logo.orEmpty()
    )
}
