/*
 * Holds one match entry: both teams' names and logo URLs, its league, match time, sport type, a
 * list of head image URLs and an order count. It also builds a label of the league name preceded
 * by a sport icon.
 */
package com.welvarix.php.yahu.data.source.repository.redlist.entity

import com.drake.engine.base.app
import com.drake.engine.utils.a
import com.drake.spannable.a
import com.drake.spannable.c
import com.drake.spannable.span.CenterImageSpan
import com.welvarix.php.yahu.data.source.entity.common.BaseProguard
import com.welvarix.yahu.R
import java.io.Serializable

/**
 * 赛事优选联赛
 * */
data class MatchPreferred(
    val awayLogoUrl: String,
    val awayTeamName: String,
    val homeLogoUrl: String,
    val homeTeamName: String,
    val leagueId: String,
    val leagueName: String,
    val listHeadUrl: MutableList<String>,
    val matchId: String,
    val matchTime: String,
    val matchType: Int,
    val indexType: Int = 0,
    val pushOrdersNum: Int
) : BaseProguard, Serializable {

    // Sport icon (football when matchType is 0, else basketball) followed by the league name
    fun setLeagueNameWithIcon(): CharSequence {
        // Any matchType other than 0 selects the basketball drawable, including values that are
        // not a basketball code.
        return "".c("icon", CenterImageSpan(app, if (matchType == 0) R.drawable.icon_red_list_football else R.drawable.icon_red_list_basketball).a(13.a, 13.a).d(0.a, 5.a)).a(leagueName)
    }
}
