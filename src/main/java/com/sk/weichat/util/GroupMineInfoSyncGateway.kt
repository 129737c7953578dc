/*
 * Wraps the repository lookup of the caller's own info in a room with request sharing and a
 * 10-second cache of member results. getMineInfoInGroupForSync returns a cached result, joins a
 * pending request stored in inFlight under the roomId, or, when forced, clears both maps for that
 * room and joins a separate entry keyed with the "force:" prefix. Both fetch paths run on the io
 * scheduler and write ttlCache through cacheMemberResult on every emission. Each path removes its
 * own inFlight key when the upstream ends or is cancelled. Both maps are concurrent and shared by
 * all callers.
 */
package com.sk.weichat.util

import com.sk.weichat.bean.message.MucRoom
import com.sk.weichat.net.Result
import com.sk.weichat.net.repository.GroupRepository
import io.reactivex.rxjava3.core.Flowable
import io.reactivex.rxjava3.schedulers.Schedulers
import java.util.concurrent.ConcurrentHashMap

/**
 * 群成员信息拉取闸门。
 *
 * 对 [GroupRepository.getMineInfoInGroup] 做三件事：
 *  1. **请求合并** —— 同一时刻对同一 roomId 的多个调用者拿到的是同一个
 *     [Flowable]，不会重复发起真正的网络请求。
 *  2. **短时 TTL 缓存** —— 10 秒窗口内的再次调用直接命中缓存，过期自动丢弃。
 *  3. **成功结果才缓存** —— 非成功或不含成员信息的结果不入缓存，
 *     保证下次调用能重新拉到真实数据。
 *
 * ## 使用
 * ```
 * GroupMineInfoSyncGateway.getMineInfoInGroupForSync(params, forceRefresh = false)
 *     .observeOn(AndroidSchedulers.mainThread())
 *     .subscribe { ... }
 * ```
 */
object GroupMineInfoSyncGateway {

    /** 短时缓存有效期 10 秒。 */
    private const val TTL_MS = 10_000L
    /** 强刷接口专用 key 前缀，避免普通拉取和强刷共享同一条 inflight 合并链路。 */
    private const val FORCE_KEY_PREFIX = "force:"

    /**
     * fetchedAt holds System.currentTimeMillis at caching time and is compared against TTL_MS in
     * getMineInfoInGroupForSync.
     */
    private data class Cached(
        val fetchedAt: Long,
        val result: Result<MucRoom>
    )

    /** key: roomId → 最近一次成功结果 */
    private val ttlCache = ConcurrentHashMap<String, Cached>()

    /**
     * key: roomId → 当前正在进行的请求 Flowable。
     * 同一 roomId 并发调用时复用，避免同一时间内多次真请求。
     */
    private val inFlight = ConcurrentHashMap<String, Flowable<Result<MucRoom>>>()

    /**
     * 和 [GroupRepository.getMineInfoInGroup] 同参数，返回 Flowable 结果。
     *
     * @param forceRefresh 跳过 TTL 缓存并丢弃普通 in-flight 请求；
     *                     并发的强刷请求之间仍共享同一条请求链。
     */
    @JvmStatic
    @JvmOverloads
    fun getMineInfoInGroupForSync(
        params: Map<String, String>,
        forceRefresh: Boolean = false
    ): Flowable<Result<MucRoom>> {
        val roomId = params["roomId"].orEmpty()
        if (roomId.isEmpty()) {
            // 缺少 roomId 时直接走原始调用，不做合并与缓存。
            return GroupRepository.getMineInfoInGroup(params)
        }
        if (forceRefresh) {
            // 先清同 roomId 的 TTL + in-flight，强制发起全新请求。
            ttlCache.remove(roomId)
            // Dropping the map entry does not cancel that Flowable, so subscribers already holding
            // it keep receiving from it; only later callers are steered away from it.
            inFlight.remove(roomId)
            val forceKey = FORCE_KEY_PREFIX + roomId
            // Concurrent forced calls for one room share a single Flowable, so a forced call made
            // while another forced request is pending joins it instead of starting a new one.
            return inFlight.computeIfAbsent(forceKey) {
                fetchForced(params, roomId, forceKey)
            }
        }

        val now = System.currentTimeMillis()
        val cached = ttlCache[roomId]
        /**
         * Example: with fetchedAt 1000, a call at 10999 hits (9999 < 10000), while a call at 11000
         * misses and falls through to a fetch.
         */
        if (cached != null && now - cached.fetchedAt < TTL_MS) {
            // 命中短时缓存：直接回缓存结果（Flowable.just 是冷信号，多订阅无副作用）。
            return Flowable.just(cached.result)
        }
        // 过期缓存顺手清掉，避免 map 长期累积。
        if (cached != null) ttlCache.remove(roomId)

        // 复用 in-flight：多个并发调用者共用同一条请求链。
        return inFlight.computeIfAbsent(roomId) { fetchShared(params, roomId) }
    }

    private fun fetchShared(
        params: Map<String, String>,
        roomId: String
    ): Flowable<Result<MucRoom>> {
        // The first subscriber connects upstream, and later subscribers get the last emitted value
        // from replay(1); doFinally sits before replay, so the map entry is removed when the
        // network call completes, fails or loses all subscribers.
        return GroupRepository.getMineInfoInGroup(params)
            .subscribeOn(Schedulers.io())
            .doOnNext { cacheMemberResult(roomId, it) }
            .doFinally { inFlight.remove(roomId) }
            // replay(1) 让所有并发订阅共用第一次网络结果，订阅数归零时自动断开上游。
            .replay(1)
            .refCount()
    }

    /**
     * This pipeline matches fetchShared but clears forceKey, so forced and normal requests never
     * remove each other's inFlight entry.
     */
    private fun fetchForced(
        params: Map<String, String>,
        roomId: String,
        forceKey: String
    ): Flowable<Result<MucRoom>> {
        return GroupRepository.getMineInfoInGroup(params)
            .subscribeOn(Schedulers.io())
            .doOnNext { cacheMemberResult(roomId, it) }
            .doFinally { inFlight.remove(forceKey) }
            .replay(1)
            .refCount()
    }

    /** 只缓存"真实群成员"结果。 */
    private fun cacheMemberResult(roomId: String, result: Result<MucRoom>) {
        // Both fetch paths write the same roomId entry; a non-success result or a null member
        // evicts any earlier cached value.
        if (result is Result.Success && result.data?.member != null) {
            ttlCache[roomId] = Cached(System.currentTimeMillis(), result)
        } else {
            ttlCache.remove(roomId)
        }
    }
}
