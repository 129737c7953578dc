/*
 * Serializes socket writes through one queue drained by a daemon thread started in the
 * constructor. The thread writes packets in enqueue order and reports each through its callback.
 * The first write error closes the writer, so still-queued tasks get onWriteFailure and later
 * enqueue calls return false.
 */
package com.sk.weichat.socket;

import com.sk.weichat.socket.protocol.TcpPacket;
import com.sk.weichat.util.LogUtils;

import java.io.IOException;
import java.util.concurrent.BlockingQueue;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.atomic.AtomicBoolean;

/**
 * 单线程写入器。串行化所有 socket 写入。
 */
class SocketWriter {

    private static final String TAG = "SocketWriter";

    private final BlockingQueue<WriteTask> queue = new LinkedBlockingQueue<>();
    private final AtomicBoolean closed = new AtomicBoolean(false);
    private final Thread workerThread;

    /**
     * 创建串行写入器。
     */
    public SocketWriter(String threadName, SocketFrameWriter writer) {
        this.workerThread = new Thread(() -> runLoop(writer), threadName);
        this.workerThread.setDaemon(true);
        this.workerThread.start();
    }

    public interface WriteCallback {
        void onWriteSuccess();
        void onWriteFailure(IOException error);
    }

    public static class WriteTask {
        final TcpPacket packet;
        final WriteCallback callback;

        /**
         * 绑定写入任务元数据。
         */
        public WriteTask(TcpPacket packet, WriteCallback callback) {
            this.packet = packet;
            this.callback = callback;
        }
    }

    /**
     * Runs on whichever thread calls close, so these callbacks may fire off the worker thread.
     */
    private void drainPendingWithFailure(IOException error) {
        while (true) {
            WriteTask task = queue.poll();
            if (task == null) {
                break;
            }
            if (task.callback != null) {
                task.callback.onWriteFailure(error);
            }
        }
    }

    private void runLoop(SocketFrameWriter writer) {
        while (!closed.get()) {
            WriteTask task;
            try {
                task = queue.take();
            } catch (InterruptedException e) {
                if (closed.get()) {
                    Thread.currentThread().interrupt();
                    return;
                }
                continue;
            }

            IOException error = null;
            try {
                writer.writePacket(task.packet);
                if (task.callback != null) {
                    task.callback.onWriteSuccess();
                }
            } catch (IOException e) {
                error = e;
                LogUtils.e(TAG, "Socket write failed", e);
            } catch (Exception e) {
                error = new IOException("Socket write failed", e);
                LogUtils.e(TAG, "Socket write failed", e);
            }

            if (error != null) {
                if (task.callback != null) {
                    task.callback.onWriteFailure(error);
                }
                // One failed write ends the writer for good: close fails every queued task and the
                // thread stops rather than trying later packets.
                close();
                return;
            }
        }
    }

    /**
     * 关闭写入器并打断工作线程。
     */
    public void close() {
        // compareAndSet lets only the first caller interrupt and drain, and later calls do
        // nothing.
        if (closed.compareAndSet(false, true)) {
            workerThread.interrupt();
            drainPendingWithFailure(new IOException("Socket writer closed"));
        }
    }

    /**
     * 尝试提交一个写入任务。
     */
    public boolean enqueue(TcpPacket packet, WriteCallback callback) {
        // On a false return the callback is never invoked for this packet, so the caller must
        // handle the rejection itself.
        if (packet == null || closed.get()) {
            return false;
        }
        WriteTask task = new WriteTask(packet, callback);
        if (!queue.offer(task)) {
            return false;
        }
        // If close ran meanwhile and did not drain this task, take it back out.
        if (closed.get() && queue.remove(task)) {
            return false;
        }
        return true;
    }
}
