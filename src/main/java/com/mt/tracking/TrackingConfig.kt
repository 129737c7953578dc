/*
 * Holds the tracking SDK's settings, and only Builder can create an instance. Five values can be
 * set on the builder: product, baseUrl, appVersion, debug and the crash reporter switch. build
 * fixes the rest: a 1500 ms crash handoff, persistence on, 3 retries and a 2000 ms first backoff.
 */
package com.mt.tracking

/**
 * SDK 配置，由 [TrackingClient.init] 的配置 DSL（[Builder]）生成。
 *
 * @property product             默认产品标识，见 [Product]
 * @property baseUrl             日志上报地址；为空时日志不上报
 * @property appVersion          应用版本，默认取自安装包
 * @property debug               是否打印 SDK 调试日志
 * @property enableCrashReporter 是否安装崩溃捕获
 * @property crashHandoffDelayMs 崩溃日志落盘后、交还上一个处理器前的等待时间
 * @property enablePersistence   是否落盘（失败重试、崩溃日志、冷启动补发）
 * @property maxRetryCount       可重试失败的最大重试次数
 * @property retryBackoffMs      首次重试的延迟，之后按 2 的幂递增
 */
class TrackingConfig private constructor(
    val product: String,
    val baseUrl: String,
    val appVersion: String,
    val debug: Boolean,
    val enableCrashReporter: Boolean,
    val crashHandoffDelayMs: Long,
    val enablePersistence: Boolean,
    val maxRetryCount: Int,
    val retryBackoffMs: Long,
) {

    /**
     * Defaults: an empty baseUrl makes LogUploader return a non-retryable failure, and appVersion
     * stays "unknown" until a detected version is set.
     */
    class Builder {
        private var product: String = Product.QY
        private var baseUrl: String = ""
        private var appVersion: String = "unknown"
        private var debug: Boolean = false
        private var enableCrashReporter: Boolean = false

        fun setProduct(product: String) {
            this.product = product
        }

        fun setBaseUrl(baseUrl: String) {
            this.baseUrl = baseUrl
        }

        fun setDebug(debug: Boolean) {
            this.debug = debug
        }

        fun setEnableCrashReporter(enable: Boolean) {
            this.enableCrashReporter = enable
        }

        /**
         * Internal, so only code in the SDK module can supply the version it detected.
         */
        internal fun setAutoDetectedAppVersion(appVersion: String) {
            this.appVersion = appVersion
        }

        /**
         * The last four values are fixed here, and callers have no setter to change them.
         */
        fun build(): TrackingConfig = TrackingConfig(
            product = product,
            baseUrl = baseUrl,
            appVersion = appVersion,
            debug = debug,
            enableCrashReporter = enableCrashReporter,
            crashHandoffDelayMs = 1500L,
            enablePersistence = true,
            maxRetryCount = 3,
            retryBackoffMs = 2000L,
        )
    }
}
