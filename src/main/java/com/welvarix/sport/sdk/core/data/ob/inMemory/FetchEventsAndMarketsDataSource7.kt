/*
 * Acts as a function type that, every time it is called, fetches from DateStoreInjector's
 * container the DataStoreManager for a list of OBMatch in the named file.
 */
package com.welvarix.sport.sdk.core.data.ob.inMemory

import com.welvarix.sport.sdk.core.data.ob.model.response.OBMatch
import com.welvarix.sport.sdk.core.network.repo.datastore.DataStoreManager
import com.welvarix.sport.sdk.core.network.repo.datastore.DateStoreInjector

class FetchEventsAndMarketsDataSource7(
    private val fileName: String
) : () -> DataStoreManager<List<OBMatch>> {
    override fun invoke(): DataStoreManager<List<OBMatch>> {
        // The matching token supplies the parameterized type List<OBMatch>, which a plain class
        // literal could not express.
        return DateStoreInjector.container.getDataStoreInstance(fileName, FetchEventsAndMarketsDataSource7TypeToken().type)
    }
}
