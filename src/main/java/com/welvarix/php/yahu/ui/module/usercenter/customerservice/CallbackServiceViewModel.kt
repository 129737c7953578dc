/*
 * Loads the user's phone into screen state and submits a callback request for a given number. Both
 * requests subscribe to an RxJava Flowable through SchedulersTransformer and register their
 * subscriber with addDisposable. The bound phone and the error text are kept in the uiState
 * StateFlow and changed with copy, so other fields are preserved. A success message is sent once
 * through the buffered effects channel.
 */
package com.welvarix.php.yahu.ui.module.usercenter.customerservice

import android.text.TextUtils
import androidx.lifecycle.viewModelScope
import com.welvarix.php.yahu.data.source.entity.usercenter.CallbackServiceResponse
import com.welvarix.php.yahu.data.source.entity.usercenter.UserInfo
import com.welvarix.php.yahu.data.source.interfaces.CallbackServiceDataSource
import com.welvarix.php.yahu.data.source.interfaces.UserInfoDataSource
import com.welvarix.php.yahu.data.source.utils.net.error.ResponseThrowable
import com.welvarix.php.yahu.data.source.utils.transformer.SchedulersTransformer
import com.welvarix.php.yahu.ui.mvvm.AppViewModel
import dagger.hilt.android.lifecycle.HiltViewModel
import io.reactivex.Flowable
import io.reactivex.subscribers.DisposableSubscriber
import javax.inject.Inject
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.receiveAsFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch

@HiltViewModel
class CallbackServiceViewModel @Inject constructor(
    private val userInfoDataSource: UserInfoDataSource,
    private val callbackServiceDataSource: CallbackServiceDataSource
) : AppViewModel() {

    private val _uiState = MutableStateFlow(CallbackServiceUiState())
    val uiState: StateFlow<CallbackServiceUiState> = _uiState.asStateFlow()

    /**
     * Read through receiveAsFlow, so each success message reaches one collector once and waits in
     * the buffer while no collector is active.
     */
    internal val _effects = Channel<CallbackServiceEffect>(Channel.BUFFERED)
    val effects: Flow<CallbackServiceEffect> = _effects.receiveAsFlow()

    fun loadBoundPhone() {
        val flowable: Flowable<UserInfo> = userInfoDataSource.loadUserInfo(true)
            .compose(SchedulersTransformer())
        val subscriber = object : DisposableSubscriber<UserInfo>() {
                override fun onStart() {
                    super.onStart()
                }

                override fun onNext(data: UserInfo) {
                    // A null phoneStr becomes an empty string, so boundPhone is non-null once any
                    // user info has arrived.
                    val phoneStr = data?.phoneStr.orEmpty()
                    // update applies the copy to the latest state atomically, and setting errorMsg
                    // to null clears any earlier submit error.
                    _uiState.update {
                        it.copy(
                            boundPhone = phoneStr,
                            errorMsg = null
                        )
                    }
                }

                // A failure here leaves uiState unchanged, so boundPhone keeps its last value,
                // which is null before the first success.
                override fun onError(t: Throwable) {}

                override fun onComplete() {}
            }
        addDisposable(subscriber)
        flowable.subscribe(subscriber)
    }

    fun submitCallback(cellphone: String) {
        val flowable: Flowable<CallbackServiceResponse> = callbackServiceDataSource.fetchCallbackService(cellphone)
            .compose(SchedulersTransformer())
        val subscriber = object : DisposableSubscriber<CallbackServiceResponse>() {
                override fun onStart() {
                    super.onStart()
                    setLoading(true)
                }

                override fun onNext(data: CallbackServiceResponse) {
                    setLoading(false)
                    // send suspends, so it runs in a coroutine on viewModelScope, which is
                    // cancelled when the ViewModel is cleared.
                    viewModelScope.launch {
                        _effects.send(CallbackServiceEffect.ShowSuccess(data.message))
                    }
                }

                override fun onError(t: Throwable) {
                    setLoading(false)
                    // errorMsg changes only for a ResponseThrowable whose message is non-empty;
                    // any other failure only ends loading and leaves the previous errorMsg in
                    // place.
                    val e = t as? ResponseThrowable
                    val err = e?.message
                    if (!TextUtils.isEmpty(err)) {
                        _uiState.update { it.copy(errorMsg = err) }
                    }
                }

                override fun onComplete() {}
            }
        addDisposable(subscriber)
        flowable.subscribe(subscriber)
    }
}
