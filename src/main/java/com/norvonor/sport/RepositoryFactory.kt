/*
 * Builds and caches one odds repository and one sport repository per platform, and hands the sport
 * repository that same odds repository. DataManager takes its stores from here, so every manager
 * for a platform shares one pair. Entries are never removed.
 */
package com.norvonor.sport

import com.norvonor.sport.ui.pages.IOddsDataStorage
import com.norvonor.sport.ui.pages.ISportDataStorage
import com.norvonor.sport.ui.pages.OddsDataRepository
import com.norvonor.sport.ui.pages.SportDataRepository
import com.welvarix.sport.sdk.core.App
import com.welvarix.sport.sdk.core.common.PlatformIdentifier
import java.util.concurrent.ConcurrentHashMap

/**
 * 仓库工厂，根据平台标识符创建对应的数据仓库实例
 */
object RepositoryFactory {
    // 根据平台标识符缓存不同的仓库实例
    private val cache = ConcurrentHashMap<PlatformIdentifier, Pair<IOddsDataStorage, ISportDataStorage>>()

    /**
     * 根据平台标识符获取数据仓库
     * 
     * @param platformIdentifier 平台标识符
     * @return 数据仓库对（赔率仓库和赛事仓库）
     */
    fun getRepositories(platformIdentifier: PlatformIdentifier): Pair<IOddsDataStorage, ISportDataStorage> {
        return cache.getOrPut(platformIdentifier) {
            // 创建新的仓库实例
            val oddsRepo = OddsDataRepository()
            // App.storageManager is read only when a platform's pair is first built, and the pair
            // keeps that user storage.
            val sportRepo = SportDataRepository(oddsRepo, App.storageManager.userStorage())
            val repositories = Pair(oddsRepo, sportRepo)
            repositories
        }
    }
}
