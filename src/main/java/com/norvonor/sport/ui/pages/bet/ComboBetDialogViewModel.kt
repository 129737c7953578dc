/*
 * ViewModel for a combo bet dialog. It runs coroutines on the IO dispatcher that ask the service
 * locator for bet info, bet placement and the user balance. Each result is wrapped in a
 * ComboBetInfoEvent and posted to uiForDisplay. All of these launches share one exception handler,
 * which turns an SdkException into an error event. The binding observables hold what the dialog
 * displays, and isBetting is mirrored into interceptTouchEvent so touches are blocked while a bet
 * is in flight.
 */
package com.norvonor.sport.ui.pages.bet

import android.view.View
import androidx.databinding.ObservableBoolean
import androidx.databinding.ObservableDouble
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
import com.norvonor.sport.ui.pages.IOddsDataStorage
import com.welvarix.sport.sdk.core.App
import com.welvarix.sport.sdk.core.common.PlatformIdentifier
import com.welvarix.sport.sdk.core.dagger.CoroutinesDispatcherProvider
import com.welvarix.sport.sdk.core.network.entities.IBetInfoRequest
import com.welvarix.sport.sdk.core.network.entities.IPlaceBetRequest
import com.welvarix.sport.sdk.core.network.entities.constraints.IBet
import com.welvarix.sport.sdk.core.network.exception.SdkException
import com.welvarix.sport.sdk.core.utils.binding.BindingListener
import com.welvarix.sport.sdk.core.toast

import dagger.hilt.android.lifecycle.HiltViewModel

import javax.inject.Inject

import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.launch

import kotlin.coroutines.AbstractCoroutineContextElement
import kotlin.coroutines.CoroutineContext

@HiltViewModel
class ComboBetDialogViewModel @Inject constructor(
    private val dispatcherProvider: CoroutinesDispatcherProvider,
) : ViewModel() {
    /**
     * The init block reads comboPool, so this lazy value is resolved while the ViewModel is being
     * constructed.
     */
    val dataManager: IOddsDataStorage by lazy { DataManager.getInstance().oddsStorage }
    /**
     * Resolved once, so a later change to isEUOddsType does not update this label.
     */
    val oddsType: String by lazy {
        getString(if (DataManager.getInstance().sportStorage.isEUOddsType) R.string.text_odd_type_eu else R.string.text_odd_type_hk)
    }

    private var betInfoJob: Job? = null
    private var doPlaceBetJob: Job? = null

    val interceptTouchEvent = ObservableBoolean(false)
    val keyboardVisibilityObserver = ObservableInt(View.GONE)

    val expandedStatus = ObservableField(getString(R.string.text_collapsed))
    val expandedRotationStatus = ObservableFloat(0F)

    var previousOnFocusInputEditTextView: IBet.BetSelection? = null
    /**
     * The setter pushes every change into interceptTouchEvent so that bound views follow the busy
     * flag.
     */
    var isBetting = false
        set(value) {
            field = value
            interceptTouchEvent.set(value)
        }

    var collapseKeyboardClickListener = BindingListener {
        keyboardVisibilityObserver.set(View.GONE)
    }

    val platform: ObservableField<CharSequence> = ObservableField()
    val totalBetAmount: ObservableField<CharSequence> = ObservableField("0")
    val totalWinAmount: ObservableField<CharSequence> = ObservableField("0")
    val totalBetCount: ObservableField<String> = ObservableField("0")
    val userBalance: ObservableDouble = ObservableDouble(0.0)
    val oddType: ObservableField<CharSequence> = ObservableField()

    private val _refresh: MutableLiveData<Int> = MutableLiveData()
    val refresh: LiveData<Int> = _refresh

    /**
     * Emits an error event only when the message is non-null and non-empty and the exception is an
     * SdkException; every other failure produces no UI event.
     */
    private val coroutineExceptionHandler: CoroutineExceptionHandler = object :
        AbstractCoroutineContextElement(CoroutineExceptionHandler), CoroutineExceptionHandler {
        override fun handleException(context: CoroutineContext, exception: Throwable) {
            exception.message?.apply {
                if (this.isNotEmpty() && exception is SdkException) {
                    emitUiState(showError = Event(exception))
                }
            }
        }
    }

    init {
        // A combo needs at least two selections
        _refresh.value =
            if (dataManager.comboPool.size < 2) {
                // For example, a pool with one selection gives 4 and a pool with three gives 2.
                4
            } else {
                2
            }
    }

    private val _uiForDisplay: MutableLiveData<ComboBetInfoEvent> = MutableLiveData()

    /**
     * Incremented once per confirmationPendingWagerStatus call, before its delay starts.
     */
    var requestConfirmationPendingWagerStatusTimes = 0
    fun confirmationPendingWagerStatus(
        platformIdentifier: PlatformIdentifier,
        request: IPlaceBetRequest,
    ) {
        // Waits three seconds, then sends the same place-bet request again and emits a success
        // event for each value. It neither reads nor sets isBetting or doPlaceBetJob.
        viewModelScope.launch(coroutineExceptionHandler + dispatcherProvider.io) {
            requestConfirmationPendingWagerStatusTimes++

            delay(3000)
            App.serviceLocator.doPlaceBet(platformIdentifier, request).collect {
                emitUiState(showSuccess = Event(ComboBetSuccess(placeBetUiModel = it)))
            }
        }
    }

    val uiForDisplay: LiveData<ComboBetInfoEvent> = _uiForDisplay

    /**
     * Returns false without launching anything while isBetting is true. A true result only means a
     * job was started; the bet's outcome arrives later through uiForDisplay.
     */
    fun doPlaceBet(platformIdentifier: PlatformIdentifier, request: IPlaceBetRequest): Boolean {
        if (isBetting) {
            "正在投注，请稍后...".toast()
            return false
        }
        isBetting = true
        // The previous placement job is cancelled before its reference is replaced, so only the
        // newest job keeps posting results.
        if (doPlaceBetJob?.isActive == true) {
            doPlaceBetJob?.cancel()
        }
        doPlaceBetJob = viewModelScope.launch(coroutineExceptionHandler + dispatcherProvider.io) {
            App.serviceLocator.doPlaceBet(platformIdentifier, request).collect {
                val name = this@ComboBetDialogViewModel::class.java.simpleName
                val totalCost = totalBetAmount.get()
                // Records the dialog's class name and the current total text, using an empty
                // string when the total is null.
                Umeng.recordEvent("combo_do_place_bet_succeed", name, totalCost ?: "")
                emitUiState(showSuccess = Event(ComboBetSuccess(placeBetUiModel = it)))
            }
        }
        return true
    }

    fun fetchBetIfo(
        platformIdentifier: PlatformIdentifier,
        request: IBetInfoRequest,
    ) {
        // Restarting the job means only the latest request's bet info reaches the UI.
        if (betInfoJob?.isActive == true) {
            betInfoJob?.cancel()
        }
        betInfoJob = viewModelScope.launch(coroutineExceptionHandler + dispatcherProvider.io) {
            // distinctUntilChanged drops a value equal to the one emitted just before it, so
            // repeated identical bet info causes no new event.
            App.serviceLocator.fetchBetInfo(platformIdentifier, request).distinctUntilChanged()
                .collect {
                    emitUiState(showSuccess = Event(ComboBetSuccess(betInfoUiModel = it)))
                }
        }
    }

    fun fetchUserBalance() {
        viewModelScope.launch(coroutineExceptionHandler + dispatcherProvider.io) {
            val fetchUserBalance = App.serviceLocator
                .fetchUserBalance(platformIdentifier = DataManager.getCurrentPlatform())
            fetchUserBalance.collect {
                // Each balance value is held for one second before it is posted.
                delay(1000)
                emitUiState(showSuccess = Event(ComboBetSuccess(userBalance = it)))
            }
        }
    }

    private fun emitUiState(
        showProgress: Boolean = false,
        showError: Event<SdkException>? = null,
        showSuccess: Event<ComboBetSuccess>? = null,
    ) {
        // postValue is used because callers run on the IO dispatcher. Several posts made before
        // the main thread handles them may collapse into the last one.
        _uiForDisplay.postValue(ComboBetInfoEvent(showProgress, showError, showSuccess))
    }
}
