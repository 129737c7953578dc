/*
 * Turns each raw match favourite response into a message by delegating to
 * repository.handleNetworkResult, then forwards that message downstream.
 */
package com.welvarix.sport.sdk.core.data.ob.inMemory

import com.welvarix.sport.sdk.core.data.app.request.FavouriteEventModel
import com.welvarix.sport.sdk.core.data.ob.model.request.FavouriteRequest
import kotlinx.coroutines.flow.FlowCollector

class InMemoryRepositoryHandleMatchFavouriteMapCollector(
 private val downstream: FlowCollector<String>,
 private val repository: InMemoryRepository,
 private val request: FavouriteRequest.AddOrRemoveMatch,
 private val originalModel: FavouriteEventModel
) : FlowCollector<String> {
  public override suspend fun emit(value: String) {
    // The add-or-remove flag is read from the request again for every emitted value.
    val message: String = repository.handleNetworkResult(value,
        request.isAddOperation(), originalModel)
    // Runs only after handleNetworkResult returns; if it throws, nothing is emitted and the
    // exception propagates out of the upstream collect.
    downstream.emit(message)
  }
}
