/*
 * Called as a function, this returns a DataStoreManager for the given file name from the injector
 * container. The anonymous TypeToken subclass keeps the EventsAndMarketsResponse type available at
 * runtime.
 */
package com.welvarix.sport.sdk.core.data.ob.inMemory

import com.google.gson.reflect.TypeToken
import com.welvarix.sport.sdk.core.data.ob.model.response.EventsAndMarketsResponse
import com.welvarix.sport.sdk.core.network.repo.datastore.DataStoreManager
import com.welvarix.sport.sdk.core.network.repo.datastore.DateStoreInjector

class CachedEventsAndMarketsSource2(
    private val fileName : String
): () -> DataStoreManager<EventsAndMarketsResponse>{
    override operator fun invoke() : DataStoreManager<EventsAndMarketsResponse> {
        return DateStoreInjector.container.getDataStoreInstance(fileName, object : TypeToken<EventsAndMarketsResponse>() {}.type,)
    }
}
