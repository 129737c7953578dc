/*
 * Verifies the old login password through UpdatePwdDataSource and reports the outcome as one-shot
 * effects. A loading flag is raised when the request starts and cleared on success or error.
 * Success emits the verified password. Failure emits the decremented attempt count held in this
 * ViewModel.
 */
package com.welvarix.php.yahu.ui.module.usercenter.accountsetting.updatepwd.verifyold

import android.text.TextUtils
import androidx.lifecycle.viewModelScope
import com.welvarix.php.yahu.data.source.interfaces.UpdatePwdDataSource
import com.welvarix.php.yahu.data.source.remote.entity.NullData
import com.welvarix.php.yahu.data.source.utils.net.GlobalCache
import com.welvarix.php.yahu.data.source.utils.transformer.SchedulersTransformer
import com.welvarix.php.yahu.ui.mvvm.AppViewModel
import dagger.hilt.android.lifecycle.HiltViewModel
import io.reactivex.subscribers.DisposableSubscriber
import javax.inject.Inject
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.receiveAsFlow
import kotlinx.coroutines.launch

@HiltViewModel
class VerifyOldLoginPwdViewModel @Inject constructor(
    private val updatePwdDataSource: UpdatePwdDataSource,
) : AppViewModel() {

    /**
     * Shared across all verifyPassword calls and never reset here: failures report 3, 2, 1, 0, and
     * then negative values.
     */
    private var chanceTimes = 4

    /**
     * Effects go to a single collector through receiveAsFlow and are not replayed to collectors
     * that arrive later.
     */
    private val _effects = Channel<VerifyOldLoginPwdEffect>(Channel.BUFFERED)
    val effects = _effects.receiveAsFlow()

    /**
     * 是否设置了手机或邮箱
     */
    fun isAlreadySetPhoneOrEmail(): Boolean {
        // A missing user info object counts as neither phone nor email being set.
        val userInfo = GlobalCache.instance.userInfo
        return userInfo != null && (!TextUtils.isEmpty(userInfo.phone) || !TextUtils.isEmpty(
            userInfo.email
        ))
    }

    /**
     * 校验旧登录密码
     */
    fun verifyPassword(password: String) {
        val flowable = updatePwdDataSource
            .verifyUpdatePwd(password)
            .compose(SchedulersTransformer())

        val subscriber = object : DisposableSubscriber<NullData>() {
            override fun onStart() {
                super.onStart()
                setLoading(true)
            }

            override fun onNext(nullData: NullData) {
                setLoading(false)
                // send is a suspending call, so it runs in a coroutine launched from the Rx
                // callback.
                viewModelScope.launch {
                    _effects.send(VerifyOldLoginPwdEffect.VerifySuccess(password))
                }
            }

            override fun onComplete() {
            }

            override fun onError(t: Throwable) {
                setLoading(false)
                // The count is decremented before sending, so the first failure reports 3 rather
                // than 4.
                chanceTimes--
                viewModelScope.launch {
                    _effects.send(VerifyOldLoginPwdEffect.VerifyFailure(chanceTimes))
                }
            }
        }
        // The subscriber is registered with addDisposable before subscribing.
        addDisposable(subscriber)
        flowable.subscribe(subscriber)
    }
}
