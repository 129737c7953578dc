/*
 * Transforms each upstream pair of a sport category list and a Boolean into a UI model, passing
 * the list together with the current element of a shared Ref holder.
 */
package com.welvarix.sport.sdk.core.data.ob.inMemory

import com.welvarix.sport.sdk.core.data.ob.model.response.SportCategoryResponse
import com.welvarix.sport.sdk.core.data.transformer.ResponseTransformer
import com.welvarix.sport.sdk.core.network.entities.ISportCategoryRequest
import com.welvarix.sport.sdk.core.network.entities.uiModels.BaseUiModel
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.flow.FlowCollector

class SportCategoryCollector<T>(
    private val collector: FlowCollector<BaseUiModel>,
    private val transformer: ResponseTransformer<Any?, Any?, BaseUiModel>,
    private val request: ISportCategoryRequest,
    private val sportCategoryUiModel: Ref.ObjectRef<*>,
) : FlowCollector<T> {
    override suspend fun emit(value: T) {
        val model =
            transformer.transform(
                request,
                Pair(
                    (value as Pair<List<SportCategoryResponse>?, Boolean>?)?.first,
                    sportCategoryUiModel.element,
                ),
                value?.second ?: true,
            )
        collector.emit(model)
    }
}
