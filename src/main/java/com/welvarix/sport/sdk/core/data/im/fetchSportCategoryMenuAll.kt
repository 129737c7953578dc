/*
 * Starts up to four menu requests at once in the given scope, one for each flag set on the
 * request, then waits for them and copies each accepted body into items under a fixed key. Each
 * Deferred is written into the caller's ObjectRef holder before anything is awaited, so the caller
 * holds the pending work. Results are handled in the order live, today, early, combo. Each
 * response is closed through closeAfter once its body has been checked.
 */
package com.welvarix.sport.sdk.core.data.im

import com.welvarix.sport.sdk.core.data.im.model.request.SportCategoryRequest
import com.welvarix.sport.sdk.core.data.im.model.response.SportCategoryResponse
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Deferred
import kotlinx.coroutines.async
import kotlin.jvm.internal.Ref
import retrofit2.Response

internal suspend fun fetchSportCategoryMenuAll(
    scope: CoroutineScope,
    request: SportCategoryRequest.Request,
    combo: Ref.ObjectRef<Deferred<Response<SportCategoryResponse>>?>,
    live: Ref.ObjectRef<Deferred<Response<SportCategoryResponse>>?>,
    today: Ref.ObjectRef<Deferred<Response<SportCategoryResponse>>?>,
    early: Ref.ObjectRef<Deferred<Response<SportCategoryResponse>>?>,
    repository: IMApiRepository,
    items: HashMap<String, SportCategoryResponse>
) {
    // All the async blocks are launched before the first await, which lets the requests overlap
    // instead of running one after another.
    if (request.combo) {
        combo.element = scope.async {
            repository.fetchSportCategoryMenuWithAllCategories()
        }
    }
    if (request.live) {
        live.element = scope.async {
            repository.fetchSportCategoryMenuLive()
        }
    }
    if (request.today) {
        today.element = scope.async {
            repository.fetchSportCategoryMenuToday()
        }
    }
    if (request.early) {
        early.element = scope.async {
            fetchSportCategoryMenuEarly(repository)
        }
    }
    // The awaits read whatever each holder contains, so the order of awaiting does not change
    // which requests run.
    val liveData = live.element?.await()
    val todayData = today.element?.await()
    val earlyData = early.element?.await()
    val comboData = combo.element?.await()
    // A body is stored only when it is non-null and its StatusCode equals 100; a null StatusCode
    // falls back to -1 and is skipped. Storing replaces any earlier entry under the same key.
    liveData?.closeAfter { with(repository) { liveData.isSuccessful { response -> if (response.body() != null) if (100 == response.body()?.StatusCode ?: -1) items["滚球"] = response.body()!! } } }
    todayData?.closeAfter { with(repository) { todayData.isSuccessful { response -> if (response.body() != null) if (100 == response.body()?.StatusCode ?: -1) items["今日"] = response.body()!! } } }
    earlyData?.closeAfter { with(repository) { earlyData.isSuccessful { response -> if (response.body() != null) if (100 == response.body()?.StatusCode ?: -1) items["早盘"] = response.body()!! } } }
    comboData?.closeAfter { with(repository) { comboData.isSuccessful { response -> if (response.body() != null) if (100 == response.body()?.StatusCode ?: -1) items["串关"] = response.body()!! } } }
}

// Runs the block, then quietly closes the raw body and the error body of the response.
private inline fun Response<SportCategoryResponse>.closeAfter(block: () -> Unit) {
    // The error body is read before the block runs, so the same instance is closed afterwards.
    val errorBody = errorBody()
    try {
        block()
    } finally {
        // Failures while closing are swallowed, including a null raw body hitting the non-null
        // assertion, so closing cannot replace the block's outcome.
        try {
            raw().body!!.close()
        } catch (e: Exception) {
        }
        if (errorBody != null) {
            try {
                errorBody.close()
            } catch (e: Exception) {
            }
        }
    }
}
