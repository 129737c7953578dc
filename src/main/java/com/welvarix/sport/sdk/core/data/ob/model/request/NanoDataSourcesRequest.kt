/*
 * Builds the request objects for several match-analysis data sources. Each is a Serializable data
 * class that also implements INanoDataSourcesRequest. Callers, including Java callers through
 * @JvmStatic, go through the companion factories. The factories take an eventId, which most of
 * them store as matchId, and they fill in default values. Team names and logos are marked
 * @Transient, so Java serialization and any serializer that honours transient fields drops them,
 * while the ids, the type and isExpanded are kept.
 */
package com.welvarix.sport.sdk.core.data.ob.model.request

import com.welvarix.sport.sdk.core.network.entities.INanoDataSourcesRequest
import java.io.Serializable

/**
 * Holds no state of its own; it only groups the request types and hosts the factory methods.
 */
class NanoDataSourcesRequest : Serializable {

    class DataAnalysisRequest : Serializable {

        /**
         * Unlike the other types, keeps both leagueId and eventId rather than a matchId. Its type
         * defaults to "1". isExpanded is not transient, so it travels with the ids.
         */
        data class Fundamentals(
            var sportId: String,
            var leagueId: String,
            var eventId: String,
            var type: String = "1",
            @Transient var leagueName: String,
            @Transient var homeTeamName: String,
            @Transient var awayTeamName: String,
            @Transient var homeTeamLogo: String?,
            @Transient var awayTeamLogo: String?,
            var isExpanded: Boolean
        ) : Serializable, INanoDataSourcesRequest

        /**
         * Its type defaults to "2". The logos are nullable and default to null, so a request can
         * carry names only.
         */
        data class Handicap(
            var sportId: String,
            var matchId: String,
            var type: String = "2",
            @Transient var homeTeamName: String,
            @Transient var awayTeamName: String,
            @Transient var homeTeamLogo: String? = null,
            @Transient var awayTeamLogo: String? = null
        ) : Serializable, INanoDataSourcesRequest

        /**
         * Its type defaults to "3". The logos are non-null here, which is why its factory defaults
         * them to empty strings rather than null.
         */
        data class Technical(
            var sportId: String,
            var matchId: String,
            var type: String = "3",
            @Transient var homeTeamName: String,
            @Transient var awayTeamName: String,
            @Transient var homeTeamLogo: String,
            @Transient var awayTeamLogo: String
        ) : Serializable, INanoDataSourcesRequest
    }

    /**
     * Has no type field. The request is told apart by its class alone.
     */
    data class EventStatusAnalysisRequest(
        var sportId: String,
        var matchId: String,
        @Transient var homeTeamName: String,
        @Transient var awayTeamName: String,

        ) : Serializable, INanoDataSourcesRequest

    data class LineupAnalysisRequest(
        var sportId: String,
        var matchId: String,
        @Transient var homeTeamName: String,
        @Transient var awayTeamName: String
    ) : Serializable, INanoDataSourcesRequest

    /**
     * Carries only the two ids and no transient display fields.
     */
    data class OddsAnalysisRequest(
        var sportId: String, var matchId: String
    ) : Serializable, INanoDataSourcesRequest

    /**
     * Unlike the DataAnalysisRequest types, type has no constructor default; the factory supplies
     * "" when the caller omits it.
     */
    data class MatchAnalysisCategoriesRequest(
        var sportId: String,
        var matchId: String,
        var type: String,
    ) : Serializable, INanoDataSourcesRequest

    companion object {
        @JvmStatic
        @JvmOverloads
        fun createDataAnalysisOfFundamentalsRequest(
            sportId: String,
            leagueId: String,
            eventId: String,
            leagueName: String,
            homeTeamName: String,
            awayTeamName: String,
            homeTeamLogo: String? = null,
            awayTeamLogo: String? = null,
            isExpanded: Boolean = false
        ): DataAnalysisRequest.Fundamentals {
            // type is not passed, so it keeps the constructor default "1".
            return DataAnalysisRequest.Fundamentals(
                sportId = sportId,
                leagueId = leagueId,
                eventId = eventId,
                leagueName = leagueName,
                homeTeamName = homeTeamName,
                awayTeamName = awayTeamName,
                homeTeamLogo = homeTeamLogo,
                awayTeamLogo = awayTeamLogo,
                isExpanded = isExpanded
            )
        }

        /**
         * The caller's eventId is stored as matchId on the result.
         */
        @JvmStatic
        @JvmOverloads
        fun createDataAnalysisOfHandicapRequest(
            sportId: String,
            eventId: String,
            homeTeamName: String,
            awayTeamName: String,
            homeTeamLogo: String? = null,
            awayTeamLogo: String? = null
        ): DataAnalysisRequest.Handicap {
            // type is left at its default "2".
            return DataAnalysisRequest.Handicap(
                sportId = sportId,
                matchId = eventId,
                homeTeamName = homeTeamName,
                awayTeamName = awayTeamName,
                homeTeamLogo = homeTeamLogo,
                awayTeamLogo = awayTeamLogo
            )
        }

        /**
         * Omitted logos become "" rather than null, to fit the non-null fields of Technical.
         */
        @JvmStatic
        @JvmOverloads
        fun createDataAnalysisOfTechnicalRequest(
            sportId: String,
            eventId: String,
            homeTeamName: String,
            awayTeamName: String,
            homeTeamLogo: String = "",
            awayTeamLogo: String = ""
        ): DataAnalysisRequest.Technical {
            return DataAnalysisRequest.Technical(
                sportId = sportId,
                matchId = eventId,
                homeTeamName = homeTeamName,
                awayTeamName = awayTeamName,
                homeTeamLogo = homeTeamLogo,
                awayTeamLogo = awayTeamLogo
            )
        }

        /**
         * When type is omitted, the request is sent with an empty type string.
         */
        @JvmStatic
        @JvmOverloads
        fun createMatchAnalysisCategoriesRequest(
            sportId: String,
            eventId: String,
            type: String = ""
        ): MatchAnalysisCategoriesRequest {
            return MatchAnalysisCategoriesRequest(
                sportId = sportId,
                matchId = eventId,
                type = type
            )
        }

        @JvmStatic
        fun createEventStatusAnalysisRequest(
            sportId: String,
            eventId: String,
            homeTeamName: String,
            awayTeamName: String
        ): EventStatusAnalysisRequest {
            return EventStatusAnalysisRequest(
                sportId = sportId,
                matchId = eventId,
                homeTeamName = homeTeamName,
                awayTeamName = awayTeamName
            )
        }

        /**
         * Like the event-status factory, it maps eventId to matchId and carries the team names as
         * transient fields.
         */
        @JvmStatic
        fun createLineupAnalysisRequest(
            sportId: String,
            eventId: String,
            homeTeamName: String,
            awayTeamName: String
        ): LineupAnalysisRequest {
            return LineupAnalysisRequest(
                sportId = sportId,
                matchId = eventId,
                homeTeamName = homeTeamName,
                awayTeamName = awayTeamName
            )
        }

        @JvmStatic
        fun createOddsAnalysisRequest(
            sportId: String,
            eventId: String
        ): OddsAnalysisRequest {
            // Only the sport and the event are sent; eventId becomes matchId.
            return OddsAnalysisRequest(
                sportId = sportId,
                matchId = eventId
            )
        }
    }
}
