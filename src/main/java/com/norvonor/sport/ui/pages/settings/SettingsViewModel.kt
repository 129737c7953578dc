/*
 * Syncs two user preferences, automatic acceptance of odds changes and the odds type, to the
 * backend and reports each outcome to the UI. Each fetch method first cancels its own earlier
 * request if that request is still active. It then launches a new one on the IO dispatcher that
 * collects the Boolean flow from updateUserPreference. Success and failure both re-enable the
 * matching ObservableBoolean, may show a toast, and post a SettingsBottomSheetEvent to
 * uiForDisplay through emitUiState. The two requests keep separate jobs keyed by string tags, so
 * one never cancels the other.
 */
package com.norvonor.sport.ui.pages.settings

import androidx.databinding.ObservableBoolean
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.norvonor.runtime.extension.event.Event
import com.norvonor.sport.DataManager
import com.welvarix.sport.sdk.core.App
import com.welvarix.sport.sdk.core.dagger.CoroutinesDispatcherProvider
import com.welvarix.sport.sdk.core.network.entities.IUserPreferenceRequest
import com.welvarix.sport.sdk.core.network.exception.SdkException
import com.welvarix.sport.sdk.core.toast
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.launch

@HiltViewModel
class SettingsViewModel @Inject constructor(private val dispatcherProvider: CoroutinesDispatcherProvider) : ViewModel() {

    /**
     * Handle of the automatic-acceptance request; it is replaced on each fetch and cleared when
     * cancelled.
     */
    private var automaticallyAcceptOddsChangedJob: Job? = null
    private var oddsChanged: Job? = null
    private var oddsTypeChangedJob: Job? = null

    /**
     * Bound enable state for the handicap control; both outcomes of fetchOddsTypeChanged set it
     * back to true.
     */
    val handicapSettingsIsEnabled = ObservableBoolean(true)
    /**
     * Bound enable state for the betting preference control; both outcomes of
     * fetchAutomaticallyAcceptOddsChanged set it back to true.
     */
    val bettingPreferenceIsEnabled = ObservableBoolean(true)
    private val _uiForDisplay = MutableLiveData<SettingsBottomSheetEvent>()
    /**
     * Exposes the mutable LiveData read-only, so only this class posts events.
     */
    val uiForDisplay: LiveData<SettingsBottomSheetEvent>
        get() = _uiForDisplay

    // Cancels the still running job registered under the given tag
    private fun checkIfJobCancelled(tag: String) {
        // Tags must match the strings used by the fetch methods and onCleared; any other tag does
        // nothing. A job that has already finished is left as is and is simply overwritten by the
        // next launch.
        when (tag) {
            "job_odds_type_changed" -> {
                if (oddsTypeChangedJob?.isActive == true) {
                    oddsTypeChangedJob?.cancel()
                    oddsTypeChangedJob = null
                }
            }
            "job_auto_matically_accept_odds_changed" -> {
                if (automaticallyAcceptOddsChangedJob?.isActive == true) {
                    automaticallyAcceptOddsChangedJob?.cancel()
                    automaticallyAcceptOddsChangedJob = null
                }
            }
        }
    }

    private fun emitUiState(
        showError: Event<SdkException>? = null,
        showSuccess: Event<Success>? = null,
    ) {
        // Only the argument a caller passes is set; the other stays null, so each event carries
        // one outcome.
        val event = SettingsBottomSheetEvent(
            showError = showError,
            showSuccess = showSuccess
        )
        // Callers run on the IO dispatcher, so each event is set on the main thread in its own
        // dispatch so that none collapse into a later one.
        viewModelScope.launch(Dispatchers.Main) {
            _uiForDisplay.value = event
        }
    }

    fun fetchAutomaticallyAcceptOddsChanged(request: IUserPreferenceRequest) {
        // Cancelling first keeps at most one automatic-acceptance request tracked; a repeated call
        // supersedes the earlier one.
        checkIfJobCancelled("job_auto_matically_accept_odds_changed")
        automaticallyAcceptOddsChangedJob = viewModelScope.launch(
            context = dispatcherProvider.io
        ) {
            // The flow yields a Boolean that tells whether the change was accepted; it drives both
            // the toast and the Success value below.
            App.serviceLocator.updateUserPreference(
                DataManager.getCurrentPlatform(),
                1,
                request
            ).catch {
                // Re-enabling in both the catch and collect paths makes the control usable again
                // however the call ends.
                bettingPreferenceIsEnabled.set(true)
                // Shows the thrown message, or a fixed fallback when the exception has none.
                toast(it.message ?: "投注偏好同步失败, 请再试一次~")
                // The error's second argument is this job's tag, so the observer can tell which
                // setting failed.
                emitUiState(
                    showError = Event(
                        SdkException(
                            "",
                            "job_auto_matically_accept_odds_changed",
                        )
                    )
                )
            }.collect {
                bettingPreferenceIsEnabled.set(true)
                // A false result still reaches the UI as a Success carrying false, after the
                // fallback toast is shown.
                if (!it) {
                    toast("投注偏好同步失败, 请再试一次~")
                }
                emitUiState(
                    showSuccess = Event(Success(automaticallyAcceptOddsChanged = it))
                )
            }
        }
    }

    fun fetchOddsTypeChanged(request: IUserPreferenceRequest) {
        // Same cancel-then-launch pattern as above but with its own job, so both settings can sync
        // at the same time.
        checkIfJobCancelled("job_odds_type_changed")
        oddsTypeChangedJob = viewModelScope.launch(
            context = dispatcherProvider.io
        ) {
            App.serviceLocator.updateUserPreference(
                DataManager.getCurrentPlatform(),
                1,
                request
            ).catch {
                handicapSettingsIsEnabled.set(true)
                toast(it.message ?: "盘口设置同步失败, 请再试一次~")
                emitUiState(
                    showError = Event(
                        SdkException(
                            "",
                            "job_odds_type_changed",
                        )
                    )
                )
            }.collect {
                handicapSettingsIsEnabled.set(true)
                if (!it) {
                    toast("盘口设置同步失败, 请再试一次~")
                }
                // Only oddsTypeChanged is set here; automaticallyAcceptOddsChanged stays null,
                // which lets the observer tell the two results apart.
                emitUiState(
                    showSuccess = Event(Success(oddsTypeChanged = it))
                )
            }
        }
    }

    public override fun onCleared() {
        super.onCleared()
        // Cancels both tracked requests when the view model is cleared.
        checkIfJobCancelled("job_odds_type_changed")
        checkIfJobCancelled("job_auto_matically_accept_odds_changed")
    }
}
