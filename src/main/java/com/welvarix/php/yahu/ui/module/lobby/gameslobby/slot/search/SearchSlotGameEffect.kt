/*
 * One-shot results that the search view model sends to the screen: history records, a game URL to
 * open, a favourite change at a list position, and search results with a type-code map.
 */
package com.welvarix.php.yahu.ui.module.lobby.gameslobby.slot.search

import com.welvarix.php.yahu.data.source.entity.gameslobby.SlotGameBean

sealed class SearchSlotGameEffect {
    data class Histories(val records: List<String>) : SearchSlotGameEffect()
    data class OpenGameUrl(val url: String) : SearchSlotGameEffect()
    /**
     * The view model sets isDelete to true after a removal request and false after an add request.
     */
    data class CollectChanged(val position: Int, val isDelete: Boolean) : SearchSlotGameEffect()
    data class SearchResult(
        val list: List<SlotGameBean>?,
        val typeMap: HashMap<String, String>,
    ) : SearchSlotGameEffect()
}
