/*
 * Drives a bounded chain of reconnect attempts on pool threads once requestReconnect accepts a
 * request. Each attempt calls connectionManager.reconnect, waits CONNECTION_CHECK_DELAY and checks
 * authentication; if the connection is still down it sleeps a growing interval and tries again.
 * The chain ends on success, after MAX_RETRY_COUNT attempts, on invalid credentials or on any
 * exception. isReconnecting keeps a second chain from starting, and each scheduled step compares
 * the cycleId it captured with the current one so stop can end a chain in flight.
 */
package com.sk.weichat.socket;

import com.sk.weichat.util.LogUtils;
import com.sk.weichat.util.ThreadManager;

import java.util.Locale;
import java.util.concurrent.atomic.AtomicBoolean;
import java.util.concurrent.atomic.AtomicInteger;

/**
 * 重连管理器。
 * 负责控制重连节奏与重试次数。
 */
public class SimplifiedReconnectManager {

    private static final String TAG = "Socket-SimplifiedReconnectManager";

    private static final int MAX_RETRY_COUNT = 5;
    private static final long BASE_RETRY_INTERVAL = 2_000L;
    private static final long MAX_RETRY_INTERVAL = 30_000L;
    private static final long CONNECTION_CHECK_DELAY = 5_000L;

    private final EMConnectionManager connectionManager;

    private final AtomicBoolean isReconnecting = new AtomicBoolean(false);
    private final AtomicInteger retryCount = new AtomicInteger(0);
    /**
     * Bumped only by stop, so a task whose captured value differs quits without acting.
     */
    private final AtomicInteger cycleId = new AtomicInteger(0);
    /**
     * Time of the last accepted request, used to drop requests that arrive within one second of
     * it.
     */
    private volatile long lastReconnectTime = 0;

    /**
     * 绑定连接管理器。
     */
    public SimplifiedReconnectManager(EMConnectionManager connectionManager) {
        this.connectionManager = connectionManager;
    }

    /**
     * Counts of 1, 2, 3 and 4 or more give 2000, 4000, 8000 and 16000 ms, so the 30 s cap is not
     * reached with these constants.
     */
    private long calculateRetryInterval(int retryCount) {
        long baseInterval = BASE_RETRY_INTERVAL;
        long exponentialFactor = 1L << Math.min(retryCount - 1, 3);
        return Math.min(baseInterval * exponentialFactor, MAX_RETRY_INTERVAL);
    }

    /**
     * Every ending path clears isReconnecting and retryCount so a later request can start a fresh
     * chain. Ignoring run time, attempts happen at 0, 7, 16, 29 and 50 s, and the check at 55 s
     * finds the count at five and stops.
     */
    private void checkConnectionAndScheduleRetry() {
        try {
            if (connectionManager.isAuthenticated()) {
                LogUtils.i(TAG, "重连成功，连接已认证");
                resetReconnectState();
                return;
            }

            if (retryCount.get() >= MAX_RETRY_COUNT) {
                LogUtils.w(TAG, "已达最大重试次数，停止重连");
                resetReconnectState();
                return;
            }

            if (shouldNotAttemptReconnect()) {
                LogUtils.d(TAG, "用户状态已变化，停止重连");
                resetReconnectState();
                return;
            }

            long retryInterval = calculateRetryInterval(retryCount.get());
            LogUtils.d(TAG, "重连未成功，" + retryInterval + "ms后进行第 " + (retryCount.get() + 1) + " 次重试");
            // Captured before the sleep so a stop during the wait is seen when the wait ends.
            final int cycle = cycleId.get();
            ThreadManager.getPool().execute(() -> {
                try {
                    Thread.sleep(retryInterval);
                    if (cycle != cycleId.get()) {
                        return;
                    }
                    performReconnectWithRetry();
                } catch (InterruptedException e) {
                    Thread.currentThread().interrupt();
                    LogUtils.w(TAG, "重连重试被中断");
                    resetReconnectState();
                }
            });

        } catch (Exception e) {
            LogUtils.e(TAG, "检查连接状态时发生异常", e);
            resetReconnectState();
        }
    }

    /**
     * Rechecks the limit, authentication and credentials just before each attempt, since they may
     * change during the preceding sleep. The count rises before reconnect, so it counts attempts,
     * not successes.
     */
    private void performReconnectWithRetry() {
        // Captured on the calling thread, so a stop that happens before this task runs aborts it.
        final int cycle = cycleId.get();
        ThreadManager.getPool().execute(() -> {
            try {
                if (cycle != cycleId.get()) {
                    return;
                }
                if (retryCount.get() >= MAX_RETRY_COUNT) {
                    LogUtils.w(TAG, "重连次数已达上限: " + MAX_RETRY_COUNT + "，停止重连");
                    resetReconnectState();
                    return;
                }

                if (connectionManager.isAuthenticated()) {
                    LogUtils.d(TAG, "连接已恢复，停止重连");
                    resetReconnectState();
                    return;
                }

                if (shouldNotAttemptReconnect()) {
                    LogUtils.d(TAG, "用户状态已变化，停止重连");
                    resetReconnectState();
                    return;
                }

                retryCount.incrementAndGet();
                LogUtils.i(TAG, "执行重连，第 " + retryCount.get() + " 次尝试");

                connectionManager.reconnect();

                ThreadManager.getPool().execute(() -> {
                    try {
                        Thread.sleep(CONNECTION_CHECK_DELAY);
                        if (cycle != cycleId.get()) {
                            return;
                        }
                        checkConnectionAndScheduleRetry();
                    } catch (InterruptedException e) {
                        Thread.currentThread().interrupt();
                        LogUtils.w(TAG, "连接状态检查被中断");
                        resetReconnectState();
                    }
                });
            } catch (Exception e) {
                LogUtils.e(TAG, "重连执行异常", e);
                resetReconnectState();
            }
        });
    }

    /**
     * A check that throws counts as invalid, so a failure to check stops reconnecting.
     */
    private boolean shouldNotAttemptReconnect() {
        try {
            if (!connectionManager.validateUserCredentials()) {
                LogUtils.d(TAG, "用户认证信息无效，不执行重连操作");
                return true;
            }

            LogUtils.d(TAG, "用户状态检查通过，可以执行重连操作");
            return false;
        } catch (Exception e) {
            LogUtils.e(TAG, "检查用户登录状态时发生异常，不执行重连操作", e);
            return true;
        }
    }

    // ========== 状态查询、触发与清理 ==========

    /**
     * 返回当前状态信息。
     */
    public String getStatusInfo() {
        return String.format(
                Locale.CHINESE,
                "重连状态: %s, 重试次数: %d/%d",
                isReconnecting.get() ? "进行中" : "空闲",
                retryCount.get(),
                MAX_RETRY_COUNT
        );
    }

    /**
     * 返回当前是否处于重连状态。
     */
    public boolean isReconnecting() {
        return isReconnecting.get();
    }

    /**
     * 请求触发一次重连。
     */
    public void requestReconnect(String reason) {
        LogUtils.d(TAG, "收到重连请求，原因: " + reason);

        if (shouldNotAttemptReconnect()) {
            return;
        }

        if (!isReconnecting.compareAndSet(false, true)) {
            LogUtils.d(TAG, "重连已在进行中，忽略新的重连请求: " + reason);
            return;
        }

        long currentTime = System.currentTimeMillis();
        // With the last accepted request at 10000 ms, a request at 10800 ms is dropped and the
        // flag released, while one at 11000 ms proceeds.
        if (currentTime - lastReconnectTime < 1000) {
            LogUtils.d(TAG, "距离上次重连时间过短，跳过重连请求: " + reason);
            isReconnecting.set(false);
            return;
        }

        lastReconnectTime = currentTime;
        LogUtils.i(TAG, "开始执行重连，原因: " + reason);
        performReconnectWithRetry();
    }

    /**
     * 重置重连状态到初始值。
     */
    public void resetReconnectState() {
        // Leaves cycleId alone, so tasks already scheduled still run; only stop makes them quit.
        LogUtils.d(TAG, "重置重连状态");
        isReconnecting.set(false);
        retryCount.set(0);
    }

    public void stop() {
        LogUtils.d(TAG, "停止重连管理器");
        // Bumping first makes every pending sleep or queued step of the current chain return at
        // its cycle check.
        cycleId.incrementAndGet();
        resetReconnectState();
    }
}
