/*
 * Creates the data store manager for SportCountResponse files each time it is invoked, fetching it
 * from the shared injector container by file name and the token's reflected generic type.
 */
package com.welvarix.sport.sdk.core.data.nim.inMemory

import com.welvarix.sport.sdk.core.data.nim.model.response.SportCountResponse
import com.welvarix.sport.sdk.core.network.repo.datastore.DataStoreManager
import com.welvarix.sport.sdk.core.network.repo.datastore.DateStoreInjector

class CategoryMenuDataStoreFactory(
    private val fileName: String,
) : () -> DataStoreManager<SportCountResponse> {
    override fun invoke(): DataStoreManager<SportCountResponse> {
        val type = CategoryMenuTypeToken().type
        return DateStoreInjector.container.getDataStoreInstance(fileName, type!!)
    }
}
