/*
 * Tracks sent messages until the server acknowledges them or a per-message timer expires, and
 * reports the outcome through Callback. track stores a PendingMessage and schedules its timeout on
 * a private daemon thread, while confirmSuccess, confirmFailure and failAll all end in resolve.
 * Whichever of resolve or the timeout task first removes the entry from pendingMessages reports
 * it, so a message gets onResolved or onTimeout but not both. After shutdown, the schedule call in
 * track throws RejectedExecutionException.
 */
package com.sk.weichat.socket;

import com.blankj.utilcode.util.LogUtils;
import com.sk.weichat.sdk.ChatSdkInternal;
import com.sk.weichat.socket.msg.ChatMessage;

import java.util.AbstractMap;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.Executors;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.ScheduledFuture;
import java.util.concurrent.TimeUnit;

/**
 * 管理发送后等待服务端回执的 messageId。
 */
class PendingAckTracker {

    private static final long DEFAULT_TIMEOUT_MS = 30_000L;

    /**
     * An entry exists only while its message awaits an answer, and removing it is how resolve and
     * the timeout task claim the outcome.
     */
    private final ConcurrentHashMap<String, PendingMessage> pendingMessages = new ConcurrentHashMap<>();
    /**
     * One daemon thread runs every timeout task, so onTimeout calls never overlap and the thread
     * does not keep the JVM alive.
     */
    private final ScheduledExecutorService timeoutExecutor = Executors.newSingleThreadScheduledExecutor(
            runnable -> {
                Thread thread = new Thread(runnable, "SocketPendingAckTracker");
                thread.setDaemon(true);
                return thread;
            });
    private final long timeoutMs;
    /**
     * May be null, in which case entries are still removed and timers cancelled but nothing is
     * reported.
     */
    private final Callback callback;

    public PendingAckTracker(Callback callback) {
        this(callback, DEFAULT_TIMEOUT_MS);
    }

    public PendingAckTracker(Callback callback, long timeoutMs) {
        this.callback = callback;
        this.timeoutMs = timeoutMs;
    }

    public interface Callback {
        void onResolved(String messageId, ChatMessage message, boolean success, long elapsedMs);
        void onTimeout(String messageId, ChatMessage message, long elapsedMs);
    }

    public void confirmFailure(String messageId) {
        resolve(messageId, false);
    }

    public void confirmSuccess(String messageId) {
        resolve(messageId, true);
    }

    /**
     * resolve cancels each timer as it goes, the map's iterator tolerates those removals, and
     * entries added meanwhile may or may not be visited.
     */
    public void failAll() {
        // 通过 AbstractMap 调用 keySet，避免依赖 ConcurrentHashMap.KeySetView
        for (String messageId : ((AbstractMap<String, PendingMessage>) pendingMessages).keySet()) {
            resolve(messageId, false);
        }
    }

    /**
     * Failing first lets pending messages still reach onResolved with success false before
     * shutdownNow stops the executor and drops its queued timers.
     */
    public void shutdown() {
        failAll();
        timeoutExecutor.shutdownNow();
    }

    /**
     * A null id is skipped, so that message is never tracked and gets no callback.
     */
    public void track(String messageId, ChatMessage message) {
        if (messageId == null) {
            if (ChatSdkInternal.isEnableLog()) {
                LogUtils.i("ChatSdk", "PendingAckTracker", "track 跳过，messageId为空");
            }
            return;
        }

        // When it fires, the task removes the entry itself; if resolve got there first, remove
        // returns null and nothing is reported.
        ScheduledFuture<?> timeoutTask = timeoutExecutor.schedule(() -> {
            PendingMessage pendingMessage = pendingMessages.remove(messageId);
            if (pendingMessage == null || callback == null) {
                return;
            }
            if (ChatSdkInternal.isEnableLog()) {
                LogUtils.i("ChatSdk", "PendingAckTracker",
                        "发送回执等待超时，messageId: "
                                + messageId
                                + ", pendingSize: "
                                + pendingMessages.size());
            }
            callback.onTimeout(
                    messageId,
                    pendingMessage.originalMessage,
                    System.currentTimeMillis() - pendingMessage.sendTime
            );
        }, timeoutMs, TimeUnit.MILLISECONDS);

        // Tracking an id that is already pending replaces the old entry and cancels its timer
        // without interrupting it, and the replaced message gets no callback.
        PendingMessage previous = pendingMessages.put(messageId, new PendingMessage(message, timeoutTask));
        if (previous != null) {
            previous.timeoutTask.cancel(false);
        }
        if (ChatSdkInternal.isEnableLog()) {
            LogUtils.i("ChatSdk", "PendingAckTracker",
                    "开始等待发送回执，messageId: "
                            + messageId
                            + ", chatType: "
                            + ((message != null && message.getMessageHead() != null)
                            ? message.getMessageHead().chatType
                            : -1)
                            + ", pendingSize: "
                            + pendingMessages.size());
        }
    }

    /**
     * Removing the entry first settles the race with the timeout task, and an unknown or already
     * settled id, such as a second confirm, only logs.
     */
    private void resolve(String messageId, boolean success) {
        if (messageId == null) {
            if (ChatSdkInternal.isEnableLog()) {
                LogUtils.i("ChatSdk", "PendingAckTracker", "发送回执处理跳过，messageId为空, success: " + success);
            }
            return;
        }

        PendingMessage pendingMessage = pendingMessages.remove(messageId);
        if (pendingMessage == null) {
            if (ChatSdkInternal.isEnableLog()) {
                LogUtils.i("ChatSdk", "PendingAckTracker",
                        "发送回执未命中待确认消息，messageId: "
                                + messageId
                                + ", success: "
                                + success
                                + ", pendingSize: "
                                + pendingMessages.size());
            }
            return;
        }
        pendingMessage.timeoutTask.cancel(false);

        if (ChatSdkInternal.isEnableLog()) {
            ChatMessage pendingChatMessage = pendingMessage.originalMessage;
            LogUtils.i("ChatSdk", "PendingAckTracker",
                    "发送回执命中待确认消息，messageId: "
                            + messageId
                            + ", success: "
                            + success
                            + ", chatType: "
                            + ((pendingChatMessage != null && pendingChatMessage.getMessageHead() != null)
                            ? pendingChatMessage.getMessageHead().chatType
                            : -1)
                            + ", pendingSize: "
                            + pendingMessages.size());
        }
        // Example: a message tracked at 1000 ms and confirmed at 1250 ms gives elapsedMs 250,
        // measured from when the PendingMessage was built.
        if (callback != null) {
            callback.onResolved(
                    messageId,
                    pendingMessage.originalMessage,
                    success,
                    System.currentTimeMillis() - pendingMessage.sendTime
            );
        }
    }

    public static class PendingMessage {
        final ChatMessage originalMessage;
        final long sendTime = System.currentTimeMillis();
        final ScheduledFuture<?> timeoutTask;

        public PendingMessage(ChatMessage originalMessage, ScheduledFuture<?> timeoutTask) {
            this.originalMessage = originalMessage;
            this.timeoutTask = timeoutTask;
        }
    }
}
