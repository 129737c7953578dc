/*
 * One-shot UI instructions from SlotLobbyViewModel: redraw the tabs and select a position, draw
 * the tabs, or show the filter from a query response.
 */
package com.welvarix.php.yahu.ui.module.lobby.gameslobby.slot

import com.welvarix.php.yahu.data.source.entity.gameslobby.SlotGameQueryResponse
import kotlin.Pair

sealed class SlotLobbyEffect {
	data class RefreshTabs(val tabs: ArrayList<Pair<String, String>>, val position: Int) : SlotLobbyEffect()
	data class RenderTabs(val tabs: ArrayList<Pair<String, String>>) : SlotLobbyEffect()
	data class ShowFilter(val response: SlotGameQueryResponse) : SlotLobbyEffect()
}
