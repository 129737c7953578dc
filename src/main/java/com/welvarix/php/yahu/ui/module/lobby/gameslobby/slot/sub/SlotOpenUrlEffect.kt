/*
 * Carries the open mode, target URL and optional game name for launching a slot game.
 */
package com.welvarix.php.yahu.ui.module.lobby.gameslobby.slot.sub

data class SlotOpenUrlEffect(val openMode: String?, val url: String, val gameCName: String?)
