package com.welvarix.sport.sdk.core.data.ob

import com.welvarix.sport.sdk.core.network.entities.RequestTag

/** 全盘 */
internal suspend fun OBApiRepository.fetchAllMarketsResponse(allMarketsUrl: String) =
    apiBase64ConverterService.fetchMatchAllMarkets(allMarketsUrl, RequestTag("OB", name = "events.detail"))
