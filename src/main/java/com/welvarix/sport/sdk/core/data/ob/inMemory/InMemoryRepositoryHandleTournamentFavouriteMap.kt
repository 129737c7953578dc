/*
 * Presents a String flow of tournament favourite responses as a flow of user-facing messages. Each
 * collect call wraps the caller's collector in
 * InMemoryRepositoryHandleTournamentFavouriteMapCollector together with the add-or-remove request.
 */
package com.welvarix.sport.sdk.core.data.ob.inMemory

import com.welvarix.sport.sdk.core.data.ob.model.request.FavouriteRequest
import kotlinx.coroutines.InternalCoroutinesApi
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

/**
 * Maps the upstream tournament favourite response to a result message.
 */
class InMemoryRepositoryHandleTournamentFavouriteMap(
 private val upstream: Flow<String>,
 private val request: FavouriteRequest.AddOrRemoveTournament
) : Flow<String> {
  @InternalCoroutinesApi
  public override suspend fun collect(collector: FlowCollector<String>) {
    // One message is produced for each upstream value, in upstream order.
    upstream.collect(InMemoryRepositoryHandleTournamentFavouriteMapCollector(collector,
        request))
  }
}
