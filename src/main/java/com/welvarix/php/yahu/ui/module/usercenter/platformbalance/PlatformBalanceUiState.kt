package com.welvarix.php.yahu.ui.module.usercenter.platformbalance

import com.welvarix.php.yahu.data.source.entity.transfer.GamePlatBalanceInfo

/** 平台余额 UiState：主余额与平台余额列表。 */
data class PlatformBalanceUiState(
    /** 主余额。 */
    val mainBalance: String = "",
    /** 平台游戏余额列表。 */
    val platformList: List<GamePlatBalanceInfo>? = null,
    val balanceLoading: Boolean = false,
    /** 流水（Turnover）开关。 */
    val turnoverEnabled: Boolean = true
)
