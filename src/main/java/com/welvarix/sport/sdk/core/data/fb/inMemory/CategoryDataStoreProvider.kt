/*
 * Supplies the DataStoreManager for CategoryListResponse, so it can be passed wherever a
 * no-argument factory is expected.
 */
package com.welvarix.sport.sdk.core.data.fb.inMemory

import com.welvarix.sport.sdk.core.data.fb.model.response.CategoryListResponse
import com.welvarix.sport.sdk.core.network.repo.datastore.DataStoreManager
import com.welvarix.sport.sdk.core.network.repo.datastore.DateStoreInjector
import java.lang.reflect.Type

class CategoryDataStoreProvider(
    private val fileName: String,
) : () -> DataStoreManager<CategoryListResponse> {
    override fun invoke(): DataStoreManager<CategoryListResponse> {
        // The TypeToken subclass keeps the generic type at runtime, so the store can deserialize
        // its contents into CategoryListResponse.
        val type: Type = CategoryListTypeToken().type
        val container = DateStoreInjector.container
        return container.getDataStoreInstance(fileName, type)
    }
}
