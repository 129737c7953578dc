/*
 * Carries slot lobby events between holders of the same instance: each emit method wraps its
 * arguments in an Event and offers it with tryEmit, which never suspends. With no replay, an event
 * sent while nothing collects is not kept, and with one spare buffer slot a further event can be
 * dropped while a collector lags.
 */
package com.welvarix.php.yahu.ui.module.lobby.gameslobby.slot

import com.welvarix.php.yahu.data.source.entity.gameslobby.SlotGameQueryRequest
import kotlin.Pair
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.asSharedFlow

class SlotLobbySharedEvents {
	private val mutableEvents = MutableSharedFlow<Event>(extraBufferCapacity = 1)
	val events: SharedFlow<Event> = mutableEvents.asSharedFlow()
	
	fun emitManageLikedSlotSuccess(transferSlotTabs: ArrayList<Pair<String, String>>) {
		mutableEvents.tryEmit(Event.ManageLikedSlotSuccess(transferSlotTabs))
	}
	
	fun emitOneKeyTransferSuccess() {
		mutableEvents.tryEmit(Event.OneKeyTransferSuccess)
	}
	
	fun emitQuerySlot(category: String?, request: SlotGameQueryRequest) {
		mutableEvents.tryEmit(Event.QuerySlot(category, request))
	}
	
	sealed class Event {
		data class ManageLikedSlotSuccess(val transferSlotTabs: ArrayList<Pair<String, String>>) : Event()
		data object OneKeyTransferSuccess : Event()
		data class QuerySlot(val category: String?, val request: SlotGameQueryRequest) : Event()
	}
}
