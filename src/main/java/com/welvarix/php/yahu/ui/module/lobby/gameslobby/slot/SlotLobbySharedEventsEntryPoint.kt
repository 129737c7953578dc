package com.welvarix.php.yahu.ui.module.lobby.gameslobby.slot

import dagger.hilt.EntryPoint
import dagger.hilt.InstallIn
import dagger.hilt.android.components.ActivityComponent

/**
 * Exposes SlotLobbySharedEvents from the activity component to classes that Hilt does not inject.
 */
@EntryPoint
@InstallIn(ActivityComponent::class)
interface SlotLobbySharedEventsEntryPoint {
	fun slotLobbySharedEvents(): SlotLobbySharedEvents
}
