/*
 * Each call returns a DataStoreManager for a list of OBMatch stored under the given file name. The
 * anonymous TypeToken keeps the List element type, which erasure would otherwise drop.
 */
package com.welvarix.sport.sdk.core.data.ob.inMemory

import com.google.gson.reflect.TypeToken
import com.welvarix.sport.sdk.core.data.ob.model.response.OBMatch
import com.welvarix.sport.sdk.core.network.repo.datastore.DataStoreManager
import com.welvarix.sport.sdk.core.network.repo.datastore.DateStoreInjector

class CachedOBMatchesSource(
    private val fileName : String
): () -> DataStoreManager<List<OBMatch>>{
    override operator fun invoke() : DataStoreManager<List<OBMatch>> {
        return DateStoreInjector.container.getDataStoreInstance(fileName, object : TypeToken<List<OBMatch>>() {}.type,)
    }
}
