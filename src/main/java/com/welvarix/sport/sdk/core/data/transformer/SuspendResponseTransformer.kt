package com.welvarix.sport.sdk.core.data.transformer

import com.welvarix.sport.sdk.core.network.entities.uiModels.BaseUiModel

/**
 * Suspending variant, for mappings that must call other suspend functions.
 */
interface SuspendResponseTransformer<Request, Response, UiModel : BaseUiModel> {

    /**
     * @param request 请求对象
     * @param response 原始接口数据
     * @param fromNetwork 是否来源于网络 默认来源于网络
     */
    suspend fun transform(request: Request, response: Response, fromNetwork: Boolean = true): UiModel
}
