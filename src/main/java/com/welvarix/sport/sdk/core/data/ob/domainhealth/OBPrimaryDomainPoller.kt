/*
 * Runs a background loop that fetches the DC domain list while the primary domain is unset or
 * unhealthy, and takes the accepted host of the first OB-platform entry as the new primary. start
 * and stop guard the loop with an atomic flag so only one loop runs at a time. Each iteration
 * waits first, allDownDelayMs when everything is down and normalDelayMs otherwise, then runs a
 * tick. A tick stops the poller once a healthy primary exists and does nothing while in the
 * background. It clears the primary when no usable candidate comes back.
 */
package com.welvarix.sport.sdk.core.data.ob.domainhealth

import com.welvarix.sport.sdk.core.common.PlatformIdentifier
import com.welvarix.sport.sdk.core.data.ob.model.response.DcDomainItem

import java.util.concurrent.CancellationException
import java.util.concurrent.atomic.AtomicBoolean

import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.delay
import kotlinx.coroutines.isActive
import kotlinx.coroutines.launch

class OBPrimaryDomainPoller(
    private val getDcDomain: suspend () -> List<DcDomainItem>,
    private val currentPrimaryDomain: () -> String?,
    private val isAllDown: () -> Boolean,
    private val setPrimaryDomain: (String?) -> Unit,
    private val forceProviderActiveHost: (String) -> Unit,
    // 全部域不可用时的回调；默认无操作。
    private val onAllDown: () -> Unit = {},
    private val isPrimaryDomainHealthy: () -> Boolean = { false },
    private val isForeground: () -> Boolean = { true },
    private val normalDelayMs: Long = OBDomainHealthConfig.pollerNormalInterval.inWholeMilliseconds,
    private val allDownDelayMs: Long = OBDomainHealthConfig.pollerAllDownInterval.inWholeMilliseconds,
    private val scope: CoroutineScope = CoroutineScope(
        SupervisorJob() + Dispatchers.Default + CoroutineExceptionHandler { _, throwable ->
            // 最后一道防线：绝大多数异常已经在 tick() 的 try/catch 里被捕获。
            OBDomainPoolLog.w("PRIMARY_POLL", "轮询 scope 未捕获异常: " + throwable.javaClass.simpleName + "=" + throwable.message)
        },
    ),
) {
    // Volatile so that stop called from another thread sees the job assigned by start.
    @Volatile
    private var loopJob: Job? = null
    private val running = AtomicBoolean(false)

    fun start() {
        if (!running.compareAndSet(false, true)) return
        loopJob = scope.launch {
            // Rechecking running lets the loop end after stop even if the cancellation has not yet
            // taken effect at a suspension point.
            while (isActive && running.get()) {
                val delayMs = if (isAllDown()) allDownDelayMs else normalDelayMs
                delay(delayMs)
                tick()
            }
        }
    }

    fun stop() {
        running.set(false)
        loopJob?.cancel()
        loopJob = null
    }

    private suspend fun tick() {
        // 除 CancellationException 外的异常都不向上传播：CancellationException 需 rethrow 以保持协程取消语义，
        // 其它一律吞掉并记录，下一轮 tick 会继续重试。
        try {
            tickInner()
        } catch (e: CancellationException) {
            throw e
        } catch (e: Throwable) {
            OBDomainPoolLog.w(
                "PRIMARY_POLL",
                "轮询单拍异常, 跳过本拍继续: ${e.javaClass.simpleName}=${e.message}",
            )
        }
    }

    private suspend fun tickInner() {
        // A healthy primary means polling is no longer needed. stop cancels this same job, so the
        // loop ends at its next isActive check.
        if (currentPrimaryDomain() != null && isPrimaryDomainHealthy()) {
            stop()
            return
        }
        if (!isForeground()) return

        if (isAllDown()) {
            onAllDown()
        }

        val response = try {
            getDcDomain()
        } catch (e: CancellationException) {
            throw e
        } catch (t: Throwable) {
            // A failed fetch leaves the current primary untouched, and the next tick retries.
            return
        }

        val validCandidate = response.firstOrNull {
            DcDomainMapper.platformOf(it.platForm) == PlatformIdentifier.OB
        }?.let { DcDomainMapper.acceptedHostOf(it) }

        // 列表非空且有可用的 OB 域名时更新主域；否则清空主域。
        if (response.isNotEmpty() && validCandidate != null) {
            // The same host is already set, so nothing changes and no redundant write happens.
            if (validCandidate == currentPrimaryDomain()) {
                return
            }
            // This is captured before setPrimaryDomain, so the decision to force the provider host
            // reflects the state before this update.
            val wasAllDown = isAllDown()
            setPrimaryDomain(validCandidate)
            if (wasAllDown) {
                // 此前全部不可用：强制把 Provider 主域切到新值。
                forceProviderActiveHost(validCandidate)
            }
        } else {
            // This branch is reached with an empty list or when no OB entry yields an accepted
            // host.
            setPrimaryDomain(null)
        }
    }

    internal fun isRunningForTest(): Boolean = running.get()

    internal suspend fun tickForTest() {
        tick()
    }
}
