/*
 * Builds a diagnostic record when a request fails with an SSL error, keeps a small rolling queue
 * of such records in DataStore, and uploads that queue when the network allows. handleSSLError is
 * the entry point: it classifies the exception, pulls certificate, TLS and cipher hints out of
 * exception messages, samples the active network and masks sensitive headers. It then saves the
 * record and calls uploadPendingErrorLogs. Saving and uploading share the "pending_logs" key,
 * which holds a JSON list; both drop entries older than six hours, and the stored list is cleared
 * only after every entry in a snapshot has uploaded.
 */
package com.welvarix.sport.sdk.core.network.utils

import android.annotation.SuppressLint
import android.content.Context
import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import android.net.wifi.WifiManager
import com.google.gson.reflect.TypeToken
import com.welvarix.sport.sdk.core.App
import com.welvarix.sport.sdk.core.AppScope
import com.welvarix.sport.sdk.core.R
import com.welvarix.sport.sdk.core.data.app.AppApiRepository
import com.welvarix.sport.sdk.core.data.app.request.SSLErrorLogger
import java.net.Inet4Address
import javax.net.ssl.SSLException
import javax.net.ssl.SSLHandshakeException
import javax.net.ssl.SSLPeerUnverifiedException
import javax.net.ssl.SSLProtocolException
import okhttp3.Headers
import okhttp3.Request
import okio.Buffer
import timber.log.Timber

/**
 * SSL错误处理工具类
 * 用于处理SSL错误并将日志存储到本地或上传到服务器
 */
object SSLErrorHandler {

    /**
     * Cap on queued records; saveErrorLogLocally drops the oldest entries beyond this count.
     */
    private const val MAX_PENDING_LOGS = 5
    /**
     * 6 × 60 × 60 × 1000 = 21,600,000 ms; an entry whose errorTime is at least this far behind now
     * is discarded on save and on upload.
     */
    private const val PENDING_LOG_TTL_MS = 6 * 60 * 60 * 1000L // 6 hours

    /**
     * 从异常中提取证书信息
     */
    private fun extractCertificateInfo(e: Exception): String? {
        // Only the exception's own message and its direct cause's message are examined. Inside the
        // first branch, the keyword checks run in a fixed order: expired, hostname, untrusted,
        // self signed. A message that mentions both "expired" and "hostname" therefore takes the
        // expired result. When none of these match, the raw text is returned, using the
        // exception's own message if it is non-empty and otherwise the cause's.
        return try {
            val message = e.message ?: ""
            val causeMessage = e.cause?.message ?: ""
            
            when {
                // 提取证书相关信息
                message.contains("certificate", ignoreCase = true) || 
                message.contains("", ignoreCase = true) ||
                causeMessage.contains("certificate", ignoreCase = true) ||
                causeMessage.contains("", ignoreCase = true) -> {
                    // 查找证书过期信息
                    if (message.contains("expired", ignoreCase = true) ||
                        causeMessage.contains("expired", ignoreCase = true)) {
                        ""
                    } else if (message.contains("hostname", ignoreCase = true) ||
                        causeMessage.contains("hostname", ignoreCase = true)) {
                        "主机名验证失败"
                    } else if (message.contains("untrusted", ignoreCase = true) ||
                        causeMessage.contains("untrusted", ignoreCase = true)) {
                        "不受信任的证书颁发机构"
                    } else if (
                        message.contains("self signed", ignoreCase = true) ||
                        causeMessage.contains("self signed", ignoreCase = true)) {
                        ""
                    } else {
                        "" + (if (message.isNotEmpty()) message else causeMessage)
                    }
                }
                // 在SSLPeerUnverifiedException中，通常是证书验证失败
                e is SSLPeerUnverifiedException -> {
                    ""
                }
                else -> null
            }
        } catch (ex: Exception) {
            // A failure while extracting still yields a non-null string rather than null.
            Timber.tag("").e(ex, "提取证书信息时出错")
            ""
        }
    }

    /**
     * 从异常中提取加密套件信息
     */
    private fun extractCipherSuite(e: Exception): String? {
        return try {
            val message = e.message ?: ""
            val causeMessage = e.cause?.message ?: ""
            // The two messages are joined with a space, so a keyword is found in either one and
            // the context window below may span both.
            val combinedMessage = "$message $causeMessage"
            
            // 查找常见的加密套件关键词
            val cipherKeywords = listOf(
                "cipher", "ciphersuite", "", "RSA", "AES", "DES", "CBC", "GCM", "SHA",
                "", "", "ECDHE", ""
            )
            
            // 找到消息中的加密套件信息
            for (keyword in cipherKeywords) {
                // Keywords are tried in list order, and the first one present decides the result,
                // even if a later keyword occurs earlier in the text.
                if (combinedMessage.contains(keyword, ignoreCase = true)) {
                    val startIndex = combinedMessage.indexOf(keyword, ignoreCase = true)
                    if (startIndex != -1) {
                        // 提取关键字附近的信息
                        val start = (startIndex - 30).coerceAtLeast(0)
                        // Takes up to 30 characters on each side of the first match, clamped to
                        // the string bounds. For example, with "cipher" at index 40 in a
                        // 60-character message, start = 10 and end = min(76, 60) = 60.
                        val end = (startIndex + keyword.length + 30).coerceAtMost(combinedMessage.length)
                        return combinedMessage.substring(start, end).trim()
                    }
                    return keyword
                }
            }
            
            null
        } catch (ex: Exception) {
            Timber.tag("").e(ex, "提取加密套件信息时出错")
            null
        }
    }

    /**
     * 提取当前网络连接信息
     */
    @SuppressLint("MissingPermission")
    private fun extractConnectionInfo(): SSLErrorLogger.ConnectionInfo {
        // 获取网络类型和信号强度
        val context = App.context
        // A failed cast leaves the manager null; every later lookup then short-circuits, so the
        // defaults below are returned.
        val connectivityManager = context.getSystemService(Context.CONNECTIVITY_SERVICE) as? ConnectivityManager
        
        var networkType = "UNKNOWN"
        var signalStrength: Int? = null
        var localIp: String? = null
        var dns: String? = null

        // Any failure keeps whatever values were already set, so a partial result (for example, a
        // type without an IP) is still returned.
        try {
            val activeNetwork = connectivityManager?.activeNetwork
            val capabilities = connectivityManager?.getNetworkCapabilities(activeNetwork)
            
            // 确定网络类型
            networkType = when {
                // A null capabilities object means there is no active network. The order of the
                // checks matters: a network reporting both Wi-Fi and VPN transports is labelled
                // WIFI.
                capabilities == null -> "NO_NETWORK"
                capabilities.hasTransport(NetworkCapabilities.TRANSPORT_WIFI) -> "WIFI"
                capabilities.hasTransport(NetworkCapabilities.TRANSPORT_CELLULAR) -> "MOBILE"
                capabilities.hasTransport(NetworkCapabilities.TRANSPORT_ETHERNET) -> "ETHERNET"
                capabilities.hasTransport(NetworkCapabilities.TRANSPORT_VPN) -> ""
                else -> "OTHER"
            }
            
            // 获取Wi-Fi信号强度(如果是Wi-Fi连接)
            if (networkType == "WIFI") {
                val wifiManager = context.applicationContext.getSystemService(Context.WIFI_SERVICE) as? WifiManager
                val wifiInfo = wifiManager?.connectionInfo
                // The RSSI is read only for Wi-Fi and is left null for every other type.
                signalStrength = wifiInfo?.rssi
            }
            
            // 获取IP地址
            if (activeNetwork != null) {
                // The inner try isolates link-property failures, so the network type and signal
                // strength already found are kept.
                try {
                    // The local address is the first IPv4 link address; IPv6-only links leave
                    // localIp null. The DNS value is the first listed server of any family.
                    val linkProperties = connectivityManager?.getLinkProperties(activeNetwork)
                    
                    // 获取本地IP
                    localIp = linkProperties?.linkAddresses
                        ?.firstOrNull { it.address is Inet4Address }
                        ?.address?.hostAddress
                    
                    // 尝试获取DNS服务器
                    dns = linkProperties?.dnsServers?.firstOrNull()?.hostAddress
                } catch (e: Exception) {
                    Timber.tag("").e(e, "获取网络连接详情时出错")
                }
            }
        } catch (e: Exception) {
            Timber.tag("").e(e, "获取网络连接信息时出错")
        }
        
        // The arguments are positional: type, signal, DNS, then local IP, with the last field
        // always passed as null.
        return SSLErrorLogger.ConnectionInfo(
            networkType,
            signalStrength,
            dns,
            localIp,
            null
        )
    }

    /**
     * 从异常中提取更详细的SSL错误信息
     */
    private fun extractSSLErrorDetails(e: Exception): SSLErrorLogger.SSLErrorDetails {
        // 确定异常类型
        val exceptionType = when (e) {
            is SSLHandshakeException -> "SSLHandshakeException"
            is SSLPeerUnverifiedException -> "SSLPeerUnverifiedException"
            is SSLProtocolException -> "SSLProtocolException"
            else -> "GENERAL_SSL_ERROR"
        }
        
        // 确定失败阶段
        val failurePhase = when {
            // Only the cause's message is checked, case-sensitively, and the first match wins. A
            // cause reading "handshake timeout" yields HANDSHAKE, not CONNECTION_TIMEOUT. With no
            // cause, the result is UNKNOWN.
            e.cause?.message?.contains("handshake") == true -> "HANDSHAKE"
            e.cause?.message?.contains("verify") == true -> "CERTIFICATE_VERIFICATION"
            e.cause?.message?.contains("timeout") == true -> "CONNECTION_TIMEOUT"
            else -> "UNKNOWN"
        }
        
        // errorType reflects the outer exception only, so an SSL error wrapped as the cause of
        // another exception is reported as GENERAL_SSL_ERROR.
        return SSLErrorLogger.SSLErrorDetails(
            errorType = exceptionType,
            certInfo = extractCertificateInfo(e),
            tlsVersion = extractTlsVersion(e),
            cipherSuite = extractCipherSuite(e),
            handshakeStep = failurePhase
        )
    }

    /**
     * 从异常中提取TLS协议版本信息
     */
    private fun extractTlsVersion(e: Exception): String? {
        // The regex match takes priority over the keyword fallbacks; only when no version number
        // is found are the protocol keywords consulted.
        return try {
            val message = e.message ?: ""
            val causeMessage = e.cause?.message ?: ""
            val combinedMessage = "$message $causeMessage"
            
            // 使用正则表达式匹配TLS版本
            val tlsVersionRegex = "TLS[v]?\\s?([0-9]+(\\.[0-9]+)?)".toRegex(RegexOption.IGNORE_CASE)
            val matchResult = tlsVersionRegex.find(combinedMessage)
            
            if (matchResult != null) {
                // Group 1 holds just the digits, so "TLSv1.2" and "tls 1.2" both normalise to "TLS
                // 1.2", and "TLSv1" gives "TLS 1".
                return "TLS ${matchResult.groupValues[1]}"
            }
            
            // 查找一些常见的TLS协议标识
            when {
                // A message mentioning "protocol" ends the search here, whether or not "version"
                // is also present.
                combinedMessage.contains("protocol",ignoreCase = true) ->
                    if (combinedMessage.contains("version",ignoreCase = true)) "协议版本不兼容" else ""
                combinedMessage.contains("SSL23",ignoreCase = true) -> ""
                combinedMessage.contains("",ignoreCase = true) -> ""
                combinedMessage.contains("",ignoreCase = true) -> ""
                else -> null
            }
        } catch (ex: Exception) {
            Timber.tag("").e(ex, "提取TLS版本信息时出错")
            null
        }
    }

    /**
     * 检查是否为计费网络
     */
    @SuppressLint("MissingPermission")
    private fun isMeteredNetwork(): Boolean {
        try {
            val connectivityManager = App.context.getSystemService(Context.CONNECTIVITY_SERVICE) as? ConnectivityManager
            // A missing ConnectivityManager counts as metered, so uploads are withheld unless
            // forced or allowed by the user.
            return connectivityManager?.isActiveNetworkMetered ?: true // 如果无法确定，假设为计费网络
        } catch (e: Exception) {
            e.printStackTrace()
        }
        // Reached only when the check throws; in that case the network is treated as not metered.
        return false
    }

    /**
     * 检查网络是否可用
     */
    @SuppressLint("MissingPermission")
    private fun isNetworkAvailable(): Boolean {
        try {
            val connectivityManager = App.context.getSystemService(Context.CONNECTIVITY_SERVICE) as? ConnectivityManager
            val activeNetwork = connectivityManager?.activeNetwork
            val capabilities = connectivityManager?.getNetworkCapabilities(activeNetwork)
            
            // A null capabilities object (no active network) or a transport outside the five
            // listed counts as unavailable.
            return capabilities?.let {
                it.hasTransport(NetworkCapabilities.TRANSPORT_WIFI) ||
                it.hasTransport(NetworkCapabilities.TRANSPORT_CELLULAR) ||
                it.hasTransport(NetworkCapabilities.TRANSPORT_ETHERNET) ||
                it.hasTransport(NetworkCapabilities.TRANSPORT_BLUETOOTH) ||
                it.hasTransport(NetworkCapabilities.TRANSPORT_VPN)
            } ?: false
        } catch (e: Exception) {
            e.printStackTrace()
        }
        return false
    }

    /**
     * 检查网络状态是否适合上传日志
     * 考虑网络类型、是否为计费网络以及用户设置
     * @param forceUpload 是否强制上传，忽略用户设置
     */
    private fun isSuitableForLogUpload(forceUpload: Boolean = false): Boolean {
        // 如果没有网络连接，则不适合上传
        if (!isNetworkAvailable()) {
            // The checks run in this order: connectivity first, even for forced uploads; then
            // force; then the user preference; and finally the metered state.
            return false
        }
        
        // 如果强制上传，忽略用户设置
        if (forceUpload) {
            return true
        }
        
        // 如果允许在计费网络上传，则不需要检查计费状态
        if (isUserAllowedMeteredUpload()) {
            return true
        }
        
        // 检查是否为计费网络，默认在计费网络不上传
        return !isMeteredNetwork()
    }

    /**
     * 检查用户是否允许在计费网络上传日志
     */
    private fun isUserAllowedMeteredUpload(): Boolean {
        // The preference defaults to false, so metered uploads are blocked until it is explicitly
        // enabled.
        return App.context.getSharedPreferences("app_settings", Context.MODE_PRIVATE)
            .getBoolean("allow_metered_log_upload", false)
    }

    /**
     * 清理请求头信息，保留有用调试信息但移除敏感信息
     */
    private fun sanitizeHeaders(headers: Headers): String {
        // Matching is by substring on the lowercased header name, so "X-Auth-Token" is masked
        // because it contains "token", and "X-Session-Id" because it contains "session".
        val sensitiveKeys = setOf(
            "authorization", "cookie", "set-cookie", "token",
            "access-token", "refresh-token", "session",
            "password", "pin", "secret"
        )
        
        val sanitizedHeaders = StringBuilder()
        for (i in 0 until headers.size) {
            val name = headers.name(i).lowercase()
            val value = headers.value(i)
            
            // Names are written lowercased in the output whether masked or not, one "name: value"
            // pair per line.
            if (sensitiveKeys.any { name.contains(it) }) {
                sanitizedHeaders.append("$name: [敏感信息已隐藏]\n")
            } else {
                sanitizedHeaders.append("$name: $value\n")
            }
        }
        
        return sanitizedHeaders.toString()
    }

    /**
     * 清理请求体，保留结构但移除敏感信息
     */
    private fun sanitizeRequestBody(request: Request): String? {
        if (request.body == null) {
            return null
        }
        
        try {
            // The body is serialised into an in-memory buffer and decoded as UTF-8; non-text
            // bodies will produce garbled text rather than an error.
            val copy = request.newBuilder().build()
            val buffer = Buffer()
            copy.body?.writeTo(buffer)
            val bodyString = buffer.readUtf8()
            
            // 敏感字段的正则
            val sensitivePatterns = listOf(
                Regex("\"password\"\\s*:\\s*\"[^\"]*\""),
                Regex("\"token\"\\s*:\\s*\"[^\"]*\""),
                Regex("\"accessToken\"\\s*:\\s*\"[^\"]*\""),
                Regex("\"refreshToken\"\\s*:\\s*\"[^\"]*\""),
                Regex("\"pin\"\\s*:\\s*\"[^\"]*\""),
                Regex("\"sessionId\"\\s*:\\s*\"[^\"]*\""),
                Regex("\"auth\"\\s*:\\s*\"[^\"]*\"")
            )
            
            var sanitizedBody = bodyString
            // Each pattern matches only a string-valued JSON field with exactly that key casing.
            // For instance, "password":"abc" becomes "password":"[敏感信息已隐藏]". Numeric values and
            // keys in other casings pass through unchanged.
            for (pattern in sensitivePatterns) {
                // 保留键名，隐藏对应的值
                sanitizedBody = pattern.replace(sanitizedBody) { matchResult ->
                    val key = matchResult.value.substringBefore("\":") + "\":"
                    "$key\"[敏感信息已隐藏]\""
                }
            }
            
            // 如果内容太长，仅保留前1000个字符
            if (sanitizedBody.length > 1000) {
                // Masking happens before truncation, so a secret near the cut point is already
                // hidden. The result is at most 1000 characters plus the suffix.
                sanitizedBody = sanitizedBody.substring(0, 1000) + "...[内容过长已截断]"
            }
            
            return sanitizedBody
        } catch (e: Exception) {
            Timber.tag("").e(e, "清理请求体时出错")
            // Failures return a readable note instead of null, so callers can tell an unreadable
            // body apart from an absent one.
            return "无法读取请求体: " + e.message
        }
    }

    /**
     * 保存错误日志到本地存储
     */
    private suspend fun saveErrorLogLocally(logger: SSLErrorLogger) {
        try {
            // 使用DataStore保存日志
            val dataStoreHelper = App.dataStoreUserPreferences
            val gson = App.get().prettyPrintingGson
            
            // 获取现有日志列表
            val existingLogsJson = dataStoreHelper.getString("pending_logs")
            val type = object : TypeToken<ArrayList<SSLErrorLogger>>() {}.type
            // When Gson returns null, as it does for empty stored text, the list starts empty.
            // This lets an empty "pending_logs" value act as "no logs".
            val logsList = gson.fromJson<ArrayList<SSLErrorLogger>>(existingLogsJson, type) ?: arrayListOf()

            // 清除过期日志
            val now = System.currentTimeMillis()
            // Expired entries are removed before the new record is appended, so they never push a
            // fresh record out of the cap.
            logsList.removeAll { now - it.errorTime >= PENDING_LOG_TTL_MS }

            // 添加新日志
            logsList.add(logger)

            // 保留最新 MAX_PENDING_LOGS 条日志
            while (logsList.size > MAX_PENDING_LOGS) {
                // The list is kept in insertion order, so removing index 0 drops the oldest. For
                // example, 5 stored plus 1 new gives 6, and one removal brings it back to 5.
                logsList.removeAt(0)
            }
            
            // 保存回DataStore
            val newLogsJson = gson.toJson(logsList)
            // The whole list is rewritten each time, replacing any previous value under the key.
            dataStoreHelper.putString("pending_logs", newLogsJson)

            Timber.tag("").d("SSL错误日志已本地保存")
        } catch (e: Exception) {
            Timber.tag("").e(e, "保存SSL错误日志到本地时出错")
        }
    }

    /**
     * 处理SSL错误并上传日志
     */
    suspend fun handleSSLError(request: Request, exception: Exception) {
        // The exception counts as SSL-related if it or its direct cause is an SSLException;
        // anything else is ignored silently.
        try {
            // 检查异常是否为SSL相关异常
            if (exception is SSLException || exception.cause is SSLException) {
                // 提取SSL错误详情
                val sslErrorDetails = extractSSLErrorDetails(exception)
                
                // 提取连接信息
                val connectionInfo = extractConnectionInfo()
                
                // 提取请求URL
                val requestUrl = request.url.toString()

                val requestHeader = sanitizeHeaders(request.headers)
                // The response code and message are fixed values here, not taken from a server
                // response; the request body is recorded as an empty string.
                val errorMsg = App.context.getString(R.string.sdk_certificate_verification_failed)


                val deviceInfo = App.appDataSource.getLoggedInUser()?.deviceInfo ?: ""
                val timestamp = timestampMillis().millisecondsToMMddHHmmCnText()
                // Records the runtime class of the outer exception, which may differ from the SSL
                // cause inspected above.
                val exceptionType = exception::class.java.simpleName
                val exceptionMessage = exception.message
                val appState = App.getAppLifecycleState()
                val uptime = App.getSessionDuration()

                // 创建简化的日志对象
                val errorLog = SSLErrorLogger(
                    requestUrl = requestUrl,
                    requestHeaders = requestHeader,
                    requestBody = "",
                    responseCode = 1005,
                    responseMessage = errorMsg,
                    errorCode = "1005",
                    deviceInfo = deviceInfo,
                    errorDate = timestamp,
                    exceptionType = exceptionType,
                    exceptionMessage = exceptionMessage,
                    sslErrorDetails = sslErrorDetails,
                    connectionInfo = connectionInfo,
                    appLifecycleState = appState,
                    sessionDuration = uptime
                )
                
                // 保存到本地存储
                saveErrorLogLocally(errorLog)
                // 尝试上传本地存储的日志
                uploadPendingErrorLogs(forceUpload = true)
            }
        } catch (e: Exception) {
            Timber.tag("").e(e, "处理SSL错误日志时发生异常")
        }
    }

    /**
     * 上传待处理的错误日志
     * @param forceUpload 是否强制上传，忽略计费网络相关的用户设置
     */
    suspend fun uploadPendingErrorLogs(forceUpload: Boolean = false) {
        // 检查是否启用SSL日志上传
        if (!App.sslLogUploadEnabled) {
            // The global switch is checked before anything else, so when it is off, records saved
            // by handleSSLError stay queued.
            return
        }
        
        // 检查网络状态和用户设置
        if (!isSuitableForLogUpload(forceUpload)) {
            // When conditions are unsuitable, nothing is read or pruned; the queue waits for a
            // later call.
            Timber.tag("").d("目前网络不好，等待网络恢复后上传。")
            return
        }

        try {
            // 读取DataStore中待处理的日志
            val dataStoreHelper = App.dataStoreUserPreferences
            val gson = App.get().prettyPrintingGson
            
            val existingLogsJson = dataStoreHelper.getString("pending_logs")
            val type = object : TypeToken<ArrayList<SSLErrorLogger>>() {}.type
            // Same decoding as saveErrorLogLocally, so both functions must keep the same key and
            // element type.
            val logsList = gson.fromJson<ArrayList<SSLErrorLogger>>(existingLogsJson, type) ?: arrayListOf()

            // 清除过期日志
            val now = System.currentTimeMillis()
            // Pruning is written back at once, even if uploading is skipped below.
            val expiredRemoved = logsList.removeAll { now - it.errorTime >= PENDING_LOG_TTL_MS }
            if (expiredRemoved) {
                // An emptied list is stored as an empty string, which the decoding above maps back
                // to an empty list.
                val cleanedJson = if (logsList.isEmpty()) "" else gson.toJson(logsList)
                dataStoreHelper.putString("pending_logs", cleanedJson)
            }

            // With nothing left after pruning, no coroutine is launched.
            if (logsList.isEmpty()) {
                return  // 没有待处理日志
            }

            // 开始上传
            AppScope.launchIO("uploadStoredLogs") {
                // The upload runs in a launched IO coroutine, so this function returns before any
                // upload finishes. The outer catch does not cover failures that happen inside the
                // coroutine.
                val repository = App.appDataSource as AppApiRepository
                
                // 逐个上传日志
                var allUploaded = true
                try {
                    for (log in logsList) {
                        // Each upload is awaited in turn, in list order.
                        var success = false
                        // If the flow emits several values, the last one decides; a non-Boolean
                        // value or no emission at all counts as a failure.
                        repository.uploadStoredLogs(log).collect { uploadSuccess ->
                            success = uploadSuccess as? Boolean ?: false
                        }
                        
                        // The first failure stops the loop, and later entries are not attempted.
                        if (!success) {
                            allUploaded = false
                            break
                        }
                    }
                } catch (e: Exception) {
                    allUploaded = false
                    Timber.tag("").e(e, "上传本地保存的SSL错误日志时出错")
                }
                
                // On any failure the stored list is left as it is, including entries already sent,
                // so a later call starts again from the first entry.
                if (allUploaded) {
                    // 全部上传成功，清空日志
                    dataStoreHelper.putString("pending_logs", "")
                    Timber.tag("").d("所有本地保存的SSL错误日志已上传")
                }
            }
        } catch (e: Exception) {
            // Covers only reading, pruning and launching; errors inside the upload coroutine are
            // handled by its own catch.
            Timber.tag("").e(e, "处理本地保存的SSL错误日志时出错")
        }
    }
}
