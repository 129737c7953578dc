/*
 * One-shot effects: open a game URL, or report which position's cancel succeeded.
 */
package com.welvarix.php.yahu.ui.module.lobby.gameslobby.slot.collect

sealed class SlotCollectEffect {
    data class OpenGameUrl(val url: String) : SlotCollectEffect()

    data class CancelSuccess(val position: Int) : SlotCollectEffect()
}
