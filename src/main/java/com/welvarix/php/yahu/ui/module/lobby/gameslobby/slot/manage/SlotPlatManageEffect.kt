/*
 * One-shot events from the manage view model, sent once a save request emits.
 */
package com.welvarix.php.yahu.ui.module.lobby.gameslobby.slot.manage

sealed class SlotPlatManageEffect {
    data object ManageSuccess : SlotPlatManageEffect()
}
