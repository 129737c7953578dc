/*
 * Keeps old names as deprecated aliases of the incremental market types.
 */
package com.welvarix.sport.sdk.core.data.ob.model.request

@Deprecated("")
typealias LatestOddsRequest = IncrementalMarketRequest

@Deprecated("")
typealias OddsQuery = IncrementalMarketRequest.Query
