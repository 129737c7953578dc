/*
 * Base view model that carries a loading flag as a StateFlow and one-off UI events, such as
 * toasts, through a buffered channel that screens read as a Flow. It also collects RxJava
 * subscriptions so they are disposed together when the view model is cleared.
 */
package com.welvarix.php.yahu.ui.mvvm

import androidx.annotation.StringRes
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.disposables.Disposable
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.receiveAsFlow
import kotlinx.coroutines.launch

abstract class AppViewModel : ViewModel() {

    private val _loading = MutableStateFlow(false)
    val loading: StateFlow<Boolean> = _loading.asStateFlow()

    /**
     * Because events are read with receiveAsFlow, each event goes to only one collector. BUFFERED
     * lets sends complete with no collector attached until the buffer fills.
     */
    private val _events = Channel<AppUiEvent>(Channel.BUFFERED)
    val events: Flow<AppUiEvent> = _events.receiveAsFlow()

    private val disposables = CompositeDisposable()

    fun sendToast(message: String) {
        sendEvent(AppUiEvent.Toast(message))
    }

    fun sendToast(@StringRes resId: Int) {
        sendEvent(AppUiEvent.ToastRes(resId))
    }

    fun addDisposable(disposable: Disposable) {
        disposables.add(disposable)
    }

    override fun onCleared() {
        // Clearing disposes every added subscription, so RxJava work started by subclasses stops
        // along with the view model.
        disposables.clear()
        super.onCleared()
    }

    fun sendEvent(event: AppUiEvent) {
        // Sending is launched in viewModelScope so callers don't have to suspend.
        viewModelScope.launch {
            _events.send(event)
        }
    }

    fun setLoading(visible: Boolean) {
        _loading.value = visible
    }
}
