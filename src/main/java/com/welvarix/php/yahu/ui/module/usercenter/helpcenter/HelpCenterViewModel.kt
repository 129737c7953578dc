/*
 * Backs the help-center screen by loading the question list and, for logged-in users, the user
 * info that supplies the QR code and contact fields. It also fetches a customer-service link on
 * request and passes it to the screen as a one-time effect. RxJava subscription results go into
 * one StateFlow of HelpCenterUiState, while links go through a buffered channel. Call ensureLoaded
 * as the entry point so the first loads start only once.
 */
package com.welvarix.php.yahu.ui.module.usercenter.helpcenter

import android.text.TextUtils
import androidx.lifecycle.viewModelScope
import com.welvarix.php.yahu.data.source.entity.usercenter.OnlineCustomerResponse
import com.welvarix.php.yahu.data.source.entity.usercenter.QuestionMainModel
import com.welvarix.php.yahu.data.source.entity.usercenter.UserInfo
import com.welvarix.php.yahu.data.source.interfaces.CustomerServiceDataSource
import com.welvarix.php.yahu.data.source.interfaces.QuestionDataSource
import com.welvarix.php.yahu.data.source.interfaces.UserInfoDataSource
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
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch

@HiltViewModel
class HelpCenterViewModel @Inject constructor(
    private val userInfoDataSource: UserInfoDataSource,
    private val customerServiceDataSource: CustomerServiceDataSource,
    private val questionDataSource: QuestionDataSource
) : AppViewModel() {

    /**
     * Each load replaces only its own field through copy, so question and QR-code results can
     * arrive in any order without overwriting each other.
     */
    private val _uiState = MutableStateFlow(HelpCenterUiState())
    val uiState: StateFlow<HelpCenterUiState> = _uiState.asStateFlow()
    /**
     * BUFFERED keeps effects that are sent while nothing collects, until a collector starts;
     * receiveAsFlow hands each effect to only one collector.
     */
    private val _effects = Channel<HelpCenterEffect>(Channel.BUFFERED)
    private val effects: Flow<HelpCenterEffect> = _effects.receiveAsFlow()
    /**
     * Set by the user-info load and read by isBindPhoneOrEmail; stays null when not logged in or
     * when that load fails.
     */
    private var userInfo: UserInfo? = null
    private var initialLoadStarted = false

    fun ensureLoaded(isLoggedIn: Boolean) {
        // The flag is never reset, so each view model instance starts its first loads at most once
        // through here.
        if (initialLoadStarted) return
        initialLoadStarted = true
        onCreate(isLoggedIn)
    }

    /**
     * Has no guard of its own, so a direct call after ensureLoaded starts another round of loads.
     */
    fun onCreate(isLoggedIn: Boolean) {
        loadQuestions()
        if (isLoggedIn) {
            loadUserInfo()
        }
    }

    /**
     * Loading is set on start and cleared on error or completion; after an error, questions keeps
     * its previous value.
     */
    private fun loadQuestions() {
        questionDataSource.fetchQuestionMainList()
            .compose<List<QuestionMainModel>>(SchedulersTransformer<List<QuestionMainModel>>())
            .subscribeWith<DisposableSubscriber<List<QuestionMainModel>>>(object :
                DisposableSubscriber<List<QuestionMainModel>>() {
                override fun onStart() {
                    super.onStart()
                    setLoading(true)
                }

                override fun onNext(response: List<QuestionMainModel>) {
                    _uiState.update { it.copy(questions = response) }
                }

                override fun onError(t: Throwable) {
                    setLoading(false)
                }

                override fun onComplete() {
                    setLoading(false)
                }
            }).also { addDisposable(it) }
    }

    /**
     * All errors are ignored, so a failed load leaves userInfo and exclusiveQrCode unchanged.
     */
    private fun loadUserInfo() {
        userInfoDataSource.loadUserInfo(true)
            .compose<UserInfo>(SchedulersTransformer<UserInfo>())
            .subscribeWith<DisposableSubscriber<UserInfo>>(object : DisposableSubscriber<UserInfo>() {
                override fun onStart() {
                    super.onStart()
                }

                override fun onNext(response: UserInfo) {
                    userInfo = response
                    _uiState.update { it.copy(exclusiveQrCode = response.qrcodeBean) }
                }

                override fun onError(t: Throwable) {
                }

                override fun onComplete() {
                }
            }).also { addDisposable(it) }
    }

    /**
     * TextUtils.isEmpty treats null and empty the same, so an empty phone with a non-empty email
     * gives true; before user info arrives, the result is false.
     */
    fun isBindPhoneOrEmail(): Boolean {
        userInfo?.let { userInfo ->
            return !TextUtils.isEmpty(userInfo.phone) || !TextUtils.isEmpty(
                userInfo.email
            )
        }
        return false
    }

    fun getLive800Url() {
        customerServiceDataSource.fetchOnlineCustomer()
            .compose<OnlineCustomerResponse>(SchedulersTransformer<OnlineCustomerResponse>())
            .subscribeWith<DisposableSubscriber<OnlineCustomerResponse>>(object :
                DisposableSubscriber<OnlineCustomerResponse>() {
                override fun onStart() {
                    super.onStart()
                    setLoading(true)
                }

                override fun onNext(response: OnlineCustomerResponse) {
                    // Delivered as an effect rather than state, so it is not replayed to later
                    // collectors; orEmpty turns a null openType or url into an empty string.
                    emitEffect(
                        HelpCenterEffect.OpenCustomerUrl(
                            openType = response.openType.orEmpty(),
                            url = response.url.orEmpty()
                        )
                    )
                }

                override fun onError(t: Throwable) {
                    setLoading(false)
                }

                override fun onComplete() {
                    setLoading(false)
                }
            }).also { addDisposable(it) }
    }

    fun getEffects(): Flow<HelpCenterEffect> = effects

    private fun emitEffect(effect: HelpCenterEffect) {
        // send can suspend while the buffer is full, so it runs in viewModelScope, which cancels
        // pending sends when the view model is cleared.
        viewModelScope.launch {
            _effects.send(effect)
        }
    }

}
