package com.welvarix.sport.sdk.core.data.ob

import com.welvarix.sport.sdk.core.App
import com.welvarix.sport.sdk.core.data.ob.model.OBHttpResult
import com.welvarix.sport.sdk.core.data.ob.model.request.EventsAndMarketsRequest
import com.welvarix.sport.sdk.core.data.ob.model.response.LeagueRankingTeamModel
import com.welvarix.sport.sdk.core.data.ob.model.response.LeagueRankingTeamModel1
import com.welvarix.sport.sdk.core.data.ob.model.response.ObSportModel
import com.welvarix.sport.sdk.core.data.ob.model.response.VREventsAndMarketsModel
import com.welvarix.sport.sdk.core.data.ob.model.response.VRSportMatchBaseModel
import com.welvarix.sport.sdk.core.data.ob.model.response.VRSportOddsModel
import com.welvarix.sport.sdk.core.data.ob.model.response.VideoMaxTimeModel
import com.welvarix.sport.sdk.core.data.ob.model.response.VirtualCategoryList
import com.welvarix.sport.sdk.core.data.ob.model.response.VirtualMatchResult
import com.welvarix.sport.sdk.core.data.ob.model.response.VirtualTeamRanking
import com.welvarix.sport.sdk.core.data.ob.model.response.VrMatchResultBasketball
import com.welvarix.sport.sdk.core.data.ob.model.response.VrMatchResultOthers
import com.welvarix.sport.sdk.core.data.ob.model.response.VrMatchResultSoccer
import com.welvarix.sport.sdk.core.network.repo.BaseRepository
import com.welvarix.sport.sdk.core.network.utils.timestampMillis
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOn
import retrofit2.Response

/**
 * The constructor is internal, so instances can only be created from inside this module.
 */
class OBApiRepository internal constructor() : BaseRepository(), OBApiDataSource {

    // Collects every virtual-sports response into one model, closes all response bodies
    // (also on failure), then emits the model.
    override suspend fun fetchVREventsAndMarkets(
        request: EventsAndMarketsRequest.VRRequest,
    ): Flow<VREventsAndMarketsModel> = flow {
        // Filled in place by the fetch call and by the blocks below. A field whose response holder
        // stays null keeps whatever VREventsAndMarketsModel() gives it.
        val result = VREventsAndMarketsModel()
        // Each holder stays null until its callback stores a response. A null holder is skipped
        // both when reading results and when closing.
        var videoMaxTimeResponse: Response<OBHttpResult<VideoMaxTimeModel>>? = null
        var virtualReplayResponse: Response<OBHttpResult<ObSportModel>>? = null
        var virtualMatchResultOthersResponse: Response<OBHttpResult<VRSportMatchBaseModel<VrMatchResultOthers>>>? =
            null
        var virtualMatchResultSoccerResponse: Response<OBHttpResult<VRSportMatchBaseModel<VrMatchResultSoccer>>>? =
            null
        var virtualCategoryListResponse: Response<OBHttpResult<List<VirtualCategoryList>>>? = null
        var virtualMatchOddsInfoResponse: Response<OBHttpResult<List<VRSportOddsModel>>>? = null
        var virtualMatchResultBasketballResponse: Response<OBHttpResult<VRSportMatchBaseModel<VrMatchResultBasketball>>>? =
            null
        var virtualOtherTeamRankingResponse: Response<OBHttpResult<List<LeagueRankingTeamModel1>>>? = null
        var virtualSoccerTeamRankingResponse: Response<OBHttpResult<List<LeagueRankingTeamModel>>>? = null
        var virtualSoccerGroupTeamRankingResponse: Response<OBHttpResult<List<LeagueRankingTeamModel>>>? = null
        var virtualSoccerFinalTeamRankingResponse: Response<OBHttpResult<List<List<LeagueRankingTeamModel>>>>? =
            null
        // Records which responses the per-response blocks have already handled. The outer finally
        // closes only holders whose key is missing, so each response is closed by one path. The
        // strings must match exactly in both places, or the final block closes that response a
        // second time.
        val closedResponseKeys = linkedSetOf<String>()
        // flowOn(Dispatchers.IO) moves this whole block to the IO dispatcher, so this storage read
        // and the requests run there. The collector still receives the model on its own context.
        val trackingCuid = App.storageManager.userStorage().getString("ob_cuid")
        // Taken once, before any request starts, and passed to the fetch as a single value shared
        // by every call it makes.
        val requestStartedAtMillis = timestampMillis()

        try {
            // coroutineScope returns only after every coroutine started in its scope has finished.
            // It rethrows the first failure after cancelling the rest. So when the reads below
            // run, every holder has its final value. On failure, the outer finally still closes
            // whatever holders were set before the cancellation.
            coroutineScope {
                // The callbacks only store each response. Reading and closing happen below, after
                // the scope has ended, in a fixed order.
                fetchVREventsAndMarketsData(
                    request,
                    videoMaxTime = { videoMaxTimeResponse = it },
                    virtualReplay = { virtualReplayResponse = it },
                    virtualMatchResultOthers = { virtualMatchResultOthersResponse = it },
                    virtualMatchResultSoccer = { virtualMatchResultSoccerResponse = it },
                    virtualCategoryList = { virtualCategoryListResponse = it },
                    virtualMatchOddsInfo = { virtualMatchOddsInfoResponse = it },
                    virtualMatchResultBasketball = { virtualMatchResultBasketballResponse = it },
                    virtualOtherTeamRanking = { virtualOtherTeamRankingResponse = it },
                    virtualSoccerTeamRanking = { virtualSoccerTeamRankingResponse = it },
                    virtualSoccerGroupTeamRanking = { virtualSoccerGroupTeamRankingResponse = it },
                    virtualSoccerFinalTeamRanking = { virtualSoccerFinalTeamRankingResponse = it },
                    result,
                    requestStartedAtMillis,
                    trackingCuid
                )
            }

            virtualCategoryListResponse?.let { response ->
                val errorBody = response.errorBody()
                try {
                    // The key is recorded before the result is read. If isSuccessful2 or the
                    // assignment throws, this block's own finally closes the response and the
                    // outer finally skips it.
                    closedResponseKeys.add("virtualCategoryList")
                    response.isSuccessful2 {
                        result.virtualCategoryList = it
                    }
                } finally {
                    // Each close swallows its exception. A failing close therefore neither skips
                    // the other close nor replaces an exception already thrown from the try.
                    try {
                        response.raw().body?.close()
                    } catch (e: Exception) {
                    }
                    if (errorBody != null) {
                        try {
                            errorBody.close()
                        } catch (e: Exception) {
                        }
                    }
                }
            }
            virtualMatchOddsInfoResponse?.let { response ->
                val errorBody = response.errorBody()
                try {
                    closedResponseKeys.add("virtualMatchOddsInfo")
                    response.isSuccessful2 {
                        result.virtualMatchOddsInfo = it
                    }
                } finally {
                    try {
                        response.raw().body?.close()
                    } catch (e: Exception) {
                    }
                    if (errorBody != null) {
                        try {
                            errorBody.close()
                        } catch (e: Exception) {
                        }
                    }
                }
            }
            virtualReplayResponse?.let { response ->
                val errorBody = response.errorBody()
                try {
                    closedResponseKeys.add("virtualReplay")
                    response.isSuccessful2 {
                        result.virtualReplay = it
                    }
                } finally {
                    try {
                        response.raw().body?.close()
                    } catch (e: Exception) {
                    }
                    if (errorBody != null) {
                        try {
                            errorBody.close()
                        } catch (e: Exception) {
                        }
                    }
                }
            }
            videoMaxTimeResponse?.let { response ->
                val errorBody = response.errorBody()
                try {
                    closedResponseKeys.add("videoMaxTime")
                    response.isSuccessful2 {
                        result.virtualVideoMaxTime = it
                    }
                } finally {
                    try {
                        response.raw().body?.close()
                    } catch (e: Exception) {
                    }
                    if (errorBody != null) {
                        try {
                            errorBody.close()
                        } catch (e: Exception) {
                        }
                    }
                }
            }
            // The three match-result blocks each replace virtualMatchResult with a new
            // VirtualMatchResult holding only their own field. If the callback runs for more than
            // one of them, the later block's value is the one kept: basketball over soccer over
            // others. Reordering these blocks changes what is emitted.
            virtualMatchResultOthersResponse?.let { response ->
                val errorBody = response.errorBody()
                try {
                    closedResponseKeys.add("virtualMatchResultOthers")
                    response.isSuccessful2 {
                        result.virtualMatchResult = VirtualMatchResult(
                            virtualMatchResultOthers = it
                        )
                    }
                } finally {
                    try {
                        response.raw().body?.close()
                    } catch (e: Exception) {
                    }
                    if (errorBody != null) {
                        try {
                            errorBody.close()
                        } catch (e: Exception) {
                        }
                    }
                }
            }
            virtualMatchResultSoccerResponse?.let { response ->
                val errorBody = response.errorBody()
                try {
                    closedResponseKeys.add("virtualMatchResultSoccer")
                    response.isSuccessful2 {
                        result.virtualMatchResult = VirtualMatchResult(
                            virtualMatchResultSoccer = it
                        )
                    }
                } finally {
                    try {
                        response.raw().body?.close()
                    } catch (e: Exception) {
                    }
                    if (errorBody != null) {
                        try {
                            errorBody.close()
                        } catch (e: Exception) {
                        }
                    }
                }
            }
            virtualMatchResultBasketballResponse?.let { response ->
                val errorBody = response.errorBody()
                try {
                    closedResponseKeys.add("virtualMatchResultBasketball")
                    response.isSuccessful2 {
                        result.virtualMatchResult = VirtualMatchResult(
                            virtualMatchResultBasketball = it
                        )
                    }
                } finally {
                    try {
                        response.raw().body?.close()
                    } catch (e: Exception) {
                    }
                    if (errorBody != null) {
                        try {
                            errorBody.close()
                        } catch (e: Exception) {
                        }
                    }
                }
            }
            // The four ranking blocks behave the same way for virtualTeamRanking, and each keeps
            // only its own field. The later block's value is kept: final over group over other
            // over soccer team ranking.
            virtualSoccerTeamRankingResponse?.let { response ->
                val errorBody = response.errorBody()
                try {
                    closedResponseKeys.add("virtualSoccerTeamRanking")
                    response.isSuccessful2 {
                        result.virtualTeamRanking = VirtualTeamRanking(
                            virtualSoccerTeamRanking = it
                        )
                    }
                } finally {
                    try {
                        response.raw().body?.close()
                    } catch (e: Exception) {
                    }
                    if (errorBody != null) {
                        try {
                            errorBody.close()
                        } catch (e: Exception) {
                        }
                    }
                }
            }
            virtualOtherTeamRankingResponse?.let { response ->
                val errorBody = response.errorBody()
                try {
                    closedResponseKeys.add("virtualOtherTeamRanking")
                    response.isSuccessful2 {
                        result.virtualTeamRanking = VirtualTeamRanking(
                            virtualOtherTeamRanking = it
                        )
                    }
                } finally {
                    try {
                        response.raw().body?.close()
                    } catch (e: Exception) {
                    }
                    if (errorBody != null) {
                        try {
                            errorBody.close()
                        } catch (e: Exception) {
                        }
                    }
                }
            }
            virtualSoccerGroupTeamRankingResponse?.let { response ->
                val errorBody = response.errorBody()
                try {
                    closedResponseKeys.add("virtualSoccerGroupTeamRanking")
                    response.isSuccessful2 {
                        result.virtualTeamRanking = VirtualTeamRanking(
                            virtualSoccerGroupTeamRanking = it
                        )
                    }
                } finally {
                    try {
                        response.raw().body?.close()
                    } catch (e: Exception) {
                    }
                    if (errorBody != null) {
                        try {
                            errorBody.close()
                        } catch (e: Exception) {
                        }
                    }
                }
            }
            virtualSoccerFinalTeamRankingResponse?.let { response ->
                val errorBody = response.errorBody()
                try {
                    closedResponseKeys.add("virtualSoccerFinalTeamRanking")
                    response.isSuccessful2 {
                        result.virtualTeamRanking = VirtualTeamRanking(
                            virtualSoccerFinalTeamRanking = it
                        )
                    }
                } finally {
                    try {
                        response.raw().body?.close()
                    } catch (e: Exception) {
                    }
                    if (errorBody != null) {
                        try {
                            errorBody.close()
                        } catch (e: Exception) {
                        }
                    }
                }
            }
        } finally {
            // Runs on every exit. After normal processing every key is present and nothing is
            // closed here. It matters when coroutineScope threw, or when a block above threw and
            // left later holders unread. In that case the exception propagates after these closes
            // and emit is not reached.
            if ("virtualCategoryList" !in closedResponseKeys) {
                virtualCategoryListResponse?.let { response ->
                    val errorBody = response.errorBody()
                    try {
                        response.raw().body?.close()
                    } catch (e: Exception) {
                    }
                    if (errorBody != null) {
                        try {
                            errorBody.close()
                        } catch (e: Exception) {
                        }
                    }
                }
            }
            if ("virtualMatchOddsInfo" !in closedResponseKeys) {
                virtualMatchOddsInfoResponse?.let { response ->
                    val errorBody = response.errorBody()
                    try {
                        response.raw().body?.close()
                    } catch (e: Exception) {
                    }
                    if (errorBody != null) {
                        try {
                            errorBody.close()
                        } catch (e: Exception) {
                        }
                    }
                }
            }
            if ("virtualReplay" !in closedResponseKeys) {
                virtualReplayResponse?.let { response ->
                    val errorBody = response.errorBody()
                    try {
                        response.raw().body?.close()
                    } catch (e: Exception) {
                    }
                    if (errorBody != null) {
                        try {
                            errorBody.close()
                        } catch (e: Exception) {
                        }
                    }
                }
            }
            if ("videoMaxTime" !in closedResponseKeys) {
                videoMaxTimeResponse?.let { response ->
                    val errorBody = response.errorBody()
                    try {
                        response.raw().body?.close()
                    } catch (e: Exception) {
                    }
                    if (errorBody != null) {
                        try {
                            errorBody.close()
                        } catch (e: Exception) {
                        }
                    }
                }
            }
            if ("virtualMatchResultOthers" !in closedResponseKeys) {
                virtualMatchResultOthersResponse?.let { response ->
                    val errorBody = response.errorBody()
                    try {
                        response.raw().body?.close()
                    } catch (e: Exception) {
                    }
                    if (errorBody != null) {
                        try {
                            errorBody.close()
                        } catch (e: Exception) {
                        }
                    }
                }
            }
            if ("virtualMatchResultSoccer" !in closedResponseKeys) {
                virtualMatchResultSoccerResponse?.let { response ->
                    val errorBody = response.errorBody()
                    try {
                        response.raw().body?.close()
                    } catch (e: Exception) {
                    }
                    if (errorBody != null) {
                        try {
                            errorBody.close()
                        } catch (e: Exception) {
                        }
                    }
                }
            }
            if ("virtualMatchResultBasketball" !in closedResponseKeys) {
                virtualMatchResultBasketballResponse?.let { response ->
                    val errorBody = response.errorBody()
                    try {
                        response.raw().body?.close()
                    } catch (e: Exception) {
                    }
                    if (errorBody != null) {
                        try {
                            errorBody.close()
                        } catch (e: Exception) {
                        }
                    }
                }
            }
            if ("virtualSoccerTeamRanking" !in closedResponseKeys) {
                virtualSoccerTeamRankingResponse?.let { response ->
                    val errorBody = response.errorBody()
                    try {
                        response.raw().body?.close()
                    } catch (e: Exception) {
                    }
                    if (errorBody != null) {
                        try {
                            errorBody.close()
                        } catch (e: Exception) {
                        }
                    }
                }
            }
            if ("virtualOtherTeamRanking" !in closedResponseKeys) {
                virtualOtherTeamRankingResponse?.let { response ->
                    val errorBody = response.errorBody()
                    try {
                        response.raw().body?.close()
                    } catch (e: Exception) {
                    }
                    if (errorBody != null) {
                        try {
                            errorBody.close()
                        } catch (e: Exception) {
                        }
                    }
                }
            }
            if ("virtualSoccerGroupTeamRanking" !in closedResponseKeys) {
                virtualSoccerGroupTeamRankingResponse?.let { response ->
                    val errorBody = response.errorBody()
                    try {
                        response.raw().body?.close()
                    } catch (e: Exception) {
                    }
                    if (errorBody != null) {
                        try {
                            errorBody.close()
                        } catch (e: Exception) {
                        }
                    }
                }
            }
            if ("virtualSoccerFinalTeamRanking" !in closedResponseKeys) {
                virtualSoccerFinalTeamRankingResponse?.let { response ->
                    val errorBody = response.errorBody()
                    try {
                        response.raw().body?.close()
                    } catch (e: Exception) {
                    }
                    if (errorBody != null) {
                        try {
                            errorBody.close()
                        } catch (e: Exception) {
                        }
                    }
                }
            }
        }
        // Reached only when neither the fetch nor any block above threw. Otherwise the collector
        // gets the exception instead of a partially filled model. Every response body is already
        // closed by this point.
        emit(result)
    }.flowOn(Dispatchers.IO)

}
