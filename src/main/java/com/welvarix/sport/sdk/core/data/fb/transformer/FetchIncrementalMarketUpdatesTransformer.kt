/*
 * Turns a list of FB market-group responses into an incremental market UI model.
 * IncrementalMarketMapper does the mapping, and the result is then copied with the FB platform
 * identifier and the caller's fromNetwork flag.
 */
package com.welvarix.sport.sdk.core.data.fb.transformer

import com.welvarix.sport.sdk.core.common.PlatformIdentifier
import com.welvarix.sport.sdk.core.data.fb.mapper.IncrementalMarketMapper
import com.welvarix.sport.sdk.core.data.fb.model.response.MarketGroupResponse
import com.welvarix.sport.sdk.core.data.transformer.ResponseTransformer
import com.welvarix.sport.sdk.core.network.entities.IIncrementalMarketRequest
import com.welvarix.sport.sdk.core.network.entities.uiModels.IncrementalMarketUiModel

class FetchIncrementalMarketUpdatesTransformer :
    ResponseTransformer<IIncrementalMarketRequest, List<MarketGroupResponse>, IncrementalMarketUiModel> {
    override fun transform(
        request: IIncrementalMarketRequest,
        response: List<MarketGroupResponse>,
        fromNetwork: Boolean
    ): IncrementalMarketUiModel {
        // copy keeps everything else the mapper produced and overwrites only these two fields, so
        // they always reflect this transformer's platform and the given flag, whatever the mapper
        // set.
        return IncrementalMarketMapper.map(response)
            .copy(
                platformIdentifier = PlatformIdentifier.FB,
                fromNetwork = fromNetwork
            )
    }
}
