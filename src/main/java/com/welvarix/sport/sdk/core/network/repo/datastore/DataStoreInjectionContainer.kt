/*
 * Caches one DataStoreManager per file name and builds it on first request with App.context and a
 * DataModelConverter for the given type. A later request for the same name returns the first
 * instance, whatever type is passed.
 */
package com.welvarix.sport.sdk.core.network.repo.datastore

import com.welvarix.sport.sdk.core.App
import java.lang.reflect.Type
import java.util.concurrent.ConcurrentHashMap

@Suppress("UNCHECKED_CAST")
class DataStoreInjectionContainer {
    private val dataStoreInstances = ConcurrentHashMap<String, Any>()

    fun <T> getDataStoreInstance(fileName: String, type: Type): DataStoreManager<T> {
        return dataStoreInstances.computeIfAbsent(fileName) {
            DataStoreManager.getInstance(
                context = App.context,
                fileName = it,
                type = type,
                converter = DataModelConverter<T>(type)
            )
        } as DataStoreManager<T>
    }
}
