/*
 * The view model behind a match detail screen: it loads an event's markets, related matches and
 * live-stream URLs through the SDK service locator on coroutines, and reports results to the view
 * through LiveData and data-binding observables. Market fetches write the current event into
 * eventUiModel and latestBetTypeCategoryItems, then post an EventDetailStatusEvent whose Success
 * payload tells the screen what changed. Groups the user collapsed are kept in collapsedSet and
 * reapplied whenever createBetTypeItems builds a market list. An RxJava one-second ticker moves
 * the shown match clock, and it and both coroutine jobs are torn down in onCleared.
 */
package com.norvonor.sport.ui.pages.detail

import androidx.databinding.ObservableBoolean
import androidx.databinding.ObservableField
import androidx.databinding.ObservableFloat
import androidx.databinding.ObservableInt
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope

import com.norvonor.runtime.Umeng
import com.norvonor.runtime.extension.android.getString
import com.norvonor.runtime.extension.event.Event
import com.norvonor.sport.DataManager
import com.norvonor.sport.R
import com.norvonor.sport.ui.pages.SportDataRepository
import com.welvarix.sport.sdk.core.App
import com.welvarix.sport.sdk.core.common.PlatformIdentifier
import com.welvarix.sport.sdk.core.dagger.CoroutinesDispatcherProvider
import com.welvarix.sport.sdk.core.network.entities.IEventsAndMarketsRequest
import com.welvarix.sport.sdk.core.network.entities.IFavouriteRequest
import com.welvarix.sport.sdk.core.network.entities.IMarketsRequest
import com.welvarix.sport.sdk.core.network.entities.uiModels.EventUiModel
import com.welvarix.sport.sdk.core.network.entities.uiModels.Market
import com.welvarix.sport.sdk.core.network.entities.uiModels.MarketUiModel
import com.welvarix.sport.sdk.core.network.exception.SdkException
import com.welvarix.sport.sdk.core.network.utils.rx.io2UI
import com.welvarix.sport.sdk.core.network.utils.rx.subscribeIgnoreError
import com.welvarix.sport.sdk.core.network.utils.timestampMillis
import com.welvarix.sport.sdk.core.data.ob.model.request.LiveStreamingUrlsRequest
import com.welvarix.sport.sdk.core.toast

import dagger.hilt.android.lifecycle.HiltViewModel

import io.reactivex.Flowable
import io.reactivex.disposables.Disposable

import java.util.concurrent.TimeUnit

import javax.inject.Inject

import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch

import timber.log.Timber

@HiltViewModel
class MatchDetailViewModel @Inject constructor(
  private val dispatcherProvider: CoroutinesDispatcherProvider,
) : ViewModel() {

  private var eventsAndMarketsJob: Job? = null
  /**
   * Zero means markets were never requested, so fetchMarkets asks for local data on its first call
   * only, then stamps the current time.
   */
  internal var lastRequestMarketsApiTime: Long = 0L
  private var marketsJob: Job? = null
  @Volatile
  var isScrolling = false
  /**
   * Subscription of the match clock ticker; checkIfDisposed disposes it and clears the reference.
   */
  private var timerDisposable: Disposable? = null
  private val _refresh = MutableLiveData<Any>()
  val refresh: LiveData<Any>
    get() = _refresh
  private val _uiForDisplay = MutableLiveData<EventDetailStatusEvent>()
  val uiForDisplay: LiveData<EventDetailStatusEvent>
    get() = _uiForDisplay
  private val _countdownLiveData = MutableLiveData<String>()
  val countdownLiveData: LiveData<String>
    get() = _countdownLiveData
  private val _mathchOver = MutableLiveData<String>()
  val mathchOver: LiveData<String>
    get() = _mathchOver
  lateinit var eventsAndMarketsRequest: IEventsAndMarketsRequest
  /**
   * Market list built from the last event model, with collapsed groups already marked not
   * expanded.
   */
  var latestBetTypeCategoryItems: List<MarketUiModel>? = null
  val windowHasFocus = ObservableBoolean(true)
  val eventUiModel = ObservableField<EventUiModel>()
  /**
   * Set only by polling fetchMarkets results, and reset to null when a market fetch returns no
   * event.
   */
  var latestUiModelForLooperMayBeNull: EventUiModel? = null

  val hasVideo = ObservableBoolean(false)
  // 是否有动画
  val hasAnim = ObservableBoolean(false)
  val time = ObservableField<String>()

  val teamNameMaxLines = ObservableInt(2)
  val teamNameAboutVideoMatchInfoLimitLength = ObservableInt(6)
  var hasLocalCachedData = false

  @Volatile
  var collapsedSet = HashSet<String>()
  val allItemExpandedRotate = ObservableFloat(0F)

  // Forwards SDK errors with a message to the refresh stream
  private val coroutineExceptionHandler = CoroutineExceptionHandler { _, exception ->
    if (!exception.message.isNullOrEmpty() && exception is SdkException) {
      _refresh.postValue(exception)
    }
  }

  init {
    // Gives refresh observers a first value at once; later values are exceptions from the handler,
    // which is why the type is Any.
    _refresh.value = true
  }

  /**
   * Cancels both coroutine jobs by tag; the timer is stopped separately by checkIfDisposed.
   */
  private fun cancelAllJobs() {
    checkIfJobCancelled("polling_markets_api")
    checkIfJobCancelled("job_events_by_tournament_id")
  }

  private fun checkIfDisposed() {
    if (timerDisposable != null && !timerDisposable!!.isDisposed) {
      timerDisposable?.dispose()
      timerDisposable = null
    }
  }

  /**
   * Posts the match-over text as a side effect, so startTimer can stop without posting it again.
   */
  private fun checkIfMatchOver(model: EventUiModel): Boolean {
    if (model.matchIsOver()) {
      _mathchOver.postValue(getString(R.string.msg_match_is_over))
      return true
    }
    return false
  }

  override fun onCleared() {
    super.onCleared()
    cancelAllJobs()
    checkIfDisposed()
  }
  fun createBetTypeItems(uiModel: EventUiModel?): List<MarketUiModel>? {
    // Changes the model's markets in place and returns that same list: a market whose betTypeName
    // is in collapsedSet gets itemExpand false, others keep their value; null model, markets or
    // list gives null.
    return uiModel?.markets?.allMarketsList?.also { childItems ->
      if (collapsedSet.isNotEmpty()) {
        childItems.map { item ->
          item.marketList.map {
            if (collapsedSet.contains(it.betTypeName)) {
              it.itemExpand = false
            }
          }
        }
      }
    }
  }

  private fun emitUiState(
    showProgress: Boolean = false,
    showError: Event<SdkException>? = null,
    showSuccess: Event<Success>? = null,
  ) {
    val uiModel = EventDetailStatusEvent(showProgress, showError, showSuccess)
    _uiForDisplay.postValue(uiModel)
  }

  /**
   * Soccer (sportId 1) counts up and other sports count down, one second per call: soccer "09:59"
   * becomes "10:00", others "10:00" become "09:59", while "00:00" counting down gives an empty
   * string.
   */
  private fun tryFixingSeconds(liveTime: String, isSoccerMatch: Boolean): String {
    try {
      val splits = liveTime.split(":")
      if (splits[0].isBlank()) {
        return ""
      }
      // A value without a colon is read as whole minutes, so "45" is treated as "45:00".
      val splits2 = if (splits.size == 1) listOf(splits[0], "00") else splits
      var newMins = splits2[0].toInt()
      var newSeconds = splits2[1].toInt()
      if (isSoccerMatch) {
        if (newSeconds == 59) {
          newMins++
          newSeconds = 0
        } else {
          newSeconds++
        }
      } else {
        if (newSeconds == 0) {
          newMins--
          newSeconds = 59
        } else {
          newSeconds--
        }
      }
      // The countdown has passed zero, so the clock is blanked.
      if (newMins < 0) {
        return ""
      }
      val sb = StringBuilder()
      // Pads to two digits; minutes above 99 print in full, e.g. "120:05".
      if (newMins < 10) {
        sb.append("0")
      }
      sb.append(newMins)
      sb.append(":")
      if (newSeconds < 10) {
        sb.append("0")
      }
      sb.append(newSeconds)
      return sb.toString()
    } catch (e: Exception) {
      // Non-numeric parts land here and the method returns an empty string.
      Timber.e("Failed to . ${e.message}")
      e.printStackTrace()
    }
    return ""
  }

  /**
   * A job is cancelled and its reference cleared only while it is active; a finished job stays
   * referenced until replaced, and unknown tags are ignored.
   */
  internal fun checkIfJobCancelled(tag: String) {
    when (tag) {
      "polling_markets_api" -> marketsJob?.let { job ->
        if (true == job.isActive) {
          job.cancel()
          marketsJob = null
        }
      }
      "job_events_by_tournament_id" -> eventsAndMarketsJob?.let { job ->
        if (true == job.isActive) {
          job.cancel()
          eventsAndMarketsJob = null
        }
      }
    }
  }

  internal fun collapsedBetTypeGroup(item: Market) {
    // Reads itemExpand at call time: true adds betTypeName to collapsedSet and false removes it;
    // adding a name twice has no effect.
    if (item.itemExpand) {
      collapsedSet = HashSet(collapsedSet).apply { add(item.betTypeName) }
    } else {
      collapsedSet = HashSet(collapsedSet).apply { remove(item.betTypeName) }
    }
  }

  /** Shows an event model that came from elsewhere (the opening screen or a polling tick). */
  fun applyEventUiModel(model: EventUiModel) {
    latestBetTypeCategoryItems = createBetTypeItems(model)
    eventUiModel.set(model)
  }

  fun fetchFavourite(request: IFavouriteRequest) {
    viewModelScope.launch(coroutineExceptionHandler + dispatcherProvider.io) {
      App.serviceLocator.addOrRemoveFavoriteMatch(DataManager.getCurrentPlatform(), request).collect {
        // Shows a toast when the result is null, empty or lacks the success text; a null result
        // shows the fallback message.
        if (it.isNullOrEmpty() || !it.contains("成功")) {
          toast(it ?: "收藏操作失败，请再试一次~")
        }
      }
    }
  }

  fun fetchLiveBroadcast(eventId: String, isAnimation: Boolean) {
    // With a cached URL there is no network call and success is reported at once.
    if (!(DataManager.getInstance().sportStorage as SportDataRepository)
        .hasCacheVideoUrl(eventId, isAnimation)
    ) {
      viewModelScope.launch(coroutineExceptionHandler + dispatcherProvider.computation) {
        App.serviceLocator.fetchLiveStreamingUrls(
          PlatformIdentifier.OB,
          LiveStreamingUrlsRequest.createLiveStreamingUrlsRequest(
            eventId,
            if (isAnimation) "Animation" else "Video"
          )
        ).collect {
          (DataManager.getInstance().sportStorage as SportDataRepository)
            .setupVideoAndAnimUrl(it, isAnimation)
          emitUiState(showSuccess = Event(Success(setupVideoPlayer = it != null)))
        }
      }
    } else {
      emitUiState(showSuccess = Event(Success(setupVideoPlayer = true)))
    }
  }

  fun fetchMarkets(request: IMarketsRequest, polling: Boolean) {
    request.fetchLocalData = lastRequestMarketsApiTime == 0L
    lastRequestMarketsApiTime = timestampMillis()
    // A non-polling fetch cancels a running polling job; a polling fetch does not, and either way
    // the new job replaces the marketsJob reference.
    if (!polling) checkIfJobCancelled("polling_markets_api")
    marketsJob = viewModelScope.launch(coroutineExceptionHandler + dispatcherProvider.io) {
      App.serviceLocator.fetchMarkets(DataManager.getCurrentPlatform(), request).collect {
        // With no event in the response, both the shown model and the polling copy are cleared.
        it?.firstEventModel?.let { model ->
          latestBetTypeCategoryItems = createBetTypeItems(model)
          eventUiModel.set(model)
          if (polling) latestUiModelForLooperMayBeNull = model
        } ?: kotlin.run {
          latestUiModelForLooperMayBeNull = null
          eventUiModel.set(null)
        }
        // Success carries the pair (polling flag, current model or null).
        emitUiState(showSuccess = Event(Success((polling to eventUiModel.get()))))
      }
    }
  }

  fun fetchMatchesByTournamentId() {
    Umeng.recordEvent("match_detail_fetch_more_matches", MatchDetailViewModel::class.java.simpleName)
    // Keeps at most one related-matches request running by cancelling an active one first.
    checkIfJobCancelled("job_events_by_tournament_id")
    eventsAndMarketsJob = viewModelScope.launch(coroutineExceptionHandler + dispatcherProvider.io) {
      App.serviceLocator.fetchEventsAndMarkets(
        DataManager.getCurrentPlatform(),
        eventsAndMarketsRequest
      ).collect {
        // A null response counts as fresh network data.
        val freshData = it?.fromNetwork ?: true
        // The repository flattens the response into the match list sent as the second Success
        // field.
        val list = (DataManager.getInstance().sportStorage as SportDataRepository).flatenMatches(it)
        emitUiState(
          showSuccess = Event(
            Success(
              null,
              freshData to list
            )
          )
        )
      }
    }
  }

  fun matchIsOver() {
    _mathchOver.postValue(getString(R.string.msg_match_is_over))
  }

  fun startTimer(timePart: String) {
    // Disposes any running ticker first; no new ticker starts without a model, while paused, or
    // once the match is over.
    checkIfDisposed()
    eventUiModel.get()?.let { model ->
      if (model.status == EventUiModel.Status.Paused) {
        return@let
      }
      if (checkIfMatchOver(model)) {
        return@let
      }
      // Captured and reassigned on each tick, so each tick builds on the last value: soccer
      // "44:58" ticks to "44:59", then "45:00".
      var currentTimeString = model.displayTime
      timerDisposable =
        Flowable.interval(1, TimeUnit.SECONDS).map { t ->
          currentTimeString = when (timePart) {
            "半场" -> ""
            else -> when {
              (timePart.contains("休息") || timePart.contains("结束")) -> ""
              else -> tryFixingSeconds(currentTimeString, model.sportId == 1)
            }
          }
          currentTimeString
        }.io2UI()
          .subscribeIgnoreError {
            // Posts the label, a space and the clock text, e.g. the label then "45:00".
            _countdownLiveData.postValue("$timePart $it")
          }
    }
  }

  fun stopTimer() {
    // Disposing the ticker stops further countdown posts; the last posted value stays in
    // countdownLiveData.
    checkIfDisposed()
  }

}
