/*
 * Dispatches to ThirdPartyAuthHelper's per-platform suspend fetchers, pushing results into a
 * collector the caller supplies rather than building its own Flow. Unlike fetchAuthorizationCode,
 * it does not switch to Dispatchers.IO. An unsupported platform throws SdkException with code -1
 * instead of emitting a value.
 */
package com.welvarix.sport.sdk.core.data.app

import com.welvarix.sport.sdk.core.common.PlatformIdentifier
import com.welvarix.sport.sdk.core.common.TokenType
import com.welvarix.sport.sdk.core.network.exception.SdkException

import kotlinx.coroutines.flow.FlowCollector

/**
 * 根据平台类型获取授权码，使用 Flow 推送数据
 */
internal suspend fun ThirdPartyAuthHelper.emitAuthorizationCode(
    platformIdentifier: PlatformIdentifier,
    isAnonymous: Boolean,
    tokenType: TokenType,
    collector: FlowCollector<Any?>
) {
    when (platformIdentifier) {
        PlatformIdentifier.IM -> fetchIMAuthorizationCode(platformIdentifier, isAnonymous, collector)
        PlatformIdentifier.OB -> fetchOBAuthorizationCode(isAnonymous, collector)
        PlatformIdentifier.BTI -> fetchBTIAuthorizationCode(isAnonymous, collector)
        PlatformIdentifier.FB -> fetchFBAuthorizationCode(isAnonymous, tokenType, collector)
        PlatformIdentifier.NIM -> fetchNIMAuthorizationCode(isAnonymous, collector)
        else -> throw SdkException("-1", "不支持的平台类型")
    }
}
