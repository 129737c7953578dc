/*
 * A no-argument function that, each time it is invoked, fetches the events-and-markets data store
 * for the given file name from the shared container.
 */
package com.welvarix.sport.sdk.core.data.bti.inMemory

import com.welvarix.sport.sdk.core.data.bti.model.response.EventsAndMarketsResponse
import com.welvarix.sport.sdk.core.network.repo.datastore.DataStoreManager
import com.welvarix.sport.sdk.core.network.repo.datastore.DateStoreInjector

internal class EventsAndMarketsDataStoreFactory(
    private val fileName: String,
) : () -> DataStoreManager<EventsAndMarketsResponse> {

    override fun invoke(): DataStoreManager<EventsAndMarketsResponse> {
        // The token yields the full response Type, which is passed to the container together with
        // the file name.
        val type = EventsAndMarketsTypeToken().type
        return DateStoreInjector.container.getDataStoreInstance(
            fileName,
            type,
        )
    }
}
