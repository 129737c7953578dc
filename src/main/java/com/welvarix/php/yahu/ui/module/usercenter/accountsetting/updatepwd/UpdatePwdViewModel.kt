/*
 * Drives three password flows: resetting by email, resetting by SMS, and changing the login
 * password. Each flow subscribes to an RxJava Flowable from a data source and toggles loading
 * around the request. On success it re-encrypts the new password into the gesture-lock store and
 * posts a one-shot UpdatePwdEffect through a buffered channel. Errors become a toast instead of an
 * effect. Changing the password also logs out locally and broadcasts a logout event before the
 * effect is sent.
 */
package com.welvarix.php.yahu.ui.module.usercenter.accountsetting.updatepwd

import androidx.lifecycle.viewModelScope

import com.welvarix.php.yahu.data.source.utils.net.AESUtil
import com.welvarix.php.yahu.AppApplication
import com.welvarix.php.yahu.data.source.auth.AuthSharedEventsEntryPoint
import com.welvarix.php.yahu.data.source.entity.usercenter.FindPwdByEmailRequest
import com.welvarix.php.yahu.data.source.entity.usercenter.FindPwdBySmsRequest
import com.welvarix.php.yahu.data.source.entity.usercenter.FindPwdResponse
import com.welvarix.php.yahu.data.source.entity.usercenter.UpdatePwdResponse
import com.welvarix.php.yahu.data.source.interfaces.FindPwdDataSource
import com.welvarix.php.yahu.data.source.interfaces.GestureLockDataSource
import com.welvarix.php.yahu.data.source.interfaces.UpdatePwdDataSource
import com.welvarix.php.yahu.data.source.utils.net.RepositoryManager
import com.welvarix.php.yahu.data.source.utils.net.error.ResponseThrowable
import com.welvarix.php.yahu.data.source.utils.transformer.SchedulersTransformer
import com.welvarix.php.yahu.ui.mvvm.AppViewModel

import dagger.hilt.android.EntryPointAccessors
import dagger.hilt.android.lifecycle.HiltViewModel

import io.reactivex.subscribers.DisposableSubscriber

import javax.inject.Inject

import kotlinx.coroutines.launch
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.receiveAsFlow
import kotlinx.coroutines.flow.Flow

@HiltViewModel
class UpdatePwdViewModel @Inject constructor(
    private val findPwdDataSource: FindPwdDataSource,
    private val updatePwdDataSource: UpdatePwdDataSource,
    private val gestureLockDataSource: GestureLockDataSource,
) : AppViewModel() {

    // 一次性事件
    internal val _effects = Channel<UpdatePwdEffect>(capacity = Channel.BUFFERED)
    /**
     * receiveAsFlow hands each effect to exactly one collector. Effects sent while nothing
     * collects wait in the BUFFERED channel, and send suspends once the buffer is full.
     */
    val effects: Flow<UpdatePwdEffect> = _effects.receiveAsFlow()

    /**
     * 同步本地记录的用户密码为新密码，用解锁密码页（PasswordViewModel）解密时的 key/iv 加密
     */
    private fun replaceUserLoginPassword(newPassword: String) {
        // Encryption or storage failures are only printed here, so the caller's success effect is
        // still sent even if the stored password was not replaced.
        try {
            val realPassword = AESUtil.getInstance().encryptWithKey(
                newPassword,
                "YOUR_AES_KEY_16B",
                "0020060001000900"
            )
            // The AES ciphertext is stored, not the plain newPassword.
            gestureLockDataSource.setGesturePassword(realPassword)
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    fun findPwdByEmail(request: FindPwdByEmailRequest) {
        // The Flowable is cold, so no request is made until the subscribe call at the end of this
        // method.
        val flowable = findPwdDataSource.resetPwdByEmail(request).compose(SchedulersTransformer())
        val subscriber = object : DisposableSubscriber<FindPwdResponse>() {
            override fun onStart() {
                // DisposableSubscriber's default onStart requests Long.MAX_VALUE. Dropping this
                // super call would leave nothing requested, and onNext would never fire.
                super.onStart()
                setLoading(true)
            }

            override fun onNext(response: FindPwdResponse) {
                setLoading(false)
                // The stored password comes from the request the user submitted, not from the
                // response.
                replaceUserLoginPassword(request.newpwd)
                // Channel.send suspends, so it needs a coroutine. viewModelScope ties it to this
                // ViewModel's lifetime.
                viewModelScope.launch {
                    _effects.send(UpdatePwdEffect.FindPwdSuccess(response.message))
                }
            }

            override fun onError(t: Throwable) {
                setLoading(false)
                // The ResponseThrowable's message wins. For example, a plain IOException with a
                // null message yields an empty toast string.
                sendToast((t as? ResponseThrowable)?.message ?: t.message.orEmpty())
            }

            override fun onComplete() {}
        }
        // The subscriber is registered before subscribing, so it can be disposed even while the
        // request is in flight.
        addDisposable(subscriber)
        flowable.subscribe(subscriber)
    }

    /**
     * Same flow as findPwdByEmail, but the request goes through resetPwdBySms.
     */
    fun findPwdByPhone(request: FindPwdBySmsRequest) {
        val flowable = findPwdDataSource.resetPwdBySms(request).compose(SchedulersTransformer())
        val subscriber = object : DisposableSubscriber<FindPwdResponse>() {
            override fun onStart() {
                super.onStart()
                setLoading(true)
            }

            override fun onNext(response: FindPwdResponse) {
                setLoading(false)
                replaceUserLoginPassword(request.newpwd)
                viewModelScope.launch {
                    _effects.send(UpdatePwdEffect.FindPwdSuccess(response.message))
                }
            }

            override fun onError(t: Throwable) {
                setLoading(false)
                sendToast((t as? ResponseThrowable)?.message ?: t.message.orEmpty())
            }

            override fun onComplete() {}
        }
        addDisposable(subscriber)
        flowable.subscribe(subscriber)
    }

    /**
     * originalPwd may be null and is passed to updatePassword unchanged.
     */
    fun setupLoginPwd(originalPwd: String?, newPwd: String) {
        val flowable = updatePwdDataSource.updatePassword(originalPwd, newPwd)
            .compose(SchedulersTransformer())
        val subscriber = object : DisposableSubscriber<UpdatePwdResponse>() {
            override fun onStart() {
                super.onStart()
                setLoading(true)
            }

            override fun onNext(response: UpdatePwdResponse) {
                setLoading(false)
                replaceUserLoginPassword(newPwd)
                // The new password is stored before the local logout. The shared logout event is
                // emitted next, so listeners react before the screen gets ModifySuccess.
                RepositoryManager.getInstance().logout()
                val appContext = AppApplication.getInstance()
                val entryPoint = EntryPointAccessors.fromApplication(appContext, AuthSharedEventsEntryPoint::class.java)
                entryPoint.getAuthSharedEvents().emitLogout()
                viewModelScope.launch {
                    // The new plain password travels in the effect for the collector to use.
                    _effects.send(UpdatePwdEffect.ModifySuccess(newPwd))
                }
            }

            override fun onError(t: Throwable) {
                setLoading(false)
                sendToast((t as? ResponseThrowable)?.message ?: t.message.orEmpty())
            }

            override fun onComplete() {}
        }
        addDisposable(subscriber)
        flowable.subscribe(subscriber)
    }
}
