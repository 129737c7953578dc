package com.welvarix.sport.sdk.core.data.transformer

import com.welvarix.sport.sdk.core.network.entities.uiModels.BaseUiModel

/**
 * Maps a raw response, together with the request that produced it, to a UI model.
 */
interface ResponseTransformer<Request, Response, UiModel : BaseUiModel> {
    /**
     * @param request 请求对象
     * @param response 返回数据
     * @param fromNetwork 是否来自网络 默认来源于网络
     */
    fun transform(
        request: Request,
        response: Response,
        fromNetwork: Boolean = true
    ): UiModel
}
