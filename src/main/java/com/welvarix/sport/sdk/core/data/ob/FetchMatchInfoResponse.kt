package com.welvarix.sport.sdk.core.data.ob

import com.welvarix.sport.sdk.core.network.entities.RequestTag

/** 赛事详情 */
internal suspend fun OBApiRepository.fetchMatchInfoResponse(matchInfoUrl: String) =
    apiBase64ConverterService.fetchMatchInfo(matchInfoUrl, RequestTag("OB", name = "events.detail"))
