package com.welvarix.php.yahu.ui.module.lobby.gameslobby.slot.collect

import com.welvarix.php.yahu.data.source.entity.gameslobby.SlotGameBean

/**
 * Slot收藏页面UI状态
 */
data class SlotCollectUiState(
    val slots: List<SlotGameBean>,
    val typesMap: HashMap<String, String>?
)
