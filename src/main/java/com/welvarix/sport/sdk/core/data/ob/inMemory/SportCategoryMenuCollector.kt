/*
 * Converts untyped upstream items back into (list, flag) pairs for the downstream collector.
 */
package com.welvarix.sport.sdk.core.data.ob.inMemory

import com.welvarix.sport.sdk.core.data.ob.model.response.SportCategoryResponse
import com.welvarix.sport.sdk.core.network.repo.datastore.DataWrapper
import kotlinx.coroutines.flow.FlowCollector

class SportCategoryMenuCollector(
    private val collector: FlowCollector<Pair<List<SportCategoryResponse>?, Boolean?>?>,
    private val menu: DataWrapper<List<SportCategoryResponse>>
) : FlowCollector<Any?> {

    override suspend fun emit(value: Any?) {
        // Any value that is not a DataWrapper throws ClassCastException. The flag always comes
        // from menu.
        @Suppress("UNCHECKED_CAST")
        collector.emit((value as DataWrapper<List<SportCategoryResponse>>).data to menu.fromNetwork)
    }
}
