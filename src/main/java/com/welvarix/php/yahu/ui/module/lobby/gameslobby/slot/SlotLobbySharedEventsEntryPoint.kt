package com.welvarix.php.yahu.ui.module.lobby.gameslobby.slot

import dagger.hilt.EntryPoint
import dagger.hilt.InstallIn
import dagger.hilt.components.SingletonComponent

/**
 * Exposes SlotLobbySharedEvents from the application component to classes that Hilt does not inject.
 */
@EntryPoint
@InstallIn(SingletonComponent::class)
interface SlotLobbySharedEventsEntryPoint {
	fun slotLobbySharedEvents(): SlotLobbySharedEvents
}
