/*
 * State of the manage screen: liked plats, in their saved order, and the remaining plats.
 */
package com.welvarix.php.yahu.ui.module.lobby.gameslobby.slot.manage

import com.welvarix.php.yahu.data.source.entity.gameslobby.SlotPlatInfoBean

data class SlotPlatManageUiState(
    val likes: List<SlotPlatInfoBean>,
    val more: List<SlotPlatInfoBean>
)
