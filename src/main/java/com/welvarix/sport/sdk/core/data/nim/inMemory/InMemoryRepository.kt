/*
 * Builds NIM-platform flows for league lists and sport category menus. Each method casts the
 * request interface to its concrete NIM type and looks up a transformer in TransformerRegistry by
 * platform and method name. It then wraps a source flow in an adapter flow that applies that
 * transformer per element. League lists come straight from the NIM data source, while the category
 * menu is read through a CachedDataSource backed by a data store file named by the request.
 */
package com.welvarix.sport.sdk.core.data.nim.inMemory

import com.welvarix.sport.sdk.core.common.PlatformIdentifier
import com.welvarix.sport.sdk.core.dagger.CoroutinesDispatcherProvider
import com.welvarix.sport.sdk.core.data.app.AppApiRepository
import com.welvarix.sport.sdk.core.data.nim.NIMApiDataSource
import com.welvarix.sport.sdk.core.data.nim.model.request.LeaguesRequest
import com.welvarix.sport.sdk.core.data.nim.model.request.SportCategoryRequest
import com.welvarix.sport.sdk.core.data.nim.model.response.SportCountResponse
import com.welvarix.sport.sdk.core.data.transformer.TransformerRegistry
import com.welvarix.sport.sdk.core.network.entities.ILeaguesRequest
import com.welvarix.sport.sdk.core.network.entities.ISportCategoryRequest
import com.welvarix.sport.sdk.core.network.entities.uiModels.LeagueUiModel
import com.welvarix.sport.sdk.core.network.entities.uiModels.SportCategoryUiModel
import com.welvarix.sport.sdk.core.network.repo.BaseInMemoryRepository
import com.welvarix.sport.sdk.core.network.repo.FlowResult
import com.welvarix.sport.sdk.core.network.entities.uiModels.BaseUiModel
import com.welvarix.sport.sdk.core.network.repo.ApiResult
import com.welvarix.sport.sdk.core.network.repo.datastore.CachedDataSource

import kotlinx.coroutines.flow.Flow

internal class InMemoryRepository(
    private val nimDataSource: NIMApiDataSource,
    private val appDataSource: AppApiRepository,
    private val dispatcherProvider: CoroutinesDispatcherProvider,
) : BaseInMemoryRepository() {

    suspend fun fetchLeagueList(
        request: ILeaguesRequest?,
    ): Flow<List<LeagueUiModel>> {
        // This bare cast smart-casts request for the lines below; a null or differently typed
        // request throws here.
        request as LeaguesRequest.Filter
        val transform =
            TransformerRegistry.get<Any?, Any?, BaseUiModel>(PlatformIdentifier.NIM, "fetchLeagueList")
        return LeagueListFlow(
            nimDataSource.fetchLeagueList(request),
            transform,
            request,
        )
    }

    fun fetchSportCategoryMenu(request: ISportCategoryRequest): Flow<SportCategoryUiModel?> {
        request as SportCategoryRequest.Request
        // One name serves both as the data store manager's file and as the cache's fileName, so
        // both refer to the same stored file.
        val dataStoreTag = request.getDataStoreFileName()
        val params = request.toJson()
        // The unchecked cast assumes the FlowResult carries a SportCountResponse, which
        // CategoryMenuCollector casts again when it unwraps each DataWrapper.
        @Suppress("UNCHECKED_CAST")
        val category = CachedDataSource<SportCountResponse>(
            apiCall = { FlowResult(nimDataSource.fetchSportCategoryMenu(request)) as ApiResult<SportCountResponse> },
            dataStoreManagerProvider = CategoryMenuDataStoreFactory(dataStoreTag),
            fileName = dataStoreTag,
            requestBodyJson = params,
        )

        val transform = TransformerRegistry.get<Any?, Any?, BaseUiModel>(
            PlatformIdentifier.NIM,
            "fetchSportCategoryMenu",
        )
        // The fetchLocalData flag from the request is passed unchanged to the cache, whose flow
        // CategoryMenuFlow adapts element by element.
        return CategoryMenuFlow(
            category.fetchData(request.fetchLocalData),
            transform,
            request,
        )
    }
}
