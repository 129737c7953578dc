/*
 * Holds the personal-information screen state: it fetches the user profile into a StateFlow and
 * turns events from three shared event buses into one-shot effects for the screen. Loading starts
 * in init. It runs again on a phone/email setup event, a user-info update, a real-name
 * verification, a name appeal, or a call to refreshUserInfo. Each successful result updates the
 * stored real name and identity number along with the UI state, so the getters reflect the latest
 * load. Shipping-address and nickname events do not touch state; they only become effects.
 */
package com.welvarix.php.yahu.ui.module.usercenter.accountsetting

import androidx.lifecycle.viewModelScope
import com.welvarix.php.yahu.data.source.entity.usercenter.UserInfo
import com.welvarix.php.yahu.data.source.interfaces.UserInfoDataSource
import com.welvarix.php.yahu.data.source.repository.moment.MomentDataSource
import com.welvarix.php.yahu.data.source.repository.moment.entity.MomentUserInfoResponse
import com.welvarix.php.yahu.data.source.repository.user.AccountRepository
import com.welvarix.php.yahu.data.source.user.PlayerInfoSharedEvents
import com.welvarix.php.yahu.data.source.utils.transformer.SchedulersTransformer
import com.welvarix.php.yahu.ui.module.usercenter.accountsetting.shippingaddress.ShippingAddressSharedEvents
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
class PersonalInformationViewModel @Inject constructor(
    private val userInfoDataSource: UserInfoDataSource,
    private val momentDataSource: MomentDataSource,
    private val accountRepository: AccountRepository,
    private val playerInfoSharedEvents: PlayerInfoSharedEvents,
    private val shippingAddressSharedEvents: ShippingAddressSharedEvents,
    private val userProfileSharedEvents: UserProfileSharedEvents
) : AppViewModel() {

    /**
     * Only onNext in loadUserInfo writes this; the screen reads the read-only view below.
     */
    private val _uiState = MutableStateFlow(PersonalInformationUiState())
    val uiState: StateFlow<PersonalInformationUiState> = _uiState.asStateFlow()

    /**
     * Buffered, so effects sent before the screen collects are queued instead of lost.
     * receiveAsFlow hands each effect to a single collector, so two collectors would split the
     * effects between them.
     */
    private val _effects = Channel<PersonalInformationEffect>(Channel.BUFFERED)
    val effects: Flow<PersonalInformationEffect> = _effects.receiveAsFlow()

    /**
     * Copied from the last loaded UserInfo (accountName and ext1). Null until the first load
     * succeeds, and unchanged by a failed load.
     */
    private var realName: String? = null
    private var identityNumber: String? = null

    init {
        // The first load runs before any collector is launched, so the screen gets data even if no
        // event ever arrives.
        loadUserInfo(false)
        // Each collector runs in viewModelScope. Events emitted before a collector has started are
        // not seen here.
        viewModelScope.launch {
            playerInfoSharedEvents.events.collect { event ->
                when (event) {
                    PlayerInfoSharedEvents.Event.PhoneOrEmailSetupRefresh -> loadUserInfo(false)
                    is PlayerInfoSharedEvents.Event.UpdateUserInfoSuccess -> {
                        loadUserInfo(false)
                        // After an update, the moment-side user info is also requested, but its
                        // response is discarded.
                        refreshMomentUserInfo()
                    }
                    else -> Unit
                }
            }
        }
        viewModelScope.launch {
            shippingAddressSharedEvents.getSharedEvents().collect { event ->
                when (event) {
                    ShippingAddressSharedEvents.Event.DeleteSuccess -> {
                        // send suspends this collector while the effect buffer is full, which
                        // holds back further address events until the screen drains effects.
                        _effects.send(PersonalInformationEffect.DeletedAddress)
                    }
                    is ShippingAddressSharedEvents.Event.AddressCount -> {
                        _effects.send(PersonalInformationEffect.UpdateAddressNumber(event.addressNum))
                    }
                    else -> Unit
                }
            }
        }
        viewModelScope.launch {
            userProfileSharedEvents.events.collect { event ->
                when (event) {
                    UserProfileSharedEvents.Event.VerifyRealNameSuccess,
                    UserProfileSharedEvents.Event.AppealSetNameSuccess -> loadUserInfo(false)
                    is UserProfileSharedEvents.Event.NicknameUpdated -> {
                        // A NicknameUpdated with a null nickname produces no effect.
                        event.nickname?.let { _effects.send(PersonalInformationEffect.RefreshNickname(it)) }
                    }
                    else -> Unit
                }
            }
        }
    }

    fun refreshUserInfo() {
        loadUserInfo(false)
    }

    fun getRealName(): String? = realName

    fun getIdentityNumber(): String? = identityNumber

    /**
     * Null when no profile has been loaded yet; otherwise whatever text UserInfo's toString
     * produces.
     */
    fun userInfoJson(): String? = _uiState.value.userInfo?.toString()

    /**
     * Every call site passes false. Each call starts an independent request, so overlapping events
     * can run several loads. Their results are applied in arrival order, and the last one wins.
     */
    private fun loadUserInfo(isCache: Boolean) {
        val flowable = userInfoDataSource.loadUserInfo(isCache)
            .compose(SchedulersTransformer())
        val subscriber = object : DisposableSubscriber<UserInfo>() {
            override fun onStart() {
                super.onStart()
                // onStart runs when the subscription begins, before any result, so loading covers
                // the whole request.
                setLoading(true)
            }

            override fun onNext(userInfo: UserInfo) {
                setLoading(false)
                realName = userInfo.accountName
                identityNumber = userInfo.ext1
                _uiState.update { it.copy(userInfo = userInfo) }
            }

            override fun onError(t: Throwable) {
                // Errors only clear loading; the previous userInfo and cached fields stay as they
                // were.
                setLoading(false)
            }

            override fun onComplete() = Unit
        }

        addDisposable(subscriber)
        flowable.subscribe(subscriber)
    }

    private fun refreshMomentUserInfo() {
        // Without a login name, no request is made.
        val loginName = accountRepository.getLoginName() ?: return
        val flowable = momentDataSource.getUserInfo(loginName)
            .compose(SchedulersTransformer())
        val subscriber = object : DisposableSubscriber<MomentUserInfoResponse>() {
            // Every callback is empty, so the response and any error are discarded here.
            override fun onNext(userInfoResponse: MomentUserInfoResponse) = Unit

            override fun onError(t: Throwable) = Unit

            override fun onComplete() = Unit
        }

        addDisposable(subscriber)
        flowable.subscribe(subscriber)
    }
}
