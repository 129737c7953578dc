/*
 * Keeps one lazily created EMConnectionManager and decides when to connect, authenticate or
 * reconnect it, driven by connectivity broadcasts and connection-state callbacks. Errors reach
 * handleConnectionError through a ConnectionStateManager observer. A login conflict logs the
 * service out. Socket failures set isInValid and are re-sent as in-app broadcasts, which the
 * class's own receiver turns into reconnect calls. The receiver, the observer and the public API
 * share isInValid, mIsNetworkActive and mLastLoginTime, and static accessors expose these to other
 * code. release must be called to unregister both the receiver and the observer.
 */
package com.sk.weichat.xmpp;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.net.ConnectivityManager;
import android.text.TextUtils;

import com.blankj.utilcode.util.NetworkUtils;
import com.sk.weichat.helper.LoginRegisterHelper;
import com.sk.weichat.socket.ConnectionStateManager;
import com.sk.weichat.socket.EMConnectionManager;
import com.sk.weichat.socket.msg.ChatMessage;
import com.sk.weichat.storeage.UserStorage;
import com.sk.weichat.util.AppUtils;
import com.sk.weichat.util.BroadcastRegisterCompat;
import com.sk.weichat.util.BroadcastSendCompat;
import com.sk.weichat.util.LogUtils;

public class XmppConnectionManager {

    private static final String TAG = "Socket-XmppConnectionManager";

    /**
     * Used as the receiver registration target; conflict handling and addMessageListener cast it
     * to CoreService without checking.
     */
    private final Context mContext;
    /**
     * Stays null until getOrCreateConnectionManager first runs, which is why isAuthenticated and
     * logout null-check it instead of creating it.
     */
    private EMConnectionManager mConnectionManager;
    /**
     * Last connectivity reading, refreshed on every broadcast this receiver gets; socket-exception
     * reconnects are skipped while it is false.
     */
    private boolean mIsNetworkActive;
    /**
     * Set when the network drops or the socket reports a selection-key or connect failure; cleared
     * whenever a reconnect is started for it, so a later recovery knows whether a forced rebuild
     * is still owed.
     */
    private boolean isInValid;
    /**
     * Time in milliseconds of the last reconnect started by a connectivity change, used to
     * debounce recovery (1 s window) and network-type changes (2 s window).
     */
    private long mLastLoginTime;
    /**
     * Kept so release can remove the same observer instance it added.
     */
    private ConnectionStateManager.ConnectionStateObserver mStateObserver;

    public XmppConnectionManager(Context context) {
        mContext = context;
        initNetWorkStatusReceiver();
    }

    /**
     * The observer is registered only when the manager is created here, so it is registered once
     * per created manager.
     */
    private EMConnectionManager getOrCreateConnectionManager() {
        if (mConnectionManager == null) {
            LogUtils.d(TAG, "延迟创建EMConnectionManager");
            mConnectionManager = new EMConnectionManager();
            setupConnectionStateObserver();
        }
        return mConnectionManager;
    }

    /**
     * Unknown reasons, and login-message send failures, only log. socket_channel_open_exception
     * marks the socket invalid but sends no broadcast, so it waits for the next connectivity
     * event. The two broadcast actions loop back into mNetWorkChangeReceiver, which starts
     * reconnectOnError.
     */
    private void handleConnectionError(String reason) {
        if (TextUtils.equals(reason, "login_conflict_exception")) {
            ((CoreService) mContext).logout();
            UserStorage.getStorage().setUserStatus(4);
            LoginRegisterHelper.broadcastConflict(AppUtils.getContext());
            LogUtils.e(TAG, "broadcastConflict");
        } else if (TextUtils.equals(reason, "selection_key_invalid")) {
            isInValid = true;
            BroadcastSendCompat.sendSameAppImplicit(AppUtils.getContext(), new Intent("selection_key_invalid"));
        } else if (TextUtils.equals(reason, "socket_channel_open_exception")
                || TextUtils.equals(reason, "finish_connect_exception")) {
            isInValid = true;
            if (TextUtils.equals(reason, "finish_connect_exception")) {
                BroadcastSendCompat.sendSameAppImplicit(AppUtils.getContext(), new Intent("finish_connect_exception"));
            }
        } else if (TextUtils.equals(reason, "login_message_send_failed_exception")) {
            LogUtils.e(TAG, "socket login msg send failed.");
        }
    }

    private void initNetWorkStatusReceiver() {
        // Read before registering so the first broadcast compares against a real prior state
        // rather than the default false.
        mIsNetworkActive = isGprsOrWifiConnected();
        LogUtils.d(TAG, "初始化网络状态监听器，当前网络状态: " + (mIsNetworkActive ? "已连接" : "未连接"));

        IntentFilter intentFilter = new IntentFilter();
        intentFilter.addAction(ConnectivityManager.CONNECTIVITY_ACTION);
        intentFilter.addAction("selection_key_invalid");
        intentFilter.addAction("finish_connect_exception");
        try {
            // A registration failure is only logged, so the instance keeps working without network
            // callbacks.
            BroadcastRegisterCompat.registerNotExported(mContext, mNetWorkChangeReceiver, intentFilter);
            LogUtils.d(TAG, "网络状态监听器注册成功");
        } catch (Exception e) {
            LogUtils.e(TAG, "网络状态监听器注册失败", e);
        }
    }

    private boolean isGprsOrWifiConnected() {
        return NetworkUtils.isConnected();
    }

    private final BroadcastReceiver mNetWorkChangeReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            String action = intent.getAction();
            if (TextUtils.isEmpty(action)) {
                LogUtils.w(TAG, "网络广播action为空，忽略处理");
                return;
            }

            // Captured before refreshing so handleNetworkConnectivityChange can tell down-to-up
            // recovery from an up-to-up type change; the refresh also runs for the socket-error
            // actions.
            boolean previousState = mIsNetworkActive;
            mIsNetworkActive = isGprsOrWifiConnected();
            
            LogUtils.d(TAG, "网络状态变化 - Action: " + action + 
                ", 之前状态: " + (previousState ? "已连接" : "未连接") + 
                ", 当前状态: " + (mIsNetworkActive ? "已连接" : "未连接"));

            if (action.equals(ConnectivityManager.CONNECTIVITY_ACTION)) {
                handleNetworkConnectivityChange(previousState);
            } else if (action.equals("selection_key_invalid") || action.equals("finish_connect_exception")) {
                handleSocketExceptionReconnect(action);
            } else {
                LogUtils.w(TAG, "未知的网络广播action: " + action);
            }
        }

        private void handleNetworkConnectivityChange(boolean previousState) {
            LogUtils.d(TAG, "处理网络连接状态变化");
            
            if (mIsNetworkActive) {
                if (!previousState) {
                    // 网络从断开变为连接，触发重连
                    LogUtils.i(TAG, "网络恢复连接，触发智能重连");
                    handleNetworkRecovery();
                } else {
                    // 网络类型变化但仍然连接
                    LogUtils.d(TAG, "网络类型可能发生变化，检查连接状态");
                    handleNetworkTypeChange();
                }
            } else {
                // 网络断开连接
                LogUtils.w(TAG, "网络连接断开");
                handleNetworkDisconnected();
            }
        }

        private void handleNetworkRecovery() {
            if (!UserStorage.getStorage().isLogged()) {
                LogUtils.d(TAG, "用户未登录，网络恢复时不触发重连");
                return;
            }

            long currentTime = System.currentTimeMillis();
            // Example: with the last reconnect at 10,000 ms and a broadcast at 10,600 ms, 600 <
            // 1000 and nothing happens; the timestamp is updated only when the check passes.
            if (currentTime - mLastLoginTime < 1000) {
                LogUtils.d(TAG, "距离上次重连时间过短，跳过本次重连");
                return;
            }

            mLastLoginTime = currentTime;
            
            // 检查是否有过Socket断网经历
            if (isInValid) {
                LogUtils.i(TAG, "网络恢复且经历过断网，强制重建Socket，authenticated=" + 
                    getOrCreateConnectionManager().isAuthenticated());
                // Cleared before reconnecting so a following broadcast does not force another
                // rebuild.
                isInValid = false;
                // 有断网记录，强制重建Socket连接
                getOrCreateConnectionManager().reconnect();
            } else if (!getOrCreateConnectionManager().isAuthenticated()) {
                LogUtils.i(TAG, "网络恢复且用户已登录但未认证，触发重连");
                getOrCreateConnectionManager().reconnectOnNetworkChange();
            } else {
                LogUtils.d(TAG, "网络恢复且已认证，无需重连");
            }
        }

        private void handleNetworkTypeChange() {
            if (!UserStorage.getStorage().isLogged()) {
                LogUtils.d(TAG, "用户未登录，网络类型变化时不触发重连");
                return;
            }

            long currentTime = System.currentTimeMillis();
            // Uses a wider 2 s window than recovery. The timestamp is updated only when a
            // reconnect actually fires, not on every type change.
            if (currentTime - mLastLoginTime < 2000) {
                LogUtils.d(TAG, "距离上次重连时间过短，跳过网络类型变化重连");
                return;
            }

            if (isInValid || !getOrCreateConnectionManager().isAuthenticated()) {
                LogUtils.i(TAG, "网络类型变化且连接异常，触发重连");
                mLastLoginTime = currentTime;
                // Both branches call the same method; they differ only in clearing the invalid
                // mark.
                if (isInValid) {
                    isInValid = false;
                    LogUtils.d(TAG, "Socket连接失效，执行重连流程");
                    getOrCreateConnectionManager().reconnectOnNetworkChange();
                } else {
                    LogUtils.d(TAG, "连接未认证，执行重连");
                    getOrCreateConnectionManager().reconnectOnNetworkChange();
                }
            } else {
                LogUtils.d(TAG, "网络类型变化但连接正常，无需处理");
            }
        }

        private void handleNetworkDisconnected() {
            // Marked so the next recovery forces a full reconnect instead of only checking
            // authentication.
            isInValid = true;
            
            // 记录Socket断网边界点
            Context context = mContext;
            // Guarded with instanceof here, unlike the unconditional casts elsewhere in the class.
            if (context instanceof CoreService) {
                ((CoreService) context).recordSocketOfflineBoundary("network_disconnected");
            }
            
            LogUtils.d(TAG, "网络断开，等待网络恢复");
        }

        private void handleSocketExceptionReconnect(String action) {
            LogUtils.d(TAG, "处理Socket异常重连: " + action);
            
            if (!UserStorage.getStorage().isLogged()) {
                LogUtils.d(TAG, "用户未登录，Socket异常时不触发重连");
                return;
            }

            // Leaving isInValid set while offline lets handleNetworkRecovery force the rebuild
            // when the network returns.
            if (!mIsNetworkActive) {
                LogUtils.w(TAG, "网络未连接，跳过Socket异常重连");
                return;
            }

            if (action.equals("selection_key_invalid")) {
                // If a connectivity recovery has already cleared the mark, the reconnect is
                // skipped. finish_connect_exception below reconnects regardless of the mark.
                if (isInValid) {
                    LogUtils.i(TAG, "Socket选择键失效，触发重连");
                    isInValid = false;
                    getOrCreateConnectionManager().reconnectOnError();
                } else {
                    LogUtils.d(TAG, "Socket选择键失效但已处理过，跳过重连");
                }
            } else if (action.equals("finish_connect_exception")) {
                LogUtils.i(TAG, "Socket连接完成异常，触发重连");
                isInValid = false;
                getOrCreateConnectionManager().reconnectOnError();
            }
        }
    };

    private void setupConnectionStateObserver() {
        // The observer is assigned to the field inside the same expression, so release can remove
        // exactly this instance.
        ConnectionStateManager.getInstance().addStateObserver(mStateObserver = new ConnectionStateManager.ConnectionStateObserver() {
            @Override
            public void onConnectionStateChanged(ConnectionStateManager.ConnectionState oldState,
                                               ConnectionStateManager.ConnectionState newState,
                                               String message) {
                LogUtils.d(TAG, "ConnectionState变化: " + oldState.getDescription() + " → " + newState.getDescription());
                
                // 处理不同状态的变化
                switch (newState) {
                    case CONNECTING:
                        LogUtils.d(TAG, "状态处理：连接中");
                        break;
                        
                    case CONNECTED:
                        LogUtils.d(TAG, "状态处理：已连接");
                        break;
                        
                    case AUTHENTICATED:
                        LogUtils.d(TAG, "状态处理：已认证");
                        break;
                        
                    case DISCONNECTED:
                        LogUtils.d(TAG, "状态处理：连接关闭");
                        break;
                        
                    case ERROR:
                        LogUtils.w(TAG, "状态处理：连接错误 - " + message);
                        // Only the ERROR state is routed to handleConnectionError; the other
                        // states are just logged.
                        handleConnectionError(message);
                        break;
                        
                    default:
                        LogUtils.w(TAG, "未处理的连接状态: " + newState.getDescription());
                        break;
                }
            }
            
            @Override
            public void onDisconnected(String reason) {
                LogUtils.w(TAG, "XmppConnectionManager - 连接断开: " + reason);
                // Disconnect reasons go through the same string dispatch as ERROR messages.
                handleConnectionError(reason);
            }
            
            @Override
            public void onAuthenticated() {
                LogUtils.i(TAG, "XmppConnectionManager - 连接认证成功");
            }
        });
    }

    /**
     * Reads mConnectionManager directly, so it must run after something has created the manager,
     * for example getConnection. Each call adds a new pair of listeners.
     */
    public void addMessageListener() {
        CoreService service = (CoreService) mContext;
        XChatMessageListener xChatMessageListener = new XChatMessageListener(service);
        XMuChatMessageListener xMuChatMessageListener = new XMuChatMessageListener(service);
        mConnectionManager.addIncomingListener(xChatMessageListener);
        mConnectionManager.addMuChatMessageListener(xMuChatMessageListener);
    }

    // ============ 公共API方法 ============

    public EMConnectionManager getConnection() {
        // Calling this creates the manager and its observer on first use.
        return getOrCreateConnectionManager();
    }

    public void checkNetworkAndReconnect() {
        // Queries connectivity directly instead of the cached flag. It ignores isInValid and the
        // debounce timestamp.
        boolean networkActive = isGprsOrWifiConnected();
        
        LogUtils.d(TAG, "检查网络状态: " + (networkActive ? "已连接" : "未连接") + ", 认证状态: " + (isAuthenticated() ? "已认证" : "未认证"));

        if (networkActive && !isAuthenticated()) {
            LogUtils.i(TAG, "网络已连接但未认证，触发重连");
            // 网络智能重连：使用专门的网络重连方法
            getOrCreateConnectionManager().reconnectOnNetworkChange();
        }
    }

    /**
     * Synchronized so concurrent callers cannot both pass the checks and send two logins. Each
     * call moves the connection at most one step: it either starts the socket, returns, or sends
     * credentials.
     */
    public synchronized void login() {
        EMConnectionManager connection = getOrCreateConnectionManager();
        if (connection.isAuthenticated()) {
            LogUtils.e(TAG, "已认证，Return");
            return;
        }
        
        // 检查Socket连接状态，如果未连接则启动连接，连接成功后自动执行认证
        if (!connection.isSocketConnected()) {
            LogUtils.d(TAG, "Socket未连接，先启动/等待Socket连接，连接成功后再执行认证");
            connection.startSocketConnection();
            return;
        }
        
        // Socket已连接，检查是否正在认证
        if (connection.getCurrentState() == 1) {
            LogUtils.e(TAG, "正在认证中，不重复登录");
            return;
        }
        
        // Socket已连接，执行认证登录
        connection.login(UserStorage.getStorage().getAccessToken(), UserStorage.getStorage().getUserId());
    }

    public void logout() {
        // Only a connected socket is disconnected; the manager instance is kept for later reuse.
        if (null != mConnectionManager && mConnectionManager.isSocketConnected()) {
            mConnectionManager.disconnect();
        }
    }

    public void reconnectManually() {
        LogUtils.d(TAG, "用户手动触发重连");
        getOrCreateConnectionManager().reconnectManually();
    }

    public void reconnectOnError() {
        LogUtils.d(TAG, "业务连接错误触发重连");
        getOrCreateConnectionManager().reconnectOnError();
    }

    public void release() {
        // Must be called once; Android throws IllegalArgumentException when unregistering a
        // receiver that is not registered, for example after a failed registration.
        mContext.unregisterReceiver(mNetWorkChangeReceiver);
        ConnectionStateManager.getInstance().removeStateObserver(mStateObserver);
    }

    public void resetReconnectStatus() {
        LogUtils.d(TAG, "重置重连状态");
        getOrCreateConnectionManager().resetReconnectStatus();
    }

    /**
     * 获取重连状态信息
     */
    public String getReconnectStatus() {
        return getOrCreateConnectionManager().getReconnectStatus();
    }

    public boolean isAuthenticated() {
        // Needs both a connected socket and authentication, and never creates the manager, so it
        // returns false before first use.
        return null != mConnectionManager && mConnectionManager.isSocketConnected() && mConnectionManager.isAuthenticated();
    }

    public boolean sendMessage(ChatMessage chatMessage) {
        return getOrCreateConnectionManager().sendMessage(chatMessage);
    }

    public boolean sendMessageSafely(ChatMessage chatMessage) {
        return getOrCreateConnectionManager().sendMessageSafely(chatMessage);
    }

    /**
     * Static helpers give outside code access to private state and logic; the setters bypass the
     * receiver's checks.
     */
    public static boolean checkGprsOrWifiConnected(XmppConnectionManager manager) {
        return manager.isGprsOrWifiConnected();
    }

    /**
     * 启动Socket连接
     * 提供给外部调用
     * 
     * @return 是否成功启动Socket连接
     */
    public boolean startSocketConnection() {
        LogUtils.d(TAG, "手动启动Socket连接");
        
        // 检查用户登录状态
        if (!UserStorage.getStorage().isLogged()) {
            LogUtils.w(TAG, "用户未登录，无法启动Socket连接");
            return false;
        }
        
        EMConnectionManager connection = getOrCreateConnectionManager();
        // Any socket that has already been started counts as success, even if it is still
        // connecting.
        if (connection.isSocketNotStart()) {
            return connection.startSocketConnection();
        } else {
            LogUtils.d(TAG, "Socket连接已存在");
            return true; // 连接已存在，视为成功
        }
    }

    public static Context getContext(XmppConnectionManager manager) {
        return manager.mContext;
    }

    /**
     * Setting true makes the next network recovery force reconnect() instead of only checking
     * authentication.
     */
    public static void setInValid(XmppConnectionManager manager, boolean inValid) {
        manager.isInValid = inValid;
    }

    public static void setNetworkActive(XmppConnectionManager manager, boolean active) {
        manager.mIsNetworkActive = active;
    }

    public static EMConnectionManager getConnectionManager(XmppConnectionManager manager) {
        return manager.mConnectionManager;
    }

    public static boolean isNetworkActive(XmppConnectionManager manager) {
        return manager.mIsNetworkActive;
    }

    /**
     * Runs the same reason dispatch as the observer, including logout on a login conflict.
     */
    public static void dispatchConnectionError(XmppConnectionManager manager, String reason) {
        manager.handleConnectionError(reason);
    }

    /**
     * Setting this to the current time suppresses connectivity-driven reconnects for the next 1–2
     * s.
     */
    public static void setLastLoginTime(XmppConnectionManager manager, long time) {
        manager.mLastLoginTime = time;
    }

    public static long getLastLoginTime(XmppConnectionManager manager) {
        return manager.mLastLoginTime;
    }

    public static boolean isSocketInvalid(XmppConnectionManager manager) {
        return manager.isInValid;
    }
}
