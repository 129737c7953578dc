/*
 * Wraps the chat SDK and the key-value entries holding its credentials. The credentials are saved
 * under fy* keys together with the host token they belong to. isFyTokenForHost and hasLoginInfo
 * decide whether they are usable, loginChatSdk feeds them to ChatSdk.login, and clearLoginInfo
 * blanks them. Readiness checks read host user info from GlobalCache and SDK state from
 * UserStorage and AppStorage.
 */
package com.welvarix.php.yahu.ui.module.fychat

import android.app.Activity
import android.content.Context
import android.text.TextUtils
import com.welvarix.commonlibrary.utils.kv.KeyValueUtils
import com.welvarix.php.yahu.data.source.entity.usercenter.UserInfo
import com.welvarix.php.yahu.data.source.utils.net.GlobalCache
import com.welvarix.php.yahu.ui.utils.AppUtil
import com.sk.weichat.sdk.ChatSdk
import com.sk.weichat.sdk.SdkNightMode
import com.sk.weichat.storeage.AppStorage
import com.sk.weichat.storeage.UserStorage
import timber.log.Timber

object FyChatUtils {

    fun initChatSdk(context: Context) {
        // The debug flag from AppUtil is passed both inside the config and directly to init.
        val config = ChatSdk.SdkConfig(SdkNightMode.DARK, AppUtil.isDebugMode())
        ChatSdk.init(
            context,
            "at",
            AppUtil.isDebugMode(),
            config,
            true
        )
    }

    fun isHostUserLoaded(): Boolean {
        return GlobalCache.getInstance().userInfo != null
    }

    fun isHostPhoneReady(): Boolean {
        return isPhoneBound(GlobalCache.getInstance().userInfo)
    }

    /**
     * Besides a non-blank phone, phoneLoginFlag must equal "1" after trimming. Example: phoneStr "
     * ", phone "555", flag " 1" gives true; a null userInfo gives false.
     */
    fun isPhoneBound(userInfo: UserInfo?): Boolean {
        // Prefer the display phone, fall back to the raw phone when it is blank
        val phoneStr = userInfo?.phoneStr?.trim()?.takeIf { it.isNotEmpty() }
            ?: userInfo?.phone?.trim()
        return !phoneStr.isNullOrEmpty() && userInfo?.phoneLoginFlag?.trim() == "1"
    }

    fun hasFyTokenForCurrentHost(): Boolean {
        return isFyTokenForHost(
            com.welvarix.php.yahu.data.source.utils.net.RepositoryManager.getInstance().getStoredToken()
        )
    }

    /**
     * Requires a complete credential set whose saved fyHostToken equals the given token; a null or
     * empty token is false.
     */
    fun isFyTokenForHost(hostToken: String?): Boolean {
        if (hostToken.isNullOrEmpty()) return false
        val boundHostToken = KeyValueUtils.getKeyValue().getString("fyHostToken")
        return hasLoginInfo() && hostToken == boundHostToken
    }

    /**
     * Ready means the SDK is logged in with a user and an access token, plus a telephone when the
     * config shows contacts users; any exception counts as not ready.
     */
    fun isChatReady(): Boolean {
        return try {
            val userStorage = UserStorage.storage
            val user = userStorage.user
            val accountOk = userStorage.isLogged &&
                    user != null &&
                    !userStorage.accessToken.isNullOrEmpty()
            if (!accountOk) {
                false
            } else {
                val appConfig = AppStorage.getStorage().config
                val needContacts = appConfig != null && appConfig.isShowContactsUser
                if (needContacts && user?.telephone.isNullOrEmpty()) {
                    false
                } else {
                    true
                }
            }
        } catch (throwable: Throwable) {
            Timber.tag("FyChatUtils").w(throwable, "check ChatSdk ready for chat home failed")
            false
        }
    }

    fun loginChatSdk(context: Activity) {
        // These checks are repeated here, so a failing check wipes the stored credentials instead
        // of logging in.
        if (!isHostPhoneReady() || !hasFyTokenForCurrentHost()) {
            clearLoginInfo()
            return
        }

        val userId = KeyValueUtils.getKeyValue().getString("fyUserId")
        val accessToken = KeyValueUtils.getKeyValue().getString("fyAccessToken")
        val httpKey = KeyValueUtils.getKeyValue().getString("fyHttpKey")
        val loginToken = KeyValueUtils.getKeyValue().getString("fyLoginToken")
        val loginKey = KeyValueUtils.getKeyValue().getString("fyLoginKey")

        ChatSdk.login(
            context,
            userId,
            accessToken,
            httpKey,
            loginToken,
            loginKey
        )
    }

    /**
     * A failed logout falls back to shutdown; both errors are logged and swallowed, so callers
     * never see an exception.
     */
    fun logoutChatSdk(reason: String) {
        try {
            ChatSdk.logout()
        } catch (throwable: Throwable) {
            Timber.tag("FyChatUtils").w(
                throwable,
                "ChatSdk.logout failed, reason=%s",
                reason
            )
            try {
                ChatSdk.shutdown()
            } catch (innerThrowable: Throwable) {
                Timber.tag("FyChatUtils").w(
                    innerThrowable,
                    "ChatSdk.shutdown fallback failed, reason=%s",
                    reason
                )
            }
        }
    }

    /**
     * Pushes status only when the host phone is bound, credentials belong to the current host and
     * the SDK reports a login; errors are only logged.
     */
    fun updateProductStatus() {
        if (!isHostPhoneReady() || !hasFyTokenForCurrentHost()) {
            return
        }

        val sdkLogged = try {
            UserStorage.storage.isLogged
        } catch (throwable: Throwable) {
            Timber.tag("FyChatUtils").w(throwable, "check sdk login state before updateUserProductStatus failed")
            false
        }
        if (!sdkLogged) {
            return
        }

        try {
            ChatSdk.updateUserProductStatus()
        } catch (throwable: Throwable) {
            Timber.tag("FyChatUtils").w(throwable, "ChatSdk.updateUserProductStatus failed")
        }
    }

    /**
     * Binds to whatever host token is stored at call time; the coordinator uses
     * saveLoginInfoForHost to bind the token captured at request start.
     */
    fun saveLoginInfo(
        loginKey: String?,
        loginToken: String?,
        httpKey: String?,
        userId: String?,
        accessToken: String?,
    ) {
        val hostToken = com.welvarix.php.yahu.data.source.utils.net.RepositoryManager.getInstance().getStoredToken()
        saveLoginInfoForHost(loginKey, loginToken, httpKey, userId, accessToken, hostToken)
    }

    fun saveLoginInfoForHost(
        loginKey: String?,
        loginToken: String?,
        httpKey: String?,
        userId: String?,
        accessToken: String?,
        hostToken: String?,
    ) {
        KeyValueUtils.getKeyValue().putString("fyLoginKey", loginKey)
        KeyValueUtils.getKeyValue().putString("fyLoginToken", loginToken)
        KeyValueUtils.getKeyValue().putString("fyHttpKey", httpKey)
        KeyValueUtils.getKeyValue().putString("fyUserId", userId)
        KeyValueUtils.getKeyValue().putString("fyAccessToken", accessToken)
        KeyValueUtils.getKeyValue().putString("fyHostToken", hostToken)
    }

    /**
     * Writes empty strings rather than removing keys; hasLoginInfo and isFyTokenForHost then
     * report no usable credentials.
     */
    fun clearLoginInfo() {
        KeyValueUtils.getKeyValue().putString("fyLoginKey", "")
        KeyValueUtils.getKeyValue().putString("fyLoginToken", "")
        KeyValueUtils.getKeyValue().putString("fyHttpKey", "")
        KeyValueUtils.getKeyValue().putString("fyUserId", "")
        KeyValueUtils.getKeyValue().putString("fyAccessToken", "")
        KeyValueUtils.getKeyValue().putString("fyHostToken", "")
    }

    fun hasLoginInfo(): Boolean {
        val userId = KeyValueUtils.getKeyValue().getString("fyUserId")
        val loginKey = KeyValueUtils.getKeyValue().getString("fyLoginKey")
        val loginToken = KeyValueUtils.getKeyValue().getString("fyLoginToken")
        val httpKey = KeyValueUtils.getKeyValue().getString("fyHttpKey")
        val accessToken = KeyValueUtils.getKeyValue().getString("fyAccessToken")

        // A userId of "0" counts as absent, and fyHostToken is not checked here.
        return !userId.isNullOrEmpty() &&
                !TextUtils.equals("0", userId) &&
                !loginKey.isNullOrEmpty() &&
                !loginToken.isNullOrEmpty() &&
                !httpKey.isNullOrEmpty() &&
                !accessToken.isNullOrEmpty()
    }
}
