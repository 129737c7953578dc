/*
 * Maps each tournament favourite response code to one of three fixed messages, chosen by the code
 * and the request's operation type.
 */
package com.welvarix.sport.sdk.core.data.ob.inMemory

import com.welvarix.sport.sdk.core.data.ob.model.request.FavouriteRequest
import kotlinx.coroutines.flow.FlowCollector

class InMemoryRepositoryHandleTournamentFavouriteMapCollector(
 private val downstream: FlowCollector<String>,
 private val request: FavouriteRequest.AddOrRemoveTournament
) : FlowCollector<String> {
  public override suspend fun emit(it: String) {
    // "1" means the operation succeeded
    val message: String = if (it == "1") {
      // Example: "1" with an add request gives the added message and "1" with a remove request
      // gives the cancelled message, while "0" gives the failure message for either operation.
      if (request.isAddOperation()) "收藏成功" else
          "已取消收藏"
    } else  "操作失败"
    downstream.emit(message)
  }
}
