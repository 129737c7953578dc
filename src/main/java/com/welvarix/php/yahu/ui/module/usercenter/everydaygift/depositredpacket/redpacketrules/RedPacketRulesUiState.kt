/*
 * Immutable snapshot the fragment renders. The defaults are an empty rule list and an empty
 * amount.
 */
package com.welvarix.php.yahu.ui.module.usercenter.everydaygift.depositredpacket.redpacketrules

import com.welvarix.php.yahu.ui.module.usercenter.everydaygift.depositredpacket.redpacketrules.model.RedPacketRulesModel

data class RedPacketRulesUiState(
    val models: List<RedPacketRulesModel> = emptyList(),
    val amount: String = ""
)
