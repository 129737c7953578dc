/*
 * Screen state: the current bonus balance, the last amount received from shared welfare events,
 * and the chosen target platform.
 */
package com.welvarix.php.yahu.ui.module.usercenter.everydaygift.bonustransferout

import com.welvarix.php.yahu.data.source.entity.usercenter.UniversalPlatform

data class BonusTransferOutUiState(
    val bonusBalance: String? = null,
    val cachedBonusAmount: String? = null,
    val selectedPlat: UniversalPlatform? = null,
)
