/*
 * Fills a match detail screen's view model from an EventUiModel and turns odds taps into bets for
 * PlatformIdentifier.IM. bindHost must run first: it stores the MatchDetailActivity that every
 * other method reads through, then renders the event already held by the view model.
 * showEventDetail rebuilds the shared scoreBoards list, pushes stream and animation URLs to the
 * sport repository, and picks a score and time layout by sport id. updateOdd either adds the
 * tapped odd to the combo pool or opens a single-bet dialog, depending on the activity's markets
 * request.
 */
package com.norvonor.sport.ui.pages.detail.platform.imCrawler

import android.annotation.SuppressLint
import com.welvarix.sport.sdk.core.network.exception.SdkException.Companion.isHttpBadGatewayError
import com.welvarix.sport.sdk.core.network.exception.SdkException.Companion.isHttpTimeOutError
import android.text.TextUtils
import android.view.View
import androidx.collection.ArrayMap
import com.norvonor.runtime.components.looper.WeakHandler
import com.norvonor.sport.DataManager
import com.norvonor.sport.R
import com.norvonor.sport.data.ScoreBoard
import com.norvonor.sport.ui.extension.android.app.flyToComboFloat
import com.norvonor.sport.ui.pages.SportDataRepository
import com.norvonor.sport.ui.pages.bet.SingleBetDialogFragment
import com.norvonor.sport.ui.pages.detail.MatchDetailActivity
import com.norvonor.sport.ui.pages.detail.MatchDetailUiHelper
import com.welvarix.sport.sdk.core.common.PlatformIdentifier
import com.welvarix.sport.sdk.core.common.entities.TopKey
import com.welvarix.sport.sdk.core.data.im.model.request.BetInfoRequest
import com.welvarix.sport.sdk.core.data.im.model.request.MarketsRequest
import com.welvarix.sport.sdk.core.network.entities.uiModels.EventUiModel
import com.welvarix.sport.sdk.core.network.entities.uiModels.LiveStreamingUrlsUiModel
import com.welvarix.sport.sdk.core.network.entities.uiModels.Market
import com.welvarix.sport.sdk.core.network.exception.SdkException

class IMCrawlerMatchDetail : MatchDetailUiHelper {
    /**
     * Null until bindHost runs; every method reads the view model, fragment and markets request
     * through it.
     */
    var activity: MatchDetailActivity? = null
    /**
     * Filled in place by the bind methods; showEventDetail clears it first so each call rebuilds
     * it rather than appending to older entries.
     */
    val scoreBoards = mutableListOf<ScoreBoard>()
    /**
     * The class's simple name, so it stays the same for every instance.
     */
    override val pageKey: String = IMCrawlerMatchDetail::class.java.simpleName

    override fun bindHost(host: Any) {
        // The host must be a MatchDetailActivity, or the cast throws.
        val activity = host as MatchDetailActivity
        this.activity = activity
        activity.matchDetailViewModel.eventUiModel.get()?.let {
            showEventDetail(it)
        }
    }

    override fun showEventDetail(uiModel: EventUiModel) {
        scoreBoards.clear()
        // Runs for every sport id, before the sport-specific score binding.
        refreshStreamUrls()
        when (uiModel.sportId) {
            1 -> bindFootballScores(uiModel)
            3 -> bindSetScores(uiModel)
            // Ids 40, 19, 34, 7 and 36 share the quarter layout. Any id not listed here gets no
            // scoreboards, only the time label, with a name length limit of 7.
            40, 19, 34, 7, 36 -> bindQuarterScores(uiModel)
            2 -> bindHalfScores(uiModel)
            else -> {
                activity?.matchDetailViewModel?.teamNameAboutVideoMatchInfoLimitLength?.set(7)
                updateTimeLabel(uiModel)
            }
        }
    }

    fun refreshStreamUrls() {
        // Needs bindHost to have run; a null activity makes this cast fail.
        val imRequest = activity?.marketsRequest as MarketsRequest.Request
        // Video and animation are handled separately, so a request can set hasVideo, hasAnim, both
        // or neither.
        if (!imRequest.videoUrls.isNullOrEmpty()) {
            activity?.matchDetailViewModel?.hasVideo?.set(true)
            val dataMap: ArrayMap<String, LiveStreamingUrlsUiModel.Info> = ArrayMap()
            // Each entry is keyed by the event id and takes the loop index as its first argument.
            imRequest.videoUrls?.forEachIndexed { index, s ->
                dataMap[imRequest.eventId.toString()] = LiveStreamingUrlsUiModel.Info(index.toString(), s, "", s, null, null, 1, "")
            }
            val streamUrls = LiveStreamingUrlsUiModel(PlatformIdentifier.IM, listOf(dataMap), null)
            (DataManager.getInstance(PlatformIdentifier.IM).sportStorage as SportDataRepository).setupVideoAndAnimUrl(streamUrls, false)
        }
        // Both the first and third Info arguments hold the animation URL; the non-null assertions
        // rely on this emptiness check.
        if (!TextUtils.isEmpty(imRequest.animUrl)) {
            activity?.matchDetailViewModel?.hasAnim?.set(true)
            val dataMap: ArrayMap<String, LiveStreamingUrlsUiModel.Info> = ArrayMap()
            dataMap[imRequest.eventId.toString()] = LiveStreamingUrlsUiModel.Info("animation", imRequest.animUrl!!, "", imRequest.animUrl!!, null, null, 1, "")
            val streamUrls = LiveStreamingUrlsUiModel(PlatformIdentifier.IM, null, listOf(dataMap))
            (DataManager.getInstance(PlatformIdentifier.IM).sportStorage as SportDataRepository).setupVideoAndAnimUrl(streamUrls, true)
        }
    }

    override fun showEventOdds(uiModel: EventUiModel?) {
        // While the page is scrolling, this update is skipped. latestUiModelForLooperMayBeNull is
        // cleared before the fragment gets the new odds and the latest bet type categories.
        if (activity?.matchDetailViewModel?.isScrolling == false) {
            activity?.matchDetailViewModel?.latestUiModelForLooperMayBeNull = null
            activity?.matchDetailFragment?.updateOdds(uiModel, activity?.matchDetailViewModel!!.latestBetTypeCategoryItems)
        }
    }

    override fun bindEvent(uiModel: EventUiModel) {
    }

    /**
     * No label is built for this platform, for either video or animation.
     */
    override fun buildEventLabel(eventId: String, isAnimation: Boolean): String? = null

    private fun updateTimeLabel(uiModel: EventUiModel) {
        // Live events show timePart, or the text_living string when timePart is empty; other
        // events show displayTime.
        activity?.matchDetailViewModel?.time?.set(
            if (uiModel.isLive) {
                uiModel.timePart.ifEmpty { activity?.getString(R.string.text_living) }
            } else {
                uiModel.displayTime
            }
        )
    }

    private fun bindQuarterScores(uiModel: EventUiModel) {
        activity?.matchDetailViewModel?.teamNameAboutVideoMatchInfoLimitLength?.set(7)
        uiModel.score?.scoreBoardPair?.let {
            // The first half of the pair is split on spaces, and each non-empty token becomes one
            // board: "25-20 18-22" gives Q1 "25-20" and Q2 "18-22".
            val newScore = it.first.split(" ").filter { v -> v.isNotEmpty() }
            newScore.forEachIndexed { i, s ->
                val setIndex = (i + 1)
                scoreBoards.add(ScoreBoard("Q$setIndex", s))
            }
            if (it.second.isNotEmpty()) {
                // The label number comes from the size of the home team score list rather than the
                // loop, and this board passes false as the third ScoreBoard argument. With three
                // home scores the label is "Q3".
                val index = uiModel.score?.scoreboard?.homeTeamScores?.size
                val setIndex = index
                scoreBoards.add(ScoreBoard("Q$setIndex", it.second, false))
            }
        }
        activity?.matchDetailViewModel?.time?.set(
            if (uiModel.isLive) {
                if (uiModel.timePart.isEmpty()) {
                    activity?.getString(R.string.text_living)
                } else {
                    // With sets "2" and timePart "Q3 05:12", the label reads "2 Q3 05:12".
                    if (uiModel.score?.sets != null && uiModel.score!!.sets!!.isNotEmpty()) {
                        "${uiModel.score!!.sets} ${uiModel.timePart}"
                    } else {
                        uiModel.timePart
                    }
                }
            } else {
                uiModel.displayTime
            }
        )
    }

    private fun bindHalfScores(uiModel: EventUiModel) {
        activity?.matchDetailViewModel?.teamNameAboutVideoMatchInfoLimitLength?.set(7)
        uiModel.score?.let { score ->
            if (!(uiModel.timePart.contains("第一节") || uiModel.timePart.contains("第二节"))) {
                if (score.halfScores?.isNotEmpty() == true && score.halfScores!!.size == 2) {
                    scoreBoards.add(ScoreBoard("半场", "${score.halfScores!![0]}-${score.halfScores!![1]}"))
                }
            }
            // Builds the quarter boards the same way as bindQuarterScores.
            score.scoreBoardPair?.let {
                val newScore = it.first.split(" ").filter { v -> v.isNotEmpty() }
                newScore.forEachIndexed { i, s ->
                    val setIndex = (i + 1)
                    scoreBoards.add(ScoreBoard("Q$setIndex", s))
                }
                if (it.second.isNotEmpty()) {
                    val index = uiModel.score?.scoreboard?.homeTeamScores?.size
                    val setIndex = index
                    scoreBoards.add(ScoreBoard("Q$setIndex", it.second, false))
                }
            }
        }
        activity?.matchDetailViewModel?.time?.set(
            when (uiModel.timePart) {
                "加时赛", "第一节", "第二节", "第三节", "第四节" -> {
                    // Only the five listed period names start the view model timer; the label then
                    // joins period and clock, for example "第三节 08:00".
                    activity?.matchDetailViewModel?.startTimer(uiModel.timePart)
                    "${uiModel.timePart} ${uiModel.displayTime}"
                }
                else -> {
                    // Any other timePart is shown as it is, and displayTime is used only when
                    // timePart is empty.
                    uiModel.timePart.ifEmpty { uiModel.displayTime }
                }
            }
        )
    }

    private fun bindFootballScores(uiModel: EventUiModel) {
        // The name length limit is 6 here, while the other layouts use 7.
        activity?.matchDetailViewModel?.teamNameAboutVideoMatchInfoLimitLength?.set(6)
        uiModel.score?.let { score ->
            if (!uiModel.timePart.contains("上半场")) {
                if (score.halfScores?.isNotEmpty() == true && score.halfScores!!.size == 2) {
                    scoreBoards.add(ScoreBoard("半场", "${score.halfScores!![0]}-${score.halfScores!![1]}"))
                }
            }
            if (score.cornerScore?.first != null && score.cornerScore?.second != null) {
                scoreBoards.add(ScoreBoard("角球", "${score.cornerScore!!.first}-${score.cornerScore!!.second}"))
            }
        }
        activity?.matchDetailViewModel?.time?.set(
            when (uiModel.timePart) {
                "上半场", "下半场" -> {
                    // Only the two half names start the timer; any other timePart falls through to
                    // the else branch.
                    activity?.matchDetailViewModel?.startTimer(uiModel.timePart)
                    "${uiModel.timePart} ${uiModel.displayTime}"
                }
                else -> {
                    uiModel.timePart.ifEmpty { uiModel.displayTime }
                }
            }
        )
    }

    @SuppressLint("SetTextI18n")
    private fun bindSetScores(uiModel: EventUiModel) {
        activity?.matchDetailViewModel?.teamNameAboutVideoMatchInfoLimitLength?.set(7)
        uiModel.score?.let {
            // The "盘分" board needs the first part to be non-null and non-empty, but the second
            // part is not checked.
            if (it.currentJiePanJuScoreParts != null && !it.currentJiePanJuScoreParts?.first.isNullOrEmpty()) {
                scoreBoards.add(ScoreBoard("盘分", "${it.currentJiePanJuScoreParts?.first}-${it.currentJiePanJuScoreParts?.second}"))
            }
            it.scoreBoardPair?.let { p ->
                val newScore = p.first.split(" ").filter { v -> v.isNotEmpty() }
                newScore.forEachIndexed { i, s ->
                    val setIndex = (i + 1)
                    scoreBoards.add(ScoreBoard("Q$setIndex", s))
                }
                if (p.second.isNotEmpty()) {
                    val index = uiModel.score?.scoreboard?.homeTeamScores?.size
                    val setIndex = index
                    scoreBoards.add(ScoreBoard("Q$setIndex", p.second, false))
                }
            }
        }
        // Uses the same time label rule as bindQuarterScores.
        activity?.matchDetailViewModel?.time?.set(
            if (uiModel.isLive) {
                if (uiModel.timePart.isEmpty()) {
                    activity?.getString(R.string.text_living)
                } else {
                    if (uiModel.score?.sets != null && uiModel.score!!.sets!!.isNotEmpty()) {
                        "${uiModel.score!!.sets} ${uiModel.timePart}"
                    } else {
                        uiModel.timePart
                    }
                }
            } else {
                uiModel.displayTime
            }
        )
    }

    override fun showLiveTime(liveTime: String) {
        // Replaces whatever label the bind methods set.
        activity?.matchDetailViewModel?.time?.set(liveTime)
    }

    /**
     * Market key is "betTypeId_betTypeName" plus the sort id, so betTypeId 5 and name "Handicap"
     * give "5_Handicap".
     */
    override fun getTopKey(market: Market, sortId: Int) = TopKey("${market.betTypeId}_${market.betTypeName}", sortId)

    /**
     * This helper never provides a handler.
     */
    override val handler: WeakHandler?
        get() = null

    /**
     * Returns an empty message when handleApiError returns true, on a timeout and on a bad
     * gateway; any other error shows its own message.
     */
    override fun toErrorMessage(e: SdkException): String {
        return if (handleApiError(e)) {
            ""
        } else {
            if (e.isHttpTimeOutError()) {
                ""
            } else if (e.isHttpBadGatewayError()) {
                ""
            } else {
                e.message()
            }
        }
    }

    override fun updateOdd(v: View, item: Market.Odd?) {
        // Does nothing for odds that have no im platform data.
        item?.platform?.im?.let {
            // The event model must already be set on the view model; the non-null assertion throws
            // otherwise.
            val eventUiModel = activity?.matchDetailViewModel?.eventUiModel?.get()!!
            val marketsRequest = activity?.marketsRequest as MarketsRequest.Request
            // The request carries one bet entry, priced with the stored odds type, and its mode
            // argument is 2 for combo and 1 for single.
            val request = BetInfoRequest(
                arrayListOf(
                    it.createBetInfoRequestWssModel(
                        eventUiModel,
                        item,
                        DataManager.getInstance(PlatformIdentifier.IM).sportStorage.getOddsType(PlatformIdentifier.IM).toInt()
                    )
                ),
                if (marketsRequest.isCombo) 2 else 1, "", ""
            )
            // In combo mode the odd goes into the pool only if checkBeforePut allows it, and only
            // then does the fly animation play. The fragment is refreshed either way.
            if (marketsRequest.isCombo) {
                val model = DataManager.getInstance(PlatformIdentifier.IM).oddsStorage.createOddModel(item)
                if (DataManager.getInstance(PlatformIdentifier.IM).oddsStorage.checkBeforePut(model)) {
                    DataManager.getInstance(PlatformIdentifier.IM).oddsStorage.putInComboPool(model, request)
                    flyToComboFloat(v)
                }
                activity?.matchDetailFragment?.refresh()
            } else {
                val model = DataManager.getInstance(PlatformIdentifier.IM).oddsStorage.createOddModel(item)
                // The dialog is told whether this odd is already selected and whether it can be
                // combined.
                val fragment =
                    SingleBetDialogFragment.newInstance(PlatformIdentifier.IM, DataManager.getInstance(PlatformIdentifier.IM).oddsStorage.checkIfOddSelected(model), item.canComboSelection, request)
                fragment.setDismissCallback {
                    activity?.setLoading(false)
                }
                // Adding to the combo from the dialog uses the same checkBeforePut guard as combo
                // mode, then clears loading and refreshes the fragment.
                fragment.setComboCallback {
                    if (DataManager.getInstance(PlatformIdentifier.IM).oddsStorage.checkBeforePut(model)) {
                        DataManager.getInstance(PlatformIdentifier.IM).oddsStorage.putInComboPool(model, request)
                    }
                    activity?.setLoading(false)
                    activity?.matchDetailFragment?.refresh()
                }
                // The dialog is shown only while the activity is still set.
                activity?.supportFragmentManager?.let { it1 ->
                    fragment.show(it1, SingleBetDialogFragment::class.java.name)
                }
            }
        }
    }
}
