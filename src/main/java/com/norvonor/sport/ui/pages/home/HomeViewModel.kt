/*
 * Drives a Compose home screen's login, logout and third-party platform authorization through the
 * SDK's App singletons. The loading and showApisAfterLoggedIn states are what the UI observes:
 * init can set the second from a stored user, and login clears it, then sets it again once the
 * user is logged in. Every action launches on the view model's scope with one shared context,
 * which runs on the IO dispatcher, keeps sibling launches independent and routes uncaught failures
 * to a single handler.
 */
package com.norvonor.sport.ui.pages.home

import androidx.compose.runtime.mutableStateOf
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.welvarix.sport.sdk.core.App
import com.welvarix.sport.sdk.core.common.PlatformIdentifier
import com.welvarix.sport.sdk.core.network.entities.response.LoggedInUser
import com.welvarix.sport.sdk.core.network.exception.SdkException
import com.welvarix.sport.sdk.core.toast
import dagger.hilt.android.lifecycle.HiltViewModel
import io.reactivex.exceptions.CompositeException
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.launch

@HiltViewModel
class HomeViewModel(
    private val stateHandle: SavedStateHandle
) : ViewModel() {

    val showApisAfterLoggedIn = mutableStateOf(value = false)

    val loading = mutableStateOf(value = false)

    /**
     * Stops the spinner for any uncaught failure. A CompositeException is reduced to its
     * SdkException members, each rendered as "desc[code]message" and joined by newlines, so two
     * SDK errors give a two-line toast and other member types are dropped.
     */
    private val coroutineExceptionHandler = CoroutineExceptionHandler { _, throwable ->
        loading.value = false
        when (throwable) {
            is CompositeException -> {
                val sdkExceptions =
                    throwable.exceptions.filterIsInstance(SdkException::class.java)
                val errors = sdkExceptions.joinToString("\n", transform = { exception ->
                    "${exception.platformIdentifierDesc}[${exception.code}]${exception.message}"

                })
                errors.toast()
            }
            else -> {
                throwable.message?.length
            }
        }
        throwable.printStackTrace()
    }

    /**
     * The SupervisorJob is parented to viewModelScope's Job, so clearing the view model cancels
     * these launches, while one failed launch leaves the others running and reaches the handler
     * instead of the parent.
     */
    private val coroutineContext: CoroutineContext =
        Dispatchers.IO + coroutineExceptionHandler + SupervisorJob(viewModelScope.coroutineContext[Job])

    init {
        // Restores a persisted user so the screen can skip login; with no stored entity it only
        // shows a toast asking the user to log in again.
        App.storageManager.userStorage()
            .getEntity("key_app_platform_login_user", LoggedInUser::class.java)?.let {
                App.appDataSource.saveUser(it)
                showApisAfterLoggedIn.value = true
            } ?:kotlin.run {
                "登录已过期或未登录, 请重新登录.".toast()
        }
    }

    /**
     * Defaults to FB and OB, the same pair login requests after success.
     */
    fun fetchRequiredThirdPartyApis(platformList: List<PlatformIdentifier> = listOf(PlatformIdentifier.FB, PlatformIdentifier.OB)) {
        viewModelScope.launch(coroutineContext) {
            val result = App.serviceLocator.fetchRequiredThirdPartyApis(platformList)
            "token请求是否成功 -> $result".toast()
        }
    }

    fun fetchThirdPartyAuthorizationCode(
        platformIdentifier: PlatformIdentifier,
        isAnonymous: Boolean
    ) {
        viewModelScope.launch(coroutineContext) {
            // If internalApis is null, the !! throws and the handler receives it; each emission
            // from the app service triggers a fresh collection of the locator's code flow, with
            // null models skipped.
            App.internalApis!!.fetchThirdPartyAuthorizationCodeFromAppService(platformIdentifier, isAnonymous)
                .collect {
                    App.serviceLocator.fetchThirdPartyAuthorizationCode(platformIdentifier).filterNotNull().collect { model ->
                        when (platformIdentifier) {
                            PlatformIdentifier.FB -> {
                                "FB授权码：${model.fb?.authorization}".toast()
                            }
                            PlatformIdentifier.BTI -> {
                                "BTI授权码：${model.bti?.authorization}".toast()
                            }
                            PlatformIdentifier.IM -> {
                                "IM授权码：${model.im?.authorization}".toast()
                            }
                            PlatformIdentifier.OB -> {
                                "熊猫体育授权码：${model.ob?.authorization}".toast()
                            }
                            else -> {
                                // A platform outside the four handled ones throws
                                // IllegalStateException, which ends this launch through the
                                // handler.
                                error("Incorrect platform parameter passed.")
                            }
                        }
                    }
                }
        }
    }

    fun login(name: String = "demo_user",
              password: String = "YOUR_PASSWORD") {
        viewModelScope.launch(coroutineContext) {
            // Hides the API section and shows loading before the request, so a repeated login
            // starts from a clean state.
            showApisAfterLoggedIn.value = false
            loading.value = true
            App.internalApis?.login(App.productIdentifier, name, password)
                ?.catch {
                    // An upstream error while the user is already logged in is treated as success;
                    // otherwise its message, or its toString when the message is null, is shown.
                    if (App.get().isLoggedIn()) {
                        loading.value = false
                        showApisAfterLoggedIn.value = true
                    } else {
                        loading.value = false
                        (it.message ?: it.toString()).toast()
                    }
                }
                ?.collect {
                    // Emissions before login completes are ignored; the first logged-in one
                    // fetches FB and OB tokens, and failures there bypass catch and reach the
                    // handler.
                    if (!App.get().isLoggedIn()) return@collect
                    loading.value = false
                    showApisAfterLoggedIn.value = true
                    val result = App.serviceLocator.fetchRequiredThirdPartyApis(
                        listOf(
                            PlatformIdentifier.FB,
                            PlatformIdentifier.OB
                        )
                    )
                    "所有三方token请求成功:$result".toast()
                }
        }

    }

    fun logout() {
        viewModelScope.launch(coroutineContext) {
            // Collects only to run the logout flow; emitted values and the screen state are left
            // untouched.
            App.internalApis?.logout(App.productIdentifier)?.collect()
        }
    }

}
