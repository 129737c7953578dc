package com.welvarix.sport.sdk.core.data.ob

import com.welvarix.sport.sdk.core.data.ob.model.response.MarketsResponse
import com.welvarix.sport.sdk.core.data.ob.model.response.MatchResultResponse
import kotlinx.coroutines.flow.FlowCollector

/**
 * OB 模块：专家推荐盘口请求开始回调函数。
 *
 * 该函数在专家推荐盘口请求开始时调用，直接执行调用方传入的 onStart 回调。
 *
 * @param onStart 请求开始时的回调
 * @return 无返回值
 */
internal suspend fun FlowCollector<Pair<MarketsResponse, List<MatchResultResponse>>>.fetchExpertRecommendedBetOptionsOnStart(onStart: () -> Unit) {
    // Nothing is emitted here; only the caller's onStart runs, before any request work.
    onStart()
}
