/*
 * Keeps the signed-in user's session data in one MMKV store that is shared across processes: user
 * id, the serialized User and privacy setting, tokens and keys, per-user flags, unsent new-friend
 * messages and per-conversation send times. Callers reach the single instance through storage.
 * Every getter reads the store afresh. Only isLogged, isMultiDeviceLoginEnable and userStatus are
 * held in memory instead, and each process has its own copy of them. Many keys append the current
 * userId, so what is read or written depends on the id setUserId last stored. Login paths go
 * through saveLoginResult, while clearUserInfo and clear each remove a different set of keys.
 */
package com.sk.weichat.storeage

import android.text.TextUtils
import com.blankj.utilcode.util.GsonUtils
import com.sk.weichat.bean.LoginAuto
import com.sk.weichat.bean.LoginRegisterResult
import com.sk.weichat.bean.PrivacySetting
import com.sk.weichat.bean.User
import com.sk.weichat.bean.message.NewFriendMessage
import com.sk.weichat.tracking.TrackingInitializer
import com.sk.weichat.util.AppUtils
import com.sk.weichat.util.PreferenceUtils
import com.tencent.mmkv.MMKV
import timber.log.Timber
import kotlin.LazyThreadSafetyMode

/**
 * 存储用户信息的类
 */
class UserStorage private constructor(private val mmkv: MMKV) : BaseStorage {

    /**
     * Held in memory only and never written to MMKV, so it starts false in each process.
     * saveAutoLoginResult sets it true and clearUserInfo sets it false.
     */
    var isLogged: Boolean = false
        set(isLogged) {
            Timber.tag(TAG).d("insert isLogged = %s to cache ", isLogged)
            field = isLogged
        }


    /**
     * Recomputed by initMultiDeviceLogin whenever privacySetting is read or set. Not persisted.
     */
    var isMultiDeviceLoginEnable: Boolean = false

    var userStatus: Int = 0

    /**
     * Decodes the JSON list under KEY_NOT_SEND_MSG + userId on every read and returns a new list,
     * or an empty ArrayList when nothing is stored. Changing the returned list saves nothing; only
     * notifyFailedSendNewFriendMsgChange writes this key.
     */
    val failedSendNewFriendMessages: MutableList<NewFriendMessage>
        get() {
            val key = KEY_NOT_SEND_MSG + userId
            var content: String = mmkv.decodeString(key) ?: ""
            if (!TextUtils.isEmpty(content)) {
                val type = GsonUtils.getListType(NewFriendMessage::class.java)
                return GsonUtils.fromJson<Any>(content, type) as MutableList<NewFriendMessage>
            }
            return ArrayList()
        }

    /**
     * Returns "" rather than null when no token is stored, unlike httpKey, loginKey and the other
     * nullable key getters.
     */
    val accessToken: String
        get() {
            return mmkv.decodeString(KEY_ACCESS_TOKEN) ?: ""
        }

    val encryptPrivateKey: String?
        get() {
            val encryptPrivateKey = mmkv.decodeString(PAY_PRIVATE_KEY + userId)
            Timber.tag(TAG).d("get %s 's encryptPrivateKey from sp ", userId)
            return encryptPrivateKey
        }

    val isSetupPayPwd: Boolean
        get() = mmkv.decodeBool(KEY_PAY_PWD_STATUS + userId, false)

    val httpKey: String?
        get() = mmkv.decodeString(KEY_HTTP_KEY)

    /**
     * Defaults to true when this user has no stored value, so clearUserInfo, which removes the
     * key, brings it back to true.
     */
    val isUpdate: Boolean
        get() = mmkv.decodeBool(KEY_UPDATE + userId, true)

    val isSync: Boolean
        get() = mmkv.decodeBool(KEY_USER_SYNCHRONOUS + userId, false)

    val loginKey: String?
        get() = mmkv.decodeString(KEY_LOGIN_KEY)

    val loginToken: String?
        get() = mmkv.decodeString(KEY_LOGIN_TOKEN)

    val payKey: String?
        get() = mmkv.decodeString(KEY_PAY_KEY)

    /**
     * Each read parses the JSON and also refreshes isMultiDeviceLoginEnable. When nothing is
     * stored it returns null and leaves that flag as it was.
     */
    val privacySetting: PrivacySetting?
        get() {
            val privacyString: String = mmkv.decodeString(KEY_USER_PRIVACY_SETTING) ?: ""
            if (privacyString.isNotEmpty()) {
                val privacySetting = GsonUtils.fromJson(privacyString, PrivacySetting::class.java)
                initMultiDeviceLogin(privacySetting)
                return privacySetting
            }
            return null
        }

    val qrKey: String?
        get() = mmkv.decodeString(KEY_QR_KEY)

    val user: User?
        get() {
            val userString: String = mmkv.decodeString(KEY_USER) ?: ""
            if (userString.isNotEmpty()) {
                return GsonUtils.fromJson(userString, User::class.java)
            }
            return null
        }

    /**
     * Returns "" when no id is stored. Every non-empty read also pushes the id to
     * TrackingInitializer, so each per-user getter and setter here triggers that call too.
     */
    val userId: String
        get() {
            val userId: String = mmkv.decodeString(KEY_USER_ID, "") ?: ""
            if (userId.isNotEmpty()) {
                TrackingInitializer.setUserId(userId)
            }
            return userId
        }

    /**
     * Defaults to 0 when no offline time is stored for this user.
     */
    val userOfflineTime: Long
        get() = mmkv.decodeLong(KEY_USER_OFFLINE_TIME + userId, 0)

    companion object {

        private const val TAG = "UserStorage"

        //保存用户userId
        private const val KEY_USER_ID = "user_id"

        //保存User对象
        private const val KEY_USER = "USER"

        private const val KEY_AREA_CODE = "area_code"

        //保存登录loginToken
        private const val KEY_LOGIN_TOKEN = "login_token"
        private const val KEY_ACCESS_TOKEN = "ACCESS_TOKEN"

        //保存http请求Key
        private const val KEY_HTTP_KEY = "HTTP_KEY"

        //保存登录Key
        private const val KEY_LOGIN_KEY = "LOGIN_KEY"

        //保存MESSAGE_KEY
        private const val KEY_MESSAGE_KEY = "MESSAGE_KEY"

        private const val KEY_UPDATE = "update"

        private const val KEY_PAY_KEY = "PAY_KEY"

        private const val KEY_QR_KEY = "QR_KEY"

        private const val KEY_NOT_SEND_MSG = "NOT_SEND_MSG"

        private const val KEY_PAY_PWD_STATUS = "isPayPasswordSet"

        private const val PAY_PRIVATE_KEY = "pay_private_key"

        private const val KEY_CHAT_SEND_COOLDOWN = "chat_send_cooldown_"

        //保存用户的离线时间
        private const val KEY_USER_OFFLINE_TIME = "offline_time"

        private const val KEY_USER_SYNCHRONOUS = "key_user_synchronous"

        /**
         * setting
         */
        private const val KEY_USER_PRIVACY_SETTING = "key_privacy_setting"

        // Created once, under a lock, on first access. The store is opened in multi-process mode
        // under the ID "UserStorage", so other processes see the same persisted values.
        private val instance: UserStorage by lazy(LazyThreadSafetyMode.SYNCHRONIZED) {
            UserStorage(MMKV.mmkvWithID(
                "UserStorage",
                MMKV.MULTI_PROCESS_MODE,
                "mt"))
        }

        @JvmStatic
        val storage: UserStorage
            get() = instance
    }

    /**
     * Falls back to "86" when no area code is stored.
     */
    fun getAreaCode(): String? {
        return mmkv.decodeString(KEY_AREA_CODE, "86")
    }

    /**
     * With no message nothing is added, so the stored list is re-read and written back unchanged
     * under the current user's key.
     */
    fun notifyFailedSendNewFriendMsgChange() {
        notifyFailedSendNewFriendMsgChange(null)
    }

    // 同一会话距上次发送不足 minIntervalMs 时返回 false，否则记录本次发送时间
    @JvmOverloads
    fun tryAcquireChatSendPermit(
        conversationId: String,
        minIntervalMs: Long = AppStorage.getStorage().chatSendIntervalMs
    ): Boolean {
        // A zero or negative interval, or a blank conversation id, turns the limit off. The send
        // is allowed and no time is recorded.
        if (minIntervalMs <= 0L || conversationId.isBlank()) return true
        val currentUserId = userId
        // With no stored user id no key can be built, so the send is allowed and nothing is
        // recorded.
        if (currentUserId.isBlank()) return true
        // Scoped to both user and conversation, e.g. "chat_send_cooldown_" + "u1" + "_" + "c9".
        val cooldownKey = KEY_CHAT_SEND_COOLDOWN + currentUserId + "_" + conversationId
        val now = System.currentTimeMillis()
        // A conversation with no recorded send reads 0, so the first send passes for any realistic
        // interval.
        val lastSendTime = mmkv.decodeLong(cooldownKey, 0L)
        // Example with a 1000 ms interval and last send at 5000: at 5600 the gap is 600, so the
        // send is refused. At 6200 the gap is 1200, so 6200 is stored and the send is allowed. A
        // clock set back before the stored time gives a negative gap, which is refused.
        if (now - lastSendTime < minIntervalMs) {
            return false
        }
        // Only accepted sends store a time, so refused attempts do not push the cooldown further
        // out.
        mmkv.encode(cooldownKey, now)
        return true
    }

    fun getAreaCode(defaultValue: String): String? {
        return mmkv.decodeString(KEY_AREA_CODE, defaultValue)
    }

    /**
     * Reads the stored list and appends the message unless the list's contains check finds it, so
     * duplicates are skipped. It then writes the whole list back as JSON under KEY_NOT_SEND_MSG +
     * userId.
     */
    fun notifyFailedSendNewFriendMsgChange(message: NewFriendMessage?) {
        val newFriendMessages: MutableList<NewFriendMessage> = failedSendNewFriendMessages
        if (message != null && !newFriendMessages.contains(message)) {
            newFriendMessages.add(message)
        }
        Timber.tag(TAG).d("notifyFailedSendNewFriendMsgChange = %s", message)
        val key = KEY_NOT_SEND_MSG + userId
        mmkv.encode(key, GsonUtils.toJson(newFriendMessages))
    }

    private fun initMultiDeviceLogin(privacySetting: PrivacySetting?) {
        // Only a multipleDevices value of 1 enables multi-device login. A null setting or any
        // other value disables it.
        if (privacySetting != null && privacySetting.getMultipleDevices() == 1) {
            isMultiDeviceLoginEnable = true
        } else {
            isMultiDeviceLoginEnable = false
        }
    }

    override fun clear() {
        // Removes only the user id and the two tokens. After this, userId reads "", so per-user
        // keys resolve to their bare prefixes and earlier per-user values stay in the store.
        mmkv.removeValuesForKeys(arrayOf(KEY_USER_ID, KEY_LOGIN_TOKEN, KEY_ACCESS_TOKEN))
    }

    fun clearAccessToken() {
        remove(KEY_ACCESS_TOKEN)
    }

    fun clearUserInfo() {
        // KEY_USER_ID is not removed here, so the userId-suffixed keys below still point at the
        // current user. Area code, privacy setting, encrypted private key, sync flag, offline time
        // and cached users are kept.
        isLogged = false
        mmkv.removeValuesForKeys(
            arrayOf(
                KEY_USER,
                KEY_UPDATE + userId,
                KEY_LOGIN_TOKEN,
                KEY_LOGIN_KEY,
                KEY_ACCESS_TOKEN,
                KEY_HTTP_KEY,
                KEY_MESSAGE_KEY,
                KEY_PAY_KEY,
                KEY_QR_KEY,
                KEY_NOT_SEND_MSG + userId,  // 未能发送新朋友消息
                KEY_PAY_PWD_STATUS + userId))
    }

    fun getCachedUser(userId: String): User? {
        // Cached users live under KEY_USER + their own id (e.g. "USER" + "1001"), apart from the
        // current user, who is stored under KEY_USER alone by setUser.
        val userString: String = mmkv.decodeString(KEY_USER + userId) ?: ""
        return if (userString.isNotEmpty()) {
            GsonUtils.fromJson(userString, User::class.java)
        } else {
            null
        }
    }


    /**
     * 是否为该好友设置了聊天背景
     */
    fun isSetChatBackground(userId: String?, friend: String?): Boolean {
        // Reads plain preferences, not this MMKV store. Each key joins friend and then userId with
        // no separator, and a null argument becomes the text "null" in the key.
        val chatBackgroundPath = PreferenceUtils.getString(AppUtils.getContext(),
            "chat_background_path$friend$userId", "reset")
        val chatBackground = PreferenceUtils.getString(AppUtils.getContext(),
            "chat_background$friend$userId", "reset")
        // True only when the path is non-empty and the background value is present and not
        // "reset". Because the path's default is "reset", a missing path still passes the first
        // test.
        return !TextUtils.isEmpty(chatBackgroundPath) && chatBackground != "reset"
    }

    override fun remove(key: String) {
        mmkv.remove(key)
    }

    /**
     * 自动登录成功后需要保存的登录结果
     */
    fun saveAutoLoginResult(autoLoginResult: LoginAuto?) {
        // A null result is ignored, and isLogged stays as it was.
        autoLoginResult?.let {
            isLogged = true
            setAccessToken(it.accessToken)
            setHttpKey(it.httpKey)
            setPayKey(it.payKey)
            // The message key has no setter here and is written directly.
            mmkv.encode(KEY_MESSAGE_KEY, it.messageKey)
        }
    }

    fun saveCachedUser(user: User) {
        val key = KEY_USER + user.userId
        mmkv.encode(key, GsonUtils.toJson(user))
    }

    /**
     * 登录成功后需要保存的登录结果
     */
    fun saveLoginResult(loginResult: LoginRegisterResult?) {
        loginResult?.let {
            // A LoginRegisterResult is passed on as a LoginAuto. So after the login token and key,
            // the access, http, pay and message keys are saved and isLogged becomes true.
            setLoginToken(it.loginToken)
            setLoginKey(it.loginKey)
            saveAutoLoginResult(it)
        }
    }

    fun setAccessToken(accessToken: String) {
        Timber.tag(TAG).d("insert accessToken to sp ")
        mmkv.encode(KEY_ACCESS_TOKEN, accessToken)
    }

    fun setAreaCode(areaCoe: String?) {
        Timber.tag(TAG).d("insert areaCoe = %s to sp ", areaCoe)
        mmkv.encode(KEY_AREA_CODE, areaCoe)
    }

    fun setEncryptPrivateKey(encryptPrivateKey: String?) {
        Timber.tag(TAG).d("insert %s 's encryptPrivateKey to sp ", userId)
        mmkv.encode(PAY_PRIVATE_KEY + userId, encryptPrivateKey)
    }

    fun setHttpKey(httpKey: String?) {
        Timber.tag(TAG).d("insert httpKey to sp ")
        mmkv.encode(KEY_HTTP_KEY, httpKey)
    }

    fun setLoginKey(loginKey: String?) {
        Timber.tag(TAG).d("insert loginKey to sp ")
        mmkv.encode(KEY_LOGIN_KEY, loginKey)
    }

    fun setLoginToken(loginToken: String?) {
        Timber.tag(TAG).d("insert loginToken to sp ")
        mmkv.encode(KEY_LOGIN_TOKEN, loginToken)
    }

    fun setPayKey(payKey: String?) {
        Timber.tag(TAG).d("insert payKey to sp ")
        mmkv.encode(KEY_PAY_KEY, payKey)
    }

    fun setPrivacySetting(privacySetting: PrivacySetting?) {
        Timber.tag(TAG).d("insert user privacy setting = %s to mmkv ", privacySetting)
        // Writes first, then recomputes isMultiDeviceLoginEnable, so the in-memory flag matches
        // without a later read.
        mmkv.encode(KEY_USER_PRIVACY_SETTING, GsonUtils.toJson(privacySetting))
        initMultiDeviceLogin(privacySetting)
    }

    fun setQrKey(qrKey: String?) {
        Timber.tag(TAG).d("insert qrKey to sp ")
        mmkv.encode(KEY_QR_KEY, qrKey)
    }

    fun setSetupPayPwd(isSetupPayPwd: Boolean) {
        Timber.tag(TAG).d("insert %s 's isSetupPayPwd = %s to sp ", userId, isSetupPayPwd)
        // Stored per user, so reading isSetupPayPwd after switching userId gives that user's
        // value, default false.
        mmkv.encode(KEY_PAY_PWD_STATUS + userId, isSetupPayPwd)
    }

    fun setSync(isSync: Boolean) {
        Timber.tag(TAG).d("insert %s isSync = %s to sp ", userId, isSync)
        mmkv.encode(KEY_USER_SYNCHRONOUS + userId, isSync)
    }

    fun setUpdate(isUpdate: Boolean) {
        Timber.tag(TAG).d("insert %s isUpdate = %s to sp ", userId, isUpdate)
        mmkv.encode(KEY_UPDATE + userId, isUpdate)
    }

    fun setUser(user: User?) {
        Timber.tag(TAG).d("insert user = %s to sp ", user)
        // Overwrites the single current-user entry. saveCachedUser keeps one entry per id instead.
        mmkv.encode(KEY_USER, GsonUtils.toJson(user))
    }

    fun setUserId(userId: String) {
        Timber.tag(TAG).d("insert userId = %s to sp ", userId)
        // Once written, every userId-suffixed key in this class refers to this id.
        mmkv.encode(KEY_USER_ID, userId)
        TrackingInitializer.setUserId(userId)
    }

    fun setUserOfflineTime(userOfflineTime: Long) {
        Timber.tag(TAG).d("insert userOfflineTime = %s to sp ", userOfflineTime)
        // Stored per user under KEY_USER_OFFLINE_TIME + userId, and not removed by clearUserInfo.
        mmkv.encode(KEY_USER_OFFLINE_TIME + userId, userOfflineTime)
    }
}
