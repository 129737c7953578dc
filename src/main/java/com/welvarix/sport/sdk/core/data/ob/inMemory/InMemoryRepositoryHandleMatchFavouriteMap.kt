/*
 * Presents a String flow of match favourite responses as a flow of result messages. Collecting it
 * subscribes to upstream through InMemoryRepositoryHandleMatchFavouriteMapCollector, which hands
 * each value to the repository with the add-or-remove request and the original event model.
 */
package com.welvarix.sport.sdk.core.data.ob.inMemory

import com.welvarix.sport.sdk.core.data.app.request.FavouriteEventModel
import com.welvarix.sport.sdk.core.data.ob.model.request.FavouriteRequest
import kotlinx.coroutines.InternalCoroutinesApi
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

/**
 * Maps the upstream match favourite response to a result message.
 */
class InMemoryRepositoryHandleMatchFavouriteMap(
 private val upstream: Flow<String>,
 private val repository: InMemoryRepository,
 private val request: FavouriteRequest.AddOrRemoveMatch,
 private val originalModel: FavouriteEventModel
) : Flow<String> {
  @InternalCoroutinesApi
  public override suspend fun collect(collector: FlowCollector<String>) {
    // A new collector is built per collect call, while the repository, request and model are
    // shared across calls.
    upstream.collect(InMemoryRepositoryHandleMatchFavouriteMapCollector(collector,
        repository, request, originalModel))
  }
}
