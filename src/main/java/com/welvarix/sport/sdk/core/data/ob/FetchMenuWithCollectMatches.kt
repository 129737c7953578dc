/*
 * Each collection of the returned cold flow runs both menu requests concurrently and emits one
 * map, with empty lists in place of null results. Start and completion callbacks wrap every
 * collection.
 */
package com.welvarix.sport.sdk.core.data.ob

import com.welvarix.sport.sdk.core.data.ob.model.response.SportCategoryResponse
import com.welvarix.sport.sdk.core.network.exception.SdkException
import kotlinx.coroutines.async
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.onCompletion
import kotlinx.coroutines.flow.onStart

/**
 * 并行拉取「全部菜单」与「收藏比赛菜单」，以 "ALL" / "COLLECTION" 为键聚合后发出；
 * 出错时回调 [onError] 并发出空 Map。
 */
internal fun OBApiRepository.fetchMenuIncludeCollectMatches(
    allMenu: String,
    collectMatchesMenu: String,
    onStart: () -> Unit,
    onComplete: () -> Unit,
    onError: (SdkException) -> Unit,
): Flow<Map<String, List<SportCategoryResponse>>> = flow {
    // coroutineScope waits for both children; if either throws, the other is cancelled and the
    // exception goes to catch.
    val result = coroutineScope {
        val allMenuDeferred = async {
            fetchAllMenuFlow(allMenu, onError)
        }
        val collectCountDeferred = async {
            collectMatchesDeferred(onError, collectMatchesMenu = collectMatchesMenu)
        }
        mapOf(
            "ALL" to (allMenuDeferred.await() ?: emptyList()),
            "COLLECTION" to (collectCountDeferred.await() ?: emptyList())
        )
    }
    emit(result)
}.onStart {
    runOnStart(onStart)
}.onCompletion {
    // onCompletion sits upstream of catch, so onComplete also runs on failure, before
    // handleMenuError emits.
    runOnComplete(onComplete)
}.catch {
    handleMenuError(it, onError)
}
