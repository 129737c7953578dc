/*
 * Adapts the match-detail screen for the OB platform once it is bound to a MatchDetailActivity.
 * Binding rebuilds the view model's events request and renders any event already loaded. The
 * scoreboard is built by choosing a score binder by sport id; each binder appends rows to the
 * shared scoreBoards list and sets the live-time text. Tapping an odd opens either a correct-score
 * selector or a single-bet dialog wired to the combo pool. SDK errors are routed by error kind and
 * request URL into delayed retries, match-over handling or user-facing text.
 */
package com.norvonor.sport.ui.pages.detail.platform.ob

import android.view.View
import com.welvarix.sport.sdk.core.network.exception.SdkException.Companion.isHttpBadGatewayError
import com.welvarix.sport.sdk.core.network.exception.SdkException.Companion.isHttpTimeOutError
import com.norvonor.runtime.Umeng
import com.norvonor.runtime.components.looper.WeakHandler
import com.norvonor.sport.DataManager
import com.norvonor.sport.R
import com.norvonor.sport.data.ScoreBoard
import com.norvonor.sport.ui.pages.bet.SingleBetDialogFragment
import com.norvonor.sport.ui.pages.detail.MatchDetailActivity
import com.norvonor.sport.ui.pages.detail.MatchDetailUiHelper
import com.norvonor.sport.ui.pages.detail.MatchDetailViewModel
import com.norvonor.sport.ui.utils.VibrationUtils
import com.welvarix.commonlibrary.utils.kv.KeyValueUtils
import com.welvarix.sport.sdk.core.common.PlatformIdentifier
import com.welvarix.sport.sdk.core.common.entities.TopKey
import com.welvarix.sport.sdk.core.data.ob.model.request.BetInfoRequest
import com.welvarix.sport.sdk.core.data.ob.model.request.EventsAndMarketsRequest
import com.welvarix.sport.sdk.core.data.ob.model.request.FavouriteRequest
import com.welvarix.sport.sdk.core.network.entities.uiModels.EventUiModel
import com.welvarix.sport.sdk.core.network.entities.uiModels.Market
import com.welvarix.sport.sdk.core.network.exception.SdkException

class OBMatchDetail
    : MatchDetailUiHelper {

    // Set only by bindHost and null until then, so before binding every safe-call path does
    // nothing and toErrorMessage returns an empty string.
    private var activity: MatchDetailActivity? = null

    override fun bindHost(host: Any) {
        // The cast throws ClassCastException for any host that is not a MatchDetailActivity.
        activity = host as MatchDetailActivity

        // updateEventsRequest reads the current event's league id through non-null assertions, so
        // binding expects an event with a league id to be loaded in the view model already.
        updateEventsRequest()

        // An event that is already present is rendered at once rather than waiting for the next
        // update.
        activity!!.matchDetailViewModel.eventUiModel.get()?.let {
            showEventDetail(it)
        }
    }

    override fun bindEvent(uiModel: EventUiModel) {
        // Requests the opposite of the current state. A favourite event produces a remove request
        // and any other event an add request, keyed by event id and sport id as text.
        activity?.matchDetailViewModel?.fetchFavourite(
            FavouriteRequest.createAddOrRemoveMatchRequest(
                !uiModel.isFavourite,
                uiModel.eventId,
                uiModel.sportId.toString()
            )
        )
    }

    override fun buildEventLabel(eventId: String, isAnimation: Boolean): String? {
        // The fetch result reaches the screen through the view model. The returned label is always
        // null for this platform.
        activity?.matchDetailViewModel?.fetchLiveBroadcast(eventId, isAnimation)
        return null
    }

    override fun updateOdd(v: View, item: Market.Odd?) {
        activity?.let { activity ->
            item?.let {
                // Odds without OB platform data are ignored entirely, with no dialog and no
                // vibration.
                val openOdd = item.platform.ob
                openOdd?.let {
                    // Correct-score odds go to a dedicated selector instead of the single-bet
                    // dialog, so nothing below runs for them.
                    if (OBMultiSelectOneCorrectScore.isCorrectScoreOdd(item)) {
                        activity.showCorrectScoreSelector(item)
                    } else {
                        activity.prepareForBetDialog()

                        // Vibration counts as enabled when the setting was never stored.
                        // Exceptions thrown while vibrating are swallowed so they cannot stop the
                        // dialog from opening.
                        val haptic = KeyValueUtils.getKeyValue().getBoolean("vibration_enabled", true)
                        if (haptic) {
                            try {
                                VibrationUtils.vibrateShort(activity)
                            } catch (t: Exception) {
                            }
                        }

                        //构建BetSelection
                        val orderMaxMoneyList = ArrayList<BetInfoRequest.BetSelection.OrderMaxBetMoney>()
                        val betInfoList = ArrayList<BetInfoRequest.Bet.Info>()

                        // The request always carries exactly one bet info entry and one max-money
                        // entry, both taken from this odd's OB data.
                        val platformId = PlatformIdentifier.OB
                        val oddsStorage = DataManager.getInstance(platformId).oddsStorage
                        betInfoList.add(openOdd.betInfo)
                        orderMaxMoneyList.add(openOdd.orderMaxBetMoney)

                        // The odds type comes from the OB sport storage, so the request follows
                        // the stored odds-type setting for this platform.
                        val betInfoRequest =
                            BetInfoRequest.createBetInfoRequest(
                                BetInfoRequest.Bet(betInfoList),
                                BetInfoRequest.BetSelection(orderMaxMoneyList),
                                DataManager.getInstance(platformId).sportStorage.getOddsType(platformId)
                            )

                        // The same oddModel is used for the selection check passed to the dialog
                        // and by the combo callback, so both refer to one model of this odd.
                        val oddModel = oddsStorage.createOddModel(item)
                        val selected = oddsStorage.checkIfOddSelected(oddModel)

                        val singleBetDlgFragment = SingleBetDialogFragment.newInstance(
                            platformId,
                            selected,
                            item.canComboSelection, betInfoRequest
                        )

                        // Every dismissal clears the activity's loading state, whichever way the
                        // dialog closes.
                        singleBetDlgFragment.setDismissCallback {
                            activity.setLoading(false)
                        }
                        singleBetDlgFragment.setComboCallback {
                            // checkBeforePut only gates the insert into the combo pool. The dialog
                            // is hidden and the bet slip refreshed whether or not the odd was
                            // added.
                            if (oddsStorage.checkBeforePut(oddModel)) {
                                oddsStorage.putInComboPool(oddModel, betInfoRequest)
                            }
                            activity.setBetDialogVisible(false)
                            activity.matchDetailFragment.refreshBetSlip()
                        }

                        // Handed to the activity before show, so the activity already holds the
                        // dialog when it appears.
                        activity.setSingleBetDialog(singleBetDlgFragment)

                        singleBetDlgFragment.show(
                            activity.supportFragmentManager,
                            SingleBetDialogFragment::class.java.name
                        )

                    }
                }
            }
        }
    }

    override fun showEventOdds(uiModel: EventUiModel?) {
        val viewModel = activity?.matchDetailViewModel
        // While the view is scrolling the update is dropped, and nothing here replays it later.
        if (viewModel != null && !viewModel.isScrolling) {
            // Clears the pending looper model before rendering the given one; uiModel itself may
            // be null and is passed through as is.
            viewModel.latestUiModelForLooperMayBeNull = null
            activity?.matchDetailFragment?.updateOdds(uiModel, viewModel.latestBetTypeCategoryItems)
        }
    }

    override fun showLiveTime(liveTime: String) {
        activity?.matchDetailViewModel?.time?.set(liveTime)
    }

    fun String?.isCategoryListUrl(): Boolean {
        // Each URL check is a substring match on an endpoint path, and a null URL never matches.
        return if (this != null && this.contains("v1/m/category/getCategoryList")) true else false
    }

    private fun String?.isMatchOddsInfoUrl(): Boolean {
        return if (this != null && this.contains("v1/m/matchDetail/getMatchOddsInfo1PB")) true else false
    }

    fun String?.isMatchDetailUrl(): Boolean {
        return if (this != null && this.contains("v1/m/matchDetail/getMatchDetailPB")) true else false
    }


    private fun String?.isMatchDetailByTournamentUrl(): Boolean {
        return if (this != null && this.contains("v1/m/matchDetail/getMatchDetailByTournamentIdPB")) true else false
    }

    // The page key is the class's simple name, so it is the same for every instance.
    override val pageKey: String get() {
        return OBMatchDetail::class.java.simpleName
    }

    override val handler: WeakHandler? get() {
        return activity?.weakHandler
    }

    override fun toErrorMessage(e: SdkException): String {
        // When handleApiError reports the error as handled, no text is returned and none of the
        // branches below run.
        if (handleApiError(e)) {
            return ""
        }

        // Captured into a local so the delayed retry actions below use one non-null reference.
        val activity = this.activity
        if (activity != null) {
            if (e.isHttpTimeOutError()) {
                // A timeout without a request URL is neither recorded nor retried and falls
                // through to the empty message at the end.
                e.requestUrl?.let { url ->
                    Umeng.recordEvent(
                        "code_1006_exception_time_out",
                        "OB_Match_Detail",
                        url
                    )

                    // Timeouts retry after 2000 ms using the default count, while 502 errors below
                    // retry after 1500 ms with a count of 7.
                    val retriedTimes = countRetryTimes(e)
                    // When the retry fires, a tournament-list URL refetches matches by tournament
                    // id. The three detail endpoints only clear loading when no event has been
                    // loaded yet, and any other URL leaves the action without effect.
                    val retry = retryIfNeeded(
                        retriedTimes,
                        delay = 2000,
                        delayAction = {
                            if (url.isMatchDetailByTournamentUrl()) {
                                activity.matchDetailViewModel.fetchMatchesByTournamentId()
                            }

                            if (url.isCategoryListUrl() || url.isMatchOddsInfoUrl() || url.isMatchDetailUrl()) {
                                if (activity.matchDetailViewModel.eventUiModel.get() == null) {
                                    activity.setLoading(false)
                                }
                            }
                        })
                    // Text is returned only for the tournament-list URL when no retry is made; it
                    // also clears loading and sets the toolbar icon rotation to 180. Every other
                    // timeout yields an empty message.
                    if (!retry && url.isMatchDetailByTournamentUrl()) {
                        activity.setLoading(false)
                        activity.binding.layoutToolbar.titleIcon.rotation = 180f
                        return "服务器连接超时, 暂时赛事列表数据~"
                    }
                }
            } else if (e.isHttpBadGatewayError()) {
                e.requestUrl?.let { url ->
                    Umeng.recordEvent(
                        "code_502_exception_bad_gateway", "OB_Match_Detail",
                        url
                    )

                    // Follows the same flow as the timeout branch, with its own counter, its own
                    // event name and its own message text.
                    val retriedTimes = countRetryTimes(e, 7)
                    val retry = retryIfNeeded(
                        retriedTimes,
                        delay = 1500,
                        delayAction = {
                            if (url.isMatchDetailByTournamentUrl()) {
                                activity.matchDetailViewModel.fetchMatchesByTournamentId()
                            }

                            if (url.isCategoryListUrl() || url.isMatchOddsInfoUrl() || url.isMatchDetailUrl()) {
                                if (activity.matchDetailViewModel.eventUiModel.get() == null) {
                                    activity.setLoading(false)
                                }
                            }
                        }
                    )
                    if (!retry && url.isMatchDetailByTournamentUrl()) {
                        activity.setLoading(false)
                        activity.binding.layoutToolbar.titleIcon.rotation =
                            180f
                        return "服务器网关故障, 暂时赛事列表数据~"
                    }
                }
            } else if (e.code() == 400500) {
                e.requestUrl?.let { url ->
                    retryIfNeeded(countRetryTimes(e, 2), (url.isCategoryListUrl() || url.isMatchOddsInfoUrl()), 1500, {
                        activity.setLoading(false)
                    })

                    // Runs straight after scheduling the retry, so any 400500 error with a URL
                    // marks the match over and shows no text.
                    activity.matchDetailViewModel.matchIsOver()
                    return ""
                }
            } else if (e.code() == 401038
                || e.message().contains("当前操作频繁")
            ) {
                // Code 401038 and the frequent-operation message are silenced with an empty
                // string.
                return ""
            } else if (e.message().contains("赛事id为空")
                || e.message().contains("查询赛事详情异常")
            ) {
                // Both messages about the event id or detail lookup mark the match over and show
                // the SDK message unchanged.
                activity.matchDetailViewModel.matchIsOver()
                return e.message()
            } else {
                // Any other error shows its own message. For the tournament-list URL it also
                // clears loading and resets the toolbar icon rotation.
                e.requestUrl?.let { url ->
                    if (url.isMatchDetailByTournamentUrl()) {
                        this.activity?.setLoading(false)
                        this.activity?.binding?.layoutToolbar?.titleIcon?.rotation = 180f
                    }
                }
                return e.message()
            }
        }

        // Reached when no host is bound, when a timeout or 502 has no URL, or when one is retried
        // or does not concern the tournament-list URL.
        return ""
    }

    override fun getTopKey(market: Market, sortId: Int): TopKey {
        // The top key pairs the market's bet type id, as text, with the caller's sort id.
        return TopKey(market.betTypeId.toString(), sortId)
    }

    override fun showEventDetail(uiModel: EventUiModel) {
        val activity = this.activity
        if (activity != null) {
            // The list is rebuilt on each call, so rows from an earlier event or update never
            // remain.
            scoreBoards.clear()

            updateVideoAndAnimationFlags(activity.matchDetailViewModel, uiModel)

            // the score layout depends on the OB sport id
            when (uiModel.sportId) {
                // Sport 1 uses half-time and corner rows, 2 adds half-time to period rows, 5 uses
                // set scores, and 6 to 10 share the quarter layout.
                1 -> bindFootballScores(uiModel)
                2 -> bindHalfAndPeriodScores(uiModel)
                5 -> bindSetScores(uiModel)
                6, 7, 10 -> bindQuarterScores(uiModel)
                8, 9 -> bindQuarterScores(uiModel)
                else -> {
                    // An unlisted sport uses the quarter layout only when current scores exist;
                    // otherwise only the time is shown.
                    val scoreboard = uiModel.score?.scoreboard
                    val currentScores = scoreboard?.currentScores
                    if (currentScores != null) {
                        bindQuarterScores(uiModel)
                    } else {
                        // Set here because bindTimeOnly, unlike the other binders, does not set
                        // the team-name length limit.
                        activity.matchDetailViewModel.teamNameAboutVideoMatchInfoLimitLength.set(7)
                        bindTimeOnly(uiModel)
                    }
                }
            }

            // An empty list leaves the adapter's previous models in place, as happens after a
            // time-only binding.
            if (scoreBoards.isNotEmpty()) {
                activity.scoreBoardAdapter.setModels(scoreBoards)
            }
        }
    }

    private fun updateVideoAndAnimationFlags(
        viewModel: MatchDetailViewModel,
        uiModel: EventUiModel
    ) {
        // Each flag counts a configured source as available whether or not it has started playing.
        val hasVideo =
            uiModel.videoStatus is EventUiModel.VideoStatus.ConfiguredAvailableButNotYetPlayed || uiModel.videoStatus is EventUiModel.VideoStatus.ConfiguredAvailablePlaying
        val hasAnim =
            uiModel.animationStatus is EventUiModel.AnimationStatus.ConfiguredAvailableButNotYetPlayed || uiModel.animationStatus is EventUiModel.AnimationStatus.ConfiguredAvailablePlaying
        viewModel.hasVideo.set(hasVideo)
        viewModel.hasAnim.set(hasAnim)
    }

    private fun bindFootballScores(uiModel: EventUiModel) {
        activity?.matchDetailViewModel?.teamNameAboutVideoMatchInfoLimitLength?.set(7)
        uiModel.score?.let { score ->
            if (!uiModel.timePart.contains("上半场")) {
                val halfScores = score.halfScores
                if (halfScores != null && halfScores.isNotEmpty() && halfScores.size == 2) {
                    if (halfScores[0].isNotEmpty()) {
                        val pair = Pair(
                            "半场",
                            "${halfScores[0]}-${halfScores[1]}"
                        )
                        scoreBoards.add(ScoreBoard(pair.first, pair.second))
                    }
                }
            }

            val cornerScore = score.cornerScore
            if (cornerScore != null && cornerScore.first != null && cornerScore.second != null) {
                // A first corner value of "-" adds no row; values 5 and 3 give "5-3".
                if (cornerScore.first != "-") {
                    val pair =
                        Pair(
                            "角球",
                            "${cornerScore.first}-${cornerScore.second}"
                        )
                    scoreBoards.add(ScoreBoard(pair.first, pair.second))
                }
            }
        }
        activity?.let { activity ->
            activity.matchDetailViewModel?.time?.let { liveTime ->
                val timeText = when (uiModel.timePart) {
                    "加时赛上半场",
                    "加时赛下半场",
                    "上半场",
                    "下半场" -> {
                        activity.matchDetailViewModel?.startTimer(uiModel.timePart)
                        "${uiModel.timePart} ${uiModel.displayTime}"
                    }
                    else -> {
                        activity.matchDetailViewModel?.stopTimer()
                        if (uiModel.timePart.isEmpty()) uiModel.displayTime else uiModel.timePart
                    }
                }
                liveTime.set(timeText)
            }
        }
    }

    private fun bindHalfAndPeriodScores(uiModel: EventUiModel) {
        activity?.matchDetailViewModel?.teamNameAboutVideoMatchInfoLimitLength?.set(7)
        uiModel.score?.let { score ->
            if (!uiModel.timePart.contains("第一节")
                && !uiModel.timePart.contains("第二节")) {
                val halfScores = score.halfScores
                if (halfScores != null && halfScores.isNotEmpty() && halfScores.size == 2) {
                    if (halfScores[0].isNotEmpty()) {
                        val pair = Pair(
                            "半场",
                            "${halfScores[0]}-${halfScores[1]}"
                        )
                        scoreBoards.add(ScoreBoard(pair.first, pair.second))
                    }
                }
            }

            // For "25-20 18-25 -" the split yields Q1 "25-20" and Q2 "18-25", with empty and dash
            // pieces dropped. A non-empty second value is then appended, labelled Q plus the
            // number of home team scores, such as Q3 for three scores.
            score.scoreBoardPair?.let { pair ->
                pair.first.split(" ").filter { it.isNotEmpty() && it != "-" }
                    .forEachIndexed { index, item ->
                        scoreBoards.add(ScoreBoard("Q${index + 1}", item))
                    }
                if (pair.second.isNotEmpty() && pair.second != "-") {
                    scoreBoards.add(
                        ScoreBoard(
                            score.scoreboard?.homeTeamScores?.let { "Q${it.size}" } ?: "",
                            pair.second,
                            false
                        )
                    )
                }
            }
        }
        // This list adds the overtime, quarter and delay labels to the two halves, so all of them
        // keep the timer running.
        activity?.let { activity ->
            activity.matchDetailViewModel?.time?.let { liveTime ->
                liveTime.set(
                    when (uiModel.timePart) {
                        "上半场",
                        "下半场",
                        "加时赛",
                        "第一节",
                        "第二节",
                        "第三节",
                        "第四节",
                        "比赛延迟" -> {
                            activity.matchDetailViewModel?.startTimer(uiModel.timePart)
                            "${uiModel.timePart} ${uiModel.displayTime}"
                        }
                        else -> {
                            activity.matchDetailViewModel?.stopTimer()
                            if (uiModel.timePart.isEmpty()) uiModel.displayTime else uiModel.timePart
                        }
                    }
                )
            }
        }
    }


    private fun bindQuarterScores(uiModel: EventUiModel) {
        activity?.matchDetailViewModel?.teamNameAboutVideoMatchInfoLimitLength?.set(7)

        uiModel.score?.let { score ->
            score.scoreBoardPair?.let { pair ->
                pair.first.split(" ").filter { it.isNotEmpty() && it != "-" }
                    .forEachIndexed { index, item ->
                        scoreBoards.add(ScoreBoard("Q${index + 1}", item))
                    }
                if (pair.second.isNotEmpty() && pair.second != "-") {
                    scoreBoards.add(
                        ScoreBoard(
                            score.scoreboard?.homeTeamScores?.let { "Q${it.size}" } ?: "",
                            pair.second,
                            false
                        )
                    )
                }
            }
        }

        // A live event without a period label shows the localized live text; with a label,
        // non-empty sets are put in front of it. An event that is not live shows the display time.
        activity?.matchDetailViewModel?.time?.set(
            if (uiModel.isLive) {
                if (uiModel.timePart.isEmpty()) {
                    activity?.getString(R.string.text_living)
                } else {
                    if (uiModel.score?.sets != null && uiModel.score?.sets!!.isNotEmpty()) {
                        "${uiModel.score?.sets} ${uiModel.timePart}"
                    } else {
                        uiModel.timePart
                    }
                }
            } else {
                uiModel.displayTime
            }
        )
    }


    private fun bindSetScores(uiModel: EventUiModel) {
        activity?.matchDetailViewModel?.teamNameAboutVideoMatchInfoLimitLength?.set(7)

        uiModel.score?.let { score ->
            val halfScores = score.halfScores
            // The same half-score pair appears here under the set-score label, with no exclusion
            // by period.
            if (halfScores != null && halfScores.isNotEmpty() && halfScores.size == 2) {
                if (halfScores[0].isNotEmpty()) {
                    val pair = Pair(
                        "局分",
                        "${halfScores[0]}-${halfScores[1]}"
                    )
                    scoreBoards.add(ScoreBoard(pair.first, pair.second))
                }
            }

            score.scoreBoardPair?.let { pair ->
                pair.first.split(" ").filter { it.isNotEmpty() && it != "-" }
                    .forEachIndexed { index, item ->
                        scoreBoards.add(ScoreBoard("Q${index + 1}", item))
                    }
                if (pair.second.isNotEmpty() && pair.second != "-") {
                    scoreBoards.add(
                            ScoreBoard(
                                score.scoreboard?.homeTeamScores?.let { "Q${it.size}" } ?: "",
                                pair.second,
                                false
                            )
                    )
                }
            }
        }
        activity?.matchDetailViewModel?.time?.set(
            if (uiModel.isLive) {
                if (uiModel.timePart.isEmpty()) {
                    activity?.getString(R.string.text_living)
                } else {
                    if (uiModel.score?.sets != null && uiModel.score?.sets!!.isNotEmpty()) {
                        "${uiModel.score?.sets} ${uiModel.timePart}"
                    } else {
                        uiModel.timePart
                    }
                }
            } else {
                uiModel.displayTime
            }
        )
    }

    private fun bindTimeOnly(uiModel: EventUiModel) {
        // Only the time is set: no rows are added and the timer is neither started nor stopped.
        activity?.matchDetailViewModel?.time?.set(
            if (uiModel.isLive) {
                if (uiModel.timePart.isEmpty()) {
                    activity?.getString(R.string.text_living)
                } else {
                    uiModel.timePart
                }
            } else {
                uiModel.displayTime
            }
        )
    }

    fun updateEventsRequest() {
        // Replaces the view model's request with a tournament request for the current event's
        // league. Both non-null assertions require a bound host and a loaded event with a league
        // id.
        activity?.matchDetailViewModel?.eventsAndMarketsRequest = EventsAndMarketsRequest.createMatchesByTournamentIdRequest(
            activity!!.matchDetailViewModel.eventUiModel.get()?.leagueId!!,
            true
        )
    }

    // Shared by every binder, which only appends to it; only showEventDetail clears it, and it
    // does so before each rebuild.
    private val scoreBoards = mutableListOf<ScoreBoard>()
}
