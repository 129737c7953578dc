/*
 * Runs the detail, category and all-markets requests concurrently and writes each outcome into its
 * own Ref holder. supervisorScope stops a failing child from cancelling its siblings. Each await
 * is wrapped so that a thrown exception leaves that holder null. The function returns only after
 * all three awaits have finished.
 */
package com.welvarix.sport.sdk.core.data.ob

import com.welvarix.sport.sdk.core.data.ob.model.OBHttpResult
import com.welvarix.sport.sdk.core.data.ob.model.request.MarketsRequest
import com.welvarix.sport.sdk.core.data.ob.model.response.CategoryListResponse
import com.welvarix.sport.sdk.core.data.ob.model.response.MarketsByCategoryIdResponse
import com.welvarix.sport.sdk.core.data.ob.model.response.MarketsResponse

import kotlinx.coroutines.async
import kotlinx.coroutines.supervisorScope

import kotlin.jvm.internal.Ref

import retrofit2.Response

/**
 * 并发查询 赛事详情、盘口筛选、全量盘口
 * @param detailResult 赛事详情查询结果，失败时为 null
 * @param categoriesResult 盘口筛选分类查询结果，失败时为 null
 * @param allMarketsResult 全量盘口查询结果，失败时为 null
 */
suspend fun fetchMarketsInto(
    detailResult: Ref.ObjectRef<Response<OBHttpResult<MarketsResponse>>?>,
    categoriesResult: Ref.ObjectRef<Response<OBHttpResult<List<CategoryListResponse>>>?>,
    allMarketsResult: Ref.ObjectRef<Response<OBHttpResult<List<MarketsByCategoryIdResponse>>>?>,
    repository: OBApiRepository,
    request: MarketsRequest.Request,
    cuid: String,
    timestampMillis: Long
) = supervisorScope {
    // All three async blocks start before any await, so the requests overlap instead of running
    // one after another.
    val detailDeferred = async { repository.fetchMarketsDetail(request, cuid, timestampMillis) }
    val categoriesDeferred = async { repository.fetchMarketsCategories(request, timestampMillis) }
    val allMarketsDeferred = async { fetchAllMarkets(repository, request, cuid, timestampMillis) }

    // If detail fails, its exception surfaces here as null. The awaits below still run.
    detailResult.element = try {
        detailDeferred.await()
    } catch (e: Exception) {
        null
    }

    categoriesResult.element = try {
        categoriesDeferred.await()
    } catch (e: Exception) {
        null
    }

    allMarketsResult.element = try {
        allMarketsDeferred.await()
    } catch (e: Exception) {
        null
    }
}
