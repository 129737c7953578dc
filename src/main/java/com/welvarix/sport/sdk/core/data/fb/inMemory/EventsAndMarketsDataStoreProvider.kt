/*
 * Implements the zero-argument function type, so it can be passed wherever a `() ->
 * DataStoreManager` factory is expected. Every invocation repeats the container lookup with the
 * same file name.
 */
package com.welvarix.sport.sdk.core.data.fb.inMemory

import com.welvarix.sport.sdk.core.data.fb.model.response.EventsAndMarketsResponse
import com.welvarix.sport.sdk.core.network.repo.datastore.DataStoreManager
import com.welvarix.sport.sdk.core.network.repo.datastore.DateStoreInjector

/**
 * Builds a [DataStoreManager] bound to `EventsAndMarketsResponse` for
 * [fileName], obtained from the `DateStoreInjector` container.
 */
internal class EventsAndMarketsDataStoreProvider(
    private val fileName: String,
) : () -> DataStoreManager<EventsAndMarketsResponse> {

    /**
     * The anonymous TypeToken subclass keeps the generic argument at runtime, so the container
     * gets the full response type rather than an erased class.
     */
    override fun invoke(): DataStoreManager<EventsAndMarketsResponse> =
        DateStoreInjector.container.getDataStoreInstance(
            fileName,
            EventsAndMarketsTypeToken().type,
        )
}
