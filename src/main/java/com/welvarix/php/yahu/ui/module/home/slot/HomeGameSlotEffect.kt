/*
 * These are the one-shot UI commands the slot view model sends: render the prize list, render the
 * favourite platforms, or a timer tick (Looper2NextItem) every two seconds.
 */
package com.welvarix.php.yahu.ui.module.home.slot

import com.welvarix.php.yahu.data.source.entity.gameslobby.SlotPlatInfoBean
import com.welvarix.php.yahu.data.source.repository.game.entity.SlotPrizeBean

sealed class HomeGameSlotEffect {
    data class RenderSlotPrizeList(val list: List<SlotPrizeBean>) : HomeGameSlotEffect()

    data class RenderSlotList(val list: List<SlotPlatInfoBean>) : HomeGameSlotEffect()

    data object Looper2NextItem : HomeGameSlotEffect()
}
