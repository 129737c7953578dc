/*
 * Resolves the server, upload, resource and FTP addresses the app talks to. In debug builds the
 * API, upload and resource getters decrypt fixed test addresses. In other builds they first read a
 * value that the matching save method stored in MMKV, then fall back to the server config or to a
 * decrypted built-in default. transResourcesDomain uses getResourceApi to move a resource URL onto
 * the host that is currently usable.
 */
package com.sk.weichat.net

import android.text.TextUtils

import com.blankj.utilcode.util.GsonUtils
import com.sk.weichat.sdk.ChatSdkInternal
import com.sk.weichat.storeage.AppStorage
import com.sk.weichat.util.LogUtils
import com.sk.weichat.util.MMKVUtil
import com.sk.weichat.util.secure.AESUtil

import java.net.URL
import java.util.Locale

import timber.log.Timber

object ApiUtils {

    private const val TAG = "ApiUtils"

    private const val ENCRYPTED_API = "4znqjqGbUKz3cKYy7CrcICVwKJGS/VQ0Yctq1I+ueHhxEQS+bsncJWMreq1oCqv2"
    private const val ENCRYPTED_TEST_API = "SgWa2tZX5J2hltr4oB9AYIoZCLHG2ar5AWDfquiNQHw="
    private const val ENCRYPT_API_JSON = "oC3P8k8bfcohiP1bTba04TPEsJwE/JFaepYPXnKIBnu07c9p1UR6nO2tOUG/eviCRD+NHXZ8zDG8VCr10AyeTE7d94T4LvARnYUt6ZIsQfZRFbReGJ2alvg5PFDKajuIwN5o0pSqbh++qZ14cntbvOpfnNqKA5ZS0EY3BzBtPrTE3WTrekLR8cQOro4WwehC"
    private const val ENCRYPT_FTP_JSON = "/1hfmEBNA5WZV3bOcRnDI4wWmuj42UMQS8p8p2OKEkrHloGJcplKMdOJjomvy3eYePlgasqgQbXxnFBqoBRUKC2jxvfhEHHz2AemrJe9bRGkT+SQJN0uXD8RUcZo/TbuGeSBH7XvQCtC3HiAUT31zF/SCBzF4JGjV0Jgmjesnac="
    private const val ENCRYPT_IP_DATA_API = "/+rPNYFdER28r43fh39ubqAtnqXdbVQjFEhYQYeXlq5bnRcJmhc1wlHBETGwPtd58zZ3mf+MAlkFzZEsEnbl9Ueq1iEDjTweeTga5RuTQmhLj71d0A0+JUVChL7JtYFs"
    private const val ENCRYPT_TEST_RESOURCE = "8vT0A4LvGlg1HQocRxCu1mh6DWRQz3O+hVSSkTGYaU7SCGGpdnZHzgVsb/EYkLU/"
    private const val ENCRYPT_TEST_UPLOAD = "fhas/lt58YscanDtIfqsWVz+4RfXSPsRpuWvTApvx+0="

    private const val ENCRYPTED_IP_DB_API = "E36NNbTr/8NwyHZY/GDywou5CwlO8W310PVfJKCyw8Y="

    @JvmStatic
    fun getApi(): String {
        // Debug builds always use the test address, so a value stored by saveApi is ignored here.
        return if (ChatSdkInternal.isDebug()) {
            AESUtil.getInstance().decrypt(ENCRYPTED_TEST_API)
        } else {
            (MMKVUtil.getString("key_imapi")
                ?: AESUtil.getInstance().decrypt(ENCRYPTED_API)).also {
                Timber.tag(TAG).d("getApi: $it")
            }
        }
    }

    @JvmStatic
    fun getLocalApis(): List<String> {
        val json = AESUtil.getInstance().decrypt(ENCRYPT_API_JSON)
        // The decrypted text is a JSON array of strings, which is parsed into a list.
        return GsonUtils.fromJson(json, GsonUtils.getListType(String::class.java))
    }

    @JvmStatic
    fun getUploadApi(): String {
        return if (ChatSdkInternal.isDebug()) {
            AESUtil.getInstance().decrypt(ENCRYPT_TEST_UPLOAD)
        } else {
            // The fallback order is the saved value, then uploadUrl from the stored config, then
            // an empty string.
            MMKVUtil.getString("key_upload_api")
                ?: AppStorage.getStorage().config?.uploadUrl
                ?: ""
        }
    }

    @JvmStatic
    fun getResourceApi(): String {
        return if (ChatSdkInternal.isDebug()) {
            AESUtil.getInstance().decrypt(ENCRYPT_TEST_RESOURCE)
        } else {
            // Follows the same order as upload: the saved value, then config uploadProxyIP, then
            // an empty string. An empty result makes transResourcesDomain return URLs unchanged.
            MMKVUtil.getString("key_resource_api")
                ?: AppStorage.getStorage().config.uploadProxyIP
                ?: ""

        }
    }

    @JvmStatic
    fun getLocalFtps(): List<String> {
        val ftpDomains = AppStorage.getStorage().ftpConfig?.ftpDomains
        // Only a null list falls back to the built-in JSON. An empty server list is returned as it
        // is.
        return ftpDomains
            ?: GsonUtils.fromJson(AESUtil.getInstance().decrypt(ENCRYPT_FTP_JSON), GsonUtils.getListType(String::class.java))
    }

    @JvmStatic
    fun getLocalValidFtp(): String? {
        // There is no fallback here: the result is whatever MMKV holds under key_ftp, and it may
        // be null.
        return MMKVUtil.getString("key_ftp")
            .also {
                Timber.tag(TAG).d("getLocalValidFtp: $it")
            }
    }


    @JvmStatic
    fun getAvatarThumbPrefix(): String {
        // The base and suffix are joined by plain concatenation, so downloadAvatarUrl needs a
        // trailing slash. For example, a base of X/ gives X/avatar/t.
        return AppStorage.getStorage().config.downloadAvatarUrl + "avatar/t"
    }

    @JvmStatic
    fun getOriginalPrefix(): String {
        return AppStorage.getStorage().config.downloadAvatarUrl + "avatar/o"
    }

    @JvmStatic
    @Throws(Exception::class)
    fun getIpDataApi(): String {
        return AESUtil.getInstance().decrypt(ENCRYPT_IP_DATA_API)
    }

    @JvmStatic
    fun getIpDbDomain(): String {
        return AESUtil.getInstance().decrypt(ENCRYPTED_IP_DB_API)
    }
    /**
     * 保存检测后可用的imapi
     */
    @JvmStatic
    fun saveApi(imapi: String) {
        Timber.tag(TAG).d("保存检测后可用的imapi: %s 到本地sp", imapi)
        // Empty input is dropped so that getApi keeps its fallback. The other save methods store
        // whatever they receive.
        if (imapi.isEmpty()) {
            return
        }
        MMKVUtil.saveString("key_imapi", imapi)
    }

    /**
     * 保存检测后可用的上传地址
     */
    @JvmStatic
    fun saveUploadApi(uploadApi: String) {
        Timber.tag(TAG).d("保存检测后可用的上传api: %s 到本地sp", uploadApi)
        MMKVUtil.saveString("key_upload_api", uploadApi)
    }

    /**
     * 保存检测后可用的下载地址
     */
    @JvmStatic
    fun saveResourceApi(resourceApi: String) {
        Timber.tag(TAG).d("保存检测后可用的资源api: %s 到本地sp", resourceApi)
        MMKVUtil.saveString("key_resource_api", resourceApi) }

    /**
     * 保存检测后可用的ftp地址
     */
    @JvmStatic
    fun saveLocalValidFtp(ftp: String) {
        Timber.tag(TAG).d("保存检测后可用的ftp: %s 到本地sp", ftp)
        MMKVUtil.saveString("key_ftp", ftp)
    }

    /**
     * 　转换资源域名
     */
    @JvmStatic
    fun transResourcesDomain(original: String?): String? {
        val validResourceDomain = getResourceApi()
        LogUtils.d(TAG, "原始资源地址： $original, 可用资源域名: $validResourceDomain")

        // If the original is null or empty, or no resource domain is available, the original is
        // returned unchanged.
        if (TextUtils.isEmpty(original) || TextUtils.isEmpty(validResourceDomain)) {
            return original
        }

        return try {
            // A malformed string or one without a scheme throws here, and the catch block returns
            // the original.
            val originalUrl = URL(original)
            val targetUrl = URL(validResourceDomain)
            // Only the hosts are compared. If the host matches but the port or scheme differs, the
            // URL is still left unchanged.
            if (TextUtils.equals(originalUrl.host, targetUrl.host)) {
                LogUtils.d(TAG, "原始资源域名与本地可用域名一致，无需转换")
                return original
            }

            // Only the path is kept. The query, the fragment, the original port and any path in
            // the target are all dropped. For example, scheme http, host a, port 8080, path /x.jpg
            // and query s=1, with a target of scheme https, host b and no port, gives scheme
            // https, host b, path /x.jpg. A port of -1 means the target gave none, so no colon is
            // added.
            val path = originalUrl.path
            String.format(
                Locale.getDefault(), "%s://%s%s%s",
                targetUrl.protocol, targetUrl.host,
                if (targetUrl.port != -1) ":" + targetUrl.port else "", path
            )
                .also {
                    LogUtils.d(TAG, "转换后资源地址： $it")
                }
        } catch (e: Exception) {
            LogUtils.e(TAG, "资源域名转换异常 error: ${e.message}")
            original
        }
    }
}
