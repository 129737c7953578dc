/*
 * Holds the result of a successful betting slip load as four optional parts, each null by default,
 * so a caller can fill only the parts it has.
 */
package com.norvonor.sport.ui.pages.bettingslip

import com.welvarix.sport.sdk.core.network.entities.uiModels.BettingSlipUiModel
import com.welvarix.sport.sdk.core.network.entities.uiModels.EventsAndMarketsUiModel
import com.welvarix.sport.sdk.core.network.entities.uiModels.MatchTimingInfoUiModel

data class Success(
    val bettingSlipUiModel: BettingSlipUiModel? = null,
    val cashOutResponse: BettingSlipUiModel.CashOutResponse? = null,
    val matchTimingInfoUiModel: MatchTimingInfoUiModel? = null,
    val eventsAndMarkets: EventsAndMarketsUiModel? = null,
)
