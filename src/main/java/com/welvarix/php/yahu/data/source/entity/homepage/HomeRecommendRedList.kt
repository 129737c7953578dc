/*
 * Carries one home-page recommendation: a match's teams, logos, league and time, plus user fields
 * such as nickName and headUrl.
 */
package com.welvarix.php.yahu.data.source.entity.homepage

import com.welvarix.php.yahu.data.source.entity.common.BaseProguard

/**
 * Every property defaults to null, so any subset can be supplied; all are String except lianHong,
 * an Int.
 */
data class HomeRecommendRedList(
    val authentication: String?= null,
    val awayTeamName: String?= null,
    val createTime: String?= null,
    val eventStatus: String?= null,
    val fireIcon: String?= null,
    val headUrl: String?= null,
    val homeTeamName: String?= null,
    val leagueName: String?= null,
    val levelConfigIdName: String?= null,
    val lianHong: Int?= null,
    val matchTime: String?= null,
    val matchType: String?= null,
    val nickName: String?= null,
    val homeLogoUrl: String?= null,
    val awayLogoUrl: String?= null,
    val redOrderRate: String?= null,
    val id: String?= null,
    val title: String?=null,
) : BaseProguard {
}
