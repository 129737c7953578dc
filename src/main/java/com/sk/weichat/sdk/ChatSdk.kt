package com.sk.weichat.sdk

import android.app.Activity
import android.app.Application
import android.content.Context
import android.content.Intent
import android.os.Handler
import android.os.Looper
import com.sk.weichat.bean.User
import com.sk.weichat.event.EventBus
import com.sk.weichat.event.Subscribe
import com.sk.weichat.event.ThreadMode
import com.sk.weichat.db.dao.FriendDao
import com.sk.weichat.net.Result
import com.sk.weichat.net.repository.UserRepository
import com.sk.weichat.sdk.ui.ContactsActivity
import com.sk.weichat.storeage.UserStorage
import com.sk.weichat.ui.base.CoreManager
import com.sk.weichat.util.LogUtils
import com.sk.weichat.util.ProductUtils
import io.reactivex.rxjava3.schedulers.Schedulers
import java.util.concurrent.CopyOnWriteArrayList

/**
 * The chat SDK's public face for the host app: set-up, login with the host's stored chat
 * credentials, logout and shutdown, the contacts screen, and the status callbacks.
 */
object ChatSdk {
    private const val TAG = "ChatSdk"

    /** Resource name of this client in the chat server's "user/device" addresses. */
    private const val CURRENT_DEVICE = "android"

    /**
     * @param nightMode the theme of the SDK's screens
     * @param debug whether the SDK talks to its test servers
     */
    class SdkConfig @JvmOverloads constructor(
        val nightMode: SdkNightMode = SdkNightMode.FOLLOW_HOST,
        val debug: Boolean = false
    )

    /** What the SDK tells the host; all calls come on the main thread. */
    interface ChatSdkStatusListener {
        fun onInitSuccess()
        fun onInitFailed(reason: String?)
        /** The chat login was checked or renewed: the credentials to keep for the next login. */
        fun onAutoLoginSuccess(userId: String, accessToken: String, httpKey: String?, loginToken: String?, loginKey: String?)
        fun onLoginSuccess()
        fun onLoginFailed(reason: String?)
        fun onChatAccountBan()
        fun onChatLogout()
        fun onNotifyLastMessageTime(time: Long) {}
        fun onNotifyUnreadCount(unreadCount: Int)
    }

    private val listeners = CopyOnWriteArrayList<ChatSdkStatusListener>()
    private val mainHandler by lazy { Handler(Looper.getMainLooper()) }

    @Volatile
    private var config = SdkConfig()

    @Volatile
    private var enableLog = false

    @Volatile
    private var autoLogin = true

    private val unreadSubscriber = object {
        @Subscribe(threadMode = ThreadMode.BackgroundThread)
        fun onEvent(event: SdkMsgUnreadCountEvent) {
            notifyUnreadCount()
        }
    }

    /**
     * Sets the SDK up once (ChatSdkInitializer), then reports onInitSuccess, or onInitFailed when
     * the set-up threw.
     *
     * @param productCode the host product, sent with the SDK's requests
     * @param enableLog whether the SDK writes its log
     * @param autoLogin whether login renews the stored chat login before connecting
     */
    @JvmStatic
    fun init(context: Context, productCode: String?, enableLog: Boolean, config: SdkConfig, autoLogin: Boolean) {
        this.config = config
        this.enableLog = enableLog
        this.autoLogin = autoLogin
        ProductUtils.set(productCode)
        try {
            ChatSdkInitializer.init(context)
            (context.applicationContext as? Application)?.let { ChatCoreManager.initOnce(it) }
            EventBus.getDefault().register(unreadSubscriber)
            dispatch { it.onInitSuccess() }
        } catch (e: Throwable) {
            LogUtils.e(TAG, "init failed", e)
            dispatch { it.onInitFailed(e.message) }
        }
    }

    /**
     * Logs in with the chat credentials the host saved from onAutoLoginSuccess, then starts the
     * IM service and its socket.
     */
    @JvmStatic
    fun login(activity: Activity, userId: String?, accessToken: String?, httpKey: String?, loginToken: String?, loginKey: String?) {
        if (userId.isNullOrEmpty() || accessToken.isNullOrEmpty()) {
            dispatch { it.onLoginFailed("chat credentials missing") }
            return
        }
        val storage = UserStorage.storage
        storage.setUserId(userId)
        storage.setAccessToken(accessToken)
        storage.setHttpKey(httpKey)
        storage.setLoginToken(loginToken)
        storage.setLoginKey(loginKey)
        // Known by its id until the renewal below loads the profile (ensureLogin refuses a login without a user).
        if (storage.user?.userId != userId) storage.setUser(User().apply { this.userId = userId })
        if (!autoLogin) {
            onLoggedIn(activity)
            return
        }
        ChatCoreManager.ensureLogin(activity, object : ChatCoreManager.LoginCallback {
            override fun onLoginSuccess(userId: String, accessToken: String, httpKey: String, loginToken: String, loginKey: String) {
                dispatch { it.onAutoLoginSuccess(userId, accessToken, httpKey, loginToken, loginKey) }
                onLoggedIn(activity)
            }

            override fun onLoginFailed(msg: String) {
                dispatch { it.onLoginFailed(msg) }
            }
        })
    }

    private fun onLoggedIn(activity: Activity) {
        val user = UserStorage.storage.user
        if (user == null) {
            dispatch { it.onLoginFailed("User data unavailable") }
            return
        }
        UserStorage.storage.isLogged = true
        dispatch { it.onLoginSuccess() }
        ChatCoreManager.startImServiceAndSocket(activity, user)
        notifyUnreadCount()
    }

    /** Ends the chat login: the server is told, the connection closed, the local login cleared. */
    @JvmStatic
    fun logout() {
        val storage = UserStorage.storage
        if (storage.isLogged && storage.accessToken.isNotEmpty()) {
            val params = HashMap<String, String>()
            params["access_token"] = storage.accessToken
            UserRepository.logout(params).subscribeOn(Schedulers.io())
                .subscribe({}, { e -> LogUtils.w(TAG, "logout request failed", e) })
        }
        shutdown()
        storage.clearUserInfo()
        storage.clear()
        dispatch { it.onChatLogout() }
    }

    /** Closes the IM service and its connection; the login stays for the next login call. */
    @JvmStatic
    fun shutdown() {
        val context = CoreManager.getInstance().service ?: return
        context.stopSelf()
        CoreManager.destroyInstance()
    }

    /** Reconnects the socket of a running IM service (after the host comes back to the chat). */
    @JvmStatic
    fun reconnect() {
        if (!UserStorage.storage.isLogged) return
        CoreManager.getInstance().service?.getXmppConnectionManager()?.startSocketConnection()
    }

    @JvmStatic
    fun openContacts(activity: Activity) {
        activity.startActivity(Intent(activity, ContactsActivity::class.java))
    }

    /** Reports a change of the chat account: a ban, or a logout forced by the server. */
    @JvmStatic
    fun notifyStatusChange(isBan: Boolean) {
        if (isBan) dispatch { it.onChatAccountBan() } else dispatch { it.onChatLogout() }
    }

    /** Tells the chat server the user's current product status. */
    @JvmStatic
    fun updateUserProductStatus() {
        val storage = UserStorage.storage
        if (!storage.isLogged) return
        val params = HashMap<String, String>()
        params["access_token"] = storage.accessToken
        ProductUtils.get()?.let { params["productName"] = it }
        UserRepository.updateUserProductStatus(params).subscribeOn(Schedulers.io())
            .subscribe({ result ->
                if (result is Result.BusinessError) LogUtils.w(TAG, "updateUserProductStatus: ${result.resultMsg}")
            }, { e -> LogUtils.w(TAG, "updateUserProductStatus failed", e) })
    }

    @JvmStatic
    fun addChatSdkStatusListener(listener: ChatSdkStatusListener) {
        listeners.addIfAbsent(listener)
    }

    @JvmStatic
    fun removeChatSdkStatusListener(listener: ChatSdkStatusListener) {
        listeners.remove(listener)
    }

    @JvmStatic
    fun getNightMode(): SdkNightMode = config.nightMode

    @JvmStatic
    fun getCURRENT_DEVICE(): String = CURRENT_DEVICE

    @JvmStatic
    fun isDebug(): Boolean = config.debug

    @JvmStatic
    fun isEnableLog(): Boolean = enableLog

    /** Counts the unread messages of the logged user's chats and reports the total. */
    private fun notifyUnreadCount() {
        val userId = UserStorage.storage.userId
        if (userId.isEmpty()) return
        val count = FriendDao.getInstance().getMsgUnReadNumTotal(userId)
        dispatch { it.onNotifyUnreadCount(count) }
    }

    private fun dispatch(call: (ChatSdkStatusListener) -> Unit) {
        val run = Runnable { for (l in listeners) call(l) }
        if (Looper.myLooper() == Looper.getMainLooper()) run.run() else mainHandler.post(run)
    }
}
