/*
 * Logs the embedded chat SDK in on behalf of the host app's account. sync first checks that the
 * host is logged in, its user info is loaded and a phone is bound. It then either reuses stored
 * chat credentials bound to the current host token or requests new ones through fyLogin. The
 * pending callbacks, the in-flight host token, the disposable and a serial counter are shared
 * under one lock. Each new request or reset bumps the serial so late results from older requests
 * are dropped. Outcomes go to the waiting callbacks and are broadcast through FyChatSharedEvents.
 */
package com.welvarix.php.yahu.ui.module.fychat

import android.app.Activity
import com.welvarix.php.yahu.data.source.entity.usercenter.FyLoginResponse
import com.welvarix.php.yahu.data.source.repository.user.AccountRepository
import com.welvarix.php.yahu.data.source.utils.net.error.ResponseThrowable
import com.welvarix.php.yahu.data.source.utils.transformer.SchedulersTransformer
import dagger.hilt.android.EntryPointAccessors
import io.reactivex.disposables.Disposable
import java.lang.ref.WeakReference
import timber.log.Timber

object FyChatLoginCoordinator {

    /**
     * Per-request listener. onSuccess has an empty default, so callers may override only the
     * failure paths. onPrecheckFailed covers missing user info, an unbound phone and a response
     * without userId or accessToken. onFailure covers a logged-out host and request errors.
     */
    interface SyncCallback {
        fun onSuccess() {}
        fun onPrecheckFailed(code: String?, msg: String?)
        fun onFailure(code: String?, msg: String?)
    }

    /**
     * Guards pendingCallbacks, loginDisposable, currentHostToken and loginSerial; SDK and
     * key-value calls are made outside it.
     */
    private val lock = Any()
    /**
     * Callers waiting on the in-flight request; starting a request for a different host clears
     * this list without invoking the dropped callbacks.
     */
    private val pendingCallbacks = arrayListOf<SyncCallback>()

    /**
     * Last activity passed to syncInternal, held weakly; it is used both for the SDK login and to
     * reach the application context for events.
     */
    private var activityRef: WeakReference<Activity>? = null
    private var loginDisposable: Disposable? = null
    /**
     * Host token of the in-flight request, or null when none runs; a second sync with the same
     * token joins that request instead of starting another.
     */
    private var currentHostToken: String? = null
    /**
     * Generation counter. Example: a request captures serial 3, then resetLoginState makes it 4;
     * the late response carries 3, fails isCurrentLogin and is ignored.
     */
    private var loginSerial = 0

    /**
     * Cancels any request, drops waiting callbacks without calling them and invalidates the
     * serial, then wipes stored credentials and logs the SDK out outside the lock.
     */
    @JvmStatic
    fun resetLoginState() {
        synchronized(lock) {
            loginDisposable?.dispose()
            loginDisposable = null
            currentHostToken = null
            pendingCallbacks.clear()
            loginSerial += 1
        }

        FyChatUtils.clearLoginInfo()
        FyChatUtils.logoutChatSdk("clear coordinator")
    }

    @JvmStatic
    fun sync(activity: Activity, source: String) {
        syncInternal(activity, source, forceRefresh = false, callback = null)
    }

    @JvmStatic
    fun sync(activity: Activity, source: String, forceRefresh: Boolean) {
        syncInternal(activity, source, forceRefresh, callback = null)
    }

    @JvmStatic
    fun syncInternal(
        activity: Activity,
        source: String,
        forceRefresh: Boolean,
        callback: SyncCallback?,
    ) {
        // Recorded before any check, so even an early return updates the activity used by later
        // events and SDK logins.
        activityRef = WeakReference(activity)
        val hostToken = com.welvarix.php.yahu.data.source.utils.net.RepositoryManager.getInstance().getStoredToken()
        // Only this call's callback hears this failure; queued callbacks and any in-flight request
        // are left alone, and no event is emitted.
        if (hostToken.isNullOrEmpty() || !AccountRepository.obtain().hasToken()) {
            FyChatUtils.clearLoginInfo()
            callback?.onFailure(null, "host not logged in")
            return
        }
        if (!FyChatUtils.isHostUserLoaded()) {
            // takePendingCallbacks also cancels the in-flight request, so every queued caller plus
            // this one receives the precheck failure.
            val failedCallbacks = takePendingCallbacks() + listOfNotNull(callback)
            Timber.tag("FyChatLoginCoordinator").i(
                "sync %s: wait host user info before feiyuLogin",
                source,
            )
            failedCallbacks.forEach {
                it.onPrecheckFailed(null, "host user info not ready")
            }
            getSharedEvents()?.emitUnRegister()
            return
        }

        // Unlike the missing-user-info case, an unbound phone also wipes stored credentials and
        // logs the SDK out.
        if (!FyChatUtils.isHostPhoneReady()) {
            val failedCallbacks = takePendingCallbacks() + listOfNotNull(callback)
            FyChatUtils.clearLoginInfo()
            FyChatUtils.logoutChatSdk("host phone not bound")
            Timber.tag("FyChatLoginCoordinator").i(
                "sync %s: skip feiyuLogin because host phone is not ready",
                source,
            )
            failedCallbacks.forEach {
                it.onPrecheckFailed(null, "host phone not bound")
            }
            getSharedEvents()?.emitUnRegister()
            return
        }

        // Reuse path: no network call; queued callbacks are not notified, and the SDK login
        // happens only if the activity is still alive.
        if (!forceRefresh && FyChatUtils.isFyTokenForHost(hostToken)) {
            Timber.tag("FyChatLoginCoordinator").i(
                "sync %s: reuse fy token for current host",
                source,
            )
            loginChatSdkForActivity()
            callback?.onSuccess()
            getSharedEvents()?.emitLoginSuccess()
            return
        }

        // Captured under the lock so both result handlers and the disposable check below compare
        // against this request's generation.
        val requestSerial: Int
        synchronized(lock) {
            // A login for this host is already in flight: just wait for its result
            if (currentHostToken == hostToken) {
                if (callback != null) {
                    pendingCallbacks.add(callback)
                }
                Timber.tag("FyChatLoginCoordinator").i(
                    "sync %s: feiyuLogin already running for current host",
                    source,
                )
                return
            }

            // Reached when no request runs or one runs for another host token; that request is
            // cancelled and its waiters dropped.
            loginDisposable?.dispose()
            pendingCallbacks.clear()
            if (callback != null) {
                pendingCallbacks.add(callback)
            }
            currentHostToken = hostToken
            loginSerial += 1
            requestSerial = loginSerial
        }

        // Clearing before the request means old credentials cannot be reused while the new login
        // is pending.
        FyChatUtils.clearLoginInfo()
        FyChatUtils.logoutChatSdk("sync request new feiyuLogin")
        Timber.tag("FyChatLoginCoordinator").i(
            "sync %s: request feiyuLogin serial=%d",
            source,
            requestSerial,
        )

        val disposable = AccountRepository.obtain()
            .fyLogin()
            .compose(SchedulersTransformer())
            .subscribe(
                { response ->
                    onLoginSuccess(requestSerial, hostToken, response)
                },
                { throwable ->
                    onLoginFailure(requestSerial, hostToken, throwable)
                },
            )

        // Only keep the subscription if no newer request or reset happened meanwhile
        synchronized(lock) {
            if (requestSerial == loginSerial) {
                loginDisposable = disposable
            } else {
                disposable.dispose()
            }
        }
    }

    private fun takePendingCallbacks(): List<SyncCallback> {
        val callbacks: List<SyncCallback>
        synchronized(lock) {
            // Cancel the running request and invalidate its serial so late results are ignored
            loginDisposable?.dispose()
            loginDisposable = null
            currentHostToken = null
            loginSerial += 1
            callbacks = pendingCallbacks.toList()
            pendingCallbacks.clear()
        }
        return callbacks
    }

    /**
     * Returns waiters only when the serial is still current, so a superseded result notifies
     * nobody; it also marks that no login is in flight.
     */
    private fun takeCallbacksForSerial(serial: Int): List<SyncCallback> {
        synchronized(lock) {
            if (serial != loginSerial) {
                return emptyList()
            }
            val callbacks = pendingCallbacks.toList()
            pendingCallbacks.clear()
            currentHostToken = null
            loginDisposable = null
            return callbacks
        }
    }

    private fun onLoginFailure(serial: Int, hostToken: String, throwable: Throwable) {
        if (!isCurrentLogin(serial, hostToken)) {
            Timber.tag("FyChatLoginCoordinator").i(
                "feiyuLogin stale error ignored serial=%d",
                serial,
            )
            return
        }

        FyChatUtils.clearLoginInfo()
        // The code is known only for ResponseThrowable and is null otherwise; msg may also be
        // null.
        val code = (throwable as? ResponseThrowable)?.code
        val msg = throwable.message
        val callbacks = takeCallbacksForSerial(serial)
        callbacks.forEach {
            it.onFailure(code, msg)
        }
        getSharedEvents()?.emitUnRegister()
        Timber.tag("FyChatLoginCoordinator").w(throwable, "feiyuLogin fail serial=%d", serial)
    }

    private fun onLoginSuccess(serial: Int, hostToken: String, response: FyLoginResponse) {
        if (!isCurrentLogin(serial, hostToken)) {
            Timber.tag("FyChatLoginCoordinator").i(
                "feiyuLogin stale response ignored serial=%d",
                serial,
            )
            return
        }

        // The server answered without usable identity, so this is reported as a precheck failure
        // carrying the server's own code and message.
        if (response.userId.isNullOrEmpty() || response.accessToken.isNullOrEmpty()) {
            FyChatUtils.clearLoginInfo()
            val callbacks = takeCallbacksForSerial(serial)
            callbacks.forEach {
                it.onPrecheckFailed(response.feiyuCode, response.feiyuMessage)
            }
            getSharedEvents()?.emitUnRegister()
            return
        }

        // Credentials are bound to the token captured when the request started, which
        // isCurrentLogin has just matched against the stored token.
        FyChatUtils.saveLoginInfoForHost(
            loginKey = response.loginKey,
            loginToken = response.loginToken,
            httpKey = response.httpKey,
            userId = response.userId,
            accessToken = response.accessToken,
            hostToken = hostToken,
        )
        loginChatSdkForActivity()
        val callbacks = takeCallbacksForSerial(serial)
        callbacks.forEach {
            it.onSuccess()
        }
        getSharedEvents()?.emitLoginSuccess()
    }

    /**
     * All four must hold. Example: the host logs out and back in with a new token during the
     * request, so storedHostToken differs and the result is discarded.
     */
    private fun isCurrentLogin(serial: Int, hostToken: String): Boolean {
        val storedHostToken = com.welvarix.php.yahu.data.source.utils.net.RepositoryManager.getInstance().getStoredToken()
        synchronized(lock) {
            return serial == loginSerial &&
                currentHostToken == hostToken &&
                storedHostToken == hostToken &&
                AccountRepository.obtain().hasToken()
        }
    }

    /**
     * Skipped for a gone or finishing activity; saved credentials stay, so a later sync takes the
     * reuse path.
     */
    private fun loginChatSdkForActivity() {
        val activity = activityRef?.get()
        if (activity != null && !activity.isFinishing && !activity.isDestroyed) {
            FyChatUtils.loginChatSdk(activity)
        }
    }

    /**
     * Null when no activity was recorded or it was collected, in which case callers skip the
     * event.
     */
    private fun getSharedEvents(): FyChatSharedEvents? {
        return activityRef?.get()
            ?.applicationContext
            ?.let { appContext ->
                EntryPointAccessors.fromApplication(
                    appContext,
                    FyChatSharedEventsEntryPoint::class.java,
                ).getSharedEvents4()
            }
    }
}
