/*
 * Fetches the authenticator download link on request and turns it into a one-off OpenDownloadUrl
 * effect. getDownloadUrl subscribes to the repository Flowable through SchedulersTransformer, and
 * each non-null response is sent into a buffered channel that the fragment reads as effects.
 */
package com.welvarix.php.yahu.ui.module.usercenter.accountsettings.googleverify.help

import androidx.lifecycle.viewModelScope

import com.welvarix.php.yahu.data.source.entity.common.UrlPageResponse
import com.welvarix.php.yahu.data.source.repository.user.AccountRepository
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
class GoogleHelpViewModel @Inject constructor(
    private val googleDataSource: AccountRepository
) : AppViewModel() {
    /**
     * Effects wait in the buffer until read, and receiveAsFlow gives each one to a single
     * collector, so an event is never replayed.
     */
    private val _effects = Channel<GoogleHelpEffect>(Channel.BUFFERED)
    val effects: Flow<GoogleHelpEffect> = _effects.receiveAsFlow()

    private fun emitEffect(effect: GoogleHelpEffect) {
        viewModelScope.launch { _effects.send(effect) }
    }


    fun getDownloadUrl() {
        val baseFlowable = googleDataSource.getDownloadGoogleUrl()
            .compose(SchedulersTransformer())
        val subscriber = object : DisposableSubscriber<UrlPageResponse>() {
            override fun onStart() {
                // Unbounded demand, so every emitted response is delivered.
                request(Long.MAX_VALUE)
            }

            override fun onNext(response: UrlPageResponse?) {
                // A null response sends nothing; a null url inside a response is still sent.
                response?.let {
                    emitEffect(GoogleHelpEffect.OpenDownloadUrl(it.url))
                }
            }

            override fun onError(t: Throwable) {

            }

            override fun onComplete() {

            }
        }
        // The subscriber is registered with the base view model before subscribing.
        addDisposable(subscriber)
        baseFlowable.subscribe(subscriber)
    }


}
