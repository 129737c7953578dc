/*
 * Holds per-platform sort codes. The values clash across platforms: sorting by time is 1 for IM, 0
 * for FB and 2 for OB. BTI uses string keys and adds a sort by sportId.
 */
package com.welvarix.sport.sdk.core.common

object SortType {

    object IM{
        /** 按时间排序 */
        const val SORT_BY_TIME = 1

        /** 按赛事排序 */
        const val SORT_BY_COMPETITION = 2
    }

    object FB{
        /** 按时间排序 */
        const val SORT_BY_TIME = 0

        /** 按赛事排序 */
        const val SORT_BY_COMPETITION = 1
    }

    object OB{
        /** 按赛事排序 */
        const val SORT_BY_COMPETITION = 1

        /** 按时间排序 */
        const val SORT_BY_TIME = 2
    }

    object BTI{
        /** 按时间排序 */
        const val SORT_BY_TIME = "startEventDate"

        /** 按赛事排序 */
        const val SORT_BY_COMPETITION = "leagueOrder"

        const val SORT_BY_SPORT_ID = "sportId"
    }
}
