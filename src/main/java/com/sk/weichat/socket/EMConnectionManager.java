/*
 * Keeps one TCP chat connection alive. The outer class checks credentials, holds listeners and
 * offline-message buffers, chooses how to disconnect and asks SimplifiedReconnectManager to
 * reconnect, while the inner SocketThread connects, authenticates, reads packets and queues
 * writes. Outgoing chat goes through sendMessageSafely, SocketThread.send, inSocket and then the
 * SocketWriter queue. Once written, PendingAckTracker holds it until a success packet, an error
 * packet or a timeout resolves it, and each resolution lowers pendingMessageCount. decodePacket
 * routes incoming packets by command, and connection phases are copied from mSocketConnectState
 * into the shared ConnectionStateManager singleton.
 */
package com.sk.weichat.socket;

import android.annotation.SuppressLint;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;

import com.blankj.utilcode.util.GsonUtils;
import com.blankj.utilcode.util.LogUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.google.protobuf.Descriptors;
import com.mt.chat.internal.ChatLabelBuilder;
import com.mt.chat.internal.UniqueIdGenerator;
import com.mt.chat.internal.PathBuilder;
import com.mt.chat.internal.TripleFormatter;
import com.mt.chat.internal.PairFormatter;
import com.sk.weichat.bean.Friend;
import com.sk.weichat.bean.User;
import com.sk.weichat.broadcast.MsgBroadcast;
import com.sk.weichat.db.dao.FriendDao;
import com.sk.weichat.db.dao.MachineDao;
import com.sk.weichat.sdk.ChatSdk;
import com.sk.weichat.sdk.ChatSdkInternal;
import com.sk.weichat.socket.msg.AbstractMessage;
import com.sk.weichat.socket.msg.AuthMessage;
import com.sk.weichat.socket.msg.AuthRespMessage;
import com.sk.weichat.socket.msg.ChatMessage;
import com.sk.weichat.socket.msg.ErrorMessage;
import com.sk.weichat.socket.msg.ExitGroupMessage;
import com.sk.weichat.socket.msg.JoinGroupMessage;
import com.sk.weichat.socket.msg.MessageHead;
import com.sk.weichat.socket.msg.MessageReceiptStatus;
import com.sk.weichat.socket.msg.PingMessage;
import com.sk.weichat.socket.msg.PullBatchGroupMessage;
import com.sk.weichat.socket.msg.PullBatchGroupRespMessage;
import com.sk.weichat.socket.msg.SuccessMessage;
import com.sk.weichat.socket.protocol.MessageProBuf;
import com.sk.weichat.socket.protocol.ProBufUtils;
import com.sk.weichat.socket.protocol.TcpPacket;
import com.sk.weichat.socket.protocol.TcpServerDecoder;
import com.sk.weichat.storeage.AppStorage;
import com.sk.weichat.storeage.UserStorage;
import com.sk.weichat.tracking.TrackingInitializer;
import com.sk.weichat.ui.base.CoreManager;
import com.sk.weichat.util.AppUtils;
import com.sk.weichat.util.ThreadManager;
import com.sk.weichat.util.TimeUtils;
import com.sk.weichat.xmpp.SendReceiptManager;
import com.sk.weichat.xmpp.SocketPingManager;
import com.sk.weichat.xmpp.XChatMessageListener;
import com.sk.weichat.xmpp.XMuChatMessageListener;
import com.sk.weichat.xmpp.listener.ChatReceiptListener;
import com.bradetix.mtchat.R;

import java.io.BufferedOutputStream;
import java.io.Closeable;
import java.io.EOFException;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.Socket;
import java.nio.Buffer;
import java.nio.ByteBuffer;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.UUID;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicInteger;
import java.util.concurrent.atomic.AtomicReference;

public class EMConnectionManager {
    /**
     * Static, so every manager instance shares it. The constructor, login and reconnect reassign
     * it from the handled socket stored in AppStorage. sendMessageSafely reports errors with this
     * value, while each SocketThread keeps the host it was built with in mIp.
     */
    public static String SOCKET_HOST;
    private static final int SOCKET_PORT = 5666;

    // 全局扩容异常计数相关常量
    private static final int MAX_GLOBAL_REALLOC_EXCEPTIONS = 3; // 全局最大异常次数
    /**
     * checkGlobalReallocException measures this interval from the most recent failure, not the
     * first, so each new failure restarts it. For example, failures at 0 s, 200 s and 400 s all
     * keep counting up to 3, because no gap between them exceeds 300000 ms.
     */
    private static final long REALLOC_EXCEPTION_RESET_INTERVAL = 300000; // 异常计数重置间隔(毫秒) - 5分钟后重置异常计数
    /**
     * Handed, together with recentSocketErrorReports and the current time, to
     * SocketErrorReportSupport.shouldReport when deciding whether reportSocketOperationError
     * forwards a report to tracking.
     */
    private static final long SOCKET_ERROR_REPORT_DEDUP_WINDOW_MS = 10_000L;

    /**
     * disconnect(type) selects the path. GRACEFUL waits up to 3000 ms for tracked sends before
     * closing. IMMEDIATE closes at once. BACKGROUND runs the graceful path only when
     * shouldDisconnectInBackground allows it, and otherwise leaves the connection untouched.
     */
    public enum DisconnectType {
        GRACEFUL,     // 优雅断开
        IMMEDIATE,    // 立即断开
        BACKGROUND    // 后台断开 (根据用户配置)
    }

    /**
     * The live connection thread. It is created or replaced only while socketLock is held
     * (constructor aside), and disconnect and reconnect set it to null. SocketThread.login
     * compares itself against this field and ignores calls from any thread that has been replaced.
     */
    private SocketThread mSocketThread;
    /**
     * Lets the read thread show toasts, which must run on the main looper.
     */
    Handler mMainHandler = new Handler(Looper.getMainLooper());
    private XChatMessageListener mChatMessageListener;
    private ChatReceiptListener mChatReceiptListener;
    private XMuChatMessageListener mGroupMessageListener;
    /**
     * Holds single-chat messages that arrive before an XChatMessageListener is registered.
     * IncomingChatDispatchSupport fills it through getOffChatMessageList, and addIncomingListener
     * drains it.
     */
    private final List<ChatMessage> mOffChatMessage;
    /**
     * Holds buffered group messages behind an AtomicReference, so the read thread and
     * addMuChatMessageListener both reach the same list. The listener method copies the list and
     * then clears it in place.
     */
    private final AtomicReference<List<ChatMessage>> mOffGroupMessage = new AtomicReference<>();
    private final SendReceiptManager mSendReceiptManager;
    protected SimplifiedReconnectManager mReconnectManager;
    /**
     * Serialises creation, replacement and teardown of mSocketThread across disconnect, login,
     * startSocketConnection and reconnect.
     */
    private final Object socketLock = new Object();
    private final ConnectionStateManager mConnectionStateManager;
    /**
     * Set only by setAppBackgroundState. shouldDisconnectInBackground and getBackgroundDuration
     * read it.
     */
    private volatile boolean isAppInBackground = false;
    private long backgroundStartTime = 0;
    /**
     * Counts sends dispatched to the socket but not yet resolved. sendMessageSafely increments it.
     * A failed dispatch, a write failure, an acknowledgement or an acknowledgement timeout
     * decrements it. gracefulDisconnect waits for it to reach 0, and cleanup forces it back to 0.
     */
    private final AtomicInteger pendingMessageCount = new AtomicInteger(0);
    /**
     * False from stopAcceptingNewMessages until cleanup restores it to true. While it is false,
     * sendMessageSafely rejects every message and incrementPendingMessage does not count.
     */
    private volatile boolean acceptingNewMessages = true;
    /**
     * Monitor used only for the wait in waitForPendingMessages and the notifyAll in
     * decrementPendingMessage.
     */
    private final Object pendingMessagesLock = new Object();
    private final Map<String, Long> recentSocketErrorReports = Collections.synchronizedMap(new HashMap<>());

    /**
     * Buffer failures counted across all SocketThreads of this manager. Once the count reaches
     * MAX_GLOBAL_REALLOC_EXCEPTIONS, reconnect, foreground recovery and notifyError all stop
     * requesting reconnects until the reset interval passes or cleanup runs.
     */
    private final AtomicInteger globalReallocExceptionCount = new AtomicInteger(0);
    /**
     * 0 means no failure has been recorded. checkGlobalReallocException relies on this to skip the
     * reset test.
     */
    private volatile long lastReallocExceptionTime = 0;

    /**
     * Resolves the host first: a non-empty handled socket from AppStorage wins, otherwise the
     * configured XMPP host is used. The reconnect and state managers must exist before
     * createSocketConnection, because the SocketThread constructor pushes its first state through
     * getConnectionStateManager(this). Without them, that update would be lost in
     * updateConnectionStateManager's catch. The socket starts only when the user is logged in with
     * a complete profile; otherwise startSocketConnection or login can start it later.
     */
    public EMConnectionManager() {
        String handledSocket = AppStorage.getStorage().getHandledSocket();
        SOCKET_HOST = TextUtils.isEmpty(handledSocket) ? AppStorage.getStorage().getConfig().getXMPPHost() : handledSocket;
        mOffChatMessage = new ArrayList<>();
        mOffGroupMessage.set(new ArrayList<>());
        mSendReceiptManager = new SendReceiptManager(this);
        mReconnectManager = new SimplifiedReconnectManager(this);
        mConnectionStateManager = ConnectionStateManager.getInstance();

        if (shouldCreateSocketConnection()) {
            createSocketConnection();
        } else {
            if (ChatSdkInternal.isEnableLog()) {
                LogUtils.i("ChatSdk", "EMConnectionManager", "用户未登录或认证信息无效，跳过Socket连接创建。" +
                        "用户ID: " + getCurrentUserId() +
                        ", Token: " + (TextUtils.isEmpty(getCurrentAccessToken()) ? "空" : "有值") +
                        ", 登录状态: " + UserStorage.getStorage().isLogged());
            }
        }
    }

    /**
     * Takes no lock itself. The constructor calls it before the object is shared, and
     * startSocketConnection calls it while holding socketLock.
     */
    private void createSocketConnection() {
        mSocketThread = new SocketThread(this, SOCKET_HOST, SOCKET_PORT);
        if (ChatSdkInternal.isEnableLog()) {
            LogUtils.i("ChatSdk","EMConnectionManager", "创建EMConnectionManager，开始Socket连接: " + (TextUtils.isEmpty(getCurrentAccessToken()) ? "空" : "有值")
                    + ", socket地址: " + SOCKET_HOST + ":" + SOCKET_PORT);
        }
        mSocketThread.start();
    }


    /**
     * Returns the manager to a state where a new connection can send: it accepts messages again,
     * zeroes the pending count and marks the shared state DISCONNECTED. It also stops the
     * reconnect manager and clears the global buffer-failure count, so the next connection starts
     * with no reconnect block.
     */
    private void cleanup() {
        acceptingNewMessages = true;
        pendingMessageCount.set(0);
        mConnectionStateManager.updateConnectionState(ConnectionStateManager.ConnectionState.DISCONNECTED, "资源清理");

        if (mReconnectManager != null) {
            mReconnectManager.stop();
        }

        // 重置全局异常计数，避免状态遗留
        if (ChatSdkInternal.isEnableLog()) {
            LogUtils.i("ChatSdk","EMConnectionManager", "清理资源时重置全局扩容异常状态");
        }
        globalReallocExceptionCount.set(0);
        lastReallocExceptionTime = 0;
        if (ChatSdkInternal.isEnableLog()) {
            LogUtils.i("ChatSdk","EMConnectionManager", "资源清理完成");
        }
    }

    /**
     * Wakes the graceful-disconnect waiter only when the count reaches exactly 0, the value its
     * loop tests. Intermediate decrements are not signalled because the waiter uses a timed wait
     * anyway.
     */
    private void decrementPendingMessage() {
        if (pendingMessageCount.decrementAndGet() == 0) {
            synchronized (pendingMessagesLock) {
                pendingMessagesLock.notifyAll();
            }
        }
    }

    /**
     * socketLock stays held for the whole disconnect, including the graceful wait of up to 3000
     * ms, so login, reconnect and startSocketConnection block until it finishes. With no thread it
     * returns before cleanup, so the counters and the reconnect manager are left as they are.
     */
    public void disconnect(DisconnectType type) {
        synchronized (socketLock) {
            if (mSocketThread == null) {
                if (ChatSdkInternal.isEnableLog()) {
                    LogUtils.i("ChatSdk","EMConnectionManager", "SocketThread = null");
                }
                return;
            }

            switch (type) {
                case GRACEFUL:
                    gracefulDisconnect();
                    break;
                case IMMEDIATE:
                    immediateDisconnect();
                    break;
                case BACKGROUND:
                    backgroundDisconnect();
                    break;
            }
        }
    }

    public void disconnect() {
        disconnect(DisconnectType.GRACEFUL);
    }

    /**
     * The order matters. New sends are refused first, so the pending count can only fall while it
     * waits. The thread is closed after the wait so that acknowledgements can still arrive on it.
     * cleanup runs last, so the count is zeroed even if the wait ended on timeout.
     */
    private void gracefulDisconnect() {
        if (ChatSdkInternal.isEnableLog()) {
            LogUtils.i("ChatSdk","EMConnectionManager", "开始优雅断开");
        }

        stopAcceptingNewMessages();
        waitForPendingMessages();

        if (mSocketThread != null) {
            mSocketThread.disconnect();
            mSocketThread = null;
        }

        cleanup();
        if (ChatSdkInternal.isEnableLog()) {
            LogUtils.i("ChatSdk","EMConnectionManager", "优雅断开完成");
        }
    }

    /**
     * Same teardown without the wait. Any sends still awaiting acknowledgement are left to the
     * thread's disconnect, and cleanup then zeroes the pending count whatever it held.
     */
    private void immediateDisconnect() {
        if (ChatSdkInternal.isEnableLog()) {
            LogUtils.i("ChatSdk","EMConnectionManager", "执行立即断开");
        }

        stopAcceptingNewMessages();

        if (mSocketThread != null) {
            mSocketThread.disconnect();
            mSocketThread = null;
        }

        // 快速清理，无需等待
        cleanup();
        if (ChatSdkInternal.isEnableLog()) {
            LogUtils.i("ChatSdk","EMConnectionManager", "立即断开完成");
        }
    }

    /**
     * When the user has not chosen auto-disconnect, or the app is not flagged as in the
     * background, nothing is closed and cleanup does not run.
     */
    private void backgroundDisconnect() {
        if (ChatSdkInternal.isEnableLog()) {
            LogUtils.i("ChatSdk","EMConnectionManager", "执行后台断开检查");
        }

        if (shouldDisconnectInBackground()) {
            if (ChatSdkInternal.isEnableLog()) {
                LogUtils.i("ChatSdk","EMConnectionManager", "用户配置为自动断开，执行优雅断开");
            }
            gracefulDisconnect();
        } else {
            if (ChatSdkInternal.isEnableLog()) {
                LogUtils.i("ChatSdk","EMConnectionManager", "用户配置为不自动断开，保持连接");
            }
        }
    }

    private void stopAcceptingNewMessages() {
        acceptingNewMessages = false;
        if (ChatSdkInternal.isEnableLog()) {
            LogUtils.i("ChatSdk","EMConnectionManager", "停止接收新消息，当前待处理消息数: " + pendingMessageCount.get());
        }
    }

    /**
     * The 3000 ms deadline is measured from the start, and the remaining time is recomputed after
     * each wake, so notifications never stretch the total wait. For example, woken at 1200 ms with
     * 2 messages left, it waits at most 1800 ms more. An interrupt restores the thread's flag and
     * ends the wait early. wait releases only pendingMessagesLock, not the socketLock the caller
     * holds.
     */
    private void waitForPendingMessages() {
        long start = System.currentTimeMillis();
        long timeout = 3000;

        synchronized (pendingMessagesLock) {
            while (hasPendingMessages()) {
                long remaining = timeout - (System.currentTimeMillis() - start);
                if (remaining <= 0) {
                    if (ChatSdkInternal.isEnableLog()) {
                        LogUtils.i("ChatSdk","EMConnectionManager", "等待消息完成超时(" + timeout + "ms)，当前还有 " + pendingMessageCount.get() + " 条消息待处理，强制断开");
                    }
                    break;
                }
                try {
                    pendingMessagesLock.wait(remaining);
                } catch (InterruptedException e) {
                    if (ChatSdkInternal.isEnableLog()) {
                        LogUtils.i("ChatSdk","EMConnectionManager", "等待消息完成被中断", e.getMessage());
                    }
                    Thread.currentThread().interrupt();
                    break;
                }
            }
        }

        long elapsed = System.currentTimeMillis() - start;
        if (hasPendingMessages()) {
            if (ChatSdkInternal.isEnableLog()) {
                LogUtils.i("ChatSdk","EMConnectionManager", "等待消息完成结束，耗时: " + elapsed + "ms，剩余消息: " + pendingMessageCount.get());
            }
        } else {
            if (ChatSdkInternal.isEnableLog()) {
                LogUtils.i("ChatSdk","EMConnectionManager", "所有消息处理完成，耗时: " + elapsed + "ms");
            }
        }
    }

    private boolean hasPendingMessages() {
        return pendingMessageCount.get() > 0;
    }

    /**
     * State 2 is the value updateConnectionStateManager maps to AUTHENTICATED. isThreadConnected
     * also probes the real socket and streams, so a thread marked authenticated over a dead socket
     * fails this check.
     */
    private boolean isSocketThreadAuthenticated() {
        return mSocketThread != null &&
               SocketThread.getSocketConnectState(mSocketThread) == 2 &&
               SocketThread.isThreadConnected(mSocketThread);
    }

    /**
     * Counts only while accepting. This keeps the pending count from growing after a disconnect
     * has started waiting on it.
     */
    private void incrementPendingMessage() {
        if (acceptingNewMessages) {
            pendingMessageCount.incrementAndGet();
        }
    }

    /**
     * Hands the head of each received chat message to SendReceiptManager.
     */
    private void addReceipt(MessageHead messageHead) {
        mSendReceiptManager.addReceipt(messageHead);
    }

    /**
     * 检查全局扩容异常次数是否达到上限，超过重置间隔时先清零计数。
     */
    private boolean checkGlobalReallocException() {
        long now = System.currentTimeMillis();
        // The reset is a side effect of the check, so every caller (reconnect,
        // handleBackgroundToForeground and notifyError through isReallocLimitReached) can expire
        // the window. Example: with the count at 3 and the last failure at time T, a call at
        // T+300001 ms clears it and returns false.
        if (lastReallocExceptionTime > 0 && now - lastReallocExceptionTime > REALLOC_EXCEPTION_RESET_INTERVAL) {
            if (ChatSdkInternal.isEnableLog()) {
                LogUtils.i("ChatSdk","EMConnectionManager", "重置全局扩容异常计数器，距离上次异常: " + (now - lastReallocExceptionTime) + "ms");
            }
            globalReallocExceptionCount.set(0);
            lastReallocExceptionTime = 0;
        }
        return globalReallocExceptionCount.get() >= MAX_GLOBAL_REALLOC_EXCEPTIONS;
    }

    /**
     * Reached from notifyError only for buffer failures outside the normal-business case. On the
     * third failure it also stops the reconnect manager, and reconnect() then refuses as well
     * until the interval passes or cleanup runs.
     */
    private void recordReallocException() {
        lastReallocExceptionTime = System.currentTimeMillis();
        int count = globalReallocExceptionCount.incrementAndGet();
        if (ChatSdkInternal.isEnableLog()) {
            LogUtils.i("ChatSdk","EMConnectionManager", "记录扩容异常，当前全局计数: " + count + "/" + MAX_GLOBAL_REALLOC_EXCEPTIONS);
        }
        if (count >= MAX_GLOBAL_REALLOC_EXCEPTIONS) {
            if (ChatSdkInternal.isEnableLog()) {
                LogUtils.i("ChatSdk","EMConnectionManager", "全局扩容异常次数达到上限，可能存在严重的数据异常或网络问题");
            }
            if (mReconnectManager != null) {
                mReconnectManager.stop();
                if (ChatSdkInternal.isEnableLog()) {
                    LogUtils.i("ChatSdk","EMConnectionManager", "已停止重连管理器，避免无限重连循环");
                }
            }
        }
    }

    /**
     * Duplicate or filtered reports return early. Forwarded reports also carry the auth state, the
     * pending-send count and the reconnect status, so each tracked error records the manager's
     * state at that moment.
     */
    private void reportSocketOperationError(String host, int port, String operation, String reason, String messageId,
            short command, int chatType, Throwable throwable) {
        if (!shouldReportSocketOperationError(operation, reason, messageId)) {
            if (ChatSdkInternal.isEnableLog()) {
                LogUtils.i("ChatSdk","EMConnectionManager", "跳过非关键或重复Socket错误上报: " + operation + ", reason=" + reason);
            }
            return;
        }
        TrackingInitializer.INSTANCE.reportSocketOperationError(host, port, operation, reason, messageId, command, chatType,
                mConnectionStateManager.getCurrentState().getAuthStateValue(), pendingMessageCount.get(),
                getReconnectStatus(), throwable);
    }

    private boolean shouldReportSocketOperationError(String operation, String reason, String messageId) {
        return SocketErrorReportSupport.shouldReport(recentSocketErrorReports, SOCKET_ERROR_REPORT_DEDUP_WINDOW_MS,
                operation, reason, messageId, System.currentTimeMillis());
    }

    /**
     * This and the static methods below let SocketThread and its callbacks reach this manager's
     * private fields and methods. Each one only reads a field or forwards a call.
     */
    public static XChatMessageListener getChatMessageListener(EMConnectionManager manager) {
        return manager.mChatMessageListener;
    }

    public static ChatReceiptListener getChatReceiptListener(EMConnectionManager manager) {
        return manager.mChatReceiptListener;
    }

    public static ConnectionStateManager getConnectionStateManager(EMConnectionManager manager) {
        return manager.mConnectionStateManager;
    }

    public static XMuChatMessageListener getGroupMessageListener(EMConnectionManager manager) {
        return manager.mGroupMessageListener;
    }

    public static List getOffChatMessageList(EMConnectionManager manager) {
        return manager.mOffChatMessage;
    }

    public static AtomicReference getOffGroupMessageRef(EMConnectionManager manager) {
        return manager.mOffGroupMessage;
    }

    public static SocketThread getSocketThread(EMConnectionManager manager) {
        return manager.mSocketThread;
    }

    public static void forwardReceipt(EMConnectionManager manager, MessageHead messageHead) {
        manager.addReceipt(messageHead);
    }

    public static boolean isReallocLimitReached(EMConnectionManager manager) {
        return manager.checkGlobalReallocException();
    }

    public static void releasePendingMessage(EMConnectionManager manager) {
        manager.decrementPendingMessage();
    }

    public static String getAccessToken(EMConnectionManager manager) {
        return manager.getCurrentAccessToken();
    }

    public static void recordReallocFailure(EMConnectionManager manager) {
        manager.recordReallocException();
    }

    public static void reportSocketError(EMConnectionManager manager, String host, int port, String operation,
            String reason, String messageId, short command, int chatType, Throwable throwable) {
        manager.reportSocketOperationError(host, port, operation, reason, messageId, command, chatType, throwable);
    }

    /**
     * 添加消息接收监听器。
     */
    public void addIncomingListener(XChatMessageListener listener) {
        // A null listener is ignored and the previous one stays registered.
        if (listener != null) {
            mChatMessageListener = listener;
            if (mOffChatMessage != null && !mOffChatMessage.isEmpty()) {
                // Walks backwards so that remove(i) never shifts an entry not yet visited.
                // Delivery is therefore in reverse order of buffering: a buffer of [a, b, c] is
                // delivered as c, b, a.
                for (int i = mOffChatMessage.size() - 1; i >= 0; i--) {
                    mChatMessageListener.onReceMessage(mOffChatMessage.get(i).toSkMessage(getCurrentUserId()));
                    mOffChatMessage.remove(i);
                }
            }
        }
    }

    /**
     * 添加群消息接收监听器。
     */
    public void addMuChatMessageListener(XMuChatMessageListener listener) {
        // A null listener is ignored. Otherwise the new listener replaces the old one and
        // immediately receives everything buffered while none was registered.
        if (listener != null) {
            mGroupMessageListener = listener;
            List<ChatMessage> pendingMessages = mOffGroupMessage.get();
            if (pendingMessages == null || pendingMessages.isEmpty()) {
                return;
            }

            // Copies and clears before delivering, so the buffer is empty by the time the listener
            // runs. Messages the read thread adds afterwards go to the new listener rather than
            // into this batch.
            ArrayList<ChatMessage> batch = new ArrayList<>(pendingMessages);
            pendingMessages.clear();
            batch.removeAll(Collections.singleton(null));
            if (batch.isEmpty()) {
                return;
            }

            // Orders by send time, then by message id, with a null id sorting first. Example: two
            // messages both sent at 1000 with ids "b" and "a" are delivered a then b, and one with
            // a null id comes before both.
            Collections.sort(batch, (first, second) -> {
                int timeCompare = Long.compare(first.getTimeSend(), second.getTimeSend());
                if (timeCompare != 0) {
                    return timeCompare;
                }
                String id1 = first.getMessageId();
                String id2 = second.getMessageId();
                if (id1 == null && id2 == null) {
                    return 0;
                }
                if (id1 == null) {
                    return -1;
                }
                if (id2 == null) {
                    return 1;
                }
                return id1.compareTo(id2);
            });

            String from = getCurrentUserId();
            for (ChatMessage chatMessage : batch) {
                if (chatMessage == null) {
                    continue;
                }
                MessageHead messageHead = chatMessage.messageHead;
                // A message without a head is delivered as online (isOffLineMsg false).
                boolean isOffLineMsg = messageHead != null && messageHead.isOffline;
                mGroupMessageListener.onReceMessage(chatMessage, chatMessage.toSkMessage(from), isOffLineMsg);
            }
        }
    }

    /**
     * 添加用户是否收到消息属性监听器。
     */
    public void addReceiptReceivedListener(ChatReceiptListener listener) {
        // Replaces any earlier listener. Setting null silently drops every later success (275) and
        // failure (274) receipt emitted in this class.
        mChatReceiptListener = listener;
    }

    /**
     * 登录。
     */
    public void login(String accessToken, String telephone) {
        // With no thread, a new one is started and the arguments are not used; that thread's
        // initSocket logs in with the stored token and the current user id. With a live thread,
        // login is sent only when the shared manager reports the socket connected and the thread
        // state is not 1. State 1 covers both connecting and an authentication already in flight,
        // since SocketThread.login sets it before sending.
        synchronized (socketLock) {
            if (mSocketThread == null) {
                String handledSocket = AppStorage.getStorage().getHandledSocket();
                // An empty handled socket keeps the previous host rather than falling back to the
                // configured XMPP host.
                SOCKET_HOST = TextUtils.isEmpty(handledSocket) ? SOCKET_HOST : handledSocket;
                if (ChatSdkInternal.isEnableLog()) {
                    LogUtils.i("ChatSdk","EMConnectionManager", "SocketThread对象空了，创建一个SocketThread对象, socket host:" + SOCKET_HOST + ":" + SOCKET_PORT);
                }
                mSocketThread = new SocketThread(this, SOCKET_HOST, SOCKET_PORT);
                mSocketThread.start();
            } else {
                if (ChatSdkInternal.isEnableLog()) {
                    LogUtils.i("ChatSdk","EMConnectionManager", "SocketThread对象非空，" + "socket host:" + SocketThread.getHost(mSocketThread) + ":" + SOCKET_PORT
                            + "\nlogin: " + (TextUtils.isEmpty(accessToken) ? "空" : "有值") + " ,  " + telephone
                            + " ,  " + getCurrentState()
                            + "\nsocket 是否已连接 ： " + isSocketConnected());
                }

                if (isSocketConnected()) {
                    if (getCurrentState() != 1) {
                        mSocketThread.login(accessToken, telephone);
                    } else {
                        if (ChatSdkInternal.isEnableLog()) {
                            LogUtils.i("ChatSdk","EMConnectionManager", "正在认证中，不重新初始化socket");
                        }
                    }
                } else {
                    if (ChatSdkInternal.isEnableLog()) {
                        LogUtils.i("ChatSdk","EMConnectionManager", "Socket未连接，等待连接成功后自动认证，跳过本次login发送");
                    }
                }
            }
        }
    }

    /**
     * 获取当前socket状态。
     */
    public int getCurrentState() {
        // Returns 0 when no thread exists. Otherwise it returns the thread's raw state, whose
        // values 0 to 4 are mapped in updateConnectionStateManager.
        if (mSocketThread == null) {
            return 0;
        }
        return SocketThread.getSocketConnectState(mSocketThread);
    }

    /**
     * socket是否已连接
     */
    public boolean isSocketConnected() {
        // Reads the shared ConnectionStateManager, not the socket itself, so it reflects the last
        // state a SocketThread published.
        return mConnectionStateManager.isSocketConnected();
    }

    public boolean isSocketNotStart() {
        return mSocketThread == null;
    }

    /**
     * 是否已经认证成功
     */
    public boolean isAuthenticated() {
        // 优先使用ConnectionStateManager进行状态检查
        boolean managerAuthenticated = mConnectionStateManager.isAuthenticated();

        // 两者都满足才认为真正认证成功，SocketThread状态作为补充验证
        boolean isAuthenticated = managerAuthenticated && isSocketThreadAuthenticated();

        if (ChatSdkInternal.isEnableLog()) {
            LogUtils.i("ChatSdk","EMConnectionManager", "连接认证状态: "+isAuthenticated + " (" + mConnectionStateManager.getCurrentState().getDescription() + ", socketThread="+(mSocketThread != null)+")");
        }

        // Both sides must agree. After a disconnect nulls mSocketThread, the thread check fails
        // even if the shared manager still reports authenticated. A thread at state 2 whose socket
        // probe fails also counts as unauthenticated. The log line above runs on every call,
        // including every send.
        return isAuthenticated;
    }

    /**
     * 发送心跳。
     */
    public void sendPingMessage() {
        // Does nothing without a thread. Repeated ping failures are counted inside the thread, and
        // the connection is failed after two consecutive failed enqueues.
        if (mSocketThread != null) {
            SocketThread.forwardPing(mSocketThread);
        }
    }

    /**
     * 发送消息。
     */
    public boolean sendMessage(ChatMessage msg) {
        return sendMessageSafely(msg);
    }

    /**
     * 获取消息的id
     */
    private String getSocketMessageId(ChatMessage chatMessage) {
        // Returns null for a null message or head, so the error reports below can still be built
        // before validation.
        if (chatMessage == null || chatMessage.getMessageHead() == null) {
            return null;
        }
        return chatMessage.getMessageHead().messageId;
    }

    /**
     * 获取消息的会话类型
     */
    private int getSocketChatType(ChatMessage chatMessage) {
        // -1 marks an unknown chat type in error reports.
        if (chatMessage == null || chatMessage.getMessageHead() == null) {
            return -1;
        }
        return chatMessage.getMessageHead().chatType;
    }

    /**
     * 发送消息，带安全检查。
     */
    public boolean sendMessageSafely(ChatMessage msg) {
        // The checks run in a fixed order: accepting messages, message validity, authentication,
        // then thread presence. Each rejection reports its own operation name with command 10 and
        // returns false. A true result only means the send was handed to the thread's pool, not
        // that the server received it. Delivery is signalled later through the receipt listener
        // with 275 or 274.
        String messageId = getSocketMessageId(msg);
        int chatType = getSocketChatType(msg);
        if (!acceptingNewMessages) {
            if (ChatSdkInternal.isEnableLog()) {
                LogUtils.i("ChatSdk","EMConnectionManager", "连接正在断开，拒绝发送消息");
            }
            reportSocketOperationError(SOCKET_HOST, SOCKET_PORT, "send_rejected_disconnecting", "连接正在断开，拒绝发送新消息", messageId, (short) 10, chatType, null);
            return false;
        }

        if (msg == null || msg.getMessageHead() == null || TextUtils.isEmpty(messageId)) {
            if (ChatSdkInternal.isEnableLog()) {
                LogUtils.i("ChatSdk","EMConnectionManager", "发送消息参数无效，消息体、消息头或消息ID为空");
            }
            reportSocketOperationError(SOCKET_HOST, SOCKET_PORT, "send_message_invalid",
                    msg == null ? "发送消息为空" : "发送消息头或消息ID为空",
                    messageId,
                    (short) 10,
                    chatType,
                    null);
            return false;
        }

        // Only when a reconnect manager exists. With none, an unauthenticated send falls through
        // to the checks below. The 274 receipt lets the caller mark the message failed, because
        // this attempt is not queued for retry.
        if (!isAuthenticated() && mReconnectManager != null) {
            if (ChatSdkInternal.isEnableLog()) {
                LogUtils.i("ChatSdk","EMConnectionManager", "连接未认证，尝试主动重连");
            }
            reportSocketOperationError(SOCKET_HOST, SOCKET_PORT, "send_rejected_unauthenticated", "连接未认证，发送消息触发重连", messageId, (short) 10, chatType, null);
            mReconnectManager.requestReconnect("消息发送触发");
            if (ChatSdkInternal.isEnableLog()) {
                LogUtils.i("ChatSdk","EMConnectionManager", "已触发重连，当前消息发送失败，由上层业务重试");
            }
            if (mChatReceiptListener != null) {
                mChatReceiptListener.onReceiveReceipt(274, messageId);
            }
            return false;
        }

        // The thread can be null here when isAuthenticated passed the check above before a
        // concurrent disconnect cleared the field.
        if (mSocketThread == null) {
            if (ChatSdkInternal.isEnableLog()) {
                LogUtils.i("ChatSdk","EMConnectionManager", "SocketThread为空，无法发送消息");
            }
            reportSocketOperationError(SOCKET_HOST, SOCKET_PORT, "send_thread_null", "连接状态已认证但SocketThread为空", messageId, (short) 10, chatType, null);
            if (mReconnectManager != null) {
                mReconnectManager.requestReconnect("消息发送时SocketThread为空");
            }
            if (mChatReceiptListener != null) {
                mChatReceiptListener.onReceiveReceipt(274, messageId);
            }
            return false;
        }
        // The count goes up before dispatch, so an acknowledgement that arrives very quickly
        // cannot decrement it first. forwardSend only submits work to the pool, so the catch
        // handles submission failures. Its decrement keeps the count balanced for a send that
        // never started.
        incrementPendingMessage();
        try {
            SocketThread.forwardSend(mSocketThread, msg);
            return true;
        } catch (Exception e) {
            decrementPendingMessage();
            if (ChatSdkInternal.isEnableLog()) {
                LogUtils.i("ChatSdk","EMConnectionManager", "发送消息失败", e.getMessage());
            }
            reportSocketOperationError(SOCKET_HOST, SOCKET_PORT, "send_dispatch_failed", "提交发送任务失败", messageId, (short) 10, chatType, e);
            return false;
        }
    }

    /**
     * All of these must hold: the logged-in flag, a non-empty token and user id, and a stored user
     * with user id, telephone and nickname. Any exception while reading the user counts as failure
     * rather than propagating.
     */
    private boolean shouldCreateSocketConnection() {
        if (!UserStorage.getStorage().isLogged()) {
            if (ChatSdkInternal.isEnableLog()) {
                LogUtils.i("ChatSdk","EMConnectionManager", "用户未登录，不创建Socket连接");
            }
            return false;
        }
        if (!validateUserCredentials()) {
            if (ChatSdkInternal.isEnableLog()) {
                LogUtils.i("ChatSdk","EMConnectionManager", "用户认证信息无效，不创建Socket连接");
            }
            return false;
        }
        try {
            User user = UserStorage.getStorage().getUser();
            if (user == null) {
                if (ChatSdkInternal.isEnableLog()) {
                    LogUtils.i("ChatSdk","EMConnectionManager", "用户信息为空，不创建Socket连接");
                }
                return false;
            }
            if (TextUtils.isEmpty(user.getUserId()) || TextUtils.isEmpty(user.getTelephone()) || TextUtils.isEmpty(user.getNickName())) {
                if (ChatSdkInternal.isEnableLog()) {
                    LogUtils.i("ChatSdk","EMConnectionManager", "用户信息不完整，不创建Socket连接");
                }
                return false;
            }
        } catch (Exception e) {
            if (ChatSdkInternal.isEnableLog()) {
                LogUtils.i("ChatSdk","EMConnectionManager", "检查用户信息时发生异常，不创建Socket连接");
            }
            return false;
        }
        if (ChatSdkInternal.isEnableLog()) {
            LogUtils.i("ChatSdk","EMConnectionManager", "用户已登录且认证信息有效，可以创建Socket连接");
        }
        return true;
    }

    /**
     * Returns true only when it actually started a new thread. It returns false both when the user
     * checks fail and when a thread already exists, so callers cannot tell these two cases apart
     * by the result.
     */
    public boolean startSocketConnection() {
        synchronized (socketLock) {
            if (mSocketThread == null) {
                if (!shouldCreateSocketConnection()) {
                    if (ChatSdkInternal.isEnableLog()) {
                        LogUtils.i("ChatSdk","EMConnectionManager", "用户状态检查失败，无法启动Socket连接");
                    }
                    return false;
                }
                createSocketConnection();
                return true;
            } else {
                if (ChatSdkInternal.isEnableLog()) {
                    LogUtils.i("ChatSdk","EMConnectionManager", "Socket连接已存在，无需重复创建");
                }
                return false;
            }
        }
    }

    /**
     * Never returns null: a missing token or a storage exception both yield "".
     */
    private String getCurrentAccessToken() {
        try {
            String token = UserStorage.getStorage().getAccessToken();
            if (ChatSdkInternal.isEnableLog()) {
                LogUtils.i("ChatSdk","EMConnectionManager", "getCurrentAccessToken: " + (TextUtils.isEmpty(token) ? "空" : "有值"));
            }
            return token != null ? token : "";
        } catch (Exception e) {
            if (ChatSdkInternal.isEnableLog()) {
                LogUtils.i("ChatSdk","EMConnectionManager", "获取AccessToken失败", e.getMessage());
            }
            return "";
        }
    }

    /**
     * Trusts the stored id only when it matches the stored user object's id. Otherwise it asks
     * CoreManager for the current user. Example: stored id "A" with a stored user whose id is "B"
     * falls through to requireSelf. "" is returned when neither source has an id or an exception
     * occurs.
     */
    public String getCurrentUserId() {
        try {
            String userIdFromStorage = UserStorage.getStorage().getUserId();
            User user = UserStorage.getStorage().getUser();

            if (user != null && TextUtils.equals(userIdFromStorage, user.getUserId())) {
                return userIdFromStorage;
            }
            User currentUser = CoreManager.requireSelf(AppUtils.getContext());
            if (currentUser != null && !TextUtils.isEmpty(currentUser.getUserId())) {
                return currentUser.getUserId();
            }
            return "";
        } catch (Exception e) {
            if (ChatSdkInternal.isEnableLog()) {
                LogUtils.i("ChatSdk","EMConnectionManager", "获取用户ID失败", e.getMessage());
            }
            return "";
        }
    }

    /**
     * Both values come from the helpers above, which return "" rather than null, so isEmpty covers
     * both the missing and the failed case.
     */
    public boolean validateUserCredentials() {
        String token = getCurrentAccessToken();
        String userId = getCurrentUserId();
        boolean isValid = !TextUtils.isEmpty(token) && !TextUtils.isEmpty(userId);
        if (ChatSdkInternal.isEnableLog()) {
            LogUtils.i("ChatSdk","EMConnectionManager", "用户认证信息验证结果: " + isValid + ", AccessToken: " + (TextUtils.isEmpty(token) ? "空" : "有值") + ", UserId: " + userId);
        }
        return isValid;
    }

    /**
     * 获取连接状态信息
     */
    public String getConnectionStateInfo() {
        return mConnectionStateManager.getStateInfo();
    }

    /**
     * 连接错误时请求重连
     */
    public void reconnectOnError() {
        // This method and the two below differ only in the reason string passed to
        // requestReconnect. All three do nothing when no reconnect manager exists.
        if (this.mReconnectManager != null) {
            if (ChatSdkInternal.isEnableLog()) {
                LogUtils.i("ChatSdk","EMConnectionManager", "连接错误触发重连");
            }
            this.mReconnectManager.requestReconnect("连接错误");
        }
    }

    /**
     * 网络状态变化时调用
     */
    public void reconnectOnNetworkChange() {
        if (this.mReconnectManager != null) {
            if (ChatSdkInternal.isEnableLog()) {
                LogUtils.i("ChatSdk","EMConnectionManager", "网络状态变化触发重连");
            }
            this.mReconnectManager.requestReconnect("网络状态变化");
        }
    }

    /**
     * 手动触发重连
     */
    public void reconnectManually() {
        if (this.mReconnectManager != null) {
            if (ChatSdkInternal.isEnableLog()) {
                LogUtils.i("ChatSdk","EMConnectionManager", "手动触发重连");
            }
            this.mReconnectManager.requestReconnect("手动触发");
        }
    }

    /**
     * 获取重连管理器的状态信息
     */
    public String getReconnectStatus() {
        // Also attached to every tracked socket error by reportSocketOperationError.
        if (this.mReconnectManager != null) {
            return this.mReconnectManager.getStatusInfo();
        }
        return "重连管理器未初始化";
    }

    /**
     * 重置重连管理器状态
     */
    public void resetReconnectStatus() {
        if (this.mReconnectManager != null) {
            this.mReconnectManager.resetReconnectState();
        }
    }

    /**
     * 设置应用后台状态
     */
    public void setAppBackgroundState(boolean inBackground) {
        // Entering the background twice simply restarts the clock. Returning to the foreground
        // without a recorded start gives a duration of 0, which handleBackgroundToForeground
        // treats as a short stay.
        this.isAppInBackground = inBackground;
        if (inBackground) {
            this.backgroundStartTime = System.currentTimeMillis();
            if (ChatSdkInternal.isEnableLog()) {
                LogUtils.i("ChatSdk","EMConnectionManager", "应用进入后台，记录时间: " + TimeUtils.f_long_2_str(backgroundStartTime));
            }
        } else {
            long backgroundDuration = 0;
            if (this.backgroundStartTime > 0) {
                backgroundDuration = System.currentTimeMillis() - this.backgroundStartTime;
            }
            if (ChatSdkInternal.isEnableLog()) {
                LogUtils.i("ChatSdk","EMConnectionManager", "应用回到前台，后台时长: " + backgroundDuration + "ms");
            }
            this.backgroundStartTime = 0;
            handleBackgroundToForeground(backgroundDuration);
        }
    }

    /**
     * 处理从后台到前台的状态变化
     */
    private void handleBackgroundToForeground(long backgroundDuration) {
        // Skipped entirely while the global buffer-failure limit holds. Otherwise, only stays
        // longer than 30000 ms are checked. Example: 45 s in the background with an
        // unauthenticated connection requests a reconnect, while 10 s does nothing even if the
        // connection is down.
        if (ChatSdkInternal.isEnableLog()) {
            LogUtils.i("ChatSdk","EMConnectionManager", "处理从后台到前台的状态变化，后台时长: " + backgroundDuration + "ms");
        }
        if (checkGlobalReallocException()) {
            if (ChatSdkInternal.isEnableLog()) {
                LogUtils.i("ChatSdk","EMConnectionManager", "检测到全局扩容异常，跳过前台重连检查");
            }
            return;
        }
        if (backgroundDuration > 30000) {
            if (ChatSdkInternal.isEnableLog()) {
                LogUtils.i("ChatSdk","EMConnectionManager", "后台时间较长，检查连接状态");
            }
            if (!isAuthenticated()) {
                if (ChatSdkInternal.isEnableLog()) {
                    LogUtils.i("ChatSdk","EMConnectionManager", "从后台回到前台，连接未认证，触发网络状态重连");
                }
                if (mReconnectManager != null) {
                    mReconnectManager.requestReconnect("前后台切换");
                }
            } else {
                if (ChatSdkInternal.isEnableLog()) {
                    LogUtils.i("ChatSdk","EMConnectionManager", "从后台回到前台，连接状态正常");
                }
            }
        } else {
            if (ChatSdkInternal.isEnableLog()) {
                LogUtils.i("ChatSdk","EMConnectionManager", "后台时间较短，无需特殊处理");
            }
        }
    }

    /**
     * Returns 0 in the foreground, so it only measures an ongoing background stay.
     */
    public long getBackgroundDuration() {
        if (this.isAppInBackground && this.backgroundStartTime > 0) {
            long duration = System.currentTimeMillis() - this.backgroundStartTime;
            if (ChatSdkInternal.isEnableLog()) {
                LogUtils.i("ChatSdk","EMConnectionManager", "后台时长：" + duration + "ms");
            }
            return duration;
        }
        return 0;
    }

    /**
     * 判断是否应该在后台断开连接
     * 根据用户配置决定
     */
    public boolean shouldDisconnectInBackground() {
        // Disconnects only when the app is flagged as in the background and the stored user has
        // auto-disconnect enabled. A null user or an exception while reading it keeps the
        // connection.
        if (!this.isAppInBackground) {
            return false;
        }

        try {
            // 获取用户配置
            User user = UserStorage.getStorage().getUser();
            if (user != null && user.isAutoDisconnectSocket()) {
                if (ChatSdkInternal.isEnableLog()) {
                    LogUtils.i("ChatSdk","EMConnectionManager", "用户配置为自动断开，执行断开");
                }
                return true;
            } else {
                if (ChatSdkInternal.isEnableLog()) {
                    LogUtils.i("ChatSdk","EMConnectionManager", "用户配置为不自动断开，保持连接");
                }
                return false;
            }
        } catch (Exception e) {
            if (ChatSdkInternal.isEnableLog()) {
                LogUtils.i("ChatSdk","EMConnectionManager", "检查用户配置失败，默认不断开", e.getMessage());
            }
            return false;
        }
    }

    /**
     * 批量加入聊天室。
     */
    public void batchJoinRoom(PullBatchGroupMessage msg) {
        // This and the other forwarding methods below (joinRoom, sendReceipt, exitRoom) do nothing
        // when no thread exists. Sending happens on a pool thread, so these methods return before
        // the packet is queued.
        if (mSocketThread != null) {
            SocketThread.forwardBatchJoinRoom(mSocketThread, msg);
        }
    }

    /**
     * 加入群聊。
     */
    public void joinRoom(JoinGroupMessage msg) {
        if (mSocketThread != null) {
            SocketThread.forwardJoinRoom(mSocketThread, msg);
        }
    }

    /**
     * 发送已读回执。
     */
    public void sendReceipt(List<MessageHead> heads) {
        if (mSocketThread != null) {
            SocketThread.forwardSendReceipt(mSocketThread, heads);
        }
    }

    /**
     * 重新连接。
     */
    public void reconnect() {
        // Refused while the global buffer-failure limit holds. Otherwise the old thread is closed
        // before a new one is built, possibly on a newer handled host. Unlike disconnect, it does
        // not run cleanup, so acceptingNewMessages and the pending count carry over to the new
        // thread.
        synchronized (socketLock) {
            if (ChatSdkInternal.isEnableLog()) {
                LogUtils.i("ChatSdk","EMConnectionManager", "开始重连");
            }
            if (checkGlobalReallocException()) {
                if (ChatSdkInternal.isEnableLog()) {
                    LogUtils.i("ChatSdk","EMConnectionManager", "全局扩容异常次数过多，拒绝重连，当前计数: "+globalReallocExceptionCount.get()+"/" + MAX_GLOBAL_REALLOC_EXCEPTIONS);
                }
                return;
            }
            if (mSocketThread != null) {
                mSocketThread.disconnect();
                mSocketThread = null;
            }
            String handledSocket = AppStorage.getStorage().getHandledSocket();
            SOCKET_HOST = TextUtils.isEmpty(handledSocket) ? SOCKET_HOST : handledSocket;
            mSocketThread = new SocketThread(this, SOCKET_HOST, SOCKET_PORT);
            mSocketThread.start();
            if (ChatSdkInternal.isEnableLog()) {
                LogUtils.i("ChatSdk","EMConnectionManager", "重连完成，等待认证");
            }
        }
    }

    /**
     * 退出群聊。
     */
    public void exitRoom(ExitGroupMessage msg) {
        if (mSocketThread != null) {
            SocketThread.forwardExitRoom(mSocketThread, msg);
        }
    }

    /**
     * One instance per connection attempt. run() connects, authenticates and blocks reading.
     * Writes pass through SocketWriter. Sends, login, ping and receipts run on ThreadManager pool
     * threads, so fields such as mSocketConnectState, mLoggingIn and pingFailedCount are touched
     * from several threads.
     */
    public class SocketThread extends Thread {
        /**
         * Growth factor for buffers between 8 KB and 64 KB. Smaller buffers double, and larger
         * ones grow by 1.2.
         */
        private static final float GROWTH_FACTOR = 1.5f;
        private static final int INITIAL_BUFFER_SIZE = 2 * 1024;
        private static final int MAX_BUFFER_SIZE = 1 * 1024 * 1024;
        /**
         * Cap on follow-up batch pulls per room while a room's offline messages are not fully
         * received.
         */
        private static final int MAX_BATCH_GROUP_CONTINUATION_REQUESTS = 20;
        /**
         * A streak longer than this ends the connection unless isNormalBusinessScenario holds, and
         * in that case the limit rises to 20.
         */
        private static final int MAX_CONSECUTIVE_REALLOC = 10;
        /**
         * Number of consecutive 0-byte reads after which decodeSocket fails the connection.
         */
        private static final int MAX_ZERO_BYTE_READS = 10;
        /**
         * A gap longer than this between two reallocations restarts the consecutive count.
         */
        private static final long REALLOC_EXCEPTION_WINDOW = 5000L;

        private final String mIp;
        private final int mPort;
        private final PendingAckTracker pendingAckTracker;
        private final IncomingPacketDispatcher incomingPacketDispatcher;
        /**
         * Continuation requests sent per room jid. An entry is removed once a response shows
         * nothing remaining.
         */
        private final Map<String, Integer> batchGroupContinuationCounts = new HashMap<>();
        private Socket mSocket;
        private InputStream inputStream;
        private OutputStream outputStream;
        private SocketFrameReader socketFrameReader;
        private SocketWriter socketWriter;
        /**
         * 0 initial, 1 connecting or awaiting authentication, 2 authenticated, 3 closed, 4 error,
         * as mapped in updateConnectionStateManager. It is written through notifyConnect,
         * notifyClose and notifyError.
         */
        private int mSocketConnectState = 0;
        /**
         * Used only by the fallback path of decodeSocket when no SocketFrameReader exists. Between
         * reads it stays in write mode, with any incomplete packet copied to its front.
         */
        private ByteBuffer dataBuffer = ByteBuffer.allocate(INITIAL_BUFFER_SIZE);
        private int consecutiveReallocCount = 0;
        private int zeroByteReadCount = 0;
        private long lastReallocTime = 0;
        private final EMConnectionManager mConnectionManager;
        private int successfulPacketCount = 0; // 记录连续成功解析的包数量
        private long lastPacketCountResetTime = System.currentTimeMillis(); // 上次重置包计数的时间
        /**
         * Reset both by a successful ping enqueue and by any pong packet (command 99).
         */
        private int pingFailedCount = 0; // 连续 ping 失败次数
        /**
         * Set only by disconnect(). It makes a later close count as expected in run(), suppresses
         * notifyClose, and blocks the reconnect requests notifyError would make.
         */
        private boolean disconnected = false;
        /**
         * True from the moment a login is submitted until an auth response, a send failure, an
         * error or a close, so only one authentication is in flight at a time.
         */
        private boolean mLoggingIn;

        /**
         * Marks the thread disconnected first, so the read loop treats the resulting socket close
         * as expected and does not request a reconnect. Tracked acknowledgements are then failed,
         * the writer is closed, and streams and socket are closed on the pool. The interrupt also
         * wakes the connect-retry and 0-byte-read sleeps.
         */
        public void disconnect() {
            disconnected = true;
            mLoggingIn = false;
            clearPendingMessages();
            pendingAckTracker.shutdown();
            if (socketWriter != null) {
                socketWriter.close();
            }
            closeAll();
            interrupt();
        }

        /**
         * Runs on the caller's thread. Every dispatcher callback routes back to decodePacket, so
         * command routing lives in one place. notifyConnect(1, 1) runs before any socket exists,
         * so the shared state becomes CONNECTING.
         */
        public SocketThread(EMConnectionManager mConnectionManager, String ip, int port) {
            mIp = ip;
            mPort = port;
            this.mConnectionManager = mConnectionManager;
            this.pendingAckTracker = createPendingAckTracker();
            this.incomingPacketDispatcher = new IncomingPacketDispatcher(new IncomingPacketDispatcher.Callback() {
                @Override
                public void onAuthPacket(TcpPacket tcpPacket) {
                    forwardDecodePacket(SocketThread.this, tcpPacket);
                }

                @Override
                public void onBatchJoinGroupRespPacket(TcpPacket tcpPacket) {
                    forwardDecodePacket(SocketThread.this, tcpPacket);
                }

                @Override
                public void onChatPacket(TcpPacket tcpPacket) {
                    forwardDecodePacket(SocketThread.this, tcpPacket);
                }

                @Override
                public void onErrorPacket(TcpPacket tcpPacket) {
                    forwardDecodePacket(SocketThread.this, tcpPacket);
                }

                @Override
                public void onPingPacket(TcpPacket tcpPacket) {
                    forwardDecodePacket(SocketThread.this, tcpPacket);
                }

                @Override
                public void onSuccessPacket(TcpPacket tcpPacket) {
                    forwardDecodePacket(SocketThread.this, tcpPacket);
                }

                @Override
                public void onUnknownPacket(TcpPacket tcpPacket) {
                    forwardDecodePacket(SocketThread.this, tcpPacket);
                }
            });
            notifyConnect(1, 1);
        }

        /**
         * Both resolution paths release the pending count exactly once. A timeout also reports the
         * error and emits 274 so the caller marks the message failed. A resolution with success
         * false does not emit 274 here. For server errors, decodePacket sends 274 only for code
         * -2.
         */
        private PendingAckTracker createPendingAckTracker() {
            return new PendingAckTracker(new PendingAckTracker.Callback() {
                @Override
                public void onResolved(String messageId, ChatMessage chatMessage, boolean success, long costMillis) {
                    if (ChatSdkInternal.isEnableLog() && chatMessage != null) {
                        MessageHead messageHead = chatMessage.messageHead;
                        if (messageHead != null) {
                            LogUtils.i("ChatSdk", "SocketThread",
                                    ChatLabelBuilder.builder(messageHead.chatType == 2 ? "群聊" : "单聊")
                                            .append(success ? " 消息发送成功: " : " 消息发送失败: ").append(messageId)
                                            .append(", 耗时: ").append(costMillis).append("ms").toString());
                        }
                    }
                    releasePendingMessage(getConnectionManager(SocketThread.this));
                }

                @Override
                public void onTimeout(String messageId, ChatMessage chatMessage, long costMillis) {
                    if (ChatSdkInternal.isEnableLog()) {
                        LogUtils.i("ChatSdk", "SocketThread", messageId + " 消息发送超时: " + messageId + ", 耗时: " + costMillis + "ms");
                    }
                    SocketThread thread = SocketThread.this;
                    reportSocketError(getConnectionManager(thread), getHost(thread), getPort(thread), "message_receipt_timeout", "消息写入Socket后等待服务器回执超时", messageId, (short) 10, chatMessage != null && chatMessage.getMessageHead() != null ? (int) chatMessage.getMessageHead().chatType : -1, null);
                    ChatReceiptListener listener = getChatReceiptListener(EMConnectionManager.this);
                    if (listener != null) {
                        listener.onReceiveReceipt(274, messageId);
                    }
                    releasePendingMessage(getConnectionManager(SocketThread.this));
                }
            });
        }

        @Override
        public void run() {
            if (ChatSdkInternal.isEnableLog()) {
                LogUtils.i("ChatSdk","SocketThread", "SocketThread开始运行，服务器: " + mIp + ":" + mPort);
            }
            try {
                initSocket();
                startRead();
                if (ChatSdkInternal.isEnableLog()) {
                    LogUtils.i("ChatSdk","SocketThread", "SocketThread正常结束");
                }
            } catch (IOException e) {
                if (isExpectedSocketClose(e)) {
                    if (ChatSdkInternal.isEnableLog()) {
                        LogUtils.i("ChatSdk","SocketThread", "SocketThread读取期间检测到预期关闭: " + e.getMessage());
                    }
                    closeAll();
                } else {
                    if (ChatSdkInternal.isEnableLog()) {
                        LogUtils.i("ChatSdk","SocketThread", "SocketThread发生IO异常", e.getMessage());
                    }
                    // The label is derived from the exception type or from the message text thrown
                    // inside decodeSocket (the connection check and the 0-byte limit). Any other
                    // IO error is labelled selection_key_invalid. The label decides in notifyError
                    // whether the host is rotated.
                    String exceptionType;
                    if (e instanceof EOFException) {
                        exceptionType = "server_closed_connection";
                        if (ChatSdkInternal.isEnableLog()) {
                            LogUtils.i("ChatSdk","SocketThread", "服务器主动关闭连接");
                        }
                    } else if (e.getMessage() != null && e.getMessage().contains("连接不可用")) {
                        exceptionType = "connection_unavailable";
                        if (ChatSdkInternal.isEnableLog()) {
                            LogUtils.i("ChatSdk","SocketThread", "连接状态检查失败");
                        }
                    } else if (e.getMessage() != null && e.getMessage().contains("连续读取到0字节")) {
                        exceptionType = "zero_byte_read_exception";
                        if (ChatSdkInternal.isEnableLog()) {
                            LogUtils.i("ChatSdk","SocketThread", "连续读取0字节，连接异常");
                        }
                    } else {
                        exceptionType = "selection_key_invalid";
                        if (ChatSdkInternal.isEnableLog()) {
                            LogUtils.i("ChatSdk","SocketThread", "其他IO异常");
                        }
                    }
                    reportSocketError(mConnectionManager, mIp, mPort, "read_loop_error", exceptionType, null, (short) 0, -1, e);
                    closeAll();
                    notifyError(exceptionType);
                }
            } catch (Exception e) {
                if (ChatSdkInternal.isEnableLog()) {
                    LogUtils.i("ChatSdk","SocketThread", "SocketThread发生未知异常", e.getMessage());
                }
                reportSocketError(mConnectionManager, mIp, mPort, "socket_thread_unknown_error", "unknown_exception", null, (short) 0, -1, e);
                closeAll();
                notifyError("unknown_exception");
            } finally {
                if (ChatSdkInternal.isEnableLog()) {
                    LogUtils.i("ChatSdk","SocketThread", "SocketThread运行结束，开始清理");
                }
                closeAll();
                if (!disconnected) {
                    notifyClose();
                }
            }
        }

        /**
         * Anything after disconnect() counts as expected. Otherwise, only a "Socket closed"
         * message counts, and only when the socket is already gone, closed or not connected.
         */
        private boolean isExpectedSocketClose(IOException e) {
            if (disconnected) {
                return true;
            }

            String message = e.getMessage();
            return message != null
                    && message.contains("Socket closed")
                    && (mSocket == null || mSocket.isClosed() || !hasConnectedSocket());
        }

        private boolean hasConnectedSocket() {
            return mSocket != null && !mSocket.isClosed() && mSocket.isConnected();
        }

        /**
         * Makes up to three attempts, spaced so that consecutive attempts start at least 1 s
         * apart. Example: a failure after 200 ms sleeps 800 ms, and a failure after 1.5 s retries
         * at once. An interrupt during the sleep becomes an IOException and is reported below as a
         * connect failure. On success the streams, frame reader and writer are built before
         * notifyConnect(2, 1), which now maps state 1 to CONNECTED.
         */
        private void initSocket() {
            try {
                long connectWindowMs = TimeUnit.SECONDS.toMillis(1L);
                long windowStartMs = System.currentTimeMillis();
                int remainingRetries = 3;
                // The post-decrement runs the body three times, and the log shows 2, 1 and then 0
                // remaining.
                while (remainingRetries-- > 0) {
                    try {
                        mSocket = new Socket(mIp, mPort);
                        break;
                    } catch (IOException e) {
                        if (ChatSdkInternal.isEnableLog()) {
                            LogUtils.i("ChatSdk","SocketThread", "连接失败，剩余连接次数 " + remainingRetries, e.getMessage());
                        }
                        long sleepMs = windowStartMs + connectWindowMs - System.currentTimeMillis();
                        if (sleepMs > 0) {
                            try {
                                Thread.sleep(sleepMs);
                            } catch (InterruptedException ie) {
                                throw new IOException("连接中断", ie);
                            }
                        }
                        windowStartMs = System.currentTimeMillis();
                    }
                }
                if (mSocket == null) {
                    throw new IOException("连接失败, host=" + mIp + ", port=" + mPort);
                }
                inputStream = mSocket.getInputStream();
                outputStream = new BufferedOutputStream(mSocket.getOutputStream());
                socketFrameReader = new SocketFrameReader(inputStream);
                socketWriter = new SocketWriter(
                        "SocketWriter-" + mIp + ":" + mPort,
                        new SocketFrameWriter(outputStream));
                notifyConnect(2, 1);
                if (ChatSdkInternal.isEnableLog()) {
                    LogUtils.i("ChatSdk","SocketThread", "正在连接服务器: " + mIp + ":" + mPort);
                }
                // The thread's own state is always 1 at this point, so login is normally sent from
                // here. SocketThread.login then drops the request if this thread is no longer the
                // manager's current one.
                if (mSocketConnectState != 2) {
                    login(getAccessToken(EMConnectionManager.this), EMConnectionManager.this.getCurrentUserId());
                } else {
                    if (ChatSdkInternal.isEnableLog()) {
                        LogUtils.i("ChatSdk","SocketThread", "当前已认证，不需要重新登录");
                    }
                }
            } catch (IOException e) {
                if (ChatSdkInternal.isEnableLog()) {
                    LogUtils.i("ChatSdk","SocketThread", "initSocket  : 连接服务器失败", e.getMessage());
                }
                reportSocketError(mConnectionManager, mIp, mPort, "connect_failed", "finish_connect_exception", null, (short) 0, -1, e);
                notifyError("finish_connect_exception");
            }
        }

        /**
         * Wraps non-IO exceptions in IOException, so run() handles every read failure in one
         * catch. When isConnected turns false, the loop ends without an exception, and run()
         * treats that as a normal end followed by notifyClose.
         */
        private void startRead() throws IOException {
            if (ChatSdkInternal.isEnableLog()) {
                LogUtils.i("ChatSdk","SocketThread", "开始Socket数据读取循环");
            }
            try {
                while (isConnected()) {
                    try {
                        decodeSocket();
                    } catch (IOException ioException) {
                        if (ChatSdkInternal.isEnableLog()) {
                            LogUtils.i("ChatSdk","SocketThread", "Socket读取发生IO异常", ioException.getMessage());
                        }
                        throw ioException;
                    } catch (Exception e) {
                        if (ChatSdkInternal.isEnableLog()) {
                            LogUtils.i("ChatSdk","SocketThread", "Socket读取发生未知异常", e.getMessage());
                        }
                        throw new IOException("Socket读取异常: " + e.getMessage(), e);
                    }
                }
                if (ChatSdkInternal.isEnableLog()) {
                    LogUtils.i("ChatSdk","SocketThread", "Socket连接状态变为不可用，退出读取循环");
                }
            } catch (IOException e) {
                if (ChatSdkInternal.isEnableLog()) {
                    LogUtils.i("ChatSdk","SocketThread", "Socket读取循环异常退出", e.getMessage());
                }
                throw e;
            } finally {
                if (ChatSdkInternal.isEnableLog()) {
                    LogUtils.i("ChatSdk","SocketThread", "Socket读取循环结束");
                }
            }
        }

        /**
         * 获取的时候可能会抛异常，socket断了
         */
        private void decodeSocket() throws IOException {
            // With a SocketFrameReader, which initSocket always creates, each call blocks for one
            // whole packet, resets the 0-byte counter and dispatches it. The code below is a
            // fallback that frames packets itself in dataBuffer.
            if (!isConnected()) {
                if (ChatSdkInternal.isEnableLog()) {
                    LogUtils.i("ChatSdk","SocketThread", "连接状态检查失败，停止读取数据");
                }
                throw new IOException("Socket连接不可用");
            }
            if (socketFrameReader != null) {
                try {
                    TcpPacket tcpPacket = socketFrameReader.readPacket();
                    zeroByteReadCount = 0;
                    incomingPacketDispatcher.dispatch(tcpPacket);
                    return;
                } catch (IOException e) {
                    throw e;
                } catch (Exception e) {
                    if (ChatSdkInternal.isEnableLog()) {
                        LogUtils.i("ChatSdk","SocketThread", "decodeSocket未知异常", e.getMessage());
                    }
                    throw new IOException("Socket读取异常", e);
                }
            }
            // A full buffer must grow before reading, because read with 0 remaining space returns
            // 0 bytes.
            if (dataBuffer.remaining() == 0) {
                realloc();
            }
            if (!isConnected()) {
                if (ChatSdkInternal.isEnableLog()) {
                    LogUtils.i("ChatSdk","SocketThread", "realloc后连接状态异常，停止读取");
                }
                throw new IOException("Socket连接在realloc后不可用");
            }
            try {
                if (inputStream == null) {
                    throw new IOException("输入流为空，无法读取数据");
                }
                // Reads straight into the backing array after existing data. The position is
                // advanced by hand because the array read bypasses the buffer's bookkeeping.
                int length = inputStream.read(dataBuffer.array(), dataBuffer.position(), dataBuffer.remaining());
                if (length == -1) {
                    if (ChatSdkInternal.isEnableLog()) {
                        LogUtils.i("ChatSdk","SocketThread", "读取到EOF，服务器已关闭连接");
                    }
                    throw new EOFException("服务器关闭连接");
                }
                if (length > 0) {
                    zeroByteReadCount = 0;
                    ((Buffer) dataBuffer).position(dataBuffer.position() + length);
                    ((Buffer) dataBuffer).flip();

                    // Decodes as many whole packets as the data holds. A leading 0 byte is treated
                    // as an invalid protocol version, and the whole buffer is discarded.
                    while (dataBuffer.hasRemaining()) {
                        if (dataBuffer.get(dataBuffer.position()) == 0) {
                            if (ChatSdkInternal.isEnableLog()) {
                                LogUtils.i("ChatSdk","SocketThread", "异常数据报，协议版本为0，直接清了这个缓冲区，length = " + dataBuffer.remaining());
                            }
                            ((Buffer) dataBuffer).clear();
                            break;
                        }
                        TcpPacket tcpPacket = TcpServerDecoder.decode(dataBuffer);
                        if (tcpPacket == null) {
                            if (ChatSdkInternal.isEnableLog()) {
                                LogUtils.i("ChatSdk","SocketThread", "decodeSocket: 业务包不完全读取，整理缓冲区等下个socket包，\n" +
                                        "capacity="+dataBuffer.capacity() + "\nlimit="+dataBuffer.limit()+"\nposition="+dataBuffer.position()+"\n");
                            }
                            // Null from the decoder means an incomplete packet, so the rest is
                            // moved to the front. Example: 10 leftover bytes are copied to index
                            // 0, and the buffer is left at position 10 so the next read appends
                            // after them.
                            byte[] bytes = new byte[dataBuffer.remaining()];
                            dataBuffer.get(bytes);
                            ((Buffer) dataBuffer).clear();
                            dataBuffer.put(bytes);
                            return;
                        } else {
                            decodePacket(tcpPacket);
                        }
                    }
                    ((Buffer) dataBuffer).clear();
                } else {
                    if (ChatSdkInternal.isEnableLog()) {
                        LogUtils.i("ChatSdk","SocketThread", "读取到0个字节，可能连接异常，\n" +
                                "capacity="+dataBuffer.capacity() + "\nlimit="+dataBuffer.limit()+"\nposition="+dataBuffer.position()+"\n");
                    }
                    // Each 0-byte read sleeps 10 ms. The 10th in a row throws, and run() matches
                    // that message to label the error as zero_byte_read_exception.
                    zeroByteReadCount++;
                    if (ChatSdkInternal.isEnableLog()) {
                        LogUtils.i("ChatSdk","SocketThread", "连续读取到0字节次数: " + zeroByteReadCount + "/" + MAX_ZERO_BYTE_READS);
                    }
                    if (zeroByteReadCount >= MAX_ZERO_BYTE_READS) {
                        if (ChatSdkInternal.isEnableLog()) {
                            LogUtils.i("ChatSdk","SocketThread", "连续读取到0字节次数过多("+zeroByteReadCount+")，连接已断开，主动断开连接");
                        }
                        throw new IOException("连续读取到0字节，连接异常");
                    }
                    if (!isConnected()) {
                        if (ChatSdkInternal.isEnableLog()) {
                            LogUtils.i("ChatSdk","SocketThread", "读取0字节后连接状态检查失败");
                        }
                        throw new IOException("连接状态异常");
                    }
                    try {
                        Thread.sleep(10);
                    } catch (InterruptedException e) {
                        Thread.currentThread().interrupt();
                        throw new IOException("线程被中断", e);
                    }
                }
            } catch (IOException ioException) {
                throw ioException;
            } catch (Exception e) {
                if (ChatSdkInternal.isEnableLog()) {
                    LogUtils.i("ChatSdk","SocketThread", "decodeSocket未知异常", e.getMessage());
                }
                throw new IOException("Socket读取异常", e);
            }
        }

        /**
         * Returns whatever ProBufUtils produces, and callers check for null before using it.
         */
        private <T> T decodeMessageBody(TcpPacket tcpPacket, Descriptors.Descriptor descriptor, Class<T> messageClass) {
            return ProBufUtils.decoderMessageBody(tcpPacket.getBytes(), descriptor, messageClass, tcpPacket.getCommand(), mIp, mPort);
        }

        /**
         * Every non-null packet counts as successful and ends any reallocation streak before
         * routing. Both inputs feed isNormalBusinessScenario.
         */
        private void decodePacket(TcpPacket tcpPacket) {
            if (tcpPacket == null) {
                if (ChatSdkInternal.isEnableLog()) {
                    LogUtils.i("ChatSdk","SocketThread", "decode: TCP解码失败");
                }
                reportInvalidSocketMessage(null, null, null, "tcp_packet_null");
                return;
            }
            recordSuccessfulPacket();
            resetReallocCounter();
            if (ChatSdkInternal.isEnableLog()) {
                LogUtils.i("ChatSdk","SocketThread", "decode: TCP解码成功，命令: " + tcpPacket.getCommand());
            }
            // Commands 6 and -3 share a branch. -3 is treated as another device taking the session
            // and fails the connection. 6 carries the AuthRespMessage.
            if (tcpPacket.getCommand() == (short) 6 || tcpPacket.getCommand() == (short) -3) {
                if (tcpPacket.getCommand() != (short) 6) {
                    if (ChatSdkInternal.isEnableLog()) {
                        LogUtils.i("ChatSdk","SocketThread", "有其他安卓设备登录我的账号: 我被挤下线了");
                    }
                    reportSocketError(mConnectionManager, mIp, mPort, "login_conflict", "login_conflict_exception", null, tcpPacket.getCommand(), -1, null);
                    notifyError("login_conflict_exception");
                    return;
                }
                // Any auth response ends the in-flight login, whether it succeeded or failed.
                mLoggingIn = false;
                Descriptors.Descriptor descriptor = MessageProBuf.AuthRespMessageProBuf.getDescriptor();
                AuthRespMessage notify = decodeMessageBody(tcpPacket, descriptor, AuthRespMessage.class);
                if (notify == null) {
                    reportInvalidSocketMessage(tcpPacket, descriptor, AuthRespMessage.class, "message_body_null");
                    return;
                }
                if (ChatSdkInternal.isEnableLog()) {
                    LogUtils.i("ChatSdk","SocketThread", "socket登录认证响应：" + GsonUtils.toJson(notify));
                }
                // Only the first success moves the thread to state 2. It records this host as
                // working, clears reconnect state and registers the heartbeat. Later status-1
                // responses on an authenticated thread only update the device list below. The 4
                // passed to notifyConnect is just a log label.
                if (notify.getStatus() == ((short) 1)) {
                    if (mSocketConnectState != 2) {
                        if (ChatSdkInternal.isEnableLog()) {
                            LogUtils.i("ChatSdk","SocketThread", "登录成功:" + EMConnectionManager.this.getCurrentUserId() + ", 在线设备:" + notify.getResources());
                        }
                        notifyConnect(4, 2);
                        AppStorage.getStorage().recordSocketHostConnected(mIp);
                        if (this.mConnectionManager.mReconnectManager != null) {
                            this.mConnectionManager.mReconnectManager.resetReconnectState();
                        }
                        SocketPingManager.getInstance().registerPing(this.mConnectionManager);//心跳注册
                    } else {
                        if (ChatSdkInternal.isEnableLog()) {
                            LogUtils.i("ChatSdk","SocketThread", "收到其他设备登录的信息: 当前在线设备: " + notify.getResources());
                        }
                    }
                } else {
                    if (ChatSdkInternal.isEnableLog()) {
                        LogUtils.i("ChatSdk","SocketThread", "socket 登录认证失败");
                    }
                    reportSocketError(mConnectionManager, mIp, mPort, "auth_failed", "服务端返回认证失败，status=" + notify.getStatus(), notify.getMessageHead() == null ? null : notify.getMessageHead().messageId, tcpPacket.getCommand(), -1, null);
                }
                // The device list updates whenever resources are present, whether authentication
                // succeeded or not.
                if (!TextUtils.isEmpty(notify.getResources())) {
                    MachineDao.getInstance().changeDevice(notify.getResources());
                    MsgBroadcast.broadcastLoginStatusEvent(AppUtils.getContext(), notify.getResources(), true);
                }
            } else if (tcpPacket.getCommand() == (short) -1) {
                if (ChatSdkInternal.isEnableLog()) {
                    LogUtils.i("ChatSdk","SocketThread", "收到服务器错误响应");
                }
                Class<ErrorMessage> messageClass = ErrorMessage.class;
                Descriptors.Descriptor descriptor = MessageProBuf.CommonErrorProBuf.getDescriptor();
                ErrorMessage notify = decodeMessageBody(tcpPacket, descriptor, ErrorMessage.class);
                // Missing body, head or id stops processing, because without an id no pending
                // acknowledgement can be resolved.
                if (hasInvalidMessageHead(tcpPacket, descriptor, messageClass, notify)) {
                    return;
                }

                String messageId = notify.getMessageHead().messageId;
                if (ChatSdkInternal.isEnableLog()) {
                    LogUtils.i("ChatSdk","SocketThread", "消息发送失败: " + messageId + ", 错误码: " + notify.getCode() + ", 错误信息: " + notify.getArg());
                }
                reportSocketError(mConnectionManager, mIp, mPort, "server_message_error", "服务端返回消息错误，code=" + notify.getCode(), messageId, tcpPacket.getCommand(), notify.getMessageHead().chatType, null);
                // Fails the pending acknowledgement for that id. Only code -2 also emits 274 and
                // shows a toast with the server's argument on the main thread.
                handleMessageConfirmation(messageId, false);
                if (notify.getCode() == -2) {
                    ChatReceiptListener receiptListener = getChatReceiptListener(EMConnectionManager.this);
                    if (receiptListener != null) {
                        receiptListener.onReceiveReceipt(274, messageId);
                    }
                    mMainHandler.post(() -> ToastUtils.showShort(AppUtils.getContext().getString(R.string.not_allow_send_by_dangerous_char, notify.getArg())));
                }
            }

            // 收到一条消息。
            else if (tcpPacket.getCommand() == (short) 10) {
                ChatMessage chatMessage = decodeMessageBody(tcpPacket, MessageProBuf.ChatMessage.getDescriptor(), ChatMessage.class);
                // Returns true only for a null message or head. Missing fields and unexpected chat
                // types are reported but still delivered.
                if (hasInvalidChatMessage(tcpPacket, chatMessage)) {
                    if (ChatSdkInternal.isEnableLog()) {
                        LogUtils.i("ChatSdk","SocketThread", "decodePacket: 解析出错");
                    }
                }
                else {
                    if (ChatSdkInternal.isEnableLog()) {
                        LogUtils.i("ChatSdk","SocketThread", "收到消息，服务器消息解析结果： " + GsonUtils.toJson(chatMessage));
                    }
                    byte chatType = chatMessage.getMessageHead().chatType;
                    // Every accepted chat message is queued for a receipt before it is dispatched.
                    addReceipt(chatMessage.getMessageHead());

                    // chatType 2 goes to the group path. Every other value, including ones
                    // reported as unexpected, goes to the single-chat path. The group path gets a
                    // callback that resolves a pending acknowledgement as success, and
                    // IncomingChatDispatchSupport decides when to call it.
                    if (chatType == 2) {
                        IncomingChatDispatchSupport.handleIncomingGroupChat(
                                mConnectionManager.getCurrentUserId(),
                                ChatSdk.getCURRENT_DEVICE(),
                                chatMessage,
                                getGroupMessageListener(EMConnectionManager.this),
                                (List) getOffGroupMessageRef(mConnectionManager).get(),
                                getChatReceiptListener(EMConnectionManager.this),
                                messageId -> handleMessageConfirmation(messageId, true));
                    } else {
                        IncomingChatDispatchSupport.handleIncomingSingleChat(
                                mConnectionManager.getCurrentUserId(),
                                chatMessage,
                                getChatMessageListener(EMConnectionManager.this),
                                getOffChatMessageList(mConnectionManager));
                    }
                }
            }
            /*
             * 收到发送的某条消息成功的回执。
             */
            else if (tcpPacket.getCommand() == (short) 100) {
                Class<SuccessMessage> messageClass = SuccessMessage.class;
                Descriptors.Descriptor descriptor = MessageProBuf.CommonSuccessProBuf.getDescriptor();
                SuccessMessage notify = decodeMessageBody(tcpPacket, descriptor, SuccessMessage.class);
                if (hasInvalidMessageHead(tcpPacket, descriptor, messageClass, notify)) {
                    return;
                }
                String messageId = notify.getMessageHead().messageId;
                if (ChatSdkInternal.isEnableLog()) {
                    LogUtils.i("ChatSdk","SocketThread", "收到成功回执，消息id: " + messageId);
                }
                // Resolves the acknowledgement first, then emits 275 so the caller marks the
                // message delivered.
                handleMessageConfirmation(messageId, true);
                if (ChatSdkInternal.isEnableLog()) {
                    LogUtils.i("ChatSdk","EMConnectionManager", "通知ReceiptManager发送成功，messageId: " + messageId + ", listenerNull: " + (getChatReceiptListener(EMConnectionManager.this) == null));
                }
                ChatReceiptListener receiptListener = getChatReceiptListener(EMConnectionManager.this);
                if (receiptListener != null) {
                    receiptListener.onReceiveReceipt(275, messageId);
                }
            } else if (tcpPacket.getCommand() == (short) 99) {
                if (ChatSdkInternal.isEnableLog()) {
                    LogUtils.i("ChatSdk","SocketThread", "ping 收到心跳响应");
                }
                // 收到心跳响应，重置失败计数
                pingFailedCount = 0;
            } else if (tcpPacket.getCommand() == (short) 15) {
                // The flow is: drop responses for rooms the support class treats as stale,
                // sanitise the list, update the roam task, deliver to the listener or the offline
                // buffer, mark unread overflow, then possibly request the next page. A null
                // message list is reported, but processing continues with the sanitised list.
                Descriptors.Descriptor descriptor = MessageProBuf.PullGroupMessageRespProBuf.getDescriptor();
                PullBatchGroupRespMessage notify = decodeMessageBody(tcpPacket, descriptor, PullBatchGroupRespMessage.class);
                if (notify == null) {
                    reportInvalidSocketMessage(tcpPacket, descriptor, PullBatchGroupRespMessage.class, "message_body_null");
                    return;
                }
                if (ChatSdkInternal.isEnableLog()) {
                    LogUtils.i("ChatSdk","SocketThread", "批量拉取群组消息结果返回：" + notify.getMessageId());
                }
                String currentUserId = mConnectionManager.getCurrentUserId();
                String currentRoomJid = notify.getJid();
                Friend friend = FriendDao.getInstance().getFriend(currentUserId, currentRoomJid);
                if (BatchGroupOfflineSyncSupport.shouldIgnoreResponse(currentUserId, currentRoomJid, friend)) {
                    if (ChatSdkInternal.isEnableLog()) {
                        LogUtils.i("ChatSdk","SocketThread", PairFormatter.format("忽略已失效群组批量离线响应: ", currentRoomJid));
                    }
                    return;
                }
                // Falls back to the jid when no friend record exists, for logging only.
                String roomName = friend != null ? friend.getNickName() : notify.getJid();
                List<ChatMessage> sanitizeMessageList = BatchGroupOfflineSyncSupport.sanitizeMessageList(notify);
                if (notify.getMessageList() == null) {
                    reportInvalidSocketMessage(tcpPacket, descriptor, PullBatchGroupRespMessage.class, "message_list_null");
                }
                // 加入群后，服务器返回的结果集
                if (ChatSdkInternal.isEnableLog()) {
                    LogUtils.i("ChatSdk","SocketThread", "群组：" + roomName + "，一共有" + notify.getCount() + "条离线消息，实际返回" + sanitizeMessageList.size() + "条消息");
                }
                BatchGroupOfflineSyncSupport.updateRoamTask(
                        currentUserId,
                        currentRoomJid,
                        roomName,
                        notify,
                        sanitizeMessageList,
                        () -> {
                            reportInvalidSocketMessage(tcpPacket, descriptor, PullBatchGroupRespMessage.class, "message_list_empty_with_positive_count");
                            if (ChatSdkInternal.isEnableLog()) {
                                LogUtils.i("ChatSdk","batchJoinRoom", TripleFormatter.format("群组：", roomName, "，离线消息数量大于实际返回数量，但消息列表为空，跳过漫游任务endTime更新"));
                            }
                        });
                BatchGroupOfflineSyncSupport.dispatchMessages(
                        currentUserId,
                        getGroupMessageListener(EMConnectionManager.this),
                        (List) getOffGroupMessageRef(mConnectionManager).get(),
                        sanitizeMessageList);
                BatchGroupOfflineSyncSupport.markUnreadOverflow(currentUserId, currentRoomJid, notify);
                maybeRequestRemainingBatchGroupMessages(currentUserId, currentRoomJid, notify, sanitizeMessageList);
            } else {
                if (ChatSdkInternal.isEnableLog()) {
                    LogUtils.i("ChatSdk","SocketThread", "收到未知命令: " + tcpPacket.getCommand());
                }
            }
        }

        /**
         * Builds a comma-joined list, for example "messageHead.to,toUserId" when both are empty.
         */
        private void appendMissingField(StringBuilder builder, String fieldName, boolean missing) {
            if (!missing) {
                return;
            }
            if (builder.length() > 0) {
                builder.append(",");
            }
            builder.append(fieldName);
        }

        /**
         * 上报聊天消息中缺失的字段和异常的会话类型，只做上报，不拦截消息
         */
        private boolean hasInvalidChatMessage(TcpPacket tcpPacket, ChatMessage chatMessage) {
            // The first call only reports a null body or head. Its result is unused, because the
            // null check just below decides the return value.
            Descriptors.Descriptor descriptor = MessageProBuf.ChatMessage.getDescriptor();
            hasInvalidMessageHead(tcpPacket, descriptor, ChatMessage.class, chatMessage);
            if (chatMessage == null || chatMessage.getMessageHead() == null) {
                return true;
            }
            MessageHead messageHead = chatMessage.getMessageHead();
            StringBuilder missingFields = new StringBuilder();
            appendMissingField(missingFields, "messageHead.from", TextUtils.isEmpty(messageHead.from));
            appendMissingField(missingFields, "messageHead.to", TextUtils.isEmpty(messageHead.to));
            appendMissingField(missingFields, "fromUserId", TextUtils.isEmpty(chatMessage.getFromUserId()));
            appendMissingField(missingFields, "toUserId", TextUtils.isEmpty(chatMessage.getToUserId()));
            if (missingFields.length() > 0) {
                reportInvalidSocketMessage(tcpPacket, descriptor, ChatMessage.class, "required_fields_missing:" + String.valueOf(missingFields));
            }
            if (messageHead.chatType != 1 && messageHead.chatType != 2) {
                reportInvalidSocketMessage(tcpPacket, descriptor, ChatMessage.class, "unexpected_chat_type:" + (int) messageHead.chatType);
            }
            return false;
        }

        /**
         * Each failure reports its own reason, so tracking can tell a missing body from a missing
         * head or an empty id.
         */
        private boolean hasInvalidMessageHead(TcpPacket tcpPacket, Descriptors.Descriptor descriptor, Class<?> messageClass, AbstractMessage message) {
            if (message == null) {
                reportInvalidSocketMessage(tcpPacket, descriptor, messageClass, "message_body_null");
                return true;
            }
            MessageHead messageHead = message.getMessageHead();
            if (messageHead == null) {
                reportInvalidSocketMessage(tcpPacket, descriptor, messageClass, "message_head_null");
                return true;
            }
            if (TextUtils.isEmpty(messageHead.messageId)) {
                reportInvalidSocketMessage(tcpPacket, descriptor, messageClass, "message_head.messageId_empty");
                return true;
            }
            return false;
        }

        /**
         * A null packet or descriptor yields command 0, size 0 and null names rather than an
         * exception.
         */
        private void reportInvalidSocketMessage(TcpPacket tcpPacket, Descriptors.Descriptor descriptor, Class<?> messageClass, String reason) {
            TrackingInitializer.reportSocketMessageDecodeError(mIp, mPort,
                    tcpPacket != null ? (int) tcpPacket.getCommand() : 0,
                    messageClass != null ? messageClass.getSimpleName() : null,
                    descriptor != null ? descriptor.getName() : null,
                    tcpPacket != null && tcpPacket.getBytes() != null ? tcpPacket.getBytes().length : 0,
                    reason, null);
        }

        /**
         * 群组离线消息未拉完时，以最早一条消息的时间为界继续拉取
         */
        private void maybeRequestRemainingBatchGroupMessages(String userId, String roomJid, PullBatchGroupRespMessage response, List<ChatMessage> messages) {
            // Continuation count per room, capped at 20. The next end time is the oldest returned
            // send time minus 1, so the boundary message is not fetched again. Example: oldest
            // 5000 and start 3000 request "room,3000" ending at 4999. An oldest of 3000 gives
            // 2999, which is not after the start, so the count is cleared and nothing is sent.
            if (!BatchGroupOfflineSyncSupport.hasRemainingMessages(response, messages)) {
                batchGroupContinuationCounts.remove(roomJid);
                return;
            }
            int requestCount;
            if (batchGroupContinuationCounts.containsKey(roomJid)) {
                requestCount = batchGroupContinuationCounts.get(roomJid).intValue();
            } else {
                requestCount = 0;
            }
            // Returns without removing the entry, so the room stays capped until a response with
            // nothing remaining clears it.
            if (requestCount >= MAX_BATCH_GROUP_CONTINUATION_REQUESTS) {
                if (ChatSdkInternal.isEnableLog()) {
                    LogUtils.i("ChatSdk","batchJoinRoom", "群组离线消息续拉达到上限: " + roomJid + ", requested=" + requestCount);
                }
                return;
            }
            long roamTaskStartTime = BatchGroupOfflineSyncSupport.getRoamTaskStartTime(userId, roomJid);
            long oldestTimeSend = BatchGroupOfflineSyncSupport.getOldestTimeSend(messages);
            long nextEndTime = oldestTimeSend > 0 ? oldestTimeSend - 1 : 0;
            if (nextEndTime > 0 && (roamTaskStartTime <= 0 || nextEndTime > roamTaskStartTime)) {
                PullBatchGroupMessage request = new PullBatchGroupMessage();
                // The request's jid entry is "roomJid,startTime". The start time comes from the
                // stored roam task, and the new end time narrows the window.
                request.setJidList(Collections.singletonList(roomJid + "," + roamTaskStartTime));
                request.setEndTime(nextEndTime);
                MessageHead messageHead = new MessageHead();
                messageHead.messageId = UniqueIdGenerator.randomId("-", "");
                messageHead.from = PathBuilder.builder(userId, "/").append(ChatSdk.getCURRENT_DEVICE()).toString();
                messageHead.to = "service";
                messageHead.chatType = 2;
                request.setMessageHead(messageHead);
                requestCount++;
                batchGroupContinuationCounts.put(roomJid, requestCount);
                if (ChatSdkInternal.isEnableLog()) {
                    LogUtils.i("ChatSdk","batchJoinRoom", "群组离线消息继续拉取: room=" + roomJid + ", count=" + response.getCount()
                            + ", returned=" + messages.size() + ", startTime=" + roamTaskStartTime
                            + ", nextEndTime=" + nextEndTime + ", requestCount=" + requestCount);
                }
                batchJoinRoom(request);
                return;
            }
            batchGroupContinuationCounts.remove(roomJid);
        }

        /**
         * Buffer failures move the thread to state 4. In the normal-business case they schedule a
         * reconnect 3 s later on the pool, skipped if disconnected by then, without counting a
         * failure. Otherwise they record a global failure and request no reconnect. Any other
         * error rotates the host for transport failures, sets state 1 when a rotation happened and
         * a reconnect is allowed (4 otherwise), then requests a reconnect unless the thread is
         * disconnected or the global limit holds.
         */
        private void notifyError(String msg) {
            mLoggingIn = false;

            // 缓冲区类异常单独处理
            if ("frequent_realloc_exception".equals(msg) || "buffer_overflow_exception".equals(msg) || "out_of_memory_exception".equals(msg)) {
                mSocketConnectState = 4;
                updateConnectionStateManager(4, PairFormatter.format("连接错误: ", msg));
                if (ChatSdkInternal.isEnableLog()) {
                    LogUtils.i("ChatSdk","SocketThread", PairFormatter.format("检测到缓冲区异常: ", msg));
                }

                // 正常业务场景（如离线消息读取）下的缓冲区异常允许重连
                if (isNormalBusinessScenario()) {
                    if (ChatSdkInternal.isEnableLog()) {
                        LogUtils.i("ChatSdk","SocketThread", "缓冲区异常发生在正常业务场景（如离线消息读取），允许重连");
                    }

                    if (!disconnected && mConnectionManager.mReconnectManager != null) {
                        if (ChatSdkInternal.isEnableLog()) {
                            LogUtils.i("ChatSdk","SocketThread", "正常业务场景的缓冲区异常，触发延迟重连");
                        }
                        ThreadManager.getPool().execute(() -> {
                            try {
                                // 延迟3秒后重连，避免立即重连
                                Thread.sleep(3000);
                                if (!disconnected) {
                                    mConnectionManager.mReconnectManager.requestReconnect("Socket连接错误");
                                }
                            } catch (InterruptedException e) {
                                Thread.currentThread().interrupt();
                                if (ChatSdkInternal.isEnableLog()) {
                                    LogUtils.i("ChatSdk","SocketThread", "延迟重连被中断");
                                }
                            }
                        });
                    }
                    return; // 不记录异常状态，允许重连
                }

                if (ChatSdkInternal.isEnableLog()) {
                    LogUtils.i("ChatSdk","SocketThread", "缓冲区异常非正常业务场景，记录异常状态并阻止重连");
                }
                // 记录异常发生
                recordReallocFailure(this.mConnectionManager);
                return;
            }
            boolean hostRotated;
            // Rotation happens only for transport failures. Login conflicts, login send failures
            // and write failures labelled selection_key_invalid keep the same host but still
            // request a reconnect below.
            if (shouldRotateSocketHostForTransportFailure(msg) && mIp != null) {
                hostRotated = AppStorage.getStorage().advanceToNextSocketHostAfterTransportFailure(mIp);
                if (hostRotated && ChatSdkInternal.isEnableLog()) {
                    LogUtils.i("ChatSdk","SocketThread", "socket 线路已轮换，下一跳优先使用 selectedSocketDomain");
                }
            } else {
                hostRotated = false;
            }

            // 检查全局扩容异常计数
            boolean globalLimitReached = isReallocLimitReached(this.mConnectionManager);

            boolean canReconnect = !disconnected && mConnectionManager.mReconnectManager != null && !globalLimitReached;

            if (shouldRotateSocketHostForTransportFailure(msg) && hostRotated && canReconnect) {
                mSocketConnectState = 1;
                updateConnectionStateManager(1, PairFormatter.format("切换线路并重连: ", msg));
            } else {
                mSocketConnectState = 4;
                updateConnectionStateManager(4, PairFormatter.format("连接错误: ", msg));
            }
            if (!disconnected && mConnectionManager.mReconnectManager != null) {
                if (!globalLimitReached) {
                    if (ChatSdkInternal.isEnableLog()) {
                        LogUtils.i("ChatSdk","SocketThread", PairFormatter.format("连接错误，触发重连: ", msg));
                    }
                    mConnectionManager.mReconnectManager.requestReconnect("连接错误: " + msg);
                } else {
                    if (ChatSdkInternal.isEnableLog()) {
                        LogUtils.i("ChatSdk","SocketThread", PairFormatter.format("全局扩容异常次数过多，跳过智能重连: ", msg));
                    }
                }
            }
        }

        /**
         * The labels produced by initSocket, run() and ping for failures of the network path
         * itself.
         */
        private boolean shouldRotateSocketHostForTransportFailure(String errorType) {
            return "finish_connect_exception".equals(errorType)
                    || "connection_unavailable".equals(errorType)
                    || "server_closed_connection".equals(errorType)
                    || "zero_byte_read_exception".equals(errorType)
                    || "socket_ping_failed".equals(errorType);
        }

        /**
         * 判断当前连接状态。 true：连接中   false： 未连接
         */
        private boolean isConnected() {

            // 基本状态检查
            if (mSocket == null || disconnected) {
                return false;
            }

            // 1. Socket基本状态
            if (mSocket.isClosed() || !mSocket.isConnected()) {
                if (ChatSdkInternal.isEnableLog()) {
                    LogUtils.i("ChatSdk","SocketThread", "Socket基本状态检查失败: closed=" + mSocket.isClosed() + ", connected=" + mSocket.isConnected());
                }
                return false;
            }

            // 2. 输入输出流状态
            if (inputStream == null) {
                if (ChatSdkInternal.isEnableLog()) {
                    LogUtils.i("ChatSdk","SocketThread", "输入流为空");
                }
                return false;
            }

            if (outputStream == null) {
                if (ChatSdkInternal.isEnableLog()) {
                    LogUtils.i("ChatSdk","SocketThread", "输出流为空");
                }
                return false;
            }

            // Each read, realloc, inSocket and isAuthenticated call runs this probe. Any failing
            // check or thrown exception returns false instead of propagating, and available() is
            // used only because it throws once the stream is closed.
            try {
                // 3. 流状态检查：available()返回可读字节数，如果流已关闭会抛出IOException
                int available = inputStream.available();
                if (available < 0) {
                    if (ChatSdkInternal.isEnableLog()) {
                        LogUtils.i("ChatSdk","SocketThread", "输入流不可用");
                    }
                    return false;
                }

                // 4. Socket连接状态检查
                if (mSocket.getRemoteSocketAddress() == null) {
                    if (ChatSdkInternal.isEnableLog()) {
                        LogUtils.i("ChatSdk","SocketThread", "远程地址为空，连接异常");
                    }
                    return false;
                }

                // 检查socket的实际状态
                if (mSocket.isInputShutdown() || mSocket.isOutputShutdown()) {
                    if (ChatSdkInternal.isEnableLog()) {
                        LogUtils.i("ChatSdk","SocketThread", "Socket IO已关闭: inputShutdown=" + mSocket.isInputShutdown() + ", outputShutdown=" + mSocket.isOutputShutdown());
                    }
                    return false;
                }
            } catch (Exception e) {
                if (ChatSdkInternal.isEnableLog()) {
                    LogUtils.i("ChatSdk","SocketThread", "Socket健康检查异常，判定为不可用", e.getMessage());
                }
                return false;
            }
            return true;
        }

        /**
         * This and the static methods below let the outer class and the tracker callbacks reach
         * this thread's members. Each one only reads a field or forwards a call.
         */
        public static String getHost(SocketThread socketThread) {
            return socketThread.mIp;
        }

        public static int getPort(SocketThread socketThread) {
            return socketThread.mPort;
        }

        public static EMConnectionManager getConnectionManager(SocketThread socketThread) {
            return socketThread.mConnectionManager;
        }

        public static int getSocketConnectState(SocketThread socketThread) {
            return socketThread.mSocketConnectState;
        }

        public static boolean isThreadConnected(SocketThread socketThread) {
            return socketThread.isConnected();
        }

        public static void forwardSendReceipt(SocketThread socketThread, List heads) {
            socketThread.sendReceipt(heads);
        }

        public static void forwardPendingMessage(SocketThread socketThread, String messageId, ChatMessage msg) {
            socketThread.addPendingMessage(messageId, msg);
        }

        public static void forwardBatchJoinRoom(SocketThread socketThread, PullBatchGroupMessage msg) {
            socketThread.batchJoinRoom(msg);
        }

        public static void forwardDecodePacket(SocketThread socketThread, TcpPacket tcpPacket) {
            socketThread.decodePacket(tcpPacket);
        }

        public static void forwardExitRoom(SocketThread socketThread, ExitGroupMessage msg) {
            socketThread.exitRoom(msg);
        }

        public static void forwardWriteFailure(SocketThread socketThread, String messageId, short command, byte chatType,
                Exception e, SocketWriter.WriteCallback writeCallback) {
            socketThread.handleSocketWriteFailure(messageId, command, chatType, e, writeCallback);
        }

        public static void forwardJoinRoom(SocketThread socketThread, JoinGroupMessage msg) {
            socketThread.joinRoom(msg);
        }

        public static void forwardChatSendFailed(SocketThread socketThread, String messageId, String messageType) {
            socketThread.notifyChatSendFailed(messageId, messageType);
        }

        public static void forwardPing(SocketThread socketThread) {
            socketThread.ping();
        }

        public static void forwardSend(SocketThread socketThread, ChatMessage msg) {
            socketThread.send(msg);
        }

        /**
         * Synchronised on the thread, with stale threads and a login already in flight both
         * ignored. Empty arguments fall back to the stored token and the current user id, and the
         * second argument becomes the sender identity "id/device". mLoggingIn is set before the
         * task is submitted, so a second call is rejected even before the packet is written.
         * Missing credentials fail through notifyError, which also requests a reconnect.
         */
        public synchronized void login(String accessToken, String telephone) {
            if (this != getSocketThread(mConnectionManager)) {
                if (ChatSdkInternal.isEnableLog()) {
                    LogUtils.i("ChatSdk","SocketThread", "忽略非活跃SocketThread的login请求，避免重复认证");
                }
                return;
            }

            if (mLoggingIn){
                if (ChatSdkInternal.isEnableLog()) {
                    LogUtils.i("ChatSdk","SocketThread", "login：当前正在登录，不允许重复登录");
                }
                return;
            }
            if (TextUtils.isEmpty(accessToken)) {
                accessToken = getAccessToken(EMConnectionManager.this);
            }
            if (TextUtils.isEmpty(telephone)) {
                telephone = EMConnectionManager.this.getCurrentUserId();
            }
            if (TextUtils.isEmpty(accessToken) || TextUtils.isEmpty(telephone)) {
                if (ChatSdkInternal.isEnableLog()) {
                    LogUtils.i("ChatSdk","SocketThread", "login：认证信息无效 - Token: " + (TextUtils.isEmpty(accessToken) ? "空" : "有值") + ", UserId: " + (TextUtils.isEmpty(telephone) ? "空" : telephone));
                }
                notifyError("login_message_send_failed_exception");
                return;
            }
            mLoggingIn = true;
            if (ChatSdkInternal.isEnableLog()) {
                LogUtils.i("ChatSdk","SocketThread", "开始登录认证 - UserId: " + telephone + ", Token: " + (TextUtils.isEmpty(accessToken) ? "空" : "有值"));
            }
            String finalTelephone = telephone;
            String finalAccessToken = accessToken;
            ThreadManager.getPool().execute(() -> {
                //登录认证信息
                AuthMessage message = new AuthMessage();
                message.setToken(finalAccessToken);
                message.setPassword("");
                message.setDeviceId(AppStorage.getStorage().getDeviceId());

                MessageHead head = new MessageHead();
                head.chatType = (byte) 5;
                head.from = PathBuilder.builder(finalTelephone, "/").append(ChatSdk.getCURRENT_DEVICE()).toString();
                head.to = "service";
                head.messageId = UniqueIdGenerator.randomId("-","");
                message.setMessageHead(head);

                Descriptors.Descriptor messageDescriptor = MessageProBuf.AuthMessage.getDescriptor();
                // Sets state 1 (reason 3) just before sending, which is the state the outer login
                // checks to avoid starting a second authentication.
                notifyConnect(3, 1);
                // 发送数据
                if (!inSocket(message, messageDescriptor, (short) 5)) {
                    mLoggingIn = false;
                    if (ChatSdkInternal.isEnableLog()) {
                        LogUtils.i("ChatSdk","SocketThread", "login：socket登录认证消息发送失败");
                    }
                    notifyError("login_message_send_failed_exception");
                    return;
                }
                if (ChatSdkInternal.isEnableLog()) {
                    LogUtils.i("ChatSdk","SocketThread", PairFormatter.format("登录认证消息已发送，等待服务器响应 - UserId: ", finalTelephone));
                }
            });
        }

        /**
         * 批量拉取群组消息请求。
         */
        private void batchJoinRoom(PullBatchGroupMessage msg) {
            // A true result only means the request was queued. The response arrives as command 15
            // and is handled in decodePacket.
            ThreadManager.getPool().execute(() -> {
                boolean b = inSocket(msg, MessageProBuf.PullBatchGroupMessageReqProBuf.getDescriptor(), (short) 14);
                if (b) {
                    if (ChatSdkInternal.isEnableLog()) {
                        LogUtils.i("ChatSdk","SocketThread", "批量加入群组请求已发送: " + msg.getMessageHead().messageId);
                    }
                } else {
                    if (ChatSdkInternal.isEnableLog()) {
                        LogUtils.i("ChatSdk","SocketThread", "批量加入群组请求发送失败: " + msg.getMessageHead().messageId);
                    }
                }
            });
        }

        /**
         * 发送一条聊天消息。
         */
        private void send(ChatMessage msg) {
            // The pool task tracks the message for acknowledgement only after the writer confirms
            // the write. A write failure or a refused enqueue both go to notifyChatSendFailed.
            // Each failure path therefore emits 274 and releases the pending count once.
            if (msg == null) {
                return;
            }
            ThreadManager.getPool().execute(() -> {
                boolean b;
                String messageId = msg.getMessageId();
                String messageType = (msg.messageHead.chatType == 2 ? "群聊" : "单聊");
                if (ChatSdkInternal.isEnableLog()) {
                    LogUtils.i("ChatSdk","SocketThread", "开始发送" + messageType + "消息: " + messageId);
                }
                b = inSocket(msg, MessageProBuf.ChatMessage.getDescriptor(), (short) 10, new SocketWriter.WriteCallback() {
                    @Override
                    public void onWriteSuccess() {
                        forwardPendingMessage(SocketThread.this, messageId, msg);
                        if (ChatSdkInternal.isEnableLog()) {
                            LogUtils.i("ChatSdk","SocketThread", messageType + " 消息 id: " + messageId + " 已发送到服务器，等待确认");
                        }
                    }

                    @Override
                    public void onWriteFailure(IOException e) {
                        forwardChatSendFailed(SocketThread.this, messageId, messageType);
                    }
                });
                if (!b) {
                    notifyChatSendFailed(messageId, messageType);
                }
            });
        }

        /**
         * Every chat send failure ends here, and it releases the pending count taken in
         * sendMessageSafely.
         */
        private void notifyChatSendFailed(String messageId, String messageType) {
            if (ChatSdkInternal.isEnableLog()) {
                LogUtils.i("ChatSdk","SocketThread", messageType + " 消息 id: " + messageId + " 发送失败（Socket写入失败）");
            }
            if (getChatReceiptListener(EMConnectionManager.this) != null) {
                if (ChatSdkInternal.isEnableLog()) {
                    LogUtils.i("ChatSdk","EMConnectionManager", "Socket写入失败，通知发送失败回执，messageId: " + messageId + ", messageType: " + messageType);
                }
                getChatReceiptListener(EMConnectionManager.this).onReceiveReceipt(274, messageId);
            } else {
                if (ChatSdkInternal.isEnableLog()) {
                    LogUtils.i("ChatSdk","EMConnectionManager", "Socket写入失败，但发送回执监听为空，messageId: " + messageId + ", messageType: " + messageType);
                }
            }
            releasePendingMessage(mConnectionManager);
        }

        /**
         * Called from disconnect(), so acknowledgements still awaited on this thread are resolved
         * by the tracker rather than left to time out.
         */
        private void clearPendingMessages() {
            pendingAckTracker.failAll();
        }

        private boolean inSocket(AbstractMessage message, Descriptors.Descriptor descriptor, short command) {
            return inSocket(message, descriptor, command, null);
        }

        /**
         * Rejects messages without a head or id, encodes the body, then enqueues it only while
         * isConnected holds and the writer exists. true means queued, not written. The write
         * result arrives later through the callback on the writer's side. A write failure there
         * first tears down the connection through handleSocketWriteFailure, then runs the caller's
         * callback. Exceptions while encoding take the same teardown path.
         */
        private boolean inSocket(AbstractMessage message, Descriptors.Descriptor descriptor, short command, SocketWriter.WriteCallback writeCallback) {
            String messageId = message == null || message.getMessageHead() == null ? null : message.getMessageHead().messageId;
            if (message == null || message.getMessageHead() == null || TextUtils.isEmpty(messageId)) {
                TrackingInitializer.reportSocketMessageDecodeError(mIp, mPort, command,
                        message != null ? message.getClass().getSimpleName() : null,
                        descriptor != null ? descriptor.getName() : null, 0,
                        message == null ? "send_message_null" : "send_message_head_or_id_empty", null);
                return false;
            }
            try {
                byte chatType = message.getMessageHead().chatType;
                byte[] body = ProBufUtils.encodeMessageBody(message, descriptor, command, mIp, mPort);
                if (body == null) {
                    TrackingInitializer.reportSocketMessageDecodeError(mIp, mPort, command,
                            message.getClass().getSimpleName(),
                            descriptor != null ? descriptor.getName() : null, 0,
                            "encoded_body_null", null);
                    return false;
                }
                TcpPacket tcpPacket = new TcpPacket(command, body);
                if (ChatSdkInternal.isEnableLog()) {
                    LogUtils.i("ChatSdk","SocketThread", "socket connect = " + isConnected() + ", outputStream != null = " + (outputStream != null));
                }
                if (isConnected() && outputStream != null && socketWriter != null) {
                    SocketWriter.WriteCallback finalWriteCallback = new SocketWriter.WriteCallback() {
                        @Override
                        public void onWriteSuccess() {
                            if (ChatSdkInternal.isEnableLog()) {
                                LogUtils.i("ChatSdk","SocketThread", "消息 id: " + messageId + " 已写入Socket缓冲区，等待服务器确认");
                            }
                            if (writeCallback != null) {
                                writeCallback.onWriteSuccess();
                            }
                        }

                        @Override
                        public void onWriteFailure(IOException e) {
                            forwardWriteFailure(SocketThread.this, messageId, command, chatType, e, null);
                            if (writeCallback != null) {
                                writeCallback.onWriteFailure(e);
                            }
                        }
                    };
                    boolean enqueued = socketWriter.enqueue(tcpPacket, finalWriteCallback);
                    if (!enqueued) {
                        reportSocketError(mConnectionManager, mIp, mPort, "send_queue_closed", "Socket写队列不可用", messageId, command, chatType, null);
                    }
                    return enqueued;
                } else {
                    if (ChatSdkInternal.isEnableLog()) {
                        LogUtils.i("ChatSdk","SocketThread", "消息 id: " + messageId + " 输出到通道失败，Socket未连接");
                    }
                    reportSocketError(mConnectionManager, mIp, mPort, "send_socket_unavailable", "Socket未连接或输出流不可用", messageId, command, chatType, null);
                }
            } catch (Exception e) {
                handleSocketWriteFailure(messageId, command, message.getMessageHead().chatType, e, null);
            }
            return false;

        }

        /**
         * A write failure is treated as a broken connection. It is reported, notifyError runs with
         * selection_key_invalid (which requests a reconnect without host rotation), and closeAll
         * ends the read loop.
         */
        private void handleSocketWriteFailure(String messageId, short command, byte chatType, Exception e, SocketWriter.WriteCallback writeCallback) {
            if (ChatSdkInternal.isEnableLog()) {
                LogUtils.i("ChatSdk","SocketThread", TripleFormatter.format("消息 id: ", messageId, " 发送数据失败"));
            }
            reportSocketError(mConnectionManager, mIp, mPort, "send_write_failed", "Socket写入或flush失败", messageId, command, chatType, e);
            notifyError("selection_key_invalid");
            closeAll();
        }

        /**
         * Closes the writer on the calling thread, while streams and socket are closed on the
         * pool, so the read loop may see the close slightly later. It runs more than once per
         * thread, from error paths, run()'s finally block and disconnect().
         */
        private void closeAll() {
            if (socketWriter != null) {
                socketWriter.close();
            }
            if (inputStream != null) {
                finallyClose(inputStream);
            }
            if (outputStream != null) {
                finallyClose(outputStream);
            }
            if (mSocket != null)
                finallyClose(mSocket);
        }

        /**
         * Closing happens on a pool thread so a slow close never blocks the caller. Exceptions are
         * logged and swallowed.
         */
        private void finallyClose(Closeable resource) {
            ThreadManager.getPool().execute(() -> {
                try {
                    resource.close();
                } catch (Exception e) {
                    if (ChatSdkInternal.isEnableLog()) {
                        LogUtils.i("ChatSdk","SocketThread", "安全关闭资源异常", e.getMessage());
                    }
                }
            });
        }

        /**
         * reason only labels the log line and the state change. state is both stored and pushed to
         * the shared manager.
         */
        private void notifyConnect(int reason, int state) {
            if (ChatSdkInternal.isEnableLog()) {
                LogUtils.i("ChatSdk","SocketThread", "notifyConnect ： which = " + reason + ", authState = " + state);
            }
            mSocketConnectState = state;
            updateConnectionStateManager(state, "Socket连接阶段" + reason);
        }

        /**
         * Ends any in-flight login and publishes state 3, which maps to DISCONNECTED.
         */
        private void notifyClose() {
            mLoggingIn = false;
            mSocketConnectState = 3;
            updateConnectionStateManager(3, "连接关闭");
        }

        /**
         * 把SocketThread的认证状态同步到连接状态管理器
         */
        private void updateConnectionStateManager(int connectionState, String reason) {
            // State 1 is split using the socket: before a connection exists it becomes CONNECTING,
            // and afterwards CONNECTED. Unknown values are logged and leave the shared state
            // unchanged.
            try {
                ConnectionStateManager.ConnectionState managerState;
                switch (connectionState) {
                    case 0:
                        managerState = ConnectionStateManager.ConnectionState.DISCONNECTED;
                        break;
                    case 1:
                        // 需要判断是连接中还是已连接等待认证
                        if (mSocket != null && mSocket.isConnected()) {
                            managerState = ConnectionStateManager.ConnectionState.CONNECTED; // 连接已建立，等待认证
                        } else {
                            managerState = ConnectionStateManager.ConnectionState.CONNECTING; // 连接中
                        }
                        break;
                    case 2:
                        managerState = ConnectionStateManager.ConnectionState.AUTHENTICATED; // 认证成功
                        break;
                    case 3:
                        managerState = ConnectionStateManager.ConnectionState.DISCONNECTED; // 连接关闭
                        break;
                    case 4:
                        managerState = ConnectionStateManager.ConnectionState.ERROR; // 异常
                        break;
                    default:
                        if (ChatSdkInternal.isEnableLog()) {
                            LogUtils.i("ChatSdk","SocketThread", "未知的认证状态: " + connectionState);
                        }
                        return;
                }

                getConnectionStateManager(mConnectionManager).updateConnectionState(managerState, reason);

            } catch (Exception e) {
                if (ChatSdkInternal.isEnableLog()) {
                    LogUtils.i("ChatSdk","SocketThread", "更新连接状态管理器时发生异常", e.getMessage());
                }
            }
        }

        @SuppressLint("DefaultLocale")
        private void realloc() {
            long currentTime = System.currentTimeMillis();
            int currentCapacity = dataBuffer.capacity();
            if (currentCapacity >= MAX_BUFFER_SIZE) {
                if (ChatSdkInternal.isEnableLog()) {
                    LogUtils.i("ChatSdk","SocketThread", "缓冲区已达到最大大小限制: " + MAX_BUFFER_SIZE + " bytes，拒绝扩容，断开连接");
                }
                notifyError("buffer_overflow_exception");
                return;
            }

            // 更新扩容计数和时间
            if (currentTime - lastReallocTime > REALLOC_EXCEPTION_WINDOW) {
                consecutiveReallocCount = 0;
                if (ChatSdkInternal.isEnableLog()) {
                    LogUtils.i("ChatSdk","SocketThread", "扩容检测时间窗口重置，重置连续扩容计数");
                }
            }
            lastReallocTime = currentTime;
            consecutiveReallocCount++;

            if (ChatSdkInternal.isEnableLog()) {
                LogUtils.i("ChatSdk","SocketThread", String.format("缓冲区扩容 - 当前容量: %d bytes, 连续扩容次数: %d/%d, 时间窗口: %.1fs", currentCapacity, consecutiveReallocCount, MAX_CONSECUTIVE_REALLOC, (currentTime - (lastReallocTime - REALLOC_EXCEPTION_WINDOW)) / 1000.0));
            }
            // Above 10 the growth continues only in the normal-business case, and even then above
            // 20 it fails with frequent_realloc_exception. Outside that case the 11th growth
            // fails.
            if (consecutiveReallocCount > MAX_CONSECUTIVE_REALLOC) {
                // 检查是否是离线消息读取等正常业务场景
                if (isNormalBusinessScenario()) {
                    if (ChatSdkInternal.isEnableLog()) {
                        LogUtils.i("ChatSdk","SocketThread", "检测到大量扩容，但判断为正常业务场景（如离线消息读取），允许继续");
                    }
                    // 对于正常业务场景，不立即判定为异常，允许更多次扩容
                    if (consecutiveReallocCount > 20) {
                        if (ChatSdkInternal.isEnableLog()) {
                            LogUtils.i("ChatSdk","SocketThread", "即使是正常业务场景，扩容次数也过多: " + consecutiveReallocCount + "，可能存在异常，断开连接");
                        }
                        notifyError("frequent_realloc_exception");
                        return;
                    }
                } else {
                    if (ChatSdkInternal.isEnableLog()) {
                        LogUtils.i("ChatSdk","SocketThread", "连续扩容次数超过限制: " + consecutiveReallocCount + "，且非正常业务场景，判定为异常，断开连接");
                    }
                    if (ChatSdkInternal.isEnableLog()) {
                        LogUtils.i("ChatSdk","SocketThread", String.format("异常缓冲区状态 - capacity: %d, position: %d, limit: %d, remaining: %d", dataBuffer.capacity(), dataBuffer.position(), dataBuffer.limit(), dataBuffer.remaining()));
                    }
                    notifyError("frequent_realloc_exception");
                    return;
                }
            }
            int newCapacity;
            if (currentCapacity < 8 * 1024) {
                newCapacity = currentCapacity * 2;
            } else if (currentCapacity < 64 * 1024) {
                newCapacity = (int) (currentCapacity * GROWTH_FACTOR);
            } else {
                // 大缓冲区使用较小的增长因子
                newCapacity = (int) (currentCapacity * 1.2f);
            }

            // 确保不超过最大限制
            newCapacity = Math.min(newCapacity, MAX_BUFFER_SIZE);

            if (ChatSdkInternal.isEnableLog()) {
                LogUtils.i("ChatSdk","SocketThread", String.format(Locale.getDefault(), "缓冲区扩容：%d bytes -> %d bytes (第%d次连续扩容)", currentCapacity, newCapacity, consecutiveReallocCount));
            }

            try {
                // 创建新缓冲区
                ((Buffer) dataBuffer).rewind();
                ByteBuffer newBuffer = ByteBuffer.allocate(newCapacity);
                newBuffer.put(dataBuffer);
                dataBuffer = newBuffer;

                if (ChatSdkInternal.isEnableLog()) {
                    LogUtils.i("ChatSdk","SocketThread", "缓冲区扩容成功，新大小: " + newCapacity + " bytes");
                }
            } catch (OutOfMemoryError e) {
                if (ChatSdkInternal.isEnableLog()) {
                    LogUtils.i("ChatSdk","SocketThread", "缓冲区扩容失败，内存不足", e.getMessage());
                }
                notifyError("out_of_memory_exception");
            } catch (Exception e) {
                if (ChatSdkInternal.isEnableLog()) {
                    LogUtils.i("ChatSdk","SocketThread", "缓冲区扩容失败，未知异常", e.getMessage());
                }
                notifyError("frequent_realloc_exception");
            }
        }

        /**
         * On reaching 100 packets, or after 60 s since the last reset, the count is clamped to 10
         * rather than 0. Once any packet has decoded, hasValidPackets in isNormalBusinessScenario
         * stays true.
         */
        private void recordSuccessfulPacket() {
            successfulPacketCount++;

            // 每解析100个包或每60秒重置一次计数器，避免历史计数影响
            long currentTime = System.currentTimeMillis();
            if (successfulPacketCount >= 100 || currentTime - lastPacketCountResetTime > 60000) {
                if (ChatSdkInternal.isEnableLog()) {
                    LogUtils.i("ChatSdk","SocketThread", "重置成功包计数器，之前计数: " + successfulPacketCount);
                }
                successfulPacketCount = Math.min(successfulPacketCount, 10); // 保留最近的状态但限制增长
                lastPacketCountResetTime = currentTime;
            }
        }

        /**
         * 重置扩容计数器（当成功处理数据包时），
         */
        private void resetReallocCounter() {
            // Clearing lastReallocTime as well means the next growth also starts a fresh window.
            if (this.consecutiveReallocCount > 0) {
                if (ChatSdkInternal.isEnableLog()) {
                    LogUtils.i("ChatSdk","SocketThread", "重置连续扩容计数器，之前计数: " + this.consecutiveReallocCount);
                }
                this.consecutiveReallocCount = 0;
                this.lastReallocTime = 0;
            }
        }

        /**
         * 判断是否是正常业务场景
         * 基于更精确的指标来区分正常业务和异常情况
         */
        private boolean isNormalBusinessScenario() {
            // 1. 检查最近连接时间 - 只有短时间内连接过才考虑恢复
            boolean recentlyConnected = (System.currentTimeMillis() - lastPacketCountResetTime) < 300_000; // 5分钟内

            // 2. 检查是否处理过有效数据包 - 这是判断正常业务的关键指标
            boolean hasValidPackets = successfulPacketCount > 0;

            // 3. 检查连接健康状态
            boolean connectionHealthy = mSocketConnectState == 2;

            // 4. 检查是否存在连续零字节读取
            boolean normalReading = zeroByteReadCount < 3; // 零字节读取次数较少，表明数据流正常

            // Either of two conditions is enough. One is a packet seen while the last counter
            // reset is under 5 minutes old. The other is an authenticated thread with fewer than 3
            // consecutive 0-byte reads. Example: an authenticated thread that has decoded nothing
            // yet, with no 0-byte reads, still counts as normal.
            if (ChatSdkInternal.isEnableLog()) {
                LogUtils.i("ChatSdk","SocketThread", String.format(Locale.getDefault(), "业务场景判断 - 最近连接: %s, 有效包: %s(%d), 连接健康: %s, 活跃读取: %s", recentlyConnected,
                        hasValidPackets, successfulPacketCount, connectionHealthy, normalReading));
            }

            // 正常业务场景至少需要满足以下条件之一：
            // 1. 有处理过有效数据包且在短时间内
            // 2. 连接健康且读取活动正常
            return (recentlyConnected && hasValidPackets) || (connectionHealthy && normalReading);
        }


        /**
         * Called only from the write-success callback, so timeouts measure the wait for the
         * server's acknowledgement, not time spent in the write queue.
         */
        private void addPendingMessage(String messageId, ChatMessage msg) {
            if (ChatSdkInternal.isEnableLog()) {
                LogUtils.i("ChatSdk","EMConnectionManager", "消息写入成功，加入发送回执等待队列，messageId: " + messageId + ", chatType: " + (msg != null && msg.getMessageHead() != null ? msg.getMessageHead().chatType : -1));
            }
            pendingAckTracker.track(messageId, msg);
        }

        private void addReceipt(MessageHead messageHead) {
            forwardReceipt(mConnectionManager, messageHead);
        }

        /**
         * Sends one status message for the whole batch. Ids are joined with a trailing comma, e.g.
         * "a,b,", and the chat type and recipient come from the first head. Status 2 is sent with
         * a new random message id.
         */
        private void sendReceipt(List<MessageHead> heads) {
            ThreadManager.getPool().execute(() -> {
                StringBuilder ids = new StringBuilder();
                for (int i = 0; i < heads.size(); i++) {
                    ids.append(heads.get(i).messageId);
                    ids.append(",");
                }
                MessageReceiptStatus messageReceipt = new MessageReceiptStatus();
                messageReceipt.setMessageId(ids.toString());
                messageReceipt.setStatus((byte) 2);

                MessageHead messageHead = new MessageHead();
                messageHead.chatType = heads.get(0).chatType;
                messageHead.from = mConnectionManager.getCurrentUserId() + "/" + ChatSdk.getCURRENT_DEVICE();
                messageHead.to = heads.get(0).to;
                messageHead.messageId = UniqueIdGenerator.randomId("-","");
                messageReceipt.setMessageHead(messageHead);

                boolean b = inSocket(messageReceipt, MessageProBuf.MessageReceiptStatusProBuf.getDescriptor(), (short) 11);
                if (b) {
                    if (ChatSdkInternal.isEnableLog()) {
                        LogUtils.i("ChatSdk","SocketThread", "回执消息已发送: " + messageReceipt.getMessageId());
                    }
                } else {
                    if (ChatSdkInternal.isEnableLog()) {
                        LogUtils.i("ChatSdk","SocketThread", "回执消息发送失败: " + messageReceipt.getMessageId());
                    }
                }
            });
        }

        /**
         * success routes to confirmSuccess, anything else to confirmFailure. Either call resolves
         * the tracked message through the callbacks in createPendingAckTracker.
         */
        private void handleMessageConfirmation(String messageId, boolean success) {
            if (ChatSdkInternal.isEnableLog()) {
                LogUtils.i("ChatSdk","EMConnectionManager", "处理服务端发送回执，messageId: " + messageId + ", success: " + success);
            }
            if (success) {
                pendingAckTracker.confirmSuccess(messageId);
            } else {
                pendingAckTracker.confirmFailure(messageId);
            }
        }

        /**
         * Only a failed enqueue emits 274, and it carries the join request's own message id.
         * Success is only logged.
         */
        private void joinRoom(JoinGroupMessage msg) {
            ThreadManager.getPool().execute(() -> {
                boolean b = inSocket(msg, MessageProBuf.JoinGroupMessageProBuf.getDescriptor(), (short) 20);
                if (b) {
                    if (ChatSdkInternal.isEnableLog()) {
                        LogUtils.i("ChatSdk","SocketThread", "加入群组请求已发送: " + msg.getMessageHead().messageId);
                    }
                } else {
                    if (ChatSdkInternal.isEnableLog()) {
                        LogUtils.i("ChatSdk","SocketThread", "加入群组请求发送失败: " + msg.getMessageHead().messageId);
                    }
                    ChatReceiptListener listener = getChatReceiptListener(EMConnectionManager.this);
                    if (listener != null) {
                        listener.onReceiveReceipt(274, msg.getMessageHead().messageId);
                    }
                }
            });
        }

        /**
         * 退出群组请求
         */
        private void exitRoom(ExitGroupMessage msg) {
            // Same pattern as joinRoom, for command 21.
            ThreadManager.getPool().execute(() -> {
                boolean b = inSocket(msg, MessageProBuf.ExitGroupMessageProBuf.getDescriptor(), (short) 21);
                if (b) {
                    if (ChatSdkInternal.isEnableLog()) {
                        LogUtils.i("ChatSdk","SocketThread", "退出群组请求已发送: " + msg.getMessageHead().messageId);
                    }
                } else {
                    if (ChatSdkInternal.isEnableLog()) {
                        LogUtils.i("ChatSdk","SocketThread", "退出群组请求发送失败: " + msg.getMessageHead().messageId);
                    }
                    ChatReceiptListener listener = getChatReceiptListener(EMConnectionManager.this);
                    if (listener != null) {
                        listener.onReceiveReceipt(274, msg.getMessageHead().messageId);
                    }
                }
            });
        }

        /**
         * 心跳。
         */
        private void ping() {
            // Each ping gets a random UUID without dashes. Only enqueue results are counted here:
            // a successful enqueue resets the failure count, and the second consecutive failure
            // reports and fails the connection with socket_ping_failed, which makes notifyError
            // rotate the host. A pong (command 99) in decodePacket also clears the count.
            ThreadManager.getPool().execute(() -> {
                String messageId = UUID.randomUUID().toString().replace("-", "");
                AbstractMessage message = new PingMessage();
                MessageHead messageHead = new MessageHead();
                messageHead.chatType = 9;
                messageHead.from = EMConnectionManager.this.getCurrentUserId() + "/" + ChatSdk.getCURRENT_DEVICE();
                messageHead.to = "service";
                messageHead.messageId = messageId;
                message.setMessageHead(messageHead);

                boolean b = inSocket(message, MessageProBuf.PingMessageProBuf.getDescriptor(), (short) 99);
                if (b) {
                    // 发送成功，重置失败计数
                    pingFailedCount = 0;
                    if (ChatSdkInternal.isEnableLog()) {
                        LogUtils.i("ChatSdk", PairFormatter.format("ping 心跳消息已发送: ", messageId));
                    }
                } else {
                    pingFailedCount++;
                    if (ChatSdkInternal.isEnableLog()) {
                        LogUtils.i("ChatSdk", "ping 心跳消息发送失败，失败次数: " + pingFailedCount);
                    }

                    // 连续2次失败，判定连接异常
                    if (pingFailedCount >= 2) {
                        if (ChatSdkInternal.isEnableLog()) {
                            LogUtils.i("ChatSdk", "ping 连续心跳失败，判定连接异常");
                        }
                        reportSocketError(mConnectionManager, mIp, mPort, "ping_send_failed", "连续心跳发送失败，count=" + pingFailedCount, messageId, (short) 99, -1, null);
                        notifyError("socket_ping_failed");
                    }
                }
            });
        }
    }
}
