/*
 * Supplies the markets DataStoreManager as a no-argument function so the lookup can be deferred;
 * each invoke asks the injector's container for the store named fileName, typed by
 * MarketsTypeToken.
 */
package com.welvarix.sport.sdk.core.data.ob.inMemory

import com.welvarix.sport.sdk.core.data.ob.model.response.MarketsModel
import com.welvarix.sport.sdk.core.network.repo.datastore.DataStoreManager
import com.welvarix.sport.sdk.core.network.repo.datastore.DateStoreInjector

class MarketsDataStoreProvider(private val fileName: String) :
    () -> DataStoreManager<MarketsModel> {

    override fun invoke(): DataStoreManager<MarketsModel> =
        DateStoreInjector.container.getDataStoreInstance(
            fileName,
            MarketsTypeToken().type
        )

}
