/*
 * Models a match lineup as home and away teams, each with formation data, starting and substitute
 * lineups, and a map from position code to players. The companion's factories build placeholder
 * Lineup rows with blank fields, told apart only by their UI component identifier. This lets
 * title, subtitle and end-of-list rows share a list with player rows, which default to CONTENT.
 * Team groups players by position key, and Lineup reduces basketball positions to a broader code.
 */
package com.welvarix.sport.sdk.core.network.entities.uiModels.nano

import com.welvarix.sport.sdk.core.common.UIComponentIdentifier
import java.io.Serializable
import java.util.LinkedHashMap

data class LineupAnalysis(
    var homeTeam: Team,
    var awayTeam: Team
) : Serializable {

    companion object {
        /**
         * The formation is stored on the row and also passed to the identifier's setDescription.
         * The default empty string gives a title bar with an empty formation.
         */
        @JvmStatic
        fun createTitleBar(preferredFormation: String = ""): Team.Lineup = Team.Lineup(
            uiComponentIdentifier = UIComponentIdentifier.TITLE_BAR.setDescription(preferredFormation),
            preferredFormation = preferredFormation,
            position = "",
            positionString = "",
            name = "",
            shirtNumber = "",
            logo = ""
        )

        @JvmStatic
        fun createSubTitleBar(): Team.Lineup = Team.Lineup(
            uiComponentIdentifier = UIComponentIdentifier.SUB_TITLE_BAR,
            preferredFormation = "",
            position = "",
            positionString = "",
            name = "",
            shirtNumber = "",
            logo = ""
        )

        @JvmStatic
        fun createNoMoreDataBar(): Team.Lineup = Team.Lineup(
            uiComponentIdentifier = UIComponentIdentifier.NO_MORE_DATA,
            preferredFormation = "",
            position = "",
            positionString = "",
            name = "",
            shirtNumber = "",
            logo = ""
        )
    }

    data class Team(
        var preferredFormation: String,
        var preferredFormationMap: LinkedHashMap<String, List<Lineup>>,
        var teamName: String,
        var preferredLineup: MutableList<Lineup>,
        var substitutesLineup: MutableList<Lineup>
    ) : Serializable {
        /**
         * Each getter looks up a fixed key (G, D, M or F) and returns an empty list when the key
         * is absent, so callers get no null. Other keys in the map are not exposed by these
         * getters.
         */
        val goalkeeperPlayers: List<Lineup>
            get() = preferredFormationMap.getOrDefault("G", emptyList())

        val defenderPlayers: List<Lineup>
            get() = preferredFormationMap.getOrDefault("D", emptyList())

        val midfielderPlayers: List<Lineup>
            get() = preferredFormationMap.getOrDefault("M", emptyList())

        val forwardPlayers: List<Lineup>
            get() = preferredFormationMap.getOrDefault("F", emptyList())

        data class Lineup(
            var uiComponentIdentifier: UIComponentIdentifier = UIComponentIdentifier.CONTENT,
            var preferredFormation: String,
            var position: String,
            var positionString: String,
            var name: String,
            var shirtNumber: String,
            var logo: String
        ) : Serializable {
            // Two-letter codes reduce to their last letter: SG and PG become G, and PF and SF
            // become F. C, F and G pass through, and any other value is returned unchanged.
            val basketballSimplifiedPosition: String
                get() = when (position) {
                    "C" -> "C"
                    "F" -> "F"
                    "G" -> "G"
                    "PF" -> "F"
                    "SF" -> "F"
                    "SG" -> "G"
                    "PG" -> "G"
                    else -> position
                }
        }
    }
}
