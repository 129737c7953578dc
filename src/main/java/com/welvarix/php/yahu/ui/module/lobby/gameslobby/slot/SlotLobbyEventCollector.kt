/*
 * Turns shared slot lobby events into view-model effects: a liked-slot success becomes RefreshTabs
 * with its tabs and position 0, and every other event is ignored.
 */
package com.welvarix.php.yahu.ui.module.lobby.gameslobby.slot

import kotlinx.coroutines.flow.FlowCollector

internal class SlotLobbyEventCollector(private val viewModel: SlotLobbyViewModel) :
		FlowCollector<SlotLobbySharedEvents.Event> {

	override suspend fun emit(value: SlotLobbySharedEvents.Event) = handleEvent(value)
	
	private suspend fun handleEvent(event: SlotLobbySharedEvents.Event) {
		when (event) {
			is SlotLobbySharedEvents.Event.ManageLikedSlotSuccess -> viewModel.emitEffect(SlotLobbyEffect.RefreshTabs(event.transferSlotTabs, 0))
			else -> {}
		}
	}
}
