/*
 * Loads the current user's info on each getUserInfo call and delivers every loaded UserInfo as a
 * UserInfoLoaded effect over a buffered channel exposed as effects. The request runs through
 * SchedulersTransformer, with a subscriber registered via addDisposable before subscribing. The
 * false argument is passed to loadUserInfo unchanged.
 */
package com.welvarix.php.yahu.ui.module.usercenter.accountsettings.appeal.verification

import androidx.lifecycle.viewModelScope
import com.welvarix.php.yahu.data.source.entity.usercenter.UserInfo
import com.welvarix.php.yahu.data.source.interfaces.UserInfoDataSource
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
class VerificationViewModel @Inject constructor(
    private val userInfoDataSource: UserInfoDataSource
) : AppViewModel() {

    /**
     * Effects queue until collected, and receiveAsFlow gives each one to a single collector.
     */
    private val _effects = Channel<VerificationEffect>(Channel.BUFFERED)
    val effects: Flow<VerificationEffect> = _effects.receiveAsFlow()

    private fun emitEffect(effect: VerificationEffect) {
        viewModelScope.launch { _effects.send(effect) }
    }

    /**
     * Each onNext emits its own effect, so a source that emits twice produces two UserInfoLoaded
     * effects.
     */
    fun getUserInfo() {
        val flowable = userInfoDataSource.loadUserInfo(false).compose(SchedulersTransformer())
        val subscriber = object : DisposableSubscriber<UserInfo>() {
            override fun onNext(userInfo: UserInfo) {
                emitEffect(VerificationEffect.UserInfoLoaded(userInfo))
            }

            override fun onComplete() {}

            // Load failures are ignored
            override fun onError(t: Throwable) {}

            override fun onStart() {
                request(Long.MAX_VALUE)
            }
        }
        addDisposable(subscriber)
        flowable.subscribe(subscriber)
    }

}
