/*
 * Sends a real name and identity number through AccountRepository.updateUserInfo and reports the
 * result to the screen. On success, the subscriber edits the cached user in place and fires the
 * shared verify-real-name event. It then queues CommitSuccess on a channel that the UI collects as
 * effects. On failure it only raises a toast, so nothing is cached or emitted.
 */
package com.welvarix.php.yahu.ui.module.usercenter.accountsetting.name

import androidx.lifecycle.viewModelScope
import com.welvarix.php.yahu.data.source.remote.entity.NullData
import com.welvarix.php.yahu.data.source.repository.user.AccountRepository
import com.welvarix.php.yahu.data.source.utils.net.GlobalCache
import com.welvarix.php.yahu.data.source.utils.transformer.SchedulersTransformer
import com.welvarix.php.yahu.ui.module.usercenter.accountsetting.UserProfileSharedEvents
import com.welvarix.php.yahu.ui.mvvm.AppViewModel
import dagger.hilt.android.lifecycle.HiltViewModel
import io.reactivex.subscribers.DisposableSubscriber
import javax.inject.Inject
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.receiveAsFlow
import kotlinx.coroutines.launch

@HiltViewModel
class RealNameCertificationViewModel @Inject constructor(
    private val accountRepository: AccountRepository,
    val userProfileSharedEvents: UserProfileSharedEvents,
) : AppViewModel() {

    /**
     * The buffered channel holds effects sent while no collector is active, and receiveAsFlow
     * gives each one to a single collector.
     */
    private val _effects = Channel<RealNameCertificationEffect>(Channel.BUFFERED)
    val effects: Flow<RealNameCertificationEffect> = _effects.receiveAsFlow()

    fun commit(realName: String, identityNumber: String) {
        val single = accountRepository.updateUserInfo(realName, "", "", "", "", identityNumber)
            .compose(SchedulersTransformer())

        val disposable = object : DisposableSubscriber<NullData>() {
            override fun onNext(data: NullData) {
                // 更新缓存中的用户信息
                val currentUser = GlobalCache.sharedInstance.userInfo
                // With no cached user, apply is skipped and null is assigned back on the next
                // step.
                currentUser?.apply {
                    accountName = realName
                    ext1 = identityNumber
                }
                GlobalCache.instance.userInfo = currentUser
                userProfileSharedEvents.emitVerifyRealNameSuccess()

                // send can suspend, so it runs in viewModelScope and is cancelled if the ViewModel
                // is cleared first.
                viewModelScope.launch {
                    _effects.send(RealNameCertificationEffect.CommitSuccess)
                }
            }

            // A failure shows its message and leaves the screen open for another try.
            override fun onError(t: Throwable) {
                sendToast(t.message ?: "")
            }

            override fun onComplete() = Unit
        }

        // The subscriber is registered before subscribing, so it is tracked from the moment it
        // starts.
        addDisposable(disposable)
        single.subscribe(disposable)
    }
}
