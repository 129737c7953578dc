/*
 * Runs the appeal check and turns its outcome into one-shot effects for the screen. checkAppeal
 * subscribes to the data source's Flowable through SchedulersTransformer, switches loading on at
 * start and off on the first result or error, and sends each outcome through emitEffect into the
 * buffered effects channel.
 */
package com.welvarix.php.yahu.ui.module.usercenter.bankcardinfo.unbindwallet

import androidx.lifecycle.viewModelScope
import com.welvarix.php.yahu.data.source.entity.usercenter.appeal.AppealCheckResponse
import com.welvarix.php.yahu.data.source.repository.user.appeal.AppealDataSource
import com.welvarix.php.yahu.data.source.utils.net.error.ResponseThrowable
import com.welvarix.php.yahu.data.source.utils.transformer.SchedulersTransformer
import com.welvarix.php.yahu.ui.mvvm.AppViewModel
import dagger.hilt.android.lifecycle.HiltViewModel
import io.reactivex.Flowable
import io.reactivex.subscribers.DisposableSubscriber
import javax.inject.Inject
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.receiveAsFlow
import kotlinx.coroutines.launch

@HiltViewModel
class UnBindWalletViewModel @Inject constructor(
    private val appealDataSource: AppealDataSource
) : AppViewModel() {

    /**
     * Buffered, so effects sent while nothing is collecting wait in the channel; receiveAsFlow
     * hands each effect to one collector exactly once rather than replaying it.
     */
    private val _effects = Channel<UnBindWalletEffect>(Channel.BUFFERED)
    val effects: Flow<UnBindWalletEffect> = _effects.receiveAsFlow()

    private fun emitEffect(effect: UnBindWalletEffect) {
        // send is a suspending call, so it runs in a coroutine on viewModelScope, which is
        // cancelled when the ViewModel is cleared.
        viewModelScope.launch { _effects.send(effect) }
    }

    fun checkAppeal() {
        val flowable: Flowable<AppealCheckResponse> = appealDataSource.checkAppeal()
            .compose(SchedulersTransformer())
        val subscriber = object : DisposableSubscriber<AppealCheckResponse>() {
                override fun onStart() {
                    super.onStart()
                    setLoading(true)
                }
                override fun onNext(data: AppealCheckResponse) {
                    setLoading(false)
                    emitEffect(UnBindWalletEffect.AppealAllowed(data))
                }
                override fun onError(t: Throwable) {
                    setLoading(false)
                    val error = t as? ResponseThrowable
                    // Navigation happens only when both hold: the code is exactly "10002" and the
                    // payload is an AppealCheckResponse; any other ResponseThrowable falls through
                    // to the toast.
                    if (error != null && error.code == "10002" && error.data is AppealCheckResponse) {
                        emitEffect(UnBindWalletEffect.NavigateAppealFail(error.data as AppealCheckResponse))
                        return
                    }
                    // Uses the ResponseThrowable message when present, otherwise t.message, and an
                    // empty string when both are null.
                    sendToast(error?.message ?: t.message.orEmpty())
                }
                override fun onComplete() {}
            }
        addDisposable(subscriber)
        flowable.subscribe(subscriber)
    }
}
