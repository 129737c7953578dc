/*
 * Provides server base addresses, DNS domain lists and backup addresses. Most values are decrypted
 * with AESUtil from embedded ciphertext, and some are read first from the KeyValueUtils store with
 * a decrypted default. Decryption and parse failures become an empty string or an empty list, with
 * one hard-coded fallback address for the last valid FTP. The save methods write to the same store
 * keys the getters read, and AE_LAST_VALID_FTP must hold ciphertext made by saveLastValidFtp.
 */
package com.welvarix.php.yahu.data.source.utils.net

import android.annotation.SuppressLint
import com.alibaba.pdns.DNSResolver
import com.blankj.utilcode.util.GsonUtils
import com.google.gson.Gson
import com.welvarix.commonlibrary.utils.kv.KeyValueUtils
import com.welvarix.php.yahu.utils.GLogger
import timber.log.Timber

object ApiUtils {

    /**
     * 获取内置配置的 api，解密失败时返回空串
     */
    @JvmStatic
    fun getConfiguredApi(): String {
        try {
            // The !! turns a null decrypt result into an exception caught below, so callers get ""
            // for both a null result and a failure.
            return AESUtil.getInstance().decrypt(ApiConstant.CONFIGURED_API)!!
        }  catch (e: Exception) {
            return ""
        }
    }

    // ipinfo 主域名
    private var ipDbDomain: String = try {
        // Decrypted once, when the object is first used; on failure it stays "" for the life of
        // the process.
        AESUtil.getInstance().decrypt("evsHstkm+tmZ6slH068jv6LXudh5kb61Q7zMDW7s95o=").also {
            Timber.tag("ApiUtils").d("get ipDbDomain: $it")
        }
    } catch (e: Exception) {
        ""
    }

    // ipinfo 接口地址
    private val ipInfoApi: String = try {
        // Also decrypted once at object initialization, so a failure here is not retried later.
        AESUtil.getInstance().decrypt("EJ+DWel4aQu9dPD/N5xk8L4xXjCipTRt3lhEEYdi2tS0gAdfy5TuMxE778ZVx16hbbEgnY3tYsCFeEazP5zlkekmanbK+7iigaorcue8JlI5fcJkhxSdWJK5nHkRF8X/").also {
            Timber.tag("ApiUtils").d("get ipinfoApi: $it")
        }
    } catch (e: Exception) {
        ""
    }

    @JvmStatic
    fun getIpDbDomain(): String {
        return ipDbDomain
    }

    @JvmStatic
    fun getIpInfoApi(): String {
        return ipInfoApi
    }

    @JvmStatic
    fun getMirrorApi(): String {
        try {
            // Unlike the two cached fields above, this value is decrypted again on every call.
            return AESUtil.getInstance().decrypt("rIUnCv1miEx7y+StKto/1cVUI7hT4wYLneg07HFYQqHpFzzMG/Dlx6FahxZd5rSH")!!
        }  catch (e: Exception) {
            return ""
        }
    }
    @JvmStatic
    fun getBackupApiUrl(): String {
        try {
            return AESUtil.getInstance().decrypt("cDSL2hLkl4e3498r1GElH5rQ8G6XJlF2wTDsT1Zehr/ahiRyWTwJAnx1UJ9hH04K")!!
        }  catch (e: Exception) {
            return ""
        }
    }

    @JvmStatic
    fun getBackupApi(): String {
        try {
            return AESUtil.getInstance().decrypt("+0aqyK23colDHfMuG5hiRLkKJqF9Yy3LJ6SQ97qGyRo=")!!
        }  catch (e: Exception) {
            return ""
        }
    }

    @JvmStatic
    fun getOnlineApi(): String {
        try {
            val result = AESUtil.getInstance().decrypt("kp1Rq0G6j4U4miHOtSDt27PQiIf7FhdtEnZOThkQ1E4=")
            // The decrypted value is written to the debug log before the null check.
            GLogger.logDebugTag("ApiUtils", "getOnlineApi() 解密结果: $result (对应 https://online.example/)")
            return result!!
        } catch (e: Exception) {
            GLogger.logErrorTag("ApiUtils", "getOnlineApi() 解密失败: ${e.message}")
            return ""
        }
    }

    @JvmStatic
    fun getLocalApi(): String {
        try {
            // The ciphertext comes from ApiConstant.LOCAL_API and not from an inline literal.
            val decrypted = AESUtil.getInstance().decrypt(ApiConstant.LOCAL_API)
            GLogger.logDebugTag("ApiUtils", "getLocalApi() 解密结果: $decrypted")
            return decrypted!!
        } catch (e: Exception) {
            GLogger.logDebugTag("ApiUtils", "getLocalApi() 解密失败: ${e.message}")
            return ""
        }
    }

 
    @JvmStatic
    fun getRemoteApi() : String {
        try {
            return  AESUtil.getInstance().decrypt("+0aqyK23colDHfMuG5hiRN4jVLwe073QXvdeSrj3zV7z+n60bibZZvYsvKc8DZCW")!!
        }  catch (e: Exception) {
            return ""
        }

    }


    @JvmStatic
    fun getRemoteMomentMainApiUrl(): String {
        return try {
            // A stored remoteMomentMainApiUrl takes precedence; otherwise getConfiguredApi
            // supplies the default, and it is evaluated on every call even when a stored value
            // exists.
            KeyValueUtils.getKeyValue()
                .getString("remoteMomentMainApiUrl", getConfiguredApi())!!
        } catch (e: Exception) {
            ""
        }
    }

    @JvmStatic
    fun getDefaultDnsList(): List<String> {
        return try {
            // The decrypted text must be a JSON array of strings; a decrypt error, a parse error
            // or a null result all give an empty list.
            var result: List<String>?
            result = GsonUtils.fromJson(
                AESUtil.getInstance().decrypt("08D9NephIRcvQK1/wewTzO4qTwSmIniN2/Mjlm9r43Ud+c7tJAl0vrKUHlPlXis99gA8rxn6dmb+D02FTAON4NlRVDV78ZKJTRenbrpiZzomvo1fYmnsvgDzH3Ak7zoAPwwYD3g+pRxop8xg81TwxaHH18MCV/OkGlaAl3vN754="),
                GsonUtils.getListType(String::class.java)
            )
            result!!
        } catch (e: Exception) {
            ArrayList()
        }
    }

    @JvmStatic
    fun getAliDnsDomainList(): List<String> {

        // There is no try/catch here, so an exception from the store lookup or the JSON parse
        // reaches the caller.
        var result: List<String>? = GsonUtils.fromJson(KeyValueUtils.getKeyValue().getString("aliDnsDomainList"), GsonUtils.getListType(String::class.java))
        // A missing key and a stored empty list are both replaced by the built-in defaults.
        if (result.isNullOrEmpty()) {
            result = getDefaultDnsList()
        }
        GLogger.logDebugTag("ApiUtils", "ALIDNSLIST: $result")
        return result
    }

    @JvmStatic
    fun saveAliDnsDomains(value: List<String>) {
        // The same list is also stored as JSON under aliDnsDomainList, which getAliDnsDomainList
        // reads back.
        DNSResolver.s().H("1", value.toTypedArray<String>() )
        KeyValueUtils.getKeyValue().putString("aliDnsDomainList", GsonUtils.toJson(value))
    }

    @JvmStatic
    fun getLastValidFtp(): String {
        return try {
            // The stored value must be ciphertext written by saveLastValidFtp; the embedded
            // ciphertext is the default only when the key is absent.
            AESUtil.getInstance().decrypt(
                KeyValueUtils.getKeyValue()
                    .getString("AE_LAST_VALID_FTP") ?: "l5L7Dod5P8xqluAFYAGZ17coZDFrFwjo7Zg96/IiN2yMRfmYvUQMMkGtXR74UXUT"
            )!!
        }  catch (e: Exception) {
            // Any decrypt failure, including a stored value that is not valid ciphertext, returns
            // this fixed address instead of "".
            return "https://fallback.example:12828/"
        }
    }

    @JvmStatic
    @Throws(Exception::class)
    fun saveLastValidFtp(value: String) {

        // An empty value is ignored, so the previously saved address is kept; encryption errors
        // are thrown to the caller.
        if (value.isEmpty()) return

        KeyValueUtils.getKeyValue()
            .putString("AE_LAST_VALID_FTP", AESUtil.getInstance().encrypt(value)
            )
    }
    @JvmStatic
    @SuppressLint("SuspiciousIndentation")
    fun getLastSavedLocalFtpList(): List<String> {

        return try {

            // The stored list is plain JSON, and the embedded ciphertext is decrypted only when
            // the key is absent. A parse error or a null result gives an empty list.
            GsonUtils.fromJson<List<String>>(
                KeyValueUtils.getKeyValue()
                    .getString("AE_LAST_SAVED_LOCAL_FTP")
                    ?: AESUtil.getInstance().decrypt("3i3O7p/Hs9FOSYDjPQFFzduOYSKiQaexGC7qZCwe1XZ+dYi9iA8RsrZB0x1BDWNJI4y2u95P1eDs9V3tuqFjFQJfn+/eBVMA7QdnCzXqRKk="),
                GsonUtils.getListType(String::class.java)
            )!!

        }  catch (e: Exception) {

            ArrayList()

        }
    }

    @JvmStatic
    fun saveLocalFtpList(value: List<String>) {

        // Stored unencrypted, unlike AE_LAST_VALID_FTP, which matches how getLastSavedLocalFtpList
        // reads it.
        KeyValueUtils.getKeyValue().putString("AE_LAST_SAVED_LOCAL_FTP", Gson().toJson(value))

    }

    @JvmStatic
    fun getFallbackApi(): String {
        return try {
            AESUtil.getInstance().decrypt("dqz670W0lZ6eW8sEzDc7hKnZptPt9QtR+v3xIZLa9y+96oRqxPvP9dpAN2o1uDBe")!!
        } catch (e: Exception) {
            ""
        }
    }


}
