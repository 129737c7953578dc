/*
 * Requests an email verification code and reports success to the screen as a single GetCodeSuccess
 * effect. getEmailCode subscribes to AppealDataSource.sendEmailCode on the schedulers that
 * SchedulersTransformer sets, and each item it receives produces one effect. Effects pass through
 * a buffered channel that is read once via receiveAsFlow.
 */
package com.welvarix.php.yahu.ui.module.usercenter.accountsettings.appeal.email

import androidx.lifecycle.viewModelScope
import com.welvarix.php.yahu.data.source.repository.user.appeal.AppealDataSource
import com.welvarix.php.yahu.data.source.utils.transformer.SchedulersTransformer
import com.welvarix.php.yahu.ui.mvvm.AppViewModel
import dagger.hilt.android.lifecycle.HiltViewModel
import io.reactivex.Flowable
import io.reactivex.subscribers.DisposableSubscriber
import javax.inject.Inject
import kotlinx.coroutines.launch
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.receiveAsFlow

@HiltViewModel
class AppealResetEmailViewModel @Inject constructor(

    private val appealDataSource: AppealDataSource
) : AppViewModel() {

    /**
     * Effects sent before the screen starts collecting wait in the buffer, and each one is
     * consumed by only one collector.
     */
    private val _effects = Channel<AppealResetEmailEffect>(Channel.BUFFERED)
    val effects: Flow<AppealResetEmailEffect> = _effects.receiveAsFlow()

    private fun emitEffect(effect: AppealResetEmailEffect) {
        viewModelScope.launch {
            _effects.send(effect)
        }
    }

    //获取邮箱验证码
    fun getEmailCode(
        email: String,
    ) {
        val flowable: Flowable<String> = appealDataSource.sendEmailCode(email)
            .compose(SchedulersTransformer())
        val subscriber = object : DisposableSubscriber<String>() {
            override fun onStart() {
                // Requests every item at once, so the Flowable can deliver without any further
                // request calls.
                request(Long.MAX_VALUE)
            }

            override fun onNext(result: String?) {
                // The result is not inspected, so any item, including null, counts as success.
                emitEffect(AppealResetEmailEffect.GetCodeSuccess)
            }

            override fun onComplete() {
            }

            override fun onError(t: Throwable) {

            }
        }
        // Added to the ViewModel's disposables before subscribing, so it is tracked from the
        // start.
        addDisposable(subscriber)
        flowable.subscribe(subscriber)
    }

}
