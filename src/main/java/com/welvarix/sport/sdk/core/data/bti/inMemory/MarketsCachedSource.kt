/*
 * When invoked, supplies the DataStoreManager for Event data stored under fileName. It gets the
 * manager from DateStoreInjector's container and passes the Event type token so stored entries can
 * be read back as Event.
 */
package com.welvarix.sport.sdk.core.data.bti.inMemory

import com.welvarix.sport.sdk.core.data.bti.model.response.EventsAndMarketsResponse
import com.welvarix.sport.sdk.core.network.repo.datastore.DataStoreManager
import com.welvarix.sport.sdk.core.network.repo.datastore.DateStoreInjector

internal class MarketsCachedSource(private val fileName: String) :
    () -> DataStoreManager<EventsAndMarketsResponse.Event> {
    /**
     * Each call asks the container again; whether the same instance comes back is up to the
     * container.
     */
    override fun invoke(): DataStoreManager<EventsAndMarketsResponse.Event> =
        DateStoreInjector.container.getDataStoreInstance(
            fileName,
            MarketsEventTypeToken().type
        )
}
