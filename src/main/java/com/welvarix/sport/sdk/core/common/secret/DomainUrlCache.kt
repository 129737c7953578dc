package com.welvarix.sport.sdk.core.common.secret

import com.welvarix.sport.sdk.core.App
import com.welvarix.sport.sdk.core.common.BaseUrlType
import com.welvarix.sport.sdk.core.network.utils.logError
import com.welvarix.sport.sdk.core.network.utils.logWarn
import okhttp3.HttpUrl
import java.util.concurrent.ConcurrentHashMap

/**
 * 域名 URL 缓存。
 *
 *   - 内存：[ConcurrentHashMap] 按 [BaseUrlType] key 持有 [HttpUrl]。
 *   - 磁盘：由 `App.appDataSource` 按平台标识持久化。
 */
@Suppress("TooManyFunctions")
class DomainUrlCache private constructor() {

    /**
     * Entries are keyed by urlType.key, not by the type itself. Concurrent gets and puts need no
     * lock, but two threads that miss at the same moment may both load from disk.
     */
    private val urlCache = ConcurrentHashMap<String, HttpUrl>()

    /**
     * 把 raw 域名字符串规整 → 校验 → 持久化 + 缓存。
     *
     * 行为矩阵：
     * | sanitize 后 | 含注入字符 | 解析结果     | 操作            |
     * |--------------|------------|---------------|------------------|
     * | 空           | -          | -             | 忽略不写        |
     * | 非空         | 否         | HttpUrl       | 写入（干净）    |
     * | 非空         | 是         | HttpUrl       | 写入 + WARN 日志|
     * | 非空         | -          | null（异常）  | ERROR 日志且不写|
     */
    fun storeDomainUrl(urlType: BaseUrlType, domainUrl: String) {
        // A string made only of non-whitespace control characters is not blank; it sanitizes to
        // empty and ends up in the parse-failure branch below.
        if (domainUrl.isBlank()) {
            logError("BaseUrl ${urlType.key} 为空, 已忽略写入")
            return
        }
        val httpUrl = domainUrl.toDomainHttpUrlOrNull()
        if (httpUrl == null) {
            logError(
                "BaseUrl ${urlType.key} 无法解析, 已跳过写入, " +
                        "违规 URL: ${visualizeIllegalChars(domainUrl)}"
            )
            return
        }
        // This check runs after a successful parse, so input that can be repaired is still stored;
        // the branch only logs that the raw input differed from its sanitized form.
        if (hasIllegalUrlChars(domainUrl)) {
            logWarn(
                "BaseUrl ${urlType.key} 含非法字符已修复, " +
                        "原始 URL: ${visualizeIllegalChars(domainUrl)}"
            )
        }
        // The parsed, normalized URL is stored rather than the raw string, so the persisted copy
        // has no control characters and ends with a slash.
        storeDomainUrl(urlType, httpUrl)
    }

    /** 写入预解析好的 HttpUrl（跳过 string→HttpUrl 转换的场景）。 */
    fun storeDomainUrl(urlType: BaseUrlType, domainUrl: HttpUrl) {
        urlCache[urlType.key] = domainUrl
        // Persisted under platformIdentifier while memory uses key; getDomainHttpUrl reads back
        // through the same pair.
        App.appDataSource.saveBaseUrl(urlType.platformIdentifier, domainUrl.toString())
    }

    /**
     * 返回 [urlType] 的 [HttpUrl]。缓存未命中时按“磁盘 -> 默认值 -> 安全回退值”读取，
     * 可解析的磁盘值会写入缓存。
     */
    fun getDomainHttpUrl(urlType: BaseUrlType): HttpUrl {
        urlCache[urlType.key]?.let { return it }
        val storeUrl = App.appDataSource.getBaseUrl(urlType.platformIdentifier)
        if (storeUrl != null) {
            val parsed = storeUrl.toDomainHttpUrlOrNull()
            if (parsed != null) {
                if (hasIllegalUrlChars(storeUrl)) {
                    logWarn(
                        "BaseUrl ${urlType.key} 存储值含非法字符已修复, " +
                                "原始 URL: ${visualizeIllegalChars(storeUrl)}"
                    )
                }
                storeDomainUrl(urlType, parsed)
                return parsed
            }
            logError(
                "BaseUrl ${urlType.key} 存储值无法解析, 已回退默认, " +
                        "违规 URL: ${visualizeIllegalChars(storeUrl)}"
            )
        }
        // Default and fallback results are neither cached nor persisted, so every call repeats the
        // disk read until a store succeeds.
        val defaultParsed = urlType.getDefaultUrl().toDomainHttpUrlOrNull()
        if (defaultParsed != null) return defaultParsed
        return fallbackHttpUrl
    }

    /** 包装字符串的便捷封装。 */
    fun getDomainUrl(urlType: BaseUrlType): String =
        getDomainHttpUrl(urlType).toString()

    companion object {
        /**
         * 当 [BaseUrlType] 的存储值和默认值都无法解析时使用的回退 HttpUrl。
         */
        private val fallbackHttpUrl: HttpUrl =
            HttpUrl.Builder().scheme("https").host("www.google.com").build()

        // lazy creates exactly one instance, on first access, with synchronized initialization.
        val instance: DomainUrlCache by lazy { DomainUrlCache() }
    }
}
