/*
 * Keeps app-wide settings in one shared instance. Persisted values (base config JSON, FTP config,
 * cluster area, device id, input API, a timestamp and an FTP domain) go to a multi-process MMKV
 * store. Socket selection and session flags live only in the instance's memory. Reading config
 * falls back to an embedded AES-encrypted default until one is stored, and writing config also
 * updates the cluster area and cluster flag. Socket choice flows from checkedSockets and
 * selectedSocketDomain into handledSocket, which connection success and transport-failure rotation
 * keep up to date. The device id is resolved lazily from MMKV, then a file in public Documents,
 * then the device, and is cached back into both.
 */
package com.sk.weichat.storeage

import android.Manifest
import android.os.Environment
import android.text.TextUtils
import com.blankj.utilcode.util.AppUtils
import com.blankj.utilcode.util.DeviceUtils
import com.blankj.utilcode.util.GsonUtils
import com.blankj.utilcode.util.PermissionUtils
import com.danikula.videocache.HttpProxyCacheServer
import com.sk.weichat.bean.ConfigBean
import com.sk.weichat.bean.FtpConfigData
import com.sk.weichat.bean.collection.Collection
import com.sk.weichat.net.entity.BaseResult
import com.sk.weichat.socket.checkstatus.SocketModel
import com.sk.weichat.ui.tool.MyFileNameGenerator
import com.sk.weichat.util.AsyncUtils
import com.sk.weichat.util.Constants
import com.sk.weichat.util.LogUtils
import com.sk.weichat.util.Md5Util
import com.sk.weichat.util.PreferenceUtils
import com.sk.weichat.util.secure.AESUtil
import com.tencent.mmkv.MMKV
import timber.log.Timber
import java.io.BufferedReader
import java.io.File
import java.io.FileReader
import java.io.FileWriter
import java.util.concurrent.atomic.AtomicBoolean

/**
 * 基础配置信息
 * - 系统基础配置 SOCKET 地址等
 */
class AppStorage private constructor(
    private val mmkv: MMKV = MMKV.mmkvWithID(TAG, MMKV.MULTI_PROCESS_MODE, "mt")
) : BaseStorage {

    companion object {

        private const val TAG = "AppStorage"

        /**
         * These MMKV keys are internal to this class; the device id instead uses
         * Constants.KEY_DEVICE_ID, so other code can share that entry.
         */
        private const val KEY_BASIC_CONFIG = "APP_BASIC_CONFIG"
        private const val KEY_FTP_CONFIG = "APP_FTP_CONFIG"
        private const val KEY_DAILY_SENSITIVE_AREA_CHECKED_TIME = "APP_DAILY_SENSITIVE_AREA_CHECKED"
        private const val KEY_EXTRA_CLUSTER_AREA = "cluster_area"
        private const val KEY_INPUT_IMAPI = "input_imapi"
        private const val KEY_SELF_FTP = "SELF_FTP"
        /**
         * Used by chatSendIntervalMs only while no config has been persisted yet.
         */
        private const val DEFAULT_CHAT_SEND_INTERVAL_MS = 3_000L

        /**
         * SYNCHRONIZED lazy makes concurrent first calls to getStorage build only one instance, so
         * every caller shares the same in-memory socket state.
         */
        private val instance by lazy(LazyThreadSafetyMode.SYNCHRONIZED) { AppStorage() }

        @JvmStatic
        fun isShiku(): Boolean {
            return !TextUtils.isEmpty("")
                    && Md5Util.toMD5("").equals("a5fba1064f1d94d277e3dc31816319c7")
                    && AppUtils.getAppPackageName().equals("com.kuxin.im")
        }

        @JvmStatic
        fun getStorage(): AppStorage {
            return instance
        }

        /**
         * 默认配置
         */
        @JvmStatic
        fun getDefaultConfig(): ConfigBean {
            // The payload is decrypted by AESUtil at every call and is not cached, so callers that
            // read config before one is stored pay the decrypt and parse cost each time.
            val encrypted =
                "VJMNCiAv+qzUAf121e4ytJPnLrAbAM5wdgPjh8Z1YnnrzOt4p1r1v/70x0kytacFvvrlQiChnT/Qoi3Vc9ihT3ZE8gMwnpipuRCDXGYXpApxacm//4YiG9sK5lP6MWjESJUF1x7uYEegk8Vqw0JcsKGuhWgVh1vCDh5/dZprHZeq7u7Ag1Fo3QX9sEP+BPARAiY4wwOI8QQnJtbM7/UNrrmS+UeXgkAvteQcaztkZraAGAZUxSFIohj+Vmig4/DkqkDmdfGTipMlbJh5Sy0ZYAT0wtQn1z87ICR8YhTnRyRS4ezlN69KywvrhG8ojhRjsXKt5Xid3kqUoremfyCaLR7P4sv5XWiP9CAt47m5iXFhS0nq0wB/i8oQCK8k1XXrhNXtPhRMOUeuG3GNVsQtgt1tV2r2/YDgGmtEvvz6iKCbhA6OZgx1z76Ag/0/q7U5MKzQn3h9dm5+qObn1RPH5M4QdaoeN9LJmrPGsbonxgutBttHpFaaPlfRlwTzodqS8MjMCUWZXNOtQhAdilyIlOyoXJzm5F6E6uB9cTwNQWnULuw65vxJe1GJ2UT2O6lMbbSomIQslWLlkE6DWjXO8FYED5z4VIXhwqEHOkST+mquuHw1YQLwOAtVo2Rd693ngxyUcEOKXAI7NiKsqrydsJbnhJIUOV5Ikq4x7xyz8i6QC/ZJrm3+xBvLm96yQkNlRegloNPB7vfBqHoAZjA7Qh6y3A50SwCNxL1seroFqj1PqyIyba9BZWd2IwMYdYuuotyXeaBC1xpqQB8GMvQNGAQnDXkg8sziBVoCd3LXIvBXtwicpK21KpY92kL1fIlxdsVi9zlbEhWNAphdHAC+8UZmeCzFb08b/p8lUACG66oZH9B2/c+/+W9QPazqBnJp59qqQRthgU38AxyiQAngtRg80mXMhQ31u8/HQCeE+zLfgvy7+fubHVg82Cd3YGPS3VYa2zaIDdDEcYVQFuJWlD3Ejevkf0etLwKbqsp3XamnHGpAukBBBBL5czWG4r+H6VLcVAC/t043LdjEykFO1xY3NaasojoXlUhoL9bvHBmLo/qmYk0GRCxdZ+bjlJp6ajXPlHpXCj91MHfaDh3w4UawImKXDMCnyPB3tT214DC99G0UVKZE1n7NDXh5S2uw/DNIyr5fdtA3F05zdStaTiYezT4+6X1dlbYLKav6iS/vOtxG2SjfRZObZur1z91NYMRi/f1XtlsiN6LOtgC/pMdyAUNfjJnyygdEQZAdfcBxiHakxJawj+ZzKMlveBT5M8W0m5U54lhB++9PYfHsnC1f5HxmVfiOQKxY5Qd3eOXK/qUkmw6cCBCdImPfkMr16eUZgK4kcqzRkoq0l3Ckj1W+lx5msFkO+wfWpCipEJDd8BJDOT7Zg6dLRYZ/wvIe3/aE7QuZy8vpNId29LBl8rLUJ2NquaQUAM0qqScfLu6TzTyvWd+/A3ekNvrSUpnDwwmnaLOGSuhwetsB9zB3xzzMK3uLhS28XaYo9l3YWcN694CJ/QXHb0rcFSawwzBv/mK9JBtlrIDqt5Hpysa90JC8xGEpP05fPfr5r8NiQS4gHLpd7LURqxyP6somebNpN+rU8gv81AT8r+ZIaz6xs0TZ11SHrHHvthci7ttr3tDOSlcMys6JmDHxou0cEQ3+QscNs8Wn4uBZLfOcFY+EhiMgLGvCw+guINsV3FA4TqLuZwfgOVYbe/RedchYUKUAuDYm3PN6NvOMMs01waZAATPj9TA3eTDm06i2JoBtoOUCnmyWc6UVRN7J2y/6QfBG0d6WCoSnKcH9Ml+f3Oog11IETReV31jKXQ/aaS0aDmXJrxacKBXoDQwMfgrmtE2q6J/qB4uPkce6GW+2RLxG3mNR5RNkIWu54lOAcPopOhx9bizWkhba/RPQDlCUMiEew/uZ9e8OZUtUy4IKI/nlHfmg6VTdXhxDznD+MvP1Q11dUofdW/6Nvto1nfMnRyTyFZe3oQLArkZe55EpD7cb5hHOXqtCHApuL8QX02whqId9l/xicbS3JPBmrXXXgtdGj9T6ZIlv9Adk9YfArBUphvdTvqeB1R0bAPlv8Tr3HbzQH+sid8bMESNecSe1h0U2E5qbt/e4bWtB0hdcthObb19g+G39h3QYr8Gg85KipIlY3XDDIyjV9E+CeMaj/BoRr8v4fV2wEO5kUr94q+GTNJLtgP359sTRNWuWYmU6Z3seZPIYMUUEULxzgup4anTKMr6kxPJqtZyX7Q9VfKJJoaptPRlvUT10swSNr3/I5eZl6NLJN6LUnZnOTZNLOm887uJBwJ2/WLhHxf7tYn0/f8w1SkHOCSt7qu6oDu1a/tyvuiiGEmXQJ3fuXhAVgivnGUzRy4nkjDpoP1EHB+WjsuBgROPi/Yky6EQW7fVmTxsl72pcGMTUn9t6vyTrakquQapz0T1EqG/95ykl19cV0jfbRLvZ9R+EUvBuQGYhtByYEqlq3X4I8hEW/aon1iZscAC+VWv+9umxM3ciZdY8dlxpPhIlTTlkjX0UrHUHjp+fP1oqOmgIgHH5GqQJYbKR1ZzhTqjBqPdEaSZW2aQk34S/kEDH77sAOmAgbkHu6no3L1GYMBnGTS/BMOieK5N1Dh1AwdWzMcPfGRHvR1iLGOdaYZAI4gCaLAhcCyUEXduO9DZB1cHPcwz9C0J1irxjYAzEwsTJaPzutAfX7YJnAsPeDLrzR4Wl56Vbg8H4Im3yRWYwePLht8dxk7zMKxBS3lVjwkwz9YDvLTIkwQUXJRRfnkLqDyG/oKbjIR0Pv6Mu/rC2T5+JdnjuwQbmG94n6FaBqdrNPRtsEba71bepvKvjC/INn3QSyK6XEtDl1+nUTcsd3/nl7+eDmbflO0HSAfp4iAS3QGHRwE1aSxd4nyW1D78gr974G1wsV8ZQazFh6t4bDgf1iqbv4wCCrwThubFSPvOR9/wtmAyGKvZcm9IF3pJz6ydB8vvyvX7LThDIBm3PbVEsubJAavKJzvhVjGLPwVuQNWow+KB1VjmFI5JOgiRgu8JbxtKtE5FHUwIQpo6+U446Wbr53bT/YJszL0QLE6nqIaHZuphCd8XfIcY0l3i9Zpeol4ijiSDnJ4hU9CwDh2jwGZ2Q/AADUSWXkrCrKv7vSjwxVtuuJvMLk/br76/oh7fvC8j8nRdD8M/2X1UvKZtId/cz/AQcsyzTahE44w9xeEWlh813fFyGHlc0Kdz5CpeAZa1Hhssp5BDe+Dj6IqMBHeALEOVL9smSMz08JlhfKrRD0GWbqp09VaFDeLCwTocPCbjVI76G1r8UWGyvq3Qhs3YUJAF2iyB4c1DWCMmZEtYSAW9aJ6YpH7pcetbtPheyOSK5gl67Hnoa6Bq8Ux9cgXm9dXzYwLdmfhMp30XuSmapzzMtGjghdoMwgSeYXZwY/M6Q4b+s8bIKoesMqvbO+Iv6MPIdq/kEkgdqurVqrv90pbtq+EAOlPGHTY4DbP/pRqVU6VSxePXaQC5ULxKEQz57ASuNi5QLE85lgZU1fW3VR6eJa1vCKS90ktp24LAAyqpx2HYUKp3TR5D+0BTmjEGNSwVslIVM4sXhFk+XNMNAfRHNX/qTc1OruHIM1ieQdA4RhjYnm5bf+ZIwt9I2ytvEmjjAMD7oOn/f2qL6AdbHwswaGiSJc9R6iBxw1p34ZWndEzRj/U0="
            val ylTuple =
                GsonUtils.getType(BaseResult::class.java, ConfigBean::class.java)
            // The decrypted text is parsed as a BaseResult wrapper; only its data field is kept.
            val decryptRsp =
                GsonUtils.fromJson<BaseResult<ConfigBean>>(AESUtil.getInstance().decrypt(encrypted), ylTuple)
            // If parsing yields no wrapper or no data, an empty ConfigBean is returned, so callers
            // never get null.
            val defaultConfig = decryptRsp?.data ?: ConfigBean()

            // log it
            Timber.tag(TAG).d("default config = ${GsonUtils.toJson(defaultConfig)}")

            return defaultConfig
        }

        /**
         * Holds the single cache proxy created by the proxy property; it sits in the companion so
         * it outlives any one instance.
         */
        private var proxy: HttpProxyCacheServer? = null

        @JvmStatic
        fun saveGroupPartStatus(
            groupJid: String,
            mGroupShowRead: Int,
            mGroupAllowSecretlyChat: Int,
            mGroupAllowConference: Int,
            mGroupAllowSendCourse: Int,
            mGroupTalkTime: Long
        ) {
            // Each flag is stored in the app's preferences under a fixed prefix followed by
            // groupJid, so flags are kept separately for each group. A flag value of 1 maps to
            // true and any other value maps to false.
            com.sk.weichat.util.AppUtils.getContext().let {
                PreferenceUtils.putBoolean(it, "is_show_read$groupJid", mGroupShowRead == 1)
                // The mGroupAllowSecretlyChat value is written under the "is_send_card" prefix;
                // readers must use that key.
                PreferenceUtils.putBoolean(it, "is_send_card$groupJid", mGroupAllowSecretlyChat == 1)
                PreferenceUtils.putBoolean(
                    it,
                    "is_allow_normal_conference$groupJid",
                    mGroupAllowConference == 1
                )
                PreferenceUtils.putBoolean(
                    it,
                    "is_allow_normal_send_course$groupJid",
                    mGroupAllowSendCourse == 1
                )
                // Any positive talk time marks the whole group as muted; 0 or a negative value
                // stores false.
                PreferenceUtils.putBoolean(it, "group_all_shut_up$groupJid", mGroupTalkTime > 0)
            }
        }
    }

    override fun clear() {
        // do nothing
    }

    override fun remove(key: String) {
        // do nothing
    }

    /**
     * xMPP地址
     */
    var checkedSockets: List<SocketModel> =
        ArrayList<SocketModel>()
        set(value) {
            // Replaces the whole list reference rather than editing it in place, which lets
            // advanceToNextSocketHostAfterTransportFailure work on a stable snapshot.
            Timber.tag(TAG).d("insert checkedSockets = $value to cache ")
            field = value
        }

    /**
     * Memory only: it is set again from config each time config is assigned, and after a restart
     * it is false until then.
     */
    var isOpenCluster: Boolean = false

    /**
     * Assigning null is ignored, so once a host has been chosen the selection can only be
     * replaced, not cleared, and handledSocket keeps preferring it.
     */
    var selectedSocketDomain: String? = null
        set(value) {
            value?.let {
                Timber.tag(TAG).d("insert selectedSocketDomain = $it to cache ")
                field = it
            }
        }

    var isAllFtpNotAvailable: Boolean = false
        set(value) {
            Timber.tag(TAG).d("insert isAllFtpNotAvailable = $value to cache ")
            field = value
        }

    var aliDnsTXTApis: List<String?>? = emptyList()

    /**
     * Exposed as a raw field, so Java callers read and flip the AtomicBoolean directly instead of
     * through accessors.
     */
    @JvmField
    var rechargeContactCSTag: AtomicBoolean = AtomicBoolean(false)
    /**
     * 唯一标识用户或群聊
     */
    var ringUserOrRoomId: String = "Empty"

    /**
     * 上次创建的群聊 ID
     */
    var lastCreatedGroupId: String = "compatible"

    /**
     * 自定义QuickEmojis
     */
    var emojiCollections: List<Collection> = mutableListOf()

    // 自动登录
    var autoLoginTag: Boolean = false
        set(value) {
            // Memory only; it resets to false whenever the process restarts.
            Timber.tag(TAG).d("insert autoLoginTag = $value to cache ")
            field = value
        }
        get() = field

    var config: ConfigBean
        get() {
            // The JSON is parsed again on every read, so each access returns a new ConfigBean;
            // changing it has no effect until it is assigned back.
            val configStr = mmkv.decodeString(KEY_BASIC_CONFIG)
            if (!configStr.isNullOrEmpty()) {
                return GsonUtils.fromJson(configStr, ConfigBean::class.java)
            }
            // 未写入配置时返回默认配置
            return getDefaultConfig()
        }
        set(value) {
            // Besides storing the JSON, the setter copies address into extraClusterArea, with null
            // becoming "". It also sets isOpenCluster true only when isOpenCluster equals 1.
            val configStr = GsonUtils.toJson(value)
            Timber.tag(TAG).d("insert config = $configStr to sp ")
            mmkv.encode(KEY_BASIC_CONFIG, configStr)
            extraClusterArea = value.address ?: ""
            isOpenCluster = value.isOpenCluster == 1
        }

    val chatSendIntervalMs: Long
        get() {
            // hasPersistedConfig decides this case, not the content of the default config.
            if (!hasPersistedConfig()) {
                return DEFAULT_CHAT_SEND_INTERVAL_MS
            }
            // chatInterval is in seconds: 5 gives 5000 ms, and 0 or a negative value gives 0,
            // meaning no interval.
            val sec = config.chatInterval
            if (sec <= 0) {
                return 0L
            }
            return sec * 1000L
        }

    var ftpConfig: FtpConfigData?
        get() {
            val ftpConfigStr = mmkv.decodeString(KEY_FTP_CONFIG)
            if (!ftpConfigStr.isNullOrEmpty()) {
                return GsonUtils.fromJson(ftpConfigStr, FtpConfigData::class.java)
            }
            return null
        }
        set(value) {
            // A null assignment is ignored, so a stored FTP config cannot be removed through this
            // setter.
            value?.let {
                val ftpConfigStr = GsonUtils.toJson(value)
                Timber.tag(TAG).d("insert ftp config = $ftpConfigStr to sp ")
                mmkv.encode(KEY_FTP_CONFIG, ftpConfigStr)
            }
        }

    var extraClusterArea: String
        get() {
            return mmkv.decodeString(KEY_EXTRA_CLUSTER_AREA) ?: "" // 避免返回 null
        }
        /**
         * Only the config setter writes this value, which keeps it in step with the stored
         * config's address.
         */
        private set(value) {
            Timber.tag(TAG).d("insert extraClusterArea = $value to sp ")
            mmkv.encode(KEY_EXTRA_CLUSTER_AREA, value)
        }

    // 全局唯一 deviceId
    var deviceId: String
        get() {
            // first try to get from mmkv
            val deviceId = mmkv.decodeString(Constants.KEY_DEVICE_ID)
            // A value cached in MMKV wins, so later reads skip the file and the device lookup.
            if (!deviceId.isNullOrEmpty()) {
                // return cached deviceId
                return deviceId
            }
            // then try to read from external
            val extDeviceId = getDeviceIdFromExternalStorage()
            // A value found in the external file is copied into MMKV, so the id survives an app
            // reinstall when the file is still present and readable.
            if (!extDeviceId.isNullOrEmpty()) {
                // save deviceId to mmkv
                mmkv.encode(Constants.KEY_DEVICE_ID, extDeviceId)
                return extDeviceId
            }
            // finally, try to get from device
            val androidId = DeviceUtils.getUniqueDeviceId()

            // save deviceId to mmkv first
            mmkv.encode(Constants.KEY_DEVICE_ID, androidId)

            // and then, try to save deviceId to external
            saveDeviceIdToExternalStorage(androidId)

            // The new id is written to MMKV right away; the external write runs asynchronously and
            // may be skipped without permission.
            return androidId
        }
        set(value) {
            // An assignment overwrites both copies, so a later getter call returns this value
            // instead of computing one.
            mmkv.encode(Constants.KEY_DEVICE_ID, value)

            saveDeviceIdToExternalStorage(value)
        }

    var inputImapi: String?
        get() {
            return mmkv.decodeString(KEY_INPUT_IMAPI)
        }
        set(value) {
            Timber.tag(TAG).d("insert inputImapi = $value to sp ")
            mmkv.encode(KEY_INPUT_IMAPI, value)
        }

    var lastSensitiveAreaVpnGuideShownTime: Long
        get() {
            // Reads 0 when nothing has been stored yet.
            return mmkv.decodeLong(KEY_DAILY_SENSITIVE_AREA_CHECKED_TIME, 0)
        }
        set(value) {
            Timber.tag(TAG).d("insert isDailySensitiveAreaChecked = $value to sp ")
            mmkv.encode(KEY_DAILY_SENSITIVE_AREA_CHECKED_TIME, value)
        }

    /**
     * 优先使用已选中的 socket 地址，其次为已连接的 socket，最后为配置中的 XMPP 地址。
     */
    val handledSocket: String
        get() = selectedSocketDomain ?: checkedSockets.takeIf { it.isNotEmpty() }?.firstOrNull { it.connected }?.address
            ?: config.xMPPHost

    /**
     * Never null: a missing entry reads as "".
     */
    var availableFtpDomain: String
        get() = mmkv.decodeString(KEY_SELF_FTP) ?: ""
        set(value) {
            Timber.tag(TAG).d("insert availableFtpDomain = $value to sp ")
            mmkv.encode(KEY_SELF_FTP, value)
        }

    /**
     * The proxy is created on first access and then reused by every later access.
     */
    val proxy: HttpProxyCacheServer
        get() = Companion.proxy ?: newProxy().also { Companion.proxy = it }

    private fun newProxy(): HttpProxyCacheServer {
        // 1024L * 1024 * 1024 = 1,073,741,824 is passed to h; the Long suffix on the first factor
        // keeps the product in Long arithmetic.
        return HttpProxyCacheServer.Builder(com.sk.weichat.util.AppUtils.getContext())
            .h(1024L * 1024 * 1024)
            .d(MyFileNameGenerator())
            .a()
    }

    /** 是否已写入基础配置。 */
    fun hasPersistedConfig(): Boolean = !mmkv.decodeString(KEY_BASIC_CONFIG).isNullOrEmpty()

    @Synchronized
    fun recordSocketHostConnected(host: String) {
        // Surrounding whitespace is trimmed first; a blank host is ignored and the current
        // selection stays.
        val h = host.trim()
        if (h.isEmpty()) {
            return
        }
        Timber.tag(TAG).d("recordSocketHostConnected: $h")
        selectedSocketDomain = h
    }

    /**
     * 传输层失败后轮换 socket（仅更新内存中的 [selectedSocketDomain]）。
     */
    @Synchronized
    fun advanceToNextSocketHostAfterTransportFailure(failedHost: String?): Boolean {
        // Working on a local copy of the list keeps the index lookups consistent even if
        // checkedSockets is reassigned during the call.
        val snapshot = checkedSockets
        // With zero or one known socket there is nothing to rotate to, so false is returned and
        // the selection is unchanged.
        if (snapshot.size <= 1) {
            return false
        }
        val failed = failedHost?.trim().orEmpty()
        // Hosts are compared trimmed and case-insensitively, so " Host.A " matches "host.a".
        val failedIdx = snapshot.indexOfFirst { it.address.trim().equals(failed, ignoreCase = true) }
        var nextIdx: Int
        // Failed host not in the list: the first entry that differs from it is chosen, so for list
        // [a, b] and failed "x" the result is a.
        if (failedIdx < 0) {
            nextIdx = snapshot.indexOfFirst { !it.address.trim().equals(failed, ignoreCase = true) }
            if (nextIdx < 0) {
                nextIdx = 0
            }
        } else {
            // Known failed host: the next entry is taken, wrapping at the end. For [a, b, c],
            // failing b picks c and failing c picks a.
            nextIdx = (failedIdx + 1) % snapshot.size
        }
        var nextHost = snapshot[nextIdx].address.trim()
        // Covers duplicate addresses by stepping once more. For [a, a, b] failing a (index 0), the
        // next entry is a, so one more step gives b.
        if (nextHost.equals(failed, ignoreCase = true) && snapshot.size > 1) {
            nextIdx = (nextIdx + 1) % snapshot.size
            nextHost = snapshot[nextIdx].address.trim()
        }
        // If the candidate still equals the failed host, as with [a, a] failing a, no rotation
        // happens and false is returned.
        if (nextHost.equals(failed, ignoreCase = true)) {
            return false
        }
        Timber.tag(TAG).d("advanceToNextSocketHostAfterTransportFailure: $failed -> $nextHost")
        selectedSocketDomain = nextHost
        return true
    }

    /**
     * get device id from external storage
     * 未授权时返回 null
     */
    private fun getDeviceIdFromExternalStorage(): String? {
        // Kept outside the try, so if reading throws, the function still returns whatever was read
        // before the error, possibly null.
        var extDevicesId: String? = null
        try {
            // Without READ_EXTERNAL_STORAGE the file is not read at all, and the caller falls through
            // to the device ID.
            if (PermissionUtils.isGranted(Manifest.permission.READ_EXTERNAL_STORAGE).not()) {
                return null
            }
            // The file sits in a hidden folder named after the package inside public Documents.
            // The save method builds the same path, so reads and writes meet.
            val docs = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOCUMENTS)
            val appDocs = File(docs, ".${AppUtils.getAppPackageName()}")
            val deviceIdFile = File(appDocs, ".deviceId")
            // The folder is created even on a read, before checking for the file.
            appDocs.mkdirs()
            LogUtils.d(TAG, "external storage folder $deviceIdFile")

            if (deviceIdFile.exists()) {
                // Only the first line is used as the id; an empty file gives null, which sends the
                // getter on to the device id.
                BufferedReader(FileReader(deviceIdFile)).use { reader ->
                    extDevicesId = reader.readLine()
                }
            }
            return extDevicesId
        } catch (e: Exception) {
            LogUtils.e(TAG, "get deviceId from external storage failed: ${e.message}")
        }
        return extDevicesId
    }

    /**
     * save deviceId to external storage
     * 未授权时不会存储到外部存储
     */
    private fun saveDeviceIdToExternalStorage(deviceId: String) {
        // Runs off the calling thread, so the getter and setter return before the file is written,
        // and write failures only reach the log.
        AsyncUtils.doAsync(deviceId) {
            // Uses the storage write permission as its gate. Without the permission nothing is
            // stored outside MMKV.
            if (PermissionUtils.isGranted(Manifest.permission.WRITE_EXTERNAL_STORAGE).not()) {
                return@doAsync
            }
            LogUtils.d(TAG, "saveDeviceIdToExternalStorage: deviceId = [$deviceId]")
            try {
                val docs =
                    Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOCUMENTS)
                val appDocs = File(docs, ".${AppUtils.getAppPackageName()}")
                val deviceIdFile = File(appDocs, ".deviceId")
                appDocs.mkdirs()
                LogUtils.d(TAG, "external storage folder $deviceIdFile")

                // FileWriter truncates any existing file, so the file always holds only the latest
                // id.
                FileWriter(deviceIdFile).use { writer ->
                    writer.write(deviceId)
                    writer.flush()
                }
            } catch (e: Exception) {
                LogUtils.e(TAG, "insert deviceId to external storage failed: ${e.message}")
            }
        }
    }
}
