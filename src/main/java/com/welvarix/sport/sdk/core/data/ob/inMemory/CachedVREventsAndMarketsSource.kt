/*
 * Invoking this returns, from the injector container, a DataStoreManager tied to the given file
 * name. A Gson TypeToken type makes the stored data be treated as a VREventsAndMarketsModel.
 */
package com.welvarix.sport.sdk.core.data.ob.inMemory

import com.google.gson.reflect.TypeToken
import com.welvarix.sport.sdk.core.data.ob.model.response.VREventsAndMarketsModel
import com.welvarix.sport.sdk.core.network.repo.datastore.DataStoreManager
import com.welvarix.sport.sdk.core.network.repo.datastore.DateStoreInjector

class CachedVREventsAndMarketsSource(
    private val fileName : String
): () -> DataStoreManager<VREventsAndMarketsModel>{
    override operator fun invoke() : DataStoreManager<VREventsAndMarketsModel> {
        return DateStoreInjector.container.getDataStoreInstance(fileName, object : TypeToken<VREventsAndMarketsModel>() {}.type,)
    }
}
