/*
 * Finds a working API server and loads its config through a fixed fallback chain, and separately
 * probes resource, upload and socket endpoints. checkAndGetConfig tries the saved API, then the
 * stored API list, then a list read from DNS TXT records, then lists hosted on FTP servers. Each
 * stage is an RxJava Flowable that passes control to the next through onErrorResumeNext. The first
 * API that returns a non-null config has its URL set in RetrofitManager and its ConfigBean saved
 * in AppStorage. The resource and upload checks run blocking HTTP probes in GlobalScope coroutines
 * and save the first domain that answers 200.
 */
package com.sk.weichat.net

import android.text.TextUtils
import com.blankj.utilcode.util.NetworkUtils
import com.blankj.utilcode.util.ToastUtils
import com.mt.chat.internal.ResponseComposer
import com.sk.weichat.bean.ConfigBean
import com.sk.weichat.net.subscirber.BaseSubscriber
import com.sk.weichat.socket.checkstatus.SocketModel
import com.sk.weichat.storeage.AppStorage
import com.sk.weichat.storeage.UserStorage
import com.sk.weichat.tracking.TrackingInitializer
import com.sk.weichat.util.AppUtils
import com.sk.weichat.util.LogUtils
import com.sk.weichat.util.ThreadManager
import com.sk.weichat.util.secure.AESUtil
import io.reactivex.rxjava3.core.Flowable
import io.reactivex.rxjava3.schedulers.Schedulers
import java.io.IOException
import java.net.HttpURLConnection
import java.net.InetAddress
import java.net.InetSocketAddress
import java.net.Socket
import java.net.URL
import java.util.Locale
import java.util.concurrent.TimeUnit
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch
import org.json.JSONObject
import timber.log.Timber

/**
 * 获取配置的检测顺序：
 * 1. 请求本地保存的api
 * 2. 失败后依次请求本地api列表
 * 3. 再失败则通过阿里云DNS TXT记录获取api列表并依次请求
 * 4. 仍失败则依次请求ftp，取出ftp里面的api列表后一个一个请求api，有请求api成功，就停止请求
 */
object ApiChecker {
    private const val TAG = "ApiChecker"

    /**
     * Only logs exceptions thrown inside the coroutines that checkResourceServer and
     * checkUploadServer launch, so a failed probe there does not reach the default uncaught
     * handler.
     */
    private val coroutineExceptionHandler = CoroutineExceptionHandler { _, exception ->
        LogUtils.e(TAG, "coroutineExceptionHandler: ${exception}")
    }

    /**
     * Supplies the saved API, the API list and the FTP entries that the checks read. It is read
     * when a check is built or when a fallback lambda runs, so a replacement only affects checks
     * started after it is set.
     */
    internal var apiStorage: ApiStorage = DefaultApiStorage()

    @JvmStatic
    fun setApiStorage(storage: ApiStorage) {
        apiStorage = storage
    }

    /**
     * 主流程：获取配置
     */
    @JvmStatic
    fun checkAndGetConfig(): Flowable<Result<ConfigBean>> {
        // Each stage runs only after the previous one errors, and the first Success ends the
        // chain. For example, if the saved API times out after 10 s and the second local list
        // entry returns a config, the DNS and FTP stages never run.
        return checkLocalApi().onErrorResumeNext { local ->
            Timber.tag(TAG).e("Local API is invalid, checking local API list: ${local.message}")
            checkApisForConfig(apiStorage.getLocalApis()).onErrorResumeNext {
                Timber.tag(TAG).e("Local API list is invalid, checking Ali DNS TXT records: ${it.message}")
                // 首先尝试从Ali DNS TXT记录获取API列表
                getAliDomainTXTRecords().flatMap { aliDnsResult ->
                    if (aliDnsResult is Result.Success) {
                        // A Success with null data is treated as an empty list and goes straight
                        // to the FTP stage.
                        val aliDnsApiList = aliDnsResult.data ?: emptyList()
                        if (aliDnsApiList.isNotEmpty()) {
                            Timber.tag(TAG).d("Got API list from Ali DNS TXT records: ${aliDnsApiList}")
                            checkApisForConfig(aliDnsApiList).onErrorResumeNext {
                                Timber.tag(TAG).e("All APIs from Ali DNS TXT failed: ${it.message}")
                                checkFtpAndGetConfig()
                            }
                        } else {
                            Timber.tag(TAG).e("Ali DNS TXT records returned empty API list")
                            checkFtpAndGetConfig()
                        }
                    } else {
                        Timber.tag(TAG).e("Failed to get API list from Ali DNS TXT records")
                        checkFtpAndGetConfig()
                    }
                }.onErrorResumeNext { error ->
                    Timber.tag(TAG).e("Error getting API list from Ali DNS TXT: ${error.message}")
                    // 如果获取不到api列表，再从备用ftp里面获取
                    checkFtpAndGetConfig()
                }

            }
        }
    }

    /**
     * 依序检查API列表，获取到config成功则返回
     */
    internal fun checkApisForConfig(apiList: List<String>): Flowable<Result<ConfigBean>> {
        // An empty list fails at once, so the caller's fallback moves on without the all-failed
        // toast and report below.
        if (apiList.isEmpty()) {
            val error = Exception("Empty API list provided")
            Timber.tag(TAG).e(error)
            return Flowable.error(error)
        }

        // concatMap subscribes to one API at a time in list order. Because each API's failure
        // becomes an Error item rather than an error signal, the stream keeps going to the next
        // entry.
        return Flowable.fromIterable(apiList)
            .concatMap { api ->
                Timber.tag(TAG).d("Checking API: $api")
                // Entries are base URLs without the config path. The DNS and FTP parsers strip a
                // trailing "config", so appending it here rebuilds the endpoint.
                val configUrl = api + "config"
                RetrofitManager.stringService.getConfig(configUrl)
                    .compose(CommonResponseTransformer())
                    .timeout(10, TimeUnit.SECONDS)  // 设置超时时间
                    .map { result ->
                        when (result) {
                            is Result.Success -> {
                                val config = result.data
                                if (config != null) {
                                    Timber.tag(TAG).d("Found valid API: $api")
                                    // 保存成功的配置
                                    RetrofitManager.updateApiBaseUrl(api)
                                    config.apiUrl = api
                                    AppStorage.getStorage().config = config
                                    result
                                } else {
                                    // A null config becomes an Error with code -1000, so the
                                    // filter drops it and the next API is tried.
                                    Result.Error(ResponseThrowable(code = -1000, message = "配置为空"))
                                }
                            }
                            is Result.Error -> Result.Error(ExceptionHandle.handleException(result.throwable))
                            is Result.BusinessError -> Result.Error(ResponseThrowable(code = result.code, message = result.resultMsg))
                        }
                    }
                    .onErrorResumeNext { error: Throwable ->
                        Timber.tag(TAG).w("API $api check failed: ${error.message}")
                        // Turning errors into an item, including the 10 s timeout, keeps concatMap
                        // alive so it can try the next API.
                        Flowable.just(Result.Error(ExceptionHandle.handleException(error)))
                    }
            }
            .filter { it is Result.Success }
            .take(1)
            // defer延迟执行错误信息获取和上报
            .switchIfEmpty(
                Flowable.defer {
                    // 只有在真正需要错误处理时才执行IP获取和上报
                    val error = Exception("No valid config found from any API")
                    // Because of defer, this block runs only when the filtered stream completes
                    // with no Success, not when the chain is assembled.
                    Timber.tag(TAG).e("Failed to get config from all APIs: ${error.message}")
                    // Runs only when every API failed. It is a blocking HTTP request on the
                    // subscribing thread. If it throws, the IP is left empty and the error built
                    // above is still emitted.
                    val publicIPAddress = runCatching { getPublicIPAddress() }.getOrDefault("")
                    val userId = UserStorage.storage.userId
                    val nickName = UserStorage.storage.user?.nickName ?: ""
                    // The JSON built from user id, nickname, network type and public IP is only
                    // written to the log here.
                    val key = DomainInvalidUserInfo(userId, nickName, NetworkUtils.getNetworkType().name, publicIPAddress).toJsonString()
                    Timber.tag("ApiChecker").w("api_unavailable: ip=%s, netInfo=%s", publicIPAddress, key)
                    ToastUtils.showShort("暂无可用的api配置，请切换网络或稍后重试")
                    TrackingInitializer.reportAllServersUnavailable("config", apiList)
                    // This error reaches the caller's onErrorResumeNext, which starts the next
                    // fallback stage.
                    Flowable.error(error)
                }
            )
    }

    /**
     * 获取ftp列表并检查
     */
    @JvmStatic
    fun checkFtpAndGetApiList(): Flowable<Result<List<String>>> {
        // 首先检查本地配置的FTP
        val localFtp = apiStorage.getLocalValidFtp()
        // The saved FTP is tried first. Any error from it, including the 10 s timeout, falls back
        // to the whole stored FTP list.
        if (localFtp != null && localFtp.isNotEmpty()) {
            Timber.tag(TAG).d("Checking local FTP: $localFtp")
            return checkSingleFtp(localFtp)
                .onErrorResumeNext { error: Throwable ->
                    Timber.tag(TAG).e("Local FTP is invalid, checking FTP list. error: ${error.message}")
                    checkFtpList()
                }

        } else {
            Timber.tag(TAG).d("No local FTP found, checking FTP list")
            return checkFtpList()
        }
    }

    internal fun checkFtpAndGetConfig(): Flowable<Result<ConfigBean>> {
        // An error from the FTP lookup, or from every returned API, becomes the final error of
        // checkAndGetConfig because nothing handles it after this stage.
        return checkFtpAndGetApiList()
            .flatMap { apiListResult ->
                // 每个 API 检查，尝试获取 config
                val apiList = (apiListResult as Result.Success).data ?: emptyList()
                Timber.tag(TAG).d("Checking APIs for config: ${apiList}")
                // An FTP that answered with no API URLs still counts as a Success, and then fails
                // here with the empty-list error.
                checkApisForConfig(apiList)
            }
    }

    /**
     * 依序检查FTP列表，获取到一个成功则返回
     */
    internal fun checkFtpList(): Flowable<Result<List<String>>> {
        val ftps = apiStorage.getLocalFtps()
        // This error is returned before doOnError is attached, so an empty FTP list skips the
        // all-failed toast, flag and report.
        if (ftps.isEmpty()) {
            return Flowable.error(Exception("Local FTP list is empty"))
        }
        Timber.tag(TAG).d("Checking FTP list: $ftps")
        // A failed FTP is swallowed as an empty stream so concatMap moves to the next one. take(1)
        // keeps the first list received and stops any further FTP requests.
        return Flowable.fromIterable(ftps)
            .concatMap { ftp ->
                checkSingleFtp(ftp)
                    .onErrorResumeNext { error: Throwable ->
                        Timber.tag(TAG).w("FTP $ftp check failed: ${error.message}")
                        // 某个ftp失败则继续尝试下一个
                        Flowable.empty<Result<List<String>>>()
                    }

            }
            .take(1)
            .switchIfEmpty(Flowable.error(Exception("All FTPs failed to provide valid API list")))
            .doOnError { error: Throwable  ->
            // 所有ftp均失败：上报userId, nickName, ip及网络状态
                Timber.tag(TAG).e("Failed to get API list from all FTPs: ${error.message}")
                // This runs on the thread that delivers the error and makes the blocking public-IP
                // request before the flag, toast and report.
                val publicIPAddress = runCatching { getPublicIPAddress() }.getOrDefault("")
                val userId = UserStorage.storage.userId
                val nickName = UserStorage.storage.user?.nickName
                val key = DomainInvalidUserInfo(userId, nickName, NetworkUtils.getNetworkType().name, publicIPAddress).toJsonString()
                Timber.tag("ApiChecker").w("ftp_unavailable: ip=%s, netInfo=%s", publicIPAddress, key)
                AppStorage.getStorage().isAllFtpNotAvailable = true
                ToastUtils.showShort("默认配置也无法使用，请进入【网络检测】手动输入配置")

                TrackingInitializer.reportAllServersUnavailable("ftp", ftps)
            }
    }

    /**
     * Unlike checkApisForConfig, every failure here is an error signal so the caller's fallback
     * fires. An empty saved API fails without making any request.
     */
    private fun checkLocalApi(): Flowable<Result<ConfigBean>> {
        val api = apiStorage.getApi()
        if (api.isEmpty()) {
            return Flowable.error(Exception("Local API is empty"))
        }
        Timber.tag(TAG).d("Checking local API: $api")
        return RetrofitManager.stringService.getConfig(api + "config")
            .compose(CommonResponseTransformer())
            .timeout(10, TimeUnit.SECONDS)  // 设置超时时间
            .flatMap { result ->
                when(result) {
                    is Result.Success -> {
                        val config = result.data
                        if (config != null) {
                            // 保存成功的配置
                            RetrofitManager.updateApiBaseUrl(api)
                            config.apiUrl = api
                            AppStorage.getStorage().config = config
                            Flowable.just(result)
                        } else {
                            Flowable.error(ResponseThrowable(code = -1000, message = "配置为空"))
                        }
                    }
                    is Result.Error -> {
                        // The raw throwable is passed on without ExceptionHandle, because only its
                        // message is logged by the caller.
                        Flowable.error(result.throwable)
                    }
                    is Result.BusinessError -> {
                        Flowable.error(ResponseThrowable(code = result.code, message = result.resultMsg))
                    }
                }
            }
    }

    /**
     * 检测资源（下载）域名，保存第一个可用的
     */
    @JvmStatic
    fun checkResourceServer(servers: List<String>) {
        // 检测下载域名
        GlobalScope.launch(coroutineExceptionHandler + Dispatchers.Default) {
            // The saved resource domain is checked first. The server list is walked only if that
            // domain is empty or unavailable. Each probe can block for up to 3 s to connect plus 3
            // s to read.
            var i = 0
                val downloadApi = ApiUtils.getResourceApi()
                if (!TextUtils.isEmpty(downloadApi) && isDomainAvailable(false, downloadApi)) {
                    LogUtils.d(TAG, String.format(Locale.getDefault(), "上次保存的资源域名 %s 可用", downloadApi))
                    return@launch
                }
                while (i < servers.size) {
                    val downloadDomain = servers[i]
                    if (!isDomainAvailable(false, downloadDomain)) {
                        // The failure report fires once, when the last index fails. With 3 servers
                        // that all fail, it fires at i == 2. An empty list reports nothing.
                        if (i == servers.size - 1) { // 最后一个链接也不可用
                            reportActionLog(false, "download")
                            TrackingInitializer.reportAllServersUnavailable("download", servers)
                        }
                        i++
                        continue
                    }
                    LogUtils.d(TAG, String.format("资源域名 %s 可用", downloadDomain))
                    // Only the saved value is updated. Unlike the upload check, no Retrofit base
                    // URL changes here.
                    ApiUtils.saveResourceApi(downloadDomain)
                    reportActionLog(true, downloadDomain)
                    break
                }
        }
    }

    /**
     * 检查配置里面的单个API是否可用
     */
    @JvmStatic
    fun checkSingleApi(api: String): Flowable<Result<ConfigBean>> {
        Timber.tag(TAG).d("Checking single API: $api")
        // No timeout is applied and nothing is saved on this path. The result shape comes from
        // ResponseComposer.compose.
        return ResponseComposer.compose(RetrofitManager.stringService.getConfig(api + "config"), "compose(...)")
    }

    /**
     * 单个检查FTP
     */
    @JvmStatic
    fun checkSingleFtp(ftpUrl: String): Flowable<Result<List<String>>> {
        Timber.tag(TAG).d("Checking single FTP: $ftpUrl")
        // This response skips CommonResponseTransformer. The FTP URL and its whole payload are
        // saved as soon as any payload arrives, even one with no apiUrls.
        return RetrofitManager.stringService.getFtpConfig(ftpUrl)
            .timeout(10, TimeUnit.SECONDS)  // 设置超时时间
            .map<Result<List<String>>> { ftpInfo ->
                ApiUtils.saveLocalValidFtp(ftpUrl)
                AppStorage.getStorage().ftpConfig = ftpInfo
                // Entries lose a trailing "config", so "a/config" becomes "a/", matching what
                // checkApisForConfig expects.
                val apis = ftpInfo.apiUrls?.map { it.removeSuffix("config") } ?: emptyList()
                Timber.tag(TAG).d("Found valid FTP: $ftpUrl with ${apis.size} APIs")
                Result.Success(apis)  // 返回该FTP的API列表
            }
            .doOnError { error: Throwable  ->
                Timber.tag(TAG).e("Error checking FTP $ftpUrl: ${error.message}")
            }
    }

    /**
     * Socket 服务连通性检查
     */
    @JvmStatic
    fun checkSocketStatus() {
        // xmppDomain may hold several hosts separated by commas. Each host is probed on port 5666
        // from a pool thread, and the results replace checkedSockets in a single assignment after
        // all probes finish.
        val xmppDomain = AppStorage.getStorage().config.xmppDomain
        if (!TextUtils.isEmpty(xmppDomain)) {
            val sockets = if (xmppDomain!!.contains(",")) {
                xmppDomain.split(",".toRegex()).toTypedArray()
            } else {
                arrayOf(xmppDomain)
            }
            val mutableList = ArrayList(mutableListOf(*sockets))
            ThreadManager.getPool().execute {
                val checkedSockets = ArrayList<SocketModel>()
                for (socket in mutableList) {
                    val socketModel = SocketModel(socket)
                    // Probes run one after another with a 1.5 s connect timeout each, so n
                    // unreachable hosts take about n × 1.5 s.
                    val connected = checkSocketConnect(socket, 5666)
                    socketModel.connected = connected
                    checkedSockets.add(socketModel)
                }
                AppStorage.getStorage().checkedSockets = checkedSockets
            }
        }
    }

    /**
     * Socket 连通性检查
     */
    @JvmStatic
    fun checkSocketConnect(ip: String, port: Int): Boolean {
        val begin = System.currentTimeMillis()
        try {
            // use closes the socket on every return path. The inner catch handles connect
            // failures, and the outer IOException catch covers creating or closing the socket.
            Socket().use { socket ->
                try {
                    socket.connect(InetSocketAddress(ip, port), 1500)
                    LogUtils.log(TAG, "地址和端口号可连通：$ip:$port")
                } catch (e: Exception) {
                    val cost = System.currentTimeMillis() - begin
                    LogUtils.e(TAG, "地址和端口号不可连通：$ip:$port, error: ${e.message}")
                    TrackingInitializer.reportSocketCheckFailed(ip, port, cost, e)
                    return false
                }
                return true
            }
        } catch (e: IOException) {
            val cost = System.currentTimeMillis() - begin
            TrackingInitializer.reportSocketCheckFailed(ip, port, cost, e)
            return false
        }
    }
    /**
     * 检测上传域名，保存第一个可用的
     */
    @JvmStatic
    fun checkUploadServer(servers: List<String>) {
            // 检测上传域名
        GlobalScope.launch(coroutineExceptionHandler + Dispatchers.Default) {
            // This follows the same order as checkResourceServer: the saved upload domain is
            // checked first, then the list. A working domain is also set as the Retrofit upload
            // base URL.
            val validApi = ApiUtils.getUploadApi()
            var i = 0
                if (!TextUtils.isEmpty(validApi) && isDomainAvailable(true, validApi)) {
                    LogUtils.d(TAG, String.format(Locale.getDefault(), "上次保存的上传域名 %s 可用", validApi))
                    return@launch
                }
                while (i < servers.size) {
                    val uploadDomain = servers[i]
                    if (!isDomainAvailable(true, uploadDomain)) {
                        // As in the resource check, the all-failed report fires only when the
                        // final entry fails. It does not fire for an empty list.
                        if (i == servers.size - 1) { // 最后一个链接也不可用
                            reportActionLog(false, "upload")
                            TrackingInitializer.reportAllServersUnavailable("upload", servers)
                        }
                        i++
                    } else {
                        ApiUtils.saveUploadApi(uploadDomain)
                        RetrofitManager.updateUploadBaseUrl(uploadDomain)
                        LogUtils.d(TAG, String.format("上传域名 %s 可用", uploadDomain))
                        reportActionLog(true, uploadDomain)
                        break
                    }
                }
        }
    }

    // 通过ali dns

    /**
     * 通过阿里云DNS解析，取出txt记录中的域名
     */
    @JvmStatic
    fun getAliDomainTXTRecords(): Flowable<Result<List<String>>> {
        // The timestamp is in seconds. It goes into both the signed string and the request, so
        // they must use the same value.
        val timestamp = (System.currentTimeMillis() / 1000).toString()
        // api and appKey are decrypted with AESUtil on every call. Both feed the signature, and
        // api is also sent as a query parameter.
        val api = AESUtil.getInstance().decrypt("SyI47bW2cgP7U7ryQf23EmrLLf1oo/tjbTBMHj8gY1A=")
        val appId = "<ALI_DNS_ACCOUNT_ID>"
        val appKey = AESUtil.getInstance().decrypt("pdHhiCutW665caLtJnfj8O98MLo4FtwMyQNTYbl62h1MrpC6Zv4LqvqZwO1+57xS")
        val type = "TXT"
        val domain = "<ALI_DNS_KEY_ID>"

        // 构造签名格式：appId + appKey + timestamp + api + domain
        val originStr = appId + appKey + timestamp + api + domain

        // 计算SHA-256签名
        val signature = AppUtils.calculateSha256Hash(originStr)
        // If hashing fails, no request is made and the returned Flowable completes without
        // emitting anything.
        if (signature == null) {
            System.err.println("Failed to calculate SHA-256 signature. Please check your Java environment.")
            return Flowable.empty()
        }
        // The request goes to a DNS-over-HTTPS resolve endpoint for TXT records. Each answer has
        // its surrounding quotes trimmed and a trailing "config" removed, so "\"a/config\""
        // becomes "a/".
        return RetrofitManager.stringService.getAliDomainTXTRecord(
            "https://223.5.5.5/resolve",
            api,
            type,
            appId,
            domain,
            signature,
            timestamp
        ).map<Result<List<String>>> { it ->
            // 先取出txt，然后转换成域名，并去除config尾巴
            val txtRecords: List<String> = it.Answer.map { answer ->
                (answer.data.trim('"').removeSuffix("config"))
            }
            // The parsed list is saved before it is returned, even when it is empty.
            AppStorage.getStorage().aliDnsTXTApis = txtRecords
            Result.Success(txtRecords)
        }
            .doOnError { error: Throwable  ->
                Timber.tag(TAG).e("Error checking Ali DNS TXT: ${error.message}")
            }
    }

    // 通过ipify服务获取真实的公网IP地址
    internal fun getPublicIPAddress(): String {
        // This is a blocking network call, so callers run it off the main thread and wrap it in
        // runCatching. A malformed JSON body or a connection failure throws to them.
        var ip = ""
        val url = URL("https://api.ipify.org?format=json")
        val conn = url.openConnection() as HttpURLConnection
        conn.requestMethod = "GET"
        conn.connect()

        val responseCode = conn.responseCode
        if (responseCode == HttpURLConnection.HTTP_OK) {
            // 读取响应内容
            val text = conn.inputStream.bufferedReader().use { it.readText() }
            val json = JSONObject(text)
            ip = json.getString("ip")
        } else {
            Timber.tag(TAG).e("getPublicIPAddress - Failed to get IP: $responseCode")
            // On a non-200 status, the device's own IPv4 address is used instead of the public
            // one, with the Wi-Fi address as a second fallback.
            ip = NetworkUtils.getIPAddress(true)
            if(ip.isEmpty()){
                ip = NetworkUtils.getIpAddressByWifi()
            }
        }
        return ip
    }
        /**
         * 域名 检测
         *
         * @param isUpload 是否为上传域名
         * @param domain 待检测的域名
         * @return 域名是否可用
         */
        private fun isDomainAvailable(isUpload: Boolean, domain: String): Boolean {
            // This label is used only for logging and failure reports.
            val fileType = if (isUpload) "upload" else "download"
            val beginTime = System.currentTimeMillis()
            try {
                val urlConnection = URL(domain).openConnection() as HttpURLConnection
                urlConnection.connectTimeout = 3 * 1000
                urlConnection.readTimeout = 3 * 1000
                urlConnection.requestMethod = "GET"
                // disconnect in finally releases the connection even if reading the status throws.
                // That exception then reaches the catch and is reported with code -1.
                val responseCode = try {
                    urlConnection.responseCode
                } finally {
                    urlConnection.disconnect()
                }
                // Any status other than 200 counts as unavailable and is reported with its code
                // and elapsed time.
                if (responseCode != HttpURLConnection.HTTP_OK) {
                    val cost = System.currentTimeMillis() - beginTime
                    TrackingInitializer.reportDomainCheckFailed(fileType, domain, responseCode, cost, null)
                }
                return responseCode == HttpURLConnection.HTTP_OK
            } catch (e: Exception) {
                val cost = System.currentTimeMillis() - beginTime
                Timber.tag(TAG).e("%s域名 %s 不可用：%s", fileType, domain, e.message)
                TrackingInitializer.reportDomainCheckFailed(fileType, domain, -1, cost, e)
            }
            return false
        }

    /**
     * 检查结果上报
     *
     * @param success 域名是否可用
     * @param domain 域名
     */
    private fun reportActionLog(success: Boolean, domain: String) {
        // Code 3 marks a working domain and 4 a failure. The report is fire-and-forget on the IO
        // scheduler, and its result is not used here.
        NetRepository.logReport(if (success) 3 else 4, domain)
            .subscribeOn(Schedulers.io())
            .subscribe(BaseSubscriber<Any?>(false))
    }

    /**
     * 检测host是否可达
     *
     * @param ip IP地址（不带端口）
     * @return true表示可以与host连通，否则为false
     */
    fun checkHostConnect(ip: String?): Boolean {
        try {
            // A null ip resolves to the loopback address under InetAddress.getByName. A hostname
            // is resolved first, and isReachable waits up to 3000 ms.
            val address = InetAddress.getByName(ip)
            val reachable = address.isReachable(3000)
            LogUtils.log(if (reachable) "Ip可以使用" else "Ip不可用")
            return reachable
        } catch (e: IOException) {
            LogUtils.log("Ip不可用")
            return false
        }
    }

}
