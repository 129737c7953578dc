/*
 * Runs the virtual-sports fetch on the repository's IO dispatcher. The fetch covers events,
 * schedules, markets and video data. Every argument is handed unchanged to the
 * VREventsAndMarketsModel extension fetchVREventsAndMarketsInner. The many Ref.ObjectRef
 * parameters are per-endpoint holders typed as nullable Retrofit responses wrapping OBHttpResult.
 * This function neither reads nor writes them, so whatever the callee puts into them, or into
 * response, is what the caller sees once this suspend call returns.
 */
package com.welvarix.sport.sdk.core.data.ob

import android.util.ArrayMap
import com.welvarix.sport.sdk.core.data.ob.model.OBHttpResult
import com.welvarix.sport.sdk.core.data.ob.model.request.EventsAndMarketsRequest
import com.welvarix.sport.sdk.core.data.ob.model.response.CategoryListResponse
import com.welvarix.sport.sdk.core.data.ob.model.response.MarketsByCategoryIdResponse
import com.welvarix.sport.sdk.core.data.ob.model.response.VREventsAndMarketsModel
import com.welvarix.sport.sdk.core.data.ob.model.response.VirtualMatchResultBasketballResponse
import com.welvarix.sport.sdk.core.data.ob.model.response.VirtualMatchResultOthersResponse
import com.welvarix.sport.sdk.core.data.ob.model.response.VirtualMatchResultSoccerResponse
import com.welvarix.sport.sdk.core.data.ob.model.response.VirtualMatchesResponse
import com.welvarix.sport.sdk.core.data.ob.model.response.VirtualTeamRankingResponse
import com.welvarix.sport.sdk.core.data.ob.model.response.VirtualTeamRankingSoccerFinalResponse
import com.welvarix.sport.sdk.core.data.ob.model.response.VirtualTeamRankingSoccerGroupResponse
import com.welvarix.sport.sdk.core.data.ob.model.response.VirtualTeamRankingSoccerResponse
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.withContext

/**
 * 在 IO 调度器上获取 VR 赛事、赛程、盘口、视频信息
 */
internal suspend fun fetchVREventsAndMarkets(
    repository: OBApiRepository,
    request: EventsAndMarketsRequest.VRRequest,
    videoMaxTimeResult: Ref.ObjectRef<retrofit2.Response<OBHttpResult<ArrayMap<String, String>?>?>?>,
    virtualReplayResult: Ref.ObjectRef<retrofit2.Response<OBHttpResult<VirtualMatchesResponse?>?>?>,
    virtualMatchResultOthers: Ref.ObjectRef<retrofit2.Response<OBHttpResult<VirtualMatchResultOthersResponse?>?>?>,
    virtualMatchResultSoccer: Ref.ObjectRef<retrofit2.Response<OBHttpResult<List<List<VirtualMatchResultSoccerResponse?>?>?>?>?>,
    virtualCategoryListResult: Ref.ObjectRef<retrofit2.Response<OBHttpResult<List<CategoryListResponse?>?>?>?>,
    virtualMatchOddsInfoResult: Ref.ObjectRef<retrofit2.Response<OBHttpResult<List<MarketsByCategoryIdResponse?>?>?>?>,
    virtualMatchResultBasketball: Ref.ObjectRef<retrofit2.Response<OBHttpResult<LinkedHashMap<String?, VirtualMatchResultBasketballResponse?>?>?>?>,
    virtualOtherTeamRankingResult: Ref.ObjectRef<retrofit2.Response<OBHttpResult<List<VirtualTeamRankingResponse?>?>?>?>,
    virtualSoccerTeamRankingResult: Ref.ObjectRef<retrofit2.Response<OBHttpResult<List<VirtualTeamRankingSoccerResponse?>?>?>?>,
    virtualSoccerGroupTeamRankingResult: Ref.ObjectRef<retrofit2.Response<OBHttpResult<List<VirtualTeamRankingSoccerGroupResponse?>?>?>?>,
    virtualSoccerFinalTeamRankingResult: Ref.ObjectRef<retrofit2.Response<OBHttpResult<Map<String?, List<VirtualTeamRankingSoccerFinalResponse?>?>?>?>?>,
    response: VREventsAndMarketsModel,
    timestampMillis: Long,
    cuid: String
) {
    // withContext suspends the caller until the block finishes, so the caller resumes only after
    // the inner fetch has completed. An exception thrown inside is rethrown to the caller, and
    // cancelling the caller's coroutine also cancels this block.
    withContext(repository.dispatcherProvider.io) {
        // Arguments are passed by name, so their order here need not match the inner function's
        // parameter order. The receiver is the response model, and the request, result holders,
        // repository, cuid and timestampMillis all go through unchanged.
        response.fetchVREventsAndMarketsInner(
            request = request,
            videoMaxTimeResult = videoMaxTimeResult,
            virtualReplayResult = virtualReplayResult,
            virtualMatchResultOthers = virtualMatchResultOthers,
            virtualMatchResultSoccer = virtualMatchResultSoccer,
            virtualCategoryListResult = virtualCategoryListResult,
            virtualMatchOddsInfoResult = virtualMatchOddsInfoResult,
            virtualMatchResultBasketball = virtualMatchResultBasketball,
            virtualOtherTeamRankingResult = virtualOtherTeamRankingResult,
            virtualSoccerTeamRankingResult = virtualSoccerTeamRankingResult,
            virtualSoccerGroupTeamRankingResult = virtualSoccerGroupTeamRankingResult,
            virtualSoccerFinalTeamRankingResult = virtualSoccerFinalTeamRankingResult,
            repository = repository,
            cuid = cuid,
            timestampMillis = timestampMillis
        )
    }
}
