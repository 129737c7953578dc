/*
 * Wraps nullable expandable event items with market type and source flags, plus one untyped extra
 * value read by the two accessors.
 */
package com.welvarix.sport.sdk.core.network.entities.uiModels

import com.welvarix.sport.sdk.core.common.PlatformIdentifier
import com.welvarix.sport.sdk.core.network.entities.BaseEventsUiModel
import java.io.Serializable

data class EventsAndMarketsUiModel(
    val items: List<EventsAndMarketsExpandItem>?,
    override var marketType: Int,
    override var platformIdentifier: PlatformIdentifier,
    override var fromNetwork: Boolean = true,
    private val field: Any? = null,

    ) : BaseEventsUiModel(), Serializable {
    /**
     * Returns the extra value as a string list, or empty when null; any non-list value throws
     * ClassCastException.
     */
    @Suppress("UNCHECKED_CAST")
    fun getIMVersions(): List<String> = field?.let { it as List<String> } ?: emptyList()


    /**
     * True only when the extra value is the Boolean true.
     */
    fun isCollectMathcesSyncSuccessfully(): Boolean = field == true

}
