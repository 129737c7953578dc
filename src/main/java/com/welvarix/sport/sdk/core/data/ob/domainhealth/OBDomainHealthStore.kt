/*
 * Keeps the OB domain-health state as strings in the injected Storage, one key per value. Host
 * lists are joined with commas, route overrides are stored as "host|expiresAt" per API group, and
 * hard tombstones are stored as a decimal expiry per host. Every read goes through
 * readNullableString, and every write goes through writeQuiet or removeQuiet. Storage exceptions
 * therefore never reach the caller, but the caller also cannot tell whether a write landed. Route
 * overrides are checked against a caller-supplied clock when read. Tombstone expiry is returned
 * raw, and the caller does the comparison.
 */
package com.welvarix.sport.sdk.core.data.ob.domainhealth

import com.welvarix.sport.sdk.core.common.Keys
import com.welvarix.sport.sdk.core.network.repo.Storage

/**
 * OB 域名健康度层 persistence。`putString` / `getString` / `remove` 同步
 * （SDK [Storage] 接口签名），故本类全部方法也**同步**（不用 `suspend`）。
 * `readHardTombstoneExpiresAt` 返回 `Long?` 而非 `0L` 哨兵。
 *
 * # 持久化字段清单
 * - 全局域名候选顺序
 * - token 绑定可用域名集合 / lastKnownGood host
 * - 当前 preferredHost、当前 APP 场馆 provider 的 activeHost
 * - 路由粘滞 host + 过期时间（`OBDomainApiGroup` 级）
 * - 硬封禁 host + 过期时间（绝对时间，compare-and-expire）
 *
 * 所有 storage 调用均为 best-effort：任何异常都被吞掉，不穿透到调用方。
 */
class OBDomainHealthStore(
    private val storage: Storage,
) {

    /** 候选/集合类 key（逗号分隔 host 串）。 */
    fun readCandidates(): List<String> =
        readNullableString("ob.domainhealth.candidates")?.split(',')?.map { it.trim() }?.filter { it.isNotEmpty() }
            ?: emptyList()

    /**
     * An empty list removes the key instead of writing "". Entries are not escaped, so a host
     * containing ',' would read back as separate entries.
     */
    fun writeCandidates(candidates: List<String>) {
        if (candidates.isEmpty()) {
            removeQuiet("ob.domainhealth.candidates")
        } else {
            writeQuiet("ob.domainhealth.candidates", candidates.joinToString(","))
        }
    }

    /** token 绑定可用域名集合。 */
    fun readTokenCandidates(): List<String> =
        readNullableString("ob.domainhealth.tokenCandidates")?.split(',')?.map { it.trim() }
            ?.filter { it.isNotEmpty() } ?: emptyList()

    /**
     * Same encoding as writeCandidates, but under its own key, so the token list and the global
     * list never overwrite each other.
     */
    fun writeTokenCandidates(candidates: List<String>) {
        if (candidates.isEmpty()) {
            removeQuiet("ob.domainhealth.tokenCandidates")
        } else {
            writeQuiet("ob.domainhealth.tokenCandidates", candidates.joinToString(","))
        }
    }

    /** lastKnownGoodHost。 */
    fun readLastKnownGoodHost(): String? = readNullableString("ob.domainhealth.lastKnownGoodHost")

    /**
     * A null or empty host deletes the key, so the next read returns null.
     */
    fun writeLastKnownGoodHost(host: String?) = writeOrRemove("ob.domainhealth.lastKnownGoodHost", host)

    /** 当前 preferredHost。 */
    fun readPreferredHost(): String? = readNullableString("ob.domainhealth.preferredHost")

    fun writePreferredHost(host: String?) = writeOrRemove("ob.domainhealth.preferredHost", host)

    /** 当前 APP 场馆 provider 的 activeHost。 */
    fun readProviderActiveHost(): String? = readNullableString("ob.domainhealth.providerActiveHost")

    fun writeProviderActiveHost(host: String?) = writeOrRemove("ob.domainhealth.providerActiveHost", host)

    /**
     * 路由粘滞 host：按 apiGroup 过期时间有效则返回，过期或格式错误返回 null（并清陈旧值，best-effort）。
     *
     * `nowEpochMs` 由调用方注入。
     */
    fun readRouteOverride(group: OBDomainApiGroup, nowEpochMs: Long): String? {
        // The key is derived from group.name, so each API group has its own override slot.
        val stored = readNullableString(Keys.OB.DomainHealth.routeOverrideKey(group.name)) ?: return null
        val separator = stored.indexOf(ROUTE_OVERRIDE_SEPARATOR)
        // A separator index of -1 means there is no '|', 0 means the host is empty, and the last
        // index means the expiry is empty. So "|123" and "a.com|" are both deleted and read as
        // absent.
        if (separator <= 0 || separator == stored.length - 1) {
            removeQuiet(Keys.OB.DomainHealth.routeOverrideKey(group.name))
            return null
        }
        val host = stored.substring(0, separator)
        // The value is split at the first '|', so everything after it must parse as a Long. For
        // example, "a.com|12x" gives null and the entry is cleared.
        val expiresAt = stored.substring(separator + 1).toLongOrNull()
        // The comparison is strict. With expiresAt=1000, now=999 returns the host, while now=1000
        // clears the entry.
        return if (expiresAt != null && nowEpochMs < expiresAt) {
            host
        } else {
            // 已过期或无法解析：清陈旧值（best-effort），返回 null。
            removeQuiet(Keys.OB.DomainHealth.routeOverrideKey(group.name))
            null
        }
    }

    /** 写路由粘滞 host + 过期时间；host 不得包含分隔符。 */
    fun writeRouteOverride(group: OBDomainApiGroup, host: String, expiresAtEpochMs: Long) {
        // An empty host is dropped without writing, so it cannot produce the malformed "|ts" form.
        if (host.isEmpty()) return
        // This check runs outside writeQuiet, so its IllegalArgumentException does reach the
        // caller. A '|' in the host would make the reader split at the wrong place.
        require(ROUTE_OVERRIDE_SEPARATOR !in host) { "host must not contain '$ROUTE_OVERRIDE_SEPARATOR'" }
        writeQuiet(
            Keys.OB.DomainHealth.routeOverrideKey(group.name),
            "$host$ROUTE_OVERRIDE_SEPARATOR$expiresAtEpochMs",
        )
    }

    fun clearRouteOverride(group: OBDomainApiGroup) {
        removeQuiet(Keys.OB.DomainHealth.routeOverrideKey(group.name))
    }

    /**
     * 硬封禁 host 的过期时间：有记录返回过期时间戳，无记录或无法解析返回 null。
     */
    fun readHardTombstoneExpiresAt(host: String): Long? {
        // The stored expiry is returned even if it has already passed; nothing is cleared here.
        if (host.isEmpty()) return null
        return readNullableString(Keys.OB.DomainHealth.hardTombstoneKey(host))?.toLongOrNull()
    }

    /** 写硬封禁（绝对过期时间）。 */
    fun writeHardTombstone(host: String, expiresAtEpochMs: Long) {
        if (host.isEmpty()) return
        writeQuiet(Keys.OB.DomainHealth.hardTombstoneKey(host), expiresAtEpochMs.toString())
    }

    /** 清硬封禁。 */
    fun clearHardTombstone(host: String) {
        if (host.isEmpty()) return
        removeQuiet(Keys.OB.DomainHealth.hardTombstoneKey(host))
    }

    // ---- 内部：best-effort storage（单次异常不穿透到调用方） ----

    /** 读取 nullable String；空串或任何异常按缺失处理。 */
    private fun readNullableString(key: String): String? = runCatching {
        // Any exception, or an empty stored value, turns into null.
        storage.getString(key)?.takeIf { it.isNotEmpty() }
    }.getOrNull()

    /** 写入 String；任何异常吞掉（best-effort 持久化）。 */
    private fun writeQuiet(key: String, value: String) {
        runCatching { storage.putString(key, value) }
    }

    /** 写 nullable String；null 或空串等同于清除。 */
    private fun writeOrRemove(key: String, value: String?) {
        // An empty string counts as a removal, matching the reader, which treats "" as absent.
        if (value.isNullOrEmpty()) removeQuiet(key) else writeQuiet(key, value)
    }

    /** 清除 key；任何异常吞掉。 */
    private fun removeQuiet(key: String) {
        runCatching { storage.remove(key) }
    }

    companion object {
        /**
         * The write and read sides of the route override share this one separator.
         */
        const val ROUTE_OVERRIDE_SEPARATOR = '|'
    }
}
