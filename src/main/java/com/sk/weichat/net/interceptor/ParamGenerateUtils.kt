/*
 * Signs request parameters for the HTTP layer. It adds language, product name, salt and a secret
 * computed by MAC.encodeBase64, using either a pre-login key or the stored HTTP key.
 * generateHttpParams changes and returns the very map it is given. buildUrl, appendParams and both
 * parameter interceptors all pass through it.
 */
package com.sk.weichat.net.interceptor

import com.sk.weichat.storeage.UserStorage
import com.sk.weichat.util.Base64
import com.sk.weichat.util.ProductUtils
import com.sk.weichat.util.secure.MAC
import com.sk.weichat.util.secure.MD5
import com.sk.weichat.util.secure.Parameter

import java.nio.charset.StandardCharsets
import java.util.LinkedHashMap
import java.util.Locale

import timber.log.Timber

/**
 * 请求参数生成工具
 */
object ParamGenerateUtils {
    private const val TAG = "ParamGenerateUtils"

    @JvmStatic
    @JvmOverloads
    fun buildUrl(original: String, originParams: LinkedHashMap<String, String>? = null) =
        original.appendParams(originParams ?: linkedMapOf())

    /**
     * 生成盐值（当前时间戳）
     */
    @JvmStatic
    fun createSalt() = System.currentTimeMillis().toString()

    /**
     * 生成Http请求参数
     */
    @JvmStatic
    fun generateHttpParams(params: LinkedHashMap<String, String>): LinkedHashMap<String, String> {
        // Language is added before signing, so it is part of the signed values.
        params["language"] = getLanguage()

        val userStorage = UserStorage.storage
        val loginToken = userStorage.accessToken
        val userId = userStorage.userId.toString()
        val loginKey = userStorage.httpKey


        var isBeforeLogin = false
        // Pre-login signing is used when the caller passes a beforeLogin marker, or when the
        // stored access token or HTTP key is empty. The marker is removed here, so it is never
        // sent.
        if ((params.remove("beforeLogin") != null) || loginToken.isEmpty() ||
            loginKey.isNullOrEmpty()
        ) {
            isBeforeLogin = true
        }

        // A salt supplied by the caller is taken out and reused; otherwise the current time in
        // milliseconds becomes the salt.
        val salt = params.remove("salt") ?: createSalt()

        // An incoming secret is discarded so it is not signed over; a fresh one is set after
        // signing.
        params.remove("secret")

        // The token is taken out of the map before values are joined; after login it is prefixed
        // to the signed string instead.
        val token = params.remove("access_token") ?: loginToken

        ProductUtils.get()?.let {
            params["productName"] = it
        }

        val key: ByteArray

        // Before login the signed string is the joined values plus salt. After login it is userId
        // + token + joined values + salt, keyed by the Base64-decoded HTTP key.
        val realSecret = if (isBeforeLogin) {
            // 登录前的参数
            val joinValues = Parameter.joinValues(params) + salt
            key = MD5.encrypt("")
            MAC.encodeBase64(joinValues.toByteArray(StandardCharsets.UTF_8), key)
        } else {
            // 登录后的参数
            val joinValues = userId + token + Parameter.joinValues(params) + salt
            key = Base64.decode(loginKey)
            MAC.encodeBase64(joinValues.toByteArray(StandardCharsets.UTF_8), key)
        }

        // Salt and secret are added only after signing, so they are sent but are not part of the
        // signed string.
        params["salt"] = salt
        params["secret"] = realSecret

        // Pre-login requests never carry access_token, even if the caller supplied one.
        if (!isBeforeLogin) {
            params["access_token"] = token
        }

        Timber.d("generateHttpParams: ${params.keys}")
        return params
    }

    /**
     * Chinese locales for Hong Kong or Taiwan map to "big5"; any other locale sends only its
     * language code, so zh-CN gives "zh".
     */
    private fun getLanguage(): String {
        var language = Locale.getDefault().language
        val country = Locale.getDefault().country.lowercase(Locale.ROOT)
        if (language == "zh" && (country == "hk" || country == "tw")) {
            language = "big5"
        }
        return language
    }
}
