/*
 * Result payload of a successful single bet: the two bet models and the balance, all nullable.
 */
package com.norvonor.sport.ui.pages.bet

import com.welvarix.sport.sdk.core.network.entities.uiModels.BetUiModel

data class SingleBetSuccess(
    val betInfoUiModel: BetUiModel? = null,
    val placeBetUiModel: BetUiModel? = null,
    val userBalance: Double? = null
)
