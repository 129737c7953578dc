/*
 * Supplies, as a function, the data store manager for market records under the given file name,
 * taken from a shared injector container.
 */
package com.welvarix.sport.sdk.core.data.fb.inMemory

import com.google.gson.reflect.TypeToken
import com.welvarix.sport.sdk.core.data.fb.model.response.EventsAndMarketsResponse
import com.welvarix.sport.sdk.core.network.repo.datastore.DataStoreManager
import com.welvarix.sport.sdk.core.network.repo.datastore.DateStoreInjector

class InMemoryRepositoryMarketsCachedDataSource(
    private val fileName: String,
) : () -> DataStoreManager<EventsAndMarketsResponse.Record> {
    /**
     * Each call asks the container again. The TypeToken carries the full Record type at runtime.
     */
    override fun invoke(): DataStoreManager<EventsAndMarketsResponse.Record> {
        return DateStoreInjector.container.getDataStoreInstance(
            fileName,
            object : TypeToken<EventsAndMarketsResponse.Record>() {}.type
        )
    }
}
