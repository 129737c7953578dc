/*
 * A cold flow: each collect call collects upstream again through a new SportCategoryMenuCollector.
 * Nothing runs until the flow is collected.
 */
package com.welvarix.sport.sdk.core.data.ob.inMemory

import com.welvarix.sport.sdk.core.data.ob.model.response.SportCategoryResponse
import com.welvarix.sport.sdk.core.network.repo.datastore.DataWrapper
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class SportCategoryMenuMappedFlow(
    private val upstream: Flow<Any?>,
    private val menu: DataWrapper<List<SportCategoryResponse>>
) : Flow<Pair<List<SportCategoryResponse>?, Boolean?>?> {

    override suspend fun collect(collector: FlowCollector<Pair<List<SportCategoryResponse>?, Boolean?>?>) {
        upstream.collect(SportCategoryMenuCollector(collector, menu))
    }
}
