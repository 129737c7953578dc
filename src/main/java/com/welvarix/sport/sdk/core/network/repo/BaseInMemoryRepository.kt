/*
 * Gives repositories factory helpers that pair an API call with a data store chosen by file name,
 * along with the request body JSON. Each helper is inline with reified types, so an anonymous
 * TypeToken can capture the full generic type at runtime. The store lookup through
 * DateStoreInjector sits inside a lambda, so it runs only when the data source invokes it.
 */
package com.welvarix.sport.sdk.core.network.repo

import com.google.gson.reflect.TypeToken
import com.welvarix.sport.sdk.core.App
import com.welvarix.sport.sdk.core.network.repo.datastore.CachedDataSource
import com.welvarix.sport.sdk.core.network.repo.datastore.CachedDataSourceResultType
import com.welvarix.sport.sdk.core.network.repo.datastore.DateStoreInjector

abstract class BaseInMemoryRepository {

  inline fun <reified T : Any> createCachedDataSource(
    fileName: String,
    requestBodyJson: String,
    noinline apiCall: suspend () -> ApiResult<T>
  ): CachedDataSource<T> {
    return CachedDataSource(
      apiCall,
      { DateStoreInjector.container.getDataStoreInstance(fileName, object : TypeToken<T>() {}.type) },
      fileName,
      requestBodyJson
    )
  }

  /**
   * The data store is typed by the supertype T1, while the API call returns the subtype T2.
   */
  inline fun <reified T1:Any, reified T2: T1> createCachedDataSourceResultType(
    fileName: String,
    requestBodyJson: String,
    noinline apiCall: suspend () -> ApiResult<T2>
  ): CachedDataSourceResultType<T1,T2> {
    return CachedDataSourceResultType(
      apiCall,
      { DateStoreInjector.container.getDataStoreInstance(fileName, object : TypeToken<T1>() {}.type) },
      fileName,
      requestBodyJson
    )
  }

  /**
   * Unlike the previous helper, both the data store and the returned CachedDataSource use T2.
   */
  inline fun <reified T1 : Any, reified T2: T1> createCachedDataSourceResultTypeNonnull(
    fileName: String,
    requestBodyJson: String,
    noinline apiCall: suspend () -> ApiResult<T2>
  ): CachedDataSource<T2> {
    return CachedDataSource(
      apiCall,
      { DateStoreInjector.container.getDataStoreInstance(fileName, object : TypeToken<T2>() {}.type) },
      fileName,
      requestBodyJson
    )
  }

  /**
   * Serializes any receiver with the Gson instance from App.get().
   */
  fun Any.toJson(): String {
    return App.get().gson.toJson(this)
  }
}
