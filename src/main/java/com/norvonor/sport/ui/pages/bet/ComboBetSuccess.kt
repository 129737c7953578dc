/*
 * Holds the results of a successful combo bet, and every field defaults to null.
 */
package com.norvonor.sport.ui.pages.bet

import com.welvarix.sport.sdk.core.network.entities.uiModels.BetUiModel

data class ComboBetSuccess(
    val betInfoUiModel: BetUiModel? = null,
    val placeBetUiModel: BetUiModel? = null,
    val userBalance: Double? = null
)
