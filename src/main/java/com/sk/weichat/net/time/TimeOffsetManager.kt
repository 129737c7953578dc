/*
 * Keeps an estimate, in milliseconds, of how far server time differs from the client clock. The
 * value is loaded from preferences on first read and then refined by updateSample from request
 * timings. Samples are dropped if they come from hosts outside the allowed set, have a bad
 * round-trip time, or jump far from the current value. A clearly faster round trip replaces the
 * value; otherwise the sample is blended in. An accepted value is written back when it differs
 * from the stored one by at least 5 ms.
 */
package com.sk.weichat.net.time

import com.sk.weichat.net.ApiUtils
import com.sk.weichat.util.AppUtils
import com.sk.weichat.util.PreferenceUtils

import java.net.URL
import java.util.Locale
import java.util.concurrent.atomic.AtomicBoolean
import java.util.concurrent.atomic.AtomicLong
import kotlin.math.abs

import timber.log.Timber

/**
 * 统一管理前后台时间差（毫秒）。
 * - 首次获取服务器时间时写入
 * - 在不同接口获取服务器时间时更新（平滑+最优RTT择优）
 * - 从 SharedPreferences 读取缓存以恢复时间差
 *
 * 安全性：
 * - 仅当响应 Host 属于受信任域名（来自 ApiUtils.getApi() 或显式白名单）时才更新
 *
 * 稳定性：
 * - 使用“最小RTT择优 + 指数平滑”，并对大跳变过滤
 */
object TimeOffsetManager {

  private const val TAG = "TimeOffsetManager"
  /**
   * Long.MIN_VALUE means no value yet, and currentOffsetMs reports it as 0.
   */
  private val offsetMs = AtomicLong(Long.MIN_VALUE)
  /**
   * This starts at Long.MAX_VALUE, so the first accepted sample always takes the best-RTT path.
   */
  private val bestRttMs = AtomicLong(Long.MAX_VALUE)
  private val initialized = AtomicBoolean(false)

  // 受信任域名白名单（默认从 API base 解析）
  @Volatile
  private var allowedHosts: Set<String> = buildDefaultHostWhitelist()

  private fun buildDefaultHostWhitelist(): Set<String> {
    return try {
      val base = ApiUtils.getApi()
      val host = URL(base).host.lowercase(Locale.US)
      setOf(host)
    } catch (e: Exception) {
      Timber.tag(TAG).w(e, "parse api base url host failed")
      emptySet()
    }
  }

  @JvmStatic
  fun currentOffsetMs(): Long {
    ensureInit()
    val v = offsetMs.get()
    return if (v == Long.MIN_VALUE) 0L else v
  }

  private fun ensureInit() {
    // The check outside the lock skips locking once the value is loaded. The check inside stops
    // two threads from both loading it.
    if (initialized.get()) return
    synchronized(this) {
      if (initialized.get()) return
      val ctx = AppUtils.getContext()
      val saved = PreferenceUtils.getLong(ctx, "KEY_TIME_DIFFERENCE", 0L)
      offsetMs.set(saved)
      initialized.set(true)
      Timber.tag(TAG).d("init offset from storage = %dms", saved)
    }
  }

  private fun persistIfNeeded(newOffset: Long) {
    val ctx = AppUtils.getContext()
    val saved = PreferenceUtils.getLong(ctx, "KEY_TIME_DIFFERENCE", 0L)
    if (abs(newOffset - saved) >= 5L) {
      PreferenceUtils.putLong(ctx, "KEY_TIME_DIFFERENCE", newOffset)
    }
  }

  fun addAllowedHost(host: String) {
    allowedHosts = (allowedHosts + host.lowercase(Locale.US))
  }

  fun isHostAllowed(host: String): Boolean {
    // The suffix must include the dot, so an allowed "b.c" accepts "b.c" and "x.b.c" but not
    // "xb.c".
    val h = host.lowercase(Locale.US)
    // 精确匹配或以可信域名为后缀
    return allowedHosts.any { dom -> h == dom || h.endsWith(".$dom") }
  }

  fun isInitialized(): Boolean {
    return initialized.get()
  }

  /**
   * 设置允许的主机名集合，用于服务器时间同步校验。
   */
  fun setAllowedHosts(hosts: Set<String>) {
    allowedHosts = hosts.map { it.lowercase(Locale.US) }.toSet()
  }

  /**
   * 通用校验式时间同步
   *
   * @param t1Ms      请求发送时的客户端墙钟时间（毫秒）
   * @param t1Mono    请求发送前的单调时钟时间（毫秒）
   * @param t4Ms      响应处理时的客户端墙钟时间（毫秒）
   * @param t4Mono    响应处理时的单调时钟时间（毫秒）
   * @param serverTimeMs 服务端时间（毫秒）
   * @param host      响应来源 Host
   *
   * 核心流程：
   * 1. 域名校验：确保来源为可信域名
   * 2. RTT 过滤：用单调时钟计算往返耗时，若 > 5000ms 则丢弃（网络异常）
   * 3. 偏移量计算：采用对称补偿 θ = T_s - (T1+T4)/2
   * 4. 异常过滤：与上次偏移差超过 300000ms 则丢弃
   * 5. 最优择优：RTT 更小则直接覆盖
   * 6. 指数平滑：否则按 alpha 平滑更新
   */
  fun updateSample(
    t1Ms: Long,
    t1Mono: Long,
    t4Ms: Long,
    t4Mono: Long,
    serverTimeMs: Long,
    host: String
  ) {
    if (!isHostAllowed(host)) return
    // 秒级时间戳换算为毫秒
    val serverMs = if (serverTimeMs in 1 until 1_000_000_000_000L) serverTimeMs * 1000 else serverTimeMs
    // Positive values below 10^12 were read as seconds above, so 1,700,000,000 becomes
    // 1,700,000,000,000 ms. Zero or negative times are rejected here.
    if (serverMs <= 0L) return
    // 使用单调时钟计算 RTT
    val rtt = t4Mono - t1Mono
    if (rtt <= 0L || rtt > 5000L) return

    // 对称补偿：θ = T_s - (T1 + T4)/2
    val avg = (t1Ms + t4Ms) / 2.0
    // Example: T1=1000, T4=1200 and server time 5100 give avg 1100 and theta 4000.
    val theta = (serverMs - avg).toLong()

    // This read also loads the stored value, so the jump filter compares against it. A prev of 0
    // turns the filter off.
    val prev = currentOffsetMs()
    // 过滤异常偏移：与上次偏移差超过 300000ms（5分钟）则丢弃
    if (prev != 0L && abs(theta - prev) > 300000L) {
      Timber.tag(TAG).w(
        "drop sample(big jump), host=%s rtt=%dms theta=%dms prev=%dms",
        host,
        rtt,
        theta,
        prev
      )
      return
    }

    val best = bestRttMs.get()
    // The new RTT must beat the best by more than 5 ms; with a best of 200, 194 is accepted but
    // 195 is not.
    if (rtt + 5 < best) {
      bestRttMs.set(rtt)
      offsetMs.set(theta)
      persistIfNeeded(theta)
      initialized.set(true)
      Timber.tag(TAG).d("update(best): host=%s rtt=%dms offset=%dms", host, rtt, theta)
    } else {
      val alpha = 0.2
      // Example: theta 1000 and prev 500 give 0.2*1000 + 0.8*500 = 600.
      val smoothed = (alpha * theta + (1 - alpha) * prev).toLong()
      offsetMs.set(smoothed)
      persistIfNeeded(smoothed)
      initialized.set(true)
      Timber.tag(TAG)
        .d("update(smooth): host=%s rtt=%dms theta=%dms offset=%dms", host, rtt, theta, smoothed)
    }
  }
}
