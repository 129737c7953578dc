package com.welvarix.php.yahu.ui.module.usercenter.selfhelppreferential.xima

import com.welvarix.php.yahu.ui.module.usercenter.selfhelppreferential.xima.model.XiMaSingleViewModel

/**
 * 洗码页面 UI 状态。聚合列表、返水比例、可领取金额、上次返水时间等文案。
 */
data class XiMaUiState(
    val ecRate: String = "",
    val liveRate: String = "",
    val isXimaFlag: Boolean = false,
    val totalXimaAmount: String = "",
    val totalBet: String = "",
    val lastTime: String = "",
    val hasXimaAmount: Boolean = false,
    val slotModels: List<XiMaSingleViewModel> = emptyList(),
    val liveModels: List<XiMaSingleViewModel> = emptyList(),
)
