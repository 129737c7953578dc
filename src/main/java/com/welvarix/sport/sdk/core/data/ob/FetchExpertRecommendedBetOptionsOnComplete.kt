package com.welvarix.sport.sdk.core.data.ob

import com.welvarix.sport.sdk.core.data.ob.model.response.MarketsResponse
import com.welvarix.sport.sdk.core.data.ob.model.response.MatchResultResponse
import kotlinx.coroutines.flow.FlowCollector

/**
 * OB 模块：专家推荐盘口请求完成回调函数。
 *
 * 该函数在专家推荐盘口请求完成时调用，直接执行调用方传入的 onComplete 回调。
 *
 * @param e 完成时的异常（可能为空）
 * @param onComplete 请求完成时的回调
 * @return 无返回值
 */
internal suspend fun FlowCollector<Pair<MarketsResponse, List<MatchResultResponse>>>.fetchExpertRecommendedBetOptionsOnComplete(e: Throwable?, onComplete: () -> Unit) {
    // The throwable e is never read, so onComplete runs the same way whether the request failed or
    // not.
    onComplete()
}
