/*
 * Each invocation asks the shared injector container for a DataStoreManager bound to the given
 * file name. It passes a Gson TypeToken type so the stored content is handled as an
 * EventsAndMarketsResponse.
 */
package com.welvarix.sport.sdk.core.data.ob.inMemory

import com.google.gson.reflect.TypeToken
import com.welvarix.sport.sdk.core.data.ob.model.response.EventsAndMarketsResponse
import com.welvarix.sport.sdk.core.network.repo.datastore.DataStoreManager
import com.welvarix.sport.sdk.core.network.repo.datastore.DateStoreInjector

class CachedEventsAndMarketsSource1(
    private val fileName : String
): () -> DataStoreManager<EventsAndMarketsResponse>{
    override operator fun invoke() : DataStoreManager<EventsAndMarketsResponse> {
        return DateStoreInjector.container.getDataStoreInstance(fileName, object : TypeToken<EventsAndMarketsResponse>() {}.type,)
    }
}
