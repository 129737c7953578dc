/*
 * Turns a loaded category list into a flow of (list, fromNetwork) pairs, sometimes chaining a
 * second date-menu lookup. Only requests that are early or combo, and none of today, live,
 * championsLeague or vr, take the long path. On that path the list is first transformed into a UI
 * model and stored in the shared Ref. A date id is then picked and a CachedDataSource is built for
 * that date's menu. Its flow is wrapped by SportCategoryMenuMappedFlow. All other requests get the
 * original list back as a single-item flow.
 */
package com.welvarix.sport.sdk.core.data.ob.inMemory

import com.welvarix.sport.sdk.core.network.entities.uiModels.BaseUiModel
import android.text.TextUtils
import com.google.gson.reflect.TypeToken
import com.welvarix.sport.sdk.core.data.ob.model.request.SportCategoryRequest
import com.welvarix.sport.sdk.core.data.ob.model.response.SportCategoryResponse
import com.welvarix.sport.sdk.core.data.transformer.ResponseTransformer
import com.welvarix.sport.sdk.core.network.entities.ISportCategoryRequest
import com.welvarix.sport.sdk.core.network.entities.request.DataStoreFileNameParams
import com.welvarix.sport.sdk.core.network.entities.uiModels.SportCategoryUiModel
import com.welvarix.sport.sdk.core.network.repo.ApiResult
import com.welvarix.sport.sdk.core.network.repo.FlowResult
import com.welvarix.sport.sdk.core.network.repo.datastore.CachedDataSource
import com.welvarix.sport.sdk.core.network.repo.datastore.DataWrapper
import com.welvarix.sport.sdk.core.network.repo.datastore.DateStoreInjector
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flowOf

class FetchSportCategoryMenuLambda(
    private val categoryRequest: SportCategoryRequest.Request,
    private val sportCategoryUiModel: Ref.ObjectRef<SportCategoryUiModel?>,
    private val transformer: ResponseTransformer<ISportCategoryRequest, Pair<Any?, SportCategoryUiModel?>, SportCategoryUiModel>,
    private val request: ISportCategoryRequest,
    private val repository: InMemoryRepository
) {

    /**
     * A null payload yields a single null. Example: with early=true and live=true, the original
     * list is returned paired with data.fromNetwork, with no transform.
     */
    operator fun invoke(data: DataWrapper<List<SportCategoryResponse>>): Flow<Pair<List<SportCategoryResponse>?, Boolean?>?> {
        val originalData = data.data ?: return flowOf(null)
        val filterDateId: String?
        if (categoryRequest.early || categoryRequest.combo) {
            if (!categoryRequest.today && !categoryRequest.live && !categoryRequest.championsLeague && !categoryRequest.vr) {
                // The Ref must be filled before the fallback below reads it, so these two steps
                // cannot be swapped.
                sportCategoryUiModel.element =
                    transformer.transform(request, originalData to null, data.fromNetwork)
                // Falls back to the menu id of the first early/combo category's first item with a valid sport id
                filterDateId = categoryRequest.filterDateId ?: sportCategoryUiModel.element?.items?.find { it.isEarly() || it.isCombo() }?.items?.find { it.sportId > 0 }?.platform?.ob?.menuId
            } else return flowOf(originalData to data.fromNetwork)
        } else return flowOf(originalData to data.fromNetwork)

        // If neither the request nor the fallback supplies an id, the flow emits a null list that
        // still carries the network flag.
        if (TextUtils.isEmpty(filterDateId)) {
            return flowOf(null to data.fromNetwork)
        }

        val dataStoreFileName = categoryRequest.getDataStoreFileName(
            DataStoreFileNameParams(filterDateId)
        )
        // toJson resolves in the repository's scope. The string goes to CachedDataSource together
        // with the file name.
        val requestString = with(repository) { categoryRequest.toJson() }

        // The !! cannot fail here because the emptiness check above has already returned on null.
        val networkDataFunc: suspend () -> ApiResult<List<SportCategoryResponse>> = {
            FlowResult(repository.obDataSource.fetchDateMenuList(filterDateId!!))
        }

        // The anonymous TypeToken subclass keeps the List element type at runtime, so the store
        // can rebuild the typed list.
        val cacheDataSourceFunc = { DateStoreInjector.container.getDataStoreInstance<List<SportCategoryResponse>>(dataStoreFileName, object : TypeToken<List<SportCategoryResponse>>() {}.type) }

        val cachedDataSource = CachedDataSource(
            networkDataFunc,
            cacheDataSourceFunc,
            dataStoreFileName,
            requestString
        )

        // Each date-menu result is paired with the first call's fromNetwork flag, not with its
        // own.
        return SportCategoryMenuMappedFlow(
            cachedDataSource.fetchData(false),
            data
        )
    }
}
