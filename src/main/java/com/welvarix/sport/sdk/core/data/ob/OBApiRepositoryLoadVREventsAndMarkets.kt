/*
 * Gathers the data for a virtual-sport screen by issuing one group of server calls for each
 * optional section of a VR request. The match listing and match detail calls run inline, because
 * their replies decide which replay, category and odds calls start, and their bodies are stored
 * straight into the model. Every other call is launched with async in the caller's scope and kept
 * in a local Deferred. Once all sections are handled, each Deferred is awaited and its reply is
 * written into the matching Ref holder, so a section that is absent or fails leaves its holder
 * null.
 */
package com.welvarix.sport.sdk.core.data.ob

import android.text.TextUtils
import android.util.ArrayMap
import com.welvarix.sport.sdk.core.data.ob.domainhealth.obBaseUrl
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
import com.welvarix.sport.sdk.core.network.entities.RequestTag
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Deferred
import kotlinx.coroutines.async
import kotlin.coroutines.cancellation.CancellationException
import kotlin.jvm.internal.Ref
import retrofit2.Response

/**
 * Outputs come back through the Ref holders rather than a return value. The model's virtualMatches
 * and virtualMatchDetail fields are overwritten whenever their sections are present. Async
 * children belong to scope, so cancelling it cancels any pending fetch. No Ref holder is written
 * until the code reaches the await block at the end.
 */
internal suspend fun OBApiRepository.loadVREventsAndMarkets(
    scope: CoroutineScope,
    request: EventsAndMarketsRequest.VRRequest,
    model: VREventsAndMarketsModel,
    timestampMillis: Long,
    cuid: String,
    videoMaxTimeResult: Ref.ObjectRef<Response<OBHttpResult<ArrayMap<String, String>>>?>,
    virtualReplayResult: Ref.ObjectRef<Response<OBHttpResult<VirtualMatchesResponse>>?>,
    virtualMatchResultOthers: Ref.ObjectRef<Response<OBHttpResult<VirtualMatchResultOthersResponse>>?>,
    virtualMatchResultSoccer: Ref.ObjectRef<Response<OBHttpResult<List<List<VirtualMatchResultSoccerResponse>>>>?>,
    virtualCategoryListResult: Ref.ObjectRef<Response<OBHttpResult<List<CategoryListResponse>>>?>,
    virtualMatchOddsInfoResult: Ref.ObjectRef<Response<OBHttpResult<List<MarketsByCategoryIdResponse>>>?>,
    virtualMatchResultBasketball: Ref.ObjectRef<Response<OBHttpResult<LinkedHashMap<String, VirtualMatchResultBasketballResponse>>>?>,
    virtualOtherTeamRankingResult: Ref.ObjectRef<Response<OBHttpResult<List<VirtualTeamRankingResponse>>>?>,
    virtualSoccerTeamRankingResult: Ref.ObjectRef<Response<OBHttpResult<List<VirtualTeamRankingSoccerResponse>>>?>,
    virtualSoccerGroupTeamRankingResult: Ref.ObjectRef<Response<OBHttpResult<List<VirtualTeamRankingSoccerGroupResponse>>>?>,
    virtualSoccerFinalTeamRankingResult: Ref.ObjectRef<Response<OBHttpResult<Map<String, List<VirtualTeamRankingSoccerFinalResponse>>>>?>
) {
    // All deferreds start null so that a section missing from the request yields a null result in
    // its Ref. Sections run in source order, so a later section that assigns the same variable
    // (replay, category list or odds) replaces the earlier deferred. The earlier job still runs,
    // but its reply is never read.
    var videoMaxTimeDeferred: Deferred<Response<OBHttpResult<ArrayMap<String, String>>>>? = null
    var replayVideoDeferred: Deferred<Response<OBHttpResult<VirtualMatchesResponse>>>? = null
    var matchResultOthersDeferred: Deferred<Response<OBHttpResult<VirtualMatchResultOthersResponse>>>? =
        null
    var matchResultSoccerDeferred: Deferred<Response<OBHttpResult<List<List<VirtualMatchResultSoccerResponse>>>>>? =
        null
    var categoryListDeferred: Deferred<Response<OBHttpResult<List<CategoryListResponse>>>>? =
        null
    var oddsInfoDeferred: Deferred<Response<OBHttpResult<List<MarketsByCategoryIdResponse>>>>? =
        null
    var matchResultBasketballDeferred: Deferred<Response<OBHttpResult<LinkedHashMap<String, VirtualMatchResultBasketballResponse>>>>? =
        null
    var otherTeamRankingDeferred: Deferred<Response<OBHttpResult<List<VirtualTeamRankingResponse>>>>? =
        null
    var soccerTeamRankingDeferred: Deferred<Response<OBHttpResult<List<VirtualTeamRankingSoccerResponse>>>>? =
        null
    var groupTeamRankingDeferred: Deferred<Response<OBHttpResult<List<VirtualTeamRankingSoccerGroupResponse>>>>? =
        null
    var finalTeamRankingDeferred: Deferred<Response<OBHttpResult<Map<String, List<VirtualTeamRankingSoccerFinalResponse>>>>>? =
        null

    request.virtualMatches?.let { param ->
        val shouldLoadOddsByFilters =
            TextUtils.isEmpty(param.mid) && TextUtils.isEmpty(param.selectedOddsCategoryId)
        if (shouldLoadOddsByFilters) {
            val virtualMatchesTag = RequestTag(
                platform = "OB",
                name = "vr.listing"
            )
            val virtualMatchesUrl = obBaseUrl("vr.listing") + "yewu11/v1/m/virtualMatches"
            // This is fetched inline rather than with async because the first listed match decides
            // whether a replay is fetched below.
            val virtualMatchesBody = try {
                apiGsonConverterService.getVirtualMatches(
                    url = virtualMatchesUrl,
                    request = param,
                    tag = virtualMatchesTag
                ).getResultOrNull()
            } catch (e: CancellationException) {
                // Cancellation is rethrown so the coroutine stops, while any other error leaves
                // the listing null.
                throw e
            } catch (e: Exception) {
                null
            }
            // A failed listing stores null here, replacing whatever the model held before.
            model.virtualMatches = virtualMatchesBody

            val csid = param.csid.toInt()
            // Only the first match of the first data entry is used. With an empty listing, match
            // is null, so no replay is fetched and null is still passed to the category and odds
            // fetchers.
            val match = virtualMatchesBody?.data?.getOrNull(0)?.matchs?.getOrNull(0)
            val mgt = match?.mgt
            // A replay is fetched only when mgt, read as a long, is not later than
            // timestampMillis. With timestampMillis 1500, an mgt of 1500 qualifies but 1501 does
            // not.
            if (match != null && mgt != null && mgt.toLong() <= timestampMillis) {
                replayVideoDeferred = scope.async {
                    fetchVirtualReplayForMatch(match)
                }
            }

            // The category and odds fetches are skipped for csid 1001 and 1004, the two ids that
            // the result section routes to the soccer and basketball fetchers.
            if (csid != 1001 && csid != 1004) {
                categoryListDeferred = scope.async {
                    fetchVirtualCategoryListForMatch(match, timestampMillis)
                }
                oddsInfoDeferred = scope.async {
                    fetchVirtualMatchOddsInfoForMatch(
                        match,
                        cuid,
                        timestampMillis
                    )
                }
            }
        } else {
            categoryListDeferred = scope.async {
                fetchVirtualCategoryListForMatches(
                    param,
                    timestampMillis
                )
            }
            oddsInfoDeferred = scope.async {
                fetchVirtualMatchOddsInfoForMatches(
                    param,
                    cuid,
                    timestampMillis
                )
            }
        }
    }

    // If the listing already started a replay fetch, this one replaces it, and the match detail
    // section below can replace this one in turn.
    request.virtualReplay?.let { param ->
        replayVideoDeferred = scope.async {
            fetchVirtualReplayRequest(param)
        }
    }

    request.matchResult?.let { param ->
        when (param.csid.toInt()) {
            1001 -> {
                matchResultSoccerDeferred = scope.async {
                    fetchVirtualMatchResultForSoccer(param)
                }
            }

            1004 -> {
                matchResultBasketballDeferred = scope.async {
                    fetchVirtualMatchScoreForBasketball(param)
                }
            }

            else -> {
                matchResultOthersDeferred = scope.async {
                    fetchVirtualMatchResultOthers(
                        param,
                        timestampMillis
                    )
                }
            }
        }
    }

    request.matchDetail?.let { param ->
        val vrMatchDetailTag = RequestTag(
            platform = "OB",
            name = "vr.detail"
        )
        // This is fetched inline, like the listing, because its mgt gates the replay fetch below;
        // the rdm query parameter carries timestampMillis.
        val virtualMatchDetail = try {
            val virtualMatchDetailResponse = apiGsonConverterService.getVirtualMatchDetail(
                url = obBaseUrl("vr.detail") +
                        "yewu11/v1/m/matchDetail/getVirtualMatchDetail?mid=${param.mid}&rdm=$timestampMillis",
                tag = vrMatchDetailTag
            )
            virtualMatchDetailResponse.getResultOrNull()
        } catch (e: CancellationException) {
            throw e
        } catch (e: Exception) {
            null
        }
        model.virtualMatchDetail = virtualMatchDetail

        // These replace any category or odds deferreds started by the listing section.
        categoryListDeferred = scope.async {
            fetchVirtualCategoryList(
                param,
                timestampMillis
            )
        }
        oddsInfoDeferred = scope.async {
            fetchVirtualMatchOddsInfo(
                param,
                cuid,
                timestampMillis
            )
        }

        val detail = model.virtualMatchDetail?.data
        val mgt = detail?.mgt
        // The listing rule applies here too: a replay is requested only when the detail's mgt is
        // not after timestampMillis.
        if (detail != null && mgt != null && mgt.toLong() <= timestampMillis) {
            replayVideoDeferred = scope.async {
                fetchVirtualReplay(detail)
            }
        }
    }

    request.teamRanking?.let { param ->
        when (param.csid.toInt()) {
            1001 -> {
                // mmp picks which soccer table to load. GROUPS loads only the group table, and the
                // listed knockout stage values load the knockout table together with the group
                // table. Any other value, null included, loads the plain soccer ranking.
                when (request.teamRanking?.mmp) {
                    "GROUPS" -> {
                        groupTeamRankingDeferred = scope.async {
                            fetchSoccerGroupRanking(param)
                        }
                    }

                    "Q32", "Q16", "Q8", "Q4", "SEMIFINAL", "FINAL" -> {
                        finalTeamRankingDeferred = scope.async {
                            fetchSoccerFinalRanking(
                                param,
                                timestampMillis
                            )
                        }
                        // 小组赛
                        groupTeamRankingDeferred = scope.async {
                            fetchSoccerGroupRankingAlt(param)
                        }
                    }

                    else -> {
                        soccerTeamRankingDeferred = scope.async {
                            fetchSoccerTeamRanking(param)
                        }
                    }
                }
            }

            else -> {
                // Every csid other than 1001 uses the generic ranking fetcher, which also receives
                // the timestamp.
                otherTeamRankingDeferred = scope.async {
                    fetchSportTeamRanking(
                        param,
                        timestampMillis
                    )
                }
            }
        }
    }

    request.videoMaxTime?.let { param ->
        videoMaxTimeDeferred = scope.async {
            fetchVirtualVideoMaxTime(
                param,
                timestampMillis
            )
        }
    }

    // All jobs are already running, so awaiting them one after another takes about as long as the
    // slowest one. The order here only fixes the order in which the holders are written.
    videoMaxTimeResult.element = videoMaxTimeDeferred.awaitOrNull()
    virtualReplayResult.element = replayVideoDeferred.awaitOrNull()
    virtualMatchResultOthers.element = matchResultOthersDeferred.awaitOrNull()
    virtualMatchResultSoccer.element = matchResultSoccerDeferred.awaitOrNull()
    virtualCategoryListResult.element = categoryListDeferred.awaitOrNull()
    virtualMatchOddsInfoResult.element = oddsInfoDeferred.awaitOrNull()
    virtualMatchResultBasketball.element = matchResultBasketballDeferred.awaitOrNull()
    virtualOtherTeamRankingResult.element = otherTeamRankingDeferred.awaitOrNull()
    virtualSoccerTeamRankingResult.element = soccerTeamRankingDeferred.awaitOrNull()
    virtualSoccerGroupTeamRankingResult.element = groupTeamRankingDeferred.awaitOrNull()
    virtualSoccerFinalTeamRankingResult.element = finalTeamRankingDeferred.awaitOrNull()
}

/**
 * A null receiver, meaning the section was not requested, yields null without suspending. An
 * exception thrown by await also yields null instead of leaving this function, so one failed fetch
 * does not stop the remaining results from being collected.
 */
private suspend fun <T> Deferred<T?>?.awaitOrNull(): T? {
    return try {
        this?.await()
    } catch (e: Exception) {
        null
    }
}
