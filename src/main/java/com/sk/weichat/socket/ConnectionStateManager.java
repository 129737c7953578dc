/*
 * Process-wide singleton that holds the current connection state as an atomic enum ordinal,
 * together with the time of the last change and a count of changes. updateConnectionState is the
 * main entry point. It swaps the state, ignores repeats, stamps the time, bumps the counter,
 * notifies every registered observer (the generic callback first, then the one for the new state)
 * and finally runs the internal handler for the new state, which only logs. reset and fullReset
 * force DISCONNECTED. Observers live in a copy-on-write list, so they can be added or removed
 * while a notification is running.
 */
package com.sk.weichat.socket;

import com.sk.weichat.util.LogUtils;

import java.util.List;
import java.util.Locale;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.atomic.AtomicInteger;
import java.util.concurrent.atomic.AtomicLong;

/**
 * 连接状态管理器 - 统一管理连接状态的变化和监听
 */
public class ConnectionStateManager {
    /**
     * These values match ConnectionState.authStateValue; CONNECTING and CONNECTED both map to
     * AUTH_STATE_ING (1), and DISCONNECTING maps to AUTH_STATE_CLOSE.
     */
    public static final int AUTH_STATE_CLOSE = 3;
    public static final int AUTH_STATE_ERROR = 4;
    public static final int AUTH_STATE_ING = 1;
    public static final int AUTH_STATE_INIT = 0;
    public static final int AUTH_STATE_SUCCESS = 2;

    private static final String TAG = "ConnectionStateManager";

    // 单例模式
    private static volatile ConnectionStateManager instance;

    private ConnectionStateManager() {
        LogUtils.i(TAG, "连接状态管理器初始化");
    }

    /**
     * Double-checked locking; the volatile field ensures other threads never see a partly built
     * instance.
     */
    public static ConnectionStateManager getInstance() {
        if (instance == null) {
            synchronized (ConnectionStateManager.class) {
                if (instance == null) {
                    instance = new ConnectionStateManager();
                }
            }
        }
        return instance;
    }

    // 状态变化监听器列表
    private final List<ConnectionStateObserver> stateObservers = new CopyOnWriteArrayList<>();

    // 当前连接状态 - 使用AtomicInteger保证原子操作
    private final AtomicInteger currentStateOrdinal = new AtomicInteger(ConnectionState.DISCONNECTED.ordinal());

    // 最后一次状态变化时间
    private final AtomicLong lastStateChangeTime = new AtomicLong(System.currentTimeMillis());

    // 状态变化计数
    private final AtomicInteger stateChangeCount = new AtomicInteger(0);

    /**
     * 连接状态枚举
     */
    public enum ConnectionState {
        /**
         * The state is stored by ordinal, so the declaration order of these constants is part of
         * the stored value; reordering them changes which state an existing ordinal means.
         * authStateValue is not unique.
         */
        DISCONNECTED(0, "未连接"),
        CONNECTING(1, "连接中"),
        CONNECTED(1, "已连接"),
        AUTHENTICATED(2, "在线"),
        DISCONNECTING(3, "断开中"),
        ERROR(4, "离线");

        private final int authStateValue;
        private final String description;

        ConnectionState(int authStateValue, String description) {
            this.authStateValue = authStateValue;
            this.description = description;
        }

        public int getAuthStateValue() {
            return authStateValue;
        }

        public String getDescription() {
            return description;
        }
    }

    /**
     * 连接状态观察者接口
     */
    public interface ConnectionStateObserver {
        /**
         * 连接状态变化回调
         * 
         * @param oldState 旧状态
         * @param newState 新状态
         * @param reason   变化原因
         */
        void onConnectionStateChanged(ConnectionState oldState, ConnectionState newState, String reason);

        /**
         * 连接开始回调
         */
        default void onConnecting() {
        }

        /**
         * 连接成功并认证完成回调
         */
        default void onAuthenticated() {
        }

        /**
         * 连接断开回调
         * 
         * @param reason 断开原因
         */
        default void onDisconnected(String reason) {
        }
    }

    /**
     * 添加状态观察者
     */
    public void addStateObserver(ConnectionStateObserver observer) {
        // Null and already registered observers (by equals) are ignored, so registering twice does
        // not double the callbacks.
        if (observer != null && !stateObservers.contains(observer)) {
            stateObservers.add(observer);
            LogUtils.d(TAG, "添加状态观察者: " + observer.getClass().getSimpleName() + ", 当前观察者数量: " + stateObservers.size());
        }
    }

    /**
     * 完全重置连接状态管理器
     */
    public void fullReset() {
        LogUtils.i(TAG, "完全重置连接状态管理器，包括清除观察者");
        // reset runs before the list is cleared so that the observers still registered receive the
        // DISCONNECTED notification; reversing the order would reset silently.
        reset();
        clearStateObservers();
    }

    /**
     * 获取当前连接状态
     */
    public ConnectionState getCurrentState() {
        // Valid only while every value written to currentStateOrdinal comes from a ConnectionState
        // ordinal.
        return ConnectionState.values()[currentStateOrdinal.get()];
    }

    /**
     * 获取连接状态详细信息
     */
    public String getStateInfo() {
        ConnectionState current = getCurrentState();
        // Measured from the last real change or the last reset, whichever came later.
        long duration = System.currentTimeMillis() - lastStateChangeTime.get();
        return String.format(Locale.getDefault(), "当前状态: %s, 持续时间: %dms, 状态变化次数: %d",
                current.getDescription(), duration, stateChangeCount.get());
    }

    /**
     * 检查是否已认证
     */
    public boolean isAuthenticated() {
        return getCurrentState() == ConnectionState.AUTHENTICATED;
    }

    /**
     * 检查是否正在连接
     */
    public boolean isConnecting() {
        ConnectionState state = getCurrentState();
        // CONNECTED counts as still connecting because authentication has not finished yet.
        return state == ConnectionState.CONNECTING || state == ConnectionState.CONNECTED;
    }

    /**
     * 检查连接是否可用（已认证）
     */
    public boolean isConnectionAvailable() {
        return isAuthenticated();
    }

    /**
     * 检查是否已断开
     */
    public boolean isDisconnected() {
        ConnectionState state = getCurrentState();
        // ERROR is treated as disconnected as well; DISCONNECTING is not.
        return state == ConnectionState.DISCONNECTED || state == ConnectionState.ERROR;
    }

    /**
     * 检查是否通过Socket连接（包括已连接但未认证的状态）
     */
    public boolean isSocketConnected() {
        ConnectionState state = getCurrentState();
        return state == ConnectionState.CONNECTED || state == ConnectionState.AUTHENTICATED;
    }

    /**
     * 处理已认证状态的特定逻辑
     */
    private void handleAuthenticatedState(String reason) {
        LogUtils.i(TAG, "连接认证成功，执行认证后逻辑: " + reason);
    }

    /**
     * 处理连接中状态的特定逻辑
     */
    private void handleConnectingState(String reason) {
        LogUtils.i(TAG, "开始建立连接: " + reason);
    }

    /**
     * 处理断开连接状态的特定逻辑
     */
    private void handleDisconnectedState(ConnectionState oldState, String reason) {
        LogUtils.i(TAG, "连接断开，从状态 " + oldState.getDescription() + " 变为断开: " + reason);
    }

    /**
     * 处理各状态特定的逻辑
     */
    private void handleStateSpecificLogic(ConnectionState newState, ConnectionState oldState, String reason) {
        // CONNECTED and DISCONNECTING have no case, so nothing extra happens for them.
        switch (newState) {
            case AUTHENTICATED:
                handleAuthenticatedState(reason);
                break;

            case DISCONNECTED:
            case ERROR:
                handleDisconnectedState(oldState, reason);
                break;

            case CONNECTING:
                handleConnectingState(reason);
                break;
        }
    }

    /**
     * 记录全局状态变化
     */
    private void notifyGlobalStateChange(ConnectionState newState, String reason) {
        // At present this only logs; it does not notify observers.
        try {
            LogUtils.d(TAG, "全局状态通知: " + newState.getDescription() + " (AuthState: " + newState.getAuthStateValue()
                    + ") reason: " + reason);
        } catch (Exception e) {
            LogUtils.e(TAG, "通知全局状态变化时发生异常", e);
        }
    }

    /**
     * 通知所有观察者状态变化
     */
    private void notifyStateObservers(ConnectionState oldState, ConnectionState newState, String reason) {
        if (stateObservers.isEmpty()) return;

        try {
            LogUtils.d(TAG, "通知状态观察者，数量: " + stateObservers.size());
            
            // Iterates a snapshot of the copy-on-write list, so observers added or removed by a
            // callback do not affect this pass.
            for (ConnectionStateObserver observer : stateObservers) {
                // Each observer is wrapped on its own, so one that throws does not stop the
                // others; if the generic callback throws, that observer's state-specific callback
                // is skipped.
                try {
                    observer.onConnectionStateChanged(oldState, newState, reason);

                    // 根据新状态调用特定回调方法
                    switch (newState) {
                        case CONNECTING:
                            observer.onConnecting();
                            break;
                        case AUTHENTICATED:
                            observer.onAuthenticated();
                            break;
                        case DISCONNECTED:
                        case ERROR:
                            observer.onDisconnected(reason);
                            break;
                    }
                } catch (Exception e) {
                    LogUtils.e(TAG,
                            "观察者 " + observer.getClass().getSimpleName() + " 处理状态变化时发生异常", e);
                }
            }
        } catch (Exception e) {
            LogUtils.e(TAG, "通知状态观察者时发生异常", e);
        }
    }

    /**
     * 更新连接状态
     * 
     * @param newState 新状态
     * @param reason   状态变化原因
     */
    public void updateConnectionState(ConnectionState newState, String reason) {
        // getAndSet writes the new state and returns the previous one in a single step, so
        // concurrent callers each see a distinct old state; a repeated state is written again with
        // no effect.
        ConnectionState oldState = ConnectionState.values()[currentStateOrdinal.getAndSet(newState.ordinal())];

        // 状态相同时忽略更新
        if (oldState == newState) {
            LogUtils.d(TAG, "状态未变化，忽略更新: " + newState.getDescription());
            return;
        }

        // 更新时间
        lastStateChangeTime.set(System.currentTimeMillis());
        int changeCount = stateChangeCount.incrementAndGet();

        LogUtils.i(TAG, String.format(Locale.getDefault(), "连接状态变化 [%d]: %s → %s, 原因: %s",
                changeCount, oldState.getDescription(), newState.getDescription(), reason));

        // 通知所有观察者状态变化
        notifyStateObservers(oldState, newState, reason);

        // 处理特定状态的逻辑
        handleStateSpecificLogic(newState, oldState, reason);
    }

    /**
     * 移除状态观察者
     */
    public void removeStateObserver(ConnectionStateObserver observer) {
        // remove returns false for an observer that is not registered, so nothing is logged for
        // it.
        if (observer != null && stateObservers.remove(observer)) {
            LogUtils.d(TAG, "移除状态观察者: " + observer.getClass().getSimpleName() + ", 当前观察者数量: " + stateObservers.size());
        }
    }

    /**
     * 重置连接状态管理器
     */
    public void reset() {
        LogUtils.i(TAG, "重置连接状态管理器");

        ConnectionState oldState = getCurrentState();

        // 重置状态
        currentStateOrdinal.set(ConnectionState.DISCONNECTED.ordinal());
        lastStateChangeTime.set(System.currentTimeMillis());
        stateChangeCount.set(0);

        // 通知状态变化
        notifyStateObservers(oldState, ConnectionState.DISCONNECTED, "状态管理器重置");
    }

    /**
     * 清除状态观察者
     */
    public void clearStateObservers() {
        // The size is read before clear so the log reports how many observers were removed.
        int count = stateObservers.size();
        stateObservers.clear();
        LogUtils.i(TAG, "清除所有状态观察者，数量: " + count);
    }

    /**
     * 强制同步全局状态
     */
    public void forceSyncGlobalState() {
        // Observers are not notified here; only notifyGlobalStateChange runs, for the current
        // state.
        ConnectionState currentState = getCurrentState();
        LogUtils.i(TAG, "强制同步全局状态: " + currentState.getDescription());
        notifyGlobalStateChange(currentState, "强制同步");
    }

}
