/*
 * Declares the two NIM lookups the SDK exposes: one takes a league filter and returns competition
 * counts, the other returns sport category counts. Each is a suspend call that returns a Flow of a
 * nullable response.
 */
package com.welvarix.sport.sdk.core.data.nim

import com.welvarix.sport.sdk.core.data.nim.model.request.LeaguesRequest
import com.welvarix.sport.sdk.core.data.nim.model.request.SportCategoryRequest
import com.welvarix.sport.sdk.core.data.nim.model.response.CompetitionCountResponse
import com.welvarix.sport.sdk.core.data.nim.model.response.SportCountResponse

import kotlinx.coroutines.flow.Flow

interface NIMApiDataSource {
    /** 获取联赛列表 getAllCompetitionCount */
    suspend fun fetchLeagueList(
        request: LeaguesRequest.Filter
    ): Flow<CompetitionCountResponse?>

    /** 获取体育分类菜单总项数 getAllSportCount */
    suspend fun fetchSportCategoryMenu(
        request: SportCategoryRequest.Request
    ): Flow<SportCountResponse?>
}
