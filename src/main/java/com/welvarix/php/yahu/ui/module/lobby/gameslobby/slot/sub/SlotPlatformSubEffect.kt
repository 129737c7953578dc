/*
 * Closed set of results sent to a slot platform sub-screen. Each result is a data class, so a when
 * over them can be exhaustive without an else branch.
 */
package com.welvarix.php.yahu.ui.module.lobby.gameslobby.slot.sub

import com.welvarix.php.yahu.data.source.entity.gameslobby.SlotGameBean
import com.welvarix.php.yahu.data.source.entity.gameslobby.SlotGameQueryResponse

sealed class SlotPlatformSubEffect {
    data class PlatBalance(val balance: String, val isErrorMsg: Boolean) : SlotPlatformSubEffect()
    /**
     * Wraps SlotOpenUrlEffect so the launch data travels with the other sub-screen results.
     */
    data class OpenGame(val data: SlotOpenUrlEffect) : SlotPlatformSubEffect()
    data class Jackpot(val bean: SlotGameQueryResponse.JackpotBean) : SlotPlatformSubEffect()
    data class CollectChanged(val position: Int, val isCancel: Boolean) : SlotPlatformSubEffect()
    data class AutoTransferOpen(val open: Boolean) : SlotPlatformSubEffect()
    /**
     * slots may be null, while typeMap is always present.
     */
    data class SlotData(
        val slots: List<SlotGameBean>?,
        val typeMap: HashMap<String, String>,
    ) : SlotPlatformSubEffect()
}
