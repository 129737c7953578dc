/*
 * Hands out one holder per platform for an odds store and a sport store, plus per-tab filter state
 * (sport id, market-type name) that decides which events a tab accepts and how often it refreshes.
 * The companion keeps the current platform in an AtomicReference and caches one manager per
 * platform. NONE is never cached, so each NONE request gets a fresh manager, though its
 * repositories still come from RepositoryFactory's cache. Call setCurrentPlatform before calling
 * getInstance without an argument from a non-login screen, or getInstance throws.
 */
package com.norvonor.sport

import android.app.Activity
import com.norvonor.runtime.Engine
import com.norvonor.sport.ui.pages.IOddsDataStorage
import com.norvonor.sport.ui.pages.ISportDataStorage
import com.welvarix.sport.sdk.core.App
import com.welvarix.sport.sdk.core.common.MarketType
import com.welvarix.sport.sdk.core.common.PlatformIdentifier
import java.util.concurrent.ConcurrentHashMap
import java.util.concurrent.atomic.AtomicReference

/**
 * 数据管理器，根据平台标识符管理数据仓库
 * 
 * 1. 每个平台一个实例，平台隔离，支持平台切换
 * 2. 根据平台标识符缓存不同的DataManager实例
 * 3. 登录/注册页面默认使用PlatformIdentifier.NONE
 */
class DataManager private constructor(
    val platform: PlatformIdentifier,
    repositories: Pair<IOddsDataStorage, ISportDataStorage>
) {
    /**
     * A cached manager is shared by every caller of its platform, so sportId, marketTypeName and
     * isSelected set by one caller are seen by all the others.
     */
    companion object {
        // 当前平台（静态变量，支持平台切换）
        private val currentPlatform = AtomicReference<PlatformIdentifier>(PlatformIdentifier.NONE)
        
        // 根据平台标识符缓存不同的DataManager实例
        private val instances = ConcurrentHashMap<PlatformIdentifier, DataManager>()

        /**
         * 获取当前平台
         * 
         * @return 当前平台标识符，如果未设置则返回 PlatformIdentifier.NONE
         */
        @JvmStatic
        fun getCurrentPlatform(): PlatformIdentifier {
            return currentPlatform.get()
        }

        /**
         * 获取DataManager实例（平台隔离）
         * 
         * @param platformIdentifier 平台标识符，如果为null或NONE则使用当前平台
         * @return DataManager实例
         */
        fun getInstance(platformIdentifier: PlatformIdentifier? = null): DataManager {
            // 确定使用的平台标识符
            val platform = if (platformIdentifier == null || platformIdentifier == PlatformIdentifier.NONE) {
                // The current platform is used only when the argument is null or NONE; for
                // example, getInstance(null) after setCurrentPlatform(OB) resolves to OB.
                val currentPlatform = getCurrentPlatform()
                if (currentPlatform != PlatformIdentifier.NONE) {
                    currentPlatform
                } else {
                    // 未设置平台时：如果在登录/注册页面，使用默认平台；否则抛出异常
                    val activity = Engine.currentActivity
                    // A null activity skips the throw, so code running with no current activity
                    // falls back to NONE instead of failing.
                    if (activity != null && !isLoginActivity(activity)) {
                        throw IllegalStateException("You need to pass in a platform identifier")
                    } else {
                        // 登录/注册页面使用默认平台（PlatformIdentifier.NONE使用默认仓库）
                        PlatformIdentifier.NONE
                    }
                }
            } else {
                platformIdentifier
            }

            // 如果使用默认平台（PlatformIdentifier.NONE），直接创建新实例
            if (platform == PlatformIdentifier.NONE) {
                // NONE bypasses the instances map, so each call gets fresh filter fields on top of
                // the shared NONE repositories.
                return DataManager(platform, RepositoryFactory.getRepositories(PlatformIdentifier.NONE))
            }

            // 从缓存中获取或创建实例（平台隔离）
            return instances.getOrPut(platform) {
                // 创建新的DataManager实例
                val repositories = RepositoryFactory.getRepositories(platform)
                // Two threads may both build a manager here, but getOrPut on a ConcurrentMap
                // stores only the first one and both callers get that stored one.
                val newManager = DataManager(platform, repositories)
                newManager
            }
        }

        /**
         * 解析平台标识符字符串为PlatformIdentifier枚举
         * 
         * @param platformIdentifierString 平台标识符字符串
         * @return PlatformIdentifier枚举，如果无效则返回 PlatformIdentifier.NONE
         */
        fun parsePlatform(platformIdentifierString: String?): PlatformIdentifier {
            if (platformIdentifierString.isNullOrBlank()) {
                return PlatformIdentifier.NONE
            }
            return try {
                // valueOf matches constant names exactly and is case-sensitive, so "ob" falls into
                // the catch and yields NONE, while "OB" yields OB.
                PlatformIdentifier.valueOf(platformIdentifierString)
            } catch (e: IllegalArgumentException) {
                // 无效的平台标识符，返回 PlatformIdentifier.NONE
                PlatformIdentifier.NONE
            }
        }

        /**
         * 判断是否是登录/注册相关的Activity
         */
        fun isLoginActivity(activity: Activity?): Boolean {
            if (activity == null) return true
            val activityName = activity.javaClass.name
            val simpleName = activity.javaClass.simpleName
            // Only the startsWith check ignores case, and it tests the full name including the
            // package; any name containing "Login" qualifies, e.g. com.x.UserLoginActivity matches
            // and com.x.MainActivity does not.
            return activityName.endsWith("LoginRegisterActivity") ||
                   activityName.startsWith("login", ignoreCase = true) ||
                   simpleName.endsWith("Login") ||
                   simpleName.contains("Login") ||
                   activityName.contains("LoginActivity") ||
                   activityName.contains("Login")
        }

        /**
         * 设置当前平台
         * 
         * @param platform 平台标识符
         */
        fun setCurrentPlatform(platform: PlatformIdentifier) {
        // Switching platforms leaves the instances map untouched, so switching back returns the
        // earlier manager with its filter state.
        currentPlatform.set(platform)
            // 同步设置到 App 对象（使其成为全局默认平台）
            App.platformIdentifier = platform
        }
    }

    /**
     * Both stores come straight from the factory pair, so all managers for one platform, including
     * every NONE manager, share the same repositories.
     */
    val oddsStorage: IOddsDataStorage = repositories.first
    val sportStorage: ISportDataStorage = repositories.second
    var sportId: Int? = null
    /**
     * Null means no market filter and a 5-second refresh; the favourites literal is matched
     * exactly by isFavorite.
     */
    var marketTypeName: String? = null
    var isSelected: Boolean = true
    
    /**
     * 判断是否为收藏类型
     */
    val isFavorite: Boolean
        get() = "收藏" == marketTypeName
    
    /**
     * 获取数据刷新间隔（秒）
     * 
     * @return 自动刷新间隔时间（秒）
     */
    val refreshInterval: Long
        get() {
            // Reading the name into a local lets the null check and the comparisons see one value;
            // "" counts like null and gives 5L.
            val marketType = marketTypeName
            // 未设置、滚球、今日、串关类型：5秒刷新
            // 其他类型：10秒刷新
            return if (marketType.isNullOrEmpty() || "滚球" == marketType || "今日" == marketType || "串关" == marketType) 5L else 10L
        }

    /**
     * 判断赛事是否匹配当前标签的标题名称（平台化方法）
     * 
     * @param marketType 赛事的 marketType 值
     * @return true 表示匹配，false 表示不匹配
     */
    fun matchesMarketType(marketType: Int): Boolean {
        // 如果标签的标题名称为 null，表示全部，匹配所有赛事
        if (marketTypeName == null) {
            // Only null means all; an empty string still goes through the platform lookup below.
            return true
        }
        
        // 根据平台判断匹配
        return when (platform) {
            // The platform's MarketType table turns the event's code into a name, which is
            // compared with marketTypeName by string equality.
            PlatformIdentifier.OB -> {
                // OB 平台：使用 MarketType.OB 判断
                MarketType.OB.getMarketTypeName(marketType) == marketTypeName
            }
            PlatformIdentifier.IM -> {
                MarketType.IM.getMarketTypeName(marketType) == marketTypeName
            }
            PlatformIdentifier.FB -> {
                // FB 平台：使用 MarketType.FB 判断
                MarketType.FB.getMarketTypeName(marketType) == marketTypeName
            }
            PlatformIdentifier.BTI -> {
                // BTI 平台：使用 MarketType.BTI 判断
                MarketType.BTI.getMarketTypeName(marketType) == marketTypeName
            }
            else -> {
                // 其他平台返回 false
                false
            }
        }
    }

    /**
     * 判断赛事是否匹配当前标签的 sportId
     * 
     * @param eventSportId 赛事的 sportId
     * @return true 表示匹配，false 表示不匹配
     */
    fun matchesSport(eventSportId: Int): Boolean {
        // 如果标签未设置 sportId（null），表示全部，匹配所有赛事
        val currentSportId = sportId ?: return true
        // 完全匹配，或标签为 -100 时匹配 -100 及所有正数 sportId
        return currentSportId == eventSportId || 
               (currentSportId == -100 && (eventSportId == -100 || eventSportId > 0))
    }

    /**
     * 获取 marketType 值（平台化方法，依赖平台）
     * 
     * @param marketTypeName marketType名称
     * @return marketType值，如果未找到则返回-1
     */
    fun getMarketTypeId(marketTypeName: String): Int {
        // Reverse of the lookup in matchesMarketType; NONE and other platforms get -1 without
        // consulting a table.
        return when (platform) {
            PlatformIdentifier.OB -> MarketType.OB.getMarketType(marketTypeName)
            PlatformIdentifier.IM -> MarketType.IM.getMarketType(marketTypeName)
            PlatformIdentifier.FB -> MarketType.FB.getMarketType(marketTypeName)
            PlatformIdentifier.BTI -> MarketType.BTI.getMarketType(marketTypeName)
            else -> -1
        }
    }
}
