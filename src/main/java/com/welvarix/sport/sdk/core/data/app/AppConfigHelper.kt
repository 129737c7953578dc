/*
 * Wraps the app's configuration, header, live-stream, balance, upload and log-upload requests as
 * cold flows that run on Dispatchers.IO. Each fetch method builds a flow and hands the emitting
 * work to a helper or collector object, passing this helper for the services and repository it
 * holds. Config fetching chooses a fixed URL from App.productIdentifier. Log uploading tries
 * several domains in turn and records which domains failed and which last succeeded in the user
 * preference store, so the next call tries them in a better order.
 */
package com.welvarix.sport.sdk.core.data.app

import com.google.gson.reflect.TypeToken
import com.welvarix.sport.sdk.core.App
import com.welvarix.sport.sdk.core.AppApiService
import com.welvarix.sport.sdk.core.R
import com.welvarix.sport.sdk.core.common.BaseUrlType
import com.welvarix.sport.sdk.core.common.PlatformIdentifier
import com.welvarix.sport.sdk.core.common.ProductIdentifier
import com.welvarix.sport.sdk.core.data.app.request.ErrorLogInfoRequest
import com.welvarix.sport.sdk.core.data.app.request.SSLErrorLogger
import com.welvarix.sport.sdk.core.network.entities.AppHttpResult
import com.welvarix.sport.sdk.core.network.entities.ILiveStreamingUrlsRequest
import com.welvarix.sport.sdk.core.network.entities.RequestTag
import com.welvarix.sport.sdk.core.network.entities.response.Config
import com.welvarix.sport.sdk.core.network.entities.response.IMHeaders
import com.welvarix.sport.sdk.core.network.entities.uiModels.LiveStreamingUrlsUiModel
import com.welvarix.sport.sdk.core.toast
import java.io.File
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withTimeout
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.flow.retry
import timber.log.Timber

/**
 * Holds two API services, one AES-converting and one Gson-converting, plus the data source used
 * for auth codes and the logged-in user.
 */
class AppConfigHelper(
    internal val apiAESConverterService: AppApiService,
    internal val appApiGsonConverterService: AppApiService,
    internal val repository: AppDataSource,
) {
    /**
     * Appends the shared sport path to the product base URL, so the base URL is expected to end
     * with a slash.
     */
    internal fun getCommonBaseUrl(): String {
        return App.getBaseUrl(BaseUrlType.PRODUCT) + "common/sport/"
    }

    /**
     * Only the six listed products have a config URL; any other identifier throws, and that
     * exception reaches the retry in fetchConfig.
     */
    private fun getConfigUrlForProduct(): String {
        return when (App.productIdentifier) {
            ProductIdentifier.TQ -> "https://app.config-alpha.example:6060/APP/config/config.json"
            ProductIdentifier.QY -> "https://q1.config-beta.example:12828/APP/config/config.json"
            ProductIdentifier.UED -> "https://u1.config-gamma.example:12828/APP/config/config.json"
            ProductIdentifier.AE -> "https://y1.config-gamma.example:12828/APP/config/config.json"
            ProductIdentifier.L8 -> "https://l1.config-beta.example:12828/APP/config/config.json"
            ProductIdentifier.LH -> "https://h1.config-beta.example:12828/APP/config/config.json"
            else -> throw IllegalArgumentException(
                App.context.getString(
                    R.string.sdk_request_type_could_not_be_matched,
                    "configUrl",
                    App.productIdentifier.toString()
                )
            )
        }
    }

    /**
     * Emits the parsed Config on success, or shows a toast with the HTTP message and emits null;
     * exceptions, including the unmatched-product one, are retried once and then propagate to the
     * collector.
     */
    fun fetchConfig(): Flow<Config?> = flow {
        val url = getConfigUrlForProduct()
        val response = appApiGsonConverterService.fetchAppConfig(url, RequestTag("APP"))
        // The error body is read before the try so that the finally block can close it whether or
        // not emission succeeds.
        val errorContent = response.errorBody()
        try {
            if (response.isSuccessful) {
                emit(response.body())
            } else {
                toast(response.message())
                emit(null)
            }
        } finally {
            // Both bodies are closed in separate try blocks so that a failure to close one still
            // lets the other close, and close errors are ignored.
            try {
                response.raw().body?.close()
            } catch (e: Exception) {
            }
            try {
                errorContent?.close()
            } catch (e: Exception) {
            }
        }
    }.retry(1).flowOn(Dispatchers.IO)

    /**
     * Is retried once on failure, unlike the live-stream, balance and upload flows below.
     */
    fun fetchHeadersConfig(platformIdentifier: PlatformIdentifier): Flow<List<IMHeaders>?> {
        return flow<List<IMHeaders>?> {
            emitHeadersConfig(platformIdentifier, this@AppConfigHelper)
        }.retry(1).flowOn(Dispatchers.IO)
    }

    fun fetchLiveStreamingUrls(request: ILiveStreamingUrlsRequest): Flow<LiveStreamingUrlsUiModel?> {
        return flow<LiveStreamingUrlsUiModel?> {
            emitLiveStreamingUrls(request, this)
        }.flowOn(Dispatchers.IO)
    }

    fun fetchUserBalance(platformIdentifier: PlatformIdentifier): Flow<Double> {
        return flow<Double> {
            emitUserBalance(platformIdentifier, this)
        }.flowOn(Dispatchers.IO)
    }

    fun uploadFile(file: File): Flow<AppHttpResult<Any>> {
        return flow<AppHttpResult<Any>> {
            UploadFileFlow(file, this@AppConfigHelper).invoke(this)
        }.flowOn(Dispatchers.IO)
    }

    /**
     * Does nothing for any product except UED, and the flow is typed Boolean, with false emitted
     * when the outer try catches an exception.
     */
    fun uploadStoredLogs(sSLErrorLogger: SSLErrorLogger): Flow<Any> = flow<Boolean> {
        try {
            when (App.productIdentifier) {
                ProductIdentifier.UED -> {
                    val domains = listOf(
                        "https://log-one.example/",
                        "https://log-two.example/",
                        "https://log-three.example/"
                    )

                    val sp = App.dataStoreUserPreferences
                    val gson = App.get().prettyPrintingGson
                    val now = System.currentTimeMillis()

                    // The failure map maps each domain to the millisecond time of its last
                    // failure; a missing or null stored value gives an empty map.
                    val failedType = object : TypeToken<HashMap<String, Long>>() {}.type
                    val failedMap: HashMap<String, Long> =
                        gson.fromJson(sp.getString(FAILED_DOMAINS_KEY), failedType) ?: HashMap()
                    // Domains whose failure is older than the cooldown are tried normally again
                    failedMap.entries.removeAll { (_, timestamp) ->
                        now - timestamp >= DOMAIN_FAILURE_COOLDOWN_MS
                    }

                    // If the last successful domain is still healthy, it is tried first; for
                    // example, with domains A, B, C, last success B and A failed one minute ago,
                    // the order is B, C, A.
                    val lastSuccessDomain = sp.getString(LAST_SUCCESS_LOG_DOMAIN_KEY)
                    val healthyDomains = domains.filterNot { domain -> failedMap.containsKey(domain) }
                    val failedDomains = domains.filter { domain -> failedMap.containsKey(domain) }
                    // Last successful domain first, then the other healthy ones, recently failed ones last
                    val healthyDomainsFirst = when {
                        lastSuccessDomain.isNotEmpty() && healthyDomains.contains(lastSuccessDomain) -> {
                            listOf(lastSuccessDomain) + healthyDomains.filterNot { domain -> domain == lastSuccessDomain }
                        }
                        else -> healthyDomains
                    }
                    val domainsToTry = healthyDomainsFirst + failedDomains
                    // These refs let the collector report success and the winning domain back to
                    // this loop.
                    val success = Ref.BooleanRef()
                    val succeededDomain = Ref.ObjectRef<String>()
                    // The auth code and user are read once and shared by every domain attempt.
                    val token = repository.getAuthorizationCode(PlatformIdentifier.OB).orEmpty()
                    val user = repository.getLoggedInUser()
                    val username = user?.loginName.orEmpty()
                    val role = user?.role.orEmpty()
                    for (domain in domainsToTry) {
                        try {
                            val requestData = ErrorLogInfoRequest(
                                username,
                                sSLErrorLogger.connectionInfo?.ipAddress.orEmpty(),
                                "${App.getBaseUrl(BaseUrlType.PRODUCT)}，\n" +
                                        "appWeb上传日志域名: $domain",
                                sSLErrorLogger.requestUrl,
                                "${App.get().isLoggedIn()}，已获取OB授权码:${token.isNotEmpty()}",
                                "[${sSLErrorLogger.responseCode}]${sSLErrorLogger.responseMessage}(${sSLErrorLogger.exceptionMessage})",
                                "$role${App.get().prettyPrintingGson.toJson(sSLErrorLogger)}"
                            )

                            // Each domain gets at most 3000 ms; a timeout throws, is caught below
                            // and marks the domain as failed.
                            withTimeout(LOG_UPLOAD_TIMEOUT_MS) {
                                UploadStoredLogsCollector(
                                    this@AppConfigHelper, domain, requestData, success, succeededDomain, this@flow
                                ).invoke()
                            }
                            // The first domain that reports success stops the loop, so the later
                            // domains are not contacted.
                            if (success.element) break
                        } catch (e: Exception) {
                            // Failure time is now, so a domain failing at time t is moved to the
                            // end of the order until t plus five minutes.
                            failedMap[domain] = now
                            Timber.tag("").w("$domain${e.message}")
                        }
                    }

                    // Only a successful run clears the winning domain's failure entry and stores
                    // it as the last success.
                    if (!success.element) {
                        Timber.tag("").e("所有域名上传失败")
                    } else {
                        succeededDomain.element?.let { domain ->
                            failedMap.remove(domain)
                            sp.putString(LAST_SUCCESS_LOG_DOMAIN_KEY, domain)
                        }
                    }

                    // The pruned and updated failure map is saved after every UED run, whether it
                    // succeeded or not.
                    sp.putString(FAILED_DOMAINS_KEY, gson.toJson(failedMap))
                }
                else -> {
                }
            }
        } catch (e: Exception) {
            Timber.tag("").e(e, "上传错误日志时发生异常")
            // This is the only emit in this method; anything else depends on what the collector
            // emits.
            emit(false)
        }
    }.flowOn(Dispatchers.IO)

    companion object {
        private const val FAILED_DOMAINS_KEY = "failed_log_domains"
        private const val LAST_SUCCESS_LOG_DOMAIN_KEY = "last_success_log_domain"
        // The cooldown is 300000 ms, which is five minutes.
        private const val DOMAIN_FAILURE_COOLDOWN_MS = 5 * 60 * 1000L
        private const val LOG_UPLOAD_TIMEOUT_MS = 3000L
    }
}
