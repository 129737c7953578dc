/*
 * Loads sports leagues by starting several league requests concurrently in the given scope, then
 * filtering each successful response into the caller's list. A request with neither take nor skip
 * set starts the first to fifth page fetches, plus a today fetch when the dates cover exactly
 * today in UTC. Any other request makes one paged call. After every started call is awaited, each
 * response is unpacked through useResponse, so its bodies are closed. The caller's leagues list
 * and totalLeaguesCount are then updated in a fixed order.
 */
package com.welvarix.sport.sdk.core.data.bti

import com.welvarix.sport.sdk.core.data.bti.model.request.LeaguesRequest
import com.welvarix.sport.sdk.core.data.bti.model.response.LeaguesResponse
import com.welvarix.sport.sdk.core.network.utils.TimeZoneHelper
import java.time.ZoneId
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Deferred
import kotlinx.coroutines.async
import retrofit2.Response

// Runs the block, then always releases the raw body and the error body, ignoring close failures
private inline fun <T> Response<T>.useResponse(block: (Response<T>) -> Unit) {
    // The error body is read once up front, so that same instance is closed in finally whatever
    // the block does with the response.
    val errorBody = errorBody()
    try {
        block(this)
    } finally {
        // Close failures are swallowed so they never replace an exception thrown by the block or
        // disturb a normal return.
        try {
            raw().body?.close()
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

/**
 * Returns nothing: it appends to leagues and adds to totalLeaguesCount.element, and both change
 * only after every started request has been awaited.
 */
internal suspend fun BTIApiRepository.loadLeagues(
    scope: CoroutineScope,
    request: LeaguesRequest.Filter,
    leagues: MutableList<LeaguesResponse.League>,
    totalLeaguesCount: Ref.IntRef
) {
    // Each of these stays null when its request is not started, and the null-safe awaits and
    // handlers below then skip it.
    var specificDayLeagues: Deferred<Response<LeaguesResponse>>? = null
    var secondLeagues: Deferred<Response<LeaguesResponse>>? = null
    var thirdLeagues: Deferred<Response<LeaguesResponse>>? = null
    var fourthLeagues: Deferred<Response<LeaguesResponse>>? = null
    var fifthLeagues: Deferred<Response<LeaguesResponse>>? = null

    // Only a request with both take and skip null fans out to the fixed page fetches; a paged
    // request makes a single fetchLeaguesRequestPage call.
    val isDefaultRequest = request.take == null && request.skip == null
    if (isDefaultRequest &&
        (request.marketType == 3 || request.marketType == 2)) {
        // The today fetch starts only when fromDate equals these formatted UTC bounds as a string
        // and toDate is absent or equals the end, so a date in another format or zone never
        // matches.
        val (start, end) =
            TimeZoneHelper.getSpecificDayPeriod(
                0,
                targetZoneId = ZoneId.of("UTC"),
                outputPattern = "yyyy-MM-dd'T'HH:mm:ss.SSS'Z'"
            )
        if (request.fromDate == start && (request.toDate == null || request.toDate == end)) {
            specificDayLeagues = scope.async {
                // The today call sends hasLive = true.
                TodayLeagueListFetch(this@loadLeagues, request).fetch()
            }
        }
    }
    // Start all calls in parallel
    val firstLeagues = if (isDefaultRequest) scope.async { FirstLeagueListPageFetch(this@loadLeagues, request).fetch() } else scope.async { fetchLeaguesRequestPage(request) }
    // The second to fifth pages start alongside the first, so all of them run concurrently.
    if (isDefaultRequest) {
        secondLeagues = scope.async { SecondLeagueListPageFetch(this@loadLeagues, request).fetch() }
        thirdLeagues = scope.async { ThirdLeagueListPageFetch(this@loadLeagues, request).fetch() }
        fourthLeagues = scope.async { FourthLeagueListPageFetch(this@loadLeagues, request).fetch() }
        fifthLeagues = scope.async { fetchLeaguesFixedPage(request) }
    }

    // Wait for every started call
    val firstLeaguesResponse = firstLeagues.await()
    // Awaiting in this fixed order appends results as first, today, then second to fifth, whatever
    // order the calls finish in.
    val specificDayLeaguesResponse = specificDayLeagues?.await()
    val secondLeaguesResponse = secondLeagues?.await()
    val thirdLeaguesResponse = thirdLeagues?.await()
    val fourthLeaguesResponse = fourthLeagues?.await()
    val fifthLeaguesResponse = fifthLeagues?.await()

    // With fetchHotLeagues set, only top leagues are kept and the total is untouched. Otherwise a
    // league is kept when its event count is above zero, and every league's count is added, e.g.
    // counts 3, 0, 5 keep two leagues and add 8. The date flag is true only when fromDate and
    // toDate are both non-empty.
    firstLeaguesResponse
        ?.useResponse { response -> response.isSuccessful { it?.let { body -> body.Leagues?.takeIf { leagues -> leagues.isNotEmpty() }?.let { leagueValues -> leagues += if (request.fetchHotLeagues) leagueValues.asSequence().filter { league -> league.isTopLeague() } else leagueValues.asSequence().filter { league ->league.getEventCount(request.marketType, !request.fromDate.isNullOrEmpty() && !request.toDate.isNullOrEmpty()).also { eventCount -> totalLeaguesCount.element += eventCount } > 0 } } } } }
    specificDayLeaguesResponse
        ?.useResponse { response -> response.isSuccessful { it?.let { body -> body.Leagues?.takeIf { leagues -> leagues.isNotEmpty() }?.let { leagueValues -> leagues += if (request.fetchHotLeagues) leagueValues.asSequence().filter { league -> league.isTopLeague() } else leagueValues.asSequence().filter { league ->league.getEventCount(request.marketType, !request.fromDate.isNullOrEmpty() && !request.toDate.isNullOrEmpty()).also { eventCount -> totalLeaguesCount.element += eventCount } > 0 } } } } }
    // The later pages ignore fetchHotLeagues and always use the event-count filter; a null body or
    // an empty Leagues list adds nothing.
    secondLeaguesResponse
        ?.useResponse { response -> response.isSuccessful { it?.let { body -> body.Leagues?.takeIf { leagues -> leagues.isNotEmpty() }?.let { leagueValues -> leagues += leagueValues.filter { league ->league.getEventCount(request.marketType, !request.fromDate.isNullOrEmpty() && !request.toDate.isNullOrEmpty()).also { eventCount -> totalLeaguesCount.element += eventCount } > 0 } } } } }
    thirdLeaguesResponse
        ?.useResponse { response -> response.isSuccessful { it?.let { body -> body.Leagues?.takeIf { leagues -> leagues.isNotEmpty() }?.let { leagueValues -> leagues += leagueValues.filter { league ->league.getEventCount(request.marketType, !request.fromDate.isNullOrEmpty() && !request.toDate.isNullOrEmpty()).also { eventCount -> totalLeaguesCount.element += eventCount } > 0 } } } } }
    fourthLeaguesResponse
        ?.useResponse { response -> response.isSuccessful { it?.let { body -> body.Leagues?.takeIf { leagues -> leagues.isNotEmpty() }?.let { leagueValues -> leagues += leagueValues.filter { league ->league.getEventCount(request.marketType, !request.fromDate.isNullOrEmpty() && !request.toDate.isNullOrEmpty()).also { eventCount -> totalLeaguesCount.element += eventCount } > 0 } } } } }
    fifthLeaguesResponse
        ?.useResponse { response -> response.isSuccessful { it?.let { body -> body.Leagues?.takeIf { leagues -> leagues.isNotEmpty() }?.let { leagueValues -> leagues += leagueValues.filter { league ->league.getEventCount(request.marketType, !request.fromDate.isNullOrEmpty() && !request.toDate.isNullOrEmpty()).also { eventCount -> totalLeaguesCount.element += eventCount } > 0 } } } } }
}
