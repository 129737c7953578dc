/*
 * Adapts the match-detail screen to the FB platform. bindHost stores the MatchDetailActivity and
 * must run first; most entry points read that stored activity and do nothing, or return a default,
 * while it is null. Event data comes from the activity's view model and goes back into it as score
 * tiles, time text, video and animation flags, stream URLs and the league id of the cached
 * request. showEventDetail rebuilds the shared scoreBoards list on each call through a builder
 * chosen by sportId. Odd taps open a single-bet dialog that can feed the combo pool, and SDK
 * errors become messages, are recorded and may be retried.
 */
package com.norvonor.sport.ui.pages.detail.platform.fb

import android.view.View
import com.welvarix.sport.sdk.core.network.exception.SdkException.Companion.isHttpBadGatewayError
import com.welvarix.sport.sdk.core.network.exception.SdkException.Companion.isHttpTimeOutError
import androidx.collection.arrayMapOf
import com.norvonor.runtime.Umeng
import com.norvonor.runtime.components.looper.WeakHandler
import com.norvonor.sport.DataManager
import com.norvonor.sport.R
import com.norvonor.sport.data.ScoreBoard
import com.norvonor.sport.ui.pages.IOddsDataStorage
import com.norvonor.sport.ui.pages.OddModel
import com.norvonor.sport.ui.pages.SportDataRepository
import com.norvonor.sport.ui.pages.bet.SingleBetDialogFragment
import com.norvonor.sport.ui.pages.detail.MatchDetailActivity
import com.norvonor.sport.ui.pages.detail.MatchDetailUiHelper
import com.norvonor.sport.ui.pages.detail.MatchDetailViewModel
import com.norvonor.sport.ui.utils.VibrationUtils
import com.welvarix.commonlibrary.utils.kv.KeyValueUtils
import com.welvarix.sport.sdk.core.common.PlatformIdentifier
import com.welvarix.sport.sdk.core.common.entities.TopKey
import com.welvarix.sport.sdk.core.data.fb.model.request.BetInfoRequest
import com.welvarix.sport.sdk.core.data.fb.model.request.EventsAndMarketsRequest
import com.welvarix.sport.sdk.core.data.fb.model.request.FavouriteRequest
import com.welvarix.sport.sdk.core.network.entities.uiModels.EventUiModel
import com.welvarix.sport.sdk.core.network.entities.uiModels.LiveStreamingUrlsUiModel
import com.welvarix.sport.sdk.core.network.entities.uiModels.Market
import com.welvarix.sport.sdk.core.network.exception.SdkException

internal class FBMatchDetail : MatchDetailUiHelper {

    /**
     * Set only by bindHost and never cleared here, so every other method guards it with ?. or an
     * early return.
     */
    private var activity: MatchDetailActivity? = null
    /**
     * Shared by showEventDetail and the four score builders: it is cleared, then filled by one
     * builder, then handed to the adapter only when non-empty. So an event with no scores leaves
     * the adapter showing its previous tiles.
     */
    private val scoreBoards = mutableListOf<ScoreBoard>()

    /**
     * The cast throws ClassCastException for any host that is not a MatchDetailActivity. The
     * activity is stored before updateMatchesRequest, which reads it. The request is rebuilt
     * before showEventDetail runs, so the leagueId patch in showEventDetail only acts if the fresh
     * request still has league 0.
     */
    override fun bindHost(host: Any) {
        val activity = host as MatchDetailActivity
        this.activity = activity
        updateMatchesRequest()
        activity.matchDetailViewModel.eventUiModel.get()?.let { showEventDetail(it) }
    }

    /**
     * The key is the simple class name of this helper.
     */
    override val pageKey: String get() = FBMatchDetail::class.java.simpleName

    /**
     * Borrowed from the bound activity; null until bindHost has run.
     */
    override val handler: WeakHandler? get() = activity?.weakHandler

    /**
     * Publishes the current event's animation info and then its video info into the FB sport
     * storage. It returns null after opening the live page when the last computed status is 2, and
     * a fixed message otherwise. Because video is handled after animation, a video status replaces
     * the animation one. For example, animation ConfiguredAvailablePlaying (2) with video
     * ConfiguredButUnavailable (0) ends at 0 and returns the message.
     */
    override fun buildEventLabel(
        eventId: String,
        isAnimation: Boolean,
    ): String? {
        val currentActivity = activity
        val viewModel = currentActivity?.matchDetailViewModel
        val observableEvent = viewModel?.eventUiModel
        val eventUiModel = observableEvent?.get()
        // Stays -1 when no activity or event is bound, or when the event has neither animation nor
        // video, which leads to the message below.
        var status = -1
        if (eventUiModel != null) {
            val animUrl = eventUiModel.animationStatus.url ?: ""
            // Holds the primary URL followed by moreUrls, keeping only entries that are not blank
            // and not HTML, without duplicates.
            val videoUrls = collectVideoUrls(eventUiModel.videoStatus)
            // An HTML page URL is not a stream; fall back to the first collected URL.
            val rawVideoUrl = eventUiModel.videoStatus.url ?: ""
            val mainVideoUrl = rawVideoUrl.takeIf { it.isNotBlank() && !isHtmlUrl(it) }
            // Example: url "p.html?x=1" with moreUrls ["s.flv"] gives mainVideoUrl null, so
            // videoUrl is "s.flv". With no usable URL at all, videoUrl is "".
            val videoUrl = mainVideoUrl ?: videoUrls.firstOrNull() ?: ""
            // Despite its name, pickFirstVideoUrl yields the first HTML page URL, or null when
            // there is none.
            val htmlUrl = pickFirstVideoUrl(eventUiModel.videoStatus)
            // This is the first .m3u8 among videoUrl and videoUrls; failing that, the first URL
            // toHlsUrl can convert; otherwise null.
            val videoRaw = pickPlayableUrl(videoUrl, videoUrls)
            val platformIdentifier = PlatformIdentifier.FB
            val sportDataRepository = DataManager.getInstance(platformIdentifier).sportStorage
            // This cast throws if the FB sportStorage is not a SportDataRepository.
            val storage = sportDataRepository as SportDataRepository
            if (eventUiModel.hasAnim()) {
                // Maps the animation state to playing 2, available but not started 1, configured
                // but unavailable 0, and -1 for anything else.
                status = when (eventUiModel.animationStatus) {
                    is EventUiModel.AnimationStatus.ConfiguredAvailablePlaying -> 2
                    is EventUiModel.AnimationStatus.ConfiguredAvailableButNotYetPlayed -> 1
                    is EventUiModel.AnimationStatus.ConfiguredButUnavailable -> 0
                    else -> -1
                }
                // Animation uses the same URL for every protocol. setupVideoAndAnimUrl receives true
                // here and false for video.
                val info = LiveStreamingUrlsUiModel.Info(
                    type = "FB",
                    defaultUrl = animUrl,
                    primary = animUrl,
                    m3u8 = animUrl,
                    playStatus = status,
                )
                // A one-entry map keyed by the event id; the storage model holds a list of such
                // maps.
                val eventInfoMap = arrayMapOf(eventUiModel.eventId to info)
                val liveStreamingUrls = LiveStreamingUrlsUiModel(
                    platformIdentifier = platformIdentifier,
                    animationList = listOf(eventInfoMap),
                )
                storage.setupVideoAndAnimUrl(liveStreamingUrls, true)
            }
            // Example for moreUrls: with videoUrl "s.flv", videoUrls ["s.flv", "t.m3u8"] and
            // videoRaw "t.m3u8", moreUrls becomes ["t.m3u8", "s.flv"]. When videoRaw is null, only
            // videoUrls remain.
            if (eventUiModel.hasVideo()) {
                // Uses the same 2/1/0/-1 mapping as the animation branch, applied to the video
                // state, and it overwrites the animation status.
                status = when (eventUiModel.videoStatus) {
                    is EventUiModel.VideoStatus.ConfiguredAvailablePlaying -> 2
                    is EventUiModel.VideoStatus.ConfiguredAvailableButNotYetPlayed -> 1
                    is EventUiModel.VideoStatus.ConfiguredButUnavailable -> 0
                    else -> -1
                }
                // For video, the chosen stream fills every protocol, the page URL is the refer, and
                // the HLS candidate comes first among the other stream URLs.
                val info = LiveStreamingUrlsUiModel.Info(
                    type = "FB",
                    defaultUrl = videoUrl,
                    refer = htmlUrl,
                    primary = videoUrl,
                    m3u8 = videoUrl,
                    moreUrls = (listOfNotNull(videoRaw) + videoUrls).distinct(),
                    playStatus = status,
                )
                val eventInfoMap = arrayMapOf(eventUiModel.eventId to info)
                val liveStreamingUrls = LiveStreamingUrlsUiModel(
                    platformIdentifier = platformIdentifier,
                    videoList = listOf(eventInfoMap),
                )
                storage.setupVideoAndAnimUrl(liveStreamingUrls, false)
            }
        }
        // Only the status of the branch that ran last counts here. If the live fragment is absent,
        // nothing is shown but null is still returned.
        if (status == 2) {
            activity?.liveFragment?.showLivePage(true)
            return null
        }
        // Returned when nothing is playing, including when no activity or event is bound.
        return "\u64ad\u653e\u6e90\u6682\u65f6\u4e0d\u53ef\u7528~"
    }

    /**
     * Refreshes the header for one event. It patches the cached request's league id, resets the
     * tiles, sets the video and animation flags, then picks a builder by sportId that adds tiles
     * and sets the time text. Finally it pushes the tiles to the adapter.
     */
    override fun showEventDetail(uiModel: EventUiModel) {
        val currentActivity = activity
        val viewModel = currentActivity?.matchDetailViewModel
        val request = viewModel?.eventsAndMarketsRequest
        if (request != null) {
            // This cast throws if the view model holds a request of another type.
            val cacheRequest = request as EventsAndMarketsRequest.Request
            // Fills the league only when the cached request has 0 and the model now has an id.
            // toInt throws NumberFormatException on a non-numeric id such as "a1".
            if (cacheRequest.leagueId == 0 && uiModel.leagueId.isNotEmpty()) {
                viewModel?.eventsAndMarketsRequest = cacheRequest.copy(leagueId = uiModel.leagueId.toInt())
            }
        }
        // Must come before the builders, which only append; without it, tiles from earlier calls
        // would pile up.
        scoreBoards.clear()
        activity?.matchDetailViewModel?.let { updateHasVideoAndAnim(it, uiModel) }
        // Sport 1 gets half and corner tiles, 3 gets half and period tiles, 5 gets a half tile
        // under its own title plus period tiles, and the listed ids get period tiles only. Any
        // other sport uses the set builder when currentScores exist; otherwise it only sets the
        // name length limit to 7 and the time text.
        when (uiModel.sportId) {
            1 -> updateCornerScoresAndTimer(uiModel)
            3 -> updateHalfScoresAndTimer(uiModel)
            5 -> updateQuarterScoresAndTime(uiModel)
            6, 13, 15, 16, 47 -> updateSetScoresAndTime(uiModel)
            else -> {
                val currentScores = uiModel.score?.scoreboard?.currentScores
                if (currentScores != null) {
                    updateSetScoresAndTime(uiModel)
                } else {
                    activity?.matchDetailViewModel?.teamNameAboutVideoMatchInfoLimitLength?.set(7)
                    updateTimeDisplay(uiModel)
                }
            }
        }
        // An empty list is not pushed, so the adapter keeps whatever it showed before.
        when (scoreBoards.isNotEmpty()) {
            true -> activity?.scoreBoardAdapter?.setModels(scoreBoards)
            false -> {}
        }
    }

    /**
     * Asks to flip the favourite state: the request carries the negation of isFavourite, so a
     * favourite event is sent as a removal. The sportId is sent as decimal text, for example 1
     * becomes "1".
     */
    override fun bindEvent(uiModel: EventUiModel) {
        val currentActivity = activity
        val viewModel = currentActivity?.matchDetailViewModel
        if (viewModel == null) {
            return
        }
        val newStatus = !uiModel.isFavourite
        val eventId = uiModel.eventId
        val sportId = uiModel.sportId.toString()
        val favoriteRequest = FavouriteRequest.createAddOrRemoveMatchRequest(newStatus, sportId, eventId)
        viewModel.fetchFavourite(favoriteRequest)
    }

    /**
     * Skipped while the view model reports scrolling, so those updates are dropped rather than
     * queued here. Otherwise it clears latestUiModelForLooperMayBeNull and passes the odds to the
     * fragment with the latest bet type categories.
     */
    override fun showEventOdds(uiModel: EventUiModel?) {
        val currentActivity = activity
        val viewModel = currentActivity?.matchDetailViewModel
        if (viewModel != null && !viewModel.isScrolling) {
            viewModel.latestUiModelForLooperMayBeNull = null
            activity?.matchDetailFragment?.updateOdds(uiModel, viewModel.latestBetTypeCategoryItems)
        }
    }

    /**
     * Joins bet type id and name with an underscore; for example, id 1 and name "X" give the key
     * "1_X" with the given sortId.
     */
    override fun getTopKey(
        market: Market,
        sortId: Int,
    ): TopKey = TopKey("${market.betTypeId}_${market.betTypeName}", sortId)

    /**
     * Handles a tap on an odd by opening a single-bet dialog for it.
     */
    override fun updateOdd(
        v: View,
        item: Market.Odd?,
    ) {
        val currentActivity = activity ?: return
        // Vibrates on every tap, even when item is null; the flag defaults to on when never
        // stored, and vibration failures are ignored.
        if (KeyValueUtils.getKeyValue().getBoolean("vibration_enabled", true)) {
            try {
                VibrationUtils.vibrateShort(currentActivity)
            } catch (ignored: Exception) {
            }
        }
        if (item == null) {
            return
        }
        // Odds without FB platform data open no dialog.
        val fb = item.platform?.fb ?: return
        val platformIdentifier = PlatformIdentifier.FB
        val oddsDataRepository = DataManager.getInstance(platformIdentifier).oddsStorage
        val betInfo = fb.createBetInfo()
        val update = arrayListOf(betInfo)
        val sportDataRepository = DataManager.getInstance(platformIdentifier).sportStorage
        // Holds the negation of isEUOddsType, so it is true when the storage is not in EU odds
        // mode, and is passed to the request in that form.
        val eUOddsType = sportDataRepository.isEUOddsType.not()
        // The request carries exactly one bet info, built from this odd; the first argument is
        // false.
        val betInfoRequest = BetInfoRequest.createBetInfoRequest(false, update, eUOddsType)
        val oddModel = oddsDataRepository.createOddModel(item)
        // Tells the dialog whether this odd is already among the stored selections.
        val isOddSelected = oddsDataRepository.checkIfOddSelected(oddModel)
        val singleBetDialogFragment = SingleBetDialogFragment.newInstance(platformIdentifier, isOddSelected, item.canComboSelection, betInfoRequest)
        // Whenever the dialog closes, the activity's loading state is switched off.
        singleBetDialogFragment.setDismissCallback { resetLoadingState(currentActivity) }
        // The combo action reuses the same model and request built here, so the pool receives
        // exactly what the dialog showed.
        singleBetDialogFragment.setComboCallback { submitOddToCombo(oddsDataRepository, oddModel, betInfoRequest, currentActivity) }
        // The dialog is handed to the activity before it is shown.
        currentActivity.setSingleBetDialog(singleBetDialogFragment)
        val supportFragmentManager = currentActivity.supportFragmentManager
        // The fully qualified class name serves as the fragment tag.
        val tag = SingleBetDialogFragment::class.java.name
        singleBetDialogFragment.show(supportFragmentManager, tag)
    }

    /**
     * Writes the text straight into the view model's time field; it does nothing while unbound.
     */
    override fun showLiveTime(liveTime: String) {
        val currentActivity = activity
        val viewModel = currentActivity?.matchDetailViewModel
        viewModel?.time?.set(liveTime)
    }

    /**
     * Timeouts and bad gateways are recorded with the request URL and offered to retryIfNeeded.
     * Timeouts use countRetryTimes and a 2000 ms delay; bad gateways use
     * countReachingTheMaximumLimitedToastTimes with 7 and a 1500 ms delay. A fixed message comes
     * back only when no retry was made and the URL is the match-list endpoint; every other timeout
     * or gateway case returns "".
     */
    override fun toErrorMessage(e: SdkException): String {
        // Errors accepted by handleApiError produce an empty message. So does any error arriving
        // while no activity is bound.
        if (handleApiError(e)) {
            return ""
        }
        activity?.let { currentActivity ->
            if (e.isHttpTimeOutError()) {
                val requestUrl = e.requestUrl
                if (requestUrl != null) {
                    Umeng.recordEvent("code_1006_exception_time_out", "FB_Match_Detail", requestUrl)
                    val urlString = requestUrl
                    val retried = retryIfNeeded(
                        countRetryTimes(e),
                        delay = 2000L,
                        delayAction = { retryFetchMatchDetail(urlString, currentActivity) },
                    )
                    // Example: an unretried timeout for a URL containing "v1/match/getList" stops
                    // loading, turns the title icon 180 degrees and returns the message. A URL
                    // containing "v1/match/getMatchDetail" returns "".
                    if (!retried && isMatchListUrl(urlString)) {
                        currentActivity.setLoading(false)
                        currentActivity.binding.layoutToolbar.titleIcon.setRotation(180.0f)
                        return "\u670d\u52a1\u5668\u8fde\u63a5\u8d85\u65f6, \u6682\u65f6\u8d5b\u4e8b\u5217\u8868\u6570\u636e~"
                    }
                }
            } else if (e.isHttpBadGatewayError()) {
                val requestUrl = e.requestUrl
                if (requestUrl != null) {
                    Umeng.recordEvent("code_502_exception_bad_gateway", "FB_Match_Detail", requestUrl)
                    val urlString = requestUrl
                    val retried = retryIfNeeded(
                        countReachingTheMaximumLimitedToastTimes(e, 7),
                        delay = 1500L,
                        delayAction = { retryFetchMatchList(urlString, currentActivity) },
                    )
                    if (!retried && isMatchListUrl(urlString)) {
                        currentActivity.setLoading(false)
                        currentActivity.binding.layoutToolbar.titleIcon.setRotation(180.0f)
                        return "\u670d\u52a1\u5668\u7f51\u5173\u6545\u969c, \u6682\u65f6\u8d5b\u4e8b\u5217\u8868\u6570\u636e~"
                    }
                }
            } else {
                // Any other error returns its own message. Loading is reset only when the failing
                // URL is the match list.
                val message = e.message()
                val requestUrl = e.requestUrl
                if (requestUrl != null && isMatchListUrl(requestUrl)) {
                    activity?.setLoading(false)
                    activity?.binding?.layoutToolbar?.titleIcon?.setRotation(180.0f)
                }
                return message
            }
        }
        return ""
    }

    /**
     * Rebuilds the cached tournament request from the bound event; it does nothing when no
     * activity or event is present.
     */
    private fun updateMatchesRequest() {
        val currentActivity = activity
        val viewModel = currentActivity?.matchDetailViewModel ?: return
        val eventUiModel = viewModel.eventUiModel.get() ?: return
        // An empty league id becomes 0, so "12" gives 12 and "" gives 0; a non-numeric id throws.
        val parseInt = if (eventUiModel.leagueId.isEmpty()) 0 else eventUiModel.leagueId.toInt()
        val sportId = eventUiModel.sportId
        val marketType = eventUiModel.marketType
        val isHKOddsType = eventUiModel.isHKOddsType
        viewModel.eventsAndMarketsRequest = EventsAndMarketsRequest.createMatchesByTournamentIdRequest(sportId, marketType, parseInt, isHKOddsType, true)
    }

    /**
     * A plain substring test, so the marker may appear anywhere, including the query; a null url
     * gives false.
     */
    private fun isMatchDetailUrl(url: String?): Boolean {
        var flag = false
        if (url?.contains("v1/match/getMatchDetail") == true) flag = true
        return flag
    }

    /**
     * Same substring test as isMatchDetailUrl, for the list endpoint.
     */
    private fun isMatchListUrl(url: String?): Boolean {
        var flag = false
        if (url?.contains("v1/match/getList") == true) flag = true
        return flag
    }

    /**
     * Example: url "a.m3u8" with moreUrls ["", "a.m3u8", "p.html", "b.flv"] gives ["a.m3u8",
     * "b.flv"].
     */
    fun collectVideoUrls(videoStatus: EventUiModel.VideoStatus): List<String> {
        val primary = listOfNotNull(videoStatus.url)
        val backup = videoStatus.moreUrls ?: emptyList()
        val all = primary + backup
        return all.filter { it.isNotBlank() }.filter { isHtmlUrl(it).not() }.distinct()
    }

    /**
     * HLS wins by position. The first .m3u8 in the list is taken; otherwise the first URL toHlsUrl
     * converts; otherwise null, as for a list of .flv URLs whose host fails isVivoLiveUrl.
     */
    fun pickPlayableUrl(primaryUrl: String, moreUrls: List<String>): String? {
        val candidates = listOf(primaryUrl) + moreUrls
        val playable = candidates.filter { it.isNotBlank() }.distinct()
        return playable.firstOrNull { isM3u8Url(it) } ?: playable.firstNotNullOfOrNull { toHlsUrl(it) }
    }

    /**
     * Only URLs that pass isVivoLiveUrl and whose path ends in .flv in any case are rewritten;
     * dropLast(4) removes exactly that extension. Example: ".../s.FLV?t=1" becomes
     * ".../s.m3u8?t=1". A URL ending in "?" has an empty query and comes back with no "?".
     */
    fun toHlsUrl(url: String): String? {
        if (isVivoLiveUrl(url).not()) {
            return null
        }
        val query = url.substringAfter('?', "")
        val urlWithoutQuery = url.substringBefore('?')
        if (urlWithoutQuery.endsWith(".flv", ignoreCase = true).not()) {
            return null
        }
        val baseName = urlWithoutQuery.dropLast(4)
        return if (query.isNotEmpty()) {
            "$baseName.m3u8?$query"
        } else {
            "$baseName.m3u8"
        }
    }

    /**
     * A case-insensitive substring test rather than a host parse, so the marker may also match
     * inside a path or query.
     */
    fun isVivoLiveUrl(url: String): Boolean {
        return url.contains("://live.vivo200.com/", ignoreCase = true)
    }

    /**
     * Returns the first HTML page URL in url-then-moreUrls order; this becomes the refer of the
     * video info.
     */
    fun pickFirstVideoUrl(videoStatus: EventUiModel.VideoStatus): String? {
        return (listOfNotNull(videoStatus.url) + (videoStatus.moreUrls ?: emptyList())).firstNotNullOfOrNull { url ->
            if (isHtmlUrl(url)) url else null
        }
    }

    /**
     * The query is ignored and case does not matter, so "A.M3U8?x=1" counts as HLS.
     */
    fun isM3u8Url(url: String): Boolean {
        return url.substringBefore('?').lowercase().endsWith(".m3u8")
    }

    /**
     * The query is ignored and case does not matter, so both ".HTML?x" and ".htm" count as pages.
     */
    fun isHtmlUrl(url: String): Boolean {
        return url.substringBefore('?').lowercase().let { it.endsWith(".html") || it.endsWith(".htm") }
    }

    /**
     * Runs as the delayed timeout retry. A list URL re-fetches matches by tournament, and a detail
     * URL with no event loaded yet stops the loading state. The two checks are independent.
     */
    private fun retryFetchMatchDetail(
        url: String,
        activity: MatchDetailActivity,
    ) {
        if (isMatchListUrl(url)) {
            activity.matchDetailViewModel?.fetchMatchesByTournamentId()
        }
        if (isMatchDetailUrl(url) && activity.matchDetailViewModel?.eventUiModel?.get() == null) {
            activity.setLoading(false)
        }
    }

    /**
     * Runs as the delayed bad-gateway retry, with the same two independent checks as the timeout
     * path.
     */
    private fun retryFetchMatchList(
        url: String,
        activity: MatchDetailActivity,
    ) {
        if (isMatchListUrl(url)) {
            activity.matchDetailViewModel.fetchMatchesByTournamentId()
        }
        if (isMatchDetailUrl(url) && activity.matchDetailViewModel.eventUiModel.get() == null) {
            activity.setLoading(false)
        }
    }

    private fun resetLoadingState(activity: MatchDetailActivity) {
        activity.setLoading(false)
    }

    /**
     * The model enters the pool only when checkBeforePut accepts it. The bet dialog is hidden and
     * the bet slip refreshed in either case.
     */
    private fun submitOddToCombo(
        oddsRepository: IOddsDataStorage,
        model: OddModel,
        betInfoRequest: BetInfoRequest.Request,
        activity: MatchDetailActivity,
    ) {
        if (oddsRepository.checkBeforePut(model)) {
            oddsRepository.putInComboPool(model, betInfoRequest)
        }
        activity.setBetDialogVisible(false)
        activity.matchDetailFragment.refreshBetSlip()
    }

    /**
     * Counts a stream as present when it is playing or available but not yet started.
     * ConfiguredButUnavailable and any other state set the flag to false.
     */
    private fun updateHasVideoAndAnim(
        viewModel: MatchDetailViewModel,
        eventUiModel: EventUiModel,
    ) {
        val videoStatus = eventUiModel.videoStatus
        val hasVideo = videoStatus is EventUiModel.VideoStatus.ConfiguredAvailableButNotYetPlayed || videoStatus is EventUiModel.VideoStatus.ConfiguredAvailablePlaying
        val animationStatus = eventUiModel.animationStatus
        val hasAnim = animationStatus is EventUiModel.AnimationStatus.ConfiguredAvailableButNotYetPlayed || animationStatus is EventUiModel.AnimationStatus.ConfiguredAvailablePlaying
        viewModel.hasVideo.set(hasVideo)
        viewModel.hasAnim.set(hasAnim)
    }

    /**
     * While live, an empty timePart shows the text_living string, otherwise timePart itself; when
     * not live, displayTime is shown.
     */
    private fun updateTimeDisplay(eventUiModel: EventUiModel) {
        val currentActivity = activity
        val viewModel = currentActivity?.matchDetailViewModel
        val timeLiveData = viewModel?.time ?: return
        val liveText = if (eventUiModel.isLive) {
            if (eventUiModel.timePart.isEmpty()) {
                activity?.getString(R.string.text_living)
            } else {
                eventUiModel.timePart
            }
        } else {
            eventUiModel.displayTime
        }
        timeLiveData.set(liveText)
    }

    /**
     * Used for sportId 3. The half tile is added only when timePart contains neither of the two
     * period labels, halfScores has exactly two entries and the first is non-empty. Each token of
     * scoreBoardPair.first then becomes a numbered period tile.
     */
    private fun updateHalfScoresAndTimer(eventUiModel: EventUiModel) {
        val currentActivity = activity
        val viewModel = currentActivity?.matchDetailViewModel
        viewModel?.teamNameAboutVideoMatchInfoLimitLength?.set(7)
        val score = eventUiModel.score
        if (score != null) {
            val timePart = eventUiModel.timePart
            if (!timePart.contains("\u7b2c\u4e00\u8282") && !eventUiModel.timePart.contains("\u7b2c\u4e8c\u8282")) {
                val halfScores = score.halfScores
                if (!halfScores.isNullOrEmpty() && halfScores.size == 2) {
                    if (!halfScores[0].isNullOrEmpty()) {
                        val scoreText = "${halfScores[0]}-${halfScores[1]}"
                        val scoreBoard = ScoreBoard(
                            "\u534a\u573a",
                            score = scoreText,
                        )
                        scoreBoards.add(scoreBoard)
                    }
                }
            }
            val scoreBoardPair = score.scoreBoardPair
            scoreBoardPair?.let { pair ->
                val filtered = pair.first.split(" ").filter { it.isNotEmpty() }.filter { it != "-" }
                var quarterIndex = 0
                for (entry in filtered) {
                    quarterIndex += 1
                    val scoreBoard = ScoreBoard(
                        title = "Q$quarterIndex",
                        score = entry,
                    )
                    scoreBoards.add(scoreBoard)
                }
                if (pair.second.isNotEmpty() && pair.second != "-") {
                    // Named after how many home period scores exist, so three entries give "Q3",
                    // and a missing scoreboard gives an empty title.
                    val trailingName = score.scoreboard?.homeTeamScores?.let { "Q" + it.size } ?: ""
                    val trailingScoreBoard = ScoreBoard(trailingName, pair.second, false)
                    scoreBoards.add(trailingScoreBoard)
                }
            }
        }
        val timeLiveData = activity?.matchDetailViewModel?.time ?: return
        // timePart values in the listed set start the view model timer and show timePart, a space,
        // then displayTime. Any other value stops the timer and shows timePart, or displayTime
        // when timePart is empty.
        val text = when (eventUiModel.timePart) {
            "\u4e0a\u534a\u573a", "\u4e0b\u534a\u573a", "\u52a0\u65f6\u8d5b", "\u7b2c\u4e00\u8282", "\u7b2c\u4e09\u8282", "\u7b2c\u4e8c\u8282", "\u7b2c\u56db\u8282", "\u6bd4\u8d5b\u5ef6\u8fdf" -> {
                activity?.matchDetailViewModel?.startTimer(eventUiModel.timePart)
                eventUiModel.timePart + " " + eventUiModel.displayTime
            }
            else -> {
                activity?.matchDetailViewModel?.stopTimer()
                var timeText = eventUiModel.timePart
                if (timeText.isEmpty()) {
                    timeText = eventUiModel.displayTime
                }
                timeText
            }
        }
        timeLiveData.set(text)
    }

    /**
     * Used for sportId 1. The half tile is skipped while timePart contains the listed label. A
     * corner tile needs both corner values present and the home value not "-"; for example, ("5",
     * "3") gives "5-3".
     */
    private fun updateCornerScoresAndTimer(eventUiModel: EventUiModel) {
        val currentActivity = activity
        val viewModel = currentActivity?.matchDetailViewModel
        viewModel?.teamNameAboutVideoMatchInfoLimitLength?.set(7)
        val score = eventUiModel.score
        if (score != null) {
            val timePart = eventUiModel.timePart
            if (!timePart.contains("\u4e0a\u534a\u573a")) {
                val halfScores = score.halfScores
                if (!halfScores.isNullOrEmpty() && halfScores.size == 2) {
                    if (!halfScores[0].isNullOrEmpty()) {
                        val scoreText = "${halfScores[0]}-${halfScores[1]}"
                        val scoreBoard = ScoreBoard(
                            "\u534a\u573a",
                            score = scoreText,
                        )
                        scoreBoards.add(scoreBoard)
                    }
                }
            }
            val cornerScore = score.cornerScore
            if (cornerScore != null) {
                val homeCorner = cornerScore.first
                val awayCorner = cornerScore.second
                if (homeCorner != null && awayCorner != null && homeCorner != "-") {
                    val scoreBoard = ScoreBoard(
                        title = "\u89d2\u7403",
                        score = "$homeCorner-$awayCorner",
                    )
                    scoreBoards.add(scoreBoard)
                }
            }
        }
        val timeLiveData = activity?.matchDetailViewModel?.time ?: return
        // Four period labels keep the timer running; everything else stops it, and the text falls
        // back to displayTime when timePart is empty.
        val text = when (eventUiModel.timePart) {
            "\u52a0\u65f6\u8d5b\u4e0a\u534a\u573a", "\u52a0\u65f6\u8d5b\u4e0b\u534a\u573a", "\u4e0a\u534a\u573a", "\u4e0b\u534a\u573a" -> {
                activity?.matchDetailViewModel?.startTimer(eventUiModel.timePart)
                eventUiModel.timePart + " " + eventUiModel.displayTime
            }
            else -> {
                activity?.matchDetailViewModel?.stopTimer()
                var timeText = eventUiModel.timePart
                if (timeText.isEmpty()) {
                    timeText = eventUiModel.displayTime
                }
                timeText
            }
        }
        timeLiveData.set(text)
    }

    /**
     * Used for sportId 5. Unlike the other builders, the half tile here ignores timePart and uses
     * its own title, followed by the same numbered period tiles.
     */
    private fun updateQuarterScoresAndTime(eventUiModel: EventUiModel) {
        val currentActivity = activity
        val viewModel = currentActivity?.matchDetailViewModel
        viewModel?.teamNameAboutVideoMatchInfoLimitLength?.set(7)
        val score = eventUiModel.score
        if (score != null) {
            val halfScores = score.halfScores
            if (!halfScores.isNullOrEmpty() && halfScores.size == 2) {
                if (!halfScores[0].isNullOrEmpty()) {
                    val scoreText = "${halfScores[0]}-${halfScores[1]}"
                    val scoreBoard = ScoreBoard(
                        "\u5c40\u5206",
                        score = scoreText,
                    )
                    scoreBoards.add(scoreBoard)
                }
            }
            val scoreBoardPair = score.scoreBoardPair
            scoreBoardPair?.let { pair ->
                val filtered = pair.first.split(" ").filter { it.isNotEmpty() }.filter { it != "-" }
                var quarterIndex = 0
                for (entry in filtered) {
                    quarterIndex += 1
                    val scoreBoard = ScoreBoard(
                        title = "Q$quarterIndex",
                        score = entry,
                    )
                    scoreBoards.add(scoreBoard)
                }
                if (pair.second.isNotEmpty() && pair.second != "-") {
                    val trailingName = score.scoreboard?.homeTeamScores?.let { "Q" + it.size } ?: ""
                    val trailingScoreBoard = ScoreBoard(trailingName, pair.second, false)
                    scoreBoards.add(trailingScoreBoard)
                }
            }
        }
        val timeLiveData = activity?.matchDetailViewModel?.time ?: return
        val liveText = if (eventUiModel.isLive) {
            if (eventUiModel.timePart.isEmpty()) {
                activity?.getString(R.string.text_living)
            } else {
                val sets = eventUiModel.score?.sets
                // While live with a non-empty timePart, a non-empty sets value is prefixed: sets,
                // a space, then timePart.
                if (!sets.isNullOrEmpty()) {
                    eventUiModel.score?.sets + " " + eventUiModel.timePart
                } else {
                    eventUiModel.timePart
                }
            }
        } else {
            eventUiModel.displayTime
        }
        timeLiveData.set(liveText)
    }

    /**
     * Used for the listed sport ids and as the fallback when currentScores exist. It adds only the
     * numbered period tiles and the trailing tile, with no half tile.
     */
    private fun updateSetScoresAndTime(eventUiModel: EventUiModel) {
        val currentActivity = activity
        val viewModel = currentActivity?.matchDetailViewModel
        viewModel?.teamNameAboutVideoMatchInfoLimitLength?.set(7)
        val score = eventUiModel.score
        if (score != null) {
            val scoreBoardPair = score.scoreBoardPair
            scoreBoardPair?.let { pair ->
                val filtered = pair.first.split(" ").filter { it.isNotEmpty() }.filter { it != "-" }
                var quarterIndex = 0
                for (entry in filtered) {
                    quarterIndex += 1
                    val scoreBoard = ScoreBoard(
                        title = "Q$quarterIndex",
                        score = entry,
                    )
                    scoreBoards.add(scoreBoard)
                }
                if (pair.second.isNotEmpty() && pair.second != "-") {
                    val trailingName = score.scoreboard?.homeTeamScores?.let { "Q" + it.size } ?: ""
                    val trailingScoreBoard = ScoreBoard(trailingName, pair.second, false)
                    scoreBoards.add(trailingScoreBoard)
                }
            }
        }
        val timeLiveData = activity?.matchDetailViewModel?.time ?: return
        // The time text follows the same live, sets and displayTime rules as
        // updateQuarterScoresAndTime, and no timer is started or stopped here.
        val liveText = if (eventUiModel.isLive) {
            if (eventUiModel.timePart.isEmpty()) {
                activity?.getString(R.string.text_living)
            } else {
                val sets = eventUiModel.score?.sets
                if (!sets.isNullOrEmpty()) {
                    eventUiModel.score?.sets + " " + eventUiModel.timePart
                } else {
                    eventUiModel.timePart
                }
            }
        } else {
            eventUiModel.displayTime
        }
        timeLiveData.set(liveText)
    }
}
