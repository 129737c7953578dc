/*
 * ViewModel behind a single-bet dialog: it holds observable fields for data binding and runs
 * bet-info, balance and place-bet calls through App.serviceLocator on the IO dispatcher. Each
 * result or SdkException is posted to uiForDisplay as a SingleBetInfoEvent. fetchBetIfo also
 * stores the latest bet info in uiModel. doPlaceBet is gated by isBetting, and only a
 * setBetting(false) call from outside lets the next bet through.
 */
package com.norvonor.sport.ui.pages.bet

import android.view.View
import androidx.databinding.ObservableBoolean
import androidx.databinding.ObservableDouble
import androidx.databinding.ObservableField
import androidx.databinding.ObservableInt
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.norvonor.runtime.Umeng
import com.norvonor.runtime.extension.event.Event
import com.norvonor.sport.DataManager
import com.welvarix.sport.sdk.core.App
import com.welvarix.sport.sdk.core.common.PlatformIdentifier
import com.welvarix.sport.sdk.core.dagger.CoroutinesDispatcherProvider
import com.welvarix.sport.sdk.core.network.entities.IBetInfoRequest
import com.welvarix.sport.sdk.core.network.entities.IPlaceBetRequest
import com.welvarix.sport.sdk.core.network.entities.uiModels.BetUiModel
import com.welvarix.sport.sdk.core.network.exception.SdkException
import com.welvarix.sport.sdk.core.toast
import com.welvarix.sport.sdk.core.utils.binding.BindingListener
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.launch

@HiltViewModel
class SingleBetDialogViewModel  @Inject constructor(
    private val dispatcherProvider: CoroutinesDispatcherProvider,
) : ViewModel() {

    /**
     * Lets a new fetchBetIfo call cancel the previous load, so only the latest request keeps
     * writing uiModel.
     */
    private var betInfoJob: Job? = null
    /**
     * Lets doPlaceBet cancel a still-running submission before starting a new one.
     */
    private var doPlaceBetJob: Job? = null

    /**
     * Only setBetting changes this, which keeps it in step with interceptTouchEvent.
     */
    var isBetting = false
        private set

    /**
     * Incremented once per confirmationPendingWagerStatus call and never reset here; it is public
     * and mutable, so callers may read or reset it.
     */
    var requestConfirmationPendingWagerStatusTimes = 0
    var uiModel: BetUiModel? = null

    /**
     * Set through setBetting, so a bound view can block touches while a bet is in flight.
     */
    val interceptTouchEvent = ObservableBoolean(false)

    val inputBetAmount = ObservableField("")
    val keyboardVisibilityObserver = ObservableInt(View.VISIBLE)
    /**
     * Only hides the keyboard; nothing in this class sets the visibility back to VISIBLE.
     */
    var collapseKeyboardClickListener = BindingListener {
        keyboardVisibilityObserver.set(View.GONE)
    }

    val totalBetAmount = ObservableField<CharSequence>("")
    val totalWinAmount = ObservableField<CharSequence>("0.00")

    val userBalance = ObservableDouble(0.0)

    val betOn = ObservableField<CharSequence>()
    val betTypeName = ObservableField<CharSequence>()
    val odd = ObservableField<CharSequence>()

    val matchInfo = ObservableField<CharSequence>()
    val oddType = ObservableField<CharSequence>()
    val leagueName = ObservableField<CharSequence>()

    val betSelection = ObservableField<CharSequence>()
    val platformIdentifierDesc = ObservableField<CharSequence>()

    val marketClosed = ObservableBoolean()
    val marketChange = ObservableBoolean()
    val doPlaceBetFailed = ObservableBoolean()
    val isDataValidating = ObservableBoolean(false)

    private val _refresh = MutableLiveData<Int>()
    val refresh: LiveData<Int> = _refresh

    private val _uiForDisplay = MutableLiveData<SingleBetInfoEvent>()
    val uiForDisplay: LiveData<SingleBetInfoEvent> = _uiForDisplay

    /**
     * An SdkException becomes an error event, while any other exception ends the coroutine without
     * emitting anything.
     */
    private val coroutineExceptionHandler = CoroutineExceptionHandler { _, exception ->
        when (exception) {
            is SdkException -> emitUiState(showError = Event(exception))
            else -> Unit
        }
    }

    init {
        val comboSize = DataManager.getInstance().oddsStorage.comboPool.size
        // Fewer than two combo entries picks 4 and otherwise 2; for example, size 1 gives 4 and
        // size 3 gives 2.
        val refreshCode = when (comboSize < 2) {
            true -> 4
            else -> 2
        }
        _refresh.postValue(refreshCode)
    }

    private fun emitUiState(
        showProgress: Boolean = false,
        showError: Event<out SdkException>? = null,
        showSuccess: Event<SingleBetSuccess>? = null
    ) {
        val singleBetInfoEvent = SingleBetInfoEvent(showProgress, showError, showSuccess)
        // postValue lets IO-dispatcher coroutines publish; back-to-back posts can coalesce, so
        // observers may see only the last event.
        _uiForDisplay.postValue(singleBetInfoEvent)
    }

    fun confirmationPendingWagerStatus(platformIdentifier: PlatformIdentifier, request: IPlaceBetRequest) {
        viewModelScope.launch(coroutineExceptionHandler + dispatcherProvider.io) {
            // Counted before the delay, so an attempt cancelled during the 3 s wait is still
            // counted.
            requestConfirmationPendingWagerStatusTimes += 1
            delay(3000L)
            App.serviceLocator.doPlaceBet(platformIdentifier, request)
                .collect {
                    emitUiState(showSuccess = Event(SingleBetSuccess(placeBetUiModel = it)))
                }
        }
    }

    /**
     * Returns false without launching while a bet is in flight; otherwise it marks betting first,
     * so a second tap is rejected until setBetting(false).
     */
    fun doPlaceBet(platformIdentifier: PlatformIdentifier, request: IPlaceBetRequest): Boolean {
        if (isBetting) {
            toast("正在投注，请稍后...")
            return false
        }

        setBetting(true)

        if (doPlaceBetJob?.isActive == true) {
            doPlaceBetJob?.cancel()
        }

        doPlaceBetJob = viewModelScope.launch(coroutineExceptionHandler + dispatcherProvider.io) {
            App.serviceLocator.doPlaceBet(platformIdentifier, request)
                .collect {
                    // Records the entered amount, or an empty string when the field holds null.
                    Umeng.recordEvent("single_do_place_bet_succeed", this@SingleBetDialogViewModel::class.java.simpleName, inputBetAmount.get() ?: "")
                    emitUiState(showSuccess = Event(SingleBetSuccess(placeBetUiModel = it)))
                }
        }
        return true
    }

    /**
     * Runs on the main dispatcher and polls every 100 ms for up to 4000 ms. For example, if
     * validation clears at 1250 ms, the check near 1300 ms exits and calls onSuccess; if it is
     * still set after 4000 ms, onTimeout runs instead.
     */
    fun ensureDataAccuracyBeforeBet(onTimeout: () -> Unit, onSuccess: () -> Unit) {
        viewModelScope.launch {
            if (!isDataValidating.get()) {
                onSuccess()
                return@launch

            }

            val startTime = System.currentTimeMillis()
            while (isDataValidating.get() && (System.currentTimeMillis() - startTime) < 4000) {
                delay(100L)
            }

            if (isDataValidating.get()) {
                onTimeout()
            } else {
                onSuccess()
            }
        }
    }


    fun fetchBetIfo(platformIdentifier: PlatformIdentifier, request: IBetInfoRequest) {
        if (betInfoJob?.isActive == true) {
            betInfoJob?.cancel()
        }
        betInfoJob = viewModelScope.launch(coroutineExceptionHandler + dispatcherProvider.io) {
            // filterNotNull drops null emissions, so uiModel is never overwritten with null.
            App.serviceLocator.fetchBetInfo(platformIdentifier, request).filterNotNull()
                .collect {
                    uiModel = it
                    emitUiState(showSuccess = (Event(SingleBetSuccess(betInfoUiModel = it))))
                }
        }
    }

    fun fetchUserBalance() {
        viewModelScope.launch(coroutineExceptionHandler + dispatcherProvider.io) {
            // Uses the current platform from DataManager rather than taking it as a parameter.
            val identifier = DataManager.getCurrentPlatform()
            App.serviceLocator.fetchUserBalance(identifier)
                .collect {
                    // Each emitted balance waits one second before it is posted.
                    delay(1000)
                    emitUiState(showSuccess = Event(SingleBetSuccess(userBalance = it)))
                }
        }
    }

    fun setBetting(value: Boolean) {
        isBetting = value
        interceptTouchEvent.set(value)
    }
}
