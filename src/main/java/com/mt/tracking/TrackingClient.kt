package com.mt.tracking

import android.content.Context
import android.util.Log
import com.mt.tracking.internal.DeviceInfoCollector
import com.mt.tracking.internal.LogDispatcher
import com.mt.tracking.internal.ProductContextRegistry

/**
 * 轻量级日志采集客户端 SDK 入口。
 *
 * 业务侧通过 [createReporter] 获取按产品缓存的 [TrackingReporter] 实例。
 *
 * 所有内部 API 均被 `runCatching` 安全包裹，SDK 的任何异常不会
 * 影响宿主应用的正常运行。
 *
 * 使用示例：
 * ```kotlin
 * TrackingClient.init(context) { /* 配置 */ }
 * TrackingClient.setUserId(Product.QY, "user_123456")
 * val reporter = TrackingClient.createReporter()
 *
 * // 多产品 Hub — 每个子产品独立 Reporter 实例
 * val qmReporter = TrackingClient.createReporter(Product.QM)
 * TrackingClient.setUserId(Product.QM, "user_qm_123")
 * ```
 */
object TrackingClient {

    private const val TAG = "TrackingClient"

    // ---- 全局 SDK 基础设施（init 时设置） ----

    @Volatile private var config: TrackingConfig? = null
    @Volatile private var dispatcher: LogDispatcher? = null
    @Volatile private var initialized = false
    private var crashHandler: TrackingCrashHandler? = null

    // ---- 统一产品上下文（userId + sessionId 按 product 隔离） ----

    private val productContext = ProductContextRegistry()

    /**
     * 按产品隔离的 [TrackingReporter] 实例缓存。
     * key = product, value = Reporter。
     */
    private val reporters = mutableMapOf<String, TrackingReporter>()

    // ---- Public API ----

    /**
     * 初始化 SDK。
     *
     * 必须在业务代码中首先调用，建议在 `Application.onCreate` 中执行。
     * 重复调用仅重新检查 CrashHandler 配置，不重新创建其余组件。
     *
     * @param context   Android Context，内部自动取 `applicationContext`。
     * @param block     配置 DSL，用于设置 `baseUrl`、`product` 等。
     */
    @JvmStatic
    fun init(context: Context?, block: (TrackingConfig.Builder.() -> Unit)?) {
        // runCatching is inline, so a bare return here exits init directly and does not go through
        // onFailure.
        runCatching {
            if (context == null) {
                log("TrackingClient.init 失败：context 为空")
                return
            }
            if (block == null) {
                log("TrackingClient.init 失败：配置 block 为空")
                return
            }

            // Fast path without the lock. initialized is volatile and is checked again inside the
            // lock, so only one caller builds the components.
            if (initialized) {
                synchronized(this) {
                    installCrashHandlerIfNeededLocked()
                }
                log("SDK 已初始化，已检查 CrashHandler 配置")
                return
            }

            synchronized(this) {
                if (initialized) {
                    installCrashHandlerIfNeededLocked()
                    return@synchronized
                }

                val appContext = context.applicationContext
                val builder = TrackingConfig.Builder()
                // The auto-detected version is set before the block runs, so a value set in the
                // block overrides it.
                builder.setAutoDetectedAppVersion(DeviceInfoCollector.getAppVersionName(appContext!!))
                builder.block()

                config = builder.build()

                // dispatcher and config are assigned before the volatile write to initialized, so
                // a thread that sees initialized == true also sees them.
                dispatcher = LogDispatcher(appContext, config!!)

                productContext.currentUserId = DeviceInfoCollector.generateLogId()

                // This needs config.product. A setUserId(userId) call made before this point
                // stored its value through setPendingUserId.
                productContext.bindPendingProduct(config!!.product)

                initialized = true

                // This must come after initialized = true. It calls createReporter, which returns
                // a no-op while initialized is false.
                installCrashHandlerIfNeededLocked()

                log("SDK 初始化完成 | product=${config!!.product} baseUrl=${config!!.baseUrl} sessionId=${productContext.currentUserId}")
            }
        }.onFailure { logCritical("SDK 内部异常（已拦截，不影响宿主）", it) }
    }

    /**
     * 为 init 时配置的默认产品设置当前用户 ID。
     *
     * 如 SDK 尚未初始化，userId 交由 [ProductContextRegistry] 暂存。
     *
     * @param userId  用户的唯一业务标识；`null` 表示清除。
     */
    @JvmStatic
    fun setUserId(userId: String?) {
        runCatching {
            // config is null before init, so the value goes to the pending slot.
            val product = config?.product
            if (product != null) {
                setUserId(product, userId)
                return
            }
            productContext.pendingProduct = userId
        }.onFailure { logCritical("SDK 内部异常（已拦截，不影响宿主）", it) }
    }

    /**
     * 设置当前用户 ID。
     *
     * 当用户登录后调用；传 `null` 表示清除（设备未登录状态）。
     * userId 按 `product` 隔离存储，每个子产品可以独立设置/清除用户 ID。
     * 不支持的产品标识会被记录并忽略。
     *
     * @param product 产品标识，见 [Product]。
     * @param userId  用户的唯一业务标识，如后端分配的 user ID；`null` 表示清除。
     */
    @JvmStatic
    fun setUserId(product: String, userId: String?) {
        runCatching {
            if (!Product.isValid(product)) {
                logCritical("setUserId 失败：不支持的产品标识「$product」")
                return
            }
            productContext.setUserId(product, userId)
            log("设置 userId=$userId | product=$product")
        }.onFailure { logCritical("SDK 内部异常（已拦截，不影响宿主）", it) }
    }

    /**
     * 创建产品级 [TrackingReporter]。
     *
     * 同一产品的多个调用方共享同一个 [TrackingReporter] 实例（按产品缓存）。
     *
     * @param product 产品标识，见 [Product]，传入后 product 字段固定为该值。
     * @return 专属的 [TrackingReporter]；SDK 未初始化或产品标识不支持时返回空实现。
     */
    @JvmStatic
    fun createReporter(product: String?): TrackingReporter {
        return runCatching {
            val config = ensureInitialized()
            if (config == null) {
                logCritical("createReporter 失败：SDK 未初始化，返回空实现")
                return TrackingReporter.noOp()
            }

            // The isNullOrBlank check smart-casts product to a non-null String below.
            if (product.isNullOrBlank() || !Product.isValid(product)) {
                logCritical("createReporter 失败：不支持的产品标识「$product」，返回空实现")
                return TrackingReporter.noOp()
            }
            // Callers asking for the same product receive the same cached instance, and this block
            // is the only place reporters is written.
            synchronized(reporters) {
                reporters[product]?.let { return it }
                log("创建子产品 Reporter | product=${product} hostProduct=${config.product}")
                // dispatcher is assigned before initialized becomes true and is never cleared, so
                // it is non-null once ensureInitialized passes.
                val reporter = com.mt.tracking.TrackingReporter(
                    product = product,
                    hostProduct = config.product,
                    config = config,
                    dispatcher = dispatcher!!,
                    contextProvider = contextProviderFor(product)
                )
                reporters[product] = reporter
                return reporter
            }
        }.getOrElse {
            logCritical("SDK 内部异常（已拦截，不影响宿主）", it)
            TrackingReporter.noOp()
        }
    }

    /** 创建产品级 [GlobalContextProvider]，委托给 [ProductContextRegistry]。 */
    private fun contextProviderFor(product: String): GlobalContextProvider {
        // The registry is read on every get(), so a cached reporter sees later setUserId calls for
        // its product.
        return GlobalContextProvider { productContext.buildContext(product) }
    }

    /**
     * 创建与所配置产品绑定的 [TrackingReporter]。
     *
     * 便捷方法：使用 init 时配置的默认 product。
     * 如需为其他产品创建 Reporter，使用 createReporter(product)。
     * SDK 未初始化时返回空实现（静默 no-op），不抛异常，不崩溃。
     *
     * @return 专属的 [TrackingReporter]；SDK 未初始化/配置为空时返回空实现（静默 no-op）。
     */
    @JvmStatic
    fun createReporter(): TrackingReporter {
        return runCatching {
            val config = ensureInitialized()
            if (config == null) {
                logCritical("createReporter 失败：SDK 未初始化，返回空实现")
                return TrackingReporter.noOp()
            }
            createReporter(config.product)
        }.getOrElse {
            logCritical("SDK 内部异常（已拦截，不影响宿主）", it)
            TrackingReporter.noOp()
        }
    }

    /**
     * 检查 SDK 是否已初始化，未初始化时返回 null，否则返回当前配置。
     */
    private fun ensureInitialized(): TrackingConfig? {
        if (!initialized) {
            logCritical("SDK 未初始化，请先调用 TrackingClient.init()")
            return null
        }
        return config
    }

    /**
     * 触发待发送日志的补发。
     *
     * 调用前会检查 SDK 是否已初始化。
     */
    @JvmStatic
    fun flushPendingLogs() {
        runCatching {
            // Non-local return out of flushPendingLogs when the SDK is not initialized.
            ensureInitialized() ?: return
            dispatcher?.submitFlushPendingLogs()
        }.onFailure { logCritical("SDK 内部异常（已拦截，不影响宿主）", it) }
    }

    // ---- Internal ----

    /**
     * 安装或复用 CrashHandler，供重复 init 与首次 init 共用。
     *
     * 配置为空或未开启 enableCrashReporter 时不做处理。
     * 调用方必须持有 [TrackingClient] 单例锁。
     */
    private fun installCrashHandlerIfNeededLocked() {
        val config = this.config ?: return
        if (!config.enableCrashReporter) return

        val reporter = createReporter()
        val currentHandler = Thread.getDefaultUncaughtExceptionHandler()
        // If the default handler is still this handler, only the reporter and delay change, and
        // the previously chained handler is kept.
        if (currentHandler === crashHandler) {
            crashHandler?.reconfigureReporter(reporter, config.crashHandoffDelayMs)
            log("CrashHandler 已安装，更新 reporter 配置")
            return
        }

        // The existing instance is reused. The handler that replaced it becomes its new previous
        // handler and receives crashes after it.
        if (crashHandler == null) {
            crashHandler = TrackingCrashHandler(reporter, currentHandler, config.crashHandoffDelayMs)
            Thread.setDefaultUncaughtExceptionHandler(crashHandler)
        } else {
            crashHandler!!.reconfigure(reporter, currentHandler, config.crashHandoffDelayMs)
            Thread.setDefaultUncaughtExceptionHandler(crashHandler)
        }
        log("CrashHandler 安装完成 | previous=${currentHandler?.javaClass?.name ?: "null"}")
    }

    /**
     * 仅用于 SDK 自身内部调用的安全执行辅助方法。
     *
     * 禁止在宿主业务代码中使用。
     */
    private fun safeguard(internalBlock: () -> Unit) {
        runCatching(internalBlock).onFailure { logCritical("SDK 内部异常（已拦截，不影响宿主）", it) }
    }

    /**
     * Returns fallback instead of throwing when the block fails.
     */
    private fun <T> safeguardReturn(fallback: T, internalBlock: () -> T): T {
        return runCatching(internalBlock).getOrElse {
            logCritical("SDK 内部异常（已拦截，不影响宿主）", it)
            fallback
        }
    }

    /**
     * 更新当前 sessionId。
     */
    @JvmStatic
    fun setSessionId(sessionId: String?) {
        runCatching { productContext.currentUserId = sessionId }
            .onFailure { logCritical("SDK 内部异常（已拦截，不影响宿主）", it) }
    }

    /**
     * SDK 内部调试日志。仅在 `config.debug = true` 时打印。
     */
    internal fun log(message: String) {
        // Before init, config is null, so debug output is dropped.
        if (config?.debug == true) {
            Log.d(TAG, message)
        }
    }

    /**
     * SDK 关键日志（错误/异常），始终打印，不受 debug 控制。
     * 用于异常拦截、关键失败等需始终可见的事件。
     */
    internal fun logCritical(message: String, throwable: Throwable? = null) {
        // Always logs, including before init, since it does not read config.
        Log.e(TAG, message, throwable)
    }

    /**
     * SDK 错误日志。仅在 `config.debug = true` 时打印。
     */
    internal fun logError(message: String, throwable: Throwable? = null) {
        if (config?.debug == true) {
            Log.e(TAG, message, throwable)
        }
    }
}
