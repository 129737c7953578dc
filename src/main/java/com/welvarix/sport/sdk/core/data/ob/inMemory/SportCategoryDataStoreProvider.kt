/*
 * Supplies, on each invocation, a data store manager for a list of sport category responses,
 * looked up by the given file name and the list's generic type.
 */
package com.welvarix.sport.sdk.core.data.ob.inMemory

import com.welvarix.sport.sdk.core.data.ob.model.response.SportCategoryResponse
import com.welvarix.sport.sdk.core.network.repo.datastore.DataStoreManager
import com.welvarix.sport.sdk.core.network.repo.datastore.DateStoreInjector

internal class SportCategoryDataStoreProvider(val fileName: String) : () -> DataStoreManager<List<SportCategoryResponse>> {
    override fun invoke(): DataStoreManager<List<SportCategoryResponse>> {
        val type = SportCategoryTypeToken().type
        return DateStoreInjector.container.getDataStoreInstance(fileName, type)
    }
}
