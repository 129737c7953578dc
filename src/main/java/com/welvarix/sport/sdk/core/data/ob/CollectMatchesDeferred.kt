package com.welvarix.sport.sdk.core.data.ob

import com.welvarix.sport.sdk.core.network.exception.SdkException
import kotlinx.coroutines.flow.first

/**
 * 获取「收藏比赛」菜单列表，与全部菜单并行发起。
 *
 * 失败时不抛异常，而是通过 [onError] 回调向上层透出错误信息后返回 null。
 *
 * @param collectMatchesMenu 收藏比赛菜单请求参数
 * @return 成功时返回菜单列表，失败时返回 null
 */
internal suspend fun OBApiRepository.collectMatchesDeferred(
    onError: (SdkException) -> Unit,
    collectMatchesMenu: String,
) = fetchOBHttpResult({ fetchCollectCount(collectMatchesMenu) }, {}, {}, onError = onError).first()
