/*
 * Emits hot leagues to the view model, preferring API data to the cached string. The cache is
 * parsed and platform-filtered up front. Every API response with non-null data refreshes the
 * cache, is filtered and is emitted.
 */
package com.norvonor.sport.ui.pages.matches

import com.norvonor.runtime.components.network.entity.response.HotLeagueResponse
import com.norvonor.runtime.network.BaseChatResponse
import kotlinx.coroutines.flow.FlowCollector
import java.util.concurrent.CancellationException

/**
 * Loads hot leagues from cache and API, emitting to the view model.
 */
internal suspend fun loadHotLeagues(
    viewModel: MatchListViewModel,
    hotLeaguesDataCache: String
) {
    var hasSuccess = false
    // An empty cache string skips parsing entirely.
    val cachedHotLeagues = if (hotLeaguesDataCache.isNotEmpty()) {
        viewModel.filterHotLeaguesByPlatform(
            with(viewModel) { hotLeaguesDataCache.parseHotLeaguesFromCache() }
        )
    } else {
        emptyList()
    }

    try {
        viewModel.appExtraApiRepository.getHotLeagues()
            .collect(object : FlowCollector<BaseChatResponse<List<HotLeagueResponse>>?> {
                override suspend fun emit(value: BaseChatResponse<List<HotLeagueResponse>>?) {
                    value?.data?.let { data ->
                        viewModel.updateHotLeaguesCache(data)
                        val data = viewModel.filterHotLeaguesByPlatform(data)
                        hasSuccess = true
                        viewModel.emitHotLeagues(data)
                    }
                }
            })
    } catch (e: CancellationException) {
        // Rethrown so that cancellation still stops the coroutine instead of being swallowed by
        // the catch below.
        throw e
    } catch (_: Exception) {
        // Silently ignore
    }

    // Example: the API throws or returns only null data, and the filtered cache holds three
    // leagues, so those three are emitted. If the filtered cache is empty, nothing is emitted.
    if (!hasSuccess && cachedHotLeagues.isNotEmpty()) {
        viewModel.emitHotLeagues(cachedHotLeagues)
    }
}
