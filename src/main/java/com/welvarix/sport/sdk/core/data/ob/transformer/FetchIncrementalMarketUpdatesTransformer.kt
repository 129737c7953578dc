/*
 * Maps a list of bet-info entries into an IncrementalMarketUiModel through
 * IncrementalMarketMapper, then stamps the result with PlatformIdentifier.OB and the caller's
 * fromNetwork flag; the request itself is not read.
 */
package com.welvarix.sport.sdk.core.data.ob.transformer

import com.welvarix.sport.sdk.core.common.PlatformIdentifier
import com.welvarix.sport.sdk.core.data.ob.mapper.IncrementalMarketMapper
import com.welvarix.sport.sdk.core.data.ob.model.response.BetInfoResponse
import com.welvarix.sport.sdk.core.data.transformer.ResponseTransformer
import com.welvarix.sport.sdk.core.network.entities.IIncrementalMarketRequest
import com.welvarix.sport.sdk.core.network.entities.uiModels.BaseUiModel
import com.welvarix.sport.sdk.core.network.entities.uiModels.IncrementalMarketUiModel

class FetchIncrementalMarketUpdatesTransformer : ResponseTransformer<IIncrementalMarketRequest, List<BetInfoResponse.BetInfo>, BaseUiModel> {
    /**
     * The return type narrows the interface's BaseUiModel output to IncrementalMarketUiModel,
     * which a Kotlin override may do.
     */
    override fun transform(request: IIncrementalMarketRequest, response: List<BetInfoResponse.BetInfo>, fromNetwork: Boolean): IncrementalMarketUiModel {
        // copy keeps every mapped field and replaces only these two.
        return IncrementalMarketMapper.map(response).copy(
            platformIdentifier = PlatformIdentifier.OB,
            fromNetwork = fromNetwork
        )
    }
}
