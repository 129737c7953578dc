package com.welvarix.php.yahu.ui.module.usercenter.everydaygift.depositredpacket.model

/**
 * One deposit red packet tier: its config id, title, the deposit condition text and whether it is
 * chosen.
 */
data class RedPacketModel(
    val id: Int,
    val title: String?,
    val condition: String,
    val isSelected: Boolean
)
