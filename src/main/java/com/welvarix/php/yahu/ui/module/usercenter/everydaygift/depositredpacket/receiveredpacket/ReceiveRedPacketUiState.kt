/*
 * Screen state for claiming a red packet: the choices shown and whether commit is enabled,
 * starting empty and enabled.
 */
package com.welvarix.php.yahu.ui.module.usercenter.everydaygift.depositredpacket.receiveredpacket

import com.welvarix.php.yahu.ui.module.usercenter.everydaygift.depositredpacket.model.RedPacketModel

data class ReceiveRedPacketUiState(
    val models: List<RedPacketModel> = emptyList(),
    val commitEnabled: Boolean = true
)
