/*
 * When invoked, supplies the DataStoreManager for CategoryListResponse data stored under fileName.
 * It gets the manager from DateStoreInjector's container with the category list type token so
 * entries deserialize as CategoryListResponse.
 */
package com.welvarix.sport.sdk.core.data.bti.inMemory

import com.welvarix.sport.sdk.core.data.bti.model.response.CategoryListResponse
import com.welvarix.sport.sdk.core.network.repo.datastore.DataStoreManager
import com.welvarix.sport.sdk.core.network.repo.datastore.DateStoreInjector

internal class SportCategoryMenuCachedSource(private val fileName: String) :
    () -> DataStoreManager<CategoryListResponse> {
    /**
     * Each call asks the container again; whether the same instance comes back is up to the
     * container.
     */
    override fun invoke(): DataStoreManager<CategoryListResponse> =
        DateStoreInjector.container.getDataStoreInstance(
            fileName,
            CategoryListTypeToken().type
        )
}
