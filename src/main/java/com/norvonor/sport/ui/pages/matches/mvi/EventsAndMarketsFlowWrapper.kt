package com.norvonor.sport.ui.pages.matches.mvi

import com.welvarix.sport.sdk.core.network.entities.uiModels.EventsAndMarketsUiModel
import java.io.Serializable

/**
 * 赛事数据Flow包装器，附带中止标记 abort。
 */
data class EventsAndMarketsFlowWrapper(
    val uiModel: EventsAndMarketsUiModel?, val abort: Boolean
) : Serializable
