/*
 * Models a category list response as a nullable list of sports, each carrying grouped event
 * counts. Every nested type implements Serializable, so a whole response can be passed wherever
 * Java serialization is used. Each sport derives a display name through the BTI sport-id lookup
 * and a sort key from its numeric id. Its counts object combines fields from the live, pre-live
 * and total groups in its getters.
 */
package com.welvarix.sport.sdk.core.data.bti.model.response

import java.io.Serializable

/**
 * Sports is nullable, so callers must handle a missing list as well as an empty one.
 */
data class CategoryListResponse(
    val Sports: List<Sport>?
) : Serializable{
    data class Sport(
        val EventCounts : EventCountsModel,
        val SportId: String,
        val SportName: String,
        val SportOrder: Int
    ) : Serializable{
        // The SportId property hides the SportId class here, so the class is referenced by its full name
        val sportName1: String
            get() = com.welvarix.sport.sdk.core.common.SportId.BTI.getSportName(SportId)

        /**
         * Listed ids get a fixed rank and others pass through unchanged, so id 6 sorts as 4 and an
         * unlisted id 50 sorts as 50; toInt throws NumberFormatException if SportId is not
         * numeric.
         */
        val sortId: Int
            get() = when (SportId.toInt()) {
                1 -> 1
                2 -> 2
                6 -> 4
                7 -> 12
                8 -> 15
                10 -> 19
                11 -> 14
                13 -> 9
                43 -> 21
                64 -> 3
                19 -> 6
                20 -> 22
                22 -> 35
                23 -> 20
                24 -> 36
                25 -> 13
                26 -> 10
                27 -> 37
                31 -> 41
                32 -> 16
                33 -> 17
                34 -> 5
                35 -> 29
                // Unlike its neighbours 221 and 222, which keep their own values, id 220 is moved
                // to rank 200.
                220 -> 200
                221 -> 221
                222 -> 222
                else -> SportId.toInt()
            }

        fun excludeSportIds(sportId : String) = true

        /**
         * The derived counts below combine these groups. The early count subtracts PreLive fixtures
         * in range from PreLive fixtures, so 30 fixtures with 12 in range give 18. Nothing stops the
         * result going negative.
         */
        data class EventCountsModel(
            val Live: LiveModel,
            val PreLive: PreLiveModel,
            val Total: TotalModel
        ) : Serializable {
            /**
             * The three count groups share the same six fields, and the derived getters below read
             * only fixture and outright counts.
             */
            data class LiveModel(
                val EventsTotalCount: Int,
                val EventsInTimeRangeCount: Int,
                val FixturesTotalCount: Int,
                val FixturesInTimeRangeCount: Int,
                val OutrightsTotalCount: Int,
                val OutrightsInTimeRangeCount: Int
            ) : Serializable

            /**
             * The today count adds this group's in-range fixtures to all live fixtures, so 12 in
             * range plus 5 live gives 17.
             */
            data class PreLiveModel(
                val EventsTotalCount: Int,
                val EventsInTimeRangeCount: Int,
                val FixturesTotalCount: Int,
                val FixturesInTimeRangeCount: Int,
                val OutrightsTotalCount: Int,
                val OutrightsInTimeRangeCount: Int
            ) : Serializable

            data class TotalModel(
                val EventsTotalCount: Int,
                val EventsInTimeRangeCount: Int,
                val FixturesTotalCount: Int,
                val FixturesInTimeRangeCount: Int,
                val OutrightsTotalCount: Int,
                val OutrightsInTimeRangeCount: Int
            ) : Serializable

            //联赛
            val championsLeagueEventsTotalCount: Int
                get() = Total.OutrightsTotalCount
            //早盘
            val earlyEventsTotalCount: Int
                get() = PreLive.FixturesTotalCount - PreLive.FixturesInTimeRangeCount

            //今日
            val todayEventsTotalCount: Int
                get() = PreLive.FixturesInTimeRangeCount + Live.FixturesTotalCount
            //滚球
            val liveEventsTotalCount: Int
                get() = Live.FixturesTotalCount

            //串关
            val comboEventsTotalCount: Int
                get() = Total.FixturesTotalCount


        }
    }
}
