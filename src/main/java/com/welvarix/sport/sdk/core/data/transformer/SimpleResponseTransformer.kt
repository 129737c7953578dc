package com.welvarix.sport.sdk.core.data.transformer

import com.welvarix.sport.sdk.core.network.entities.uiModels.BaseUiModel

/**
 * Like ResponseTransformer, but the mapping needs only the response.
 */
interface SimpleResponseTransformer<Response, UiModel : BaseUiModel> {

    /**
     * @param response 原始接口数据
     * @param fromNetwork 是否来源于网络 默认来源于网络
     */
    fun transform(response: Response, fromNetwork: Boolean = true): UiModel
}
