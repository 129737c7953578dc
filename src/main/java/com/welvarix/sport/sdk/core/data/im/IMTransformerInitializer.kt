/*
 * Registers the IM platform's nine data transformers in TransformerRegistry under
 * PlatformIdentifier.IM, each under a string key. Each instance is built lazily when initialize
 * first reads it. The isInitialized flag turns repeat calls into no-ops until reset clears both
 * the flag and the IM entries.
 */
package com.welvarix.sport.sdk.core.data.im

import com.welvarix.sport.sdk.core.common.PlatformIdentifier
import com.welvarix.sport.sdk.core.data.im.transformer.DoPlaceBetTransformer
import com.welvarix.sport.sdk.core.data.im.transformer.FetchBetInfoTransformer
import com.welvarix.sport.sdk.core.data.im.transformer.FetchBettingSlipTransformer
import com.welvarix.sport.sdk.core.data.im.transformer.FetchEventsAndMarketsTransformer
import com.welvarix.sport.sdk.core.data.im.transformer.FetchLeagueListTransformer
import com.welvarix.sport.sdk.core.data.im.transformer.FetchMarketsTransformer
import com.welvarix.sport.sdk.core.data.im.transformer.FetchSportCategoryMenuTransformer
import com.welvarix.sport.sdk.core.data.im.transformer.FetchUserBalanceTransformer
import com.welvarix.sport.sdk.core.data.im.transformer.ValidateAuthorizationCodeTransformer
import com.welvarix.sport.sdk.core.data.transformer.TransformerRegistry

/**
 * IM 平台 Transformer 初始化器
 *
 * 职责：
 * 1. 懒加载 Transformer 实例（首次使用时才创建）
 * 2. 将 Transformer 实例注册到数据转换注册表
 * 3. 按 platformIdentifier 隔离注册（IM）
 *
 * 工作流程：
 * 1. 调用 initialize() 触发懒加载并注册
 * 2. 注册到 TransformerRegistry（按 PlatformIdentifier.IM 隔离）
 *
 * 注册的 Transformer 列表：
 * - validateAuthorizationCode: ValidateAuthorizationCodeTransformer
 * - fetchUserBalance: FetchUserBalanceTransformer
 * - fetchMarkets: FetchMarketsTransformer
 * - fetchLeagueList: FetchLeagueListTransformer
 * - fetchEventsAndMarkets: FetchEventsAndMarketsTransformer
 * - fetchSportCategoryMenu: FetchSportCategoryMenuTransformer
 * - fetchBetInfo: FetchBetInfoTransformer
 * - doPlaceBet: DoPlaceBetTransformer
 * - fetchBettingSlip: FetchBettingSlipTransformer
 */
object IMTransformerInitializer {

    // 标记是否已初始化，避免重复注册
    private var isInitialized = false

    /**
     * 懒加载 Transformer 实例
     *
     * 首次访问时才创建实例，减少启动开销
     * 线程安全：Kotlin by lazy 默认使用 SYNCHRONIZED 模式
     */
    private val validateAuthorizationCodeTransformer by lazy {
        // The lazy instance lives as long as this object, and reset does not discard it, so a
        // later initialize registers the same instance again.
        ValidateAuthorizationCodeTransformer()
    }

    private val fetchUserBalanceTransformer by lazy {
        FetchUserBalanceTransformer()
    }

    private val fetchMarketsTransformer by lazy {
        FetchMarketsTransformer()
    }

    private val fetchLeagueListTransformer by lazy {
        FetchLeagueListTransformer()
    }

    private val fetchEventsAndMarketsTransformer by lazy {
        FetchEventsAndMarketsTransformer()
    }

    private val fetchSportCategoryMenuTransformer by lazy {
        FetchSportCategoryMenuTransformer()
    }

    private val fetchBetInfoTransformer by lazy {
        FetchBetInfoTransformer()
    }

    private val doPlaceBetTransformer by lazy {
        DoPlaceBetTransformer()
    }

    private val fetchBettingSlipTransformer by lazy {
        FetchBettingSlipTransformer()
    }

    /**
     * 初始化并注册所有 IM 平台 Transformer
     *
     * 使用线程安全的懒加载 + 注册模式：
     * 1. 检查是否已初始化，避免重复注册
     * 2. 访问 lazy 属性触发实例化
     * 3. 将实例注册到 TransformerRegistry
     */
    fun initialize() {
        // 双重检查锁定，确保线程安全且避免重复注册
        if (isInitialized) {
            // Fast path: after initialization completes, callers return without taking the lock.
            return
        }
        // Locking on this object serializes concurrent first calls, and a thread arriving during
        // registration waits here.
        synchronized(this) {
            // Rechecked inside the lock because another thread may have finished registering while
            // this one waited; without this, every entry would be registered twice.
            if (isInitialized) {
                return
            }

            // 注册所有 Transformer 到 IM 平台
            TransformerRegistry.apply {
                // The first read of each lazy property here constructs its transformer, and the
                // string key is the name stored in the registry.
                register(PlatformIdentifier.IM, "validateAuthorizationCode", validateAuthorizationCodeTransformer)
                register(PlatformIdentifier.IM, "fetchUserBalance", fetchUserBalanceTransformer)
                register(PlatformIdentifier.IM, "fetchMarkets", fetchMarketsTransformer)
                register(PlatformIdentifier.IM, "fetchLeagueList", fetchLeagueListTransformer)
                register(PlatformIdentifier.IM, "fetchEventsAndMarkets", fetchEventsAndMarketsTransformer)
                register(PlatformIdentifier.IM, "fetchSportCategoryMenu", fetchSportCategoryMenuTransformer)
                register(PlatformIdentifier.IM, "fetchBetInfo", fetchBetInfoTransformer)
                register(PlatformIdentifier.IM, "doPlaceBet", doPlaceBetTransformer)
                register(PlatformIdentifier.IM, "fetchBettingSlip", fetchBettingSlipTransformer)
            }

            // Set only after all nine registrations. If a constructor or register call throws, the
            // flag stays false and the next initialize starts over from the first entry.
            isInitialized = true
        }
    }

    /**
     * 获取已注册的 Transformer 数量
     */
    fun getRegisteredCount(): Int {
        // Derived from the flag, not queried from the registry: 9 after initialize completes, 0
        // before it or after reset.
        return if (isInitialized) {
            // Matches the number of register calls in initialize but is not computed from them.
            9
        } else {
            0
        }
    }

    /**
     * 重置初始化状态
     */
    internal fun reset() {
        // Clearing the flag lets the next initialize register again, and only the IM platform's
        // entries are removed from the registry.
        isInitialized = false
        TransformerRegistry.clear(PlatformIdentifier.IM)
    }
}
