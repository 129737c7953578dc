/*
 * Drives a code-verification screen: each public method starts one RxJava request through
 * SchedulersTransformer and subscribes a DisposableSubscriber that is registered via
 * addDisposable. Each result becomes a one-off effect, and each failure becomes a toast. The two
 * code-sending calls emit ShowSmsVerifyCodeCounter, while the three verify calls emit
 * VerifySuccess. Effects travel through one buffered channel exposed as a Flow, so the screen must
 * collect effects to see them. The calls share no state besides that channel.
 */
package com.welvarix.php.yahu.ui.module.usercenter.accountsettings.appeal.verification

import androidx.lifecycle.viewModelScope
import com.welvarix.php.yahu.data.source.entity.usercenter.SecurityBindRequest
import com.welvarix.php.yahu.data.source.interfaces.SecurityBindDataSource
import com.welvarix.php.yahu.data.source.remote.entity.NullData
import com.welvarix.php.yahu.data.source.repository.user.appeal.AppealDataSource
import com.welvarix.php.yahu.data.source.utils.net.error.ResponseThrowable
import com.welvarix.php.yahu.data.source.utils.transformer.SchedulersTransformer
import com.welvarix.php.yahu.ui.mvvm.AppViewModel
import dagger.hilt.android.lifecycle.HiltViewModel
import io.reactivex.subscribers.DisposableSubscriber
import javax.inject.Inject
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.receiveAsFlow
import kotlinx.coroutines.launch

@HiltViewModel
class VerificationPhoneViewModel @Inject constructor(
    private val securityBindDataSource: SecurityBindDataSource,
    private val appealDataSource: AppealDataSource
) : AppViewModel() {

    /**
     * The buffered channel lets effects queue while no collector is active. Because receiveAsFlow
     * hands each effect to only one collector, two collectors would split the effects between
     * them.
     */
    private val _effects = Channel<VerificationPhoneEffect>(Channel.BUFFERED)
    val effects: Flow<VerificationPhoneEffect> = _effects.receiveAsFlow()

    private fun emitEffect(effect: VerificationPhoneEffect) {
        // send can suspend when the buffer is full, so it runs in a coroutine on viewModelScope,
        // and a pending send is cancelled once that scope ends.
        viewModelScope.launch { _effects.send(effect) }
    }

    /**
     * Every onNext starts the resend counter. onComplete does nothing, so a request that completes
     * without an item shows neither a counter nor a toast.
     */
    fun getEmailCode(number: String) {
        val flowable = appealDataSource.sendEmailCode(number)
            .compose(SchedulersTransformer())
        val subscriber = object : DisposableSubscriber<String>() {
            override fun onNext(result: String) {
                emitEffect(VerificationPhoneEffect.ShowSmsVerifyCodeCounter)
            }

            override fun onComplete() {}

            override fun onError(t: Throwable) {
                // Falls back to an empty string when the throwable has no message, so every
                // failure still produces a toast.
                sendToast((t as? ResponseThrowable)?.message ?: t.message ?: "")
            }

            override fun onStart() {
                // Requests unbounded demand, so each item is delivered as soon as it arrives.
                request(Long.MAX_VALUE)
            }
        }
        // The subscriber is registered before subscribe is called, so it is already tracked when
        // the subscription begins.
        addDisposable(subscriber)
        flowable.subscribe(subscriber)
    }

    /**
     * Sends a SecurityBindRequest built from number, the literal "3" and validateCode to
     * modifySecurityPassword. A NullData reply starts the same counter as getEmailCode.
     */
    fun getSmsCode(number: String, validateCode: String) {
        val flowable = securityBindDataSource
                .modifySecurityPassword(SecurityBindRequest(number, "3", validateCode))
                .compose(SchedulersTransformer())
        val subscriber = object : DisposableSubscriber<NullData>() {
            override fun onNext(response: NullData) {
                emitEffect(VerificationPhoneEffect.ShowSmsVerifyCodeCounter)
            }

            override fun onComplete() {}

            override fun onError(t: Throwable) {
                sendToast((t as? ResponseThrowable)?.message ?: t.message ?: "")
            }

            override fun onStart() {
                request(Long.MAX_VALUE)
            }
        }
        addDisposable(subscriber)
        flowable.subscribe(subscriber)
    }

    /**
     * The three verify methods share one pattern: each NullData reply emits VerifySuccess, each
     * error toasts, and an empty completion emits nothing.
     */
    fun verifyEmailCode(number: String, code: String) {
        val flowable = appealDataSource.verifyEmailCode(number, code)
            .compose(SchedulersTransformer())
        val subscriber = object : DisposableSubscriber<NullData>() {
            override fun onNext(nullData: NullData) {
                emitEffect(VerificationPhoneEffect.VerifySuccess)
            }

            override fun onComplete() {}

            override fun onError(t: Throwable) {
                sendToast((t as? ResponseThrowable)?.message ?: t.message ?: "")
            }

            override fun onStart() {
                request(Long.MAX_VALUE)
            }
        }
        addDisposable(subscriber)
        flowable.subscribe(subscriber)
    }

    /**
     * Takes the same path as verifyEmailCode but calls verifyGoogleCode on the appeal source.
     */
    fun verifyGoogleCode(number: String, code: String) {
        val flowable = appealDataSource.verifyGoogleCode(number, code)
                .compose(SchedulersTransformer())
        val subscriber = object : DisposableSubscriber<NullData>() {
            override fun onNext(nullData: NullData) {
                emitEffect(VerificationPhoneEffect.VerifySuccess)
            }

            override fun onComplete() {}

            override fun onError(t: Throwable) {
                sendToast((t as? ResponseThrowable)?.message ?: t.message ?: "")
            }

            override fun onStart() {
                request(Long.MAX_VALUE)
            }
        }
        addDisposable(subscriber)
        flowable.subscribe(subscriber)
    }

    /**
     * Calls verifyPhoneCode on the appeal source, not the security bind source that getSmsCode
     * uses.
     */
    fun verifySmsCode(number: String, code: String) {
        val flowable = appealDataSource.verifyPhoneCode(number, code)
                .compose(SchedulersTransformer())
        val subscriber = object : DisposableSubscriber<NullData>() {
            override fun onNext(nullData: NullData) {
                emitEffect(VerificationPhoneEffect.VerifySuccess)
            }

            override fun onComplete() {}

            override fun onError(t: Throwable) {
                sendToast((t as? ResponseThrowable)?.message ?: t.message ?: "")
            }

            override fun onStart() {
                request(Long.MAX_VALUE)
            }
        }
        addDisposable(subscriber)
        flowable.subscribe(subscriber)
    }

}
