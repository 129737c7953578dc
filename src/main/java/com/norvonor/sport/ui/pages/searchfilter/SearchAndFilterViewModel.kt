/*
 * Runs four kinds of lookups (filter leagues, hot leagues, keyword search and sport tabs) as
 * coroutines on the IO dispatcher, keeping one Job slot per kind. Each fetch first cancels the
 * running job of its own kind through cancelJob, so at most one job per kind is live. Every
 * collected result is wrapped in a one-shot Event inside a SearchAndFilterEvent and posted to
 * uiForDisplay. SdkException failures are posted the same way as errors. The keyword searches also
 * keep a deduplicated history and write it to user storage on each new key. requestByFilter must
 * be assigned before fetchFilterLeagues runs, and onCleared cancels every job.
 */
package com.norvonor.sport.ui.pages.searchfilter

import androidx.databinding.ObservableArrayList
import androidx.databinding.ObservableBoolean
import androidx.databinding.ObservableField
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.norvonor.runtime.Umeng
import com.norvonor.runtime.components.network.entity.response.HotLeagueResponse
import com.norvonor.runtime.extension.android.getString
import com.norvonor.runtime.extension.event.Event
import com.norvonor.runtime.network.AppExtraApiRepository
import com.norvonor.runtime.network.BaseChatResponse
import com.norvonor.sport.DataManager
import com.norvonor.sport.R
import com.welvarix.sport.sdk.core.App
import com.welvarix.sport.sdk.core.dagger.CoroutinesDispatcherProvider
import com.welvarix.sport.sdk.core.data.ob.model.request.LeaguesRequest
import com.welvarix.sport.sdk.core.data.ob.model.response.Sport
import com.welvarix.sport.sdk.core.network.entities.IEventsBySearchRequest
import com.welvarix.sport.sdk.core.network.entities.ILeaguesRequest
import com.welvarix.sport.sdk.core.network.entities.uiModels.EventsAndMarketsUiModel
import com.welvarix.sport.sdk.core.network.entities.uiModels.LeagueUiModel
import com.welvarix.sport.sdk.core.network.exception.SdkException
import dagger.hilt.android.lifecycle.HiltViewModel
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import javax.inject.Inject

@HiltViewModel
class SearchAndFilterViewModel @Inject constructor(
    private val dispatcherProvider: CoroutinesDispatcherProvider
) : ViewModel() {

    val leagueIdsSelected = ObservableArrayList<String>()
    var totalFilterLeaguesCount = 0
    val loseFocusWhenFocusChanged = ObservableBoolean(true)

    // 是否是热门联赛
    val isHotLeague = ObservableBoolean(false)

    // 搜索框内容
    val searchContent = ObservableField("")
    /**
     * The hint is read from string resources once, when the view model is built.
     */
    val searchHint = ObservableField(getString(R.string.text_input_league_or_team_name))

    /**
     * Reading this before it is assigned throws UninitializedPropertyAccessException inside the
     * coroutine. That is not an SdkException, so the handler posts no error.
     */
    lateinit var requestByFilter: ILeaguesRequest
    lateinit var requestByHotLeagues: ILeaguesRequest
    /**
     * Newest key first. The list is replaced with a distinct copy after each insert rather than
     * edited in place, so hold no reference to an old instance.
     */
    var history = mutableListOf<String>()
    private val appExtraApiRepository = AppExtraApiRepository()

    private val _uiForDisplay = MutableLiveData<SearchAndFilterEvent>()
    val uiForDisplay: LiveData<SearchAndFilterEvent>
        get() = _uiForDisplay

    /**
     * Uncaught failures from the launched jobs land here. Only an SdkException with a non-null,
     * non-empty message reaches the UI; every other throwable is dropped without any state change.
     */
    private val coroutineExceptionHandler = CoroutineExceptionHandler { _, throwable ->
        throwable.message?.let {
            if (it.isEmpty()) return@let
            if (throwable is SdkException) {
                emitUiState(showError = Event(throwable))
            }
        }
    }

    private fun cancelAllJobs() {
        cancelJob("polling_hot_leagues_api")
        cancelJob("search_api")
        cancelJob("polling_filter_leagues_api")
        cancelJob("polling_all_sport_tab_api")
    }

    /**
     * Each call posts a whole new state, so the defaults clear progress and error whenever a
     * success is posted. postValue allows calls from IO threads, but when posts come faster than
     * the main thread handles them, only the last one is delivered.
     */
    private fun emitUiState(
        showProgress: Boolean = false,
        showError: Event<SdkException>? = null,
        showSuccess: Event<Success>? = null
    ) {
        val uiModel = SearchAndFilterEvent(
            showProgress = showProgress,
            showError = showError,
            showSuccess = showSuccess
        )
        _uiForDisplay.postValue(uiModel)
    }

    /**
     * One slot per cancelJob tag; launching a fetch overwrites its slot.
     */
    private var hotLeaguesJob: Job? = null
    private var searchJob: Job? = null
    private var filterLeaguesJob: Job? = null
    private var sportTabsJob: Job? = null
    /**
     * Tags must match exactly; an unknown tag does nothing. A job that has already finished is not
     * active, so its reference stays until the next launch replaces it.
     */
    internal fun cancelJob(tag: String) {

        when (tag) {
            "polling_all_sport_tab_api" -> {
                if (sportTabsJob?.isActive == true) {
                    sportTabsJob?.cancel()
                    sportTabsJob = null
                }
            }

            "polling_filter_leagues_api" -> {
                if (filterLeaguesJob?.isActive == true) {
                    filterLeaguesJob?.cancel()
                    filterLeaguesJob = null
                }
            }

            "search_api" -> {
                if (searchJob?.isActive == true) {
                    searchJob?.cancel()
                    searchJob = null
                }
            }

            "polling_hot_leagues_api" -> {
                if (hotLeaguesJob?.isActive == true) {
                    hotLeaguesJob?.cancel()
                    hotLeaguesJob = null
                }
            }
        }
    }

    var filterLeaguesApiRequestTimes = 0
    /**
     * The flow may emit more than once, and each emission posts a separate filterLeagues success.
     */
    fun fetchFilterLeagues() {
        cancelJob("polling_filter_leagues_api")
        filterLeaguesJob =
            viewModelScope.launch(coroutineExceptionHandler + dispatcherProvider.io) {
                App.serviceLocator.fetchLeagueList(
                    DataManager.getCurrentPlatform(),
                    requestByFilter
                ).collect {
                    emitFilterLeagues(it)
                }
            }
    }

    var hotLeaguesApiRequestTimes = 0
    /**
     * Hot leagues come from the extra API repository and are filtered in emitHotLeagues before
     * posting.
     */
    fun fetchHotLeagues() {
        cancelJob("polling_hot_leagues_api")
        hotLeaguesJob =
            viewModelScope.launch(coroutineExceptionHandler + dispatcherProvider.io) {
                appExtraApiRepository.getHotLeagues().collect {
                    emitHotLeagues(it)
                }
            }
    }


    fun fetchSearchByKeyWords(
        request: ILeaguesRequest,
        searchKey: String,
        searchKeyChanged: Boolean
    ) {

        cancelJob("search_api")
        // The key is logged as soon as a search starts, including searches that a later call then
        // cancels.
        Umeng.recordEvent("search_key", searchKey)
        searchJob = viewModelScope.launch(coroutineExceptionHandler + dispatcherProvider.io) {
            App.serviceLocator.fetchLeagueList(
                DataManager.getCurrentPlatform(),
                request
            ).collect {
                // searchKeyChanged is passed through, so history changes only when the caller
                // marks the key as new.
                emitSearchResults(searchKeyChanged = searchKeyChanged, searchKey = searchKey, it)
            }
        }
    }

    /**
     * Searches events rather than leagues; isHotLeague picks the narrowing path in
     * emitSearchResultsForOb.
     */
    fun fetchSearchByKeyWordsForOB(
        request: IEventsBySearchRequest,
        searchKey: String,
        searchKeyChanged: Boolean,
        isHotLeague: Boolean,
    ) {
        cancelJob("search_api")
        Umeng.recordEvent("search_key", searchKey)
        searchJob =
            viewModelScope.launch(coroutineExceptionHandler + dispatcherProvider.io) {
                App.serviceLocator.fetchEventsBySearch(DataManager.getCurrentPlatform(), request).collect {
                    emitSearchResultsForOb(
                        searchKeyChanged = searchKeyChanged,
                        searchKey = searchKey,
                        isHotLeague = isHotLeague,
                        it
                    )
                }
            }
    }

    fun fetchSportTabs() {
        cancelJob("polling_all_sport_tab_api")
        sportTabsJob =
            viewModelScope.launch(coroutineExceptionHandler + dispatcherProvider.io) {
                App.serviceLocator.fetchLeagueList(
                    DataManager.getCurrentPlatform(),
                    LeaguesRequest.createSportRequest(true)
                ).collect {
                    emitSportTabs(it)
                }
            }
    }


    /**
     * Posts the list unchanged, including when it is empty.
     */
    private suspend fun emitFilterLeagues(it: List<LeagueUiModel>) {
        emitUiState(showSuccess = Event(Success(filterLeagues = it)))

    }

    /**
     * A null response or null data posts nothing. Entries are kept when their product equals the
     * current platform name ignoring case, for example "ABC" against "abc", and they have
     * matchs_count above 0. An empty result after filtering is still posted.
     */
    private suspend fun emitHotLeagues(it: BaseChatResponse<List<HotLeagueResponse>>?) {
        it?.data?.run {
            filter { hotLeague ->
                hotLeague.product.lowercase() == DataManager.getCurrentPlatform().name.lowercase() && hotLeague.matchs_count > 0
            }.let {
                emitUiState(showSuccess = Event(Success(hotLeagues = it)))
            }
        }
    }

    private suspend fun emitSearchResults(
        searchKeyChanged: Boolean,
        searchKey: String,
        it: List<LeagueUiModel>
    ) {
        if (searchKeyChanged) {
            history.add(0, searchKey)
            // distinct keeps first occurrences. For ["a","x"], searching "x" gives ["x","a","x"]
            // and then ["x","a"].
            history = history.distinct().toMutableList()
            App.storageManager.userStorage().putEntity("history_local_history_key", history)
        }
        emitUiState(showSuccess = Event(Success(search = Pair(searchKey, it))))
    }

    private suspend fun emitSearchResultsForOb(
        searchKeyChanged: Boolean,
        searchKey: String,
        isHotLeague: Boolean,
        it: EventsAndMarketsUiModel?
    ) {
        if (searchKeyChanged) {
            // After append, prepend and distinct, the key stays only at the front. For ["a"],
            // searching "b" gives ["a","b"], then ["b","a","b"], then ["b","a"].
            history.add(searchKey)
            history.add(0, searchKey)
            history = history.distinct().toMutableList()
            App.storageManager.userStorage().putEntity("history_local_history_key", history)
        }
        // Each parent's sublist is narrowed in place to LeagueUiModel entries whose leagueName
        // equals the key exactly. For leagues "Premier" and "Liga" with the key "Liga", only
        // "Liga" is kept.
        if (isHotLeague) {
            it?.items?.run {
                forEach { parentUIModel ->
                    parentUIModel.itemSublist =
                        parentUIModel.itemSublist?.filterIsInstance<LeagueUiModel>()
                            ?.filter {
                                it.leagueName == searchKey
                            }
                }
            }
            // Parents left with a null or empty sublist are dropped. Null items stay null in the
            // copy.
            val items = if (it?.items != null) it.items!!.filter {
                it.itemSublist != null && it.itemSublist!!.isNotEmpty()
            } else null
            emitUiState(
                showSuccess = Event(
                    Success(
                        searchForOB = Pair(
                            searchKey, it?.copy(items = items)!!
                        )
                    )
                )
            )

        } else {
            // A null response throws NullPointerException here, and the handler ignores it because
            // it is not an SdkException.
            emitUiState(showSuccess = Event(Success(searchForOB = Pair(searchKey, it!!))))
        }
    }


    /**
     * Only the first element's sublist is used. An empty list, or a null or empty sublist, posts
     * nothing.
     */
    private suspend fun emitSportTabs(it: List<LeagueUiModel>) {
        it.firstOrNull()?.itemSublist?.run {
            if (isNotEmpty())
                emitUiState(showSuccess = Event(Success(allSports = it[0].itemSublist as List<Sport>)))
        }
    }

    /**
     * viewModelScope is cancelled on clear in any case; this call also nulls the job slots.
     */
    override fun onCleared() {
        super.onCleared()
        cancelAllJobs()
    }
}
