/*
 * Builds the DataStore pieces used by DataStoreManager: a preferences store on Context, a factory
 * for a file-backed DataStore in an app-private directory, and a reified getInstance that captures
 * the generic type and goes through DateStoreInjector's container.
 */
package com.welvarix.sport.sdk.core.network.repo.datastore

import android.content.Context
import androidx.datastore.core.DataStore
import androidx.datastore.core.DataStoreFactory
import androidx.datastore.core.Serializer
import androidx.datastore.preferences.preferencesDataStore
import com.google.gson.reflect.TypeToken
import com.welvarix.sport.sdk.core.network.utils.logDataStore
import java.io.File
import java.lang.reflect.Type

val Context.dataStorePreferences by preferencesDataStore(name = "sdk_preferences_data_store")

fun <T> Context.createDataStore(
    fileName: String,
    type: Type,
    serializer: Serializer<T>,
    produceFile: (File) -> File = { File(it, "sport_sdk_apis") }
): DataStore<T> {
    // The directory is created if missing; the DataStore file is fileName inside it.
    val file = produceFile(filesDir).also {
        if (it.exists().not()) {
            it.mkdirs()
        }
    }
    logDataStore(
        ">> 正在构建 DataStore<$type> 单例对象, 缓存 Json 文件名: $fileName, 缓存 Apis 路径: ${filesDir}/sport_sdk_apis <<"
    )
    return DataStoreFactory.create(
            serializer = serializer,
        ) { File(file, fileName) }
}

inline fun <reified T> DataStoreManager.Companion.getInstance(
    fileName: String
): DataStoreManager<T> {
    // TypeToken keeps the full generic type, e.g. List<String>, which erased T alone cannot give.
    val type = object : TypeToken<T>() {}.type
    return DateStoreInjector.container.getDataStoreInstance(fileName, type)
}
