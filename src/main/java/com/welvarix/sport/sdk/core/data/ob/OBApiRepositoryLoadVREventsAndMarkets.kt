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
import kotlin.jvm.internal.Ref
import retrofit2.Response

/**
 * Starts one request group for each non-null section of the request and writes each outcome into
 * the matching Ref slot. Slots for sections that were not requested, or whose call failed, receive
 * null.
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
    virtualMatchResultSoccer: Ref.ObjectRef<Response<OBHttpResult<MutableList<MutableList<VirtualMatchResultSoccerResponse>>>>?>,
    virtualCategoryListResult: Ref.ObjectRef<Response<OBHttpResult<MutableList<CategoryListResponse>>>?>,
    virtualMatchOddsInfoResult: Ref.ObjectRef<Response<OBHttpResult<MutableList<MarketsByCategoryIdResponse>>>?>,
    virtualMatchResultBasketball: Ref.ObjectRef<Response<OBHttpResult<ArrayMap<String, VirtualMatchResultBasketballResponse>>>?>,
    virtualOtherTeamRankingResult: Ref.ObjectRef<Response<OBHttpResult<MutableList<VirtualTeamRankingResponse>>>?>,
    virtualSoccerTeamRankingResult: Ref.ObjectRef<Response<OBHttpResult<MutableList<VirtualTeamRankingSoccerResponse>>>?>,
    virtualSoccerGroupTeamRankingResult: Ref.ObjectRef<Response<OBHttpResult<MutableList<VirtualTeamRankingSoccerGroupResponse>>>?>,
    virtualSoccerFinalTeamRankingResult: Ref.ObjectRef<Response<OBHttpResult<MutableMap<String, MutableList<VirtualTeamRankingSoccerFinalResponse>>>>?>
) {
    var videoMaxTimeDeferred: Deferred<Response<OBHttpResult<ArrayMap<String, String>>>>? = null
    var replayVideoDeferred: Deferred<Response<OBHttpResult<VirtualMatchesResponse>>>? = null
    var matchResultOthersDeferred: Deferred<Response<OBHttpResult<VirtualMatchResultOthersResponse>>>? =
        null
    var matchResultSoccerDeferred: Deferred<Response<OBHttpResult<MutableList<MutableList<VirtualMatchResultSoccerResponse>>>>>? =
        null
    var categoryListDeferred: Deferred<Response<OBHttpResult<MutableList<CategoryListResponse>>>>? =
        null
    var oddsInfoDeferred: Deferred<Response<OBHttpResult<MutableList<MarketsByCategoryIdResponse>>>>? =
        null
    var matchResultBasketballDeferred: Deferred<Response<OBHttpResult<ArrayMap<String, VirtualMatchResultBasketballResponse>>>>? =
        null
    var otherTeamRankingDeferred: Deferred<Response<OBHttpResult<MutableList<VirtualTeamRankingResponse>>>>? =
        null
    var soccerTeamRankingDeferred: Deferred<Response<OBHttpResult<MutableList<VirtualTeamRankingSoccerResponse>>>>? =
        null
    var groupTeamRankingDeferred: Deferred<Response<OBHttpResult<MutableList<VirtualTeamRankingSoccerGroupResponse>>>>? =
        null
    var finalTeamRankingDeferred: Deferred<Response<OBHttpResult<MutableMap<String, MutableList<VirtualTeamRankingSoccerFinalResponse>>>>>? =
        null

    // The listing call runs inline, not in async, because the replay and odds calls below need its
    // first match.
    request.virtualMatches?.let { param ->
        val shouldLoadOddsByFilters =
            TextUtils.isEmpty(param.mid) && TextUtils.isEmpty(param.selectedOddsCategoryId)
        // True only when both mid and selectedOddsCategoryId are empty. Otherwise categories and
        // odds are loaded directly from the filter params.
        if (shouldLoadOddsByFilters) {
            val virtualMatchesTag = RequestTag(
                platform = "OB",
                name = "vr.listing"
            )
            val virtualMatchesUrl = obBaseUrl("vr.listing") + "yewu11/v1/m/virtualMatches"
            val virtualMatchesResponse = apiGsonConverterService.getVirtualMatches(
                url = virtualMatchesUrl,
                request = param,
                tag = virtualMatchesTag
            )
            val virtualMatchesBody = getResultOrNull(virtualMatchesResponse)
            model.virtualMatches = virtualMatchesBody

            val csid = param.csid.toInt()
            // Takes the first match of the first group. If either list is empty, match is null and
            // no replay is started.
            val match = virtualMatchesBody?.data?.getOrNull(0)?.matchs?.getOrNull(0)
            val mgt = match?.mgt
            // Replay loads only once the match's mgt is at or before timestampMillis. For example,
            // mgt 1000 and timestamp 1500 loads it, while mgt 2000 does not.
            if (match != null && mgt != null && mgt.toLong() <= timestampMillis) {
                replayVideoDeferred = scope.async {
                    loadVirtualMatchVideo(match = match)
                }
            }

            // For csid 1001 and 1004 no odds are loaded from the listing. In this branch the odds
            // calls may receive a null match.
            if (csid != 1001 && csid != 1004) {
                categoryListDeferred = scope.async {
                    loadVirtualMatchOdds(match = match, timestampMillis = timestampMillis)
                }
                oddsInfoDeferred = scope.async {
                    loadVirtualMatchOddsInfo(
                        match = match,
                        cuid = cuid,
                        timestampMillis = timestampMillis
                    )
                }
            }
        } else {
            // The category and odds calls are independent here, so both start at once.
            categoryListDeferred = scope.async {
                loadVirtualMatchCategories(
                    param = param,
                    timestampMillis = timestampMillis
                )
            }
            oddsInfoDeferred = scope.async {
                loadVirtualMatchOddsCategories(
                    param = param,
                    cuid = cuid,
                    timestampMillis = timestampMillis
                )
            }
        }
    }

    // This replaces any replay deferred started by the listing branch. That earlier coroutine
    // keeps running, but its result is dropped.
    request.virtualReplay?.let { param ->
        replayVideoDeferred = scope.async {
            loadVirtualReplay(param = param)
        }
    }

    request.matchResult?.let { param ->
        when (param.csid.toInt()) {
            1001 -> {
                matchResultSoccerDeferred = scope.async {
                    loadSoccerMatchResult(param = param)
                }
            }

            1004 -> {
                matchResultBasketballDeferred = scope.async {
                    loadBasketballMatchResult(param = param)
                }
            }

            else -> {
                matchResultOthersDeferred = scope.async {
                    loadOtherMatchResult(
                        param = param,
                        timestampMillis = timestampMillis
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
        // Runs inline because the detail's mgt decides below whether to load the replay video.
        val virtualMatchDetailResponse = apiGsonConverterService.getVirtualMatchDetail(
            url = obBaseUrl("vr.detail") +
                    "yewu11/v1/m/matchDetail/getVirtualMatchDetail?mid=${param.mid}&rdm=$timestampMillis",
            tag = vrMatchDetailTag
        )
        val virtualMatchDetail = getResultOrNull(virtualMatchDetailResponse)
        model.virtualMatchDetail = virtualMatchDetail

        // This overwrites the category and odds deferreds from the virtualMatches section. When
        // both sections are present, only the matchDetail results reach the slots.
        categoryListDeferred = scope.async {
            loadVirtualMatchDetailCategories(
                param = param,
                timestampMillis = timestampMillis
            )
        }
        oddsInfoDeferred = scope.async {
            loadVirtualMatchDetailOddsInfo(
                param = param,
                cuid = cuid,
                timestampMillis = timestampMillis
            )
        }

        val detail = model.virtualMatchDetail?.data
        val mgt = detail?.mgt
        // Uses the same rule as the listing: no replay until mgt is at or before timestampMillis.
        // This may replace a replay deferred set earlier.
        if (detail != null && mgt != null && mgt.toLong() <= timestampMillis) {
            replayVideoDeferred = scope.async {
                loadVirtualMatchDetailVideo(detail = detail)
            }
        }
    }

    request.teamRanking?.let { param ->
        when (param.csid.toInt()) {
            1001 -> {
                // Only csid 1001 looks at mmp. Every other csid uses the shared ranking loader.
                when (request.teamRanking?.mmp) {
                    "GROUPS" -> {
                        groupTeamRankingDeferred = scope.async {
                            loadGroupTeamRanking(param = param)
                        }
                    }

                    "Q32", "Q16", "Q8", "Q4", "SEMIFINAL", "FINAL" -> {
                        finalTeamRankingDeferred = scope.async {
                            loadSoccerFinalTeamRanking(
                                param = param,
                                timestampMillis = timestampMillis
                            )
                        }
                        // 小组赛
                        groupTeamRankingDeferred = scope.async {
                            loadSoccerGroupTeamRanking(param = param)
                        }
                    }

                    else -> {
                        soccerTeamRankingDeferred = scope.async {
                            loadSoccerTeamRanking(param = param)
                        }
                    }
                }
            }

            else -> {
                otherTeamRankingDeferred = scope.async {
                    loadOtherTeamRanking(
                        param = param,
                        timestampMillis = timestampMillis
                    )
                }
            }
        }
    }

    request.videoMaxTime?.let { param ->
        videoMaxTimeDeferred = scope.async {
            loadVideoMaxTime(
                param = param,
                timestampMillis = timestampMillis
            )
        }
    }

    // All deferreds are already running, so awaiting them in turn takes about as long as the
    // slowest one. A failure becomes null in its own slot and does not stop the later slots from
    // being filled.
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
 * A null receiver yields null without suspending. An Exception thrown by await also yields null.
 */
private suspend fun <T> Deferred<T?>?.awaitOrNull(): T? {
    return try {
        this?.await()
    } catch (e: Exception) {
        null
    }
}
