/*
 * Process-wide in-memory LRU cache of bitmaps keyed by string, sized in kilobytes against the
 * runtime's max heap. Every public operation first calls ensureInitialized, so callers may skip
 * init and get a default cache of 1/8 of the heap. Calling init explicitly before any other call
 * is the only way to pick another ratio. Recycled bitmaps are refused on add and dropped on read,
 * and handleLowMemory empties the cache.
 */
package com.sk.weichat.util

import android.content.ComponentCallbacks2
import android.graphics.Bitmap
import android.util.LruCache

/**
 * Bitmap LRU 缓存管理器
 *
 * 为图片缩略图提供内存级别的 LRU (Least Recently Used) 缓存功能
 */
object BitmapLruCacheManager {
    private const val TAG = "BitmapLruCache"

    // 默认缓存大小为可用内存的 1/8
    private const val DEFAULT_CACHE_SIZE_RATIO = 0.125f

    // 最小缓存大小（KB）
    private const val MIN_CACHE_SIZE_KB = 1024

    // 使用 @Volatile 保证多线程可见性
    @Volatile
    private var memoryCache: LruCache<String, Bitmap>? = null
    /**
     * Set only after memoryCache is assigned inside the lock, so a reader that sees true also sees
     * the created cache.
     */
    @Volatile
    private var isInitialized = false

    /**
     * Guards creation only; reads and writes rely on LruCache's own synchronization.
     */
    private val lock = Any()

    /**
     * 添加 Bitmap 到缓存
     *
     * @param key 缓存键（建议使用文件路径或 URL 作为键）
     * @param bitmap Bitmap 对象
     */
    @JvmStatic
    fun addBitmap(key: String?, bitmap: Bitmap?) {
        if (key.isNullOrEmpty() || bitmap == null) {
            return
        }

        // 检查 Bitmap 是否已被回收
        if (bitmap.isRecycled) {
            LogUtils.w(TAG, "尝试添加已回收的 Bitmap: $key")
            return
        }

        ensureInitialized()
        val cache = memoryCache ?: return
        // Existing keys are never replaced: a second bitmap for the same key is ignored, so
        // callers must call removeBitmap first to refresh an entry.
        if (cache.get(key) == null) {
            cache.put(key, bitmap)
        }
    }

    /**
     * 从缓存中获取 Bitmap
     *
     * @param key 缓存键
     * @return Bitmap，如果不存在则返回 null
     */
    @JvmStatic
    fun getBitmap(key: String?): Bitmap? {
        if (key.isNullOrEmpty()) {
            return null
        }

        ensureInitialized()
        val cache = memoryCache ?: return null

        val bitmap = cache.get(key)

        // 检查 Bitmap 是否已被回收
        if (bitmap != null && bitmap.isRecycled) {
            LogUtils.w(TAG, "缓存中的 Bitmap 已回收: $key，移除该缓存项")
            // Removing the stale entry frees its accounted size, so a fresh bitmap can later be
            // cached under the same key.
            cache.remove(key)
            return null
        }

        return bitmap
    }

    /**
     * 从缓存中移除 Bitmap
     *
     * @param key 缓存键
     * @return 被移除的 Bitmap，如果不存在则返回 null
     */
    @JvmStatic
    fun removeBitmap(key: String?): Bitmap? {
        if (key.isNullOrEmpty()) {
            return null
        }

        ensureInitialized()

        val cache = memoryCache ?: return null
        return cache.remove(key)
    }

    /**
     * 清空所有缓存
     */
    @JvmStatic
    fun clearCache() {
        ensureInitialized()

        memoryCache?.evictAll()
        LogUtils.d(TAG, "已清空所有 Bitmap 内存缓存")
    }

    /**
     * 获取当前缓存大小（KB）
     */
    @JvmStatic
    fun getCurrentCacheSize(): Int {
        ensureInitialized()
        return memoryCache?.size() ?: 0
    }

    /**
     * 获取最大缓存大小（KB）
     */
    @JvmStatic
    fun getMaxCacheSize(): Int {
        ensureInitialized()
        return memoryCache?.maxSize() ?: 0
    }

    /**
     * 获取缓存信息描述
     */
    @JvmStatic
    fun getCacheInfo(): String {
        ensureInitialized()

        val cache = memoryCache ?: return "缓存未初始化"
        val current: Int = cache.size()
        val max: Int = cache.maxSize()
        // Example: 3000 KB used of 12000 KB gives 25; the max > 0 guard makes a zero capacity
        // yield 0 instead of dividing by zero.
        val percentage = if (max > 0) (current * 100f / max).toInt() else 0

        return "缓存使用: ${current}KB / ${max}KB ($percentage%)"
    }

    /**
     * 初始化缓存
     *
     * @param cacheSizeRatio 缓存占可用内存的比例（0.0-1.0），默认 0.125 (12.5%)
     * @return true 初始化成功，false 初始化失败
     */
    @JvmStatic
    @JvmOverloads
    fun init(cacheSizeRatio: Float = DEFAULT_CACHE_SIZE_RATIO): Boolean {
        // 如果已经初始化，直接返回 true
        if (isInitialized) {
            LogUtils.d(TAG, "缓存已初始化，跳过重复初始化")
            return true
        }

        synchronized(lock) {
            // 双重检查锁定
            if (!isInitialized) {
                try {
                    // 获取应用最大可用内存（KB）
                    val maxMemory = (Runtime.getRuntime().maxMemory() / 1024).toInt()
                    // Example: a 256 MB heap gives maxMemory 262144 KB, and a ratio of 0.125 gives
                    // 32768 KB; a ratio of 0 or a negative one is raised to the 1024 KB floor
                    // below.
                    val cacheSize = (maxMemory * cacheSizeRatio).toInt()

                    // 确保缓存至少为 最小缓存大小
                    val finalCacheSize = cacheSize.coerceAtLeast(MIN_CACHE_SIZE_KB)

                    memoryCache = object : LruCache<String, Bitmap>(finalCacheSize) {
                        // Size units must match the KB capacity; a bitmap under 1024 bytes counts
                        // as 0 and takes no room in the budget.
                        override fun sizeOf(key: String, bitmap: Bitmap): Int {
                            // 返回 Bitmap 占用的内存大小，以 KB 为单位
                            return bitmap.byteCount / 1024
                        }

                        // Empty override: evicted or removed bitmaps leave the cache without being
                        // recycled here.
                        override fun entryRemoved(
                            evicted: Boolean,
                            key: String,
                            oldValue: Bitmap,
                            newValue: Bitmap?
                        ) {
                        }
                    }

                    isInitialized = true
                    LogUtils.i(
                        TAG, "Bitmap 内存缓存初始化成功 - " +
                                "最大内存: ${maxMemory}KB, " +
                                "缓存大小: ${finalCacheSize}KB (${String.format("%.1f", cacheSizeRatio * 100)}%)"
                    )
                    return true
                } catch (e: Exception) {
                    LogUtils.e(TAG, "初始化 Bitmap 内存缓存失败", e)
                    // On failure the flag stays false, so the next ensureInitialized call retries
                    // creation.
                    return false
                }
            }
        }
        // Reached when another thread finished initialization while this one waited on the lock.
        return true
    }

    /**
     * 检查缓存是否已初始化
     */
    @JvmStatic
    fun isInitialized(): Boolean = isInitialized

    /**
     * 处理系统低内存回调，level 与 [android.content.ComponentCallbacks2.onTrimMemory] 一致，
     * -1 表示低内存警告。任何级别都会清空全部缓存，仅日志不同。
     *
     * @param level onTrimMemory 入参，如 [android.content.ComponentCallbacks2.TRIM_MEMORY_RUNNING_CRITICAL]
     */
    @JvmStatic
    @JvmOverloads
    fun handleLowMemory(level: Int = -1) {
        ensureInitialized()
        val cache = memoryCache ?: return
        // The size before eviction, in KB, is captured only for the log line.
        val before = cache.size()

        if (level == -1) {
            cache.evictAll()
            LogUtils.w(
                TAG, "低内存警告，已清空所有 Bitmap 缓存 (清理前: ${before}KB)"
            )
            return
        }

        if (level >= ComponentCallbacks2.TRIM_MEMORY_RUNNING_CRITICAL) {
            cache.evictAll()
            LogUtils.w(
                TAG,
                "严重内存压力 (level=$level)，已清空所有 Bitmap 缓存 (清理前: ${before}KB)"
            )
            return
        }

        if (level >= ComponentCallbacks2.TRIM_MEMORY_BACKGROUND) {
            cache.evictAll()
            LogUtils.d(
                TAG, "后台内存压力 (level=$level)，已清空所有 Bitmap 缓存 (清理前: ${before}KB)"
            )
            return
        }

        cache.evictAll()
        LogUtils.d(
            TAG, "内存压力 (level=$level)，已清空所有 Bitmap 缓存 (清理前: ${before}KB)"
        )

    }

    /**
     * 确保缓存已初始化
     * 如果未初始化，将使用默认配置自动初始化
     */
    private fun ensureInitialized() {
        if (!isInitialized) {
            // Initializes with the default ratio; any later init call with another ratio returns
            // true without resizing.
            this.init()
        }

    }
}
