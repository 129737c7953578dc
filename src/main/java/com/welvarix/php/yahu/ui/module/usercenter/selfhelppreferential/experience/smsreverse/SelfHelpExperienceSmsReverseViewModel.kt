/*
 * Backs a screen that shows a phone number and code fetched from the data source and lets the user
 * submit a claim. Creating the ViewModel starts the fetch at once, and its result replaces
 * uiState. checkPhoneCode sends the claim, and a success arrives as a one-shot navigation effect
 * on a buffered channel. Every error in either request becomes a toast with the throwable's
 * message.
 */
package com.welvarix.php.yahu.ui.module.usercenter.selfhelppreferential.experience.smsreverse

import androidx.lifecycle.viewModelScope
import com.welvarix.php.yahu.data.source.entity.selfhelppreferential.ExperienceGetPhoneAndCodeResponse
import com.welvarix.php.yahu.data.source.interfaces.SelfHelpExperienceDataSource
import com.welvarix.php.yahu.data.source.remote.entity.NullData
import com.welvarix.php.yahu.data.source.utils.transformer.SchedulersTransformer
import com.welvarix.php.yahu.ui.mvvm.AppViewModel
import dagger.hilt.android.lifecycle.HiltViewModel
import io.reactivex.subscribers.DisposableSubscriber
import javax.inject.Inject
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.receiveAsFlow
import kotlinx.coroutines.launch

@HiltViewModel
class SelfHelpExperienceSmsReverseViewModel @Inject constructor(
    private val mSelfHelpExperienceDataSource: SelfHelpExperienceDataSource
) : AppViewModel() {

    /**
     * Both fields are null until the first fetch succeeds, and they stay null if it fails.
     */
    private val _uiState = MutableStateFlow(SmsReverseUiState())
    val uiState: StateFlow<SmsReverseUiState> = _uiState.asStateFlow()

    private val effectsChannel = Channel<SmsReverseEffect>(Channel.BUFFERED)
    val effects: Flow<SmsReverseEffect> = effectsChannel.receiveAsFlow()

    /**
     * This runs once per ViewModel instance, so the fetch is not repeated while this instance
     * survives configuration changes.
     */
    init { loadPhoneAndCode() }

    private fun emitEffect(effect: SmsReverseEffect) {
        viewModelScope.launch { effectsChannel.send(effect) }
    }

    private fun loadPhoneAndCode() {
        val flowable = mSelfHelpExperienceDataSource.getExperiencePhoneAndCode()
            .compose<ExperienceGetPhoneAndCodeResponse>(SchedulersTransformer())
        val subscriber = object : DisposableSubscriber<ExperienceGetPhoneAndCodeResponse>() {
            override fun onNext(phoneAndCode: ExperienceGetPhoneAndCodeResponse) {
                // The whole state is replaced in one assignment, so collectors never see code and
                // phone from different responses.
                _uiState.value = SmsReverseUiState(
                    code = phoneAndCode.code,
                    phone = phoneAndCode.phone
                )
            }
            override fun onComplete() {}
            // A throwable without a message gives an empty toast text.
            override fun onError(t: Throwable) { sendToast(t.message ?: "") }
        }
        addDisposable(subscriber)
        flowable.subscribe(subscriber)
    }

    /**
     * No UI state is sent. The claim request takes no arguments and does not wait for
     * loadPhoneAndCode to finish.
     */
    fun checkPhoneCode() {
        val flowable = mSelfHelpExperienceDataSource.submitExperienceClaim()
            .compose<NullData>(SchedulersTransformer())
        val subscriber = object : DisposableSubscriber<NullData>() {
            override fun onNext(nullData: NullData) {
                // Navigation happens only when a value is emitted. A flowable that completes
                // without one leaves the user on the screen.
                emitEffect(SmsReverseEffect.NavigateToBank)
            }
            override fun onComplete() {}
            override fun onError(t: Throwable) { sendToast(t.message ?: "") }
        }
        addDisposable(subscriber)
        flowable.subscribe(subscriber)
    }
}
