/*
 * Implements the BTI platform helper for the match detail screen. Once bound to a
 * MatchDetailActivity, it turns each EventUiModel into score board rows, header time text and
 * video and animation flags, opens the single bet dialog for a tapped odd, and maps SDK errors to
 * retries or messages. bindHost must run first: every other method reads the stored activity, and
 * while it is null they do nothing or return an empty result. showEventDetail drives score
 * rendering. It clears the shared scoreBoards list, picks one sport-specific builder by sportId,
 * and hands the rows those builders append to the activity's scoreBoardAdapter.
 */
package com.norvonor.sport.ui.pages.detail.platform.bti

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
import com.welvarix.sport.sdk.core.common.PlatformIdentifier
import com.welvarix.sport.sdk.core.common.entities.TopKey
import com.welvarix.sport.sdk.core.data.bti.model.request.BetInfoRequest
import com.welvarix.sport.sdk.core.data.bti.model.request.EventsAndMarketsRequest
import com.welvarix.sport.sdk.core.data.bti.model.request.FavouriteRequest
import com.welvarix.sport.sdk.core.network.entities.uiModels.EventUiModel
import com.welvarix.sport.sdk.core.network.entities.uiModels.Market
import com.welvarix.sport.sdk.core.network.exception.SdkException

class BTIMatchDetail : MatchDetailUiHelper {

    /**
     * Rows are rebuilt on each showEventDetail call, which clears this list first. The private
     * update methods only append to it, so calling them outside showEventDetail would add rows on
     * top of the previous set.
     */
    private val scoreBoards: MutableList<ScoreBoard> = arrayListOf()
    /**
     * Set only by bindHost. While it is null, the update, odd and error paths have nothing to act
     * on.
     */
    private var activity: MatchDetailActivity? = null

    /**
     *设置视频与动画是否可用
     */
    private fun updateVideoAnimationStatus(matchDetailViewModel: MatchDetailViewModel, uiModel: EventUiModel) {
        // Video counts as available only in the two configured-available states; any other status
        // sets hasVideo to false, and animation follows the same rule.
        val isConfiguredVideo = uiModel.videoStatus is EventUiModel.VideoStatus.ConfiguredAvailableButNotYetPlayed
                || uiModel.videoStatus is EventUiModel.VideoStatus.ConfiguredAvailablePlaying

        val isConfiguredAnim = uiModel.animationStatus is EventUiModel.AnimationStatus.ConfiguredAvailableButNotYetPlayed
                || uiModel.animationStatus is EventUiModel.AnimationStatus.ConfiguredAvailablePlaying

        matchDetailViewModel.hasVideo.set(isConfiguredVideo)

        matchDetailViewModel.hasAnim.set(isConfiguredAnim)
    }

    /**
     *设置各局比分与比赛时间
     */
    private fun updateSetScoresAndTimeLive(uiModel: EventUiModel) {
        activity?.matchDetailViewModel?.run {
            teamNameAboutVideoMatchInfoLimitLength.set(7)
        }

        //设置各局比分
        uiModel.score?.apply {

            scoreBoardPair?.run {

                // The set scores are space-separated, and empty or "-" parts are dropped before
                // numbering. For example, "6-4 3-6 -" gives rows Q1 "6-4" and Q2 "3-6".
                first
                    .split(" ")
                    .filter { it.isNotEmpty() && it != "-" }
                    .forEachIndexed { index, s ->
                        scoreBoards.add(ScoreBoard("Q${index + 1}", s))
                    }

                // The current set row is added only when homeTeamScores has entries, so its label,
                // Q plus the entry count, never reads "Qnull". For example, second "2-1" with
                // three entries adds Q3 "2-1" with the third argument false.
                if (second.isNotEmpty() && second != "-" && !scoreboard?.homeTeamScores.isNullOrEmpty()) {
                    scoreBoards.add(ScoreBoard("Q${scoreboard?.homeTeamScores?.size}", second, false))
                }
            }
        }

        //设置比赛时间
        activity?.matchDetailViewModel?.time?.set(
            if (uiModel.isLive)
                if (uiModel.timePart.isEmpty())
                    activity?.getString(R.string.text_living)
                else
                    uiModel.score?.sets?.takeIf { it.isNotEmpty() }?.let {
                        // When live with a non-empty timePart, sets is prefixed when present: sets
                        // "2" and timePart "T" give "2 T", and empty or null sets fall back to
                        // timePart alone. Live with an empty timePart shows the text_living
                        // string, and not live shows displayTime.
                        it + " " + uiModel.timePart
                    } ?: uiModel.timePart
            else
                uiModel.displayTime
        )
    }

    /**
     *设置局分与各局比分
     */
    private fun updateSetScoresAndTime(uiModel: EventUiModel) {
        activity?.matchDetailViewModel?.run {
            teamNameAboutVideoMatchInfoLimitLength.set(7)
        }

        //设置局分
        uiModel.score?.apply {
            // Needs exactly two entries with a non-empty first one, and the !! reads rely on these
            // checks. For example, ["1","0"] adds the row "1-0".
            if (!halfScores.isNullOrEmpty() && halfScores!!.size == 2 && halfScores!![0].isNotEmpty()) {
                scoreBoards.add(ScoreBoard("局分", "${halfScores!![0]}-${halfScores!![1]}"))
            }
        }

        //设置各局比分
        uiModel.score?.apply {

            scoreBoardPair?.run {

                first
                    .split(" ")
                    .filter { it.isNotEmpty() && it != "-" }
                    .forEachIndexed { index, s ->
                        scoreBoards.add(ScoreBoard("Q${index + 1}", s))
                    }

                // Unlike the live variant, this adds the current row even without homeTeamScores
                // entries. The label is empty when homeTeamScores is null.
                if (second.isNotEmpty() && second != "-") {
                    scoreBoards.add(ScoreBoard(scoreboard?.homeTeamScores?.let { "Q${it.size}" } ?: "", second, false))
                }
            }
        }

        //设置比赛时间
        activity?.matchDetailViewModel?.time?.set(
            if (uiModel.isLive)
                if (uiModel.timePart.isEmpty())
                    activity?.getString(R.string.text_living)
                else
                    uiModel.score?.sets?.takeIf { it.isNotEmpty() }?.let {
                        it + " " + uiModel.timePart
                    } ?: uiModel.timePart
            else
                uiModel.displayTime
        )
    }

    /**
     *设置比赛时间
     */
    private fun updateTimeOnly(uiModel: EventUiModel) {
        //设置是否正在比赛中
        activity?.matchDetailViewModel?.time?.set(
            if (uiModel.isLive)
                if (uiModel.timePart.isEmpty())
                    activity?.getString(R.string.text_living)
                else
                    uiModel.timePart

            else
                uiModel.displayTime
        )
    }

    /**
     *设置半场与各节比分
     */
    private fun updateHalfScoresAndTimer(uiModel: EventUiModel) {
        activity?.matchDetailViewModel?.run {
            teamNameAboutVideoMatchInfoLimitLength.set(7)
        }

        //设置各局比分
        uiModel.score?.apply {

            //设置半场比分
            if (!uiModel.timePart.contains("第一节") && !uiModel.timePart.contains("第二节")) {
                // The half score row is skipped while timePart contains either of the two period
                // labels tested above. Otherwise it uses the same two-entry check as
                // updateSetScoresAndTime.
                if (!halfScores.isNullOrEmpty() && halfScores?.size == 2 && halfScores!![0].isNotEmpty()) {
                    scoreBoards.add(ScoreBoard("半场", "${halfScores!![0]}-${halfScores!![1]}"))
                }
            }

            //设置各节比分
            scoreBoardPair?.run {
                first
                    .split(" ")
                    .filter { it.isNotEmpty() && it != "-" }
                    .forEachIndexed { index, s ->
                        scoreBoards.add(ScoreBoard("Q${index + 1}", s))
                    }

                if (second.isNotEmpty() && second != "-") {

                    scoreBoards.add(ScoreBoard(scoreboard?.homeTeamScores?.let { "Q${it.size}" } ?: "", second, false))
                }
            }
        }

        //设置比赛进行的时间, 计算时间
        activity?.matchDetailViewModel?.time?.set(
            when (uiModel.timePart) {
                "上半场", "下半场", "加时赛", "第一节", "第二节", "第三节", "第四节", "比赛延迟" -> {
                    // For the listed period labels, the view model timer starts with that label
                    // and the text becomes the label, a space and displayTime. Any other label
                    // stops the timer and shows the label, or displayTime when the label is empty.
                    activity?.matchDetailViewModel?.startTimer(uiModel.timePart)

                    uiModel.timePart + " " + uiModel.displayTime
                }

                else -> {
                    activity?.matchDetailViewModel?.stopTimer()

                    uiModel.timePart.ifEmpty { uiModel.displayTime }
                }
            }

        )
    }

    /**
     *设置赛事角球比分
     */
    private fun updateCornerScoresAndTimer(uiModel: EventUiModel) {
        activity?.matchDetailViewModel?.run {
            teamNameAboutVideoMatchInfoLimitLength.set(7)
        }

        //设置上半场比分
        uiModel.score?.apply {
            // The half score row is left out while timePart contains the label tested here.
            if (!uiModel.timePart.contains("上半场")) {
                if (!halfScores.isNullOrEmpty() && halfScores?.size == 2 && halfScores!![0].isNotEmpty()) {
                    scoreBoards.add(ScoreBoard("半场", "${halfScores!![0]}-${halfScores!![1]}"))
                }
            }

            //设置角球得分
            cornerScore?.apply {
                // A corner row needs both values non-null and a first value other than "-". For
                // example, "3" and "1" give "3-1".
                if (first != null && second != null && first != "-")
                    scoreBoards.add(ScoreBoard("角球", "$first-$second"))
            }
        }

        //设置比赛时间进行中
        activity?.matchDetailViewModel?.time?.set(
            when (uiModel.timePart) {
                "上半场", "加时赛上半场", "下半场", "加时赛下半场" -> {
                    // Same timer rule as updateHalfScoresAndTimer, but with its own list of labels
                    // that start the timer.
                    activity?.matchDetailViewModel?.startTimer(uiModel.timePart)

                    uiModel.timePart + " " + uiModel.displayTime
                }

                else -> {
                    activity?.matchDetailViewModel?.stopTimer()

                    uiModel.timePart.ifEmpty { uiModel.displayTime }
                }
            }
        )
    }

    override fun release() {
        super.release()
    }

    /**
     * Exposes the activity's WeakHandler, so it is null before bindHost.
     */
    override val handler: WeakHandler? get() {
        return activity?.weakHandler
    }

    /**
     * Returns early when there is no activity, no odd or no bti data on the odd. Otherwise it
     * builds a one-item BetInfoRequest whose flag is the inverse of isEUOddsType, and checks
     * whether oddsStorage already holds the odd as selected.
     */
    override fun updateOdd(v: View, item: Market.Odd?) {
        val s = activity
        val odd = item

        if (s == null || odd == null) {
            return
        }

        val bti = odd.platform?.bti
        if (bti == null) {
            return
        }

        val betInfoList: MutableList<BetInfoRequest.BetInfo> = arrayListOf()

        val oddsStorage = DataManager.getInstance(PlatformIdentifier.BTI).oddsStorage

        betInfoList.add(bti.createBetInfo(odd))

        val betInfoRequest = BetInfoRequest.createBetInfoRequest(betInfoList, !DataManager.getInstance(PlatformIdentifier.BTI).sportStorage.isEUOddsType)

        val oddModel = oddsStorage.createOddModel(odd)

        val isOddSelected = oddsStorage.checkIfOddSelected(oddModel)

        val newFragment = SingleBetDialogFragment.newInstance(
            PlatformIdentifier.BTI,
            isOddSelected,
            odd.canComboSelection,
            betInfoRequest
        )

        // Closing the dialog refreshes the activity with false.
        newFragment.setDismissCallback {
            s.refresh(false)
        }

        // The combo action puts the odd into the combo pool only when checkBeforePut accepts it.
        // It then hides the bet dialog and refreshes the bet slip either way.
        newFragment.setComboCallback {
            if (oddsStorage.checkBeforePut(oddModel)) {
                oddsStorage.putInComboPool(oddModel, betInfoRequest)
            }

            s.setBetDialogVisible(false)
            s.matchDetailFragment.refreshBetSlip()
        }

        // The dialog is registered with the activity before it is shown, tagged with the fragment
        // class name.
        s.setSingleBetDialog(newFragment)
        newFragment.show(s.supportFragmentManager, SingleBetDialogFragment::class.java.name)
    }

    /**
     * No event label is built for this platform; callers always get null.
     */
    override fun buildEventLabel(eventId: String, isAnimation: Boolean): String? {
        return null
    }

    /**
     * Evaluates to the simple name of the runtime class, "BTIMatchDetail" for this class.
     */
    override val pageKey: String get() {
        return this.javaClass::getSimpleName.invoke()
    }

    /**
     * The cast throws ClassCastException for any host that is not a MatchDetailActivity. The
     * activity is stored before refreshEventsRequest and showEventDetail run because both read it.
     */
    override fun bindHost(host: Any) {
        (host as MatchDetailActivity).also { activity = it }.apply {
            refreshEventsRequest()

            matchDetailViewModel.eventUiModel.get()?.apply {
                showEventDetail(this)
            }
        }
    }

    override fun bindEvent(uiModel: EventUiModel) {
        // Requests the opposite of the current favourite state: a favourite event is removed and a
        // non-favourite one is added, keyed by sportId as text and eventId.
        activity?.matchDetailViewModel?.fetchFavourite(FavouriteRequest.createAddOrRemoveMatchRequest(!uiModel.isFavourite, uiModel.sportId.toString(), uiModel.eventId))
    }

    override fun showLiveTime(liveTime: String) {
        // Overwrites the time text directly, replacing whatever showEventDetail last set.
        activity?.matchDetailViewModel?.time?.set(liveTime)
    }

    override fun countRetryTimes(e: SdkException, countRetry: Int): Int {
        return super.countRetryTimes(e, countRetry)
    }

    override fun retryIfNeeded(retryTimes: Int, forRetryTime: Boolean, time: Long, onOverTime: (() -> Unit)?, onRunRetry: (() -> Unit)?): Boolean {
        return super.retryIfNeeded(retryTimes, forRetryTime, time, onOverTime, onRunRetry)
    }

    override fun showEventDetail(uiModel: EventUiModel) {
        // Cleared first so that each call renders only this model's rows.
        scoreBoards.clear()

        activity?.matchDetailViewModel?.apply {
            updateVideoAnimationStatus(this, uiModel)
        }

        // Each listed sportId picks one builder. Unlisted ids use the live set builder only when
        // currentScores is present; otherwise they set the name length and the time only.
        when (uiModel.sportId) {
            13, 34 -> updateSetScoresAndTimeLive(uiModel)

            2 -> updateHalfScoresAndTimer(uiModel)

            26, 19, 3 -> updateSetScoresAndTimeLive(uiModel)

            6 -> updateSetScoresAndTime(uiModel)

            1 -> updateCornerScoresAndTimer(uiModel)

            else -> {
                if (uiModel.score?.scoreboard?.currentScores != null) {
                    updateSetScoresAndTimeLive(uiModel)
                } else {
                    activity?.matchDetailViewModel?.run {
                        teamNameAboutVideoMatchInfoLimitLength.set(7)
                    }

                    updateTimeOnly(uiModel)
                }
            }
        }

        // With no rows the adapter is not updated, so it keeps the models it held before.
        if (scoreBoards.isNotEmpty()) {
            activity?.scoreBoardAdapter?.setModels(scoreBoards)
        }
    }

    override fun toErrorMessage(e: SdkException): String {
        // Errors that handleApiError accepts always produce an empty message, before any check
        // of the activity.
        if (handleApiError(e)) {
            return ""
        }

        // Without an activity, errors that pass the check above also give an empty message.
        val s = activity ?: return ""

        return when {
            // A timeout with a URL records an analytics event carrying the URL, then asks
            // retryIfNeeded for a 2000 delay with retryOnTimeout as onRunRetry. Only when no retry
            // is made and the URL is an events list request does loading end, the toolbar icon
            // turn to 180 degrees and a message return. Every other case, a null URL included,
            // yields an empty string.
            e.isHttpTimeOutError() -> {
                e.requestUrl?.apply {
                    Umeng.recordEvent("code_1006_exception_time_out", "BTI_Match_Detail", this)

                    if (!retryIfNeeded(countRetryTimes(e), time = 2000, onRunRetry = {
                            retryOnTimeout(this, s)
                        })) {
                        if (isEventsListUrl(this)) {

                            s.setLoading(false)
                            s.binding.run {
                                layoutToolbar.titleIcon.rotation = 180f
                            }
                            return "服务器连接超时, 暂时赛事列表数据~"
                        }
                    }
                }

                ""
            }

            // Bad-gateway errors are caught here, using 7 as the retry count argument and
            // onOverTime as the retry hook.
            e.isHttpBadGatewayError() -> {
                e.requestUrl?.apply {
                    Umeng.recordEvent("code_502_exception_bad_gateway", "BTI_Match_Detail", this)

                    // As with timeouts, a list URL with no retry ends loading and returns the
                    // gateway message; here the delay is 1500.
                    if (!retryIfNeeded(countRetryTimes(e, 7), time = 1500, onOverTime = {
                            retryOnBadGateway(this, s)
                        })) {
                        if (isEventsListUrl(this)) {

                            s.setLoading(false)
                            s.binding.run {
                                layoutToolbar.titleIcon.rotation = 180f
                            }
                            return "服务器网关故障, 暂时赛事列表数据~"
                        }
                    }
                }

                ""
            }

            // Uses the bad gateway flow with the default retry count and retryOnGatewayError, but
            // records no analytics event.
            e.code() == 503 -> {
                e.requestUrl?.apply {
                    if (!retryIfNeeded(countRetryTimes(e), time = 1500, onOverTime = {
                            retryOnGatewayError(this, s)
                        })) {
                        if (isEventsListUrl(this)) {

                            s.setLoading(false)
                            s.binding.run {
                                layoutToolbar.titleIcon.rotation = 180f
                            }
                            return "服务器网关故障, 暂时赛事列表数据~"
                        }
                    }
                }

                ""
            }

            else -> {
                when (e.code()) {
                    204 -> {
                        // A 204 response marks the match as over and gives an empty message.
                        s.matchDetailViewModel.matchIsOver()
                        ""
                    }

                    else -> {
                        // Any other code returns the exception's message. For events list URLs,
                        // loading also ends and the toolbar icon is rotated.
                        val errorMessage = e.message()
                        e.requestUrl?.apply {
                            if (isEventsListUrl(this)) {

                                activity?.setLoading(false)
                                activity?.binding?.run {
                                    layoutToolbar.titleIcon.rotation = 180f
                                }
                            }
                        }
                        errorMessage
                    }
                }
            }
        }
    }

    override fun countReachingTheMaximumLimitedToastTimes(e: SdkException, countReachingTheMaximumLimitedToast: Int): Int {
        return super.countReachingTheMaximumLimitedToastTimes(e, countReachingTheMaximumLimitedToast)
    }

    override fun showEventOdds(uiModel: EventUiModel?) {
        // Null models are ignored. While the view model reports scrolling, return@run leaves only
        // the view model block, so the odds are not updated.
        if (uiModel == null) return
        activity?.run {

            matchDetailViewModel.run {
                if (isScrolling) {
                    return@run
                }

                // Cleared before the fragment gets the model and latestBetTypeCategoryItems.
                latestUiModelForLooperMayBeNull = null

                matchDetailFragment.updateOdds(uiModel, latestBetTypeCategoryItems)
            }
        }
    }

    /**
     * Every events list URL also contains the event detail path. A list URL therefore refetches
     * matches by tournament and, when no event model is loaded yet, also refreshes the activity.
     * The other two retry methods follow the same steps.
     */
    private fun retryOnBadGateway(url: String, activity: MatchDetailActivity) {
        if (isEventsListUrl(url)) {
            activity.matchDetailViewModel.fetchMatchesByTournamentId()
        }

        if (isEventDetailUrl(url)) {
            if (activity.matchDetailViewModel.eventUiModel.get() == null) {
                activity.refresh(false)
            }
        }
    }

    private fun retryOnGatewayError(url: String, activity: MatchDetailActivity) {
        if (isEventsListUrl(url)) {
            activity.matchDetailViewModel.fetchMatchesByTournamentId()
        }

        if (isEventDetailUrl(url)) {
            if (activity.matchDetailViewModel.eventUiModel.get() == null) {
                activity.refresh(false)
            }
        }
    }

    private fun retryOnTimeout(url: String, activity: MatchDetailActivity) {
        if (isEventsListUrl(url)) {
            activity.matchDetailViewModel.fetchMatchesByTournamentId()
        }

        if (isEventDetailUrl(url)) {
            if (activity.matchDetailViewModel.eventUiModel.get() == null) {
                activity.refresh(false)
            }
        }
    }

    /**
     * Builds the tournament events request from the current event model and stores it on the view
     * model. Nothing changes when there is no activity or no event model.
     */
    private fun refreshEventsRequest() {
        val s = activity ?: return

        s.matchDetailViewModel.run {

            val request = eventUiModel.get()?.run {
                EventsAndMarketsRequest.createMatchesByTournamentIdRequest(sportId, marketType, leagueId, isHKOddsType, true)
            } ?: return

            eventsAndMarketsRequest = request
        }
    }

    private fun isEventDetailUrl(url: String?): Boolean {
        // Substring test, where null gives false. Any events list URL also passes it, because its
        // path contains this one.
        return url?.contains("v1/sportsdata/event") == true
    }

    private fun isEventsListUrl(url: String?): Boolean {
        // Substring test, where null gives false.
        return url?.contains("v1/sportsdata/events") == true
    }

    override fun getTopKey(market: Market, sortId: Int): TopKey {
        // The key joins betTypeId and betTypeName with an underscore and pairs it with sortId. For
        // example, 5 and "Total" give "5_Total".
        return TopKey("${market.betTypeId}_${market.betTypeName}", sortId)
    }

}
