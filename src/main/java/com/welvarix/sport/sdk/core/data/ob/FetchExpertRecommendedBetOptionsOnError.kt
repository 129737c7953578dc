package com.welvarix.sport.sdk.core.data.ob

import com.welvarix.sport.sdk.core.data.ob.model.response.MarketsResponse
import com.welvarix.sport.sdk.core.data.ob.model.response.MatchResultResponse
import com.welvarix.sport.sdk.core.network.exception.SdkException
import kotlinx.coroutines.flow.FlowCollector

/**
 * OB 模块：专家推荐盘口请求错误回调函数。
 *
 * 该函数在专家推荐盘口请求发生异常时调用，负责将 Throwable 转换为
 * SdkException，通过用户提供的回调返回错误信息。
 *
 * ### 功能说明：
 * - 将 Throwable 转换为 SdkException（错误码 "0" + Throwable 的 message）
 * - 通过 onError 回调传递错误信息
 * - 随后发射 Pair(null, null)
 *
 * @param e 异常对象，包含错误类型和错误消息
 * @return 无返回值
 */
internal suspend fun FlowCollector<Pair<MarketsResponse?, List<MatchResultResponse>?>>.fetchExpertRecommendedBetOptionsOnError(e: Throwable, onError: (SdkException) -> Unit) {
    // The error code is always "0"; the message is null when the throwable has none.
    onError(SdkException("0", e.message))
    // The null pair is emitted after onError, so collectors receive the empty result only after
    // the failure has been reported.
    emit(Pair(null, null))
}
